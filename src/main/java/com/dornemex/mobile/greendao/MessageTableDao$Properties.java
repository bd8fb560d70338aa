package com.dornemex.mobile.greendao;

import de.greenrobot.dao.Property;

/**
 * Each index matches the column position in createTable and the cursor offsets read by the DAO.
 */
public class MessageTableDao$Properties {
        /**
         * Only id is marked as the primary key; its column name is "_id" rather than the
         * upper-case form.
         */
        public final static Property propId = new Property(0, Long.class, "id", true, "_id");
        public final static Property propUsername = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property propMsgId = new Property(2, String.class, "msgId", false, "MSG_ID");
        public final static Property propMsgType = new Property(3, String.class, "msgType", false, "MSG_TYPE");
        public final static Property propMsgContent = new Property(4, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property propMsgTag = new Property(5, String.class, "msgTag", false, "MSG_TAG");
        public final static Property propMsgCreateDate = new Property(6, java.util.Date.class, "msgCreateDate", false, "MSG_CREATE_DATE");
    }
