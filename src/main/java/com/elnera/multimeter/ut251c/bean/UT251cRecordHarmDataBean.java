/*
 * Pairs the formatted harmonic numbers of one reading with the display settings in force when it
 * was recorded, so both can be serialized together.
 */
package com.elnera.multimeter.ut251c.bean;

import com.elnera.multimeter.ut251c.UT251cTestDataModel;

import java.io.Serializable;

public class UT251cRecordHarmDataBean implements Serializable {

    private UT251cRecordHarmValueBean values;
    private UT251cRecordShowParamBean showParame;

    public UT251cRecordHarmValueBean getValues() {
        return values;
    }

    public void setValues(UT251cRecordHarmValueBean values) {
        this.values = values;
    }

    public UT251cRecordShowParamBean getShowParame() {
        return showParame;
    }

    public void setShowParame(UT251cRecordShowParamBean showParame) {
        this.showParame = showParame;
    }

    /**
     * Replaces both parts with new objects: values come from the given model, and showParame comes
     * from stored preferences regardless of the model.
     */
    public void setValueWithDevice(UT251cTestDataModel model){
        values = new UT251cRecordHarmValueBean();
        values.setValueWithDevice(model);
        showParame = new UT251cRecordShowParamBean();
        showParame.setValueWithDevice();
    }
}
