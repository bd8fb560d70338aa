/*
 * Shows the drugs of one drug list in a plain vertical list, using the list id from the launch
 * bundle and an adapter supplied by a DrugPlanEditPresenter. The presenter is created in
 * initViews, and each onResume reloads the drugs and rewires the confirm button. showPrescription
 * opens AlterDrugActivity for one drug. The values it returns are copied onto the matching
 * PrescriptionDrug in the presenter's list, and the list is then saved under the same id. The
 * presenter enables and disables the confirm button through onReset and hideLoading3.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.business.task.list.DrugPlanEditPresenter;
import com.dornemex.mobile.healthmanagement.business.task.view.PrescriptionView;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.PrescriptionDrug;
import com.dornemex.mobile.healthmanagement.widget.divider.ListDividerDecoration;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 医嘱列表
 */

public class DrugListActivity extends BaseBackToolBarActivity implements PrescriptionView {
    @Bind(R.id.recy_drug_list)
    XRecyclerView recy_drug_list;

    @Bind(R.id.drug_list_handle_tv)
    Button drug_list_handle_tv;

    DrugPlanEditPresenter drugListPresenter;
    String drugListId;


    @Override
    protected String getToolbarTitle() {
        return getString(R.string.label_druglist_title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_drug_list;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The id is read once; a missing key leaves drugListId null, and that null is passed to
        // both loadDrugs and saveDrugs.
        drugListId = bundle.getString("BUNDLE_KEY_DRUGLIST_ID");
    }

    @Override
    protected void initViews() {
        // onResume calls loadDrugs on this presenter, so it must exist by the time the activity
        // resumes.
        drugListPresenter = new DrugPlanEditPresenter(this, this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recy_drug_list.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off; the list is refilled whenever onResume calls
        // loadDrugs.
        recy_drug_list.setPullRefreshEnabled(false);
        recy_drug_list.setLoadingMoreEnabled(false);
        recy_drug_list.setHasFixedSize(true);
        recy_drug_list.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from
        // AlterDrugActivity; each call sets a new listener, replacing the previous one.
        drugListPresenter.loadDrugs(drugListId);
        drug_list_handle_tv.setOnClickListener(new DrugListConfirmListener(this));
    }


    @Override
    public void showPrescriptionList(SimpleRecyclerAdapter<PrescriptionDrug> adapter) {
        recy_drug_list.setAdapter(adapter);
    }

    @Override
    public void showPrescription(Object item) {
        PrescriptionDrug prescriptionDrug = (PrescriptionDrug) item;
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_ALTER_DRUG_ID", prescriptionDrug);
        // onActivityResult does not check request code 1; it reacts to any OK result that carries
        // data.
        openActivityForResult(AlterDrugActivity.class, 1, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or a result without an intent, changes nothing and saves nothing.
        if (null != data && resultCode == Activity.RESULT_OK) {
            String drugId = data.getStringExtra("preScriptionDrugId");
            String dosage = data.getStringExtra("dosage");
            String freq = data.getStringExtra("freq");
            String days = data.getStringExtra("days");
            String usage = data.getStringExtra("usage");
            String mark = data.getStringExtra("mark");
            List<PrescriptionDrug> prescriptionList = drugListPresenter.getDrugs();
            if (null != prescriptionList) {
                // apply the edited values to the matching drug, then save the list
                for (PrescriptionDrug item : prescriptionList) {
                    // Only the first drug with a matching id is updated; if none matches, the list
                    // is still saved unchanged.
                    if (item.getPreScriptionDrugId().equals(drugId)) {
                        item.setUsage(usage);
                        // days and freq must be decimal integer strings, e.g. days "7" and freq
                        // "3" give useDay 7 and timesOfDay 3; a missing or non-numeric value makes
                        // parseInt throw NumberFormatException.
                        item.setUseDay(Integer.parseInt(days));
                        item.setTimesOfDay(Integer.parseInt(freq));
                        item.setRecipeDosage(dosage);
                        item.setMark(mark);
                        break;
                    }
                }
                // The edits reach this save only through the presenter-owned list returned by
                // getDrugs, and it is stored under the id read in initData.
                drugListPresenter.saveDrugs(drugListId);
            }
        }
    }

    @Override
    public void getItem(int position) {
        // The position is ignored; every call hands ConfirmDrugPlanActivity to
        // replaceWithActivity.
        replaceWithActivity(ConfirmDrugPlanActivity.class);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onReset() {
        // This pairs with hideLoading3, which disables the same button.
        drug_list_handle_tv.setEnabled(true);
    }

    @Override
    public void hideLoading3() {
        drug_list_handle_tv.setEnabled(false);
    }

}
