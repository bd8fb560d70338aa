package com.dornemex.mobile.greendao;

import de.greenrobot.dao.Property;

/**
 * Indexes must match column positions in createTable and the cursor offsets read by the DAO.
 */
public class PlanTaskStaticDao$Properties {
        public final static Property propPlanTaskStaticId = new Property(0, String.class, "planTaskStaticId", true, "PLAN_TASK_STATIC_ID");
        public final static Property propUsername = new Property(1, String.class, "username", false, "USERNAME");
        /**
         * Declared as primitive double, unlike the boxed Boolean sync flags, which may be null.
         */
        public final static Property propCurrentScore = new Property(2, double.class, "currentScore", false, "CURRENT_SCORE");
        public final static Property propStaticDate = new Property(3, java.util.Date.class, "staticDate", false, "STATIC_DATE");
        public final static Property propCreateDate = new Property(4, java.util.Date.class, "createDate", false, "CREATE_DATE");
        public final static Property propLastModifiedDate = new Property(5, java.util.Date.class, "lastModifiedDate", false, "LAST_MODIFIED_DATE");
        /**
         * Both sync flags are boxed Booleans held as nullable INTEGER columns with 1 or 0 values.
         */
        public final static Property propStatusSync = new Property(6, Boolean.class, "statusSync", false, "STATUS_SYNC");
        public final static Property propDataSyncFromServer = new Property(7, Boolean.class, "dataSyncFromServer", false, "DATA_SYNC_FROM_SERVER");
    }
