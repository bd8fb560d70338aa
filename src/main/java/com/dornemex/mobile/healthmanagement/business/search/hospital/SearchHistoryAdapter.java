/*
 * Binds SearchInfo items into the search history list. Header rows show their title, and keyword
 * rows show the keyword along with a clear button that deletes that entry.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import android.content.Context;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.dto.SearchInfo;

import java.util.List;

class SearchHistoryAdapter extends SimpleRecyclerAdapter<SearchInfo> {
    final HospitalSearchPresenter presenter;

    SearchHistoryAdapter(HospitalSearchPresenter presenter, Context context, MultiItemTypeSupport typeSupport, List data) {
        super(context, typeSupport, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchInfo item, final int position) {
        switch (helper.getItemViewType()) {
            case 0:
                // The root view of the header layout is the TextView itself.
                final TextView header = (TextView)helper.getItemView();
                header.setText(item.getHeaderTitle());
                break;
            case 1:
                helper.setText(R.id.item_keyword, item.getKeyword());
                // A new listener is attached on every bind, and it captures the row's adapter
                // position as the index to delete from the stored history.
                helper.setOnClickListener(R.id.ll_history_clear, new SearchHistoryClearListener(this, position));
                break;
            default:
                break;
        }
    }
}
