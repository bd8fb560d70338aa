/*
 * Item click handler for the drug list: it looks up the drug at the clicked position in the
 * presenter's adapter and asks the prescription view to show it.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.PrescriptionDrug;

class PrescriptionDrugItemClickListener implements OnItemClickListener {
    final DrugPlanEditPresenter presenter;

    PrescriptionDrugItemClickListener(DrugPlanEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast is needed because adapter is declared as a raw SimpleRecyclerAdapter; the
        // position must lie within the adapter's items.
        PrescriptionDrug drug = (PrescriptionDrug) presenter.adapter.getItem(position);
        presenter.prescriptionView.showPrescription(drug);
    }
}
