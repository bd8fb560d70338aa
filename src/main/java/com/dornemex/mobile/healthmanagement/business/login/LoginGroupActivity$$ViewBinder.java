/*
 * Looks up LoginGroupActivity's radio group and pager by id, casts them into its fields, and
 * attaches a debounced click listener that calls wechatLogin on the WeChat image.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dornemex.mobile.healthmanagement.R;

// Generated code from Butter Knife. Do not modify!
public class LoginGroupActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field name in its message.
        view = finder.findRequiredView(source, R.id.menu_group, "field 'group'");
        target.group = (RadioGroup) finder.castView(view, R.id.menu_group, "field 'group'");
        view = finder.findRequiredView(source, R.id.view_pager_login, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager_login, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.img_login_wechat, "method 'wechatLogin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.wechatLogin();
            }
        });
    }

    /**
     * Only the two fields are cleared, and the WeChat click listener stays on its view.
     */
    @Override public void unbind(T target) {
        target.group = null;
        target.viewPager = null;
    }
}
