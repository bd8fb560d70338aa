/*
 * Builds a two-tab screen: a TabLayout over a ViewPager that pages between a doctor fragment and a
 * hospital fragment. initViews relies on the fields that FocusActivity$$ViewBinder fills in. The
 * same title list names the tabs and goes to FocusPagerAdapter, so title index 0 pairs with the
 * doctor fragment and index 1 with the hospital fragment. The back button ends the activity.
 */
package com.dornemex.mobile.healthmanagement.business.focus;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseActivity2;
import com.dornemex.mobile.healthmanagement.business.focus.adapter.FocusPagerAdapter;
import com.dornemex.mobile.healthmanagement.business.focus.fragments.FocusDoctorFragment;
import com.dornemex.mobile.healthmanagement.business.focus.fragments.FocusHospitalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing the followed doctors and the followed hospitals in two tabs backed by a ViewPager.
 */
public class FocusActivity extends BaseActivity2  {



    @Bind(R.id.tab_focus_item)
    protected ViewPager mViewPager;

    @Bind(R.id.tab_focus)
    protected TabLayout tabFocusLayout;

    @Bind(R.id.txt_toolbar_title)
    TextView mToolBarTitle;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_focus;
    }

    @Override
    protected void initViews() {
        // The title order must match the fragment order below.
        List<String> titleList = new ArrayList<>();
        titleList.add("我的医生");
        titleList.add("我的医院");
        // Set to the first tab's title; nothing shown here changes it when the page changes.
        mToolBarTitle.setText("我的医生");
        for (int i=0; i<titleList.size();i++){
        TabLayout.Tab tab = tabFocusLayout.newTab();
        tab.setText(titleList.get(i));
        tabFocusLayout.addTab(tab);
        }
        List<Fragment> fragmentList = new ArrayList<>();
        FocusDoctorFragment focusDoctorFragment = new FocusDoctorFragment();
        fragmentList.add(focusDoctorFragment);
        fragmentList.add(new FocusHospitalFragment());
        FocusPagerAdapter focusPagerAdapter = new FocusPagerAdapter(getSupportFragmentManager(),fragmentList,titleList);
        mViewPager.setAdapter(focusPagerAdapter);
        // setupWithViewPager links the tabs to the pager, so the adapter now drives the tabs and
        // tab clicks.
        tabFocusLayout.setupWithViewPager(mViewPager);
        // The doctor page is selected, at index 0.
        mViewPager.setCurrentItem(0);

    }

    /**
     * Also reached through FinishClickListener, which the view binder attaches to this button.
     */
    @OnClick(R.id.ib_back)
    protected void finishActivity(){
        finish();
    }
    /**
     * Left empty, so this screen loads nothing from savedInstanceState.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    /**
     * Empty, so errors passed here are not shown.
     */
    @Override
    public void showError(int what, String error) {

    }

    /**
     * Empty, so calls to getItem do nothing on this screen.
     */
    @Override
    public void getItem(int what) {

    }
}
