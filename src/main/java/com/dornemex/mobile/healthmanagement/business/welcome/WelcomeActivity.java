/*
 * Runs a two-slide intro built on the AppIntro library. init adds the slides and sets colors, the
 * next button image and the skip and done labels. Each slide is a WelcomeIntroFragment showing one
 * layout. Skip and Done both lead to navigateToMain, while next presses and slide changes do
 * nothing.
 */
package com.dornemex.mobile.healthmanagement.business.welcome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends com.github.paolorotolo.appintro.AppIntro {

    @Override
    public void init(Bundle savedInstanceState) {
        // 添加引导页
        addSlide(WelcomeIntroFragment.newInstance(R.layout.fragment_welcome_intro_new));
        addSlide(WelcomeIntroFragment.newInstance(R.layout.fragment_welcome_intro_04));
        // 颜色、图标与文字设置
        setIndicatorColor(Color.parseColor("#5bc5fe"), Color.parseColor("#dbdfe3"));
        setColorSkipButton(getResources().getColor(R.color.cl_a8afb9));
        setColorDoneText(getResources().getColor(R.color.cl_5bc5fe));
        setSeparatorColor(getResources().getColor(R.color.cl_dbdfe3));
        setImageNextButton(getResources().getDrawable(R.mipmap.ic_navigate_next_blue));
        setSkipText("跳过");
        setDoneText("一键开启");
    }

    private void navigateToMain() {
        Bundle bundle = getIntent().getExtras();
        // With no extras the screen counts as opened from the splash. With extras, a missing
        // BUNDLE_KEY_IS_FROM_SPLASH reads as false, so MainActivity starts only when the flag is
        // true or there are no extras. finish() runs either way.
        boolean isFromSplash = bundle == null ? true : bundle.getBoolean("BUNDLE_KEY_IS_FROM_SPLASH");
        if (isFromSplash) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onSkipPressed() {
        navigateToMain();
    }

    @Override
    public void onNextPressed() {

    }

    @Override
    public void onDonePressed() {
        navigateToMain();
    }

    @Override
    public void onSlideChanged() {

    }
}
