/*
 * Binds TenantRelativeInfo items to recycled rows of a hospital list. Type 0 rows are headers
 * whose root view is a TextView showing the header title. Type 1 rows show name and address, a
 * distance and a level label only when those values are non-empty, and an introduction image that
 * Picasso fetches from a URL built from the tenant id. The view type comes from the
 * MultiItemTypeSupport given to the constructor.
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

class HospitalIndexAdapter extends SimpleRecyclerAdapter<TenantRelativeInfo> {

    final HospitalSearchPresenter owner;

    HospitalIndexAdapter(HospitalSearchPresenter owner, Context context, MultiItemTypeSupport<TenantRelativeInfo> typeSupport, List<TenantRelativeInfo> origin) {
        super(context, typeSupport, origin);
        this.owner = owner;
    }

    @Override
    protected void convert(BaseViewHolder holder, TenantRelativeInfo hospitalInfo, int position) {
        // There is no default branch, so a row of any other view type is left exactly as inflated.
        switch (holder.getItemViewType()) {
            case 0: {
                // The header layout's root must be a TextView, or this cast throws
                // ClassCastException.
                TextView txtHeader = (TextView) holder.getItemView();
                txtHeader.setText(hospitalInfo.getHeaderTitle());
            }
            break;

            case 1: {
                holder.setText(R.id.txt_item_index_hospital_name, hospitalInfo.getHospitalName());
                holder.setText(R.id.txt_item_index_hospital_address, hospitalInfo.getBranchAddress());

                //按需显示距离
                TextView txtDistance = holder.getTextView(R.id.txt_item_index_hospital_distance);
                // Hidden first because holders are reused: a row that showed "2km" and is rebound
                // to a hospital with an empty distance would otherwise keep showing "2km".
                txtDistance.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(hospitalInfo.getDistance())) {
                    txtDistance.setVisibility(View.VISIBLE);
                    txtDistance.setText(hospitalInfo.getDistance());
                }
                //按需显示医院等级标签
                TextView txtLevel = holder.getTextView(R.id.txt_item_index_hospital_type);
                txtLevel.setVisibility(View.GONE);
                // An empty short name leaves the label hidden; otherwise the parent level name
                // picks both the background drawable and the text colour.
                String levelName = TenantRelativeInfo.getShortLevelNameByLevelCode(hospitalInfo.getLevel());
                if (!TextUtils.isEmpty(levelName)) {
                    txtLevel.setVisibility(View.VISIBLE);
                    txtLevel.setText(levelName);
                    String parentLevelName = TenantRelativeInfo.getParentLevelNameByLevelCode(hospitalInfo.getLevel());
                    txtLevel.setBackgroundResource(LabelStyleUtils.getLabelDrawable(parentLevelName));
                    txtLevel.setTextColor(context.getResources().getColor(LabelStyleUtils.getLabelColor(parentLevelName)));
                }
                // The tenant id is used as both folder and file name, so tenant id "t1" gives
                // <resourceUrl>images/hospitalIntroductionImage/t1/t1.jpg.
                String imgUrl = hospitalInfo.getTenantId();
                String url = HealthMgmtApplication.getFunctionConfig().getResourceUrl() + "images/hospitalIntroductionImage/" + imgUrl + "/" + imgUrl + ".jpg";
                Picasso.with(context).load(url).resizeDimen(R.dimen.space_80, R.dimen.space_60).into(holder.getImageView(R.id.img_item_index_hospital_introduction));
            }
            break;
        }
    }
}
