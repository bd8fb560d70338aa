/*
 * Turns a tap on a row of the doctor list into opening that doctor's detail screen, looking the
 * doctor up in the presenter's adapter by the tapped position.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.doctor.DoctorInfo;

class DoctorItemClickListener implements OnItemClickListener {
    final DoctorListPresenter presenter;

    DoctorItemClickListener(DoctorListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        DoctorInfo doctor = presenter.adapter.getItem(position);
        presenter.view.openDoctorDetail(doctor);
    }
}
