/*
 * Receives row clicks together with the position BaseRecyclerAdapter stored at binding.
 */
package com.dornemex.mobile.healthmanagement.base.adapter;

import android.view.View;

public interface OnItemClickListener {

    public void onItemClick(View view, int position);
}
