package com.dornemex.mobile.greendao;

import de.greenrobot.dao.Property;

/**
 * Indexes must match column positions in createTable and the cursor offsets used by the DAO.
 */
public class PlanTaskExecLogTableDao$Properties {
        public final static Property propPlanTaskLogId = new Property(0, String.class, "planTaskLogId", true, "PLAN_TASK_LOG_ID");
        public final static Property propPlanTaskId = new Property(1, String.class, "planTaskId", false, "PLAN_TASK_ID");
        /**
         * Description and execResult are the properties whose columns allow NULL.
         */
        public final static Property propDescription = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property propExecStatus = new Property(3, String.class, "execStatus", false, "EXEC_STATUS");
        public final static Property propExecResult = new Property(4, String.class, "execResult", false, "EXEC_RESULT");
        public final static Property propCreateDate = new Property(5, java.util.Date.class, "createDate", false, "CREATE_DATE");
    }
