/*
 * Shows the internal-storage browsing screen from a view-binding layout and opens MenuActivity
 * when menuShowAction is fired; onResume registers this screen's index with the shared
 * GobleValManager each time the screen comes to the foreground.
 */
package com.elnera.multimeter.ut513.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnera.multimeter.databinding.ActivityUt513InnerRecorddataBinding;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;

/**
 * 功能描述：内部存储浏览
 */
public class UT513InnerRecordDataActivity extends BaseActivity {

    private ActivityUt513InnerRecorddataBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUt513InnerRecorddataBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so the shared index is set again after
        // returning from the menu or another screen.
        GobleValManager.getInstance().setCurActivityIndex(6);
    }

    public void menuShowAction(View view) {
        Intent menuIntent = new Intent(this, MenuActivity.class);
        requestTime = System.currentTimeMillis();
        menuIntent.putExtra("requestActivity", this.getClass().getName()); //判断请求页面防止页面自己重复
        this.startActivity(menuIntent);
    }
}
