/*
 * Binds BindCardActivity's view fields to layout ids and clears them again. bind first lets the
 * base toolbar binder run. It then looks up the required view for each field by id, casts it to
 * the field's type, and attaches debounced click handlers that call uploadImage and reSubmit on
 * the target. unbind reverses this by nulling every field after the base unbind.
 */
package com.dornemex.mobile.healthmanagement.business.account.bind;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

/**
 * The type parameter lets one binder serve BindCardActivity and its subclasses.
 */
public class BindCardActivity$$ViewBinder<T extends BindCardActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the source and names the quoted field in
    // its message, so a layout change that drops one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.txt_toolbar_click, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.txt_toolbar_click, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.llyt_bind_card_no_submit, "field 'noSubmitLlyt'");
    target.noSubmitLlyt = finder.castView(view, R.id.llyt_bind_card_no_submit, "field 'noSubmitLlyt'");
    view = finder.findRequiredView(source, R.id.edt_bind_real_name, "field 'mRealNameEdt'");
    target.mRealNameEdt = finder.castView(view, R.id.edt_bind_real_name, "field 'mRealNameEdt'");
    view = finder.findRequiredView(source, R.id.edt_bind_id_card, "field 'mIdCardEdt'");
    target.mIdCardEdt = finder.castView(view, R.id.edt_bind_id_card, "field 'mIdCardEdt'");
    view = finder.findRequiredView(source, R.id.certification_operate_rl, "field 'certificationOperateRl'");
    target.certificationOperateRl = finder.castView(view, R.id.certification_operate_rl, "field 'certificationOperateRl'");
    // The description names both the field and the click method because this view also gets a
    // handler.
    view = finder.findRequiredView(source, R.id.img_real_name_photo, "field 'photoUploadIV' and method 'uploadImage'");
    target.photoUploadIV = finder.castView(view, R.id.img_real_name_photo, "field 'photoUploadIV'");
    // The listener is set on the local view before that variable is reassigned for the next
    // lookup; DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.uploadImage();
          }
        });
    view = finder.findRequiredView(source, R.id.certification_tmpl_iv, "field 'certificationTmplIV'");
    target.certificationTmplIV = finder.castView(view, R.id.certification_tmpl_iv, "field 'certificationTmplIV'");
    view = finder.findRequiredView(source, R.id.btn_bind_submit, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.btn_bind_submit, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.rllt_bind_card_submit, "field 'submitRlyt'");
    target.submitRlyt = finder.castView(view, R.id.rllt_bind_card_submit, "field 'submitRlyt'");
    view = finder.findRequiredView(source, R.id.txt_bind_card_tip, "field 'tipStatusTxt'");
    target.tipStatusTxt = finder.castView(view, R.id.txt_bind_card_tip, "field 'tipStatusTxt'");
    view = finder.findRequiredView(source, R.id.txt_bind_card_name, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.txt_bind_card_name, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.txt_bind_card_id_card, "field 'idCardTxt'");
    target.idCardTxt = finder.castView(view, R.id.txt_bind_card_id_card, "field 'idCardTxt'");
    // The resubmit button gets the same treatment, routing clicks to reSubmit.
    view = finder.findRequiredView(source, R.id.btn_bind_resubmit, "field 'reSubmitBtn' and method 'reSubmit'");
    target.reSubmitBtn = finder.castView(view, R.id.btn_bind_resubmit, "field 'reSubmitBtn'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.reSubmit();
          }
        });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.submitTv = null;
    target.noSubmitLlyt = null;
    target.mRealNameEdt = null;
    target.mIdCardEdt = null;
    target.certificationOperateRl = null;
    target.photoUploadIV = null;
    target.certificationTmplIV = null;
    target.mSubmitBtn = null;
    target.submitRlyt = null;
    target.tipStatusTxt = null;
    target.nameTxt = null;
    target.idCardTxt = null;
    target.reSubmitBtn = null;
  }
}
