/*
 * Maps each read state to the string stored for it; the main screen passes UNREAD to
 * MessageService.countUnread when it counts badges.
 */
package com.dornemex.mobile.healthmanagement.constant;

/**
 * Read state of a stored message, kept in its tag column. ALL stands for no filter and has no
 * value.
 */
public enum MessageFlag {
    ALL(null),
    /**
     * 未读
     */
    UNREAD("0"),
    /**
     * 已读
     */
    READED("1");

    private final String value;

    MessageFlag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
