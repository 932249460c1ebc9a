/*
 * Plain holder for the change-password form: the old password, two entries of the new one, and
 * whether those two matched at the last check.
 */
package com.elnera.multimeter.ui.login;

public class ModifyPwdViewData {
    private String oldPwd;
    private String newPwd1;
    private String newPwd2;
    private boolean isSamePwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    /**
     * Null comes back as "", so equality checks need no null guard; getOldPwd has no such default.
     */
    public String getNewPwd1() {
        return newPwd1 == null ? "" : newPwd1;
    }

    public void setNewPwd1(String newPwd1) {
        this.newPwd1 = newPwd1;
    }

    public String getNewPwd2() {
        return newPwd2 == null ? "" : newPwd2;
    }

    public void setNewPwd2(String newPwd2) {
        this.newPwd2 = newPwd2;
    }

    public boolean isSamePwd() {
        return isSamePwd;
    }

    public void setSamePwd(boolean samePwd) {
        isSamePwd = samePwd;
    }
}
