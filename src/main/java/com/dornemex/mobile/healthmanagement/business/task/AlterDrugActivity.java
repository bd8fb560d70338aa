/*
 * Shows one prescription drug for editing and lets the user change its dosage, frequency, days and
 * usage through dialogs. The drug arrives as a serializable extra in initData. On every resume a
 * new AlterDrugPresenter is asked to fill the screen from it, and the view methods below write the
 * values with fixed Chinese suffixes. Each change handler strips that suffix before passing the
 * bare value to its dialog as the str argument, so the suffixes written here and the lengths cut
 * there must stay in step.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.task.dialog.SetDaysDialog;
import com.dornemex.mobile.healthmanagement.business.task.dialog.SetDosageDialog;
import com.dornemex.mobile.healthmanagement.business.task.dialog.SetFreqDialog;
import com.dornemex.mobile.healthmanagement.business.task.dialog.SetUsageDialog;
import com.dornemex.mobile.healthmanagement.business.task.list.AlterDrugPresenter;
import com.dornemex.mobile.healthmanagement.business.task.view.ErrorView;
import com.dornemex.mobile.healthmanagement.business.task.view.TaskDetailView;
import com.dornemex.mobile.healthmanagement.business.task.view.TaskMessageView;
import com.dornemex.mobile.healthmanagement.business.task.view.TaskNoticeView;
import com.dornemex.mobile.healthmanagement.business.task.view.TaskStatusView;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.PrescriptionDrug;

/**
 * 修改用药
 *
 */
public class AlterDrugActivity extends BaseBackToolBarActivity implements TaskDetailView, TaskMessageView, ErrorView, TaskStatusView, TaskNoticeView {


    @Bind(R.id.txt_alterdrug_name)
    TextView txt_alterdrug_name;

    @Bind(R.id.txt_alterdrug_dosage)
    TextView txt_alterdrug_dosage;

    @Bind(R.id.txt_alterdrug_freq)
    TextView txt_alterdrug_freq;

    @Bind(R.id.txt_alterdrug_days)
    TextView txt_alterdrug_days;

    @Bind(R.id.txt_alterdrug_usage)
    TextView txt_alterdrug_usage;

    @Bind(R.id.edt_drug_test)
    EditText edt_drug_test;


    /**
     * Set in initData and handed to the presenter on each resume.
     */
    PrescriptionDrug drug;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.label_alterdrug_title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_alter_drug;
    }

    @Override
    protected String getClickText() {
        // Label of the toolbar action button; its listener comes from getClickListener.
        return "保存";
    }

    @Override
    protected View.OnClickListener getClickListener() {
        return new AlterDrugSaveListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The bundle must be non-null here, and the drug is null if the key is absent.
        drug = (PrescriptionDrug) bundle.getSerializable("BUNDLE_KEY_ALTER_DRUG_ID");
    }

    @Override
    protected void initViews() {

    }

    /**
     * 加载药品信息
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A fresh presenter is created on each resume, so returning to the screen refills every
        // field from drug.
        new AlterDrugPresenter(this, this).fillDrug(drug);

        // Puts the cursor after the last character of the remark text filled in just above.
        edt_drug_test.setSelection(edt_drug_test.getText().toString().length());

    }

    /**
     * 打开用药剂量
     */
    @OnClick(R.id.rl_drug_dosage)
    void changeDosage(){
        SetDosageDialog dosageDialog = new SetDosageDialog();

        Bundle bundle = new Bundle();

        String valStr = txt_alterdrug_dosage.getText().toString().trim();
        // Drops the two-character suffix written by showTaskTime or showError, so a label of 5mg/次
        // becomes 5mg.
        bundle.putString("str", valStr.substring(0, valStr.length() - 2));
        dosageDialog.setArguments(bundle);

        dosageDialog.show(getSupportFragmentManager(), "DOSAGE");

        dosageDialog.setResultListener(new AlterDrugCancelDialogListener(this));

    }



    /**
     * 打开服药频率
     */
    @OnClick(R.id.rl_drug_freq)
    void changeFreq(){

        SetFreqDialog freqDialog = new SetFreqDialog();

        Bundle bundle = new Bundle();

        String valStr = txt_alterdrug_freq.getText().toString().trim();
        // Drops the three-character 次/日 suffix, so 3次/日 becomes 3.
        bundle.putString("str", valStr.substring(0, valStr.length() - 3));
        freqDialog.setArguments(bundle);
        freqDialog.show(getSupportFragmentManager(), "FREQ");

        freqDialog.setResultListener(new AlterDrugCloseDialogListener(this));
    }

    /**
     * 打开服药天数
     */
    @OnClick(R.id.rl_drug_days)
    void changeDays(){
        SetDaysDialog daysDialog = new SetDaysDialog();

        Bundle bundle = new Bundle();

        String valStr = txt_alterdrug_days.getText().toString().trim();
        // Drops the one-character 日 suffix, so 7日 becomes 7.
        bundle.putString("str", valStr.substring(0, valStr.length() - 1));
        daysDialog.setArguments(bundle);
        daysDialog.show(getSupportFragmentManager(), "DAYS");

        daysDialog.setResultListener(new AlterDrugDismissDialogListener(this));

    }

    /**
     * 打开服药方式
     */
    @OnClick(R.id.rl_drug_usage)
    void changeUsage(){
        SetUsageDialog dialog = new SetUsageDialog();

        Bundle bundle = new Bundle();

        String valStr = txt_alterdrug_usage.getText().toString().trim();
        // Usage labels have no suffix, so the label text is passed whole.
        bundle.putString("str", valStr);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "USAGE");

        dialog.setResultListener(new AlterDrugRetryDialogListener(this));
    }





    /**
     * 【药品名称】
     */
    @Override
    public void showTaskName(String s) {

        txt_alterdrug_name.setText(s);
    }

    /**
     * 【用药剂量】 描述：XX/次
     * */
    @Override
    public void showTaskTime(String time) {
        // The /次 suffix added here is what changeDosage removes before opening its dialog.
        txt_alterdrug_dosage.setText(time + "/次");
    }

    /**
     * 【服药频率】 描述：X次/日
     * */
    @Override
    public void getItemViewType(int regulation) {
        txt_alterdrug_freq.setText(regulation + "次/日");
    }

    /**
     * 【服药天数】 描述：X日
     * */
    @Override
    public void setAlarmInterval(int mAlarmInterval) {
        txt_alterdrug_days.setText(mAlarmInterval + "日");
    }

    @Override
    public void showTaskStatus(String taskStats) {
        txt_alterdrug_usage.setText(taskStats);
    }

    @Override
    public void showTaskRemark(String remark) {
        edt_drug_test.setText(remark);
    }

    /**
     * Writes the dosage label in the same format as showTaskTime, so changeDosage's two-character
     * strip works whichever method set the label.
     */
    @Override
    public void showError(String s) {
        txt_alterdrug_dosage.setText(s + "/次");
    }

    @Override
    public void showMessage4(String s) {
        // Uses the same 日 format as setAlarmInterval, which changeDays relies on.
        txt_alterdrug_days.setText(s + "日");
    }

    @Override
    public void showStatus(String s) {
        // Uses the same 次/日 format as getItemViewType, which changeFreq relies on.
        txt_alterdrug_freq.setText(s + "次/日");
    }

    @Override
    public void showNotice(String s) {
        // Same as showTaskStatus: the usage label holds the plain text.
        txt_alterdrug_usage.setText(s);
    }
}
