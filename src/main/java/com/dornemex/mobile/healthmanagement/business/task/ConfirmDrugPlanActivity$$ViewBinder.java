/*
 * Binds the confirm-drug-plan screen. After the toolbar base binder runs, it also stores the
 * toolbar back button on the activity, and unbind clears that field after the base fields.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class ConfirmDrugPlanActivity$$ViewBinder<T extends ConfirmDrugPlanActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string appears in the error raised if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.ibtn_common_toolbar_back, "field 'ibtn_common_toolbar_back'");
    target.ibtn_common_toolbar_back = finder.castView(view, R.id.ibtn_common_toolbar_back, "field 'ibtn_common_toolbar_back'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.ibtn_common_toolbar_back = null;
  }
}
