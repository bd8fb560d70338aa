/*
 * Tells the doctor list adapter that every row uses one view type and one row layout.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.model.response.doctor.DoctorInfo;

class DoctorLayoutProvider implements MultiItemTypeSupport<DoctorInfo> {

    final DoctorListPresenter presenter;

    static final int TYPE_NORMAL = 1;

    DoctorLayoutProvider(DoctorListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId(int itemType) {
        // The type argument is ignored, since getItemViewType below returns TYPE_NORMAL for every
        // item.
        return R.layout.item_recy_index_doctor_list;
    }

    @Override
    public int getItemViewType(int position, DoctorInfo item) {
        int type;
        type = TYPE_NORMAL;
        return type;
    }
}
