// Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener (not served here): told the item a user scrolled a WheelView to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
