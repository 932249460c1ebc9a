/*
 * Holds one MainViewViewData instance and shows it to the screen through LiveData, so each method
 * that changes it edits that one object and posts it again to observers. Each reading goes through
 * setTestDataModel, which checks it against the stored filter mode and limits and also sends the
 * view data on the default EventBus. Filter settings go in and out as a Bundle with fixed keys.
 * The record methods keep their own started flag beside the timing state held in the view data,
 * and the screen gets updates only after registering through setObservers.
 */
package com.elnera.multimeter.ui.main;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.TestDataModel;

import org.greenrobot.eventbus.EventBus;

public class MainViewActivityViewModel extends AndroidViewModel {
    /**
     * Observers always receive the same mutable MainViewViewData object, so any change made before
     * they read it is visible to them.
     */
    private final MutableLiveData<MainViewViewData> mViewLiveData = new MutableLiveData<>();
    private MainViewViewData mViewData;
    private TestDataModel testDataModel;
    /**
     * Set by startRecord and cleared by pauseRecord and stopRecord; it is kept apart from the view
     * data's own testing flag.
     */
    private boolean isStartLianxuTest;

    public MainViewActivityViewModel(Application application) {
        super(application);
        // Builds the first view data and publishes it with setValue, which the lifecycle library
        // requires on the main thread.
        resetValue();
    }
    public TestDataModel getTestDataModel() {
        // Until a reading is stored, this returns a new empty model on every call without keeping
        // it, so callers never get null.
        return testDataModel == null? new TestDataModel() : testDataModel;
    }

    /**
     * These keys must match the ones read back in setShaixuanParamer.
     */
    public Bundle getShaixuanParamer() {
        Bundle bundle = new Bundle();
        bundle.putInt("throuthMode", mViewData.getThrouthMode());
        bundle.putFloat("throuthMax", mViewData.getThrouthShangxian());
        bundle.putFloat("throuthMin", mViewData.getThrouthXiaxian());
        bundle.putInt("beeMode", mViewData.getBeeMode());
        return bundle;
    }

    /**
     * A null bundle changes nothing and posts nothing. Missing keys fall back to 0, and the view
     * data setters also persist the two limits.
     */
    public void setShaixuanParamer(Bundle data) {
        if (data != null) {
            mViewData.setThrouthMode(data.getInt("throuthMode", 0));
            mViewData.setThrouthShangxian(data.getFloat("throuthMax", 0));
            mViewData.setThrouthXiaxian(data.getFloat("throuthMin", 0));
            mViewData.setBeeMode(data.getInt("beeMode", 0));
            mViewLiveData.postValue(mViewData);
        }
    }

    public boolean isLianxuStop() {
        // Integer.MIN_VALUE means no sampling total is set, so a run without a total is never
        // reported as stopped. Otherwise the run stops once the remaining seconds reach 0.
        if (mViewData.getShengyuTime() == Integer.MIN_VALUE) {
            return false;
        }
        return mViewData.getShengyuTime() <= 0;
    }
    public int getBeeMode() {
        return mViewData.getBeeMode();
    }
    public boolean isShaixuanShow() {
        return mViewData.isShaixuan();
    }

