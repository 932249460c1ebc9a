/*
 * Bridges the settings form and the BleManager singleton. The constructor reads the current
 * interval and count, splits them into hour, minute and second text, and publishes the form state.
 * The radio callbacks flip the default flags. saveParam turns the text back into milliseconds and
 * writes it out. The LiveData holds the same mutable view-data object throughout, so every change
 * is made in place and then reposted.
 */
package com.elnera.multimeter.ui.celiangshezhi;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.utils.SpUtils;

public class CeliangshezhiViewModel extends AndroidViewModel {
    private CeliangshezhiViewData mViewData;
    private final MutableLiveData<CeliangshezhiViewData> mViewLiveData = new MutableLiveData<>();

    public CeliangshezhiViewModel(Application application) {
        super(application);

        resetValue();
    }

    /**
     * An interval of exactly 1000 ms counts as the default, and any other value fills the custom
     * fields. A count of zero or less means no auto-stop.
     */
    void resetValue() {
        mViewData = new CeliangshezhiViewData();

        int jiange = BleManager.getInstance().getCaiyangInterval();
        if (jiange == 1000) {
            mViewData.setJiangeDefault(true);
        } else {
            mViewData.setJiangeDefault(false);
            setUserSulv(jiange);
        }

        int chixu = BleManager.getInstance().getCaiyangCount();
        if (chixu <= 0) {
            mViewData.setChixuDefault(true);
        } else {
            // The count is held in milliseconds and the form shows seconds, so it is divided by
            // 1000. For example, 90000 becomes 90 s, shown as 0 h 1 min 30 s. Any remainder under
            // 1000 ms is dropped.
            setAutoStop(chixu / 1000);
            mViewData.setChixuDefault(false);
        }

        // setValue stores the value at once and must run on the main thread. The other methods use
        // postValue, which delivers later.
        mViewLiveData.setValue(mViewData);
    }

    public void changeJiange(boolean isDefault) {
        mViewData.setJiangeDefault(isDefault);
        mViewLiveData.postValue(mViewData);
    }

    public void changeChixu(boolean isDefault) {
        mViewData.setChixuDefault(isDefault);
        mViewLiveData.postValue(mViewData);
    }

    void setObservers(LifecycleOwner owner, Observer<CeliangshezhiViewData> observer) {
        mViewLiveData.observe(owner, observer);
    }

    /**
     * Example: 5025500 ms gives 1 h (5025500 / 3600000), then 23 min (1425500 / 60000), then 45.5
     * s (45500 / 1000 as a float).
     */
    public void setUserSulv(int millise) {
        mViewData.setSulvHour(millise/3600_000 + "");
        mViewData.setSulvMin((millise % 3600_000)/60_000 + "");
        mViewData.setSulvSec(((float)(millise % 60_000) / 1000) + "");
        mViewLiveData.postValue(mViewData);
    }

    /**
     * Example: 3725 s gives 1 h, 2 min (125 / 60) and 5 s.
     */
    public void setAutoStop(int seconds) {
        mViewData.setChixuHour(seconds / 3600 + "");
        mViewData.setChixuMin((seconds % 3600) / 60 + "");
        mViewData.setChixuSec(seconds % 60 + "");
        mViewLiveData.postValue(mViewData);
    }

    /**
     * Blank fields count as 0. The check runs before anything is written, so a rejected interval
     * leaves both settings unchanged.
     */
    public boolean saveParam() {
        if (!mViewData.isJiangeDefault()) {
            int hour = !mViewData.getSulvHour().isEmpty() ? Integer.parseInt(mViewData.getSulvHour()) : 0;
            int min = !mViewData.getSulvMin().isEmpty() ? Integer.parseInt(mViewData.getSulvMin()) : 0;
            float sec = !mViewData.getSulvSec().isEmpty() ? (float) Double.parseDouble(mViewData.getSulvSec()) : 0;
            // Example: 0 h, 0 min and "0.25" s gives 250 ms, which is below 300 and returns false.
            // The float-to-int cast drops any part under a millisecond.
            int rate = (int) ((hour * 3600 + min * 60 + sec) * 1000);
            if (rate < 300) return false;

            // The interval is both stored in SharedPreferences and applied to the manager. The
            // default choice stores 1000.
            SpUtils.getInstance().setIntValueToSP("SP_KEY_celiang_interver", rate);
            BleManager.getInstance().setCaiyangInterval(rate);
        } else {
            int defaultRate = 1000;
            SpUtils.getInstance().setIntValueToSP("SP_KEY_celiang_interver", defaultRate);
            BleManager.getInstance().setCaiyangInterval(defaultRate);
        }

        if (!mViewData.isChixuDefault()) {
            int hour = !mViewData.getChixuHour().isEmpty() ? Integer.parseInt(mViewData.getChixuHour()) : 0;
            int min = !mViewData.getChixuMin().isEmpty() ? Integer.parseInt(mViewData.getChixuMin()) : 0;
            int sec = !mViewData.getChixuSec().isEmpty() ? Integer.parseInt(mViewData.getChixuSec()) : 0;
            // The duration goes back to milliseconds for the manager, for example 1 h 0 min 5 s
            // gives 3605000. Zero marks the default, the same as in resetValue, and the count is
            // not written to SharedPreferences here.
            int count = (hour * 3600 + min * 60 + sec) * 1000;
            BleManager.getInstance().setCaiyangCount(count);
        } else {
            BleManager.getInstance().setCaiyangCount(0);
        }

        return true;
    }
}
