/*
 * Detail screen for a UT251c record that picks its content view from the first data item's measure
 * type. Type "2" gets the harmonic view and any other type gets the general record view. Each view
 * is created and added to recordInfoView at most once, then reused on later refreshes. Every
 * refresh passes the whole record to whichever views exist.
 */
package com.elnera.multimeter.ut251c.ui;

import android.os.Bundle;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ut251c.ui.view.UT251cHarmInfoShowView;
import com.elnera.multimeter.ut251c.ui.view.UT251cRecordInfoShowView;
import com.elnera.multimeter.v2.all.ui.BaseRecordInfoActivity;

/**
 * UT251c 详情页
 *
 * 逻辑：
 * 根据 measure_type 显示不同的内容容器
 * Type 2 -> HarmInfoShowView (谐波)
 * 其他 -> RecordInfoShowView
 */
public class UT251cRecordInfoActivity extends BaseRecordInfoActivity {

    /**
     * Both fields stay null until a record of the matching type arrives.
     */
    private UT251cRecordInfoShowView ut251cRecordInfoShowView;
    private UT251cHarmInfoShowView ut251cHarmInfoShowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void recordInfoRefresh(RecordBean2 recordBean) {
        if (recordBean != null) {
            // A null record or a record without first data leaves both views untouched.
            if (recordBean.getFirstData() == null) return;

            String measureType = recordBean.getFirstData().getMeasure_type();

            // A null measure type falls to the else branch, because the constant is the receiver
            // of equals.
            if ("2".equals(measureType)) {
                if(ut251cHarmInfoShowView==null){
                    ut251cHarmInfoShowView = new UT251cHarmInfoShowView(this);
                    mBinding.recordInfoView.addView(ut251cHarmInfoShowView);
                }
            }else {
                if(ut251cRecordInfoShowView==null){
                    ut251cRecordInfoShowView = new UT251cRecordInfoShowView(this);
                    mBinding.recordInfoView.addView(ut251cRecordInfoShowView);
                }
            }

            // If refreshes switch between types, both views stay attached and both receive every
            // later record.
            if(ut251cRecordInfoShowView!=null)
                ut251cRecordInfoShowView.setDeviceData(recordBean);

            if(ut251cHarmInfoShowView!=null)
                ut251cHarmInfoShowView.setDeviceData(recordBean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
