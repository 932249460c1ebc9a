/*
 * A plain id and name pair with getters and setters; the id is held as a string, not a number.
 */
package com.elnera.multimeter.http.result;

/**
 * One feedback type; ft_id is passed on as the "FID" string extra.
 */
public class ResultFacebackType {
    private String ft_id;
    private String name;

    public String getFt_id() {
        return ft_id;
    }

    public void setFt_id(String ft_id) {
        this.ft_id = ft_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
