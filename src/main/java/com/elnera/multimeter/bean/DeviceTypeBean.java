/*
 * Pairs a meter's MAC with the model name it reported, and can persist that name in shared
 * preferences keyed by the MAC.
 */
package com.elnera.multimeter.bean;

import com.elnera.multimeter.utils.SpUtils;

/**
 * The model name a connected meter reported for its MAC address.
 */
public class DeviceTypeBean {
    private String devMac;
    private String typeName;

    public DeviceTypeBean(String devMac, String typeName) {
        this.devMac = devMac;
        this.typeName = typeName;
    }

    public String getDevMac() {
        return devMac;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Stored under SpUtils.DEVICETYPENAME + MAC, so a later connection can find the name.
     */
    public void saveToDB() {
        // Without a MAC there is no key to store under, so nothing is written.
        if (devMac == null) {
            return;
        }
        SpUtils.getInstance().setStringValueToSP(SpUtils.DEVICETYPENAME + devMac, typeName);
    }
}
