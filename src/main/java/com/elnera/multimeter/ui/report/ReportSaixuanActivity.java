/*
 * Runs the filter screen that the report list starts for a result. The radio groups write numeric
 * show and paixu types into ReportSaixuanViewModel, and the start and end times are each picked as
 * a date and then a time. Confirm calls setShaixuanParam, returns result 200 and closes, which
 * makes the list screen refresh. Back and background taps close it with no result and no
 * animation.
 */
package com.elnera.multimeter.ui.report;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityReportSaixuanBinding;
import com.elnera.multimeter.ui.BaseActivity;

import java.util.Calendar;

public class ReportSaixuanActivity extends BaseActivity {
    private ActivityReportSaixuanBinding mBinding;
    private ReportSaixuanViewModel mViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(ReportSaixuanViewModel.class);
        mBinding = ActivityReportSaixuanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//手机固定为竖屏
        }

        subscribeUI();
        // saixuan_liebiao_radio stores 2 and any other checked id stores 1.
        // ReportSaixuanViewData.getShowType maps these numbers back to the same radio ids, so the
        // checked state survives rebinding.
        mBinding.showGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.saixuan_liebiao_radio) {
                mViewModel.setShowType(2);
            } else {
                mViewModel.setShowType(1);
            }
        });

        // saixuan_souzimu_radio stores 2 and anything else stores 1, which getPaixuType maps back
        // to the matching radio.
        mBinding.paixuGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.saixuan_souzimu_radio) {
                mViewModel.setPaixuType(2);
            } else {
                mViewModel.setPaixuType(1);
            }
        });
    }

    private void subscribeUI() {
        final Observer<ReportSaixuanViewData> viewDataObserver = this::updateView;
        mViewModel.setObservers(this, viewDataObserver);
    }

    private void updateView(ReportSaixuanViewData info) {
        mBinding.setViewData(info);
    }

    public void onCeliangshezhiBgAction(View view){
        onBackPressed();
    }

    /**
     * No result code is set here, so ReportListActivity's onActivityResult does not see 200 and
     * skips its refresh. overridePendingTransition(0, 0) suppresses the exit animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    public void onBgClick(View v) {
        onBackPressed();
    }

    public void onCeliangOKAction(View view){
    }

    /**
     * Picking takes two steps. The chosen date is written first with hour and minute 0, then a
     * 24-hour time picker opens, preset from the calendar fetched before that write. DatePicker
     * months are 0-based like Calendar.MONTH, so month 0 is January in both.
     */
    private DatePickerDialog.OnDateSetListener onStartDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            Calendar calendar = mViewModel.getStartTimeCalendar();
            mViewModel.setStartTime(i, i1, i2, 0, 0);

            new TimePickerDialog(mContext, onStartTimeSetListener,
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }
    };

    /**
     * Only the hour and minute from the picker are passed; the three date arguments are -1.
     */
    private TimePickerDialog.OnTimeSetListener onStartTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int i, int i1) {
            mViewModel.setStartTime(-1, -1, -1,i, i1);
        }
    };

    private DatePickerDialog.OnDateSetListener onEndDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            Calendar calendar = mViewModel.getEndTimeCalendar();
            mViewModel.setEndTime(i, i1, i2, 0, 0);
            new TimePickerDialog(mContext, onEndTimeSetListener,
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }
    };

    private final TimePickerDialog.OnTimeSetListener onEndTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int i, int i1) {
            mViewModel.setEndTime(-1, -1, -1,i, i1);
        }
    };

    /**
     * The picker opens on the year, month and day of the view model's current start calendar.
     */
    public void startTimeAction(View view) {

        Calendar calendar = mViewModel.getStartTimeCalendar();
        new DatePickerDialog(this, onStartDateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
    public void endTimeAction(View view) {
        Calendar calendar = mViewModel.getEndTimeCalendar();
        new DatePickerDialog(this, onEndDateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onResetClick(View view){
        mViewModel.resetValue();
    }

    /**
     * The filter parameters are applied before result 200 is set, the code ReportListActivity
     * checks before refreshing.
     */
    public void onConfirmAction(View view){
        mViewModel.setShaixuanParam();
        this.setResult(200);
        finish();
    }

    public void onClsStartTimeAction(View view){
        mViewModel.clsStartDate();
    }

    public void onClsEndTimeAction(View view){
        mViewModel.clsEndDate();
    }
}
