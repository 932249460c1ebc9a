/*
 * Keeps the shared record-list state: search filters, sort mode, selection, the current test
 * record, and background upload of RecordBean2 rows stored with LitePal. synchronizedRecordList
 * uploads every row that is local-only or has no server id on a single background thread. It is
 * guarded by isSyncing, which expires 120 seconds after lastSyncTime. checkTokenExpire starts that
 * sync after the server confirms the user. refreshDeviceList turns the current filter fields into
 * a LitePal query, sorts the rows, and groups them under header rows in recordItemListData, which
 * is handed to onRequestCompany. Callers set filters through the setters before refreshing.
 */
package com.elnera.multimeter.manager;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.JsonObject;
import com.ksy.statlibrary.util.NetworkUtil;
import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.utils.ChineseCharacterUtil;
import com.elnera.multimeter.utils.SpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.litepal.LitePal;

public class RecordListManager {

    /**
     * 0 when sync found no network, 1 once a sync attempt has started, 2 after checkTokenExpire
     * got status 200.
     */
    private int syncFlag;
    private boolean firstDownload;
    private int viewType;
    /**
     * Millisecond timestamp of the last sync start, used to expire a stuck isSyncing flag.
     */
    private long lastSyncTime;

    /**
     * Removes only rows with isLocal=0; records that exist only on the device are kept.
     */
    public void clearLocalRecord() {
        LitePal.deleteAll(RecordBean2.class, "isLocal=0");
    }

    public void uploadLocalRecord() {
        Context mContext = MyBaseApplication.getmBaseContext();
        //判断当前是否有网络
        if (NetworkUtil.isNetworkAvailable(mContext)) {
        }
    }

    public RecordBean2 getRecordFromId(int recordId) {
        // Converts the number to text and uses the String overload.
        return getRecordFromId("" + recordId);
    }

    /**
     * Looks up by the server-side record_id and eagerly loads associations. It returns a new empty
     * RecordBean2 instead of null, so callers must check its fields rather than test for null.
     */
    public RecordBean2 getRecordFromId(String recordId) {
        RecordBean2 resultBean = LitePal.where("record_id = ?", "" + recordId).findFirst(RecordBean2.class, true);
        if (resultBean != null) {
            return resultBean;
        }
        return new RecordBean2();
    }

    public RecordBean2 getRecordFromDBID(long recordId) {
        // Looks up by LitePal's own row id, with the same empty-object fallback as the record_id
        // lookup.
        RecordBean2 resultBean = LitePal.find(RecordBean2.class, recordId, true);
        if (resultBean != null) {
            return resultBean;
        }
        return new RecordBean2();
    }

    public int getSyncFlag() {
        return syncFlag;
    }

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    /**
     * When 1, the list shows only rows with device_id = 0 and ignores searchDeviceID.
     */
    private int chooseType;

    public ArrayList<RecordBean2> getCurSelectList() {
        return curSelectList;
    }

    public synchronized void setCurSelectList(ArrayList<RecordBean2> curSelectList) {
        // Stores the caller's list reference as given.
        this.curSelectList = curSelectList;
    }

    private ArrayList<RecordBean2> curSelectList;
    private RecordBean2 curTestRecord;
    private static RecordListManager instance;

    public int getAllRecordCount() {
        return allRecordCount;
    }

    public void setAllRecordCount(int allRecordCount) {
        this.allRecordCount = allRecordCount;
    }

    /**
     * Set and read only through its accessors; requestList does not update it.
     */
    private int allRecordCount = 0;

    public RecordBean2 getCurTestRecord() {
        return curTestRecord;
    }

    public void setCurTestRecord(RecordBean2 curTestRecord) {
        this.curTestRecord = curTestRecord;
    }

    public static RecordListManager getInstance() {
        if (instance == null) {
            synchronized (RecordListManager.class) {
                if (instance == null) {
                    instance = new RecordListManager();
                }
            }
        }
        return instance;
    }

    private RecordListManager() {
        super();
    }

    private void refreshNetworkList() {
        // Clears the shared-preference flag that checkTokenExpire reads before starting a sync.
        SpUtils.getInstance().setBooleanValueToSP("syncLoadingFlag", false);
    }

