/*
 * Turns a device's harmonic reading into display strings. setValueWithDevice chooses current (type
 * 0) or voltage, sets the unit, title, frequency and main value, then formats each thdValueData
 * point into dpValues and each thdRefData point into hylValues. Until it runs, the fields hold
 * their defaults and both arrays are null.
 */
package com.elnera.multimeter.ut219p.model;

import com.blankj.utilcode.util.NumberUtils;

import java.io.Serializable;

public class UT219RecordHarmValueBean implements Serializable {

    private String dpUnit = "V";//顶部单位
    private String dpHz = "0.0";
    private String thdF = "0.0";//F值
    private String hylUnit = "%";
    private String value = "0.0";//ACA 或 ACV
    private String thdR = "0.0";//R值
    private String valueTitle = "";
    private String[] dpValues;
    private String[] hylValues;


    public String getDpHz() {
        return dpHz;
    }

    public void setDpHz(String dpHz) {
        this.dpHz = dpHz;
    }

    public void setValueWithDevice(UTDeviceBean bean, int type) {

        // The range sets the decimals for current: 1 gives one, 2 gives none, and any other range
        // gives two. The voltage branch ignores this and uses one decimal.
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

        // The THD F and R strings are copied exactly as the bean formats them, in both branches.
        thdF = bean.getThdTHDFString();
        thdR = bean.getThdTHDRString();

        hylUnit = "%";
        // Sized from thdValueData, while hylValues is sized from thdRefData, so the two arrays can
        // differ in length.
        dpValues = new String[bean.getThdValueData().length];
        if (type == 0) {
            dpUnit = "A";
            valueTitle = "ACA";
            int hzDotNum = 1;
            // Frequency keeps one decimal below 1000 and none from 1000 up, e.g. 999.5 keeps its
            // decimal while 1000 does not.
            if (bean.getThdElectricHz() >= 1000) {
                hzDotNum = 0;
            }
            dpHz = NumberUtils.format(bean.getThdElectricHz(),hzDotNum,false);
            // The main current value and every point share the range-based decimal count, e.g.
            // range 2 shows all of them as whole numbers.
            value = NumberUtils.format(bean.getThdElectricValue(),dotNum,false);
            for (int i = 0; i < bean.getThdValueData().length; i++) {
                float fl = bean.getThdValueData()[i];
                String valueStr = NumberUtils.format(fl,dotNum,false);
                dpValues[i] = valueStr;
            }
        } else {
            dpUnit = "V";
            valueTitle = "ACV";
            // Voltage takes the bean's own formatted string rather than dotNum.
            value = bean.getThdVoltageValueString();
            int hzDotNum = 1;
            if (bean.getThdVoltageHz() >= 1000) {
                hzDotNum = 0;
            }
            dpHz = NumberUtils.format(bean.getThdVoltageHz(),hzDotNum,false);
            for (int i = 0; i < bean.getThdValueData().length; i++) {
                float fl = bean.getThdValueData()[i];
                String valueStr = NumberUtils.format(fl,1,false);
                dpValues[i] = valueStr;
            }
        }

        hylValues = new String[bean.getThdRefData().length];
        for (int i = 0; i < bean.getThdRefData().length; i++) {
            float fl = bean.getThdRefData()[i];
            String dpStr = null;
            // A point strictly above 1000 gets no decimals; exactly 1000 still gets one.
            if (fl > 1000) {
                dpStr = NumberUtils.format(fl,0,false);
            } else {
                dpStr = NumberUtils.format(fl, 1,false);
            }
            hylValues[i] = dpStr;
        }
    }

    public String[] getHylValues() {
        return hylValues;
    }

    public void setHylValues(String[] hylValues) {
        this.hylValues = hylValues;
    }

    public String getDpUnit() {
        return dpUnit;
    }

    public void setDpUnit(String dpUnit) {
        this.dpUnit = dpUnit;
    }

    public String getThdF() {
        return thdF;
    }

    public void setThdF(String thdF) {
        this.thdF = thdF;
    }

    public String getHylUnit() {
        return hylUnit;
    }

    public void setHylUnit(String hylUnit) {
        this.hylUnit = hylUnit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String[] getDpValues() {
        return dpValues;
    }

    public void setDpValues(String[] dpValues) {
        this.dpValues = dpValues;
    }

    public String getThdR() {
        return thdR;
    }

    public void setThdR(String thdR) {
        this.thdR = thdR;
    }

    public String getValueTitle() {
        return valueTitle;
    }

    public void setValueTitle(String valueTitle) {
        this.valueTitle = valueTitle;
    }
}
