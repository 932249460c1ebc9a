/*
 * Filter and sort screen for the record history. Radio groups set the display type (2 for the list
 * radio, 1 otherwise) and the sort type on a RecordSaixuanViewModel. The start and end time
 * buttons each open a date picker and then a time picker. The view model pushes
 * RecordSaixuanViewData back through updateView, which binds it to the layout. Confirm writes the
 * filter parameters through the view model and closes with result 200; back and background taps
 * close without setting a result and with no transition animation.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.lifecycle.ViewModelProviders;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityCeliangsaixuanBinding;
import com.elnera.multimeter.ui.BaseActivity;

import java.util.Calendar;

public class RecordSaixuanActivity extends BaseActivity {
    private RecordSaixuanViewModel mViewModel;

    private ActivityCeliangsaixuanBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewModel = ViewModelProviders.of(this).get(RecordSaixuanViewModel.class);

        mBinding = ActivityCeliangsaixuanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        //禁止横屏幕显示
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        subscribeUI();

        mBinding.showGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.saixuan_liebiao_radio){
                mViewModel.setShowType(2);
            } else {
                mViewModel.setShowType(1);
            }
        });

        mBinding.paixuGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.saixuan_souzimu_radio){
                mViewModel.setPaixuType(2);
            } else {
                mViewModel.setPaixuType(1);
            }
        });
    }

    private void subscribeUI(){
        // Registers updateView so each view data the view model publishes is bound to the layout.
        mViewModel.setObservers(this, this::updateView);
    }

    private void updateView(RecordSaixuanViewData viewData){
        mBinding.setViewData(viewData);
    }

    public void onCeliangshezhiBgAction(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();

        overridePendingTransition(0,0);
    }

    public void onBgClick(View view){
        onBackPressed();
    }

    /**
     * First step of picking a start time: the chosen day is stored with hour and minute 0. A
     * 24-hour time picker then opens at the hour and minute of the calendar fetched before the day
     * was stored.
     */
    private DatePickerDialog.OnDateSetListener onStartDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar timeCalendar = mViewModel.getStartTimeCalendar();

            mViewModel.setStartTime(year, month, dayOfMonth, 0, 0);

            TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, onStartTimeSetListener, timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE), true);
            timePickerDialog.show();
        }
    };

    private TimePickerDialog.OnTimeSetListener onStartTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Sends only the picked hour and minute, with -1 in the three date arguments.
            mViewModel.setStartTime(-1, -1, -1, hourOfDay, minute);
        }
    };

    /**
     * Opens the date picker at the current start calendar; Calendar.MONTH is zero-based, which is
     * the form DatePickerDialog takes.
     */
    public void startTimeAction(View view){
        Calendar calendar = mViewModel.getStartTimeCalendar();

        DatePickerDialog dialog = new DatePickerDialog(this, onStartDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Same date-then-time flow for the end time.
     */
    private DatePickerDialog.OnDateSetListener onEndDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar timeCalendar = mViewModel.getEndTimeCalendar();

            mViewModel.setEndTime(year, month, dayOfMonth, 0, 0);

            TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, onEndTimeSetListener, timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE), true);
            timePickerDialog.show();
        }
    };

    private final TimePickerDialog.OnTimeSetListener onEndTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            mViewModel.setEndTime(-1, -1, -1, hourOfDay, minute);
        }
    };

    public void endTimeAction(View view){
        Calendar calendar = mViewModel.getEndTimeCalendar();

        DatePickerDialog dialog = new DatePickerDialog(this, onEndDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public void onResetClick(View view){
        mViewModel.resetValue();
    }

    public void onCeliangOKAction(View view){

    }

    /**
     * Writes the filter through the view model, then closes with result 200 so the caller can
     * reload.
     */
    public void onConfirmAction(View view) {
        mViewModel.setShaixuanParam();

        setResult(200);
        finish();
    }

    public void onClsStartTimeAction(View view){
        mViewModel.clsStartDate();
    }

    public void onClsEndTimeAction(View view){
        mViewModel.clsEndDate();
    }

}
