/*
 * Connects an IndexFragment2 to its inflated layout. bind looks up each view by resource id in the
 * source, casts it into the matching fragment field, and attaches click listeners that call the
 * fragment's four navigation methods. unbind sets the eleven view fields back to null but leaves
 * the click listeners on the views. The fragment's view fields stay null until bind has run.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import com.dornemex.mobile.healthmanagement.R;

public class IndexFragment2$$ViewBinder<T extends IndexFragment2> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every field is filled in two steps. findRequiredView resolves the id against source, and the
   * quoted text names the field or method in the error it reports when the view is missing.
   * castView then converts the view to the field's declared type, for example the TextView held in
   * toolbarTitleTxt.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_index_fragment_toolbar_title, "field 'toolbarTitleTxt'");
    target.toolbarTitleTxt = finder.castView(view, R.id.txt_index_fragment_toolbar_title, "field 'toolbarTitleTxt'");
    view = finder.findRequiredView(source, R.id.txt_index_solution_info, "field 'solutionInfo'");
    target.solutionInfo = finder.castView(view, R.id.txt_index_solution_info, "field 'solutionInfo'");
    view = finder.findRequiredView(source, R.id.txt_main_index_badge, "field 'unDonePlanTaskCountTV'");
    target.unDonePlanTaskCountTV = finder.castView(view, R.id.txt_main_index_badge, "field 'unDonePlanTaskCountTV'");
    view = finder.findRequiredView(source, R.id.toolbar_index_fragment, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_index_fragment, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recy_main_index_hospitals, "field 'mainListRecy'");
    target.mainListRecy = finder.castView(view, R.id.recy_main_index_hospitals, "field 'mainListRecy'");
    // R.id.ntsv fills scrollView, which the fragment declares as a NestedScrollView, so the layout
    // must use that type for this id.
    view = finder.findRequiredView(source, R.id.ntsv, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.ntsv, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.img_index_my, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img_index_my, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.id_swipe_ly, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.rl_index_empty_task, "field 'emptyRl'");
    target.emptyRl = finder.castView(view, R.id.rl_index_empty_task, "field 'emptyRl'");
    view = finder.findRequiredView(source, R.id.ll_index_login_show, "field 'll_index_login_show'");
    target.ll_index_login_show = finder.castView(view, R.id.ll_index_login_show, "field 'll_index_login_show'");
    view = finder.findRequiredView(source, R.id.ll_index_unlogin_show, "field 'll_index_unlogin_show'");
    target.ll_index_unlogin_show = finder.castView(view, R.id.ll_index_unlogin_show, "field 'll_index_unlogin_show'");
    // From here on the views are not stored in fields; each one only gets a listener.
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
    // starts one screen rather than two.
    view = finder.findRequiredView(source, R.id.hospitalize, "method 'hospitalize'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // p0 is the clicked view; it is not used, because each listener always calls one fixed
        // method on target.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hospitalize();
        }
      });
    view = finder.findRequiredView(source, R.id.appointment_service, "method 'regiserService'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.regiserService();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_index_solution, "method 'toHealthPlan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toHealthPlan();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_health_monitor, "method 'toHealthMonitor'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toHealthMonitor();
        }
      });
  }

  /**
   * Only fields are cleared here. The four anonymous listeners still hold target until their views
   * are discarded.
   */
  @Override public void unbind(T target) {
    target.toolbarTitleTxt = null;
    target.solutionInfo = null;
    target.unDonePlanTaskCountTV = null;
    target.toolbar = null;
    target.mainListRecy = null;
    target.scrollView = null;
    target.imageView = null;
    target.mSwipeLayout = null;
    target.emptyRl = null;
    target.ll_index_login_show = null;
    target.ll_index_unlogin_show = null;
  }
}
