/*
 * Lets the user pick a display type, a sort type and a start and end time, storing each choice in
 * DeviceSaixuanViewModel, whose view data is bound to the layout. Each radio group maps its
 * checked button to type 1 or 2, and each time is chosen in two steps, a date dialog followed by a
 * time dialog. Confirming asks the view model to apply the choices, returns 200 and closes; back
 * and background taps close without setting a result.
 */
package com.elnera.multimeter.ui.device;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.lifecycle.ViewModelProviders;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityDevicesaixuanBinding;
import com.elnera.multimeter.ui.BaseActivity;

import java.util.Calendar;

/**
 * 筛选界面
 */
public class DeviceSaixuanActivity extends BaseActivity {

    private ActivityDevicesaixuanBinding mBinding;
    private DeviceSaixuanViewModel mViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(DeviceSaixuanViewModel.class);
        mBinding = ActivityDevicesaixuanBinding.inflate(getLayoutInflater());
        this.setContentView(mBinding.getRoot());

        // Portrait is forced on every API level except 26, where the orientation is left as
        // declared.
        if (Build.VERSION.SDK_INT != 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        subscribeUI();
        // The list radio maps to show type 2 and any other checked id to 1, the reverse of
        // DeviceSaixuanViewData.getShowType.
        mBinding.showGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.saixuan_liebiao_radio) {
                mViewModel.setShowType(2);
            } else {
                mViewModel.setShowType(1);
            }
        });
        // Same scheme for sorting: only saixuan_souzimu_radio gives 2.
        mBinding.paixuGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.saixuan_souzimu_radio) {
                mViewModel.setPaixuType(2);
            } else {
                mViewModel.setPaixuType(1);
            }
        });
    }

    private void subscribeUI() {
        mViewModel.setObservers(this, this::updateView);
    }

    private void updateView(DeviceSaixuanViewData deviceSaixuanViewData) {
        mBinding.setViewData(deviceSaixuanViewData);
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition(0, 0) right after finish drops the closing animation.
        finish();
        overridePendingTransition(0, 0);
    }

    public void onBgClick(View view) {
        onBackPressed();
    }

    public void startTimeAction(View v) {
        // The date dialog opens on the year, month and day of the calendar the view model returns
        // for the start time.
        Calendar calendar = mViewModel.getStartTimeCalendar();
        DatePickerDialog startTimeDatePickerDialog = new DatePickerDialog(this,
                onStartDateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        startTimeDatePickerDialog.show();
    }

    public void endTimeAction(View v) {
        Calendar calendar = mViewModel.getEndTimeCalendar();
        DatePickerDialog endTimeDatePickerDialog = new DatePickerDialog(this,
                onEndDateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        endTimeDatePickerDialog.show();
    }

    public void onResetClick(View v) {
        mViewModel.resetValue();
    }

    public void onCeliangOKAction(View v) {

    }

    /**
     * The result code is the literal 200, not RESULT_OK, so a caller must compare against 200.
     */
    public void onConfirmAction(View v) {
        mViewModel.setShaixuanParam();
        setResult(200);
        finish();
    }

    /**
     * Stores the picked date with hour and minute 0, then chains a 24-hour time dialog seeded from
     * the hour and minute of the start calendar, which is fetched before that store.
     */
    private DatePickerDialog.OnDateSetListener onStartDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar startCalendar = mViewModel.getStartTimeCalendar();
            mViewModel.setStartTime(year, month, dayOfMonth, 0, 0);
            TimePickerDialog timePickerDialog = new TimePickerDialog(
                    mContext,
                    onStartTimeSetListener,
                    startCalendar.get(Calendar.HOUR_OF_DAY), //当前时
                    startCalendar.get(Calendar.MINUTE),  //当前分
                    true  //是否24小时
            );
            timePickerDialog.show();
        }
    };

    private TimePickerDialog.OnTimeSetListener onStartTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
            // The date half was stored by onDateSet just before; this call passes -1 for the date
            // arguments alongside the picked hour and minute.
            mViewModel.setStartTime(-1, -1, -1, hourOfDay, minute);

        }
    };
    /**
     * Same two-step pattern as the start time, applied to the end time.
     */
    private DatePickerDialog.OnDateSetListener onEndDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar endCalendar = mViewModel.getEndTimeCalendar();
            mViewModel.setEndTime(year, month, dayOfMonth, 0, 0);
            TimePickerDialog timePickerDialog = new TimePickerDialog(
                    mContext,
                    onEndTimeSetListener,
                    endCalendar.get(Calendar.HOUR_OF_DAY), //当前时
                    endCalendar.get(Calendar.MINUTE),  //当前分
                    true  //是否24小时
            );
            timePickerDialog.show();
        }
    };
    private final TimePickerDialog.OnTimeSetListener onEndTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
            mViewModel.setEndTime(-1, -1, -1, hourOfDay, minute);

        }
    };

    /**
     * Clearing goes through the view model, which owns both times.
     */
    public void onClsStartTimeAction(View v) {
        mViewModel.clsStartDate();
    }

    public void onClsEndTimeAction(View v) {
        mViewModel.clsEndDate();
    }
}
