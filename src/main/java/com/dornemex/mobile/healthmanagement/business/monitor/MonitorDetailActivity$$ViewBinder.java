/*
 * Wires a MonitorDetailActivity to its layout through ButterKnife. bind first lets the superclass
 * bind its views, then looks up each required view by id, casts it into the matching activity
 * field, and attaches debounced click listeners that call the activity's handlers. unbind calls
 * the superclass, then sets every field it bound back to null; the click listeners stay on their
 * views. Each description string names the field or method that the lookup serves, so a missing or
 * mistyped view produces an error that says which binding failed.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;

public class MonitorDetailActivity$$ViewBinder<T extends MonitorDetailActivity> extends BaseBackToolBarActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The base toolbar activity's own views are bound before this class assigns any field.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails rather than returning null, so every field set here is non-null
        // after bind.
        view = (View) finder.findRequiredView(source, R.id.doughnutView, "field 'doughnutView'");
        target.doughnutView = (com.dornemex.mobile.healthmanagement.business.monitor.view.DoughnutView) finder.castView(view, R.id.doughnutView, "field 'doughnutView'");
        view = (View) finder.findRequiredView(source, R.id.txt_monitor_detail_state, "field 'monitorDetailStateTV'");
        target.monitorDetailStateTV = (android.widget.TextView) finder.castView(view, R.id.txt_monitor_detail_state, "field 'monitorDetailStateTV'");
        view = (View) finder.findRequiredView(source, R.id.recy_monitor_detail, "field 'recyclerView'");
        target.recyclerView = (com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView) finder.castView(view, R.id.recy_monitor_detail, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_padding, "field 'toolbar_padding'");
        target.toolbar_padding = (android.widget.TextView) finder.castView(view, R.id.toolbar_padding, "field 'toolbar_padding'");
        view = (View) finder.findRequiredView(source, R.id.rl_empty_task, "field 'emptyRl'");
        target.emptyRl = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_empty_task, "field 'emptyRl'");
        view = (View) finder.findRequiredView(source, R.id.rl_monitor_mask_toDetail, "field 'rl_monitor_mask_toDetail'");
        target.rl_monitor_mask_toDetail = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_monitor_mask_toDetail, "field 'rl_monitor_mask_toDetail'");
        // This view is both a field and a click target, so one lookup feeds the cast and the
        // listener.
        view = (View) finder.findRequiredView(source, R.id.rl_mask_score, "field 'rl_mask_score' and method 'toNull'");
        target.rl_mask_score = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_mask_score, "field 'rl_mask_score'");
        // Debounced, so rapid repeat taps on the score mask do not reach toNull more than once.
        view.setOnClickListener(new ToNullClickListener(this, target));
        // The remaining three views are looked up only to attach click listeners; no field keeps
        // them.
        view = (View) finder.findRequiredView(source, R.id.temp_rl_mask_monitor_top, "method 'toMonitorTop'");
        view.setOnClickListener(new ToMonitorTopClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.rl_mask_bottom, "method 'toMonitorBottpm'");
        view.setOnClickListener(new ToMonitorBottomClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.img_mask_toIndex, "method 'toIndex'");
        view.setOnClickListener(new ToIndexClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields is what the delayed runnables' null checks detect when they run after
        // unbind.
        target.doughnutView = null;
        target.monitorDetailStateTV = null;
        target.recyclerView = null;
        target.toolbar_padding = null;
        target.emptyRl = null;
        target.rl_monitor_mask_toDetail = null;
        target.rl_mask_score = null;
    }
}
