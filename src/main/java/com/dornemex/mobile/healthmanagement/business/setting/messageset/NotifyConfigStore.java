/*
 * Stores each notification switch by reading the SwitchConfig saved under "notify_config_key",
 * changing one flag and passing the object on. Every setter rebuilds the object from storage, so
 * the setters share no in-memory state and keep only the Context. Seven setters hand the changed
 * object to HealthMgmtApplication.setNotifyConfig; setPayNotify instead saves it under the same
 * key with SettingUtils.saveObject.
 */
package com.dornemex.mobile.healthmanagement.business.setting.messageset;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.config.SwitchConfig;
import com.dornemex.mobile.healthmanagement.utils.SettingUtils;

public class NotifyConfigStore implements NotifyConfigWriter {
    /**
     * Used only as the argument to the SettingUtils preference calls.
     */
    private Context context;

    public NotifyConfigStore(Context context) {
        this.context = context;
    }

    @Override
    public void setNotifyTip(boolean isOpen) {
        // Each call reads the stored object again before changing one field, so values set by
        // earlier calls are kept. When nothing is stored yet, the read falls back to "{}", which gives
        // a SwitchConfig with its default values.
        SwitchConfig config  = SettingUtils.getObjectPreference(context, "notify_config_key", SwitchConfig.class, "{}");
        config.setSwitchOne(isOpen);
        // The object passed on is the freshly read one with one field changed, so the other seven
        // flags carry whatever storage held.
        HealthMgmtApplication.setNotifyConfig(config);
    }

    @Override
    public void setNotifyVoice(boolean isOpen) {
        // Same read, change and pass pattern as setNotifyTip; only the flag differs, running from
        // switchTwo here to switchEight in setCircleNotify.
        SwitchConfig config  = SettingUtils.getObjectPreference(context, "notify_config_key", SwitchConfig.class, "{}");
        config.setSwitchTwo(isOpen);
        HealthMgmtApplication.setNotifyConfig(config);
    }

    @Override
    public void setNotifyShock(boolean isOpen) {
        SwitchConfig config = SettingUtils.getObjectPreference(context, "notify_config_key", SwitchConfig.class, "{}");
        config.setSwitchThree(isOpen);
        HealthMgmtApplication.setNotifyConfig(config);
    }

    @Override
    public void setNightNoDisturb(boolean isOpen) {
        SwitchConfig config = SettingUtils.getObjectPreference(context, "notify_config_key", SwitchConfig.class, "{}");
        config.setSwitchFour(isOpen);
        HealthMgmtApplication.setNotifyConfig(config);
    }

    @Override
    public void setRegisterNotify(boolean isOpen) {
        SwitchConfig config  = SettingUtils.getObjectPreference(context, "notify_config_key", SwitchConfig.class, "{}");
        config.setSwitchFive(isOpen);
        HealthMgmtApplication.setNotifyConfig(config);
    }

    @Override
    public void setPayNotify(boolean isOpen) {
        SwitchConfig config  = SettingUtils.getObjectPreference(context, "notify_config_key", SwitchConfig.class, "{}");
        config.setSwitchSix(isOpen);
        // Unlike the other setters, the changed config is written back directly under the key it
        // was read from rather than passed to the application.
        SettingUtils.saveObject(context,"notify_config_key",config);
    }

    @Override
    public void setConsultNotify(boolean isOpen) {
        SwitchConfig config  = SettingUtils.getObjectPreference(context, "notify_config_key", SwitchConfig.class, "{}");
        config.setSwitchSeven(isOpen);
        HealthMgmtApplication.setNotifyConfig(config);
    }

    @Override
    public void setCircleNotify(boolean isOpen) {
        SwitchConfig config  = SettingUtils.getObjectPreference(context, "notify_config_key", SwitchConfig.class, "{}");
        config.setSwitchEight(isOpen);
        HealthMgmtApplication.setNotifyConfig(config);
    }

}
