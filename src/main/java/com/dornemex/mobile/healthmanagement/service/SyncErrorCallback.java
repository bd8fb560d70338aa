/*
 * Error handler for the template-config request started by PlanTaskSyncRunnable; it only logs the
 * message, so a failed request leaves the speech-ready flag unset and nothing is retried here.
 */
package com.dornemex.mobile.healthmanagement.service;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;

class SyncErrorCallback implements rx.functions.Action1 {
    final PlanTaskSyncRunnable owner;

    SyncErrorCallback(PlanTaskSyncRunnable planTaskSyncRunnable) {
        this.owner = planTaskSyncRunnable;
    }

    @Override
    public void call(Object o) {
        call((Throwable) o);
    }

    public void call(Throwable th) {
        LogUtils.logError(th.getMessage());
    }
}
