/*
 * Binds TenantRelativeInfo items into the rows that HospitalItemTypeResolver picks. Header rows
 * get their title text. Hospital rows get a name, a branch address, an optional level label styled
 * by its parent level, an optional distance, and an introduction picture that Picasso fetches from
 * a path built from the tenant id. HospitalSearchPresenter.showHospitalList builds this adapter
 * and attaches its click listener.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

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
    final HospitalSearchPresenter presenter;

    HospitalListAdapter(HospitalSearchPresenter presenter, Context context,
                        MultiItemTypeSupport typeSupport, List data) {
        super(context, typeSupport, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, TenantRelativeInfo item, int position) {
        switch (helper.getItemViewType()) {
            case 0:
                // For header rows the whole item view is the TextView, so no child lookup is
                // needed.
                final TextView header = (TextView)helper.getItemView();
                header.setText(item.getHeaderTitle());
                break;
            case 1:
                helper.setText(R.id.txt_item_index_hospital_name, item.getHospitalName());
                helper.setText(R.id.txt_item_index_hospital_address, item.getBranchAddress());

                final TextView hospitalType = helper.getTextView(R.id.txt_item_index_hospital_type);
                // The label is hidden first and shown only when a short level name exists, so a
                // reused row view never keeps the label of an item bound earlier.
                hospitalType.setVisibility(View.GONE);
                final String levelName = TenantRelativeInfo.getShortLevelNameByLevelCode(item.getLevel());
                if (!TextUtils.isEmpty(levelName)) {
                    hospitalType.setVisibility(View.VISIBLE);
                    hospitalType.setText(levelName);
                    // The background drawable and the text colour both come from the parent level
                    // name, while the label text is the short name.
                    final String parentLevelName = TenantRelativeInfo.getParentLevelNameByLevelCode(item.getLevel());
                    hospitalType.setBackgroundResource(LabelStyleUtils.getLabelDrawable(parentLevelName));
                    hospitalType.setTextColor(context.getResources().getColor(LabelStyleUtils.getLabelColor(parentLevelName)));
                }

                final TextView distance = helper.getTextView(R.id.txt_item_index_hospital_distance);
                // This is the same reset as for the level label: the distance shows only when its
                // value is non-empty.
                distance.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getDistance())) {
                    distance.setVisibility(View.VISIBLE);
                    distance.setText(item.getDistance());
                }

                final String tenantId = item.getTenantId();
                // For tenant id T1 the path is the configured resource URL followed by
                // images/hospitalIntroductionImage/T1/T1.jpg. The resource URL is joined as it is,
                // with no separator added.
                final String imgUrl = HealthMgmtApplication.getFunctionConfig().getResourceUrl() +
                        "images/hospitalIntroductionImage/" + tenantId + "/" + tenantId + ".jpg";
                // Picasso loads the picture asynchronously, scales it to the space_80 by space_60
                // dimension resources and puts it into the row's introduction image.
                Picasso.with(context)
                        .load(imgUrl)
                        .resizeDimen(R.dimen.space_80, R.dimen.space_60)
                        .into(helper.getImageView(R.id.img_item_index_hospital_introduction));
                break;
            default:
                break;
        }
    }
}
