/*
 * Row holder that caches child view lookups by id, so each findViewById normally runs once per
 * holder. Its setters return the holder for chaining. Each setter fetches the view through getView
 * and casts it to the type it needs.
 */
package com.dornemex.mobile.healthmanagement.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * RV基础ViewHolder，缓存findViewById的结果
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * 缓存子View
     */
    private SparseArray<View> views;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * 查找View并缓存
     */
    protected <T extends View> T getView(int viewId) {
        // SparseArray.get returns null both for an unknown id and for a cached null. An id that is
        // absent from the row is therefore searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked. A view of the wrong type fails with ClassCastException where the
        // caller assigns it, and a missing id returns null, which makes the setters below throw.
        return (T) view;
    }

    // 获取View
    public <T extends View> T findView(int viewId) {
        return getView(viewId);
    }

    // 以下封装的是一些常用的方法
    public BaseViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        // textColor is a color value, not a color resource id.
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false uses GONE, so the hidden view also gives up its space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    //获取item view
    public View getItemView() {
        return itemView;
    }

    //获取TextView
    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    //获取ImageView
    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }
}
