/*
 * Shows the details of one plan task record and its action button. onResume asks
 * PlanTaskPresenter2 to load the record by the id read in initData. showDrugList, the DrugListView
 * callback, stores the record in planTask, fills the header from the record's address value, and
 * styles the button and time line from the status given by HealthTips.getTaskStatus. The button
 * either opens the feeling check, opens DrugListActivity for a result, or asks the presenter to
 * sign the task. getItem with code 10002 then marks the button done and finishes with RESULT_OK.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.main.dialog.FeelingDialog;
import com.dornemex.mobile.healthmanagement.business.task.list.PlanTaskPresenter2;
import com.dornemex.mobile.healthmanagement.business.task.view.DrugListView;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.WebPageUrls;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.MedicalRecordDetail;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.PrescriptionDrug;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.TreatmentDetail;
import com.dornemex.mobile.healthmanagement.model.response.plantask.DrugPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.TreatmentPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.UpdatedDrugPlanTask;
import com.dornemex.mobile.healthmanagement.tips.HealthTips;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.SettingUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.utils.TipAnimationUtils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class PlanDetailActivity extends BaseBackToolBarActivity implements DrugListView
{
    @Bind(R.id.txt_detail_belong)
    TextView detailBelongTV;

    @Bind(R.id.txt_detail_time)
    TextView detailTimeTxt;

    @Bind(R.id.plan_task_handle_tv)
    TextView plantaskHandleTv;

    @Bind(R.id.plan_task_handle_ll)
    LinearLayout plan_task_handle_ll;

    @Bind(R.id.plan_task_handle_img)
    ImageView plantaskHandleImg;

    @Bind(R.id.txt_detail_number)
    TextView detailNumberTV;

    @Bind(R.id.txt_detail_fre)
    TextView detailFreTV;

    @Bind(R.id.txt_detail_now)
    TextView detailNowTV;

    @Bind(R.id.txt_detail_style)
    TextView detailStyleTV;

    @Bind(R.id.txt_detail_before)
    TextView detailBeforeTV;

    @Bind(R.id.temp_iv_detail)
    ImageView temp_iv_detail;

    @Bind(R.id.ll_tips)
    RelativeLayout mTopTip;

    @Bind(R.id.tv_plan_tips)
    TextView mTopTipText;

    @Bind(R.id.rl_plan_mask)
    RelativeLayout rl_plan_mask;

    /**
     * Task id read in initData. onResume loads with it and operatePlanTask signs with it, so a
     * missing id reaches both as null.
     */
    private String planTaskId;

    private PlanTaskPresenter2 presenter;

    /**
     * Record last passed to showDrugList, read by the click handlers and by getItem. It stays null
     * until the first non-null record arrives.
     */
    private SyncRecord planTask;

    /**
     * Only ever set to false, in onPause, so after the first pause showTopTip does nothing for the
     * rest of this activity's life.
     */
    private boolean tipEnabled = true;

    @Override
    protected String getToolbarTitle()
    {
        return "所属项目计划";
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_plan_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // Bundle.getString gives null when the key is absent, and the value is not checked here.
        planTaskId = savedInstanceState.getString( "BUNDLE_KEY_PLAN_DETAIL_ID" );
    }

    @Override
    protected void initViews()
    {
        // The presenter gets this activity both as context and as its DrugListView. onResume
        // dereferences it, so it relies on initViews having run first.
        presenter = new PlanTaskPresenter2( this, this );
    }

    /**
     * Fills the screen in passes: the mask on a first install, the header text chosen by the
     * record's address, then the button and time line chosen by the task status. A null record
     * changes nothing but the mask.
     */
    @Override
    public void showDrugList(SyncRecord planTask)
    {

        // The preference defaults to true when it was never written, and nothing here writes it,
        // so the mask shows until other code stores false. operatePlanTask hides it again.
        boolean isFirstInstall = SettingUtils.getBooleanPreference( PlanDetailActivity.this, "first_install_key", true );
        if( isFirstInstall )
        {
            rl_plan_mask.setVisibility( View.VISIBLE );
        }

        if( planTask != null )
        {
            this.planTask = planTask;
            getTitleTextView().setText( planTask.getRemark() );
            String address = planTask.getAddress();

            // Addresses are compared case-insensitively with the literal on the left. A null
            // address therefore matches none of the named types and lands in the "other types"
            // branch, which passes null to getCategoryName.
            if( "DRUG".equalsIgnoreCase( address ) )
            {
                temp_iv_detail.setVisibility( View.VISIBLE );
                // fromJson may give null. In that case, or when the diagnosis is empty,
                // detailBelongTV keeps the text it already had.
                MedicalRecordDetail medicalRecordDetail = JsonUtils.fromJson( planTask.getNote(), MedicalRecordDetail.class );

                DrugPlanTask drugPlanTask = new DrugPlanTask();
                drugPlanTask.setPlanTaskId( planTask.getName() );
                drugPlanTask.setPlanType( address );
                drugPlanTask.setTitle( planTask.getRemark() );
                drugPlanTask.setTipTime( planTask.getStartTime() );
                drugPlanTask.setStatus( HealthTips.getTaskStatus( planTask ) );
                drugPlanTask.setAssociateData( medicalRecordDetail );
                if( medicalRecordDetail != null && StringUtils.isNotEmpty( medicalRecordDetail.getDiagnosis() ) )
                {
                    detailBelongTV.setText( medicalRecordDetail.getDiagnosis() );
                }
                detailNumberTV.setText( planTask.getStatus() );
            }
            else if( "TREATMENT".equalsIgnoreCase( address ) )
            {
                temp_iv_detail.setVisibility( View.VISIBLE );
                TreatmentDetail treatmentDetail = JsonUtils.fromJson( planTask.getNote(), TreatmentDetail.class );

                TreatmentPlanTask treatmentPlanTask = new TreatmentPlanTask();
                treatmentPlanTask.setPlanTaskId( planTask.getName() );
                treatmentPlanTask.setPlanType( address );
                treatmentPlanTask.setTitle( planTask.getRemark() );
                treatmentPlanTask.setTipTime( planTask.getStartTime() );
                treatmentPlanTask.setStatus( HealthTips.getTaskStatus( planTask ) );
                treatmentPlanTask.setAssociateData( treatmentDetail );

                if( treatmentDetail != null && StringUtils.isNotEmpty( treatmentDetail.getDiagnosis() ) )
                {
                    detailBelongTV.setText( treatmentDetail.getDiagnosis() );
                }
                detailNumberTV.setText( planTask.getStatus() );
            }
            //运营处方计划
            else if( "PREDRUG".equalsIgnoreCase( address ) )
            {
                temp_iv_detail.setVisibility( View.VISIBLE );
                // Every drug with a non-empty diagnosis overwrites detailBelongTV, so the last one
                // wins: diagnoses A, empty and B show B.
                List<PrescriptionDrug> prescriptionDrugs = JsonUtils.parseJsonArray( planTask.getNote(), PrescriptionDrug.class );

                for( PrescriptionDrug drug : prescriptionDrugs )
                {
                    UpdatedDrugPlanTask drugPlanTask = new UpdatedDrugPlanTask();
                    drugPlanTask.setPlanTaskId( planTask.getName() );
                    drugPlanTask.setPlanType( address );
                    drugPlanTask.setTitle( planTask.getRemark() );
                    drugPlanTask.setTipTime( planTask.getStartTime() );
                    drugPlanTask.setStatus( HealthTips.getTaskStatus( planTask ) );
                    drugPlanTask.setAssociateData( drug );
                    if( StringUtils.isNotEmpty( drug.getDiagnosis() ) )
                    {
                        detailBelongTV.setText( drug.getDiagnosis() );
                    }
                }
                detailNumberTV.setText( planTask.getStatus() );
            }
            //其他类型计划
            else if( !"ANTENATAL_CARE".equalsIgnoreCase( address ) && !"TIPS".equalsIgnoreCase( address ) && !"ANTENATAL_TRAINING".equalsIgnoreCase( address ) && !"ENCYCLOPEDIA".equalsIgnoreCase( address ) && !"PREGNACYNUTRITION".equalsIgnoreCase( address ) )
            {
                temp_iv_detail.setVisibility( View.GONE );

                detailBelongTV.setText( HealthTips.getCategoryName( planTask.getAddress() ) );
                if( StringUtils.isNotEmpty( planTask.getStatus() ) )
                {
                    detailNumberTV.setText( planTask.getStatus() );
                }
            }
            //孕期类计划
            else
            {
                // The five names excluded above all show the same fixed pregnancy-management
                // label.
                temp_iv_detail.setVisibility( View.GONE );

                detailBelongTV.setText( "孕期管理" );
                if( StringUtils.isNotEmpty( planTask.getStatus() ) )
                {
                    detailNumberTV.setText( planTask.getStatus() );
                }
            }

            //设置底部状态按钮
            switch( HealthTips.getTaskStatus( planTask ) )
            {
                case "EXPIRED": //已错过
                    setHandleText( "已错过" );
                    setHandleTextColor( getResources().getColor( R.color.white ) );
                    setTag( R.color.cl_b8bec4 );
                    setHandleIcon( R.mipmap.ic_plan_missed );
                    getItemViewType( getResources().getColor( R.color.black ) );
                    // getLocked returns a Boolean that may be null, so it is checked before
                    // unboxing. Locked tasks show only the date, unlocked ones show date and
                    // minute.
                    if( planTask.getLocked() != null && planTask.getLocked() )
                    {
                        setDetailTime(DateUtils.formatYmd(planTask.getStartTime()) );
                    }else{
                        setDetailTime( DateUtils.formatDateMinute( planTask.getStartTime() ) );
                    }
                    // With clickability off, the listener attached by the binder no longer fires
                    // from taps, so an expired task cannot be operated from the button.
                    plan_task_handle_ll.setClickable( false );
                    break;
                case "DONE": //已完成
                    setHandleText( "已完成" );
                    setHandleTextColor( getResources().getColor( R.color.white ) );
                    setTag( R.color.cl_b8bec4 );
                    setHandleIcon( R.mipmap.ic_plan_done );
                    getItemViewType( getResources().getColor( R.color.black ) );
                    if( planTask.getLocked() != null && planTask.getLocked() )
                    {
                        setDetailTime( DateUtils.formatYmd(planTask.getStartTime()));
                    }else{
                        setDetailTime( DateUtils.formatDateMinute( planTask.getStartTime() ) );
                    }
                    // As with expired tasks, a done task cannot be operated from the button.
                    plan_task_handle_ll.setClickable( false );
                    break;
                case "UNDONE": //未开放
                    setHandleText( "未开放" );
                    setHandleTextColor( getResources().getColor( R.color.white ) );
                    setTag( R.color.cl_b8bec4 );
                    setHandleIcon( R.mipmap.ic_plan_undone );
                    getItemViewType( getResources().getColor( R.color.black ) );
                    // Unlike the other cases, the time here always includes minutes, locked or
                    // not.
                    setDetailTime( DateUtils.formatDateMinute( planTask.getStartTime() ) );
                    // A null lock flag counts as unlocked. The not-due listener is only set when
                    // the task is unlocked.
                    if( !Boolean.TRUE.equals( planTask.getLocked() ) )
                    {
                        // setOnClickListener replaces the operate listener from the binder, so for
                        // these tasks tapping the button no longer runs operatePlanTask.
                        plan_task_handle_ll.setOnClickListener( new PlanDetailNotDueClickListener( this ) );
                    }
                    break;
                case "RUNING_UNDONE": //进行中
                    setHandleText( "去完成" );
                    setHandleTextColor( getResources().getColor( R.color.white ) );
                    setTag( R.color.cl_5bc5fe );
                    setHandleIcon( R.mipmap.ic_plan_todo );
                    getItemViewType( getResources().getColor( R.color.cl_5bc5fe ) );
                    if( planTask.getLocked() != null && planTask.getLocked() )
                    {
                        setDetailTime(DateUtils.formatYmd(planTask.getStartTime()) + " 已到时间");
                    }else{
                        setDetailTime(DateUtils.formatDateMinute(planTask.getStartTime()) + " 已到时间");
                    }
                    break;
                case "THUR_UNDONE": //已超时
                    setHandleText( "去完成" );
                    setHandleTextColor( getResources().getColor( R.color.white ) );
                    setTag( R.color.cl_ff7777 );
                    getItemViewType( getResources().getColor( R.color.cl_ff7777 ) );
                    setHandleIcon( R.mipmap.ic_plan_todo );
                    // The "#" pattern prints whole hours using DecimalFormat's half-even rounding,
                    // so 2.6 hours gives 3 and 2.5 gives 2.
                    DecimalFormat format = new DecimalFormat( "#" );
                    double overtime = DateUtils.hoursSince( planTask.getStartTime() );
                    String time = DateUtils.formatDateMinute( planTask.getStartTime() ) + "  已超时" + format.format( overtime ) + "小时";
                    // The banner shows only the overtime, while the time line shows the start time
                    // followed by the same figure.
                    showTopTip( "已超时" + format.format( overtime ) + "小时" );
                    setDetailTime( time );
                    break;
            }
            // Any locked task that is not done or expired is shown as ready to do, which overrides
            // the switch above. A null lock flag counts as unlocked.
            if( Boolean.TRUE.equals( planTask.getLocked() ) && HealthTips.getTaskStatus( planTask ) != "DONE" && HealthTips.getTaskStatus( planTask ) != "EXPIRED" )
            {
                setHandleText( "去完成" );
                setHandleTextColor( getResources().getColor( R.color.white ) );
                setTag( R.color.cl_5bc5fe );
                setHandleIcon( R.mipmap.ic_plan_todo );
                getItemViewType( getResources().getColor( R.color.cl_5bc5fe ) );
                if( planTask.getLocked() != null && planTask.getLocked() )
                {
                    setDetailTime( DateUtils.formatYmd( planTask.getStartTime() ) + " 已到时间" );
                }else{
                    setDetailTime(DateUtils.formatDateMinute( planTask.getStartTime() ) + " 已到时间" );
                }
            }
        }
    }

    /**
     * Slides the banner in and sets its text. It then posts PlanDetailTopTipHideTask on a Handler
     * for the calling thread's looper, to run 3000 ms later. Calls made while tipEnabled is false
     * are ignored.
     */
    private void showTopTip(String tip)
    {
        if( tipEnabled )
        {
            mTopTip.setVisibility( View.VISIBLE );
            TipAnimationUtils.startAnimation( getApplicationContext(), mTopTip, R.anim.in_top_tips );
            mTopTipText.setText( tip );
            int bottom = mTopTip.getBottom();
            int top = mTopTip.getTop();
            new Handler().postDelayed( new PlanDetailTopTipHideTask( this ), 3000 );
        }
    }

    /**
     * Stops any running banner animation before the screen goes to the background.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        mTopTip.clearAnimation();
        tipEnabled = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Loading on every resume also reloads the record after returning from DrugListActivity or
        // the web detail page.
        presenter.loadPlanTask( planTaskId );
    }

    /**
     * Hides the first-install mask, then picks an action by address. FEEL opens the feeling check,
     * PREDRUG opens the drug list for a result, and anything else, including a null record, asks
     * the presenter to sign the task by id.
     */
    @OnClick(R.id.plan_task_handle_ll)
    protected void operatePlanTask()
    {
        // The field is null after the binder's unbind, hence the check.
        if( rl_plan_mask != null )
        {
            rl_plan_mask.setVisibility( View.GONE );
        }

        if( planTask != null && "FEEL".equalsIgnoreCase( planTask.getAddress() ) )
        {
            onReset();
        }
        else if( planTask != null && "PREDRUG".equalsIgnoreCase( planTask.getAddress() ) )
        {
            Bundle bundle = new Bundle();
            bundle.putString( "BUNDLE_KEY_DRUGLIST_ID", planTask.getName() );
            // Request code 1 is not checked on return; onActivityResult signs whatever id comes
            // back with RESULT_OK.
            openActivityForResult( DrugListActivity.class, 1, bundle );
        }
        else
        {
            presenter.signTask( planTaskId );
        }

    }

    /**
     * Signs only when data is present and the result is RESULT_OK. It uses the id from the result
     * extras rather than the field, so a missing extra reaches signTask as null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult( requestCode, resultCode, data );
        if( data != null )
        {
            // This local hides the planTaskId field for the rest of the block.
            String planTaskId = data.getStringExtra( "BUNDLE_KEY_PLANTASK_ID" );
            if( resultCode == RESULT_OK )
            {
                presenter.signTask( planTaskId );
            }
        }
    }

    /**
     * Opens FeelingDialog only when today's first FEEL record from PlanTaskManager exists and its
     * category is not DONE, ignoring case. An empty list shows nothing. Any exception is printed
     * and swallowed, so the screen stays as it is.
     */
    public void onReset()
    {
        FeelingDialog dialog = new FeelingDialog();
        // The result listener is attached before show, so it is in place whenever the dialog
        // opens.
        dialog.setResultListener( new PlanDetailDialogListener( this ) );

        PlanTaskManager planTaskManager = null;
        try
        {
            planTaskManager = new PlanTaskManager();
            List<SyncRecord> planTasks = planTaskManager.getPlanTasksByDateAndType( new Date(), "FEEL" );
            if( CollectionUtils.isNotEmpty( planTasks ) )
            {
                SyncRecord mplanTaskInfo = planTasks.get( 0 );
                if( mplanTaskInfo != null && !"DONE".equalsIgnoreCase( mplanTaskInfo.getCategory() ) )
                {
                    dialog.show( getSupportFragmentManager(), "FEELING_INFO_DIALOG" );
                }
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Empty, but the binder still gives the mask a click listener, which makes the mask consume
     * taps on it.
     */
    @OnClick(R.id.rl_plan_mask)
    void toPlanDExtail()
    {
    }

    /**
     * Opens the page from WebPageUrls.getHospitalizeDetailUrl, built from the record's product id,
     * clinic sequence and doctor id. This happens for DRUG, TREATMENT and PREDRUG records only;
     * other addresses and a null record do nothing.
     */
    @OnClick(R.id.rl_belong_project)
    protected void planTaskDetail()
    {
        if( planTask != null )
        {
            if( "TREATMENT".equalsIgnoreCase( planTask.getAddress() ) )
            {
                TreatmentDetail detail = JsonUtils.fromJson( planTask.getNote(), TreatmentDetail.class );
                // A note that does not parse gives null, and then nothing opens.
                if( detail != null )
                {
                    Bundle bundle = new Bundle();
                    bundle.putString( "BUNDLE_KEY_URL", WebPageUrls.getHospitalizeDetailUrl( detail.getProductId(), detail.getClinicSeq(), detail.getDoctorId() ) );
                    openActivityWithBundle( CommonWebActivity.class, bundle );
                }
            }
            else if( "DRUG".equalsIgnoreCase( planTask.getAddress() ) )
            {
                MedicalRecordDetail detail = JsonUtils.fromJson( planTask.getNote(), MedicalRecordDetail.class );
                if( detail != null )
                {
                    Bundle bundle = new Bundle();
                    bundle.putString( "BUNDLE_KEY_URL", WebPageUrls.getHospitalizeDetailUrl( detail.getProductId(), detail.getClinicSeq(), detail.getDoctorId() ) );
                    openActivityWithBundle( CommonWebActivity.class, bundle );
                }
            }
            else if( "PREDRUG".equalsIgnoreCase( planTask.getAddress() ) )
            {
                List<PrescriptionDrug> prescriptionDrugs = JsonUtils.parseJsonArray( planTask.getNote(), PrescriptionDrug.class );
                Bundle bundle = new Bundle();
                // Each drug overwrites the same bundle key, so the page for the last drug in the
                // list is the one opened.
                for( PrescriptionDrug drug : prescriptionDrugs )
                {
                    if( prescriptionDrugs != null )
                    {
                        bundle.putString( "BUNDLE_KEY_URL", WebPageUrls.getHospitalizeDetailUrl( drug.getProductId(), drug.getClinicSeq(), drug.getDoctorId() ) );
                    }
                }
                openActivityWithBundle( CommonWebActivity.class, bundle );
            }
        }
    }

    /**
     * Only code 10002 is handled. The button is redrawn as done, a FEEL task runs onReset again,
     * and the activity returns RESULT_OK with the task id under key planTaskId and finishes. Other
     * codes only reach the base class.
     */
    @Override
    public void getItem(int entity)
    {
        super.getItem( entity );
        switch( entity )
        {
            case 10002:
                showToast( "已完成" );

                setHandleTextColor( getResources().getColor( R.color.white ) );
                setHandleText( "已完成" );
                setHandleTextColor( getResources().getColor( R.color.white ) );
                setTag( R.color.cl_dbdfe3 );
                setHandleIcon( R.mipmap.ic_plan_done );
                getItemViewType( getResources().getColor( R.color.black ) );
                // Unlike showDrugList, this time line always uses date and minute.
                setDetailTime( DateUtils.formatDateMinute( planTask.getStartTime() ) );
                if( "FEEL".equalsIgnoreCase( planTask.getAddress() ) )
                {
                    onReset();
                }
                Intent intent = new Intent();
                intent.putExtra( "planTaskId", planTaskId );
                setResult( RESULT_OK, intent );
                finish();
                break;
        }
    }

    @Override
    public void showError(int category, String error)
    {
        super.showError( category, error );
    }

    public void setDetailTime(String time)
    {
        detailTimeTxt.setText( time );
    }

    /**
     * Sets the time line's text color; showDrugList calls it with the color that matches each
     * status.
     */
    public void getItemViewType(int color)
    {
        detailTimeTxt.setTextColor( color );
    }

    public void setHandleText(String HandleText)
    {
        plantaskHandleTv.setText( HandleText );
    }

    public void setHandleTextColor(int color)
    {
        plantaskHandleTv.setTextColor( color );
    }

    /**
     * Takes a color resource id and applies it as the button row's background resource.
     */
    public void setTag(int tag)
    {
        plan_task_handle_ll.setBackgroundResource( tag );
    }

    public void setHandleIcon(int handleIcon)
    {
        plantaskHandleImg.setImageResource( handleIcon );
    }
}