    public boolean isThroud() {
        return mViewData.isShaixuanPass();
    }
    /**
     * Stores the reading, then sets the pass flag by filter mode. A mode outside 1 to 4, such as
     * the 0 from a bundle without that key, leaves the previous pass result unchanged.
     */
    public void setTestDataModel(TestDataModel testDataModel) {
        this.testDataModel = testDataModel;
        switch (mViewData.getThrouthMode()) {
            case 1:
                // Mode 1 compares only with the lower limit: a below-range overload fails and an
                // above-range overload passes. With a lower limit of 5, a value of 5 passes and
                // 4.9 fails.
                if (testDataModel.isMinOlValue()) {
                    mViewData.setShaixuanPass(false);
                } else if (testDataModel.isMaxOlValue()) {
                    mViewData.setShaixuanPass(true);
                } else {
                    mViewData.setShaixuanPass(testDataModel.getValueNumber() >= mViewData.getThrouthXiaxian());
                }
                break;
            case 2:
                // Mode 2 mirrors mode 1 against the upper limit, so a below-range overload passes
                // and an above-range one fails.
                if (testDataModel.isMinOlValue()) {
                    mViewData.setShaixuanPass(true);
                } else if (testDataModel.isMaxOlValue()) {
                    mViewData.setShaixuanPass(false);
                } else {
                    mViewData.setShaixuanPass(testDataModel.getValueNumber() <= mViewData.getThrouthShangxian());
                }
                break;
            case 3:
                // Mode 3 passes only inside the closed range. With limits 0 and 999.9, a value of
                // 1000 fails, and either overload fails.
                if (testDataModel.isMinOlValue() || testDataModel.isMaxOlValue()) {
                    mViewData.setShaixuanPass(false);
                } else {
                    mViewData.setShaixuanPass(testDataModel.getValueNumber() >= mViewData.getThrouthXiaxian() && testDataModel.getValueNumber() <= mViewData.getThrouthShangxian());
                }
                break;
            case 4:
                // Mode 4 is the inverse of mode 3: both overloads pass, and a value equal to
                // either limit fails.
                if (testDataModel.isMaxOlValue() || testDataModel.isMinOlValue()) {
                    mViewData.setShaixuanPass(true);
                } else {
                    mViewData.setShaixuanPass(testDataModel.getValueNumber() < mViewData.getThrouthXiaxian() || testDataModel.getValueNumber() > mViewData.getThrouthShangxian());
                }
                break;
        }
        mViewLiveData.postValue(mViewData);
        // Besides the LiveData observers, any subscriber on the default bus receives the same view
        // data object.
        EventBus.getDefault().post(new EventBusMessage(3, mViewData));
    }
    /**
     * A plain title with no reading clears both model-specific anjian flags.
     */
    public void setDeviceTitle(String title, String titleId) {
        mViewData.setTitle(title);
        mViewData.setTitleId(titleId);
        mViewData.setAnjian181(false);
        mViewData.setAnjian171(false);
        mViewLiveData.postValue(mViewData);
    }
    public void setDeviceTitle(TestDataModel testDataModel, String titleId) {
        mViewData.setTitle(testDataModel.getTypeName());
        mViewData.setTitleId(titleId);
        // One flag needs an exact type name match and the other only a prefix match. A null type
        // name throws here.
        mViewData.setAnjian181(testDataModel.getTypeName().equals("UT181A"));
        mViewData.setAnjian171(testDataModel.getTypeName().startsWith("UT171"));
        mViewLiveData.postValue(mViewData);
    }
    public void refreshView() {
        mViewLiveData.postValue(mViewData);
        EventBus.getDefault().post(new EventBusMessage(3, mViewData));
    }
    /**
     * Replacing the object drops the filter mode, record timing and all flags. The constructor
     * reloads the two limits from preferences.
     */
    void resetValue() {
        mViewData = new MainViewViewData();
        mViewData.setTitle("UNI-T");
        mViewData.setShaixuan(false);
        mViewData.setPaizhao(false);
        mViewData.setQushitu(false);
        mViewData.setTakeEnable(true);
        mViewData.setQushiEnable(true);
        mViewData.setSaixuanEnable(true);
        mViewLiveData.setValue(mViewData);
    }
    void setObservers(LifecycleOwner owner, Observer<MainViewViewData> observer) {
        mViewLiveData.observe(owner, observer);
    }

    public boolean getTestViewShow() {
        return mViewData.isShowTestview();
    }

    public void setTestView(boolean b) {
        mViewData.setShowTestView(b);
        mViewLiveData.postValue(mViewData);
    }

    /**
     * Toggles continuous mode through the view data setter, which may also switch qushitu on and
     * anjian off, and returns the new state.
     */
    public boolean changeDanci() {
        mViewData.setLianxu(!mViewData.isLianxu());
        mViewLiveData.postValue(mViewData);
        return mViewData.isLianxu();
    }

    public boolean isTestShowView() {
        return mViewData.isShowTestView2();
    }

    public boolean isQushi() {
        return mViewData.isQushitu();
    }

    public boolean isSingleTest() {
        return !mViewData.isLianxu();
    }

    /**
     * Each feature has two view ids except anjian. An id that matches none of them still reposts
     * the unchanged data.
     */
    public void funChange(int view, boolean isChecked) {
        if (view == R.id.paizhao || view == R.id.paizhao2) {
            mViewData.setPaizhao(isChecked);
        } else if (view == R.id.shaixuan || view == R.id.shaixuan2) {
            mViewData.setShaixuan(isChecked);
        } else if (view == R.id.anjian) {
            mViewData.setAnjian(isChecked);
        } else if (view == R.id.qushitu || view == R.id.qushitu2) {
            mViewData.setQushitu(isChecked);
        }
        mViewLiveData.postValue(mViewData);
    }

    /**
     * Start, refreshView and each new reading broadcast on the bus; pause and stop only update the
     * LiveData observers.
     */
    public void startRecord() {
        isStartLianxuTest = true;
        mViewData.startRecord();
        mViewLiveData.postValue(mViewData);
        EventBus.getDefault().post(new EventBusMessage(3, mViewData));
    }
    public void pauseRecord() {
        isStartLianxuTest = false;
        mViewData.pauseRecord();
        mViewLiveData.postValue(mViewData);
    }
    /**
     * Returns the whole seconds accumulated over the run, which the view data then resets to 0.
     */
    public int stopRecord() {
        isStartLianxuTest = false;
        int evv= mViewData.stopRecord();
        mViewLiveData.postValue(mViewData);
        return evv;
    }

    public boolean isStartLianxuTest() { return isStartLianxuTest; }

    public boolean isLianxuTest() {
        return mViewData.isLianxuTest();
    }

}
