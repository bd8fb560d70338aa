/*
 * Binds each entry of the focused-hospital list to its row. Header entries put their title
 * straight into the row view. Hospital entries fill in name and address, show a level label styled
 * by its parent level, show the distance if there is one, and load an introduction image whose URL
 * is built from the tenant id.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.utils.LabelStyleUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

class HospitalListAdapter extends SimpleRecyclerAdapter<TenantRelativeInfo> {

    final HospitalListPresenter presenter;

    HospitalListAdapter(HospitalListPresenter presenter, Context context, MultiItemTypeSupport<TenantRelativeInfo> multiItemTypeSupport, List<TenantRelativeInfo> datas) {
        super(context, multiItemTypeSupport, datas);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, TenantRelativeInfo tenant, int position) {
        switch (holder.getItemViewType()) {
            case HospitalLayoutProvider.TYPE_HEADER:
                ((TextView) holder.getItemView()).setText(tenant.getHeaderTitle());
                break;
            case HospitalLayoutProvider.TYPE_NORMAL:
                holder.setText(R.id.txt_item_index_hospital_name, tenant.getHospitalName());

                holder.setText(R.id.txt_item_index_hospital_address, tenant.getBranchAddress());

                TextView levelView = holder.getTextView(R.id.txt_item_index_hospital_type);
                // The label is hidden first because rows are recycled. Without this reset, the
                // label of the hospital previously bound to this holder would stay visible when
                // this one has no level.
                levelView.setVisibility(View.GONE);
                String levelName = TenantRelativeInfo.getShortLevelNameByLevelCode(tenant.getLevel());
                if (!TextUtils.isEmpty(levelName)) {
                    levelView.setVisibility(View.VISIBLE);
                    levelView.setText(levelName);
                    String parentLevelName = TenantRelativeInfo.getParentLevelNameByLevelCode(tenant.getLevel());
                    // Background and text color both come from the parent level name, so labels
                    // under one parent share a style.
                    levelView.setBackgroundResource(LabelStyleUtils.getLabelDrawable(parentLevelName));
                    levelView.setTextColor(context.getResources().getColor(LabelStyleUtils.getLabelColor(parentLevelName)));
                }

                TextView distanceView = holder.getTextView(R.id.txt_item_index_hospital_distance);
                // Same reset as the level label, for a hospital with no distance.
                distanceView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(tenant.getDistance())) {
                    distanceView.setVisibility(View.VISIBLE);
                    distanceView.setText(tenant.getDistance());
                }

                String imageUrl;
                String tenantId = tenant.getTenantId();

                // For tenant id "t1" this gives the configured resource URL followed by
                // "images/hospitalIntroductionImage/t1/t1.jpg". No separator is added between the
                // resource URL and that path.
                imageUrl= HealthMgmtApplication.getFunctionConfig().getResourceUrl()+"images/hospitalIntroductionImage/" + tenantId + "/" + tenantId + ".jpg";
                // The image is scaled to the space_80 by space_60 dimension sizes before display.
                Picasso.with(context).load(imageUrl).resizeDimen(R.dimen.space_80,R.dimen.space_60).into(holder.getImageView(R.id.img_item_index_hospital_introduction));
                break;
        }
    }

}
