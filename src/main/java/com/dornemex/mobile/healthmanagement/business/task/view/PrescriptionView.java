/*
 * Presenter-facing view contract. It receives a raw response object, a SimpleRecyclerAdapter of
 * PrescriptionDrug rows to attach, an onReset signal and the hideLoading3 call.
 */
package com.dornemex.mobile.healthmanagement.business.task.view;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.PrescriptionDrug;

public interface PrescriptionView extends BaseView {
    void showPrescription(Object response);

    void showPrescriptionList(SimpleRecyclerAdapter<PrescriptionDrug> adapter);

    void onReset();

    void hideLoading3();
}
