/*
 * Persists a device whose meter-stored data was read, as one LitePal row with a title, subtitle,
 * picture and the time it was added, kept both as text and as a Date.
 */
package com.elnera.multimeter.bean;

import java.util.Date;

import org.litepal.crud.LitePalSupport;

/**
 * A device whose inner (meter-stored) data was read, stored through LitePal for the inner data
 * list.
 */
public class InnerDeviceBean extends LitePalSupport {
    private String title;
    private String subtitle;
    private String img;
    private String add_time;
    /**
     * Only read here: the class has a setter for add_time but none for addDate, so this Date is
     * never filled by these methods.
     */
    private Date addDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public Date getAddDate() {
        return addDate;
    }
}
