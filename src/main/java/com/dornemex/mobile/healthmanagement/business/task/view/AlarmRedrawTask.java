/*
 * Runnable that invalidates a MyAlarmView, so posting it schedules that view's next onDraw pass.
 */
package com.dornemex.mobile.healthmanagement.business.task.view;

class AlarmRedrawTask implements Runnable {

    final MyAlarmView view;

    AlarmRedrawTask(MyAlarmView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
