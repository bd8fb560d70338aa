package com.dornemex.mobile.greendao;

import de.greenrobot.dao.Property;

import java.util.Date;

    /**
     * Properties of entity SyncRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public class PlanTaskTableDao$Properties {
        /**
         * The first Property argument is the column ordinal and must match the column's position
         * in createTable. For example, 11 is TIP_TIME and is bound at slot 12.
         */
        public final static Property PlanTaskId = new Property(0, String.class, "planTaskId", true, "PLAN_TASK_ID");
        /**
         * Only PlanTaskId is flagged as primary key (true). All other columns pass false.
         */
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property ParentPlanTaskId = new Property(2, String.class, "parentPlanTaskId", false, "PARENT_PLAN_TASK_ID");
        public final static Property PlanTaskTypeId = new Property(3, String.class, "planTaskTypeId", false, "PLAN_TASK_TYPE_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property SubTitle = new Property(5, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property CycleType = new Property(7, String.class, "cycleType", false, "CYCLE_TYPE");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
        public final static Property ExecTime = new Property(9, Date.class, "execTime", false, "EXEC_TIME");
        public final static Property ExecResult = new Property(10, String.class, "execResult", false, "EXEC_RESULT");
        /**
         * Date properties map to INTEGER columns holding epoch milliseconds. Query values for them
         * compare as those numbers.
         */
        public final static Property TipTime = new Property(11, Date.class, "tipTime", false, "TIP_TIME");
        public final static Property TimeoutTime = new Property(12, Date.class, "timeoutTime", false, "TIMEOUT_TIME");
        public final static Property ThurTime = new Property(13, Date.class, "thurTime", false, "THUR_TIME");
        public final static Property CreateDate = new Property(14, Date.class, "createDate", false, "CREATE_DATE");
        public final static Property AssociateData = new Property(15, String.class, "associateData", false, "ASSOCIATE_DATA");
        /**
         * Boolean properties map to INTEGER columns holding 1 or 0, with NULL when unset.
         */
        public final static Property StatusSync = new Property(16, Boolean.class, "statusSync", false, "STATUS_SYNC");
        public final static Property HadTip = new Property(17, Boolean.class, "hadTip", false, "HAD_TIP");
        public final static Property HadTimeOutTip = new Property(18, Boolean.class, "hadTimeOutTip", false, "HAD_TIME_OUT_TIP");
        public final static Property IsAllDayTask = new Property(19, Boolean.class, "isAllDayTask", false, "IS_ALL_DAY_TASK");
        /**
         * The column name is spelled "RENDRE_TYPE" while the property is "renderType". Queries
         * must use the column name exactly as it is in createTable.
         */
        public final static Property RenderType = new Property(20, String.class, "renderType", false, "RENDRE_TYPE");
    }
