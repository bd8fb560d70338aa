/*
 * Shows today's weather and lets the user record how they feel for today's "FEEL" plan task.
 * bindDialogViews starts a WeatherPresenter, which hands the weather back through the WeatherView
 * callback showWeather. It then looks up the task and gives each of the three feeling images a
 * listener that carries the task id. A tap calls saveFeeling, which marks the task DONE with the
 * chosen feeling and broadcasts the change only when that succeeds; the listener then passes the
 * dialog to resultListener.
 */
package com.dornemex.mobile.healthmanagement.business.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.dornemex.mobile.healthmanagement.business.main.message.WeatherPresenter;
import com.dornemex.mobile.healthmanagement.business.main.view.WeatherView;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.wealther.OutdoorIndex;
import com.dornemex.mobile.healthmanagement.model.response.wealther.OutdoorIndexTypes;
import com.dornemex.mobile.healthmanagement.model.response.wealther.WeatherData;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;

import java.util.Date;
import java.util.List;

public class FeelingDialog extends BaseDialogFragment implements WeatherView {
    @Bind(R.id.txt_feeling_low_temp)
    TextView lowTempTv;
    @Bind(R.id.txt_feeling_high_temp)
    TextView highTempTv;
    @Bind(R.id.txt_feeling_weather)
    TextView weatherTv;
    @Bind(R.id.txt_feeling_local)
    TextView cityTv;
    @Bind(R.id.txt_feeling_air)
    TextView airTv;
    @Bind(R.id.txt_feeling_des)
    TextView desTv;
    @Bind(R.id.temp_feeling_bad)
    ImageView temp_feeling_bad;
    @Bind(R.id.temp_feeling_normal)
    ImageView temp_feeling_normal;
    @Bind(R.id.temp_feeling_good)
    ImageView temp_feeling_good;

    private WeatherPresenter presenter;

    /**
     * Plan task store, used both to find today's FEEL task and to sign it.
     */
    PlanTaskManager planManager = new PlanTaskManager();

    /**
     * Today's first FEEL task; its name serves as the task id for the listeners.
     */
    private SyncRecord planTask;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feeling;
    }

    @Override
    protected String getTitleText() {
        // The title is built from the current date: the month-day text from DateUtils, then "周"
        // and the short weekday.
        Date date = new Date();
        return DateUtils.formatMonthDay(date) + " 周" + DateUtils.getWeekdayShort(date);
    }

    @Override
    protected void bindDialogViews(final Dialog dialog) {

        presenter = new WeatherPresenter(this, this.getActivity().getApplicationContext());
        // Weather loading starts before the task lookup, so it runs even when the method returns
        // early because no task exists.
        presenter.loadDefaultWeather();
        // today's feeling task
        List<SyncRecord> list = planManager.getPlanTasksByDateAndType(new Date(), "FEEL");
        if (CollectionUtils.isNotEmpty(list)) {
            // When several FEEL tasks exist today, only the first one is used.
            planTask = list.get(0);
        }
        // planTask stays null when no "FEEL" task exists today; the feeling images then get no listeners.
        if (planTask == null) {
            return;
        }
        final String taskId = planTask.getName();
        temp_feeling_bad.setOnClickListener(new BadFeelingClickListener(this, taskId, dialog));

        temp_feeling_normal.setOnClickListener(new GeneralFeelingClickListener(this, taskId, dialog));

        temp_feeling_good.setOnClickListener(new FineFeelingClickListener(this, taskId, dialog));


    }

    void saveFeeling(String taskId, String feeling) {
        // The task is signed with status DONE and the given feeling code. When signPlanTask
        // returns false, nothing is broadcast. On success, the same bundle with planTaskId and
        // status goes out twice, first as SIGN_TASK and then as REFRESH_TASK_Notification.
        if (planManager.signPlanTask(taskId, "DONE", feeling)) {

            Bundle bundle = new Bundle();
            bundle.putString("planTaskId", taskId);
            bundle.putString("status", "DONE");
            MessageSender.sendServiceBroadcast(this.getContext(), ServiceAction.SIGN_TASK.toString(), bundle);
            MessageSender.sendServiceBroadcast(this.getContext(), ServiceAction.REFRESH_TASK_Notification.toString(), bundle);
        }
    }

    @Override
    public void showWeather(WeatherData weatherData) {
        // A null weatherData leaves every text view unchanged.
        if (weatherData != null) {

            lowTempTv.setText(String.valueOf(weatherData.getLowTemperature()));
            // Only the high temperature gets the ℃ suffix; the low temperature is shown as a bare
            // number.
            highTempTv.setText(String.valueOf(weatherData.getHeightTemperature()) + "℃");
            cityTv.setText(weatherData.getCurrentCity());
            weatherTv.setText(weatherData.getWeather());
            airTv.setText(weatherData.getPm25Des());
            List<OutdoorIndex> outdoorIndexes = weatherData.getOutdoorIndexs();
            if (CollectionUtils.isNotEmpty(outdoorIndexes)) {
                // desTv takes the description of a COLD index. With several COLD entries the last
                // one wins, and with none desTv keeps its earlier text.
                for (OutdoorIndex out : outdoorIndexes) {
                    if (OutdoorIndexTypes.COLD.toString().equalsIgnoreCase(out.getOutdoorIndexType().toString())) {
                        desTv.setText(out.getDescription());
                    }
                }
            }
        }
    }
}
