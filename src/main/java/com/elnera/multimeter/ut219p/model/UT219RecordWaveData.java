/*
 * Converts a device's waveform reading into strings for a stored record: voltage and current
 * frequency, value and unit, the current range, and every sample of both waveforms. The int
 * getters parse the stored strings back and return 0 when a string is empty, null or unparsable,
 * so callers always get a number even after the fields were set by hand.
 */
package com.elnera.multimeter.ut219p.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

import java.io.Serializable;

public class UT219RecordWaveData implements Serializable {

    private String hzUnit;

    private String[] volWaveValues;
    private String volHz;           //频率
    private String volValue;        //电压
    private String volUnit;

    private String[] ampWaveValues;
    private String ampRang;
    private String ampUnit;
    private String ampValue;
    private String ampHz;

    public void setValueWithDevice(UTDeviceBean bean) {
        this.hzUnit = "Hz";

        // Frequencies are kept in String.valueOf form, and voltage is kept with one fixed decimal
        // regardless of range.
        this.volHz = String.valueOf(bean.getWaveVoltageHz());
        this.volValue = NumberUtils.format(bean.getWaveVoltageValue(),1,false);
        this.volUnit = "V";

        // Stores the raw range number as text; getAmpRangValue parses it back with
        // Integer.parseInt.
        this.ampRang = String.valueOf(bean.getRangeValue());
        this.ampUnit = "A";
        // Uses the same range-to-decimals rule as the harmonic value bean: range 1 gives one
        // decimal, 2 gives none, and any other range gives two.
        int dotNum = 1;
        switch (bean.getRangeValue()) {
            case 1:
                dotNum = 1;
                break;
            case 2:
                dotNum = 0;
                break;
            default:
                dotNum = 2;
                break;
        }
        // The current value uses dotNum, e.g. range 2 formats it with no decimals.
        this.ampValue = NumberUtils.format(bean.getWaveElectricValue(),dotNum,false);
        this.ampHz = String.valueOf(bean.getWaveElectricHz());
        // Each sample is stored at full float precision, e.g. 1.5f becomes "1.5", and the array
        // lengths follow the device arrays.
        this.volWaveValues = new String[bean.getWaveVoltageData().length];
        for(int i = 0; i < bean.getWaveVoltageData().length; i++) {
            float fl = bean.getWaveVoltageData()[i];
            volWaveValues[i] = String.valueOf(fl);
        }
        this.ampWaveValues = new String[bean.getWaveElectricData().length];
        for(int i = 0; i < bean.getWaveElectricData().length; i++) {
            float fl = bean.getWaveElectricData()[i];
            ampWaveValues[i] = String.valueOf(fl);
        }
    }

    public String getHzUnit() {
        return hzUnit;
    }

    public void setHzUnit(String hzUnit) {
        this.hzUnit = hzUnit;
    }

    public String[] getVolWaveValues() {
        return volWaveValues;
    }

    public void setVolWaveValues(String[] volWaveValues) {
        this.volWaveValues = volWaveValues;
    }

    public String getVolHz() {
        return volHz;
    }

    public void setVolHz(String volHz) {
        this.volHz = volHz;
    }

    public String getVolValue() {
        return volValue;
    }

    public void setVolValue(String volValue) {
        this.volValue = volValue;
    }

    public String getVolUnit() {
        return volUnit;
    }

    public void setVolUnit(String volUnit) {
        this.volUnit = volUnit;
    }

    /**
     * The int cast drops fractions, e.g. "49.9" gives 49; parse errors are swallowed and give 0.
     */
    public int getVolHzValue() {
        if (TextUtils.isEmpty(volHz)) return 0;
        float temp = 0f;
        try{
            temp = Float.parseFloat(volHz);
        } catch (Exception e) {

        }

        return (int)temp;
    }


    public String[] getAmpWaveValues() {
        return ampWaveValues;
    }

    public void setAmpWaveValues(String[] ampWaveValues) {
        this.ampWaveValues = ampWaveValues;
    }

    public String getAmpRang() {
        return ampRang;
    }

    /**
     * Integer.parseInt rejects decimal text such as "1.0", which then gives 0.
     */
    public int getAmpRangValue() {
        if (TextUtils.isEmpty(ampRang)) return 0;
        int temp = 0;
        try {
            temp = Integer.parseInt(ampRang);
        } catch (Exception e) {

        }
        return temp;
    }

    public void setAmpRang(String ampRang) {
        this.ampRang = ampRang;
    }

    public String getAmpUnit() {
        return ampUnit;
    }

    public void setAmpUnit(String ampUnit) {
        this.ampUnit = ampUnit;
    }

    public String getAmpValue() {
        return ampValue;
    }

    public void setAmpValue(String ampValue) {
        this.ampValue = ampValue;
    }

    public String getAmpHz() {
        return ampHz;
    }

    /**
     * Applies the same rules as getVolHzValue to ampHz.
     */
    public int getAmpHzValue() {
        if (TextUtils.isEmpty(ampHz)) return 0;
        float temp = 0f;
        try{
            temp = Float.parseFloat(ampHz);
        } catch (Exception e) {

        }

        return (int)temp;
    }

    public void setAmpHz(String ampHz) {
        this.ampHz = ampHz;
    }
}
