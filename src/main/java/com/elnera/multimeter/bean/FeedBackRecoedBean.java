/*
 * Holds one feedback entry: its ids, text content, image strings, phone, reply, time and a name.
 * Getters turn null strings into "" and a null image list into an empty list, so callers can read
 * fields without null checks. Setters store values as given, null included.
 */
package com.elnera.multimeter.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedBackRecoedBean implements Serializable {
    /**
     * Int ids default to 0 when never set, so an absent id reads as 0 rather than null.
     */
    private int feedback_id;

    private int ft_id;
    private String content;
    private List<String> img;
    private String phone;
    private String reply;
    private String add_time;
    private String ft_name;

    public int getFeedback_id() {
        return feedback_id;
    }

    public void setFeedback_id(int feedback_id) {
        this.feedback_id = feedback_id;
    }

    public int getFt_id() {
        return ft_id;
    }

    public void setFt_id(int ft_id) {
        this.ft_id = ft_id;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * While img is null, each call returns a fresh empty list, so adding to it does not change
     * this record; call setImg to store images.
     */
    public List<String> getImg() {
        return img==null?new ArrayList<>():img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReply() {
        return reply==null?"":reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getAdd_time() {
        return add_time==null?"":add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getFt_name() {
        return ft_name == null ? "" : ft_name;
    }

    public void setFt_name(String ft_name) {
        this.ft_name = ft_name;
    }
}
