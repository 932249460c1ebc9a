/*
 * A province code and name with getters and setters; as a LitePalSupport subclass each instance is
 * a LitePal row, so that library's save and find calls apply to it.
 */
package com.elnera.multimeter.http.result;

import org.litepal.crud.LitePalSupport;

/**
 * A province of nation 1, kept in LitePal between launches.
 */
public class ResultProvince extends LitePalSupport {
    private int province_code;
    private String name;

    public int getProvince_code() {
        return province_code;
    }

    public void setProvince_code(int province_code) {
        this.province_code = province_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
