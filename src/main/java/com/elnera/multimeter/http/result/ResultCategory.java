/*
 * A name plus a list of ResultSuporDevice entries. The class, its device type and the ArrayList
 * are all Serializable, so a category serializes together with its devices.
 */
package com.elnera.multimeter.http.result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of supported devices in ResultSuporDeviceList.
 */
public class ResultCategory implements Serializable {
    private String name;
    private ArrayList<ResultSuporDevice> device_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ResultSuporDevice> getDevice_list() {
        return device_list;
    }

}
