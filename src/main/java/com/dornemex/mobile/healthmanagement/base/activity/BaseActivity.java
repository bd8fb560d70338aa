/*
 * Base for screens: onCreate reads intent extras, sets the layout, builds helpers and pushes the
 * screen onto ActivityStack, and onDestroy removes it. The order in onCreate matters, because
 * activity and url must be set before setContentView reads url for the web layout and inflates
 * with activity. A message receiver on the local broadcast manager is registered only between
 * onResume and onPause. Navigation helpers start screens directly or, when the user is logged out,
 * open login with the target recorded under login_success_return_action. Empty and error state
 * views need a target view from setMsgTargetView first.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.mvp.LoadingView;
import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;
import com.dornemex.mobile.healthmanagement.receiver.message.MessageReceiver;
import com.dornemex.mobile.healthmanagement.utils.ActivityStack;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.NetworkUtils;
import com.dornemex.mobile.healthmanagement.utils.ToastUtils;
import com.dornemex.mobile.healthmanagement.widget.state.StateViewHolder;
import com.dornemex.mobile.healthmanagement.widget.loading.LoadingDialog;

import java.util.Map;

/**
 * activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements LoadingView {

    /**
     * Starts as the full class name and becomes the simple name on each onResume; it tags the
     * receiver log lines.
     */
    protected String pageName = this.getClass().getName();
    /**
     * Stays true unless a custom theme from the URL parameters is applied without an exception.
     */
    public boolean defaultTheme = true;
    /**
     * Built in onCreate; the null checks in the loading-dialog helpers cover calls made before
     * that.
     */
    protected LoadingDialog loadingDialog;
    protected ToastUtils toastHelper;
    /**
     * Non-null only between registerMessageReceiver and unregisterMessageReceiver; a new instance
     * is made on each resume.
     */
    private MessageReceiver messageReceiver;
    // 本地广播管理器
    private LocalBroadcastManager localBroadcastManager;
    //Activity自己的上下文
    public Context activity;
    //Layout填充器
    protected LayoutInflater layoutInflater;
    //外部链接地址
    private String url;

    /**
     * define view holder for load empty screen,error screen
     */
    private StateViewHolder stateView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView because the web-layout path inflates with this context.
        activity = this;
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // initData runs only when the intent has extras, and before the layout is set, so
            // views are not yet bound there.
            initData(extras);
            // Read before setContentView, which picks the web layout's path from it; if the key is
            // absent, url stays null.
            url = extras.getString("BUNDLE_KEY_URL");     //从Intent中取得外部链接URL
        }

        int layoutResId = getLayoutResId();
        // A zero id means the subclass gave no layout, and it is rejected before anything is
        // inflated.
        if (0 == layoutResId) {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        setContentView(layoutResId);
        layoutInflater = getLayoutInflater();
        // Toasts use the application context rather than this activity.
        toastHelper = new ToastUtils(this.getApplicationContext());

        //初始化对话框
        loadingDialog = new LoadingDialog(this);

        //初始化广播
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        //初始化View
        initViews();
        // 当前Activity 压栈
        ActivityStack.getInstance().pushActivity(this);

    }

    @Override
    @TargetApi(21)
    public void setContentView(int layoutResID) {

        /**
         * 如果是外部链接&&布局是activity_common_web,执行自定义布局,其它情况执行默认布局
         */
        if (layoutResID == R.layout.activity_common_web) {
            // The custom path is taken only for the common web layout with a non-empty url.
            // Example: url set and layout activity_common_web goes to setCustomContentView; any
            // other layout id takes the normal path.
            if (url != null && url.length() > 0) {
                View customView = View.inflate(activity,layoutResID,null);
                setCustomContentView(customView,layoutResID);
            } else {
                super.setContentView(layoutResID);
            }
        } else {
            super.setContentView(layoutResID);
        }

        // Binds views after whichever content was set, so every branch ends with fields bound to
        // the final layout.
        ButterKnife.bind(this);
    }

    /**
     * Coming to the foreground records this activity as current and clears the verified flag that
     * onPause sets. The message receiver is registered while the activity is visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Simple name from here on, so subclass analytics that run after super.onResume report it.
        pageName = this.getClass().getSimpleName();

        HealthMgmtApplication.setVerified(false);
        ActivityStack.getInstance().setCurrentActivity(this);
        LogUtils.log("IsInBackground:false");
        registerMessageReceiver();
    }

    /**
     * On leaving the foreground, the current-activity marker is cleared, the verified flag is set,
     * and the receiver is dropped so broadcasts reach only visible screens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ActivityStack.getInstance().setCurrentActivity(null);
        HealthMgmtApplication.setVerified(true);
        LogUtils.log("IsInBackground:true");
        unregisterMessageReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds views, then removes this activity from the stack it was pushed onto in onCreate.
        ButterKnife.unbind(this);
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * 初始化context域
     *
     * @param extras context域
     */
    protected abstract void initData(Bundle extras);

    /**
     * 获取界面布局
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    protected View inflateView(int resId) {
        // Inflates with no parent, so the layout root's own layout parameters are not applied.
        return layoutInflater.inflate(resId, null);
    }

    /**
     * 设置消息提醒的View
     * @param msgTargetView
     */
    public void setMsgTargetView(View msgTargetView) {
        if (null != msgTargetView) {
            // Each non-null view replaces the holder; a null view keeps the previous one.
            stateView = new StateViewHolder(msgTargetView);
        }
    }

    public LocalBroadcastManager getLocalBroadcastManager() {
        return localBroadcastManager;
    }

    public void openActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void openActivityWithBundle(Class<?> clazz, Bundle bundle){
        Intent intent = new Intent(this,clazz);
        if (null != bundle){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void replaceWithActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        // Finishes after starting, so this screen leaves the back stack.
        finish();
    }

    public void replaceWithActivityAndBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    public void openActivityForResult(Class<?> clazz, int requestCode,
                                      Bundle extras) {
        Intent intent = new Intent(this, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The result comes back through onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
    }

    protected void openActivityIfLoggedIn(Class<?> clazz) {
        Intent i = new Intent();
        // When logged out, the login screen opens instead, carrying the target's simple class name
        // under login_success_return_action.
        if (HealthMgmtApplication.isLoggedIn()) {
            i.setClass(this, clazz);
        } else {
            Bundle b = new Bundle();
            b.putString("login_success_return_action", clazz.getSimpleName());
            i.setClass(this, LoginGroupActivity.class);
            i.putExtras(b);
        }
        startActivity(i);
    }

    /**
     * When logged in, b may be null and then no extras are added.
     */
    protected void openActivityIfLoggedInWithBundle(Class<?> clazz, Bundle b) {
        Intent i = new Intent();
        if (HealthMgmtApplication.isLoggedIn()) {
            i.setClass(this, clazz);
        } else {
            if (b == null) {
                b = new Bundle();
            }
            // A bundle passed by the caller is modified in place here.
            b.putString("login_success_return_action", clazz.getSimpleName());
            i.setClass(this, LoginGroupActivity.class);
        }
        // Always true in the logged-out branch; when logged in, it skips a null bundle.
        if (b != null) {
            i.putExtras(b);
        }
        startActivity(i);
    }

    protected void replaceActivityIfLoggedIn(Class<?> clazz, Bundle b) {
        Intent i = new Intent();
        if (HealthMgmtApplication.isLoggedIn()) {
            i.setClass(this, clazz);
        } else {
            if (b == null) {
                b = new Bundle();
            }
            b.putString("login_success_return_action", clazz.getSimpleName());
            i.setClass(this, LoginGroupActivity.class);
        }
        if (b != null) {
            i.putExtras(b);
        }
        startActivity(i);
        // Finishes in both branches, including when login is shown.
        finish();
    }

    protected void openActionIfLoggedIn(String action, Bundle b) {
        Intent i = new Intent();
        if (HealthMgmtApplication.isLoggedIn()) {
            // When logged in, the intent is implicit and is resolved by its action.
            i.setAction(action);
        } else {
            if (b == null) {
                b = new Bundle();
            }
            // The action string itself, not a class name, is recorded for login.
            b.putString("login_success_return_action", action);
            i.setClass(this, LoginGroupActivity.class);
        }
        if (b != null) {
            i.putExtras(b);
        }
        startActivity(i);
    }

    @Override
    public void showToast(String msg) {
        // LoadingView's showToast maps to a short toast and showMessage to a long one.
        toastHelper.showShortToast(msg);
    }

    @Override
    public void showMessage(String msg) {
        toastHelper.showLongToast(msg);
    }

    protected void showLoadingDialog(String msg) {
        if (loadingDialog != null) {
            // A null message, as passed by showDefaultLoadingDialog, leaves the text to
            // LoadingDialog.
            loadingDialog.show(msg);
        }
    }

    protected void showDefaultLoadingDialog() {
        showLoadingDialog(null);
    }

    protected void dismissLoadingDialog() {
        // Dismisses only a dialog that is showing, so extra calls do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showDefaultLoadingDialog();
    }

    @Override
    public void showWarning(String content) {
        // Warnings reuse the loading dialog with content as its text.
        showLoadingDialog(content);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * 展示加载不到数据界面
     * @param isShow 是否展示
     * @param tip  展示的文本内容
     */
    protected void showEmptyView(boolean isShow, String tip, View.OnClickListener listener) {
        if (null == stateView) {
            // Subclasses must call setMsgTargetView before showing or hiding any state view, or
            // this throws.
            throw new IllegalArgumentException("You must return a right target view for empty");
        }

        if (isShow) {
            stateView.showEmpty(tip, listener);
        } else {
            // Hiding ignores tip and listener.
            stateView.hide();
        }
    }

    /**
     * 展示错误界面
     * @param isShow 是否展示
     * @param tip 提示内容
     * @param listener 监听器
     */
    protected void showErrorView(boolean isShow, String tip, View.OnClickListener listener) {
        if (null == stateView) {
            throw new IllegalArgumentException("You must return a right target view for error");
        }

        if (isShow) {
            stateView.showError(tip, listener);
        } else {
            stateView.hide();
        }
    }

    protected void showErrorViewWithDetails(boolean isShow, String tip, String details, String btnText, View.OnClickListener listener) {
        if (null == stateView) {
            throw new IllegalArgumentException("You must return a right target view for error");
        }

        if (isShow) {
            stateView.showErrorWithDetails(tip, details, btnText, listener);
        } else {
            stateView.hide();
        }
    }

    /**
     * 注册消息接收器
     */
    private void registerMessageReceiver() {
        // A new receiver on each call, bound to this activity's context.
        messageReceiver = new MessageReceiver(activity);
        IntentFilter filter = new IntentFilter();
        // 设置广播目的action
        filter.addAction("com.dornemex.mobile.healthmanagement.receiver.message.MessageReceiver");
        localBroadcastManager.registerReceiver(messageReceiver, filter);
        LogUtils.debug(pageName, "registerMsgReceiver");

    }

    /**
     * 销毁消息接收器
     */
    private void unregisterMessageReceiver() {
        // The null guard makes a second call harmless; clearing the field lets the next resume
        // register a new receiver.
        if (messageReceiver != null) {
            LogUtils.debug(pageName, "unregisterMsgReceiver");
            getLocalBroadcastManager().unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
    }

    /**
     * 设置自定义布局
     *
     * @param customView      自定义布局
     * @param defaultThemeId 缺省布局文件ID
     */
    private void setCustomContentView(View customView,int defaultThemeId) {
        //获取是否设置自定义主题
        Map<String, String> paramMap = NetworkUtils.getUrlParams(url);
        // A null map from the URL means no custom theme, so the default layout is set.
        if (null != paramMap) {    //设置自定义主题
            try {
                // If applying the theme throws, setDefaultTheme runs on the custom view, the flag
                // returns to true and the layout is set from its id instead.
                applyCustomTheme(paramMap, customView);    //加载自定义主题
                defaultTheme = false;
                // The View overload is not overridden in this class, so this does not re-enter the
                // layout-id check.
                setContentView(customView);
            } catch (Exception e) {
                setDefaultTheme(customView);                //加载缺省主题
                defaultTheme = true;                         //设置为default主题
                super.setContentView(defaultThemeId);
                e.printStackTrace();
            }
        } else {                       //没有设置自定义主题
            // super is used so the web-layout check is not run again.
            super.setContentView(defaultThemeId);
        }
    }


    /**
     * 应用自定义模板及数据
     *
     * @param paramsMap paramsMap
     * @param view      自定义模板View
     */
    public void applyCustomTheme(Map<String, String> paramsMap, View view) {
    }

    /**
     * 缺省模板,子类复写此方法设置缺省主题
     * @param view 布局视图
     */
    public void setDefaultTheme(View view) {


    }


}
