/*
 * Shows the soft keyboard for a view, either at once or after a delay posted through a Handler.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘工具类
 */
public class KeyboardUtils {

    /**
     * 显示软键盘.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 延迟显示软键盘.
     *
     * @param view  当前触发显示软键盘的View
     * @param delay 延迟显示软键盘的时间
     */
    public static void showKeyboardDelayed(View view, long delay) {
        // The Handler binds to the calling thread's Looper, so call this from a thread that has
        // one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new ShowKeyboardRunnable(view), delay);
    }
}
