/*
 * Turns the harmonic fields of a UT251cTestDataModel into display strings for a serializable
 * record. setValueWithDevice fills every field at once; until it runs, the strings hold their
 * defaults and both arrays are null.
 */
package com.elnera.multimeter.ut251c.bean;

import com.blankj.utilcode.util.NumberUtils;
import com.elnera.multimeter.ut251c.UT251cTestDataModel;

import java.io.Serializable;

public class UT251cRecordHarmValueBean implements Serializable {
    private String value = "0.0";
    private String thdF = "0.0";
    private String dpUnit = "V";
    private String[] dpValues;
    private String thdR = "0.0";
    private String hylUnit = "%";
    private String[] hylValues;
    private String valueTitle = "";
    private String dpHz = "0.0";

    private int rangMark = 0;

    public String getDpHz() {
        return dpHz;
    }

    public void setDpHz(String dpHz) {
        this.dpHz = dpHz;
    }

    /**
     * harmDotNum sets the fraction digits for value and each dpValues entry, while the two THD
     * figures always get one digit.
     */
    public void setValueWithDevice(UT251cTestDataModel model){
        final int harmDotNum = model.getHarmDotNum();
        rangMark = model.getHarmRangeMark();
        thdF = NumberUtils.format(model.getThdTHDF(), 1 ,false);
        thdR = NumberUtils.format(model.getThdTHDR(), 1 ,false);
        hylUnit = "%";
        // The array is sized from the getter, so a model without data yields 20 entries of
        // formatted zero.
        dpValues = new String[model.getThdValueData().length];
        // Every listed range index gives "mA". An index outside 0 to 4 leaves dpUnit as it was,
        // which is "V" on a fresh bean.
        switch (model.getHarmRangeMark()) {
            case 0:
            case 1:
            case 2:
                dpUnit = "mA";
                break;
            case 3:
            case 4:
                dpUnit = "mA";
                break;
        }

        // The title is fixed and does not depend on funcID or the range.
        valueTitle = "ACA";
        // Frequencies of 1000 or more get no fraction digits and others get one, so 50 is
        // formatted with one decimal.
        dpHz = NumberUtils.format(model.getThdElectricHz(), model.getThdElectricHz()>=1000 ? 0 : 1 ,false);
        value = NumberUtils.format(model.getThdElectricValue(), harmDotNum, false);
        for (int i = 0; i < model.getThdValueData().length; i++) {
            float f = model.getThdValueData()[i];
            dpValues[i] = NumberUtils.format(f, harmDotNum, false);
        }
        // Reference entries above 1000 are formatted without fraction digits and others with one.
        // A null source gives 20 entries, as it does for dpValues.
        hylValues = new String[model.getThdRefData().length];
        for (int i = 0; i < model.getThdRefData().length; i++) {
            float f = model.getThdRefData()[i];
            if(f > 1000){
                hylValues[i] = NumberUtils.format(f, 0, false);
            }else{
                hylValues[i] = NumberUtils.format(f, 1, false);
            }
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

    public int getRangMark() {
        return rangMark;
    }

    public void setRangMark(int rangMark) {
        this.rangMark = rangMark;
    }

    public void setValueTitle(String valueTitle) {
        this.valueTitle = valueTitle;
    }
}
