/*
 * Fixes BaseRecyclerAdapter's holder type to BaseViewHolder, so subclasses only implement convert.
 * One constructor takes a single layout; the other takes a MultiItemTypeSupport.
 */
package com.dornemex.mobile.healthmanagement.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * RV Adapter常规简单实现，使用BaseViewHolder
 */
public abstract class SimpleRecyclerAdapter<T> extends BaseRecyclerAdapter<T, BaseViewHolder> {

    public SimpleRecyclerAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
    }

    protected SimpleRecyclerAdapter(Context context, MultiItemTypeSupport<T> typeSupport, List<T>
            items) {
        super(context, typeSupport, items);
    }
}
