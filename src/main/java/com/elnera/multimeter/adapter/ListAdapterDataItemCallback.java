/*
 * Lets DiffUtil compare list items by deferring to the items' own checks: isSameItem decides
 * identity, and isSameContent decides, for items judged the same, whether a redraw is needed.
 */
package com.elnera.multimeter.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * 列表更新显示的回调
 */
public class ListAdapterDataItemCallback<T extends ListAdapterItemData> extends DiffUtil.ItemCallback<T> {

    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem.isSameItem(newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.isSameContent(newItem);
    }
}
