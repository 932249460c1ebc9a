/*
 * Shows one stored UT505A record: after the base onCreate sets up mBinding, a
 * UT505ARecordInfoShowView is placed in the record info container, and recordInfoRefresh forwards
 * each record it receives to that view.
 */
package com.elnera.multimeter.ut505a.ui;

import android.os.Bundle;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ut505a.ui.view.UT505ARecordInfoShowView;
import com.elnera.multimeter.v2.all.ui.BaseRecordInfoActivity;

public class UT505ARecordInfoActivity extends BaseRecordInfoActivity {

    private UT505ARecordInfoShowView ut505ARecordInfoShowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must exist before recordInfoRefresh runs, because that method calls it without
        // a null check.
        ut505ARecordInfoShowView = new UT505ARecordInfoShowView(UT505ARecordInfoActivity.this);
        mBinding.recordInfoView.addView(ut505ARecordInfoShowView);
    }

    @Override
    protected void recordInfoRefresh(RecordBean2 recordBean) {
        ut505ARecordInfoShowView.setDeviceData(recordBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
