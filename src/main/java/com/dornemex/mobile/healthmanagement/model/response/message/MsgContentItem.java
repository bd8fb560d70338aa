/*
 * Pairs a part type with its content; both are strings, and nothing here checks the type against
 * its three values.
 */
package com.dornemex.mobile.healthmanagement.model.response.message;

/**
 * One part of a message body; type is "text", "img" or "logoutUsername".
 */
public class MsgContentItem {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
