package com.dornemex.mobile.bridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView 端的 JsBridge。
 *
 * 页面调用应用：页面脚本把消息放入队列后跳转到 yy://__QUEUE_MESSAGE__/，WebViewClient 拦截后调用
 * flushMessageQueue()，这里执行 WebViewJavascriptBridge._fetchQueue()，页面以
 * yy://return/_fetchQueue/&lt;编码后的 JSON 数组&gt; 回传队列，handlerReturnData() 交给 MessageDispatcher 分发。
 * 应用回复页面：send(Message) 执行 WebViewJavascriptBridge._handleMessageFromNative('...')；页面加载完成之前
 * 发送的消息先暂存，页面加载完成后由 dispatchStartupMessages() 发出。
 */
public class Bridge extends WebView {

    /** 注入页面的桥接脚本（assets 中的文件名） */
    public static final String JS_FILE = "WebViewJavascriptBridge.js";
    public static final String YY_OVERRIDE_SCHEMA = "yy://";
    public static final String YY_RETURN_DATA = "yy://return/";
    static final String FETCH_QUEUE = "_fetchQueue";
    static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";

    Map<String, JsApiCallback> callbacks = new HashMap<String, JsApiCallback>();
    /**
     * Handlers by name; registering the same name again replaces the earlier handler.
     */
    Map<String, JsApiHandler> handlers = new HashMap<String, JsApiHandler>();
    JsApiHandler defaultHandler = new DefaultBridgeHandler();

    /**
     * Non-null only until dispatchStartupMessages() runs. Afterwards null means the page is ready,
     * and send() dispatches at once.
     */
    private List<Message> startupMessages = new ArrayList<Message>();

    public Bridge(Context context) {
        super(context);
        init();
    }

    public Bridge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Both the page's bridge script and the javascript: URLs this class loads need JavaScript
        // enabled.
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * 注册页面可调用的处理器
     */
    public void registerHandler(String handlerName, JsApiHandler handler) {
        // A null handler is ignored, so any existing entry under that name stays.
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * 页面未指定 handlerName 时使用的处理器
     */
    public void setDefaultHandler(JsApiHandler handler) {
        // Unlike registerHandler, null is accepted here and replaces the current default.
        this.defaultHandler = handler;
    }

    /**
     * 向页面发送消息；页面加载完成之前先暂存
     */
    void send(Message message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    /**
     * 页面加载完成后发出暂存的消息，之后的消息直接发送
     */
    public void dispatchStartupMessages() {
        if (startupMessages != null) {
            List<Message> messages = startupMessages;
            // The field is cleared before the loop, so a send() made while these messages go out
            // is dispatched directly instead of landing in a list nobody reads again. A second
            // call finds null and does nothing.
            startupMessages = null;
            for (Message message : messages) {
                dispatchMessage(message);
            }
        }
    }

    private void dispatchMessage(Message message) {
        String javascriptCommand = String.format(JS_HANDLE_MESSAGE, escapeJson(message.toJson()));
        // loadUrl must run on the main thread. From any other thread the command is posted to this
        // view's queue and runs later, after earlier posts.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(javascriptCommand);
        } else {
            post(new LoadUrlTask(this, javascriptCommand));
        }
    }

    /**
     * 把 JSON 放进单引号包围的 JS 字符串中。javascript: 地址执行前会做一次 URL 解码，所以 % 写成 %25。
     */
    static String escapeJson(String json) {
        // Works one character at a time; for example the text it's 50% becomes it\'s 50%25. Double
        // quotes are left as they are because the JS string is single-quoted.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                // U+2028 and U+2029 end a line in JavaScript source, so left raw they would break
                // the string literal.
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                case '%':
                    sb.append("%25");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 取页面消息队列（收到 yy://__QUEUE_MESSAGE__/ 时调用）
     */
    public void flushMessageQueue() {
        // Called off the main thread this does nothing: no callback is stored and the page is not
        // asked for its queue.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // The callback is stored before the fetch so that it is already waiting when the
            // page's reply reaches handlerReturnData().
            callbacks.put(FETCH_QUEUE, new MessageDispatcher(this));
            loadUrl(JS_FETCH_QUEUE);
        }
    }

    /**
     * 处理页面回传的数据：yy://return/{函数名}/{数据}
     */
    public void handlerReturnData(String url) {
        String functionAndData = url.substring(YY_RETURN_DATA.length());
        int index = functionAndData.indexOf("/");
        String functionName = index == -1 ? functionAndData : functionAndData.substring(0, index);
        String data = index == -1 ? null : functionAndData.substring(index + 1);
        JsApiCallback callback = callbacks.get(functionName);
        if (callback != null) {
            // The callback is removed before onResponse runs, so each stored callback fires at
            // most once, and a callback that stores a new one under the same name is not undone.
            callbacks.remove(functionName);
            callback.onResponse(data);
        }
    }
}
