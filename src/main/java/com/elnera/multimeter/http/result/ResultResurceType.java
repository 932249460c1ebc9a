/*
 * Pairs a string rt_id with a name; the fields are package-private, and the explicit no-argument
 * constructor does nothing.
 */
package com.elnera.multimeter.http.result;

public class ResultResurceType {
    String rt_id;
    String name;
    public ResultResurceType() {
    }

    public String getRt_id() {
        return rt_id;
    }

    public void setRt_id(String rt_id) {
        this.rt_id = rt_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
