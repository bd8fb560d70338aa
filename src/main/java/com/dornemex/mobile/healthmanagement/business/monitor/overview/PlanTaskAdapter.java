/*
 * Binds one plan task row for the daily list. Each row shows the title, subtitle, a time label, a
 * status label, and a points value worked out from how many tasks fall on the task's date. The
 * status picks an icon and a colour set. An all-day task is then forced to the pending label and
 * the ring styling, whatever its stored status. The points lookup goes through the presenter's
 * repository on every bind.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.overview;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;
import com.dornemex.mobile.healthmanagement.tips.HealthTips;
import com.dornemex.mobile.healthmanagement.tips.PlanTaskConverter;

import java.util.List;

class  PlanTaskAdapter extends SimpleRecyclerAdapter<PlanTask> {

    final DailyTaskPresenter presenter;

    PlanTaskAdapter(DailyTaskPresenter _presenter, Context _context, int _layoutId, List<PlanTask> _data) {
        super(_context, _layoutId, _data);
        presenter = _presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlanTask task, int position) {

        holder.setText(R.id.img_item_monitor_medecine, task.getTitle());
        holder.setText(R.id.tv_item_monitor_medecine_spec, task.getSubTitle());
        // A null all-day flag counts as not all-day.
        if (task.getIsAllDayTask() != null && task.getIsAllDayTask()) {
            holder.setText(R.id.img_item_monitor_medecine_time, "全天");
            holder.setText(R.id.item_txt_state, HealthTips.getStatusText("RUNING_UNDONE"));//全天任务默认为待办
        } else {
            // Timed tasks show a label built from the tip time and their own status text.
            holder.setText(R.id.img_item_monitor_medecine_time, PlanTaskConverter.getTaskDateLabel(task.getTipTime(), task));
            holder.setText(R.id.item_txt_state, HealthTips.getStatusText(task.getStatus()));
        }

        // Each task is worth 100 divided by the number of tasks on its date, using integer
        // division. With 3 tasks the row shows "+33"; with 7 it shows "+14". This assumes the
        // count for that date is at least one.
        holder.setText(R.id.item_monitor_grade, "+" + (100 /presenter.repository.countPlanTasksByDate(task.getTipTime())));

        // Statuses not listed here leave the icon and colours unchanged by this switch.
        switch (task.getStatus()) {
            case "THUR_UNDONE":
                holder.setBackgroundResource(R.id.item_img_monitor_state, R.mipmap.icon_monitor_attention);
                holder.setTextColor(R.id.item_txt_state, context.getResources().getColor(R.color.cl_ff7777));
                holder.setTextColor(R.id.img_item_monitor_medecine_time, context.getResources().getColor(R.color.cl_ff7777));
                holder.setTextColor(R.id.item_monitor_grade, context.getResources().getColor(R.color.cl_ff7777));
                holder.setTextColor(R.id.temp_item_monitor_grade, context.getResources().getColor(R.color.cl_ff7777));

                break;
            case "UNDONE":
                holder.setBackgroundResource(R.id.item_img_monitor_state, R.mipmap.icon_monitor_clock);
                holder.setTextColor(R.id.item_txt_state, context.getResources().getColor(R.color.cl_9f9f9f));
                holder.setTextColor(R.id.img_item_monitor_medecine_time, context.getResources().getColor(R.color.cl_9f9f9f));
                holder.setTextColor(R.id.item_monitor_grade, context.getResources().getColor(R.color.cl_3c3c3c));
                holder.setTextColor(R.id.temp_item_monitor_grade, context.getResources().getColor(R.color.cl_3c3c3c));


                break;
            case "RUNING_UNDONE":
                holder.setBackgroundResource(R.id.item_img_monitor_state, R.mipmap.icon_monitor_ring);
                holder.setTextColor(R.id.item_txt_state, context.getResources().getColor(R.color.cl_ffb430));
                holder.setTextColor(R.id.img_item_monitor_medecine_time, context.getResources().getColor(R.color.cl_ffb430));
                holder.setTextColor(R.id.item_monitor_grade, context.getResources().getColor(R.color.cl_ffb430));
                holder.setTextColor(R.id.temp_item_monitor_grade, context.getResources().getColor(R.color.cl_ffb430));
                break;
            case "EXPIRED":
                holder.setBackgroundResource(R.id.item_img_monitor_state, R.mipmap.icon_monitor_miss);
                holder.setTextColor(R.id.item_txt_state, context.getResources().getColor(R.color.cl_9f9f9f));
                holder.setTextColor(R.id.img_item_monitor_medecine_time, context.getResources().getColor(R.color.cl_9f9f9f));
                holder.setTextColor(R.id.item_monitor_grade, context.getResources().getColor(R.color.cl_9f9f9f));
                holder.setTextColor(R.id.temp_item_monitor_grade, context.getResources().getColor(R.color.cl_9f9f9f));
                break;

        }
        // Applied after the switch so it wins over any status styling. This keeps the colours in
        // line with the pending label set for all-day tasks above.
        if (task.getIsAllDayTask() != null && task.getIsAllDayTask()) {//全天任务
            holder.setBackgroundResource(R.id.item_img_monitor_state, R.mipmap.icon_monitor_ring);
            holder.setTextColor(R.id.item_txt_state, context.getResources().getColor(R.color.cl_ffb430));
            holder.setTextColor(R.id.img_item_monitor_medecine_time, context.getResources().getColor(R.color.cl_ffb430));
            holder.setTextColor(R.id.item_monitor_grade, context.getResources().getColor(R.color.cl_ffb430));
            holder.setTextColor(R.id.temp_item_monitor_grade, context.getResources().getColor(R.color.cl_ffb430));
        }
    }
}
