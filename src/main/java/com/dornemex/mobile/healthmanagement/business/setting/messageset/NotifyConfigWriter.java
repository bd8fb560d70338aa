/*
 * Declares one setter per notification switch, each taking whether that option is on; the settings
 * activity calls them and NotifyConfigStore implements them.
 */
package com.dornemex.mobile.healthmanagement.business.setting.messageset;

public interface NotifyConfigWriter {
    void setNotifyTip(boolean isOpen);
    void setNotifyVoice(boolean isOpen);
    void setNotifyShock(boolean isOpen);
    void setNightNoDisturb(boolean isOpen);
    void setRegisterNotify(boolean isOpen);
    void setPayNotify(boolean isOpen);
    void setConsultNotify(boolean isOpen);
    void setCircleNotify(boolean isOpen);
}
