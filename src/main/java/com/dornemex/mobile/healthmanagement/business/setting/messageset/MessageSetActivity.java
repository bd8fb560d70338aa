/*
 * Shows eight notification switches and keeps each one in step with a stored setting. initViews
 * first registers the activity as the checked-change listener of every switch. It then reads the
 * cached SwitchConfig from the application and pushes its eight flags through the matching update
 * methods. The same update methods handle user taps via onCheckedChanged, and each one both sets
 * the switch and writes the flag through configWriter. The main notification switch also shows or
 * hides the dependent sections.
 */
package com.dornemex.mobile.healthmanagement.business.setting.messageset;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.config.SwitchConfig;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

/**
 * 消息设置
 */
public class MessageSetActivity extends BaseBackToolBarActivity implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.switch_notify_tip)
    SwitchCompat mSwitchNotifyTip;
    @Bind(R.id.switch_notify_voice)
    SwitchCompat mSwitchNotifyVoice;
    @Bind(R.id.switch_notify_shock)
    SwitchCompat mSwitchNotifyShock;
    @Bind(R.id.switch_night_no_disturb)
    SwitchCompat mSwitchNightNoDisturb;
    @Bind(R.id.switch_register_nofity)
    SwitchCompat mSwitchRegisterNofity;
    @Bind(R.id.switch_pay_nofity)
    SwitchCompat mSwitchPayNofity;
    @Bind(R.id.switch_consult_nofity)
    SwitchCompat mSwitchConsultNofity;
    @Bind(R.id.switch_circle_nofity)
    SwitchCompat mSwitchCircleNofity;
    @Bind(R.id.ll_voice_and_no_disturb)
    LinearLayout mVoiceAndNoDisturb;
    @Bind(R.id.tv_no_disturb_tip)
    TextView noDisturbTip;
    @Bind(R.id.ll_notify_detail)
    LinearLayout mNotifyDetail;

    /**
     * Writes go through the NotifyConfigWriter interface; the store is built with this activity as
     * its Context when the field initialises.
     */
    private NotifyConfigWriter configWriter = new NotifyConfigStore(MessageSetActivity.this);

    @Override
    protected String getToolbarTitle() {
        return "消息设置";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_setting;
    }

    @Override
    protected void initViews() {
        // Listeners are set before the cached values are applied, so setChecked during loading can
        // call onCheckedChanged, which runs the same update method again. CompoundButton only
        // notifies when the state actually changes, so the nesting stops after one extra pass and
        // the flag is written again with the same value.
        mSwitchNotifyTip.setOnCheckedChangeListener(this);
        mSwitchNotifyVoice.setOnCheckedChangeListener(this);
        mSwitchNightNoDisturb.setOnCheckedChangeListener(this);
        mSwitchRegisterNofity.setOnCheckedChangeListener(this);
        mSwitchPayNofity.setOnCheckedChangeListener(this);
        mSwitchPayNofity.setOnCheckedChangeListener(this);
        mSwitchConsultNofity.setOnCheckedChangeListener(this);
        mSwitchCircleNofity.setOnCheckedChangeListener(this);
        mSwitchNotifyShock.setOnCheckedChangeListener(this);
        mSwitchNotifyShock.setOnCheckedChangeListener(this);

        //读取用户缓存的信息
        SwitchConfig c = HealthMgmtApplication.getInstance().getNotifyConfig();
        // With no cached config, the switches keep their layout defaults and nothing is written.
        if (c != null) {
            // switchOne to switchEight feed the update methods in the same order they are
            // numbered, from the main switch down to the circle reminder.
            updateNotifyTip(c.getSwitchOne());
            updateNotifyVoice(c.getSwitchTwo());
            updateNotifyShock(c.getSwitchThree());
            updateNightNoDisturb(c.getSwitchFour());

            updateRegisterNotify(c.getSwitchFive());
            updatePayNotify(c.getSwitchSix());
            updateConsultNotify(c.getSwitchSeven());
            updateCircleNotify(c.getSwitchEight());

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showError(int errorType, String msg) {

    }

    @Override
    public void getItem(int position) {

    }

    @Override
    public void onCheckedChanged(CompoundButton switchCompat, boolean isChecked) {
        // Dispatches on the view id of the switch that changed; an id with no case falls to
        // default and is ignored. Each case logs the new state as the text "true" or "false".
        switch (switchCompat.getId()) {
            case R.id.switch_notify_tip://消息通知
                updateNotifyTip(isChecked);
                LogUtils.log("switch_notify_tip", "" + isChecked);
                break;
            case R.id.switch_notify_voice://声音
                updateNotifyVoice(isChecked);
                LogUtils.log("switch_notify_voice", "" + isChecked);
                break;
            case R.id.switch_notify_shock://震动
                updateNotifyShock(isChecked);
                LogUtils.log("switch_notify_shock", "" + isChecked);
                break;
            case R.id.switch_night_no_disturb://夜间免打扰
                updateNightNoDisturb(isChecked);
                LogUtils.log("switch_night_no_disturb", "" + isChecked);
                break;

            case R.id.switch_register_nofity://挂号预约
                updateRegisterNotify(isChecked);
                LogUtils.log("switch_register_nofity", "" + isChecked);
                break;
            case R.id.switch_pay_nofity://缴费提醒
                updatePayNotify(isChecked);
                LogUtils.log("switch_pay_nofity", "" + isChecked);
                break;
            case R.id.switch_consult_nofity://咨询提醒
                updateConsultNotify(isChecked);
                LogUtils.log("switch_consult_nofity", "" + isChecked);
                break;
            case R.id.switch_circle_nofity://健康圈提醒
                updateCircleNotify(isChecked);
                LogUtils.log("switch_circle_nofity", "" + isChecked);
                break;
            default:
                break;

        }
    }


    /**
     * Writes the flag before setting the switch, so when setChecked fires the listener, the nested
     * call writes the same value again; the final stored value equals isChecked either way.
     */
    private void updateNotifyTip(boolean isChecked) {//1
        configWriter.setNotifyTip(isChecked);
        mSwitchNotifyTip.setChecked(isChecked);
        // Turning the main switch off sets the voice and quiet-time block, its hint text and the
        // per-type detail block to GONE, which removes them from layout. The dependent switches
        // keep their checked states while hidden.
        if (isChecked) {
            mVoiceAndNoDisturb.setVisibility(View.VISIBLE);
            noDisturbTip.setVisibility(View.VISIBLE);
            mNotifyDetail.setVisibility(View.VISIBLE);
        } else {
            mVoiceAndNoDisturb.setVisibility(View.GONE);
            noDisturbTip.setVisibility(View.GONE);
            mNotifyDetail.setVisibility(View.GONE);
        }
    }

    private void updateNotifyVoice(boolean isChecked) {//2
        // Sets the switch first, so a state change triggers the listener's nested write before
        // this method writes the same value.
        mSwitchNotifyVoice.setChecked(isChecked);
        configWriter.setNotifyVoice(isChecked);
    }

    private void updateNotifyShock(boolean isChecked) {//3
        mSwitchNotifyShock.setChecked(isChecked);
        configWriter.setNotifyShock(isChecked);
    }

    private void updateNightNoDisturb(boolean isChecked) {//4
        mSwitchNightNoDisturb.setChecked(isChecked);
        configWriter.setNightNoDisturb(isChecked);
    }

    private void updateRegisterNotify(boolean isChecked) {//5
        mSwitchRegisterNofity.setChecked(isChecked);
        configWriter.setRegisterNotify(isChecked);
    }

    private void updatePayNotify(boolean isChecked) {//6
        mSwitchPayNofity.setChecked(isChecked);
        configWriter.setPayNotify(isChecked);
    }

    private void updateConsultNotify(boolean isChecked) {//7
        mSwitchConsultNofity.setChecked(isChecked);
        configWriter.setConsultNotify(isChecked);
    }

    private void updateCircleNotify(boolean isChecked) {//8
        mSwitchCircleNofity.setChecked(isChecked);
        configWriter.setCircleNotify(isChecked);
    }


}
