/*
 * Holds the strings of one named value plus a colour and a time; time stays null until setTime is
 * called.
 */
package com.elnera.multimeter.ut219p.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One named value of a saved UT219 reading (stored as JSON in the record's measure_json), with
 * the colour of its chart line and the time of the reading.
 */
public class UT219RecordDataBean implements Serializable {
    private String name;
    private String value;
    private String unit;
    private String color;
    private Date time;

    /**
     * Takes title, shown value and unit of a live value.
     */
    public void setValueWithShowBean(UT219ShowDataBean bean) {
        // Copies the three references as they are, with no conversion or checks.
        name = bean.getTitle();
        value = bean.getShowValue();
        unit = bean.getUnit();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value as number; 0 when it is no number ("OL", "----").
     */
    public float getFloatValue() {
        try {
            // Float.parseFloat accepts surrounding whitespace and forms like 1e3, so "12.50" gives
            // 12.5; a null value throws NullPointerException, which is caught here too, so null
            // also gives 0.
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getUnit() {
        return unit;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
