/*
 * Five strings describe one device: id, name, image, description and link. With only String fields
 * and Serializable declared, it serializes with no extra code. Every field except href has a
 * setter, so href is only read here.
 */
package com.elnera.multimeter.http.result;

import java.io.Serializable;

/**
 * One supported device of a ResultCategory.
 */
public class ResultSuporDevice implements Serializable {
    private String device_id;
    private String name;
    private String img;
    private String describe;
    private String href;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getHref() {
        return href;
    }

}
