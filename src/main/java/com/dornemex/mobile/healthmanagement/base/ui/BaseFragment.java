/*
 * Base for screen fragments that inflate a subclass layout, bind it with ButterKnife and then call
 * initViews. Each resume and pause reports a page start or end to the Umeng and Baidu analytics
 * SDKs, under a page name shared by all instances. The navigation helpers gate a target activity
 * behind login and, depending on the helper, third-party phone binding, profile completion and
 * having a member. When a step is missing they redirect to it and store the target's simple class
 * name in the bundle. Tips, warnings and loading go to the host activity, which must be an
 * AccountActivity; only toasts are shown by the fragment itself.
 */
package com.dornemex.mobile.healthmanagement.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.activity.AccountActivity;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;
import com.dornemex.mobile.healthmanagement.business.register.RegisterLastActivity;
import com.dornemex.mobile.healthmanagement.business.register.WXBindPhoneActivity;
import com.dornemex.mobile.healthmanagement.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment implements BaseView {

    protected ToastUtils toastHelper;
    /**
     * Static, so all instances share it. It holds the simple class name of whichever fragment last
     * ran onCreate, and onResume and onPause report that name, not necessarily their own.
     */
    protected static String currentPageName = null;
    /**
     * Captured in onCreate and passed to the Baidu page calls.
     */
    protected Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentPageName = this.getClass().getSimpleName();//currentPageName 用于获取当前页面名称
        context = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 means no layout, so the super call is used instead. The view is
        // inflated without a parent and is not attached to the container here; the fragment
        // manager adds it.
        if (getLayoutResId() != 0) {
            return inflater.inflate(getLayoutResId(), null);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: views are bound and toastHelper exists before initViews runs, so
        // subclasses may use both there.
        super.onViewCreated(view, savedInstanceState);
        //注解绑定
        ButterKnife.bind(this, view);
        //初始化Toast
        toastHelper = new ToastUtils(getActivity());
        //等待子类继续初始化即可
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields, so subclasses must not touch them after the
        // view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计页面
        MobclickAgent.onPageStart(currentPageName);
        //百度统计页面
        StatService.onPageStart(context, currentPageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the page start in onResume and uses the same static name.
        MobclickAgent.onPageEnd(currentPageName);
        StatService.onPageEnd(context, currentPageName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected <T extends AccountActivity> T getHostActivity() {
        return (T) BaseFragment.this.getActivity();
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    /**
     * No null check here: the fragment must be attached to an AccountActivity host.
     */
    public void navigateTo(Class<?> targetClazz) {
        getHostActivity().openActivity(targetClazz);
    }

    public void navigateToWithBundle(Class<?> targetClazz, Bundle bundle) {
        getHostActivity().openActivityWithBundle(targetClazz, bundle);
    }

    /**
     * There are three outcomes. A user who is not logged in gets LoginGroupActivity, with the
     * target's simple name under login_success_return_action. A logged-in user without a member
     * gets the host's add-member dialog, and nothing starts. Anyone else goes straight to the
     * target. Unlike the other helpers, this one creates a bundle only when the login branch needs
     * it.
     */
    protected void startLoginRequiredActivity(Class<?> targetClazz, Bundle bundle) {
        Intent intent = new Intent();
        //先判断是否登录
        if (!HealthMgmtApplication.isLoggedIn()) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("login_success_return_action", targetClazz.getSimpleName());
            intent.setClass(getActivity(), LoginGroupActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (!HealthMgmtApplication.isHasMember()) {
            if (getHostActivity() != null) {
                getHostActivity().showAddMemberDialog(bundle, targetClazz);
            }
        } else {
            intent.setClass(getActivity(), targetClazz);
            // bundle can still be null here; then no extras are added.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    /**
     * Delegates to startActivityWithBindCheck with no bundle. It therefore also applies the bind
     * and profile checks, not only the checks of the two-argument overload.
     */
    protected void startLoginRequiredActivity(Class<?> targetClazz) {
        startActivityWithBindCheck(targetClazz, null);
    }

    /**
     * Checks run in order and the first one that fails decides: login, then third-party binding,
     * then profile completion, then member. For example, a logged-in user whose
     * getIsTPLoginBindUsername is false goes to WXBindPhoneActivity with
     * BIND_SUCCESS_RETURN_ACTION set to the target's simple name, even if the profile is also
     * incomplete. A null user info skips the bind and profile checks.
     */
    protected void startActivityWithBindCheck(Class<?> targetClazz, Bundle bundle) {
        Intent intent = new Intent();
        // From here the bundle is non-null, so each branch can add its key and the add-member
        // dialog always receives a bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!HealthMgmtApplication.isLoggedIn()) {
            bundle.putString("login_success_return_action", targetClazz.getSimpleName());
            intent.setClass(getActivity(), LoginGroupActivity.class);
            intent.putExtras(bundle);
        } else if (HealthMgmtApplication.getUserInfo() != null && HealthMgmtApplication.getUserInfo().getIsTPLoginBindUsername() == false) {
            bundle.putString("BIND_SUCCESS_RETURN_ACTION", targetClazz.getSimpleName());
            intent.setClass(getActivity(), WXBindPhoneActivity.class);
            intent.putExtras(bundle);
        } else if (HealthMgmtApplication.getUserInfo() != null && !HealthMgmtApplication.getUserInfo().getIsUserInfoPerfect()) {
            bundle.putString("COMPLETE_SUCCESS_RETURN_ACTION", targetClazz.getSimpleName());
            intent.setClass(getActivity(), RegisterLastActivity.class);
            intent.putExtras(bundle);
        } else if (!HealthMgmtApplication.isHasMember()) {
            if (getHostActivity() != null) {
                getHostActivity().showAddMemberDialog(bundle, targetClazz);
            }
            // 没有可启动的目标页面
            return;
        } else {
            intent.setClass(getActivity(), targetClazz);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Runs the same login and binding checks as startActivityWithBindCheck but skips the profile
     * and member checks. A logged-in user who is bound, or whose user info is null, reaches the
     * target.
     */
    protected void startActivityWithBindPhone(Class<?> targetClazz, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!HealthMgmtApplication.isLoggedIn()) {
            bundle.putString("login_success_return_action", targetClazz.getSimpleName());
            intent.setClass(getActivity(), LoginGroupActivity.class);
            intent.putExtras(bundle);
        } else if (HealthMgmtApplication.getUserInfo() != null && HealthMgmtApplication.getUserInfo().getIsTPLoginBindUsername() == false) {
            bundle.putString("BIND_SUCCESS_RETURN_ACTION", targetClazz.getSimpleName());
            intent.setClass(getActivity(), WXBindPhoneActivity.class);
            intent.putExtras(bundle);
        } else {
            intent.setClass(getActivity(), targetClazz);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Only login is checked. The bundle is created in both branches, so putExtras always receives
     * a non-null bundle.
     */
    protected void startActivityWithLoginRedirect(Class<?> targetClazz, Bundle bundle) {
        Intent intent = new Intent();
        if (HealthMgmtApplication.isLoggedIn()) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            intent.setClass(getActivity(), targetClazz);
        } else {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("login_success_return_action", targetClazz.getSimpleName());
            intent.setClass(getActivity(), LoginGroupActivity.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Relies on toastHelper from onViewCreated, so the view must already have been created.
     */
    @Override
    public void showToast(String text) {
        toastHelper.showShortToast(text);
    }

    @Override
    public void showMessage(String text) {
        toastHelper.showLongToast(text);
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
     * Unlike the dialog base, loading and warnings are drawn by the host activity; showLoading
     * passes null as the text.
     */
    @Override
    public void showLoading() {
        showWarning(null);
    }

    @Override
    public void showWarning(String warningString) {
        if (getHostActivity() != null) {
            getHostActivity().showWarning(warningString);
        }
    }

    @Override
    public void hideLoading() {
        if (getHostActivity() != null) {
            getHostActivity().hideLoading();
        }
    }

    /**
     * Left empty; showing steps is up to subclasses.
     */
    @Override
    public void showStep(int index) {
    }

}
