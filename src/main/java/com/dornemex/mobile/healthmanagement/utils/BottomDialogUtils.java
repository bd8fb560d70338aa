/*
 * Builds AppCompatDialog instances anchored to the bottom of the screen and returns them unshown,
 * so the caller calls show(). createBottomDialog takes theme, content view, gravity and cancel
 * flags from the caller. The other three always use BottomTransparentDialogStyle, a layout
 * resource id and bottom-centre gravity, and differ only in window size.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;

import com.dornemex.mobile.healthmanagement.R;

public class BottomDialogUtils {

    public static Dialog createBottomDialog(Context context, int themId, View view
        , int gravity, boolean cancelable, boolean canceledOnTouchOutside) {

        AppCompatDialog dialog = new AppCompatDialog(context, themId);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(gravity);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full screen width, height sized to the
        // content.
        dialog.getWindow().setLayout(-1, -2);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        return dialog;
    }

    public static Dialog createFullBottomDialog(Context context, int layoutId) {

        AppCompatDialog dialog = new AppCompatDialog(context, R.style.BottomTransparentDialogStyle);
        dialog.setContentView(layoutId);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Both -1, so the window fills the screen in width and height.
        dialog.getWindow().setLayout(-1, -1);

        return dialog;
    }

    public static Dialog createWrapBottomDialog(Context context, int layoutId) {

        AppCompatDialog dialog = new AppCompatDialog(context, R.style.BottomTransparentDialogStyle);
        dialog.setContentView(layoutId);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setLayout(-1, -2);

        return dialog;
    }

    public static Dialog createCompactBottomDialog(Context context, int layoutId) {

        AppCompatDialog dialog = new AppCompatDialog(context, R.style.BottomTransparentDialogStyle);
        dialog.setContentView(layoutId);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Same style, gravity and size as createWrapBottomDialog.
        dialog.getWindow().setLayout(-1, -2);

        return dialog;
    }
}
