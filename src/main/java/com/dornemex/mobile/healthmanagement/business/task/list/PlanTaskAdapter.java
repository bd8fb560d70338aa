/*
 * Binds each PlanTask row of the task list to its view. Header rows get only a title. Task rows
 * get a title, subtitle, time label, status badge, coloured type icon and an animated wave view.
 * Whether a row is a header comes from the view type PlanTaskTypeSupport assigns (0 for headers, 1
 * otherwise), so both classes must keep those numbers in step. A task row is styled in three
 * passes: a switch on status, an override for all-day tasks, then a switch on plan type for the
 * icon. A task row with one of the five handled statuses also stores its wave view in the shared
 * presenter.alarmView field, which therefore holds the wave view of whichever such row was bound
 * last.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import android.content.Context;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;
import com.dornemex.mobile.healthmanagement.tips.HealthTips;
import com.dornemex.mobile.healthmanagement.tips.PlanTaskConverter;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;

import java.util.List;

/**
 * Adapter over the presenter's PlanTask list; the MultiItemTypeSupport passed in chooses each
 * row's layout and convert fills it.
 */
class PlanTaskAdapter extends SimpleRecyclerAdapter<PlanTask> {

    /**
     * Held so convert can publish the current row's wave view through presenter.alarmView; this
     * class reads nothing else from it.
     */
    final PlanTaskPresenter presenter;

    /**
     * Context, type support and data go straight to SimpleRecyclerAdapter; the inherited context
     * is what convert later uses to resolve colours and icon strings.
     */
    PlanTaskAdapter(PlanTaskPresenter presenter, Context context, MultiItemTypeSupport<PlanTask> support, List<PlanTask> data) {
        super(context, support, data);
        this.presenter = presenter;
    }

