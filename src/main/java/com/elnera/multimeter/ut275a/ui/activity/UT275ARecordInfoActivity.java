/*
 * Shows one stored record by adding a device-specific view to the base record screen and passing
 * each refreshed record to it.
 */
package com.elnera.multimeter.ut275a.ui.activity;

import android.os.Bundle;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ut275a.ui.view.UT275ARecordInfoShowView;
import com.elnera.multimeter.v2.all.ui.BaseRecordInfoActivity;

public class UT275ARecordInfoActivity extends BaseRecordInfoActivity {
    private UT275ARecordInfoShowView ut275ARecordInfoShowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ut275ARecordInfoShowView = new UT275ARecordInfoShowView(this);
        mBinding.recordInfoView.addView(ut275ARecordInfoShowView);
    }

    @Override
    protected void recordInfoRefresh(RecordBean2 recordBean2) {
        // Relies on onCreate having already created the view; a refresh before that would hit a
        // null field.
        ut275ARecordInfoShowView.setDeviceData(recordBean2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
