/*
 * Holds the recording panel state for RecordMarkEditActivity: whether the voice panel is open,
 * recording is running, a clip is complete and playback is idle, plus the start time for the
 * elapsed-time label. Several setters also change other fields, so the order of calls matters.
 */
package com.elnera.multimeter.ui.recordhistory;

import java.util.Date;

public class RecordMarkEditViewData {
    private boolean isVoiceRecord;

    public boolean isVoiceRecord() {
        return isVoiceRecord;
    }

    public void setVoiceRecord(boolean voiceRecord) {
        isVoiceRecord = voiceRecord;

        isRecordComplete = false;
    }

    private boolean isRecording;

    private Date startPointTime;

    private int recordLen;

    /**
     * While a start time is set, recomputes the whole seconds since it; otherwise keeps the last
     * value. The result is shown as h:m:s without padding, so 3725 s gives 1:2:5.
     */
    public String getRecordTimeLen() {
        if (startPointTime != null) {
            recordLen = (int) ((new Date().getTime() - startPointTime.getTime()) / 1000);
        }

        return (recordLen / 3600) + ":" + ((recordLen % 3600) / 60) + ":" + recordLen % 60;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * The start view shows only when the panel is neither recording nor holding a complete clip.
     */
    public boolean isShowStartLayout(){
        return !isRecording && !isRecordComplete;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;

        if (isRecording) {
            startPointTime = new Date();
        }
    }

    private boolean isRecordComplete;

    public boolean isRecordComplete() {
        return isRecordComplete;
    }

    public void setRecordComplete(boolean recordComplete) {
        isRecordComplete = recordComplete;

        // Clearing the start time here freezes recordLen at its last computed value.
        if (recordComplete){
            startPointTime = null;
        }
    }

    private boolean isPlayPause;

    public boolean isPlayPause() {
        return isPlayPause;
    }

    public void setPlayPause(boolean playPause) {
        isPlayPause = playPause;
    }
}
