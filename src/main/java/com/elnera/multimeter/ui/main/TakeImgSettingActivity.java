/*
 * Lets the user edit the watermark options for captured images and previews the result before
 * saving. Stored preferences fill the two checkboxes and the text field, and any change to them
 * rebuilds the preview text. Nothing is written to preferences until onFinishAction; the other
 * exits close the screen and drop the edits.
 */
package com.elnera.multimeter.ui.main;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityWatermarkSettingBinding;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TakeImgSettingActivity extends BaseActivity {
    private ActivityWatermarkSettingBinding mBinding;
    private boolean isWaterMarkShow;
    private boolean isShowSysTime;
    private String waterMarkString;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWatermarkSettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Orientation is locked to portrait on every version except API level 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        String deviceType = getIntent().getStringExtra("deviceType");
        // The example image path is built as an asset URI from the deviceType extra.
        mBinding.exampleImgview.setImageURI( "asset:///image/" + deviceType + ".png");
        isWaterMarkShow = SpUtils.getInstance().getBooleanValueFromSP("SP_WATERMARK_SHOW", true);
        isShowSysTime = SpUtils.getInstance().getBooleanValueFromSP("SP_SYSTIME_SHOW", true);
        waterMarkString = SpUtils.getInstance().getStringValueFromSP("SP_WATERMARK_TEXT");
        // A missing or empty stored text falls back to the tip string, so saving an empty field
        // shows the tip the next time.
        if (waterMarkString == null || waterMarkString.isEmpty()) {
            waterMarkString = getString(R.string.watermark_tip);
        }
        // Initial values are set before the listeners are attached, so they trigger no refresh.
        // The explicit call at the end draws the first preview.
        mBinding.watermarkShowCheck.setChecked(isWaterMarkShow);
        mBinding.watermarkSystimeCheck.setChecked(isShowSysTime);
        mBinding.watermarkTextview.setText(waterMarkString);
        mBinding.watermarkShowCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the watermark off also unchecks the time option, but turning it on again
                // does not restore it.
                if (b == false) {
                    mBinding.watermarkSystimeCheck.setChecked(false);
                }
                refreshPrevText();
            }
        });
        mBinding.watermarkSystimeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshPrevText();
            }
        });
        mBinding.watermarkTextview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                refreshPrevText();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        refreshPrevText();
    }
    private void refreshPrevText() {
        if (mBinding.watermarkShowCheck.isChecked()) {
            mBinding.prevTextview.setVisibility(View.VISIBLE);
            String sv = mBinding.watermarkTextview.getText().toString();
            if (mBinding.watermarkSystimeCheck.isChecked()) {
                // The timestamp is taken when the preview refreshes and does not update
                // afterwards.
                sv += "\n"+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            }
            mBinding.prevTextview.setText(sv);
        } else {
            mBinding.prevTextview.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBackPressed() {
        // Closes the screen with no exit animation.
        finish();
        overridePendingTransition(0, 0);
    }

    public void onBgClick(View view) {
        onBackPressed();
    }
    public void onCloseDialogAction(View view) {
        onBackPressed();
    }
    /**
     * Only this exit saves. It stores the current checkbox states and text as shown, then closes
     * like the other exits.
     */
    public void onFinishAction(View view) {
        // 保存新的数据
        SpUtils.getInstance().setBooleanValueToSP("SP_WATERMARK_SHOW", mBinding.watermarkShowCheck.isChecked());
        SpUtils.getInstance().setBooleanValueToSP("SP_SYSTIME_SHOW", mBinding.watermarkSystimeCheck.isChecked());
        SpUtils.getInstance().setStringValueToSP("SP_WATERMARK_TEXT", mBinding.watermarkTextview.getText().toString());

        onBackPressed();
    }
}
