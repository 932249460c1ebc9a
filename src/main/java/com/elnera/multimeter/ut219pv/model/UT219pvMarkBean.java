/*
 * The constructor fixes all five values in the order given, and there are no setters; only
 * recordDate and name1 can be read back.
 */
package com.elnera.multimeter.ut219pv.model;

import java.util.Date;

/**
 * Marker data of a UT219PV chart point: the reading's time and up to four text lines (the value
 * with unit first).
 */
public class UT219pvMarkBean {
    private Date recordDate;
    private String name1;
    private String name2;
    private String name3;
    private String name4;

    public UT219pvMarkBean(Date recordDate, String name1, String name2, String name3, String name4) {
        this.recordDate = recordDate;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public String getName1() {
        return name1;
    }
}
