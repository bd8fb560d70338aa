/*
 * Looks up the RecyclerView with id recy_health_plan_list after the base toolbar bindings and
 * stores it in HealthPlanActivity's mRecyView; unbind clears that field after the base unbind.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class HealthPlanActivity$$ViewBinder<T extends HealthPlanActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Any error for a missing view names the field mRecyView rather than the id.
    view = finder.findRequiredView(source, R.id.recy_health_plan_list, "field 'mRecyView'");
    target.mRecyView = finder.castView(view, R.id.recy_health_plan_list, "field 'mRecyView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mRecyView = null;
  }
}
