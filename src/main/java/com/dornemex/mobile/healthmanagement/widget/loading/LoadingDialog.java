/*
 * Wraps a centred dialog built by BottomDialogUtils from common_loading_dialog, showing one line
 * of tip text. The constructor and show both accept null, fall back to the same default tip and
 * append "..." themselves. Callers therefore pass the words without the dots, so "保存" is shown as
 * "保存...". Each show call replaces the text given earlier.
 */
package com.dornemex.mobile.healthmanagement.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.utils.BottomDialogUtils;

public class LoadingDialog {

    private final Dialog dialog;
    private Context context;
    private TextView tipView;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    /**
     * @param context
     * @param text 提示文字，字符串末尾不应该加...，会自动添加
     */
    public LoadingDialog(Context context, String text){
        if (text == null) {
            text = "正在加载中";
        }
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.common_loading_dialog, null);
        tipView = (TextView) view.findViewById(R.id.loading_tip_tv);
        tipView.setText(text + "...");
        dialog = BottomDialogUtils.createBottomDialog(context, R.style.LoadingTransparentDialogStyle, view, Gravity.CENTER, false, false);
    }

    public void show(String tip){
        if (tip == null) {
            tip = "正在加载中";
        }
        tipView.setText(tip + "...");
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

}
