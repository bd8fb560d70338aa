/*
 * Connects FindFragment to its layout by resource id and wires its click handlers. bind looks up
 * each required view in source, casts it and stores it in the matching target field. Where the
 * fragment has an @OnClick method, bind also attaches a DebouncingOnClickListener that forwards
 * the click to that method. unbind nulls the seven stored view fields.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dornemex.mobile.healthmanagement.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error when the id is absent from source, and the quoted text
   * names the field or method in that error, so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_common_fragment_toolbar_title, "field 'mToolbarTitleTxt'");
    target.mToolbarTitleTxt = finder.castView(view, R.id.txt_common_fragment_toolbar_title, "field 'mToolbarTitleTxt'");
    // This view is both a field and a click target, so one lookup serves both: it is stored on
    // target and then gets the listener.
    view = finder.findRequiredView(source, R.id.ll_manager_pregnent, "field 'pregnentManager' and method 'pregnentManager'");
    target.pregnentManager = finder.castView(view, R.id.ll_manager_pregnent, "field 'pregnentManager'");
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // dispatched, so a double tap opens the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.pregnentManager();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_find_pregnacy_badge, "field 'badgeTxt'");
    target.badgeTxt = finder.castView(view, R.id.txt_find_pregnacy_badge, "field 'badgeTxt'");
    view = finder.findRequiredView(source, R.id.temp_img_find_health, "field 'temp_img_find_health'");
    target.temp_img_find_health = finder.castView(view, R.id.temp_img_find_health, "field 'temp_img_find_health'");
    view = finder.findRequiredView(source, R.id.temp_img_find_pregnent, "field 'temp_img_find_pregnent'");
    target.temp_img_find_pregnent = finder.castView(view, R.id.temp_img_find_pregnent, "field 'temp_img_find_pregnent'");
    view = finder.findRequiredView(source, R.id.temp_img_find_report, "field 'temp_img_find_report'");
    target.temp_img_find_report = finder.castView(view, R.id.temp_img_find_report, "field 'temp_img_find_report'");
    view = finder.findRequiredView(source, R.id.temp_img_find_medecine, "field 'temp_img_find_medecine'");
    target.temp_img_find_medecine = finder.castView(view, R.id.temp_img_find_medecine, "field 'temp_img_find_medecine'");
    // This view and the three below are bound only for their click methods, so they are not stored
    // on target and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.appointment_service, "method 'regiserService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.regiserService();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_report_reading, "method 'reportReading'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reportReading();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_medicines_consult, "method 'medicinesConsult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.medicinesConsult();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pic_health, "method 'toPicHealth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toPicHealth();
      }
    });
  }

  /**
   * Only the fields that bind assigned are cleared here; the fragment must not touch them after
   * this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitleTxt = null;
    target.pregnentManager = null;
    target.badgeTxt = null;
    target.temp_img_find_health = null;
    target.temp_img_find_pregnent = null;
    target.temp_img_find_report = null;
    target.temp_img_find_medecine = null;
  }
}
