/*
 * A mutable holder for both login forms at once: username and password sit beside phone and code,
 * and loginWithPhone picks which pair applies. No method here checks or clears the unused pair.
 * The flags loginEnable, isUseAgree and chinese change only through their setters and are never
 * derived here.
 */
package com.elnera.multimeter.ui.login;

/**
 * Login form state bound to the login layout. The form is either user name and password or, with
 * loginWithPhone, phone and verification code; chinese shows the phone login entries.
 */
public class LoginViewData {
    private String username;
    private String password;
    private String phone;
    private String code;
    private boolean loginEnable;
    /**
     * Package-private, not private, so classes in this package can reach it directly as well as
     * through the accessors.
     */
    boolean isUseAgree; // user agreement and privacy policy accepted
    private boolean loginWithPhone;
    private boolean chinese;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isLoginEnable() {
        return loginEnable;
    }

    public void setLoginEnable(boolean loginEnable) {
        this.loginEnable = loginEnable;
    }

    public boolean isUseAgree() {
        return isUseAgree;
    }

    /**
     * Together with isUseAgree() this forms the bean property useAgree, the name a binding
     * expression uses.
     */
    public void setUseAgree(boolean useAgree) {
        isUseAgree = useAgree;
    }

    public boolean isLoginWithPhone() {
        return loginWithPhone;
    }

    public void setLoginWithPhone(boolean loginWithPhone) {
        this.loginWithPhone = loginWithPhone;
    }

    public boolean isChinese() {
        return chinese;
    }

    public void setChinese(boolean chinese) {
        this.chinese = chinese;
    }
}
