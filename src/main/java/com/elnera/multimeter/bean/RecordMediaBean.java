/*
 * Describes one photo, video, voice or text item of a record and tracks where its content lives.
 * The factory methods make unsynced local items. isLocalAddr and getHttpParam turn param into a
 * file test and a viewable address. uploadToService sends a local file and swaps param for the
 * server's answer. Because the same param moves from local path to server path, the address
 * helpers give different answers after an upload. Instances persist through LitePal and travel
 * between screens as Serializable.
 */
package com.elnera.multimeter.bean;

import android.text.TextUtils;

import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * One media item of a record, stored through LitePal with the record. media_type 1 is a photo,
 * 2 a video, 3 a voice note and 4 a text note. param holds the text for a text note, otherwise
 * the file: a local path until uploaded, then the server's path ("/Public/...") or address. local
 * marks an item not yet synced to the server.
 */
public class RecordMediaBean extends LitePalSupport implements Serializable {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_TEXT = 4;

    private String media_id;
    private String record_id;
    private String user_id;
    private int media_type;
    private String param;
    private String waterMask;
    private boolean local;

    /**
     * Every factory goes through this, so new media are always local, with media_id, record_id and
     * user_id left null until set.
     */
    private static RecordMediaBean newLocalMedia(int type, String param) {
        RecordMediaBean bean = new RecordMediaBean();
        bean.media_type = type;
        bean.param = param;
        bean.local = true;
        return bean;
    }

    public static RecordMediaBean getImageMedia(String path) {
        return newLocalMedia(TYPE_IMAGE, path);
    }

    public static RecordMediaBean getVideoMedia(String path) {
        return newLocalMedia(TYPE_VIDEO, path);
    }

    public static RecordMediaBean getVoiceMedia(String path) {
        return newLocalMedia(TYPE_VOICE, path);
    }

    public static RecordMediaBean getTextMedia(String text) {
        return newLocalMedia(TYPE_TEXT, text);
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    /**
     * The watermark text the photo was taken with; the text itself is burned in when the photo
     * is taken (ImageUtil.compressPixel).
     */
    public void setWaterMask(String waterMask) {
        this.waterMask = waterMask;
    }

    /**
     * True while param is a file on this device, i.e. a photo, video or voice note not uploaded
     * yet. A text note is never a file; a "/Public" path is the server's.
     */
    public boolean isLocalAddr() {
        // For example, "/storage/a.jpg" is local, while an "http..." address and "/Public/a.jpg"
        // are not. A null or empty param never counts as a file.
        return media_type != TYPE_TEXT && param != null && !param.isEmpty() && !param.startsWith("http")
                && !param.startsWith("/Public");
    }

    /**
     * param as an address for image and player views: a local path gets the "file://" scheme, a
     * server path the server's address.
     */
    public String getHttpParam() {
        if (param == null) {
            return "";
        }
        if (isLocalAddr() && !param.startsWith("file://")) {
            return "file://" + param;
        }
        // Text notes are skipped so that note text which happens to start with "/Public" is not
        // turned into an address.
        if (media_type != TYPE_TEXT && param.startsWith("/Public")) {
            return HttpManager.BaseURL + param;
        }
        // Full http addresses and text notes pass through unchanged.
        return param;
    }

    /**
     * Trims the server address of a photo, video or voice note before the list is sent back.
     */
    public void checkMediaUrl() {
        // Text notes keep their text as typed; only file addresses lose surrounding whitespace.
        if (media_type != TYPE_TEXT && param != null) {
            param = param.trim();
        }
    }

    /**
     * Uploads the local file and, on success, replaces param with the server address (the record
     * stores it when the listener is told). Returns false when nothing was started (no local file); the listener is then not
     * called.
     */
    public boolean uploadToService(RecordBean2.TaskInterface listener) {
        if (!isLocalAddr()) {
            return false;
        }
        String path = param.startsWith("file://") ? param.substring(7) : param;
        // A local path whose file no longer exists returns false without calling the listener, the
        // same as a non-local item.
        if (!new File(path).exists()) {
            return false;
        }
        // The return value is what uploadFile reports about starting the request. The outcome of
        // the upload reaches the caller only through the listener.
        return HttpManager.getInstance().uploadFile(media_type, path, null, new Observer<HttpResult<String>>() {
            // Set only by a 200 answer with non-empty content, so onComplete reports failure when
            // the server answered without an address.
            private boolean success;

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResult<String> result) {
                if (result.getStatus() == 200 && !TextUtils.isEmpty(result.getContent())) {
                    // param changes in place on this bean. Once it holds an http or /Public
                    // address, isLocalAddr is false and a later call skips the upload.
                    param = result.getContent();
                    success = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream, so the listener hears exactly one of onError or
                // onComplete.
                listener.teskComplete(false);
            }

            @Override
            public void onComplete() {
                listener.teskComplete(success);
            }
        });
    }
}
