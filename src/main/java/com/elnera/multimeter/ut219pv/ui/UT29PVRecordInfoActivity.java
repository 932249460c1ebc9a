/*
 * Hosts the UT219PV record detail screen. onCreate builds a UT219PVRecordInfoShowView and adds it
 * to the base class's recordInfoView container. Each recordInfoRefresh then passes the RecordBean2
 * into that view, so it relies on onCreate having run first.
 */
package com.elnera.multimeter.ut219pv.ui;

import android.os.Bundle;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ut219pv.ui.view.UT219PVRecordInfoShowView;
import com.elnera.multimeter.v2.all.ui.BaseRecordInfoActivity;

public class UT29PVRecordInfoActivity extends BaseRecordInfoActivity {

    private UT219PVRecordInfoShowView ut219pvRecordInfoShowView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ut219pvRecordInfoShowView = new UT219PVRecordInfoShowView(this);
        mBinding.recordInfoView.addView(ut219pvRecordInfoShowView);
    }

    @Override
    protected void recordInfoRefresh(RecordBean2 data) {
        ut219pvRecordInfoShowView.setDeviceData(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
