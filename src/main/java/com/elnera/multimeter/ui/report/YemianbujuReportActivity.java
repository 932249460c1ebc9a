/*
 * Shows two check boxes, preset from the "catlog" and "mainPage" booleans in the starting intent
 * (false when absent). When the user leaves by the system back key or the back button, their state
 * goes back to the caller with result code 200.
 */
package com.elnera.multimeter.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnera.multimeter.databinding.ActivityYemianbujuSettingBinding;
import com.elnera.multimeter.ui.BaseActivity;

public class YemianbujuReportActivity extends BaseActivity {

    private ActivityYemianbujuSettingBinding mBinding;

    private boolean isCatlog;
    private boolean isMainPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityYemianbujuSettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        this.isCatlog = getIntent().getBooleanExtra("catlog", false);
        this.isMainPage = getIntent().getBooleanExtra("mainPage", false);

        mBinding.catlogCheck.setChecked(isCatlog);
        mBinding.mainpageCheck.setChecked(isMainPage);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The layout's back button takes the same path as the system back key, so the result is set
     * either way.
     */
    public void onBackAction(View view){
        onBackPressed();
    }


    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.putExtra("catlog", mBinding.catlogCheck.isChecked());
        intent.putExtra("mainPage", mBinding.mainpageCheck.isChecked());

        // 把当前的勾选状态返回给调用方
        setResult(200, intent);
        // Finishes directly instead of calling super.onBackPressed(), with the result already set
        // for the caller.
        super.finish();
    }
}
