/*
 * Holds the record shown on the detail page and that page's display flags. A record arrives
 * through uploadRecordBeanInfo, which keeps or merges it, saves it with saveToDB and sets the
 * video flag unless a local video path is known; both LiveData values are then published to the
 * observers from setObservers. refreshMoreData turns the record's data rows into string maps, and
 * getAllImgUrl collects media parameters. Both read mRecordBean directly, so a record must be
 * uploaded before either is called.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.RecordTestDataBean;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordInfoViewModel extends AndroidViewModel {

    private RecordInfoViewData mViewData;

    private final MutableLiveData<RecordInfoViewData> mViewLiveData = new MutableLiveData<>();

    //传入的recordBean
    private RecordBean2 mRecordBean;
    //刷新mRecordBean
    private final MutableLiveData<RecordBean2> mRecordBeanData = new MutableLiveData<>();

    private String localVideoUrl;

    public RecordInfoViewModel(@NonNull Application application) {
        super(application);
        resetValue();
    }

    public void resetValue(){
        // The view data is created only once, with waveform display on. The current record is then
        // republished; it is null until one is uploaded.
        if(mViewData == null){
            mViewData = new RecordInfoViewData();
            mViewData.setLineShow(true);
            mViewLiveData.setValue(mViewData);
        }
        mRecordBeanData.setValue(mRecordBean);
    }

    public boolean hasVideo(){
        return mViewData.isHasVideo();
    }

    public String getLocalVideoUrl() {
        return localVideoUrl;
    }

    public void setLocalVideoUrl(String localVideoUrl) {
        this.localVideoUrl = localVideoUrl;
        // A null or empty path clears the video flag. Once a path is set, uploads stop recomputing
        // the flag from the record's media.
        mViewData.setHasVideo(localVideoUrl != null && !localVideoUrl.isEmpty());
    }

    public void changeShowView(boolean isLine){
        mViewData.setLineShow(isLine);
        mViewLiveData.postValue(mViewData);
    }

    public int checkDataSize(){
        // Returns 0 when either the record or its data list is null.
        if(mRecordBean == null || mRecordBean.getData() == null){
            return 0;
        }else {
            return mRecordBean.getData().size();
        }
    }

    /**
     * 刷新更多记录
     * @param list
     */
    public void refreshMoreData(ArrayList<HashMap<String, String>> list){
        // Clears the caller's list and refills it with one map per data row; a record without data
        // leaves it empty. The no key counts from 1, so the third row gets 3.
        list.clear();
        ArrayList<RecordTestDataBean> pagedata = mRecordBean.getData();
        if(pagedata != null && !pagedata.isEmpty()){
            int startIndex = 1;
            for (RecordTestDataBean dataBean: pagedata){
                HashMap<String, String> item = new HashMap<>();
                item.put("function", dataBean.getFunction());
                item.put("value", dataBean.getValue());
                item.put("unit", dataBean.getUnit());
                item.put("time", dataBean.getRecordDateString());
                item.put("no","" + startIndex++);
                item.put("sec", dataBean.getFunction_second());
                item.put("other", dataBean.getFunction_other());
                item.put("rangemin", dataBean.getRange_min());
                item.put("rangemax", dataBean.getRange_max());
                String flag = dataBean.getFlag();
                if(!(flag == null || flag.isEmpty())) {
                    // 标志位决定显示哪些辅助值
                    byte[] auxStrs = ByteUtils.stringToBytes(dataBean.getFlag());
                    // Needs at least two flag bytes. Bits 0x01, 0x02 and 0x04 of the second byte
                    // add the aux1, aux2 and aux3 value with its unit. Bit 0x10 of the first byte
                    // adds all three values without units. For example, a second byte of 0x05 adds
                    // aux1 and aux3.
                    if(auxStrs.length >= 2){
                        if((auxStrs[1] & 0x01) > 0){
                            item.put("aux1value", dataBean.getAux1_value());
                            item.put("aux1unit", dataBean.getAux1_unit());
                        }
                        if((auxStrs[1] & 0x02) > 0){
                            item.put("aux2value", dataBean.getAux2_value());
                            item.put("aux2unit", dataBean.getAux2_unit());
                        }
                        if((auxStrs[1] & 0x04) > 0){
                            item.put("aux3value", dataBean.getAux3_value());
                            item.put("aux3unit", dataBean.getAux3_unit());
                        }
                        if((auxStrs[0] & 0x10) > 0){
                            item.put("aux1value", dataBean.getAux1_value());
                            item.put("aux2value", dataBean.getAux2_value());
                            item.put("aux3value", dataBean.getAux3_value());
                        }
                    }
                }
                list.add(item);
            }
        }
    }


    /**
     * 获取记录的bean
     * @return
     */
    public RecordBean2 getmRecordBean(){
        return mRecordBean;
    }

    /**
     * 获取对应的图片链接
     * @return
     */
    public ArrayList<String> getAllImgUrl(){
        ArrayList<String> list = new ArrayList<>();
        // Takes the HTTP parameter of each media entry of type 1, in the record's order.
        ArrayList<RecordMediaBean> mediaList = mRecordBean.getMediaWithType(1);
        for(int i = 0; i < mediaList.size(); i++){
            list.add(mediaList.get(i).getHttpParam());
        }
        return list;
    }
    /**
     * 外界传入的数据
     * @param recordBean
     */
    public void uploadRecordBeanInfo(RecordBean2 recordBean){
        // The first record is kept as given; later ones are copied into that same object, so
        // anyone holding it sees the new values. Media of type 2 set the video flag only while no
        // local video path is known.
        if(mRecordBean == null){
            mRecordBean = recordBean;
        }else {
            mRecordBean.copyValueFromBean(recordBean);
        }
        mRecordBean.saveToDB();
        if(localVideoUrl == null){
            ArrayList<RecordMediaBean> mediaList = mRecordBean.getMediaWithType(2);
            mViewData.setHasVideo(mediaList != null && !mediaList.isEmpty());
        }
        mViewLiveData.postValue(mViewData);
        mRecordBeanData.setValue(mRecordBean);
    }

    public void setObservers(LifecycleOwner owner,
                             Observer<RecordInfoViewData> viewDataObserver,
                             Observer<RecordBean2> recordBeanObserver){
        // Observers follow the owner's lifecycle, so updates reach the page only while it is at
        // least started.
        mViewLiveData.observe(owner, viewDataObserver);
        mRecordBeanData.observe(owner, recordBeanObserver);
    }

}
