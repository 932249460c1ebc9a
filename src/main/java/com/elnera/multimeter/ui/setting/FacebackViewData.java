/*
 * Two strings with getters and setters and no checks; a field stays null until something sets it.
 */
package com.elnera.multimeter.ui.setting;

/**
 * Feedback form state: the user's text and the contact phone, written by the layout's two-way
 * bindings.
 */
public class FacebackViewData {
    private String userInput;
    private String phoneInput;

    public String getUserInput() {
        return userInput;
    }

    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }

    public String getPhoneInput() {
        return phoneInput;
    }

    public void setPhoneInput(String phoneInput) {
        this.phoneInput = phoneInput;
    }
}