    /**
     * Runs for each row being bound. The content description is set from the tip time before any
     * branching, so headers and tasks alike get a spoken date for screen readers.
     */
    @Override
    protected void convert(BaseViewHolder holder, PlanTask data, int position) {
        // 为了给视障人士语音播报
        holder.itemView.setContentDescription(DateUtils.formatChineseDate(data.getTipTime()));
        // The view type comes from PlanTaskTypeSupport.getItemViewType, so 0 means a header row
        // and 1 a task row.
        switch (holder.getItemViewType()) {
            case 0:
                // The header layout's root is itself the TextView, so the item view is cast
                // directly instead of looked up by id.
                TextView header = (TextView) holder.getItemView();
                header.setText(data.getHeaderTitle());
                break;
            case 1:
                // The same view ids hold title and subtitle for every plan type.
                holder.setText(R.id.img_item_index_medecine, data.getTitle());
                holder.setText(R.id.tv_item_index_medecine_spec, data.getSubTitle());
                // getIsAllDayTask is a Boolean that may be null; null counts as not all-day.
                // All-day rows show the fixed all-day label instead of the time label built by
                // PlanTaskConverter.
                if (data.getIsAllDayTask() != null && data.getIsAllDayTask()) {
                    holder.setText(R.id.img_item_index_medecine_time, "全天");

                } else {
                    holder.setText(R.id.img_item_index_medecine_time, PlanTaskConverter.getTaskDateLabel(data.getTipTime(), data));
                }
                // Badge text comes from the raw status here, but the all-day override further down
                // may replace it with the RUNING_UNDONE text.
                holder.setText(R.id.item_txt_state, HealthTips.getStatusText(data.getStatus()));

                // Sets the badge background and the colours of badge, title, subtitle and time for
                // each status, and takes the row's wave view. Matching is exact and
                // case-sensitive; a status other than these five sets no colours and leaves
                // presenter.alarmView unchanged.
                switch (data.getStatus()) {
                    // The only status that can start the wave animation, and only for tasks that
                    // are not all-day; the wave colour follows the plan type.
                    case "RUNING_UNDONE":
                        // 今日待完成
                        holder.setBackgroundResource(R.id.item_txt_state, R.drawable.shape_task_today_todo);
                        holder.setTextColor(R.id.item_txt_state, context.getResources().getColor(R.color.white));
                        holder.setTextColor(R.id.img_item_index_medecine, context.getResources().getColor(R.color.cl_3c3c3c));//标题
                        holder.setTextColor(R.id.tv_item_index_medecine_spec, context.getResources().getColor(R.color.cl_3c3c3c));//副标题
                        holder.setTextColor(R.id.img_item_index_medecine_time, context.getResources().getColor(R.color.cl_5bc5fe));//时间
                        // The presenter holds a single reference, so binding this row replaces
                        // whatever view an earlier row stored there.
                        presenter.alarmView = holder.findView(R.id.img_item_index_task_wave);
                        // The plan type is upper-cased before each comparison, so "Sleep" matches
                        // as "SLEEP" and gets cl_787cdd. For every type listed in this chain, the
                        // wave colour equals the open-state icon colour picked in the plan type
                        // switch further down.
                        if (data.getPlanType().toUpperCase().equals("DRUG")) {
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_5bc5fe));
                        } else if (data.getPlanType().toUpperCase().equals("TREATMENT")) {
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_5bc5fe));
                        } else if (data.getPlanType().toUpperCase().equals("FEEL")) {
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_8ecd68));
                        } else if (data.getPlanType().toUpperCase().equals("SLEEP")) {
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_787cdd));
                        } else if (data.getPlanType().toUpperCase().equals("FOODANDDRINK")) {
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_44d4d9));
                        } else if (data.getPlanType().toUpperCase().equals("SPORT")) {
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_ffb430));
                        } else if (data.getPlanType().toUpperCase().equals("DRINK_WATER")) {
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_44d998));
                        } else if (data.getPlanType().toUpperCase().equals("LIFE")) {
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_c1cf47));
                        } else if (data.getPlanType().toUpperCase().equals("PARTY")) {
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_dd7948));
                        } else if (data.getPlanType().toUpperCase().equals("PREDRUG")) {
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_ff7777));
                        } else if (data.getPlanType().toUpperCase().equals("ANTENATAL_CARE")) {// 产检
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_5bc5fe));
                        } else if (data.getPlanType().toUpperCase().equals("TIPS")) {// 小贴士
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_ffb430));
                        } else if (data.getPlanType().toUpperCase().equals("ANTENATAL_TRAINING")) {// 胎教
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_178eda));
                        } else if (data.getPlanType().toUpperCase().equals("ENCYCLOPEDIA")) {// 科普
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_44d998));
                        } else {
                            // Types with no branch in this chain, such as FAMILY or OTHER, get
                            // cl_178eda.
                            presenter.alarmView.setColor(context.getResources().getColor(R.color.cl_178eda));
                        }
                        // The delay is set on every bind before start or stop, so a recycled wave
                        // view always gets the same value.
                        presenter.alarmView.setRefreshDelay(90);
                        // An all-day task keeps a still wave even while due today; a timed task,
                        // including one whose flag is null, animates.
                        if (data.getIsAllDayTask() != null && data.getIsAllDayTask()) {
                            presenter.alarmView.stop();
                        } else {
                            presenter.alarmView.start();
                        }
                        break;
                    // Differs from the pending case in the cl_ff7777 time colour and a stopped
                    // wave; title and subtitle stay dark.
                    case "THUR_UNDONE":
                        // 今日未完成
                        holder.setBackgroundResource(R.id.item_txt_state, R.drawable.shape_task_today_missed);
                        holder.setTextColor(R.id.item_txt_state, context.getResources().getColor(R.color.white));
                        holder.setTextColor(R.id.img_item_index_medecine, context.getResources().getColor(R.color.cl_3c3c3c));//标题
                        holder.setTextColor(R.id.tv_item_index_medecine_spec, context.getResources().getColor(R.color.cl_3c3c3c));//副标题
                        holder.setTextColor(R.id.img_item_index_medecine_time, context.getResources().getColor(R.color.cl_ff7777));//时间
                        // This status and the three below still store the wave view in
                        // presenter.alarmView before stopping it, so the field holds the most
                        // recently bound row whether its wave runs or not.
                        presenter.alarmView = holder.findView(R.id.img_item_index_task_wave);
                        presenter.alarmView.stop();
                        break;
                    // Shares the grey done badge with DONE and EXPIRED but keeps title and
                    // subtitle dark (cl_3c3c3c), which is the only visible difference from them.
                    case "UNDONE":
                        // 历史未完成
                        holder.setBackgroundResource(R.id.item_txt_state, R.drawable.shape_task_index_done);
                        holder.setTextColor(R.id.item_txt_state, context.getResources().getColor(R.color.cl_9f9f9f));
                        holder.setTextColor(R.id.img_item_index_medecine, context.getResources().getColor(R.color.cl_3c3c3c));//标题
                        holder.setTextColor(R.id.tv_item_index_medecine_spec, context.getResources().getColor(R.color.cl_3c3c3c));//副标题
                        holder.setTextColor(R.id.img_item_index_medecine_time, context.getResources().getColor(R.color.cl_9f9f9f));//时间
                        presenter.alarmView = holder.findView(R.id.img_item_index_task_wave);
                        presenter.alarmView.stop();
                        break;
                    // Every text is greyed with cl_9f9f9f here.
                    case "DONE":
                        // 已完成
                        holder.setBackgroundResource(R.id.item_txt_state, R.drawable.shape_task_index_done);
                        holder.setTextColor(R.id.item_txt_state, context.getResources().getColor(R.color.cl_9f9f9f));
                        holder.setTextColor(R.id.img_item_index_medecine, context.getResources().getColor(R.color.cl_9f9f9f));//标题
                        holder.setTextColor(R.id.tv_item_index_medecine_spec, context.getResources().getColor(R.color.cl_9f9f9f));//副标题
                        holder.setTextColor(R.id.img_item_index_medecine_time, context.getResources().getColor(R.color.cl_9f9f9f));//时间
                        presenter.alarmView = holder.findView(R.id.img_item_index_task_wave);
                        presenter.alarmView.stop();
                        break;
                    // Binds exactly like DONE; the two rows differ only in the badge text
                    // HealthTips gives for each status.
                    case "EXPIRED":
                        // 已过期
                        holder.setBackgroundResource(R.id.item_txt_state, R.drawable.shape_task_index_done);
                        holder.setTextColor(R.id.item_txt_state, context.getResources().getColor(R.color.cl_9f9f9f));
                        holder.setTextColor(R.id.img_item_index_medecine, context.getResources().getColor(R.color.cl_9f9f9f));//标题
                        holder.setTextColor(R.id.tv_item_index_medecine_spec, context.getResources().getColor(R.color.cl_9f9f9f));//副标题
                        holder.setTextColor(R.id.img_item_index_medecine_time, context.getResources().getColor(R.color.cl_9f9f9f));//时间
                        presenter.alarmView = holder.findView(R.id.img_item_index_task_wave);
                        presenter.alarmView.stop();
                        break;
                }

                // Every all-day task that is not DONE or EXPIRED is shown as due today, whatever
                // its status, overriding the colours and badge text set above. Example: an all-day
                // task with status "UNDONE" first gets the grey done badge, then here the today
                // badge, white badge text and the RUNING_UNDONE label. The wave view is not
                // touched, so it stays stopped as set in the status switch.
                if (data.getIsAllDayTask() != null && data.getIsAllDayTask() && !"DONE".equals(data.getStatus()) && !"EXPIRED".equals(data.getStatus())) {
                    holder.setBackgroundResource(R.id.item_txt_state, R.drawable.shape_task_today_todo);
                    holder.setTextColor(R.id.item_txt_state, context.getResources().getColor(R.color.white));
                    holder.setText(R.id.item_txt_state, HealthTips.getStatusText("RUNING_UNDONE"));
                    holder.setTextColor(R.id.img_item_index_medecine, context.getResources().getColor(R.color.cl_3c3c3c));//标题
                    holder.setTextColor(R.id.tv_item_index_medecine_spec, context.getResources().getColor(R.color.cl_3c3c3c));//副标题
                    holder.setTextColor(R.id.img_item_index_medecine_time, context.getResources().getColor(R.color.cl_5bc5fe));//时间
                }

                // Chooses the type icon, a string resource shown as text, and its colour. In every
                // branch the icon is the same in both states; only the colour changes, the type
                // colour while the task is open and cl_c1c4c9 grey once it is DONE or EXPIRED.
                // Upper-casing keeps this switch in step with the wave colour chain above.
                switch (data.getPlanType().toUpperCase()) {
                    //医嘱-“药物”,“治疗”
                    case "DRUG":
                        // Open here means any status other than EXPIRED or DONE, so UNDONE and
                        // THUR_UNDONE tasks keep the coloured icon.
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_medicine));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_5bc5fe));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_medicine));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    case "SLEEP":
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_sleeping));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_787cdd));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_sleeping));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    //心情
                    case "FEEL":
                        // Written as two checks instead of one combined test, but gives the same
                        // result as the other branches: grey for EXPIRED or DONE, cl_8ecd68
                        // otherwise.
                        if ("EXPIRED".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_mood));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        } else if ("DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_mood));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_mood));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_8ecd68));
                        }
                        break;
                    // Uses the same medicine icon and colours as DRUG.
                    case "TREATMENT":
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_medicine));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_5bc5fe));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_medicine));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    //喝水
                    case "DRINK_WATER":
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_drinking));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_44d998));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_drinking));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    //吃饭
                    case "FOODANDDRINK":
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_eating));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_44d4d9));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_eating));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    //生活提示
                    case "LIFE":
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_life));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1cf47));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_life));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    //其他提示
                    case "OTHER":
                        // Uses the same icon and colours as the default branch, so OTHER rows look
                        // like rows of any unlisted type.
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_others));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_ffb430));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_others));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    //派对
                    case "PARTY":
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_party));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_dd7948));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_party));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    //运动
                    case "SPORT":
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_sport));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_ffb430));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_sport));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    //家属
                    case "FAMILY":
                        // FAMILY has an icon of its own here but no branch in the wave colour
                        // chain; its icon colour matches the fallback wave colour there.
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_families));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_178eda));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_families));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    // The only type drawn with the edit icon, coloured cl_ff7777 while open.
                    case "PREDRUG":
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_edit));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_ff7777));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_edit));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    case "ANTENATAL_CARE"://产检
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_medicaltreatment));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_5bc5fe));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_medicaltreatment));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    case "TIPS":// 小贴士
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_tips));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_ffb430));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_tips));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    case "ANTENATAL_TRAINING":// 胎教
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_education));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_178eda));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_education));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    case "ENCYCLOPEDIA":// 科普
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_knowledge));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_44d998));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_knowledge));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                    // Any upper-cased type not listed above falls back to the "others" icon, in
                    // cl_ffb430 while open.
                    default:
                        if (!"EXPIRED".equals(data.getStatus()) && !"DONE".equals(data.getStatus())) {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_others));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_ffb430));
                        } else {
                            holder.setText(R.id.img_item_index_task, context.getResources().getString(R.string.icon_plan_others));
                            holder.setTextColor(R.id.img_item_index_task, context.getResources().getColor(R.color.cl_c1c4c9));
                        }
                        break;
                }
                // Ends the task-row case; a view type other than 0 or 1 gets only the content
                // description set at the top.
                break;
        }
    }

}
