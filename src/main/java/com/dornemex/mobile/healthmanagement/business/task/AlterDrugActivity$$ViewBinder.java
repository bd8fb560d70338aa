/*
 * Binds the edit-drug screen after the toolbar base binder has run. Six text fields are looked up
 * by id, cast and stored on the activity. Four row containers are given only debouncing click
 * listeners, which lead to the changeDosage, changeFreq, changeDays and changeUsage handlers.
 * unbind first clears the base fields, then the six fields bound here.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class AlterDrugActivity$$ViewBinder<T extends AlterDrugActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The base binder handles the toolbar views shared by BaseBackToolBarActivity screens.
    super.bind(finder, target, source);

    View view;
    // Each description string is the text used in the error raised when its id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.txt_alterdrug_name, "field 'txt_alterdrug_name'");
    target.txt_alterdrug_name = finder.castView(view, R.id.txt_alterdrug_name, "field 'txt_alterdrug_name'");
    view = finder.findRequiredView(source, R.id.txt_alterdrug_dosage, "field 'txt_alterdrug_dosage'");
    target.txt_alterdrug_dosage = finder.castView(view, R.id.txt_alterdrug_dosage, "field 'txt_alterdrug_dosage'");
    view = finder.findRequiredView(source, R.id.txt_alterdrug_freq, "field 'txt_alterdrug_freq'");
    target.txt_alterdrug_freq = finder.castView(view, R.id.txt_alterdrug_freq, "field 'txt_alterdrug_freq'");
    view = finder.findRequiredView(source, R.id.txt_alterdrug_days, "field 'txt_alterdrug_days'");
    target.txt_alterdrug_days = finder.castView(view, R.id.txt_alterdrug_days, "field 'txt_alterdrug_days'");
    view = finder.findRequiredView(source, R.id.txt_alterdrug_usage, "field 'txt_alterdrug_usage'");
    target.txt_alterdrug_usage = finder.castView(view, R.id.txt_alterdrug_usage, "field 'txt_alterdrug_usage'");
    // edt_drug_test is the editable remark field whose cursor onResume moves to the end.
    view = finder.findRequiredView(source, R.id.edt_drug_test, "field 'edt_drug_test'");
    target.edt_drug_test = finder.castView(view, R.id.edt_drug_test, "field 'edt_drug_test'");
    // The row containers are not stored in fields, so unbind has nothing to clear for them and
    // their listeners stay set.
    view = finder.findRequiredView(source, R.id.rl_drug_dosage, "method 'changeDosage'");
    view.setOnClickListener(new DosageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_drug_freq, "method 'changeFreq'");
    view.setOnClickListener(new FrequencyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_drug_days, "method 'changeDays'");
    view.setOnClickListener(new DaysClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_drug_usage, "method 'changeUsage'");
    view.setOnClickListener(new UsageClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.txt_alterdrug_name = null;
    target.txt_alterdrug_dosage = null;
    target.txt_alterdrug_freq = null;
    target.txt_alterdrug_days = null;
    target.txt_alterdrug_usage = null;
    target.edt_drug_test = null;
  }
}
