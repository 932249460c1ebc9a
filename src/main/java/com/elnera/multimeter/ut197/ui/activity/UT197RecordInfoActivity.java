/*
 * Shows one saved record: the base activity supplies it through recordInfoRefresh, and this class
 * hands it to a UT197RecordInfoShowView that onCreate adds to the binding's record info container.
 */
package com.elnera.multimeter.ut197.ui.activity;

import android.os.Bundle;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ut197.ui.view.UT197RecordInfoShowView;
import com.elnera.multimeter.v2.all.ui.BaseRecordInfoActivity;

public class UT197RecordInfoActivity extends BaseRecordInfoActivity {
    private UT197RecordInfoShowView recordInfoShowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordInfoShowView = new UT197RecordInfoShowView(this);
        mBinding.recordInfoView.addView(recordInfoShowView);
    }

    @Override
    protected void recordInfoRefresh(RecordBean2 recordBean2) {
        // Relies on onCreate having created the view before the base class delivers a record.
        recordInfoShowView.setDeviceData(recordBean2);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
