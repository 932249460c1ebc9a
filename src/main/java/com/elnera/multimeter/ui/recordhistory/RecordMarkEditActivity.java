/*
 * Lets the user attach text and voice notes to one saved record. It loads the record by database
 * id or record id from the intent and shows its notes as child views. The user can type notes,
 * record audio clips into the external cache directory, play a clip back, and delete notes after a
 * confirmation dialog. Every add or delete changes mRecordBean, saves it to the database and
 * rebuilds the list with refreshMarkInfo. Recording state lives in a RecordMarkEditViewData that
 * is re-bound after each change, and a handler message ticks each second while recording so the
 * elapsed time updates. Leaving uploads the record when a network is available, and both exit
 * paths set result code 1.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.Manifest;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.ksy.statlibrary.util.NetworkUtil;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.databinding.ActivityEditedMarkinfoBinding;
import com.elnera.multimeter.manager.MediaPlayerManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.dialog.PermissionExplain;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.view.RecordMarkTextInfoView;
import com.elnera.multimeter.view.RecordMarkVoiceView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class RecordMarkEditActivity extends BaseActivity {
    private ActivityEditedMarkinfoBinding mBinding;
    /**
     * Starts as an empty bean, so the screen still works when neither intent id is positive;
     * onCreate replaces it otherwise.
     */
    private RecordBean2 mRecordBean = new RecordBean2();

    /**
     * Random key under which this screen registers with the shared MediaPlayerManager and asks it
     * to play; onDestroy removes it again.
     */
    private String uuidString;

    private RecordMarkEditViewData viewData;

    /**
     * Created on the first granted record request and set back to null after a stop or in
     * onDestroy, so null means there is nothing to release.
     */
    private MediaRecorder recorder = null;
    /**
     * Path of the latest clip; onComfirmAction stores it as a note and the play toggle in
     * onStopRecordAction plays it.
     */
    private String curRecordFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityEditedMarkinfoBinding.inflate(getLayoutInflater());

        uuidString = UUID.randomUUID().toString();

        subscribeUI();
        setContentView(mBinding.getRoot());

        // The database id wins; the record id is used only when dbID is zero or negative, and both
        // default to 0 when the extra is missing.
        long dbID = getIntent().getLongExtra("dbID", 0);
        int id = getIntent().getIntExtra("recordID", 0);

        if (dbID > 0) {
            mRecordBean = RecordListManager.getInstance().getRecordFromDBID(dbID);
        } else if (id > 0) {
            mRecordBean = RecordListManager.getInstance().getRecordFromId(id);
        }

        // The view data is reset before the list is built, so the panel starts idle.
        resetViewData();

        refreshMarkInfo();

        // Only the stop callback does anything here: it puts the play button back in its idle
        // state when the player reports a stop.
        MediaPlayerManager.getInstance().addListener(uuidString, new MediaPlayerManager.PlayerListener() {
            @Override
            public void onMediaStartPlay(String playerID, int totalTime) {

            }

            @Override
            public void onMediaPlayStop(String playerID) {
                viewData.setPlayPause( true);

                mBinding.setViewData(viewData);
            }

            @Override
            public void onMediaPlayComplete(String playerID) {

            }

            @Override
            public void onMediaPlayProgress(String playerID, int progress) {

            }
        });

    }

    /**
     * New view data with recording and the voice panel off; binding it makes the layout redraw
     * from these flags.
     */
    private void resetViewData(){
        viewData = new RecordMarkEditViewData();
        viewData.setRecording(false);
        viewData.setVoiceRecord(false);
        mBinding.setViewData(viewData);
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Delete handler for voice note views; the index it gets is the position the view was given in
     * refreshMarkInfo.
     */
    private final RecordMarkVoiceView.onVoiceItemListener voiceItemListener = new RecordMarkVoiceView.onVoiceItemListener() {
        @Override
        public void onDeleteClick(RecordMarkVoiceView sender, int index, String filePath) {
            DialogUtil.createMessageDialog(mContext,
                    getString(R.string.delete_confirm_info), getString(R.string.delete_filenum_msg, 1),
                    getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            // The index is checked against the fetched list, so an out-of-range
                            // index removes nothing; otherwise the bean is dropped from the record
                            // and the record is saved.
                            ArrayList<RecordMediaBean> list = mRecordBean.getMediaWithType(3, 4);
                            if (list != null && index < list.size()){
                                RecordMediaBean bean = list.remove(index);
                                mRecordBean.removeMediaBean(bean);
                                mRecordBean.saveToDB();
                            }
                            // Rebuilding renumbers the remaining views, so later indexes match the
                            // list again.
                            refreshMarkInfo();
                            return true;
                        }

                        @Override
                        public boolean onCancel() {
                            return true;
                        }
                    }).show();
        }

        @Override
        public void onPlayVoiceClick(RecordMarkVoiceView sender, int index, String filePath) {

        }

        @Override
        public void onStopPlayVoiceClick(RecordMarkVoiceView sender, int index, String filePath) {

        }
    };

    /**
     * Same confirm-then-delete flow for text note views.
     */
    private final RecordMarkTextInfoView.OnInfoDeleteListener infoDeleteListener = new RecordMarkTextInfoView.OnInfoDeleteListener() {
        @Override
        public void onDeleteClick(RecordMarkTextInfoView sender, int index, String filePath) {
            DialogUtil.createMessageDialog(mContext,
                    getString(R.string.delete_confirm_info), getString(R.string.delete_filenum_msg, 1),
                    getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            ArrayList<RecordMediaBean> list = mRecordBean.getMediaWithType(4, 3);
                            if (list != null && index < list.size()){
                                RecordMediaBean bean = list.remove(index);
                                mRecordBean.removeMediaBean(bean);
                                mRecordBean.saveToDB();
                            }
                            refreshMarkInfo();
                            return true;
                        }

                        @Override
                        public boolean onCancel() {
                            return true;
                        }
                    }).show();
        }
    };
    /**
     * Clears and re-creates every note view from the record, passing each its list position and
     * the current edit mode so new views match the edit button.
     */
    private void refreshMarkInfo(){
        // media type 4 is a text mark, 3 is a voice mark
        ArrayList<RecordMediaBean> marks = mRecordBean.getMediaWithType(4, 3);

        mBinding.infoLayout.removeAllViews();

        if (marks != null) {
            for (int i = 0; i < marks.size(); i++) {
                RecordMediaBean bean = marks.get(i);

                // Full width and content height, with 5 px side margins and 10 px top and bottom
                // margins between notes.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                linearParams.setMargins(5, 10, 5, 10);

                if (bean.getMedia_type() == 4) {
                    RecordMarkTextInfoView vv = new RecordMarkTextInfoView(this, i, bean.getParam(), infoDeleteListener);
                    vv.setEditMode(isEditMode);
                    mBinding.infoLayout.addView(vv, linearParams);
                } else  if (bean.getMedia_type() == 3) {
                    RecordMarkVoiceView vv = new RecordMarkVoiceView(this, i, bean.getParam(), voiceItemListener);
                    vv.setEditModel(isEditMode);
                    mBinding.infoLayout.addView(vv, linearParams);
                }
            }
        }
    }

    private void subscribeUI() {
    }

    /**
     * Back button click handler; it goes through onBackPressed so the same exit rules apply.
     */
    public void onBackAction(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode; a second back press exits.
        if (isEditMode){
            onEditAction(null);
        } else if (!onSaveMediaInfoAction()){
            setResult(1);

            super.onBackPressed();
        }
    }

    /**
     * Adds the typed text as a text note. The box is cleared first and empty input is ignored; the
     * new bean is tagged with this record's id before the record is saved and the list rebuilt.
     */
    public void inputClickAction(View view){
        String str = mBinding.infoInputtext.getText().toString();
        mBinding.infoInputtext.setText("");
        if (str == null || str.isEmpty()) {
            return;
        }

        RecordMediaBean media = RecordMediaBean.getTextMedia(str);
        media.setRecord_id("" + mRecordBean.getRecord_id());

        mRecordBean.addMediaBean(media);
        mRecordBean.saveToDB();

        refreshMarkInfo();
    }

    /**
     * Returns false and does nothing when offline, which tells onBackPressed to close on its own.
     * Otherwise it shows a progress view, uploads the record and returns true; the upload callback
     * closes the screen whether or not the upload succeeded.
     */
    public boolean onSaveMediaInfoAction(){
        if (!NetworkUtil.isNetworkAvailable(this)){
            return false;
        }

        showLoadingProgressView();
        mRecordBean.uploadRecordBean(new RecordBean2.TaskInterface() {
            @Override
            public void teskComplete(boolean is_success) {
                hideLoadingProgressView();

                setResult(1);
                finish();
            }
        });
        return true;
    }

    /**
     * Records microphone input as AAC in an ADTS stream; the output file is set for each clip
     * later, before prepare.
     */
    private void initRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    }

    /**
     * Stops and frees the recorder, halts the one-second tick, and marks the clip complete with
     * playback idle; setRecordComplete(true) also freezes the shown length.
     */
    private void stopRecording() {
        recorder.stop();
        recorder.release();

        mHandler.removeMessages(HANDLER_MSG_REFRESH_RECORD_TIME_LEN);

        // Setting it to null makes the next recording build a new recorder, because a released
        // MediaRecorder cannot be reused.
        recorder = null;

        viewData.setRecording(false);
        viewData.setRecordComplete(true);
        viewData.setPlayPause(true);

        mBinding.setViewData(viewData);
    }

    /**
     * Shows or hides the voice panel; the setter also clears the complete flag, which returns the
     * panel to its start view.
     */
    public void onVoiceAction(View view){
        viewData.setVoiceRecord(!viewData.isVoiceRecord());
        mBinding.setViewData(viewData);
    }

    /**
     * Asks for RECORD_AUDIO with an explanation text. Only a grant starts a new clip; a denial
     * leaves the state unchanged.
     */
    public void onStartRecordAction(View view){
        //申请录音权限
        PermissionExplain permissionExplain = new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_audio));
        PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).explain(permissionExplain).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (recorder == null) {
                    initRecorder();
                }

                // Names each clip after the current time in milliseconds, so successive clips get
                // different files in the external cache directory.
                curRecordFileName = getExternalCacheDir() + "/" + (new Date()).getTime() + ".aac";
                recorder.setOutputFile(curRecordFileName);

                // Error and info events are only logged with their two codes.
                recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                    @Override
                    public void onError(MediaRecorder mediaRecorder, int i, int i1) {
                        Log.e("RecordMarkEditActivity", "error i = " + i + "; i1=" + i1);
                    }
                });

                recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                    @Override
                    public void onInfo(MediaRecorder mediaRecorder, int i, int i1) {
                        Log.e("RecordMarkEditActivity", "info i = " + i + "; i1=" + i1);
                    }
                });

                try {
                    recorder.prepare();
                    Log.e("RecordMarkActivity", "record FilePath = " + curRecordFileName);
                } catch (IOException e) {
                    Log.e("RecordMarkActivity", "prepare() failed");
                }

                recorder.start();

                // setRecording(true) stamps the start time that the elapsed-time label counts
                // from.
                viewData.setRecording(true);
                viewData.setRecordComplete(false);
                viewData.setPlayPause(false);
                mBinding.setViewData(viewData);

                // Removing any pending tick first keeps a single one-second loop running when
                // recording starts again.
                mHandler.removeMessages(HANDLER_MSG_REFRESH_RECORD_TIME_LEN);
                mHandler.sendEmptyMessageDelayed(HANDLER_MSG_REFRESH_RECORD_TIME_LEN, 1 * 1000);
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }

    /**
     * The what code of the handler message that refreshes the elapsed-time label.
     */
    private final int HANDLER_MSG_REFRESH_RECORD_TIME_LEN = 203;

    /**
     * Each tick re-binds the view data, so the layout calls getRecordTimeLen again, and then
     * schedules the next tick one second later. The loop ends only when stopRecording or onDestroy
     * removes the message.
     */
    @Override
    protected void handlerManager(Message msg) {
        super.handlerManager(msg);

        if (msg.what == HANDLER_MSG_REFRESH_RECORD_TIME_LEN){
            mBinding.setViewData(viewData);

            mHandler.sendEmptyMessageDelayed(HANDLER_MSG_REFRESH_RECORD_TIME_LEN, 1 * 1000);
        }
    }

    /**
     * Runs the stop/play toggle, then clears the complete and recording flags so the panel returns
     * to its start view without saving the clip.
     */
    public void onCancelAction(View view){
        onStopRecordAction(view);

        viewData.setRecordComplete(false);
        viewData.setRecording(false);
        mBinding.setViewData(viewData);
    }

    /**
     * Stops through the same toggle. It stores the clip as a voice note only if a path was set and
     * the file exists, saving the record and rebuilding the list; the panel is reset either way.
     */
    public void onComfirmAction(View view){
        onStopRecordAction(view);

        if (curRecordFileName != null && !curRecordFileName.isEmpty()) {
            if (new File(curRecordFileName).exists()){
                RecordMediaBean mediaBean = RecordMediaBean.getVoiceMedia(curRecordFileName);
                mediaBean.setRecord_id(""+mRecordBean.getRecord_id());
                mRecordBean.addMediaBean(mediaBean);
                mRecordBean.saveToDB();

                refreshMarkInfo();
            }
        }
        viewData.setRecordComplete(false);
        viewData.setRecording(false);
        mBinding.setViewData(viewData);
    }

    /**
     * Does one of two things, chosen by isRecordComplete: while no clip is complete it stops
     * recording; once one is, it toggles playback of the latest clip.
     */
    public void onStopRecordAction(View view){
        if (!viewData.isRecordComplete()) {
            stopRecording();
        } else {
            // isPlayPause true means playback is idle, so this plays the clip through the shared
            // player under this screen's key; false stops the player.
            if (viewData.isPlayPause()) {
                viewData.setPlayPause(false);

                MediaPlayerManager.getInstance().playMedia(uuidString, "file://" + curRecordFileName);
            } else {
                viewData.setPlayPause(true);

                MediaPlayerManager.getInstance().stop();
            }

            mBinding.setViewData(viewData);
        }
    }

    /**
     * Cancels the tick, unregisters from the shared player and releases any recorder still held.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        mHandler.removeMessages(HANDLER_MSG_REFRESH_RECORD_TIME_LEN);
        MediaPlayerManager.getInstance().removeListener(uuidString);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }


    }

    @Override
    protected void onPause() {
        super.onPause();

        // Edit mode is switched off whenever the screen is paused.
        if (isEditMode){
            onEditAction(null);
        }
    }

    /**
     * Whether note views show their delete controls; refreshMarkInfo reads it for new views and
     * onEditAction flips it.
     */
    boolean isEditMode = false;
    /**
     * Toggles edit mode, swaps the button icon between edit and close, and pushes the new mode to
     * every existing note view, so the list need not be rebuilt.
     */
    public void onEditAction(View view){
        if (isEditMode){
            isEditMode = false;

            mBinding.editBtn.setImageResource(R.mipmap.ic_edit);
        } else {
            isEditMode = true;

            mBinding.editBtn.setImageResource(R.mipmap.ic_close);
        }

        for (int i = 0; i < mBinding.infoLayout.getChildCount(); i++) {
            View vv = mBinding.infoLayout.getChildAt(i);

            if (vv instanceof RecordMarkTextInfoView){
                RecordMarkTextInfoView mv = (RecordMarkTextInfoView)vv;

                mv.setEditMode(isEditMode);
            } else if (vv instanceof RecordMarkVoiceView){
                RecordMarkVoiceView vw = (RecordMarkVoiceView)vv;

                vw.setEditModel(isEditMode);
            }
        }
    }
}
