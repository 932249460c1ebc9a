/*
 * Holds two flags for the record detail page: whether the waveform view is on and whether the
 * record has a video.
 */
package com.elnera.multimeter.ui.recordhistory;

public class RecordInfoViewData {

    //是否开启显示波形模式
    private boolean isLineShow;
    //本页面是否有视频
    private boolean isHasVideo;

    public boolean isHasVideo() {
        return isHasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        isHasVideo = hasVideo;
    }

    public boolean isLineShow() {
        return isLineShow;
    }

    public void setLineShow(boolean lineShow) {
        isLineShow = lineShow;
    }

}
