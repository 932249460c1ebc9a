/*
 * Shows the details of a saved UT501E record. onCreate adds a UT501eRecordInfoShowView to the base
 * layout's recordInfoView container. recordInfoRefresh then passes each record it receives to that
 * view.
 */
package com.elnera.multimeter.ut501e.ui;

import android.os.Bundle;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ut501e.ui.view.UT501eRecordInfoShowView;
import com.elnera.multimeter.v2.all.ui.BaseRecordInfoActivity;

public class UT501eRecordInfoActivity extends BaseRecordInfoActivity {

    private UT501eRecordInfoShowView ut501eRecordInfoShowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ut501eRecordInfoShowView = new UT501eRecordInfoShowView(this);
        mBinding.recordInfoView.addView(ut501eRecordInfoShowView);
    }

    @Override
    protected void recordInfoRefresh(RecordBean2 recordBean) {
        ut501eRecordInfoShowView.setDeviceData(recordBean);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
