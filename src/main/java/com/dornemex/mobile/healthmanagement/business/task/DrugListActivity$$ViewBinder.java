/*
 * Binds the two views DrugListActivity needs after the base toolbar bindings. Each view is looked
 * up by id in the source, cast, and stored in the activity's field; unbind clears those fields
 * again.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class DrugListActivity$$ViewBinder<T extends DrugListActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time, quoting the field name, if the layout lacks this id, so
    // a missing view shows up here rather than as a later null.
    view = finder.findRequiredView(source, R.id.recy_drug_list, "field 'recy_drug_list'");
    target.recy_drug_list = finder.castView(view, R.id.recy_drug_list, "field 'recy_drug_list'");
    view = finder.findRequiredView(source, R.id.drug_list_handle_tv, "field 'drug_list_handle_tv'");
    target.drug_list_handle_tv = finder.castView(view, R.id.drug_list_handle_tv, "field 'drug_list_handle_tv'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Both fields are cleared only after the base class has released its own bindings.
    target.recy_drug_list = null;
    target.drug_list_handle_tv = null;
  }
}
