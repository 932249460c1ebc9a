/*
 * Shows one stored UT503pv record. onCreate adds a UT503pvRecordInfoShowView into the base
 * record-info layout. Each recordInfoRefresh call passes its RecordBean2 to that view for display.
 */
package com.elnera.multimeter.ut503pv;

import android.os.Bundle;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ut503pv.view.UT503pvRecordInfoShowView;
import com.elnera.multimeter.v2.all.ui.BaseRecordInfoActivity;

public class UT503pvRecordInfoActivity extends BaseRecordInfoActivity {
    private UT503pvRecordInfoShowView ut503pvRecordInfoShowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ut503pvRecordInfoShowView = new UT503pvRecordInfoShowView(this);
        mBinding.recordInfoView.addView(ut503pvRecordInfoShowView);
    }

    @Override
    protected void recordInfoRefresh(RecordBean2 obj) {
        ut503pvRecordInfoShowView.setDeviceData(obj);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
