/*
 * Binds the rows of the week monitor list. Header rows show a title. Day rows show the weekday, a
 * score label, the score as a number and a progress bar. MonitorStateTypeProvider decides the view
 * type from the row's header flag: 0 for a header, 1 for a day. The score level from HealthTips
 * sets the colour of the label. The lowest-listed level also blanks the number and the bar.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.overview;

import android.content.Context;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;
import com.dornemex.mobile.healthmanagement.tips.HealthTips;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;

import java.util.List;

class  MonitorStateAdapter extends SimpleRecyclerAdapter<MonitorState> {

    final WeekMonitorPresenter presenter;

    MonitorStateAdapter(WeekMonitorPresenter presenter, Context _context, MultiItemTypeSupport<MonitorState> _multiItemTypeSupport, List<MonitorState> _data) {
        super(_context, _multiItemTypeSupport, _data);
        this.presenter = presenter;
    }

    /**
     * Dispatches on the view type that MonitorStateTypeProvider assigned. Any type other than 0 or
     * 1 binds nothing.
     */
    @Override
    protected void convert(BaseViewHolder holder, MonitorState state, int position) {

        switch (holder.getItemViewType()) {
            case 0:
                // Header rows use a layout whose root view is itself the TextView.
                TextView header = (TextView) holder.getItemView();
                header.setText(state.getHeaderTitle());
                break;
            case 1:

                // Only the weekday names are compared. A day whose week name matches today's
                // weekday name is labelled "今天" in the darker colour.
                if (DateUtils.getWeekdayName(DateUtils.daysFromToday(0)).equals(state.getWeek())) {
                    holder.setText(R.id.item_monitor_week, "今天");
                    holder.setTextColor(R.id.item_monitor_week, context.getResources().getColor(R.color.cl_3c3c3c));
                } else {
                    holder.setText(R.id.item_monitor_week, state.getWeek());
                    holder.setTextColor(R.id.item_monitor_week, context.getResources().getColor(R.color.cl_9f9f9f));
                }

                holder.setText(R.id.item_monitor_feel, HealthTips.getScoreLevelText(state.getScore()));
                // The score is cut to an int for both the number and the bar, so 87.6 shows as 87
                // with progress 87.
                holder.setText(R.id.item_monitor_grade, (int) state.getScore() + "");
                holder.setProgress(R.id.item_monitor_progress, (int) state.getScore());

                // Only the FOUTH level gets the highlight colour. FIVE overrides the number, the
                // extra grade text and the progress that were set just above, so it must stay
                // after those calls.
                switch (HealthTips.getScoreLevel(state.getScore())) {
                    case "SCORE_LEVEL_COMPLETE":
                        holder.setTextColor(R.id.item_monitor_feel, context.getResources().getColor(R.color.cl_9f9f9f));

                        break;
                    case "SCORE_LEVEL_FIRST":
                        holder.setTextColor(R.id.item_monitor_feel, context.getResources().getColor(R.color.cl_9f9f9f));
                        break;
                    case "SCORE_LEVEL_SECOND":

                        holder.setTextColor(R.id.item_monitor_feel, context.getResources().getColor(R.color.cl_9f9f9f));
                        break;
                    case "SCORE_LEVEL_THIRD":
                        holder.setTextColor(R.id.item_monitor_feel, context.getResources().getColor(R.color.cl_9f9f9f));

                        break;
                    case "SCORE_LEVEL_FOUTH":
                        holder.setTextColor(R.id.item_monitor_feel, context.getResources().getColor(R.color.cl_ff7777));
                        break;
                    case "SCORE_LEVEL_FIVE":

                        holder.setTextColor(R.id.item_monitor_feel, context.getResources().getColor(R.color.cl_9f9f9f));
                        holder.setText(R.id.item_monitor_grade, "——");
                        holder.setText(R.id.temp_item_monitor_grade, "");
                        holder.setProgress(R.id.item_monitor_progress, 0);
                        break;

                }

                break;
        }
    }
}
