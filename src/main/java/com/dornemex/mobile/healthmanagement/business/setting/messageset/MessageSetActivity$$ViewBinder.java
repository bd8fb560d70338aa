/*
 * Binds the settings activity's eleven annotated view fields to views in its layout, and clears
 * them again. bind lets the parent binder attach its own fields first. Then, for each field, it
 * looks the view up by id with findRequiredView and casts it to the field's declared type with
 * castView. The quoted string only names the field for ButterKnife's error when a required view is
 * absent. unbind runs the parent's unbind and then sets every field back to null, so the activity
 * keeps no view references afterwards.
 */
package com.dornemex.mobile.healthmanagement.business.setting.messageset;

import android.view.View;

import com.dornemex.mobile.healthmanagement.R;

/**
 * The type bound T is the activity class, so the binder writes straight into its package-private
 * fields. Extending the toolbar activity's binder keeps the parent's bindings in the same pass.
 */
public class MessageSetActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.setting.messageset.MessageSetActivity> extends com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Parent fields are bound before this class's own fields, so both levels are filled by a
        // single bind call.
        super.bind(finder, target, source);

        // One local is reused for every lookup; each view is held only long enough to be cast and
        // stored in its field.
        View view;
        view = finder.findRequiredView(source, R.id.switch_notify_tip, "field 'mSwitchNotifyTip'");
        target.mSwitchNotifyTip = finder.castView(view, R.id.switch_notify_tip, "field 'mSwitchNotifyTip'");
        view = finder.findRequiredView(source, R.id.switch_notify_voice, "field 'mSwitchNotifyVoice'");
        target.mSwitchNotifyVoice = finder.castView(view, R.id.switch_notify_voice, "field 'mSwitchNotifyVoice'");
        view = finder.findRequiredView(source, R.id.switch_notify_shock, "field 'mSwitchNotifyShock'");
        target.mSwitchNotifyShock = finder.castView(view, R.id.switch_notify_shock, "field 'mSwitchNotifyShock'");
        view = finder.findRequiredView(source, R.id.switch_night_no_disturb, "field 'mSwitchNightNoDisturb'");
        target.mSwitchNightNoDisturb = finder.castView(view, R.id.switch_night_no_disturb, "field 'mSwitchNightNoDisturb'");
        view = finder.findRequiredView(source, R.id.switch_register_nofity, "field 'mSwitchRegisterNofity'");
        target.mSwitchRegisterNofity = finder.castView(view, R.id.switch_register_nofity, "field 'mSwitchRegisterNofity'");
        view = finder.findRequiredView(source, R.id.switch_pay_nofity, "field 'mSwitchPayNofity'");
        target.mSwitchPayNofity = finder.castView(view, R.id.switch_pay_nofity, "field 'mSwitchPayNofity'");
        view = finder.findRequiredView(source, R.id.switch_consult_nofity, "field 'mSwitchConsultNofity'");
        target.mSwitchConsultNofity = finder.castView(view, R.id.switch_consult_nofity, "field 'mSwitchConsultNofity'");
        view = finder.findRequiredView(source, R.id.switch_circle_nofity, "field 'mSwitchCircleNofity'");
        target.mSwitchCircleNofity = finder.castView(view, R.id.switch_circle_nofity, "field 'mSwitchCircleNofity'");
        view = finder.findRequiredView(source, R.id.ll_voice_and_no_disturb, "field 'mVoiceAndNoDisturb'");
        target.mVoiceAndNoDisturb = finder.castView(view, R.id.ll_voice_and_no_disturb, "field 'mVoiceAndNoDisturb'");
        view = finder.findRequiredView(source, R.id.tv_no_disturb_tip, "field 'noDisturbTip'");
        target.noDisturbTip = finder.castView(view, R.id.tv_no_disturb_tip, "field 'noDisturbTip'");
        view = finder.findRequiredView(source, R.id.ll_notify_detail, "field 'mNotifyDetail'");
        target.mNotifyDetail = finder.castView(view, R.id.ll_notify_detail, "field 'mNotifyDetail'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // These fields are cleared after super.unbind has cleared the parent's, and any view
        // access through them after this point meets null.
        target.mSwitchNotifyTip = null;
        target.mSwitchNotifyVoice = null;
        target.mSwitchNotifyShock = null;
        target.mSwitchNightNoDisturb = null;
        target.mSwitchRegisterNofity = null;
        target.mSwitchPayNofity = null;
        target.mSwitchConsultNofity = null;
        target.mSwitchCircleNofity = null;
        target.mVoiceAndNoDisturb = null;
        target.noDisturbTip = null;
        target.mNotifyDetail = null;
    }
}
