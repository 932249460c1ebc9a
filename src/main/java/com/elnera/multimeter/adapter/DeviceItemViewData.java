/*
 * Row model for the device list. A row is either a section header carrying a title, with item type
 * 0, or a device entry wrapping a UniDevice, with item type 1. The constructor used fixes the item
 * type, which has no setter. The caller sets the first/last, selection, select-mode and
 * display-mode flags afterwards, and the adapter reads them when it binds the row.
 */
package com.elnera.multimeter.adapter;

import com.elnera.multimeter.bean.UniDevice;

public class DeviceItemViewData {
    private String titleText;
    private boolean isFirstItem;
    private boolean isLastItem;

    public boolean isListShowMode() {
        return isListShowMode;
    }

    public void setListShowMode(boolean listShowMode) {
        isListShowMode = listShowMode;
    }

    private boolean isListShowMode;
    private String indexNum;

    private boolean isSelectMode;
    /**
     * 0 marks a header and 1 a device row. The adapter returns this as the view type and uses it
     * to tell sections from devices.
     */
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    private UniDevice uniDeviceBean;
    /**
     * Flipped by the adapter's clickItem in edit mode. selectSingleItem sets it on one row and
     * clears it on all others.
     */
    private boolean isSelect;

    /**
     * Header rows carry no device, so getUniDeviceBean returns null for them.
     */
    public DeviceItemViewData(String titleText) {
        this.titleText = titleText;
        this.itemType = 0;
    }

    public DeviceItemViewData(UniDevice uniDeviceBean) {
        this.uniDeviceBean = uniDeviceBean;
        this.itemType = 1;
    }

    /**
     * Device row with item type 1 and the given select mode.
     */
    public DeviceItemViewData(UniDevice uniDeviceBean, boolean isSelectMode) {
        this.uniDeviceBean = uniDeviceBean;
        this.isSelectMode = isSelectMode;
        this.itemType = 1;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public UniDevice getUniDeviceBean() {
        return uniDeviceBean;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
