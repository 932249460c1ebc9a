/*
 * Runs the screen for setting the sampling interval and the auto-stop duration. The ViewModel
 * loads the current values and pushes them through LiveData, and each update rebinds the layout.
 * The radio groups switch each setting between its default and a custom value. Input filters limit
 * what the time fields accept. On OK, the ViewModel validates and saves the values, and the screen
 * then closes or shows an error toast.
 */
package com.elnera.multimeter.ui.celiangshezhi;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityCeliangshezhiBinding;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;

public class CeliangshezhiActivity extends BaseActivity {
    private ActivityCeliangshezhiBinding mBinding;
    private CeliangshezhiViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ViewModel is scoped to this activity, so it lives across configuration changes and
        // its constructor reads the saved values only once.
        mViewModel = ViewModelProviders.of(this).get(CeliangshezhiViewModel.class);
        mBinding = ActivityCeliangshezhiBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Portrait is locked on every release except API 26. On API 26 the orientation the
        // manifest or theme sets is left alone.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Observation starts before the listeners are attached, so the first bind shows the stored
        // state. The LiveData already holds a value from the ViewModel constructor, so the first
        // bind happens as soon as the activity starts.
        subscribeUI();

        // Any checked id other than the custom radio counts as the default interval.
        mBinding.jiangeRadiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            mViewModel.changeJiange(checkedId != R.id.jiange_zidingyi_radio);
        });

        // Same rule as the interval group: only the custom radio means a custom duration.
        mBinding.chixuRadiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            mViewModel.changeChixu(checkedId != R.id.chixu_zidingyi_radio);
        });

        // Each filter looks at the first inserted character. Returning null accepts the edit
        // unchanged and returning "" drops the insertion. Deletions have an empty source, so they
        // fall through to null and are always allowed.
        mBinding.intHourEditview.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    if (source != null && source.length() > start) {
                        if (Character.isDigit(source.charAt(start)))
                            return null;
                        else
                            return "";
                    } else {
                        return null;
                    }
                }});

        mBinding.intMinuteEditview.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    if (source != null && source.length() > start) {
                        if (Character.isDigit(source.charAt(start)))
                            return null;
                        else
                            return "";
                    } else {
                        return null;
                    }
                }});

        // The seconds field of the interval also takes one decimal point. It does so only when the
        // point is the whole insertion and the field has no point yet: "1" then "." gives "1.",
        // and a second "." is rejected.
        mBinding.floatSecEditview.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    if (source != null && source.length() > start) {
                        if (Character.isDigit(source.charAt(start)))
                            return null;
                        else if (".".equals(source.toString())
                                && !dest.toString().contains(".")) return null;
                        else
                            return "";
                    } else {
                        return null;
                    }
                }});

        mBinding.durHourEditview.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    if (source != null && source.length() > start) {
                        if (Character.isDigit(source.charAt(start)))
                            return null;
                        else
                            return "";
                    } else {
                        return null;
                    }
                }});

        mBinding.durMinuteEditview.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    if (source != null && source.length() > start) {
                        if (Character.isDigit(source.charAt(start)))
                            return null;
                        else
                            return "";
                    } else {
                        return null;
                    }
                }});

        mBinding.durSecondEditview.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    if (source != null && source.length() > start) {
                        if (Character.isDigit(source.charAt(start)))
                            return null;
                        else
                            return "";
                    } else {
                        return null;
                    }
                }});
    }

    private void subscribeUI() {
        // Each LiveData emission hands the whole view-data object to updateView.
        mViewModel.setObservers(this, this::updateView);
    }

    private void updateView(CeliangshezhiViewData viewData) {
        // The same object is rebound every time, so the binding rereads all of its getters on each
        // update.
        mBinding.setViewData(viewData);
    }

    public void onCeliangshezhiBgAction(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Passing zero for both animations removes the close transition. This path is shared by
        // the background tap, the close button and the system back key.
        overridePendingTransition(0, 0);
    }

    public void onCeliangOKAction(View view) {
        // saveParam returns false only when a custom interval is under 300 ms. In that case
        // nothing is stored and the screen stays open with the error toast.
        if (mViewModel.saveParam()) {
            finish();
            overridePendingTransition(0, 0);
        } else {
            ToastManager.show(this,getString(R.string.celiang_errorsetting));
        }
    }

    public void onCloseDialogAction(View view) {
        onBackPressed();
    }

}
