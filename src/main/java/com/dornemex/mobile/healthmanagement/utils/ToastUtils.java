/*
 * Shows toasts using the application context. The obtain methods reuse one Toast per helper
 * instance, so a new message replaces the text of the shared toast, while createShortToast builds
 * a fresh toast each time.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private Context context;
    private Toast toast;

    public ToastUtils(Context context) {
        // Holding the application context means the helper does not keep the passed activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public Toast obtainShortToast(String content) {
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        return toast;
    }

    /**
     * Duration is fixed when the shared toast is first created, so after a short toast has been
     * obtained this returns that same short toast with new text.
     */
    public Toast obtainLongToast(String content) {
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        } else {
            toast.setText(content);
        }
        return toast;
    }

    public Toast createShortToast(String content) {
        return Toast.makeText(context, content, Toast.LENGTH_SHORT);
    }

    public void showShortToast(String content) {
        obtainShortToast(content).show();
    }

    public void showLongToast(String content) {
        obtainLongToast(content).show();
    }

    public void showNewShortToast(String content){
        createShortToast(content).show();
    }
}
