/*
 * Binds TenantRelativeInfo items to hospital list rows the same way HospitalIndexAdapter does,
 * except that the level label is bound before the distance. Type 0 rows are headers whose root is
 * a TextView. Type 1 rows get name and address, a level label and a distance that appear only for
 * non-empty values, and an introduction image keyed by tenant id. View types come from the
 * MultiItemTypeSupport passed in.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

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

    final HospitalSearchPresenter owner;

    HospitalListAdapter(HospitalSearchPresenter owner, Context context, MultiItemTypeSupport<TenantRelativeInfo> typeSupport, List<TenantRelativeInfo> origin) {
        super(context, typeSupport, origin);
        this.owner = owner;
    }

    @Override
    protected void convert(BaseViewHolder holder, TenantRelativeInfo hospitalInfo, int position) {
        // Rows of any view type other than 0 or 1 are not bound at all.
        switch (holder.getItemViewType()) {
            case 0: {
                TextView txtHeader = (TextView) holder.getItemView();
                txtHeader.setText(hospitalInfo.getHeaderTitle());
            }
            break;

            case 1: {
                holder.setText(R.id.txt_item_index_hospital_name, hospitalInfo.getHospitalName());
                holder.setText(R.id.txt_item_index_hospital_address, hospitalInfo.getBranchAddress());

                //按需显示医院等级标签
                TextView txtLevel = holder.getTextView(R.id.txt_item_index_hospital_type);
                // Set to GONE before the check because holders are recycled; without it, a row
                // reused for a hospital whose level code maps to no short name would keep the
                // previous hospital's label.
                txtLevel.setVisibility(View.GONE);
                String levelName = TenantRelativeInfo.getShortLevelNameByLevelCode(hospitalInfo.getLevel());
                if (!TextUtils.isEmpty(levelName)) {
                    txtLevel.setVisibility(View.VISIBLE);
                    txtLevel.setText(levelName);
                    // The styling depends on the parent level, so every level that shares a parent
                    // name gets the same drawable and text colour from LabelStyleUtils.
                    String parentLevelName = TenantRelativeInfo.getParentLevelNameByLevelCode(hospitalInfo.getLevel());
                    txtLevel.setBackgroundResource(LabelStyleUtils.getLabelDrawable(parentLevelName));
                    txtLevel.setTextColor(context.getResources().getColor(LabelStyleUtils.getLabelColor(parentLevelName)));
                }

                //按需显示距离
                TextView txtDistance = holder.getTextView(R.id.txt_item_index_hospital_distance);
                txtDistance.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(hospitalInfo.getDistance())) {
                    txtDistance.setVisibility(View.VISIBLE);
                    txtDistance.setText(hospitalInfo.getDistance());
                }

                String imgUrl = hospitalInfo.getTenantId();
                // Tenant id "t1" yields <resourceUrl>images/hospitalIntroductionImage/t1/t1.jpg;
                // the resource URL is concatenated as is, so it must end with a slash.
                String url = HealthMgmtApplication.getFunctionConfig().getResourceUrl() + "images/hospitalIntroductionImage/" + imgUrl + "/" + imgUrl + ".jpg";
                // Picasso loads asynchronously and cancels any earlier request for the same
                // ImageView, so a recycled row does not get the previous hospital's image; the
                // image is resized to the space_80 by space_60 dimensions.
                Picasso.with(context).load(url).resizeDimen(R.dimen.space_80, R.dimen.space_60).into(holder.getImageView(R.id.img_item_index_hospital_introduction));
            }
            break;
        }
    }
}
