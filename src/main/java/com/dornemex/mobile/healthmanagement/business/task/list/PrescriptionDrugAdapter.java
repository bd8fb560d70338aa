/*
 * Recycler adapter for prescription drugs that binds each row either as a filled-in drug or as a
 * failure state. A row counts as filled when dosage and usage are non-null and non-empty and times
 * per day is non-zero; then the fail text is hidden and name, dosage per dose, times per day and
 * usage are shown.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.PrescriptionDrug;

import java.util.List;

class PrescriptionDrugAdapter extends SimpleRecyclerAdapter<PrescriptionDrug> {
    final DrugPlanEditPresenter presenter;

    PrescriptionDrugAdapter(DrugPlanEditPresenter presenter, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, PrescriptionDrug item, int position) {
        // The non-short-circuit & evaluates every operand, but each emptiness test calls equals on
        // the constant, so a null dosage or usage only makes the row incomplete. Use days is not
        // tested here, unlike the completeness count in DrugPlanEditPresenter.
        if ((item.getRecipeDosage() != null &&
                !"".equals(item.getRecipeDosage())) & (item.getTimesOfDay() != 0&
                item.getUsage() != null) & !"".equals(item.getUsage())) {
            holder.setVisible(R.id.txt_item_drug_list_fail, false);
            holder.setVisible(R.id.txt_item_drug_list_dosage, true);
            holder.setVisible(R.id.txt_item_drug_list_freq, true);
            holder.setVisible(R.id.txt_item_drug_list_useway, true);

            holder.setText(R.id.txt_item_drug_list_medicine, item.getDrugName());
            // Dosage and times per day are shown with a unit suffix appended, e.g. times per day 3
            // becomes 3 followed by its per-day suffix.
            holder.setText(R.id.txt_item_drug_list_dosage, item.getRecipeDosage() + "/次");
            holder.setText(R.id.txt_item_drug_list_freq, item.getTimesOfDay() + "次/日");
            holder.setText(R.id.txt_item_drug_list_useway, item.getUsage());
        } else {
            // Incomplete rows hide the three detail texts and show only the fail text.
            holder.setVisible(R.id.txt_item_drug_list_fail, true);
            holder.setVisible(R.id.txt_item_drug_list_dosage, false);
            holder.setVisible(R.id.txt_item_drug_list_freq, false);
            holder.setVisible(R.id.txt_item_drug_list_useway, false);
        }
    }
}
