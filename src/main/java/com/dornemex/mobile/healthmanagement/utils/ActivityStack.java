/*
 * Keeps a process-wide list of activities that callers push, plus a separately set current
 * activity, both held in static fields behind a lazily created instance. Callers push activities,
 * then can finish them one at a time or by exact class, and can look up the earliest pushed
 * activity of a class. isCurrentActivity reads only the value given to setCurrentActivity, never
 * the stack top. The stack is created by the first push, so finishing and lookups expect at least
 * one push beforehand.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack {

    private static Stack<Activity> activityStack;
    private static ActivityStack instance;
    private static Activity currentActivity;

    /**
     * Creates the instance on first call without locking; because all state is static, every
     * instance would see the same stack anyway.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Returns the most recently pushed activity; lastElement throws NoSuchElementException if the
     * stack exists but is empty.
     */
    public Activity getTopActivity() {
        if (activityStack != null)
            return activityStack.lastElement();
        return null;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Matching uses exact class equality, so instances of subclasses of cls are left running.
     */
    public void finishActivitiesByClass(Class<?> cls) {
        // iterate over a copy, finishActivity removes from the stack
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public <T extends Activity> boolean isCurrentActivity(Class<T> activityType){
        return currentActivity != null && currentActivity.getClass().equals(activityType);
    }

    public void setCurrentActivity(Activity activity){
        ActivityStack.currentActivity = activity;
    }

    /**
     * Walks from the oldest entry upward and returns the first exact-class match, or null if none;
     * the unchecked cast holds because the class was compared first.
     */
    public<T extends Activity> T findActivity(Class<T> activityClass) {
        T result = null;
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(activityClass)) {
                result = (T) activity;
                break;
            }
        }
        return result;
    }
}
