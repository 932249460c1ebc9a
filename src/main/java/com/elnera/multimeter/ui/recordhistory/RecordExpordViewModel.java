/*
 * Keeps one RecordExpordViewData instance for the export screen and publishes it through LiveData.
 * Each setter changes that same instance and posts it again, so observers always get the same
 * object. getViewData also hands out that object, so changes made through it skip the observers
 * until the next post.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class RecordExpordViewModel extends AndroidViewModel {
    private final MutableLiveData<RecordExpordViewData> mViewLiveData = new MutableLiveData<>();

    private RecordExpordViewData mViewData;

    public RecordExpordViewModel(Application application) {
        super(application);
        // Runs before any observer is registered, so setValue fills the LiveData and each observer
        // gets the defaults as soon as it starts observing.
        resetValue();
    }

    void resetValue() {
        mViewData = new RecordExpordViewData();
        // The 3 goes through setFileType's radio-id matching. When it matches no id it is stored
        // as index 3, and because it is not the CSV id, the qushitu and picture options stay
        // enabled.
        mViewData.setFileType(3);
        mViewData.setDataType1(true);
        mViewData.setDataType2(true);
        mViewData.setInfoType1(true);
        mViewData.setInfoType2(true);
        // setValue must run on the main thread, unlike the postValue calls in the setters, which
        // may come from any thread.
        mViewLiveData.setValue(mViewData);
    }

    public void setAllSingle(boolean all) {
        mViewData.setAllSingle(all);
        mViewLiveData.postValue(mViewData);
    }

    public void setSingleExport(boolean single) {
        mViewData.setSingleExport(single);
        mViewLiveData.postValue(mViewData);
    }

    void setObservers(LifecycleOwner lifecycleOwner,
                      Observer<RecordExpordViewData> recordViewDataObserver) {
        mViewLiveData.observe(lifecycleOwner, recordViewDataObserver);
    }

    public void setFileType(int fileType) {
        mViewData.setFileType(fileType);
        mViewLiveData.postValue(mViewData);
    }

    public void setOneFile(boolean oneFile) {
        mViewData.setOneFile(oneFile);
        mViewLiveData.postValue(mViewData);
    }

    public RecordExpordViewData getViewData() {
        return mViewData;
    }
}
