/*
 * Singleton holding the current UserInfo in memory, loaded once from LitePal when first created.
 * setUserInfo and logoutSystem replace the in-memory object and delete all stored UserInfo rows,
 * leaving the saving of any new user to the caller. Login state comes from the in-memory user's
 * token, so it follows the object, not the database.
 */
package com.elnera.multimeter.manager;

import android.text.TextUtils;

import com.elnera.multimeter.bean.UserInfo;

import org.litepal.LitePal;

/**
 * Keeps the signed-in user. The user is the one UserInfo row in LitePal, so a login outlives a
 * restart; a user counts as logged in while it holds a login token.
 */
public class UserManager {
    private static UserManager instance;
    private UserInfo userInfo;

    /**
     * The first call reads the database in the constructor, on whichever thread makes it.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private UserManager() {
        userInfo = LitePal.findFirst(UserInfo.class);
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
    }

    /**
     * Never null: without a stored user it is an empty, unsaved one.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Makes info the current user. The stored row is dropped, so the next update() of info
     * stores it alone.
     */
    public void setUserInfo(UserInfo info) {
        LitePal.deleteAll(UserInfo.class);
        // A null argument becomes an empty user, keeping getUserInfo non-null.
        userInfo = info == null ? new UserInfo() : info;
    }

    public String getToken() {
        return userInfo.getLoginToken();
    }

    public boolean isUserLogin() {
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(userInfo.getLoginToken());
    }

    /**
     * Forgets the user: the stored row is removed and an empty user takes its place.
     */
    public void logoutSystem() {
        LitePal.deleteAll(UserInfo.class);
        userInfo = new UserInfo();
    }
}
