/*
 * A plain holder of the reset form's three strings and a flag, with getters and setters. Nothing
 * here works out loginEnable from the strings, so code that edits them must also set the flag
 * itself. Fields never set stay null.
 */
package com.elnera.multimeter.ui.login;

/**
 * Password reset form state: account, verification code and new password. loginEnable turns the
 * confirm button on once all three are filled.
 */
public class ForgetViewData {
    private String username;
    private String code;
    private String password;
    private boolean loginEnable;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isLoginEnable() {
        return loginEnable;
    }

    public void setLoginEnable(boolean loginEnable) {
        this.loginEnable = loginEnable;
    }
}
