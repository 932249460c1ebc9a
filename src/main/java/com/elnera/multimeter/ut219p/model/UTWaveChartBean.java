/*
 * Extends TestDataModel with a firmware flag, a single float reading and a record date. The
 * firmware version getter and setter override the parent's and use this class's own field, so the
 * version is kept here rather than in the parent.
 */
package com.elnera.multimeter.ut219p.model;

import com.elnera.multimeter.bean.TestDataModel;

import java.util.Date;

public class UTWaveChartBean extends TestDataModel {

    private boolean isNewFirmware;
    private String firmwareVersion;
    private float mValue;
    private Date recordDate;

    public boolean isNewFirmware() {
        return isNewFirmware;
    }

    public void setNewFirmware(boolean newFirmware) {
        isNewFirmware = newFirmware;
    }

    @Override
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    @Override
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public float getmValue() {
        return mValue;
    }

    public void setmValue(float mValue) {
        this.mValue = mValue;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }
}
