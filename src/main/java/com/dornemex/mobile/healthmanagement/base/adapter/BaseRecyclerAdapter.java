/*
 * Base RecyclerView adapter that keeps its rows in a list and inflates either one fixed layout or
 * a layout per view type from MultiItemTypeSupport. It hands each row to convert together with its
 * item. Every inflated row view uses the adapter as its click listener. bindView stores the row's
 * position in the view tag, and onClick forwards that tag to the registered OnItemClickListener.
 * The list mutators change items and then notify RecyclerView.
 */
package com.dornemex.mobile.healthmanagement.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RV基础适配器，用于简化RV适配器的操作
 */
public abstract class BaseRecyclerAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter
        implements View.OnClickListener {

    protected final static String TAG = BaseRecyclerAdapter.class.getSimpleName();
    protected final Context context;
    protected final List<T> items;
    private OnItemClickListener itemClickListener = null;
    protected int layoutId;
    protected MultiItemTypeSupport<T> typeSupport;
    private int tag;

    /**
     * Keeps the caller's list itself, so outside changes to it show in the adapter without any
     * notification. Null becomes a new empty list.
     */
    protected BaseRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this.items = null == items ? new ArrayList<T>() : items;
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Copies the given list, unlike the other constructor. layoutId stays 0 here because
     * typeSupport supplies the layouts.
     */
    protected BaseRecyclerAdapter(Context context, MultiItemTypeSupport<T> typeSupport, List<T> items) {
        this.context = context;
        this.items = null == items ? new ArrayList<T>() : new ArrayList<T>(items);
        this.typeSupport = typeSupport;
    }

    /**
     * 创建ViewHolder的回调
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    /**
     * 绑定ViewHolder的回调
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((BaseViewHolder) holder, position);
    }

    /**
     * 将单个item数据绑定到holder
     */
    protected abstract void convert(H holder, T item, int position);

    /**
     * item数量
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 获取单个item数据
     */
    public T getItem(int position) {
        // Positions at or past the end give null; negative ones make List.get throw.
        return position >= items.size() ? null : items.get(position);
    }

    /**
     * 设置不同的ViewType(布局)
     */
    @Override
    public int getItemViewType(int position) {
        // Without a type support every row gets the default view type, and createBaseViewHolder then
        // inflates the single layoutId.
        return typeSupport != null ? typeSupport.getItemViewType(position, getItem
                (position)) : super.getItemViewType(position);
    }

    /**
     * 创建ViewHolder
     */
    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (typeSupport != null) {
            int layoutId = typeSupport.getLayoutId(viewType);
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params and leaves attaching to RecyclerView.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
        }
        view.setOnClickListener(this);
        return new BaseViewHolder(view);
    }

    public void bindView(BaseViewHolder holder, int position) {
        // The tag holds the position the row was last bound at; onClick reads it back as an
        // Integer.
        holder.itemView.setTag(position);
        // The cast to H holds in SimpleRecyclerAdapter, which fixes H to BaseViewHolder, the type
        // createBaseViewHolder builds.
        convert((H) holder, getItem(position), position);
    }


    /**
     * Item点击事件
     */
    @Override
    public void onClick(View v) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 在指定位置添加item并通知插入
     */
    public void addItem(int position, T item) {
        items.add(position, item);
        // Only this method reports a precise insert; the rows after it are rebound so their
        // position tags move with them. The other mutators below refresh the whole list.
        notifyItemInserted(position);
        // Example: after inserting at 2, the list has size 5, so rows 3 and 4 are rebound (count 5
        // - 2 - 1 = 2).
        notifyItemRangeChanged(position + 1, items.size() - position - 1);
    }

    /**
     * 添加item
     */
    public void addItems(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 添加item,可选择指定位置
     */
    public void addItems(int position, List<T> list) {
        items.addAll(position, list);
        notifyDataSetChanged();
    }

    public void setItem(int position, T obj) {
        items.set(position, obj);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // Removes the first element equal to item. If none matches, the list is unchanged but the
        // full refresh still runs.
        items.remove(item);
        notifyDataSetChanged();
    }

    public void replaceItems(List<T> items) {
        // Clearing comes first, so passing the list returned by getItems() leaves the adapter
        // empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public List<T> getItems() {
        // Returns the live list; changes made through it are not notified.
        return items;
    }
}
