/*
 * Record detail screen that places a UT513RecordInfoShowView inside the base class's
 * recordInfoView container and hands each record given to recordInfoRefresh to that view.
 */
package com.elnera.multimeter.ut513.ui;

import android.os.Bundle;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ut513.ui.view.UT513RecordInfoShowView;
import com.elnera.multimeter.v2.all.ui.BaseRecordInfoActivity;

/**
 * 功能描述：存储记录详情
 */
public class UT513RecordInfoActivity extends BaseRecordInfoActivity {

    private UT513RecordInfoShowView ut513RecordInfoShowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ut513RecordInfoShowView = new UT513RecordInfoShowView(this);
        mBinding.recordInfoView.addView(ut513RecordInfoShowView);
    }

    /**
     * Depends on onCreate having run first; before that the show view field is null.
     */
    @Override
    protected void recordInfoRefresh(RecordBean2 deviceTestData) {
        ut513RecordInfoShowView.setDeviceData(deviceTestData);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
