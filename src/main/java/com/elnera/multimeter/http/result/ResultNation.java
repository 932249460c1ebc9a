/*
 * A nation id and country name stored through LitePalSupport; the id has a setter, while the name
 * is only read here.
 */
package com.elnera.multimeter.http.result;

import org.litepal.crud.LitePalSupport;

/**
 * A country of the registration list, kept in LitePal between launches. Nation 1 also asks for a province.
 */
public class ResultNation extends LitePalSupport {
    private int nation_id;
    private String countryName;

    public int getNation_id() {
        return nation_id;
    }

    public void setNation_id(int nation_id) {
        this.nation_id = nation_id;
    }

    public String getCountryName() {
        return countryName;
    }

}
