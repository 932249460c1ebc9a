/*
 * Models a meter device stored through LitePal, holding its owner, name, number, style type, image
 * list, timestamps, record ids and status. Equality and hashing depend only on number, so
 * hash-based collections treat two devices with the same number as one even when their device ids
 * differ. Images and record ids are ArrayLists that getImgString and getRecordListString flatten
 * into strings, joined by semicolons and commas respectively. getFirstRecordName turns the first
 * record id into a display name through the RecordListManager singleton. add_time is read as epoch
 * milliseconds by getAddTimeString but as yyyyMMdd text by getAddDate.
 */
package com.elnera.multimeter.bean;

import com.elnera.multimeter.manager.RecordListManager;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import org.litepal.crud.LitePalSupport;

/**
 * @Description: 仪表
 */
public class UniDevice extends LitePalSupport implements Serializable {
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
    private ArrayList<String> img;
    // 仪表添加时间
    protected String add_time;
    // 修改时间
    protected String update_time;
    // 仪表所用笔记列表
    protected ArrayList<String> record_list;
    // 仪表状态
    protected int status;
    protected String add_time_two;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAdd_time_two() {
        return add_time_two;
    }

    public void setAdd_time_two(String add_time_two) {
        this.add_time_two = add_time_two;
    }


    public UniDevice() {
    }

    public UniDevice(String name, String number) {
        this.name = name;
        this.number = number;
    }

    /**
     * Compares only number. The getClass check means an instance of a subclass never equals a
     * UniDevice, and two devices whose numbers are both null count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UniDevice device = (UniDevice) o;
        return Objects.equals(number, device.number);
    }

    /**
     * Hashes the single field that equals compares, so the two stay consistent in sets and maps.
     */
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
     * Values below 1, such as 0 or -3, are replaced by 1 and written back to the field, so this
     * getter changes state.
     */
    public int getTypeId() {
        if (type_id<1)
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

    /**
     * Prunes empty entries from the stored list in place. For ["a","","b"], index 0 is kept and
     * index 1 is removed without advancing. "b" then sits at index 1 and is kept, leaving
     * ["a","b"]. The index only grows when nothing was removed, so the element that shifts into a
     * removed slot is still checked.
     */
    public ArrayList<String> getImg() {
        if (img != null && img.size()>0){
            for (int i=0; i<img.size(); ){
                if (img.get(i).isEmpty())
                    img.remove(i);
                else
                    i++;
            }
        }
        // A null list is replaced by a stored empty list, so this never returns null and later
        // calls share that instance.
        if (img == null)
            img = new ArrayList<>();

        return img;
    }

    public void setImg(ArrayList<String> img) {
        this.img = img;
    }

    public String getAddTime() {
        return add_time;
    }

    public String getAddTimeString() {
        String timeString = "";
        if (null != add_time) {
            Date date = new Date();
            try {
                date.setTime(Long.parseLong(add_time));
            } catch (Exception e) {
                return add_time;
            }
            SimpleDateFormat sdf_out = new SimpleDateFormat("HH:mm:ss");
            timeString = sdf_out.format(date);
        }
        return timeString;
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
     * Reads the field directly, without the pruning done by getImg. An empty first entry therefore
     * comes back as an empty string unless getImg ran first.
     */
    public String getFirstImgUrl() {
        if (img != null && img.size()>0) {
            return img.get(0);
        }
        return "";
    }

    public String getImgString() {
        StringBuilder imgSB = new StringBuilder();
        if (img != null && !img.isEmpty()) {
            for (int i = 0; i < img.size(); i++) {
                if (i > 0)
                    imgSB.append(";");
                // Removes the first match of the prefix taken from the multimeter.baseUrl system
                // property, or its default, so a full address becomes a relative path.
                // replaceFirst treats that prefix as a regular expression.
                imgSB.append(img.get(i).replaceFirst(System.getProperty("multimeter.baseUrl", "https://api.example"), ""));
            }
        }
        return imgSB.toString();
    }

    /**
     * Joins record ids with commas, for example [r1, r2] gives "r1,r2"; a null or empty list gives
     * an empty string.
     */
    public String getRecordListString() {
        StringBuilder imgSB = new StringBuilder();
        if (record_list != null && !record_list.isEmpty()) {
            for (int i = 0; i < record_list.size(); i++) {
                if (i > 0)
                    imgSB.append(",");
                imgSB.append(record_list.get(i));
            }
        }
        return imgSB.toString();
    }

    public ArrayList<String> getRecord_list() {
        return record_list;
    }

    public String getFirstRecordName() {
        if (record_list != null && !record_list.isEmpty()) {
            // Looks up the first id through the manager singleton and returns the record's name.
            // When no record is found, the raw id is returned. A null or empty list gives null.
            RecordBean2 recordBean = RecordListManager.getInstance().getRecordFromId(record_list.get(0));
            if (recordBean != null)
                return recordBean.getName();
            return record_list.get(0);
        }
        return null;
    }

    public void setRecord_list(ArrayList<String> record_list) {
        this.record_list = record_list;
    }

    /**
     * Parses add_time as yyyyMMdd. A null value, or text that fails parsing, falls back to the
     * current time, and the failure is printed to standard error.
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
