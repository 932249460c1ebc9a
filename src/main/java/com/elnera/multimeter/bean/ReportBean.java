/*
 * Holds one report record that LitePal can store, with string fields for text, images, times and
 * record lists plus two int flags. The boolean accessors isCover/setCover and isCatalog/setCatalog
 * read and write the same is_cover and is_catalog fields as the int accessors, so either pair may
 * be used. Several text getters turn null into an empty string. The two time helpers read add_time
 * differently: getAddTimeString treats it as epoch milliseconds, while getAddDate parses it as
 * yyyyMMdd text. Each falls back instead of throwing when add_time does not fit.
 */
package com.elnera.multimeter.bean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class ReportBean extends LitePalSupport implements Serializable {
    private String report_id;
    private String user_id;
    private String title;
    private String subtitle;
    private String company_name;
    private String company_info;
    /**
     * Several image paths are kept in one comma-separated string, which getFirstImage splits.
     */
    private String img;
    private String inscribe;
    private String add_time;
    private String update_time;
    private String record_list;
    private int is_cover;
    private int is_catalog;
    private String pdf_url;
    private String record_name_list;
    private String add_time_two;
    private String qrcode;

    /**
     * Only the exact value 1 counts as true, so 0, 2 or any other stored value reads as false.
     */
    public boolean isCover() {
        return is_cover == 1;
    }
    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * Stores only 1 or 0, so a flag written here reads back through isCover with the same boolean
     * value.
     */
    public void setCover(boolean cover) {
        if (cover)
            is_cover = 1;
        else
            is_cover = 0;
    }

    public String getRecord_name_list() {
        return record_name_list;
    }

    public void setRecord_name_list(String record_name_list) {
        this.record_name_list = record_name_list;
    }

    public boolean isCatalog() {
        return is_catalog == 1;
    }

    public String getAdd_time_two() {
        return add_time_two;
    }

    public void setAdd_time_two(String add_time_two) {
        this.add_time_two = add_time_two;
    }

    public void setCatalog(boolean catalog) {
        if (catalog)
            is_catalog = 1;
        else
            is_catalog = 0;
    }

    public int getIs_cover() {
        return is_cover;
    }

    public void setIs_cover(int is_cover) {
        this.is_cover = is_cover;
    }

    public int getIs_catalog() {
        return is_catalog;
    }

    public void setIs_catalog(int is_catalog) {
        this.is_catalog = is_catalog;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        // Null reads as an empty string, so callers can display or concatenate it without a null
        // check; title, img and the time getters have no such fallback.
        return subtitle == null ? "" : subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCompany_name() {
        return company_name == null ? "" : company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_info() {
        return company_info == null ? "" : company_info;
    }

    public void setCompany_info(String company_info) {
        this.company_info = company_info;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the text before the first comma: "a.jpg,b.jpg" gives "a.jpg". ",b.jpg" gives an
     * empty string because split keeps a leading empty piece. A null or empty img also gives "".
     */
    public String getFirstImage() {
        if (img != null && !img.isEmpty()) {
            String imgs[] = img.split(",");
            if (imgs != null && imgs.length>0)
                return imgs[0];
        }
        return "";
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInscribe() {
        return inscribe == null ? "" : inscribe;
    }

    public void setInscribe(String inscribe) {
        this.inscribe = inscribe;
    }

    public String getAdd_time() {
        return add_time;
    }
    /**
     * A null add_time gives an empty string.
     */
    public String getAddTimeString() {
        String timeString = "";
        if (null != add_time) {
            Date date = new Date();
            try {
                // add_time is read as epoch milliseconds; text that is not a long, such as
                // "12:30", makes parseLong throw and is returned unchanged.
                date.setTime(Long.parseLong(add_time));
            } catch (Exception e) {
                return add_time;
            }
            // Only the time of day in the default time zone is kept; the date part of the
            // timestamp is dropped.
            SimpleDateFormat sdf_out = new SimpleDateFormat("HH:mm:ss");
            timeString = sdf_out.format(date);
        }
        return timeString;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getRecord_list() {
        return record_list == null ? "" : record_list;
    }

    public void setRecord_list(String record_list) {
        this.record_list = record_list;
    }

    /**
     * Reads add_time as yyyyMMdd text. A null or unparseable value yields the current moment
     * instead of an exception, so callers get a Date either way.
     */
    public Date getAddDate() {
        SimpleDateFormat sdf_out = new SimpleDateFormat("yyyyMMdd");
        Date date;
        if (add_time == null)
            return new Date();
        try {
            date = sdf_out.parse(add_time);
        } catch (ParseException e) {
            return new Date();
        }
        return date;
    }
}
