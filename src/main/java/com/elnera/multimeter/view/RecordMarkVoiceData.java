/*
 * Holds one mutable int width for a view through a plain getter and setter.
 */
package com.elnera.multimeter.view;

public class RecordMarkVoiceData {
    private int viewWidth ;

    public int getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }
}
