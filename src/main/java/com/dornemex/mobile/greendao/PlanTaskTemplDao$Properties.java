package com.dornemex.mobile.greendao;

import de.greenrobot.dao.Property;

import java.util.Date;

    /**
     * Properties of entity HealthDataRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public class PlanTaskTemplDao$Properties {
        /**
         * Ordinals match the column positions in createTable. Only PlanTaskTemplId is flagged as
         * primary key.
         */
        public final static Property PlanTaskTemplId = new Property(0, String.class, "planTaskTemplId", true, "PLAN_TASK_TEMPL_ID");
        public final static Property PlanTaskTypeId = new Property(1, String.class, "planTaskTypeId", false, "PLAN_TASK_TYPE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property SubTitle = new Property(3, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property TipType = new Property(6, String.class, "tipType", false, "TIP_TYPE");
        /**
         * Duration properties are Integer values in INTEGER columns, and NULL means unset. Their
         * units are kept in separate TEXT columns.
         */
        public final static Property TiptimeDuration = new Property(7, Integer.class, "tiptimeDuration", false, "TIPTIME_DURATION");
        public final static Property TipTimeUnit = new Property(8, String.class, "tipTimeUnit", false, "TIP_TIME_UNIT");
        public final static Property TimeoutTipType = new Property(9, String.class, "timeoutTipType", false, "TIMEOUT_TIP_TYPE");
        public final static Property TimeoutDuration = new Property(10, Integer.class, "timeoutDuration", false, "TIMEOUT_DURATION");
        public final static Property TimeoutUnit = new Property(11, String.class, "timeoutUnit", false, "TIMEOUT_UNIT");
        public final static Property ThurTimeTipType = new Property(12, String.class, "thurTimeTipType", false, "THUR_TIME_TIP_TYPE");
        public final static Property ThurTimeDuration = new Property(13, Integer.class, "thurTimeDuration", false, "THUR_TIME_DURATION");
        public final static Property ThurTimeUnit = new Property(14, String.class, "thurTimeUnit", false, "THUR_TIME_UNIT");
        public final static Property Status = new Property(15, String.class, "status", false, "STATUS");
        /**
         * The column name "COMMOM_TIP_TEMPL" is spelled this way in the table and must be used
         * exactly.
         */
        public final static Property CommomTipTempl = new Property(16, String.class, "commomTipTempl", false, "COMMOM_TIP_TEMPL");
        /**
         * CreateDate compares as epoch milliseconds in queries.
         */
        public final static Property CreateDate = new Property(17, Date.class, "createDate", false, "CREATE_DATE");
    }
