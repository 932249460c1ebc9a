// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener (not served here): told the position and text picked in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
