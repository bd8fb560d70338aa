/*
 * Binds each bound member to one list row: the name, the masked phone, a female or male avatar
 * chosen by gender, and a badge marking the default member.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;

import java.util.List;

class MemberAdapter extends SimpleRecyclerAdapter<BindUserInfo> {
    final MemberPresenter presenter;

    MemberAdapter(MemberPresenter presenter, Context context, int layoutId, List<BindUserInfo> items) {
        super(context, layoutId, items);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BindUserInfo item, int position) {
        viewHolder.setText(R.id.txt_item_member_name, item.getName());
        // maskPhone returns null unless the phone has exactly 11 characters; in that case setText
        // is skipped for the phone view of this row.
        if (presenter.maskPhone(item.getPhone()) != null) {
            viewHolder.setText(R.id.txt_item_member_tel, presenter.maskPhone(item.getPhone()));
        }
        // Only "F", in any letter case, picks the female avatar; any other value, including null,
        // gets the male one.
        if ("F".equalsIgnoreCase(item.getGender()))
            viewHolder.setImageResource(R.id.img_item_member_pic, R.mipmap.pic_head_female);
        else viewHolder.setImageResource(R.id.img_item_member_pic, R.mipmap.pic_head_male);
        // The default badge is visible only when isDefaultBindUser is true.
        viewHolder.setVisible(R.id.txt_item_member_default, item.isDefaultBindUser());
    }
}
