/*
 * Base for dialog fragments that build their own Dialog window from a subclass layout and act as
 * an MVP view. onCreateDialog picks a window style from getDialogType, creates the toast and
 * loading helpers, binds views with ButterKnife, fills the optional title and close button found
 * by id, and then hands the dialog to bindDialogViews for subclass setup. Toasts and loading use
 * this fragment's own helpers, while tips, actions, error views and finishing go to the host
 * activity, which must be an AccountActivity. The close button and dismissDialog notify the
 * optional dismiss listener; the result listener is only stored, and subclasses decide when to
 * call it.
 */
package com.dornemex.mobile.healthmanagement.base.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.AccountActivity;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.utils.BottomDialogUtils;
import com.dornemex.mobile.healthmanagement.utils.ToastUtils;
import com.dornemex.mobile.healthmanagement.widget.loading.LoadingDialog;

import java.util.Timer;

public abstract class BaseDialogFragment extends DialogFragment implements BaseView {

    protected ToastUtils toastHelper;
    protected LoadingDialog loadingDialog;
    /**
     * Public and only stored here; subclasses decide when to call onResult on it.
     */
    public OnDialogResultListener resultListener;
    protected OnDialogDismissListener dismissListener;
    private boolean cancelButtonVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = null;
        // Types 0, 2 and 3 each pass only the layout id to a BottomDialogUtils builder. Type 1
        // inflates the layout here and is the only type that applies the base dialog style,
        // centred gravity and the two cancel flags.
        if (getDialogType() == 0) {
            dialog = BottomDialogUtils.createFullBottomDialog(getActivity(), getLayoutResId());
        } else if (getDialogType() == 1) {
            View dialogView = LayoutInflater.from(getActivity()).inflate(getLayoutResId(), null);
            dialog = BottomDialogUtils.createBottomDialog(getActivity()
                    , R.style.BaseDialogStyle, dialogView, Gravity.CENTER
                    , isCancelableOnBack(), isCancelableOnTouchOutside());
        } else if (getDialogType() == 2) {
            dialog = BottomDialogUtils.createCompactBottomDialog(getActivity(), getLayoutResId());
        } else if (getDialogType() == 3) {
            dialog = BottomDialogUtils.createWrapBottomDialog(getActivity(), getLayoutResId());
        }

        // Both helpers are created here rather than in onCreate, so showToast, showMessage and the
        // loading methods depend on this method having run.
        toastHelper = new ToastUtils(getActivity());
        loadingDialog = new LoadingDialog(getActivity());
        // Binding happens before the optional views are looked up and before bindDialogViews, so
        // subclasses can use their injected fields there.
        ButterKnife.bind(this, dialog);
        TextView txt_dialog_title = ButterKnife.findById(dialog, R.id.txt_dialog_title);
        ImageButton ibtn_dialog_close = ButterKnife.findById(dialog, R.id.ibtn_dialog_close);
        // Layouts without these ids are allowed; the null checks just skip the title or the close
        // button.
        if (txt_dialog_title != null) {
            txt_dialog_title.setText(getTitleText());
        }
        if (ibtn_dialog_close != null) {
            ibtn_dialog_close.setOnClickListener(new DialogCloseListener(this, dialog));
            if (!cancelButtonVisible) {
                ibtn_dialog_close.setVisibility(View.GONE);
            }
        }

        bindDialogViews(dialog);
        return dialog;
    }

    /**
     * Dismisses first, then passes the same dialog to the dismiss listener; the close button
     * reaches here through DialogCloseListener.
     */
    public void dismissDialog(Dialog dialog) {
        dialog.dismiss();
        if (dismissListener != null) {
            dismissListener.onDialogDismiss(dialog);
        }
    }

    /**
     * 显示对话框，已添加时不重复显示
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Calling show again while this instance is already attached only returns, so the dialog
        // is never shown twice.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    public void setResultListener(OnDialogResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setDismissListener(OnDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 是否显示关闭按钮（ibtn_dialog_close），在对话框创建前设置
     */
    public void setCancelButtonVisible(boolean cancelButtonVisible) {
        this.cancelButtonVisible = cancelButtonVisible;
    }

    protected abstract void bindDialogViews(Dialog dialog);

    protected abstract int getLayoutResId();

    protected abstract String getTitleText();

    protected boolean isCancelableOnBack() {
        return true;
    }

    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The default 0 selects the full bottom dialog; subclasses override this to return 1, 2 or 3.
     */
    protected int getDialogType() {
        return 0;
    }

    @Override
    public void showToast(String text) {
        toastHelper.showShortToast(text);
    }

    @Override
    public void showMessage(String text) {
        toastHelper.showLongToast(text);
    }

    /**
     * Unchecked cast: T erases to AccountActivity, so a host of another type throws
     * ClassCastException here. A detached fragment yields null, which the callers below check for.
     */
    protected <T extends AccountActivity> T getHostActivity() {
        return (T) BaseDialogFragment.this.getActivity();
    }

    @Override
    public void showTip(String tip) {
        if (getHostActivity() != null) {
            getHostActivity().showTip(tip);
        }
    }

    public void showDialogButton(String text, View.OnClickListener clickListener) {
        if (getHostActivity() != null) {
            getHostActivity().showErrorViewWithAction(text, clickListener);
        }
    }

    public void closeActivityDialog() {
        if (getHostActivity() != null) {
            getHostActivity().hideErrorView();
        }
    }

    @Override
    public void showAction(String action, View.OnClickListener clickListener) {
        if (getHostActivity() != null) {
            getHostActivity().showAction(action, clickListener);
        }
    }

    @Override
    public void finishView() {
        if (getHostActivity() != null) {
            getHostActivity().finishView();
        }
    }

    /**
     * Shows the LoadingDialog with no text. showWarning supplies the text and does nothing until
     * onCreateDialog has created the dialog.
     */
    @Override
    public void showLoading() {
        showWarning(null);
    }

    @Override
    public void showWarning(String warningString) {
        if (loadingDialog != null) {
            loadingDialog.show(warningString);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only while showing, so extra hideLoading calls have no effect.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getItem(int position) {

    }

    @Override
    public void showError(int code, String error) {

    }

    /**
     * Focus is taken at once, but ShowKeyboardTask requests the keyboard 500 ms later, on the
     * background thread of a java.util.Timer.
     */
    protected void requestFocusForInput(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        new Timer().schedule(new ShowKeyboardTask(this, editText), 500);
    }

    @Override
    public void showStep(int step) {

    }

    /**
     * The phone input class brings up a phone-number keypad instead of the full keyboard.
     */
    protected void setNumberInputType(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * On focus the cursor moves to the end of the existing text; see FocusSelectListener.
     */
    protected void setupFocusSelection(EditText editText) {
        editText.setOnFocusChangeListener(new FocusSelectListener(this, editText));
    }

}
