// JsBridge page-side script, injected by com.dornemex.mobile.webkit.BaseWebViewClient when a page has loaded.
// Protocol (see com.dornemex.mobile.bridge.Bridge):
//   page -> app: messages {handlerName, data, callbackId} are queued and the page navigates to yy://__QUEUE_MESSAGE__/;
//   the app calls WebViewJavascriptBridge._fetchQueue(), which answers yy://return/_fetchQueue/<encoded JSON array>.
//   app -> page: the app calls WebViewJavascriptBridge._handleMessageFromNative('<JSON>') with {responseId, responseData}
//   (answer to a page call) or {handlerName, data, callbackId} (app call).
// The app joins the lines and drops whole-line comments, so every statement ends with a semicolon.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var CUSTOM_PROTOCOL_SCHEME = 'yy';
    var QUEUE_HAS_MESSAGE = '__QUEUE_MESSAGE__/';
    var messagingIframe;
    var sendMessageQueue = [];
    var receiveMessageQueue = [];
    var messageHandlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;

    function createQueueReadyIframe(doc) {
        messagingIframe = doc.createElement('iframe');
        messagingIframe.style.display = 'none';
        doc.documentElement.appendChild(messagingIframe);
    }

    function init(messageHandler) {
        if (WebViewJavascriptBridge._messageHandler) {
            throw new Error('WebViewJavascriptBridge.init called twice');
        }
        WebViewJavascriptBridge._messageHandler = messageHandler;
        var receivedMessages = receiveMessageQueue;
        receiveMessageQueue = null;
        for (var i = 0; i < receivedMessages.length; i++) {
            dispatchMessageFromNative(receivedMessages[i]);
        }
    }

    function send(data, responseCallback) {
        doSend({ data: data }, responseCallback);
    }

    function registerHandler(handlerName, handler) {
        messageHandlers[handlerName] = handler;
    }

    function callHandler(handlerName, data, responseCallback) {
        doSend({ handlerName: handlerName, data: data }, responseCallback);
    }

    function doSend(message, responseCallback) {
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendMessageQueue.push(message);
        messagingIframe.src = CUSTOM_PROTOCOL_SCHEME + '://' + QUEUE_HAS_MESSAGE;
    }

    function fetchQueue() {
        var messageQueueString = JSON.stringify(sendMessageQueue);
        sendMessageQueue = [];
        messagingIframe.src = CUSTOM_PROTOCOL_SCHEME + '://return/_fetchQueue/' + encodeURIComponent(messageQueueString);
    }

    function dispatchMessageFromNative(messageJSON) {
        setTimeout(function () {
            var message = JSON.parse(messageJSON);
            var responseCallback;
            if (message.responseId) {
                responseCallback = responseCallbacks[message.responseId];
                if (!responseCallback) {
                    return;
                }
                delete responseCallbacks[message.responseId];
                responseCallback(message.responseData);
                return;
            }
            if (message.callbackId) {
                var callbackResponseId = message.callbackId;
                responseCallback = function (responseData) {
                    doSend({ responseId: callbackResponseId, responseData: responseData });
                };
            }
            var handler = message.handlerName ? messageHandlers[message.handlerName] : WebViewJavascriptBridge._messageHandler;
            if (handler) {
                handler(message.data, responseCallback);
            }
        }, 0);
    }

    function handleMessageFromNative(messageJSON) {
        var message = JSON.parse(messageJSON);
        // App calls without a handler name wait for init, which sets the default handler.
        if (receiveMessageQueue && !message.responseId && !message.handlerName) {
            receiveMessageQueue.push(messageJSON);
        } else {
            dispatchMessageFromNative(messageJSON);
        }
    }

    window.WebViewJavascriptBridge = {
        init: init,
        send: send,
        registerHandler: registerHandler,
        callHandler: callHandler,
        _fetchQueue: fetchQueue,
        _handleMessageFromNative: handleMessageFromNative
    };

    var doc = document;
    createQueueReadyIframe(doc);
    var readyEvent = doc.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    readyEvent.bridge = WebViewJavascriptBridge;
    doc.dispatchEvent(readyEvent);
})();
