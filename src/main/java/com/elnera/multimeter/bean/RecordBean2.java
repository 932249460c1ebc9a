/*
 * Holds one measurement record, with its sample points and attached media, as a LitePal row that
 * is also Serializable, and syncs it with a server. Timestamps are stored in seconds but accepted
 * in seconds or milliseconds, and getters return either unit. Upload goes through
 * uploadRecordBean. It first pushes local media files and a local chart image via checkMediaLocal,
 * then saves locally. It then creates or edits the server record depending on whether record_id is
 * set, and finally calls the TaskInterface listener. A static list of creation times, shared by
 * all instances, keeps the same new record from being created twice while its upload is in flight.
 */
package com.elnera.multimeter.bean;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.elnera.multimeter.http.BaseObserver;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.ThreadPoolManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.v2.all.bean.MustDeleteFileBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class RecordBean2 extends LitePalSupport implements Serializable {

    private int record_id;//ID
    private int user_id;//用户ID
    private String name;//名字
    private String model;//设备型号
    private int type;//设备类型
    private long start_time;//开始时间
    private long end_time;//结束时间
    private String use_time;//使用时长
    private String time_interval;//采样间隔
    private int num;//采样点
    private String max_value;//最大值
    private String min_value;//最小值
    private String avg_value;//平均值

    private long add_time;//记录添加时间
    private long update_time;//记录更新时间
    /**
     * Empty rather than null by default; getChart treats empty as no chart, and checkCharUpload
     * then counts it as already uploaded.
     */
    private String chart = "";//图表保存路径
    private int device_id;//绑定设备ID

    private String qr_code;//二维码
    private int no;//登记号
    private long upload_time;//上传到服务器的时间
    private String media_data;//关联的资料
    private ArrayList<RecordTestDataBean> data;//记录数据点
    private ArrayList<RecordMediaBean> media_data_list;//媒体数据列表

    private boolean isLocal;//是否本地数据，没有上传到服务器

    private boolean isAuto;//是否自动测试。

    /**
     * Creation time in milliseconds, set once in the constructor; it is the key in uploadingID for
     * a record that has no server id yet.
     */
    private long saveTimeMS;

    /**
     * Takes user_id from the currently held user info, so UserManager must already have that info
     * whenever this constructor runs.
     */
    public RecordBean2() {
        saveTimeMS = new Date().getTime();
        user_id = UserManager.getInstance().getUserInfo().getUser_id();
    }

    /**
     * Optional display name; when empty, getRecordName builds one instead.
     */
    private String recordName;

    public String getRecordName() {
        // Falls back to name plus add time in milliseconds: name "Test" with add_time 1700000000
        // gives "Test1700000000000", and a null name gives "null" followed by the time.
        if(TextUtils.isEmpty(recordName)){
            return getName() + getAdd_timeMS();
        }
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    /**
     * Creation times (saveTimeMS) of new records whose server create is in progress. The list is
     * shared by all instances and touched only through the synchronized helpers below, which lock
     * on the class.
     */
    private static ArrayList<Long> uploadingID = new ArrayList<>();

    private synchronized static void addIDtoList(long id) {
        uploadingID.add(id);
    }

    private synchronized static void removeIDtoList(long id) {
        uploadingID.remove(id);
    }

    private synchronized static boolean checkUploadingID(long id) {
        return uploadingID.contains(id);
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        // Maps one hyphenated model string to its unhyphenated form; the stored field keeps the
        // original, and getFirstData and copyValueFromBean read the raw field.
        if ("UT-219P".equals(model)) {
            return "UT219P";
        }
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * LitePal's local row id, distinct from the server-assigned record_id.
     */
    public long getID() {
        return getBaseObjId();
    }

    public long getStart_time() {
        // Values above 9999999999 are taken as milliseconds and divided down, so 1700000000000
        // becomes 1700000000; smaller values are already seconds.
        if (start_time > 9999999999L) {
            return start_time / 1000;
        }
        return start_time;
    }

    public long getStart_timeMS() {
        // Inverse of getStart_time: anything below 10000000000 is seconds and multiplied by 1000,
        // so 1700000000 returns 1700000000000, while zero stays zero.
        if (start_time < 10000000000L) {
            return start_time * 1000;
        }
        return start_time;
    }

    /**
     * Stores seconds whatever unit is passed, using the same threshold as the getters. The MS
     * getters still cope if a millisecond value reaches the field some other way.
     */
    public void setStart_time(long start_time) {
        if (start_time > 9999999999L) {
            this.start_time = start_time / 1000;
        } else {
            this.start_time = start_time;
        }
    }

    /**
     * end_time, add_time, update_time and upload_time follow exactly the same seconds/milliseconds
     * rules as start_time.
     */
    public long getEnd_time() {
        if (end_time > 9999999999L) {
            return end_time / 1000;
        }
        return end_time;
    }

    public long getEnd_timeMS() {
        if (end_time < 10000000000L) {
            return end_time * 1000;
        }
        return end_time;
    }

    public void setEnd_time(long end_time) {
        if (end_time > 9999999999L) {
            this.end_time = end_time / 1000;
        } else {
            this.end_time = end_time;
        }
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getTime_interval() {
        return time_interval;
    }

    public void setTime_interval(String time_interval) {
        this.time_interval = time_interval;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getNum() {
        return num;
    }

    public String getNumString() {
        return num + "";
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMax_value() {
        // Turns each escaped "&gt;" back into ">", so "&gt;600" becomes ">600"; null comes back as
        // an empty string, unlike getAvg_value, which returns null as is.
        if (max_value != null) {
            return max_value.replace("&gt;", ">");
        }
        return "";
    }

    public void setMax_value(String max_value) {
        this.max_value = max_value;
    }

    public String getMin_value() {
        if (min_value != null) {
            return min_value.replace("&gt;", ">");
        }
        return "";
    }

    public void setMin_value(String min_value) {
        this.min_value = min_value;
    }

    public String getAvg_value() {
        return avg_value;
    }

    public void setAvg_value(String avg_value) {
        this.avg_value = avg_value;
    }

    public long getAdd_time() {
        if (add_time > 9999999999L) {
            return add_time / 1000;
        }
        return add_time;
    }

    public long getAdd_timeMS() {
        if (add_time < 10000000000L) {
            return add_time * 1000;
        }
        return add_time;
    }

    public void setAdd_time(long add_time) {
        if (add_time > 9999999999L) {
            this.add_time = add_time / 1000;
        } else {
            this.add_time = add_time;
        }
    }

    public long getUpdate_time() {
        if (update_time > 9999999999L) {
            return update_time / 1000;
        }
        return update_time;
    }

    public long getUpdate_timeMS() {
        if (update_time < 10000000000L) {
            return update_time * 1000;
        }
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        if (update_time > 9999999999L) {
            this.update_time = update_time / 1000;
        } else {
            this.update_time = update_time;
        }
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public String getChart() {
        if (TextUtils.isEmpty(chart)) {
            return "";
        }
        if (chart.startsWith("/Public")) {
            return System.getProperty("multimeter.baseUrl", "https://idmm.files.example") + chart;
        } else if (chart.startsWith("http")) {
            return chart;
        }
        return "file://" + chart;
    }

    /**
     * Returns the chart path without a host: "/Public" paths as stored, http URLs with their first
     * 26 characters dropped, and "" for null, empty or local paths.
     */
    public String getNoDomainPath() {
        if (chart == null) {
            return "";
        }
        if (chart.startsWith("/Public")) {
            return chart;
        } else if (chart.startsWith("http")) {
            return chart.substring(26);
        }
        return "";
    }

    public void setChart(String chart) {
        this.chart = chart;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public long getUpload_time() {
        if (upload_time > 9999999999L) {
            return upload_time / 1000;
        }
        return upload_time;
    }

    public long getUpload_timeMS() {
        if (upload_time < 10000000000L) {
            return upload_time * 1000;
        }
        return upload_time;
    }

    public void setUpload_time(long upload_time) {
        if (upload_time > 9999999999L) {
            this.upload_time = upload_time / 1000;
        } else {
            this.upload_time = upload_time;
        }
    }

    public String getMedia_data() {
        // With no explicit media_data, falls back to the http parameter of the first media of type
        // 1, or "" when there is none.
        if (TextUtils.isEmpty(media_data)) {
            ArrayList<RecordMediaBean> photos = getMediaWithType(1);
            if (!photos.isEmpty()) {
                return photos.get(0).getHttpParam();
            }
            return "";
        }
        return media_data;
    }

    /**
     * A null array returns the whole media list (the live list, or a new empty one when unset).
     * Calling with no arguments passes an empty array and so returns an empty list. Each media is
     * added at most once, in list order, because of the break.
     */
    public ArrayList<RecordMediaBean> getMediaWithType(int... type) {
        if (type == null) {
            return getMedia_data_list();
        }
        ArrayList<RecordMediaBean> mediaList = new ArrayList<>();
        for (RecordMediaBean media : getMedia_data_list()) {
            for (int t : type) {
                if (media.getMedia_type() == t) {
                    mediaList.add(media);
                    break;
                }
            }
        }
        return mediaList;
    }

    /**
     * Deletes the media row from the database, then marks the record local; returns whether the
     * media was actually in the list, or false without doing anything when the list or bean is
     * null.
     */
    public boolean removeMediaBean(RecordMediaBean bean) {
        if (media_data_list != null && bean != null) {
            bean.delete();
            setLocal(true);
            return media_data_list.remove(bean);
        }
        return false;
    }

    /**
     * Removes every media whose media_id equals one of the given ids; media_data_list must be
     * non-null whenever urlIds is non-empty. Unlike removeMediaBean, it neither deletes database
     * rows nor marks the record local.
     */
    public void removeMediaInfo(ArrayList<String> urlIds) {
        for (String url : urlIds) {
            // removeIf needs API 24; older versions collect the matches first and remove them
            // afterwards, because removing while iterating the same list throws
            // ConcurrentModificationException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                media_data_list.removeIf(recordMediaBean -> recordMediaBean.getMedia_id() != null && url.equals(recordMediaBean.getMedia_id()));
            } else {
                ArrayList<RecordMediaBean> removeList = new ArrayList<>();
                for (RecordMediaBean media : media_data_list) {
                    if (media.getMedia_id() != null && url.equals(media.getMedia_id())) {
                        removeList.add(media);
                    }
                }
                media_data_list.removeAll(removeList);
            }
        }
    }

    /**
     * Creates the list lazily; a media flagged local marks the whole record local, but adding an
     * uploaded media leaves isLocal as it was.
     */
    public void addMediaBean(RecordMediaBean media_data_bean) {
        if (media_data_list == null) {
            media_data_list = new ArrayList<>();
        }
        media_data_list.add(media_data_bean);
        if (media_data_bean.isLocal()) {
            setLocal(true);
        }
    }

    /**
     * Appends without touching isLocal, unlike addMediaBean.
     */
    public void addMediaBeanList(ArrayList<RecordMediaBean> mediaBeanList) {
        if (media_data_list == null) {
            media_data_list = new ArrayList<>();
        }
        media_data_list.addAll(mediaBeanList);
    }

    /**
     * Removes matching entries, compared with equals, from memory only; their database rows stay,
     * unlike in removeMediaBean.
     */
    public void deleteMediaBeanList(ArrayList<RecordMediaBean> urlList) {
        if (media_data_list != null) {
            media_data_list.removeAll(urlList);
        }
    }

    public void setMedia_data(String media_data) {
        this.media_data = media_data;
    }

    public ArrayList<RecordTestDataBean> getData() {
        return data;
    }

    public void setData(ArrayList<RecordTestDataBean> data) {
        this.data = data;
    }

    /**
     * Returns a new empty list when unset, so adding to the result does not attach media;
     * addMediaBean does that.
     */
    public ArrayList<RecordMediaBean> getMedia_data_list() {
        if (media_data_list == null) {
            return new ArrayList<>();
        }
        return media_data_list;
    }

    public void setMedia_data_list(ArrayList<RecordMediaBean> media_data_list) {
        this.media_data_list = media_data_list;
    }

    public boolean isLocal() {
        return isLocal;
    }

    /**
     * Clearing the flag cascades to every media item, as happens after a successful upload;
     * setting it leaves the media flags alone.
     */
    public void setLocal(boolean local) {
        isLocal = local;
        if (!isLocal) {
            if (media_data_list != null) {
                for (RecordMediaBean mediaBean : media_data_list) {
                    mediaBean.setLocal(false);
                }
            }
        }
    }

    /**
     * These three checks read the function of the last data point via getFunctionString and ignore
     * case.
     */
    public boolean isLoz() {
        return "LPF".equalsIgnoreCase(getFunctionString()) || "LPFA".equalsIgnoreCase(getFunctionString());
    }

    public boolean isInrush() {
        return "INRUSH".equalsIgnoreCase(getFunctionString());
    }

    public boolean isLozV() {
        return "LozV".equalsIgnoreCase(getFunctionString());
    }

    /**
     * Uses the last data point, not the first; null or empty data gives "".
     */
    public String getFunctionString() {
        if (data == null || data.isEmpty()) {
            return "";
        }
        return data.get(data.size() - 1).getFunction();
    }

    /**
     * Returns the first data point after writing the raw model into its function_second when a
     * model is set. This changes that shared point, and isUT181Record then sees the change.
     */
    public RecordTestDataBean getFirstData() {
        if (data != null && data.size() > 0) {
            RecordTestDataBean firstData = data.get(0);
            if (model != null && !model.isEmpty()) {
                firstData.setFunction_second(model);
            }
            return firstData;
        }
        return null;
    }

    /**
     * Case-sensitive substring check on the last point's function, so any function name containing
     * "AC" counts.
     */
    public boolean isAC() {
        if (data == null || data.isEmpty()) {
            return false;
        }
        return data.get(data.size() - 1).getFunction().contains("AC");
    }

    /**
     * Uses the last point's value, falling back to avg_value, which may be null, when there is no
     * data.
     */
    public String getValueString() {
        if (data == null || data.isEmpty()) {
            return getAvg_value();
        }
        return data.get(data.size() - 1).getValue();
    }

    /**
     * Unit of the last data point, with fixed overrides: "%" gives "%", "CONT" gives "Ω", "DIDOE"
     * gives "V", and "NCV" and "HFE" give no unit.
     */
    public String getUnitString() {

        if (data == null || data.isEmpty()) {
            return "";
        }
        RecordTestDataBean testDataBean = data.get(data.size() - 1);
        if ("%".equals(testDataBean.getFunction())) {
            return "%";
        } else if ("CONT".equals(testDataBean.getFunction())) {
            return "Ω";
        } else if ("DIDOE".equals(testDataBean.getFunction())) {
            return "V";
        } else if ("NCV".equals(testDataBean.getFunction())) {
            return "";
        } else if ("HFE".equals(testDataBean.getFunction())) {
            return "";
        } else {
            return testDataBean.getUnit();
        }
    }

    /**
     * A non-positive time yields the current moment, so unset timestamps display as now rather
     * than as the epoch.
     */
    private Date longToDate(long time) {
        if (time > 0) {
            return new Date(time);
        }
        return new Date();
    }

    /**
     * Each formatter builds its own SimpleDateFormat per call, since that class is not thread-safe
     * to share, and uses the device's default time zone. Each reads the millisecond getter, so
     * stored seconds are converted first.
     */
    @SuppressLint("SimpleDateFormat")
    public String getRecordDayString() {
        return new SimpleDateFormat("yyyy/MM/dd").format(longToDate(getAdd_timeMS()));
    }

    @SuppressLint("SimpleDateFormat")
    public String getDateTimeString() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(longToDate(getAdd_timeMS()));
    }

    @SuppressLint("SimpleDateFormat")
    public String getRecordTimeString() {
        return new SimpleDateFormat("HH:mm:ss").format(longToDate(getAdd_timeMS()));
    }

    @SuppressLint("SimpleDateFormat")
    public String getStartDayString() {
        return new SimpleDateFormat("yyyy/MM/dd").format(longToDate(getStart_timeMS()));
    }

    @SuppressLint("SimpleDateFormat")
    public String getStartDateTimeString() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(longToDate(getStart_timeMS()));
    }

    @SuppressLint("SimpleDateFormat")
    public String getStartTimeString() {
        return new SimpleDateFormat("HH:mm:ss").format(longToDate(getStart_timeMS()));
    }


    @SuppressLint("SimpleDateFormat")
    public String getEndDayString() {
        return new SimpleDateFormat("yyyy/MM/dd").format(longToDate(getEnd_timeMS()));
    }

    @SuppressLint("SimpleDateFormat")
    public String getEndDateTimeString() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(longToDate(getEnd_timeMS()));
    }

    @SuppressLint("SimpleDateFormat")
    public String getEndTimeString() {
        return new SimpleDateFormat("HH:mm:ss").format(longToDate(getEnd_timeMS()));
    }

    /**
     * Runs on the shared normal thread pool and returns at once; data points and media are saved
     * first, then the record row.
     */
    public void saveToDB() {
        ThreadPoolManager.getNormalThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                if (data != null && !data.isEmpty()) {
                    Log.d("同步更新记录", "保存到数据库-测量数据1-" + getName() + ", " + data.size());
                    LitePal.saveAll(data);
                }
                if (media_data_list != null && !media_data_list.isEmpty()) {
                    Log.d("同步更新记录", "保存到数据库-媒体数据1-" + getName() + ", " + media_data_list.size());
                    LitePal.saveAll(media_data_list);
                }

                Log.d("同步更新记录", "保存到数据库-" + getName() + ", " + record_id);
                // With no server id the row is saved by its local id; record_id comes from the
                // server.
                if (record_id <= 0) {
                    save();
                } else {
                    // saveOrUpdate updates the row carrying this server id, or inserts one when
                    // none matches, so a record already stored under that id is not duplicated.
                    saveOrUpdate("record_id=?", "" + record_id);
                }
            }
        });
    }

    /**
     * Same steps as saveToDB but on the caller's thread, so it returns only after the writes
     * finish.
     */
    public void saveToDBSync() {
        if (data != null && !data.isEmpty()) {
            Log.d("同步更新记录", "保存到数据库-测量数据2-" + getName() + ", " + data.size());
            LitePal.saveAll(data);
        }
        if (media_data_list != null && !media_data_list.isEmpty()) {
            Log.d("同步更新记录", "保存到数据库-媒体数据2-" + getName() + ", " + media_data_list.size());
            LitePal.saveAll(media_data_list);
        }
        if (record_id <= 0) {
            save();
        } else {
            saveOrUpdate("record_id=?", "" + record_id);
        }
    }

    public void addData(RecordTestDataBean data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.add(data);
    }

    /**
     * True only with at least two points.
     */
    public boolean hasMoreData() {
        if (data != null) {
            return data.size() > 1;
        }
        return false;
    }

    /**
     * True when the first point carries a non-empty function_second, except for one excluded
     * model. Because getFirstData fills function_second from model, any record with a model and
     * data passes after that call, unless it is that model.
     */
    public boolean isUT181Record() {
        if ("UT117C".equals(getModel())) {
            return false;
        }
        return data != null && data.size() >= 1 && data.get(0).getFunction_second() != null && !data.get(0).getFunction_second().isEmpty();
    }

    /**
     * Looks at type 2 media; returns the first one's http parameter, or "" when there is none.
     */
    public String getFirstVideoPath() {
        ArrayList<RecordMediaBean> videos = getMediaWithType(2);
        if (videos.isEmpty()) {
            return "";
        }
        return videos.get(0).getHttpParam();
    }

    /**
     * JSON array of all data points via Gson; null data gives "" rather than "null".
     */
    public String getRecordDataString() {
        if (data != null) {
            return new Gson().toJson(data);
        }
        return "";
    }

    /**
     * Serializes only media whose address is not local, after running checkMediaUrl on each.
     * Returns null rather than "" when nothing qualifies, so callers must check for null.
     */
    public String getMediaDataString() {
        ArrayList<RecordMediaBean> sendList = new ArrayList<>();
        if (media_data_list != null) {
            for (RecordMediaBean mediaBean : media_data_list) {
                if (!mediaBean.isLocalAddr()) {
                    mediaBean.checkMediaUrl();
                    sendList.add(mediaBean);
                }
            }
        }
        if (!sendList.isEmpty()) {
            return new Gson().toJson(sendList);
        }
        return null;
    }

    public boolean isHasDevice() {
        return device_id > 0;
    }

    /**
     * Single callback used by every upload step; isSuccess is false on any failure.
     */
    public interface TaskInterface {
        /**
         * @param isSuccess 是否成功
         */
        void teskComplete(boolean isSuccess);
    }

    private boolean checkCharUpload() {
        return !getChart().startsWith("file://");
    }

    public int getRecord_id() {
        return record_id;
    }

    /**
     * A new record (record_id <= 0) is created at most once per creation time. If saveTimeMS is
     * already in uploadingID, the call is ignored and the listener is not called. Otherwise local
     * media and the chart are uploaded, the record is saved locally, and then it is sent to the
     * server. Existing records are edited with no in-flight guard.
     */
    public void uploadRecordBean(@NonNull TaskInterface uploadRecordListener) {
        if (record_id <= 0) {
            //检查是否正在上传新增
            if (!checkUploadingID(saveTimeMS)) {
                // The mark is set before any async work starts, so a second call for the same
                // record is dropped; every failure path below removes it again.
                addIDtoList(saveTimeMS);
                Log.e("同步更新记录", "新建上传记录-->" + getName() + ", " + getAdd_time() + ", " + saveTimeMS);
                //上传媒体文件
                checkMediaLocal((needCheckTime) -> {
                    Log.e("同步更新记录", "新建上传记录完成-->" + getName() + ", " + getAdd_time() + ", " + saveTimeMS + "，" + needCheckTime);
                    if (needCheckTime) {
                        saveToDB();
                        createNewRecordBean(uploadRecordListener);
                    } else {
                        // Media or chart upload failed: the mark is cleared so a later call can
                        // retry, and failure is reported.
                        removeIDtoList(saveTimeMS);
                        uploadRecordListener.teskComplete(false);
                    }
                });
            } else {
                Log.e("同步更新记录", "正在上传记录，本次忽略-->" + getName() + ", " + getAdd_time() + ", " + saveTimeMS);
            }

        } else {
            Log.e("同步更新记录", "更新上传记录-->" + getName() + ", " + getAdd_time() + ", " + record_id);
            //上传媒体文件后更新
            checkMediaLocal((check) -> {
                if (check) {
                    saveToDB();
                    updateRecordBean(uploadRecordListener);
                } else {
                    uploadRecordListener.teskComplete(false);
                }
            });
        }
    }

    /**
     * Reports true straight away when nothing is local. Otherwise it waits for every pending media
     * upload and for the chart upload. It reports true only if no media failed and the chart now
     * points off the device.
     */
    private void checkMediaLocal(TaskInterface uploadRecordListener) {
        ArrayList<RecordMediaBean> uploadMediaList = new ArrayList<>();
        // One-element arrays let the callbacks below change these flags, since captured locals
        // must be effectively final.
        final boolean[] mediaFailed = {false};
        final boolean[] chartDone = {false};
        boolean canPass = true;
        //有媒体文件，检查是否已经上传，才能提交服务器
        if (media_data_list != null && !media_data_list.isEmpty()) {
            for (RecordMediaBean mediaInfo : media_data_list) {
                if (mediaInfo.isLocalAddr()) {
                    //本地上传
                    if (mediaInfo.uploadToService((isSuccess) -> {
                        if (!isSuccess) {
                            mediaFailed[0] = true;
                        }
                        uploadMediaList.remove(mediaInfo);
                        //同时上传完后才能提交
                        if (uploadMediaList.isEmpty()) {
                            //检查图片
                            if (checkCharUpload() || chartDone[0]) {
                                // Fires when the last media finishes, provided the chart was
                                // already remote or its request has ended; otherwise the chart
                                // callbacks do the reporting.
                                uploadRecordListener.teskComplete(!mediaFailed[0] && checkCharUpload());
                            }
                        }
                    })) {
                        uploadMediaList.add(mediaInfo);
                    }
                    // Any local media, even one whose upload was not started, blocks the immediate
                    // success report.
                    canPass = false;
                }
            }
        }
        //检查图片
        if (!checkCharUpload()) {
            //特殊处理，上传图片
            HttpManager.getInstance().uploadFile(1, chart, null, new Observer<HttpResult<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(HttpResult<String> stringHttpResult) {
                    // On status 200, the chart is switched to the server path, which makes
                    // checkCharUpload true, and then persisted; the new path is also saved as a
                    // MustDeleteFileBean row.
                    if (stringHttpResult.getStatus() == 200) {
                        setChart(stringHttpResult.getContent());
                        saveToDB();
                        MustDeleteFileBean mustDeleteFileBean = new MustDeleteFileBean(chart);
                        mustDeleteFileBean.save();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Marks the chart as finished so a still-pending media callback can report; if
                    // no media is pending, failure is reported here.
                    chartDone[0] = true;
                    if (uploadMediaList.isEmpty()) {
                        uploadRecordListener.teskComplete(false);
                    }
                }

                @Override
                public void onComplete() {
                    // Reports only when no media is pending. The result is false if the status was
                    // not 200, because the chart then still points to a local file.
                    chartDone[0] = true;
                    if (uploadMediaList.isEmpty()) {
                        uploadRecordListener.teskComplete(!mediaFailed[0] && checkCharUpload());
                    }
                }
            });
            canPass = false;
        }
        if (canPass) {
            uploadRecordListener.teskComplete(true);
        }
    }

    /**
     * 修改本记录
     */
    private void updateRecordBean(@NonNull TaskInterface uploadRecordListener) {
        // Set in onNext and read in onComplete; RxJava ends a stream with either onComplete or
        // onError, so the listener is called once per request.
        final boolean[] updated = {false};
        HttpManager.getInstance().editRecordInfo(this, true, new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                if (jsonObjectHttpResult.getStatus() == 200) {
                    // Takes record_id from the response, clears the local flag on the record and
                    // its media, and saves again so the database matches the server.
                    setRecord_id(jsonObjectHttpResult.getContent().get("record_id").getAsInt());
                    setLocal(false);
                    saveToDB();
                    // Also clears any creation mark under saveTimeMS; the edit path never sets
                    // one, so this matters only if one is still present.
                    removeIDtoList(saveTimeMS);
                    updated[0] = true;
                    Log.e("同步更新记录", "更新上传完成，删除同步标记 " + getName() + ", " + saveTimeMS);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("同步更新记录", "更新上传错误，删除同步标记 " + getName() + ", " + saveTimeMS);
                removeIDtoList(saveTimeMS);
                uploadRecordListener.teskComplete(false);
            }

            @Override
            public void onComplete() {
                uploadRecordListener.teskComplete(updated[0]);
            }
        });
    }

    /**
     * 上传本记录
     */
    private void createNewRecordBean(@NonNull TaskInterface uploadRecordListener) {
        // Same once-per-request reporting as updateRecordBean; the record_id from the response
        // turns later uploads of this record into edits.
        final boolean[] created = {false};
        RecordListManager.getInstance().uploadRecordInfo(this, new BaseObserver<JsonObject>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                // Lets BaseObserver handle the result first.
                super.onNext(jsonObjectHttpResult);
                if (jsonObjectHttpResult.getStatus() == 200) {
                    setRecord_id(jsonObjectHttpResult.getContent().get("record_id").getAsInt());
                    setLocal(false);
                    saveToDB();
                    created[0] = true;
                }
                Log.e("同步更新记录", "上传完成，删除同步标记 " + getName() + ", status:" + jsonObjectHttpResult.getStatus() + " " + saveTimeMS);
                // The mark is cleared after any response, 200 or not, so a failed create can be
                // retried; the listener still waits for onComplete.
                removeIDtoList(saveTimeMS);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("同步更新记录", "上传错误，删除同步标记 " + getName() + ", " + saveTimeMS);
                removeIDtoList(saveTimeMS);
                uploadRecordListener.teskComplete(false);
            }

            @Override
            public void onComplete() {
                uploadRecordListener.teskComplete(created[0]);
            }
        });
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    /**
     * Copies another record's fields and saves. Times go through the setters, so milliseconds
     * become seconds; max and min go through their getters, so "&gt;" is unescaped and null
     * becomes "". Data and media lists are shared by reference, media only when set. Chart,
     * qr_code, no, upload_time, media_data, isLocal, isAuto and recordName keep their old values.
     * The copied record_id makes saveToDB update the row with that server id.
     */
    public void copyValueFromBean(RecordBean2 testInfoBean) {
        setRecord_id(testInfoBean.record_id);
        setUser_id(testInfoBean.user_id);
        setName(testInfoBean.name);
        setModel(testInfoBean.model);
        setType(testInfoBean.getType());
        setStart_time(testInfoBean.start_time);
        setEnd_time(testInfoBean.end_time);
        setUse_time(testInfoBean.use_time);
        setTime_interval(testInfoBean.time_interval);
        setNum(testInfoBean.getNum());
        setMax_value(testInfoBean.getMax_value());
        setMin_value(testInfoBean.getMin_value());
        setAvg_value(testInfoBean.getAvg_value());
        setAdd_time(testInfoBean.getAdd_time());
        setUpdate_time(testInfoBean.getUpdate_time());
        setDevice_id(testInfoBean.getDevice_id());
        setData(testInfoBean.getData());
        setMedia_data_list(testInfoBean.getMedia_data_list());
        saveToDB();
    }
}
