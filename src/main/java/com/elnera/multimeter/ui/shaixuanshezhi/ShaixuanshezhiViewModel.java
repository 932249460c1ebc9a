/*
 * Keeps one ShaixuanshezhiViewData, changes it in place and republishes that same object through
 * LiveData after each change. setParamer and resetValue use setValue, which must run on the main
 * thread, while the change methods use postValue. checkMinMax and getResultBundle read the current
 * state for the activity's confirm step.
 */
package com.elnera.multimeter.ui.shaixuanshezhi;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ShaixuanshezhiViewModel extends AndroidViewModel {

    private ShaixuanshezhiViewData mViewData;
    private final MutableLiveData<ShaixuanshezhiViewData> mViewLiveData = new MutableLiveData<>();


    public ShaixuanshezhiViewModel(@NonNull Application application) {
        super(application);

        // Creates mViewData here, so setParamer and the change methods never find it null.
        resetValue();
    }

    public void setParamer(int mode ,float throuthMax,float throuthMin,int fengming){
        mViewData.setTongguoMoshi(mode);
        mViewData.setShangxian(throuthMax);
        mViewData.setXiaxian(throuthMin);
        mViewData.setFengmingMoshi(fengming);
        mViewLiveData.setValue(mViewData);

    }

    void resetValue(){
        mViewData = new ShaixuanshezhiViewData();
        mViewData.setFengmingMoshi(1);


        mViewLiveData.setValue(mViewData);
    }
    public void changeTongguo(int mode){
        mViewData.setTongguoMoshi(mode);
        mViewLiveData.postValue(mViewData);
    }
    public boolean checkMinMax(){
        // Modes 1 and 2 skip the comparison; any other mode needs shangxian strictly above
        // xiaxian, so 5 and 5 with mode 3 fails.
        if (mViewData.getTongguoMoshi() == 1 || mViewData.getTongguoMoshi() == 2 ){

        }else{
            if (mViewData.getShangxian() <= mViewData.getXiaxian()){
                return false;
            }
        }

        return true;
    }
    public Bundle getResultBundle(){
        Bundle bundle = new Bundle();
        // The keys match the extras the activity reads, and beeMode goes through the getter that
        // turns unknown codes into 1.
        bundle.putInt("throuthMode",mViewData.getTongguoMoshi());
        bundle.putFloat("throuthMax",mViewData.getShangxian());
        bundle.putFloat("throuthMin",mViewData.getXiaxian());
        bundle.putInt("beeMode",mViewData.getFengmingMoshi());
        return bundle;
    }
    public void changeFengming(int mode){
        mViewData.setFengmingMoshi(mode);
        mViewLiveData.postValue(mViewData);
    }


    void setObservers(LifecycleOwner owner, Observer<ShaixuanshezhiViewData> observer){
        mViewLiveData.observe(owner,observer);
    }
}
