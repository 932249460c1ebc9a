/*
 * Bundles one harmonic reading's formatted values with the chart display settings in force, both
 * filled from a device bean by setValueWithDevice.
 */
package com.elnera.multimeter.ut219p.model;

import java.io.Serializable;

public class UT219RecordHarmDataBean implements Serializable {

    private UT219RecordHarmValueBean values;
    private UT219RecordShowParamBean showParame;

    public UT219RecordHarmValueBean getValues() {
        return values;
    }

    public void setValues(UT219RecordHarmValueBean values) {
        this.values = values;
    }

    public UT219RecordShowParamBean getShowParame() {
        return showParame;
    }

    public void setShowParame(UT219RecordShowParamBean showParame) {
        this.showParame = showParame;
    }

    /**
     * Builds fresh beans on each call; type goes only to the value bean, where 0 selects current
     * and any other value selects voltage.
     */
    public void setValueWithDevice(UTDeviceBean bean, int type) {
        values = new UT219RecordHarmValueBean();
        values.setValueWithDevice(bean,type);

        showParame = new UT219RecordShowParamBean();
        showParame.setValueWithDevice(bean);
    }
}
