/*
 * Models a meter device stored through LitePal, with its images kept as one semicolon-separated
 * string rather than a list. getImg splits that string into a new ArrayList on every call, so
 * edits to the returned list never reach the stored field; only setImg changes it. Equality and
 * hashing use number alone, the type id is raised to at least 1, and add_time is parsed as
 * yyyyMMdd. Record ids are joined with semicolons, and getFirstRecordName returns the first raw id
 * without any lookup.
 */
package com.elnera.multimeter.bean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import org.litepal.crud.LitePalSupport;

public class UniDevice2 extends LitePalSupport implements Serializable {
    protected String device_id;
    // 用户id
    protected String user_id;
    // 名称
    protected String name;
    // 编号
    protected String number;
    // 仪表样式id
    protected int type_id;
    // 仪表样式名称
    protected String type_name;
    // 仪表图片地址
    private String img;
    // 仪表添加时间
    protected String add_time;
    // 修改时间
    protected String update_time;
    // 仪表所用笔记列表
    protected ArrayList<String> record_list;
    // 仪表状态
    protected int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UniDevice2() {
    }

    public UniDevice2(String name, String number) {
        this.name = name;
        this.number = number;
    }

    /**
     * Only number is compared, so devices with equal numbers are equal regardless of device_id;
     * two null numbers also count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UniDevice2 device = (UniDevice2) o;
        return Objects.equals(number, device.number);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(number);
    }

    public String getDeviceId() {
        return device_id;
    }

    public void setDeviceId(String device_id) {
        this.device_id = device_id;
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    /**
     * A type id below 1 is raised to 1 and stored back, so 0 reads as 1 from then on.
     */
    public int getTypeId() {
        if (type_id < 1)
            type_id = 1;
        return type_id;
    }

    public void setTypeId(int type_id) {
        this.type_id = type_id;
    }

    public String getTypeName() {
        return type_name;
    }

    public void setTypeName(String type_name) {
        this.type_name = type_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public ArrayList<String> getImg() {
        ArrayList<String> imgList = new ArrayList<>();
        if (null != img && !img.isEmpty()) {
            // split drops trailing empty pieces but keeps inner ones, so "a;;b;" yields [a, "",
            // b].
            String imgs[] = img.split(";");
            for (int i = 0; i < imgs.length; i++) {
                imgList.add(imgs[i]);
            }
        }
        return imgList;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAddTime() {
        return add_time;
    }

    public void setAddTime(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdateTime() {
        return update_time;
    }

    public void setUpdateTime(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Joins record ids with semicolons, for example [r1, r2] gives "r1;r2"; a null or empty list
     * gives an empty string.
     */
    public String getRecordListString() {
        StringBuilder imgSB = new StringBuilder();
        if (record_list != null && !record_list.isEmpty()) {
            for (int i = 0; i < record_list.size(); i++) {
                if (i > 0)
                    imgSB.append(";");
                imgSB.append(record_list.get(i));
            }
        }
        return imgSB.toString();
    }

    public ArrayList<String> getRecord_list() {
        return record_list;
    }

    /**
     * Returns the first id as is, or null when the list is null or empty.
     */
    public String getFirstRecordName() {
        if (record_list != null && !record_list.isEmpty()) {
            return record_list.get(0);
        }
        return null;
    }

    public void setRecord_list(ArrayList<String> record_list) {
        this.record_list = record_list;
    }

    /**
     * Null or unparseable yyyyMMdd text yields the current time, and the parse failure is printed
     * to standard error.
     */
    public Date getAddDate() {
        SimpleDateFormat sdf_out = new SimpleDateFormat("yyyyMMdd");
        Date date;
        if (add_time == null)
            return new Date();
        try {
            date = sdf_out.parse(add_time);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
        return date;
    }
}
