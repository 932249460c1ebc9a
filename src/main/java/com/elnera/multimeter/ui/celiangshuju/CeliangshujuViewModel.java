/*
 * Keeps one LiveData of CeliangshujuViewData in an AndroidViewModel, so it survives configuration
 * changes.
 */
package com.elnera.multimeter.ui.celiangshuju;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class CeliangshujuViewModel extends AndroidViewModel {
    private final MutableLiveData<CeliangshujuViewData> mViewData = new MutableLiveData<>();

    public CeliangshujuViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * LiveData calls the observer only while owner is at least started, and removes it when owner
     * is destroyed.
     */
    void setObservers(LifecycleOwner owner, Observer<CeliangshujuViewData> observer)
    {
        mViewData.observe(owner, observer);
    }
}
