/*
 * Binds the health monitor screen's views into the activity's fields by resource id, after the
 * base toolbar binder has bound its own. Each findRequiredView call fails with the given field
 * description when the layout lacks that id, and castView converts the view to the field's type.
 * unbind runs the base unbind and then clears the three fields, so the activity no longer holds
 * those views.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity$$ViewBinder;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

public class HealthMonitorActivity$$ViewBinder<T extends com.dornemex.mobile.healthmanagement.business.monitor.HealthMonitorActivity>
        extends BaseBackToolBarActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.recy_health_monitor, "field 'recyclerView'"), R.id.recy_health_monitor, "field 'recyclerView'");
        target.recyclerView = (XRecyclerView) view;

        view = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_monitor, "field 'emptyView'"), R.id.ll_empty_monitor, "field 'emptyView'");
        target.emptyView = (LinearLayout) view;

        view = finder.castView((View) finder.findRequiredView(source, R.id.btn_empty_monitor, "field 'btn_empty_monitor'"), R.id.btn_empty_monitor, "field 'btn_empty_monitor'");
        target.btn_empty_monitor = (Button) view;


    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.recyclerView = null;
        target.emptyView = null;
        target.btn_empty_monitor =null;
    }
}
