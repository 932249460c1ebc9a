/*
 * A configuration record that LitePal can persist in the local database, since it extends
 * LitePalSupport, and that can travel as a Serializable. It holds support phones, app download
 * URLs, shop links, "find" content, logos, stock code, product URLs and help and user info. Most
 * of these come in pairs with an English variant field ending in _e, _en or named *_en_*. Only the
 * cs_phone, user_info, ios_url, android_url and update_time getters turn null into ""; every other
 * getter returns its field as stored, null included.
 */
package com.elnera.multimeter.http.result;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ResultConfigInfo extends LitePalSupport implements Serializable {

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int config_id;
    private String cs_phone;
    private String ios_url;
    private String android_url;
    private String update_time;
    private String shop_cn_href;
    private String shop_en_href;
    /**
     * Stays 0 until set; nothing in this class interprets its value.
     */
    private int find_type;
    private String find_cn_content;
    private String find_en_content;
    private String user_info;
    private String logo;
    private String logo_en;
    private String stock_code;
    private String cs_phone_e;
    private String product_url;
    private String product_url_e;
    private String help_info;
    private String help_info_e;
    private String user_info_e;

    public String getHelp_info() {
        return help_info;
    }

    public void setHelp_info(String help_info) {
        this.help_info = help_info;
    }

    public String getHelp_info_e() {
        return help_info_e;
    }

    public void setHelp_info_e(String help_info_e) {
        this.help_info_e = help_info_e;
    }

    public String getUser_info_e() {
        return user_info_e;
    }

    public void setUser_info_e(String user_info_e) {
        this.user_info_e = user_info_e;
    }

    public String getProduct_url() {
        return product_url;
    }

    public String getCs_phone_e() {
        return cs_phone_e;
    }

    public void setCs_phone_e(String cs_phone_e) {
        this.cs_phone_e = cs_phone_e;
    }

    public String getProduct_url_e() {
        return product_url_e;
    }

    public void setProduct_url_e(String product_url_e) {
        this.product_url_e = product_url_e;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public int getConfig_id() {
        return config_id;
    }

    public void setConfig_id(int config_id) {
        this.config_id = config_id;
    }

    /**
     * Null becomes "", so callers can use the result without a null check; getCs_phone_e has no
     * such guard and may return null.
     */
    public String getCs_phone() {
        return cs_phone==null?"":cs_phone;
    }

    public void setCs_phone(String cs_phone) {
        this.cs_phone = cs_phone;
    }

    /**
     * Same null-to-empty rule as getCs_phone; the English counterpart getUser_info_e returns its
     * field as is.
     */
    public String getUser_info() {
        return user_info==null?"":user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

    public String getIos_url() {
        return ios_url==null?"":ios_url;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    public String getAndroid_url() {
        return android_url==null?"":android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    /**
     * Kept as the raw string; null reads as "", and no date parsing happens here.
     */
    public String getUpdate_time() {
        return update_time==null?"":update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the field unchanged, so null stays null, unlike the guarded getters above.
     */
    public String getShop_cn_href() {
        return shop_cn_href;
    }

    public void setShop_cn_href(String shop_cn_href) {
        this.shop_cn_href = shop_cn_href;
    }

    public String getShop_en_href() {
        return shop_en_href;
    }

    public void setShop_en_href(String shop_en_href) {
        this.shop_en_href = shop_en_href;
    }

    public int getFind_type() {
        return find_type;
    }

    public void setFind_type(int find_type) {
        this.find_type = find_type;
    }

    public String getFind_cn_content() {
        return find_cn_content;
    }

    public void setFind_cn_content(String find_cn_content) {
        this.find_cn_content = find_cn_content;
    }

    public String getFind_en_content() {
        return find_en_content;
    }

    public void setFind_en_content(String find_en_content) {
        this.find_en_content = find_en_content;
    }

    public String getLogo() {
        return logo;
    }
    /**
     * Reads logo_en; this accessor pair uses the EN suffix instead of the field's own spelling.
     */
    public String getLogoEN() {
        return logo_en;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
    public void setLogoEN(String logo_en) {
        this.logo_en = logo_en;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }
}
