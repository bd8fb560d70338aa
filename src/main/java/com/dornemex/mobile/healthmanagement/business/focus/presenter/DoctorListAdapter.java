/*
 * Binds each doctor to a row of the doctor list: name, level, score, hospital, department and
 * speciality as text, and the avatar loaded with Picasso. The presenter's setupAdapter builds it
 * with the single-type layout provider, so every row takes the TYPE_NORMAL branch.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.doctor.DoctorInfo;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

class DoctorListAdapter extends SimpleRecyclerAdapter<DoctorInfo> {

    final DoctorListPresenter presenter;

    DoctorListAdapter(DoctorListPresenter presenter, Context context, MultiItemTypeSupport<DoctorInfo> multiItemTypeSupport, List<DoctorInfo> datas) {
        super(context, multiItemTypeSupport, datas);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, DoctorInfo doctor, int position) {
        // Rows of any other view type would be left unbound, but the doctor layout provider
        // returns only TYPE_NORMAL.
        switch (holder.getItemViewType()) {
            case DoctorLayoutProvider.TYPE_NORMAL:
                holder.setText(R.id.txt_item_index_doctor_name, doctor.getDoctorName());
                holder.setText(R.id.txt_item_index_doctor_level, doctor.getLevel());

                // A score of zero or less hides the score view; a positive score shows it again.
                if (doctor.getEvaluateScore()>0) {
                    holder.setVisible(R.id.txt_item_index_doctor_score, true);
                    holder.setText(R.id.txt_item_index_doctor_score, String.valueOf(doctor.getEvaluateScore()));
                } else {
                    holder.setVisible(R.id.txt_item_index_doctor_score, false);
                }
                holder.setText(R.id.txt_item_index_hospital_name, doctor.getHospitalName());
                holder.setText(R.id.txt_item_index_hospital_dept_name, doctor.getDeptName());
                holder.setText(R.id.txt_item_index_doctor_speciality, doctor.getSpeciality());

                // With no avatar URL no image load starts, so the image view shows the default picture.
                if(StringUtils.isNotEmpty(doctor.getAvatar())){
                    // Picasso shows the default picture while the image downloads. It ties the
                    // request to this image view, so a newer load into a reused row replaces an
                    // older one.
                    Picasso.with(context).load(doctor.getAvatar()).placeholder(R.mipmap.ic_doctor_default).into(holder.getImageView(R.id.img_item_index_doctor_avator));
                } else {
                    // A recycled row may still have a load pending for its previous doctor.
                    // Cancelling it stops that avatar from landing over the default picture set on
                    // the next line.
                    Picasso.with(context).cancelRequest(holder.getImageView(R.id.img_item_index_doctor_avator));
                    holder.getImageView(R.id.img_item_index_doctor_avator).setImageResource(R.mipmap.ic_doctor_default);
                }
                break;
        }
    }

}
