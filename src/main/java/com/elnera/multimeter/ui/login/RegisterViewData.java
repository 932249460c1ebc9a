/*
 * Plain state holder bound to the register layout: a new instance has send-email on, the agreement
 * unticked and, by Java's default, the register button disabled.
 */
package com.elnera.multimeter.ui.login;

public class RegisterViewData {
    private boolean isSendEmail;
    private boolean isUseYS; // user agreement and privacy policy accepted
    boolean isRegisterEnable;

    public RegisterViewData(){
        setSendEmail(true);
        setUseYS(false);
    }

    public boolean isSendEmail() {
        return isSendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        isSendEmail = sendEmail;
    }

    public boolean isUseYS() {
        return isUseYS;
    }

    public void setUseYS(boolean useYS) {
        isUseYS = useYS;
    }

    public boolean isRegisterEnable() { return isRegisterEnable; }

    public void setRegisterEnable(boolean registerEnable) { isRegisterEnable = registerEnable; }
}
