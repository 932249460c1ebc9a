/*
 * Holds the signed-in user's profile, password and login token as one LitePal row that is also
 * Serializable for passing between screens. Server answers are merged in through copyValueFromObj,
 * which overwrites the profile fields but keeps the local password and token unless the answer
 * brings new ones. update then persists the merged state.
 */
package com.elnera.multimeter.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * The signed-in user's profile and login token. UserManager keeps the single stored row; update()
 * writes it back.
 */
public class UserInfo extends LitePalSupport implements Serializable {
    private int user_id;
    private String name;
    private String email;
    private String password;
    private int nation_id;
    private String nation_name;
    private int province_code;
    private String province_name;
    private String company;
    private String position;
    private String loginToken;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getNation_id() {
        return nation_id;
    }

    public void setNation_id(int nation_id) {
        this.nation_id = nation_id;
    }

    public String getNation_name() {
        return nation_name;
    }

    public void setNation_name(String nation_name) {
        this.nation_name = nation_name;
    }

    public int getProvince_code() {
        return province_code;
    }

    public void setProvince_code(int province_code) {
        this.province_code = province_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    /**
     * Takes the profile fields of another instance, such as the server's answer. The password and
     * the token are taken only when the other one has them, so a profile answer keeps the local
     * login.
     */
    public void copyValueFromObj(UserInfo info) {
        if (info == null) {
            return;
        }
        // Profile fields are copied unconditionally, so a null or 0 in the other instance clears
        // the local value. For example, an answer without company leaves company null.
        user_id = info.user_id;
        name = info.name;
        email = info.email;
        nation_id = info.nation_id;
        nation_name = info.nation_name;
        province_code = info.province_code;
        province_name = info.province_name;
        company = info.company;
        position = info.position;
        // An empty or null password in the other instance keeps the stored one; only a non-empty
        // one replaces it.
        if (!TextUtils.isEmpty(info.password)) {
            password = info.password;
        }
        // The token follows the same rule: only a non-empty token replaces the current one.
        if (!TextUtils.isEmpty(info.loginToken)) {
            loginToken = info.loginToken;
        }
    }

    /**
     * Writes this user to the database: the first call inserts the row, later calls update it.
     */
    public void update() {
        // save() updates only when this instance is already a stored row. A freshly built UserInfo
        // would add a second row, so call this on the instance that was loaded or saved before.
        save();
    }
}
