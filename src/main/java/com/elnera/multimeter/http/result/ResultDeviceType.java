/*
 * An id and name pair; extending LitePalSupport makes each instance a row that LitePal can save
 * and query.
 */
package com.elnera.multimeter.http.result;

import org.litepal.crud.LitePalSupport;

/**
 * A device type of the signed-in account, kept in LitePal between launches.
 */
public class ResultDeviceType extends LitePalSupport {
    private int type_id;
    private String type_name;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

}
