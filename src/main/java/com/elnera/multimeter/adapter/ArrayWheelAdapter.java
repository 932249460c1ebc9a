/*
 * Feeds a wheel picker from a list. The count, the item at a position and the position of an item
 * all come straight from the list it was given, which is held by reference, so later changes to
 * that list show on the wheel.
 */
package com.elnera.multimeter.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * WheelView adapter over a list: the wheel shows the items in list order.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // An index outside 0 to size-1 gives null instead of throwing. For example, index 5 of a
        // 5-item list returns null.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
