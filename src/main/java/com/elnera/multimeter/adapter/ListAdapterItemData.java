/*
 * Identity and content checks that ListAdapterDataItemCallback defers to for DiffUtil.
 */
package com.elnera.multimeter.adapter;

/**
 * 用于列表更新显示所需要用的接口
 */
public interface ListAdapterItemData {

    public boolean isSameItem(ListAdapterItemData obj);

    public boolean isSameContent(ListAdapterItemData obj);

}
