/*
 * Plain ViewHolder around an extra view that is already built; nothing is bound to it afterwards.
 */
package com.dornemex.mobile.healthmanagement.widget.xrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 刷新头、头部/底部视图和加载更多视图的 ViewHolder。
 */
class WrapViewHolder extends RecyclerView.ViewHolder {

    WrapViewHolder(View itemView) {
        super(itemView);
    }
}
