/*
 * Keeps one app-wide copy of a paged, searchable device list fetched through HttpManager, and
 * updates that copy on adds and deletes. The search name, time range and sort order are held here
 * and sent with every page request. refreshDeviceList starts again from page 0, and nextPage asks
 * for the next page while pages remain. Each response fills two lists: plain UniDevice objects,
 * and view rows in which each group key gets a header row followed by its devices. Results and
 * errors go back through ListRequestListener.
 */
package com.elnera.multimeter.manager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elnera.multimeter.adapter.DeviceItemViewData;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.http.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class UnitDeviceManager {
    private static UnitDeviceManager instance;

    public interface ListRequestListener{
        void onStartRequest();
        void onRequestError(int errCode,String errMsg);
        void onRequestCompany(ArrayList<DeviceItemViewData> dataItems);
    }

    /**
     * The single instance is created on the first call and shared by every caller.
     */
    public static UnitDeviceManager getInstance() {
        if (instance == null) {
            synchronized (UnitDeviceManager.class) {
                if (instance == null) {
                    instance = new UnitDeviceManager();
                }
            }
        }
        return instance;
    }

    private UnitDeviceManager(){}

    private String searchName;//搜索时数据名称

    public String getSearchName() {
        return searchName==null?"":searchName;
    }

    /**
     * Setting a name clears the time range, so this setter never leaves a name search combined
     * with a time filter.
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
        this.setStartTime(null);
        this.setEndTime(null);
    }

    private int viewType;//视图格式

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    private Date startTime;//搜索时最小时间
    private Date endTime;//搜索时最大时间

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

    private int chooseType = 0;//选择状态

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    /**
     * Returns the first device whose number matches, or a new empty UniDevice instead of null.
     * deviceNumber must not be null because equals is called on it.
     */
    public UniDevice getDeviceFromNumber(String deviceNumber) {
        List<UniDevice> uniDeviceList = curDeviceList.stream().filter(uniDevice -> deviceNumber.equals(uniDevice.getNumber())).collect(Collectors.toList());
        if (uniDeviceList.size() > 0) {
            return uniDeviceList.get(0);
        }
        return new UniDevice();
    }

    /**
     * The local list is changed at once, without waiting for the observer's result.
     */
    public void addDeviceInfo(UniDevice device, Observer<HttpResult<JsonObject>> observer){
        HttpManager.getInstance().addDeviceInfo(device,observer);
        curDeviceList.add(device);
    }

    /**
     * Removal relies on UniDevice equality.
     */
    public void deleteDeviceInfo(ArrayList<UniDevice> delDeviceList, Observer<HttpResult<JsonObject>> observer){
        HttpManager.getInstance().deleteDevices(delDeviceList,observer);
        curDeviceList.removeAll(delDeviceList);
    }

    private ArrayList<UniDevice> curDeviceList = new ArrayList<>();//当前设备列表
    private ArrayList<DeviceItemViewData> deviceItemListData = new ArrayList<>();

    /**
     * Both are overwritten from the server's now_page and page_count after each successful page.
     */
    private int curPage = 0;//当前加载页
    private int pageCount = 0;//总页数
    private final static int PAGE_SIZE = 50;//每页个数

    /**
     * With curPage 1 and pageCount 3 this requests page 2 and returns true; at page 3 it returns
     * false and sends nothing.
     */
    public boolean nextPage(ListRequestListener listener){
        if(curPage<pageCount){
            curPage = curPage+1;
            requestList(listener);
            return true;
        }
        return false;
    }

    /**
     * 重置设置
     */
    public void resetSetting(){
        // Leaves paixu, chooseType and the loaded lists untouched, and sets viewType to 1.
        searchName = "";//搜索时数据名称
        this.setStartTime(null);
        this.setEndTime(null);
        this.setViewType(1);
        curPage = 0;
    }

    private void requestList(ListRequestListener listener){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //获取设备列表
        String startTimeStr = this.startTime!=null?simpleDateFormat.format(this.startTime):"";
        // An unset bound is sent as an empty string.
        String endTimeStr = this.endTime!=null?simpleDateFormat.format(this.endTime):"";

        HttpManager.getInstance().requestAllDeviceList(searchName,paixu,startTimeStr,endTimeStr, curPage , PAGE_SIZE, new Observer<HttpResult<JsonObject>>(){
                @Override
                public void onSubscribe(Disposable d) {
                    if(listener!=null){
                        listener.onStartRequest();
                    }
                }
                @Override
                public void onNext(HttpResult<JsonObject> response) {
                    // Status 503 is handled the same way as 200.
                    if(response.getStatus()==200 || response.getStatus()==503){
                        // Pages 0 and 1 replace both lists; later pages append to them.
                        if(curPage<=1){
                            curDeviceList.clear();
                            deviceItemListData.clear();
                        }
                        JsonObject content = response.getContent();
                        if(content!=null){
                            // list_data maps each group key to an array of devices; groups are
                            // added in the object's key order.
                            JsonObject listData = content.getAsJsonObject("list_data");
                            if(listData!=null){
                                for(String key:listData.keySet()){
                                    JsonArray jsonArray = listData.getAsJsonArray(key);//设备列表
                                    List<UniDevice> uniDeviceArray = new ArrayList<>();
                                    List<DeviceItemViewData> deviceList = new ArrayList<>();
                                    Gson gson = new Gson();
                                    for (JsonElement json : jsonArray) {
                                        UniDevice device = gson.fromJson(json.toString(), UniDevice.class);
                                        uniDeviceArray.add(device);

                                        DeviceItemViewData deviceItemViewData = new DeviceItemViewData(device);
                                        deviceItemViewData.setTitleText(key);
                                        deviceList.add(deviceItemViewData);
                                    }
                                    // Marks the first and last device of each group.
                                    if(!deviceList.isEmpty()){
                                        deviceList.get(0).setFirstItem(true);
                                        deviceList.get(deviceList.size()-1).setLastItem(true);
                                    }
                                    // The header row, built from the key alone, is placed before
                                    // its group's devices.
                                    deviceItemListData.add(new DeviceItemViewData(key));
                                    deviceItemListData.addAll(deviceList);
                                    curDeviceList.addAll(uniDeviceArray);
                                }

                                // A missing or non-numeric field is ignored, so the previous value
                                // stays.
                                try {
                                    curPage = content.get("now_page").getAsInt();
                                } catch (Exception ignore) {

                                }
                                try {
                                    pageCount = content.get("page_count").getAsInt();
                                } catch (Exception ignore) {

                                }
                            }
                            if(listener!=null){
                                // The listener receives the live list itself, which later pages
                                // keep changing.
                                listener.onRequestCompany(deviceItemListData);
                            }
                        }
                    }else if(response.getStatus()==502){
                        // Status 502 logs the user out before the error is reported.
                        UserManager.getInstance().logoutSystem();
                        if(listener!=null){
                            listener.onRequestError(response.getStatus(), response.getMessage());
                        }
                    }else{
                        if(listener!=null){
                            listener.onRequestError(response.getStatus(), response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(listener!=null){
                        // Transport failures are reported with code -1.
                        listener.onRequestError(-1, e.getLocalizedMessage());
                    }
                }

                @Override
                public void onComplete() {

                }

            });
    }

    private int paixu;//排序方式

    public int getPaixu() {
        return paixu;
    }

    public void setPaixu(int paixu) {
        this.paixu = paixu;
    }

    /**
     * 刷新设备列表
     */
    public void refreshDeviceList(ListRequestListener listener){
        // Only curDeviceList is cleared here; deviceItemListData is cleared when the reply for
        // page 0 or 1 arrives.
        curDeviceList.clear();
        curPage = 0;
        requestList(listener);
    }
}
