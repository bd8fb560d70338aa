package com.dornemex.mobile.healthmanagement.base.adapter;

/**
 * 多种Item类型支持的接口，不同的支持接口代表不同的Item类型
 */
public interface MultiItemTypeSupport<T> {

    /**
     * 通过ViewType得到LayoutId
     */
    public int getLayoutId(int viewType);

    /**
     * 通过Position和Item数据对象得到ViewType
     */
    public int getItemViewType(int position, T t);
}
