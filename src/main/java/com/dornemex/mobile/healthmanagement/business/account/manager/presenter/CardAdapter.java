/*
 * Binds each bound health card to one list row by writing its hospital name and its health card
 * number into that row's two text views.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.card.UserBindCard;

import java.util.List;

class CardAdapter extends SimpleRecyclerAdapter<UserBindCard> {
    final CardListPresenter presenter;

    /**
     * The presenter reference is kept for the adapter's whole lifetime.
     */
    CardAdapter(CardListPresenter presenter, Context context, int layoutId, List<UserBindCard> items) {
        super(context, layoutId, items);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UserBindCard item, int position) {
        // Both values go to setText exactly as returned; no null or empty handling happens here.
        viewHolder.setText(R.id.txt_item_patient_hostipalname, item.getHospitalName());
        viewHolder.setText(R.id.txt_item_patient_idcard, item.getHealthcardNo());
    }
}
