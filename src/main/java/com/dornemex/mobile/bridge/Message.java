/*
 * Carries one bridge message and converts it to and from JSON. Outgoing messages are filled
 * through the setters and turned into a single object by toJson, while incoming text is a JSON
 * array that parse turns into a list. A set responseId marks a reply to an earlier call; otherwise
 * the message is a call, and its callbackId, when present, asks for a reply.
 */
package com.dornemex.mobile.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message {
    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * Null fields are left out rather than written as null, because org.json's put removes the key
     * when given null; returns null if building the JSON throws.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        String json = null;
        try {
            jsonObject.put("callbackId",getCallbackId());
            jsonObject.put("data",getData());
            jsonObject.put("handlerName",getHandlerName());
            jsonObject.put("responseData",getResponseData());
            jsonObject.put("responseId",getResponseId());
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    //[{"callbackId":"0","data":"toAndroidInvoke ajkl","handlerName":""}]

    /**
     *
     * @param jsonStr json数组
     */
    public static List<Message> parse(String jsonStr){
        // A missing key becomes null, and getString turns a non-string value such as 0 into "0".
        // If the text is not an array or an element is not an object, the exception is swallowed
        // and the messages read so far are returned, so the list is never null.
        List<Message> messageList = new ArrayList<Message>();
        try {
            JSONArray msgs = new JSONArray(jsonStr);
            for (int i = 0; i < msgs.length(); i++) {
                Message message = new Message();
                JSONObject tmp = msgs.getJSONObject(i);
                message.setHandlerName(tmp.has("handlerName")?tmp.getString("handlerName"):null);
                message.setCallbackId(tmp.has("callbackId")?tmp.getString("callbackId"):null);
                message.setResponseData(tmp.has("responseData")?tmp.getString("responseData"):null);
                message.setResponseId(tmp.has("responseId")?tmp.getString("responseId"):null);
                message.setData(tmp.has("data")?tmp.getString("data"):null);
                messageList.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageList;
    }
}