    public void checkTokenExpire() {
        HttpManager.getInstance().requestUserInfo(new Observer<HttpResult<UserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<UserInfo> userInfoHttpResult) {
                // Only status 200 keeps the session and may trigger a sync; any other status logs
                // the user out. Transport errors in onError are ignored.
                if (userInfoHttpResult.getStatus() == 200) {
                    syncFlag = 2;
                    if (!SpUtils.getInstance().getBooleanValueFromSP("syncLoadingFlag", false)) {
                        synchronizedRecordList();
                    }
                } else {
                    UserManager.getInstance().logoutSystem();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void refreshRecordDeviceId(ArrayList<String> recordIdList, RecordBean2.TaskInterface taskInterface) {
        // An empty or null id list reports failure at once, without a request.
        if (recordIdList == null || recordIdList.size() <= 0) {
            taskInterface.teskComplete(false);
            return;
        }
        HttpManager.getInstance().requestRecordInfo(recordIdList, new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                try {
                    // Reads device_id and record_id from the response and writes the device id
                    // onto the matching local row. Missing fields or parse errors are swallowed,
                    // so onComplete still reports success.
                    int id = jsonObjectHttpResult.getContent().get("device_id").getAsInt();
                    int record_id = jsonObjectHttpResult.getContent().get("record_id").getAsInt();
                    RecordBean2 localRecord = LitePal.where("record_id = ?", "" + record_id).findFirst(RecordBean2.class, true);
                    if (localRecord != null) {
                        localRecord.setDevice_id(id);
                        localRecord.saveToDB();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "error");
                taskInterface.teskComplete(false);
            }

            @Override
            public void onComplete() {
                taskInterface.teskComplete(true);

            }
        });
    }

    /**
     * True while an upload batch is running; read and written under the manager's lock or in the
     * background task.
     */
    private boolean isSyncing;

    public synchronized void synchronizedRecordList() {
        Log.d("同步更新记录", "调用同步方法" + isSyncing + ", " + lastSyncTime);
        // A running sync blocks new calls for 120000 ms. For example, if a sync started at time t,
        // a call at t+90 s returns at once, while a call at t+130 s clears the flag and proceeds.
        if (isSyncing) {
            long nowTime = new Date().getTime();
            if (nowTime - lastSyncTime > 120 * 1000) {
                isSyncing = false;
            } else {
                return;
            }
        }
        SpUtils.getInstance().setBooleanValueToSP("syncLoadingFlag", false);
        // Marks a sync attempt as started before the network check, which may reset it to 0.
        syncFlag = 1;
        Context mContext = MyBaseApplication.getmBaseContext();
        //判断当前是否有网络
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            isSyncing = true;
            lastSyncTime = new Date().getTime();
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    // Selects rows needing upload: those flagged local or lacking a positive
                    // server id.
                    ArrayList<RecordBean2> unfinishList = (ArrayList<RecordBean2>) LitePal.where("isLocal = 1 or record_id <= 0").find(RecordBean2.class, true);
                    if (unfinishList != null && unfinishList.size() > 0) {
                        // A one-element array lets the anonymous callbacks share one counter. Each
                        // completion decrements it under the manager's lock, and the last one
                        // clears isSyncing. If any callback never fires, the flag stays set until
                        // the 120 s expiry.
                        int count[] = {unfinishList.size()};
                        isSyncing = true;
                        Log.e("同步更新记录", "设置Syncing标志" + isSyncing);
                        lastSyncTime = new Date().getTime();
                        for (RecordBean2 record : unfinishList) {
                            record.uploadRecordBean(new RecordBean2.TaskInterface() {
                                @Override
                                public void teskComplete(boolean isOK) {
                                    Log.e("同步更新记录", "一条数据上传完成 " + count[0] + "， " + isOK);

                                    synchronized (RecordListManager.this) {
                                        count[0]--;
                                        if (count[0] <= 0) {
                                            isSyncing = false;
                                            Log.e("同步更新记录", "设置Syncing标志false");

                                            refreshNetworkList();
                                        }
                                    }
                                }
                            });
                        }

                    } else {
                        // With nothing to upload, the flag is cleared immediately and the loading
                        // preference reset.
                        synchronized (RecordListManager.this) {
                            isSyncing = false;
                        }
                        refreshNetworkList();
                    }
                    return null;
                }

                @Override
                public void onSuccess(Boolean result) {
                }
            });
        } else {
            // No network leaves isSyncing untouched and marks the attempt as skipped.
            syncFlag = 0;
        }
    }

    public void uploadRecordInfo(RecordBean2 record, Observer<HttpResult<JsonObject>> subscriber) {
        HttpManager.getInstance().uploadRecordInfo(record, subscriber);
    }


    //请求列表数据的接口

    public void refreshDeviceList(ListRequestListener requestListener) {
        // Runs the filtered query using the filter fields as they are at call time.
        requestList(requestListener);
    }

    public void deleteRecords(ArrayList<RecordBean2> selectItemList, Observer<HttpResult<JsonObject>> subscriber) {
        // Deletes the rows only from the local database, on an IO thread. It then reports success
        // with a status 200 through onNext; onComplete and onError are never called.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                for (RecordBean2 _recordBean : selectItemList) {
                    _recordBean.delete();
                }
                return null;
            }

            @Override
            public void onSuccess(Boolean result) {
                HttpResult<JsonObject> result2 = new HttpResult<>();
                result2.setStatus(200);
                subscriber.onNext(result2);
            }
        });
    }

    public void unbinRecords(ArrayList<RecordBean2> selectItemList, Observer<HttpResult<JsonObject>> subscriber) {
        // Sends the unbinding to the server through HttpManager; local rows are not changed here.
        HttpManager.getInstance().unbindRecords(selectItemList, subscriber);
    }

    private int dataType;
    private String searchName;
    private String searchDeviceID;
    private Date startTime;
    private Date endTime;

    public String getSearchName() {
        // A null name reads as an empty string.
        return searchName == null ? "" : searchName;
    }

    public void setSearchName(String searchName) {
        // A new name clears the date range and data type, but keeps the device id, chooseType and
        // sort mode.
        this.searchName = searchName;
        setStartTime(null);
        setEndTime(null);
        setDataType(0);
    }

    public void resetSetting() {
        // Restores list view type 1 and chooseType 0; searchDeviceID and paixu are left as they
        // are.
        this.searchName = "";
        setStartTime(null);
        setEndTime(null);
        setDataType(0);
        setViewType(1);
        setChooseType(0);
    }

    public String getSearchDeviceID() {
        return searchDeviceID;
    }

    public void setSearchDeviceID(String searchDeviceID) {
        this.searchDeviceID = searchDeviceID;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getPaixu() {
        return paixu;
    }

    public void setPaixu(int paixu) {
        this.paixu = paixu;
    }

    //首字母排序 1为按照创建时间2为按照字母排序
    private int paixu;

    /**
     * Of these callbacks, requestList only calls onRequestCompany.
     */
    public interface ListRequestListener {
        void onStartRequest();

        void onRequestCompany(ArrayList<RecordItemViewData> recordList);

        void onFail(int statusCode, String message);

        void onRequestError(int statusCode, String message);
    }

    /**
     * One list reused across requests. It is cleared at the start of each query, so a list already
     * handed to a listener changes contents on the next refresh.
     */
    private ArrayList<RecordItemViewData> recordItemListData = new ArrayList<>();

    private static String pinyinKey(RecordBean2 record) {
        // Upper-cased pinyin of the full name, used as the alphabetical sort key.
        return ChineseCharacterUtil.convertHanzi2Pinyin(record.getName(), false).toUpperCase();
    }

    private void requestList(ListRequestListener requestListener) {
        // All filtering, sorting and grouping run on a single background thread, reading the
        // filter fields directly.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                boolean hasSearchName = false;
                if (searchName != null && !searchName.isEmpty()) {
                    hasSearchName = true;
                }
                boolean hasSearchDeviceId = false;
                if (searchDeviceID != null && !searchDeviceID.isEmpty()) {
                    hasSearchDeviceId = true;
                }
                boolean hasStartTime = false;
                if (startTime != null) {
                    hasStartTime = true;
                }
                boolean hasEndTime = false;
                if (endTime != null) {
                    hasEndTime = true;
                }
                boolean hasDataType = false;
                // Only data types 1 and 2 add a type filter; 0 or any other value means all types.
                if (dataType == 1 || dataType == 2) {
                    hasDataType = true;
                }
                // paixu 2 queries by name, then re-sorts by pinyin below; any other value orders
                // newest first.
                String orderBy = "add_time desc";
                if (paixu == 1) {
                    orderBy = "add_time desc";
                } else if (paixu == 2) {
                    orderBy = "name desc";
                }


                ArrayList<RecordBean2> resultList = new ArrayList<RecordBean2>();
                LogUtils.dTag("RecordList", "开始从数据库读取数据");
                String lastGroupName = "";
                String filterString = "";
                // user-supplied values are bound as query arguments
                ArrayList<String> filterArgs = new ArrayList<>();
                // Clauses are joined with " and". The name and device id are bound as "?"
                // arguments, while the type and times are inlined as numbers. For example,
                // searchName "ab" with dataType 2 gives " LOWER(name) LIKE ? and type = 2" with
                // the argument "%ab%".
                if (chooseType == 1) {
                    filterString = "device_id = 0";
                }
                if (hasSearchName) {
                    if (!filterString.isEmpty()) {
                        filterString += " and";
                    }
                    filterString += " LOWER(name) LIKE ?";
                    filterArgs.add("%" + searchName + "%");
                }
                if (chooseType != 1 && hasSearchDeviceId) {
                    if (!filterString.isEmpty()) {
                        filterString += " and";
                    }
                    filterString += " device_id = ?";
                    filterArgs.add(searchDeviceID);
                }
                if (hasDataType) {
                    if (!filterString.isEmpty()) {
                        filterString += " and";
                    }
                    filterString += " type = " + dataType;
                }
                if (hasStartTime) {
                    if (!filterString.isEmpty()) {
                        filterString += " and";
                    }
                    // Dates are converted from milliseconds to seconds to match add_time; 5000 ms
                    // becomes 5. Both bounds are strict.
                    filterString += " add_time > " + startTime.getTime() / 1000;
                }
                if (hasEndTime) {
                    if (!filterString.isEmpty()) {
                        filterString += " and";
                    }
                    filterString += " add_time < " + endTime.getTime() / 1000;
                }
                if (filterString.isEmpty()) {
                    resultList = (ArrayList<RecordBean2>) LitePal.order(orderBy).find(RecordBean2.class, true);
                } else {
                    // LitePal's where takes the clause first, followed by its arguments, so the
                    // clause is inserted at index 0.
                    filterArgs.add(0, filterString);
                    resultList = (ArrayList<RecordBean2>) LitePal.where(filterArgs.toArray(new String[0])).order(orderBy).find(RecordBean2.class, true);
                }
                if (paixu == 2) {
                    // Sorts descending by pinyin key: "BEE", "APPLE", "ANT".
                    Collections.sort(resultList, (a, b) -> pinyinKey(b).compareTo(pinyinKey(a)));
                }
                LogUtils.dTag("RecordList", "开始从数据库读取数据结束 " + resultList.size());

                LogUtils.dTag("RecordList", "处理数据结束" + resultList.size());

                // A header row is added whenever the group key changes, so grouping depends on the
                // list already being sorted by that key. The key is the first pinyin letter for
                // paixu 2, otherwise the record's day string. For example, Bee, Apple, Ant yields
                // header B, Bee, header A, Apple, Ant.
                recordItemListData.clear();
                for (int i = 0; i < resultList.size(); i++) {
                    RecordBean2 record = resultList.get(i);
                    if (paixu == 2) {
                        String pinyin = ChineseCharacterUtil.convertHanzi2Pinyin(record.getName(), false);
                        pinyin = pinyin.toUpperCase();
                        if (pinyin.length() > 1) {
                            pinyin = pinyin.substring(0, 1);
                        }
                        if (!pinyin.equals(lastGroupName)) {
                            lastGroupName = pinyin;
                            recordItemListData.add(new RecordItemViewData(lastGroupName));
                        }
                    } else {
                        String dateString = record.getRecordDayString();
                        if (!dateString.equals(lastGroupName)) {
                            lastGroupName = dateString;
                            recordItemListData.add(new RecordItemViewData(lastGroupName));
                        }
                    }
                    RecordItemViewData recordItemData = new RecordItemViewData(record);
                    recordItemData.setTitleText(lastGroupName);
                    recordItemListData.add(recordItemData);
                    // Rows not yet on the server start an upload when the network is available;
                    // the result is ignored and the list is not refreshed.
                    if (record.getRecord_id() <= 0 || record.isLocal()) {
                        //判断当前是否有网络
                        if (NetworkUtil.isNetworkAvailable(MyBaseApplication.getmBaseContext())) {
                            record.uploadRecordBean(success -> {


                            });
                        }
                    }
                }
                LogUtils.dTag("RecordList", "处理数据完成了。。。。");
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // Delivers the shared list; nothing is sent when the listener is null.
                if (requestListener != null) {
                    requestListener.onRequestCompany(recordItemListData);
                }
            }
        });
    }

}
