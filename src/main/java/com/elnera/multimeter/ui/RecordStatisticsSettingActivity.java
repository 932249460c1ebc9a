/*
 * Settings screen that loads stored preferences into its controls when created, writes most
 * changes back through SpUtils as soon as they happen, and saves the typed count only when the
 * user leaves with back. Two int keys are bit masks in which bit 1 and bit 2 each belong to one
 * checkbox. Three boolean keys each drive a pair of selectable views that act like radio buttons:
 * selecting one clears the other.
 */
package com.elnera.multimeter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.elnera.multimeter.databinding.ActivityRecordStaticticsSettingBinding;
import com.elnera.multimeter.utils.SpUtils;

public class RecordStatisticsSettingActivity extends BaseActivity {
    /**
     * Set in onCreate before initView runs; initView and onBackPressed both read views through it.
     */
    private ActivityRecordStaticticsSettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRecordStaticticsSettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Must run after the binding is inflated, because every step in initView goes through
        // mBinding.
        initView();
    }

    void initView() {
        // This listener is attached before setChecked below, so restoring a stored true value
        // fires it and writes the same value back, which leaves the stored setting unchanged.
        mBinding.oddOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SpUtils.getInstance().setBooleanValueToSP("SP_KEY_ISODD", b);
            }
        });
        boolean isOdd = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISODD", false);
        mBinding.oddOnly.setChecked(isOdd);
        // Defaults to 40 when nothing is stored. The text is parsed and saved again only in
        // onBackPressed, not while the user types.
        int showCount = SpUtils.getInstance().getIntValueFromSP("SP_KEY_SHOWCOUNT", 40);
        mBinding.showcountEditview.setText(showCount + "");

        boolean showCountType = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_SHOWCOUNT_TYPE", false);
        mBinding.statisticsCheck.setChecked(showCountType);

        // Bit 1 checks the electrical box and bit 2 the percentage box. The default of 1 shows
        // only electrical; a stored 3 checks both.
        int chartShowType = SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE", 1);
        mBinding.datashowElectrical.setChecked((chartShowType & 1) > 0);
        mBinding.datashowPercentage.setChecked((chartShowType & 2) > 0);
        // Attached after the initial setChecked calls, and isPressed filters out programmatic
        // changes, so only user taps write. Each handler reads the mask again and keeps the other
        // box's bit. For example, with 3 stored, unchecking electrical stores 3 & 2 = 2.
        mBinding.datashowElectrical.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                int chartShowType2 = SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE", 1);
                if (b) {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_CHARTSHOWTYPE", (chartShowType2 & 2) | 1);
                } else {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_CHARTSHOWTYPE", (chartShowType2 & 2));
                }
            }
        });
        mBinding.datashowPercentage.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                int chartShowType2 = SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE", 1);
                if (b) {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_CHARTSHOWTYPE", (chartShowType2 & 1) | 2);
                } else {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_CHARTSHOWTYPE", (chartShowType2 & 1));
                }
            }
        });


        // True selects electrical and false selects percentage; exactly one of the pair is
        // selected at a time.
        boolean harmShowType = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_HARMSHOWTYPE", true);
        mBinding.harmonicElectrical.setSelected(harmShowType);
        mBinding.harmonicPercentage.setSelected(!harmShowType);
        mBinding.harmonicElectrical.setOnClickListener(v -> {
            mBinding.harmonicElectrical.setSelected(true);
            mBinding.harmonicPercentage.setSelected(false);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_HARMSHOWTYPE", true);
        });
        mBinding.harmonicPercentage.setOnClickListener(v -> {
            mBinding.harmonicElectrical.setSelected(false);
            mBinding.harmonicPercentage.setSelected(true);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_HARMSHOWTYPE", false);
        });


        // Same two-bit scheme as the chart mask: bit 1 is the harmonic wave and bit 2 is the input
        // wave, with only the harmonic wave shown by default.
        int imageShow = SpUtils.getInstance().getIntValueFromSP("SP_KEY_IMAGESHOW", 1);
        mBinding.iharmonicWave.setChecked((imageShow & 1) > 0);
        mBinding.inputWave.setChecked((imageShow & 2) > 0);
        mBinding.iharmonicWave.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                int imageShow2 = SpUtils.getInstance().getIntValueFromSP("SP_KEY_IMAGESHOW", 1);
                if (b) {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_IMAGESHOW", (imageShow2 & 2) | 1);
                } else {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_IMAGESHOW", (imageShow2 & 2));
                }
            }
        });
        mBinding.inputWave.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                int imageShow2 = SpUtils.getInstance().getIntValueFromSP("SP_KEY_IMAGESHOW", 1);
                if (b) {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_IMAGESHOW", (imageShow2 & 1) | 2);
                } else {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_IMAGESHOW", (imageShow2 & 1));
                }
            }
        });

        // False by default, so all columns start selected.
        boolean isSingleColumn = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISSINGLE_COLUMN", false);
        mBinding.showOneCol.setSelected(isSingleColumn);
        mBinding.showAllCol.setSelected(!isSingleColumn);
        mBinding.showOneCol.setOnClickListener(v -> {
            mBinding.showOneCol.setSelected(true);
            mBinding.showAllCol.setSelected(false);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_ISSINGLE_COLUMN", true);
        });
        mBinding.showAllCol.setOnClickListener(v -> {
            mBinding.showOneCol.setSelected(false);
            mBinding.showAllCol.setSelected(true);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_ISSINGLE_COLUMN", false);
        });

        // True selects the linear Y scale and false the other option; linear is the default.
        boolean isYScaleLine = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_Y_TYPE", true);
        mBinding.yLine.setSelected(isYScaleLine);
        mBinding.yLg.setSelected(!isYScaleLine);
        mBinding.yLine.setOnClickListener(v -> {
            mBinding.yLine.setSelected(true);
            mBinding.yLg.setSelected(false);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_Y_TYPE", true);
        });
        mBinding.yLg.setOnClickListener(v -> {
            mBinding.yLine.setSelected(false);
            mBinding.yLg.setSelected(true);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_Y_TYPE", false);
        });



        // Added after the initial setChecked, so restoring the value does not write it. There is
        // no isPressed check, so any later change is saved.
        mBinding.statisticsCheck.setOnCheckedChangeListener((compoundButton, b) -> SpUtils.getInstance().setBooleanValueToSP("SP_KEY_SHOWCOUNT_TYPE", b));


    }

    /**
     * Routes through onBackPressed so that the typed count is saved the same way as with the
     * system back key.
     */
    public void onBackClickAction(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The count is read after super.onBackPressed, which relies on mBinding still holding the
        // views. Empty, non-numeric or out-of-range text makes parseInt throw; the exception is
        // swallowed and the previously stored value, such as 40, stays in place.
        String showcount = mBinding.showcountEditview.getText().toString();
        try {
            int showCount = Integer.parseInt(showcount);
            SpUtils.getInstance().setIntValueToSP("SP_KEY_SHOWCOUNT", showCount);
        }catch (Exception ignored){

        }

    }




}
