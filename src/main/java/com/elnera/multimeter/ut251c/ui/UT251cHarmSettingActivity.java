/*
 * Shows the UT251c harmonic display options, reading each one from SpUtils preferences when the
 * screen opens and writing it back as the user changes it. The odd-only switch, statistics check,
 * Y-axis pair, column pair and harmonic type pair are saved on every change. The two chart-type
 * boxes are saved only on user touches, and they share one bitmask. The show-count text is saved
 * only when the user leaves the screen. Each pair of views acts as a two-way choice: a click
 * selects one view and clears the other.
 */
package com.elnera.multimeter.ut251c.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.elnera.multimeter.databinding.ActivityUt251cHarmSettingBinding;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.utils.SpUtils;

/**
 * UT251c谐波设置页
 *
 * 【功能】
 * 设置谐波显示相关选项，并写入SP：
 *  - 显示上限（SP_KEY_SHOWCOUNT_251C）：裁剪谐波条数
 *  - 只显示奇次（SP_KEY_ISODD）
 *  - 谐波显示类型（电学/百分比）
 *  - 单列/全部列显示
 *  - Y轴对数/直线
 */
public class UT251cHarmSettingActivity extends BaseActivity {
    private ActivityUt251cHarmSettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, because every step there goes through
        // mBinding.
        mBinding = ActivityUt251cHarmSettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    void initView() {
        // This listener is attached before the restore below, so setChecked fires it once and
        // writes the stored value back unchanged.
        mBinding.oddOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SpUtils.getInstance().setBooleanValueToSP("SP_KEY_ISODD", b);
            }
        });
        boolean oddOnly = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISODD", false);
        mBinding.oddOnly.setChecked(oddOnly);

        // The default of 20 applies only to this field; UT251cHarmChart reads the same key with
        // its own default of 40.
        int showCount = SpUtils.getInstance().getIntValueFromSP("SP_KEY_SHOWCOUNT_251C", 20);
        mBinding.showcountEditview.setText(showCount + "");

        // This is restored before its listener is attached further down, so restoring does not
        // write to preferences.
        boolean showcountType = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_SHOWCOUNT_TYPE", false);
        mBinding.statisticsCheck.setChecked(showcountType);

        // Bit 0x01 is the electrical box and bit 0x02 is the percentage box. For example, the
        // default 1 checks only electrical, and a stored 3 checks both.
        int showType = SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE", 0x01);
        mBinding.datashowElectrical.setChecked((showType & 0x01) > 0);
        mBinding.datashowPercentage.setChecked((showType & 0x02) > 0);

        // The isPressed guard keeps programmatic check changes from writing. The stored mask is
        // re-read so the percentage bit is kept; for example, old 3 with electrical unchecked
        // stores 3 & 2 = 2.
        mBinding.datashowElectrical.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                int showTypeOld = SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE", 0x01);
                if (b) {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_CHARTSHOWTYPE", (showTypeOld & 2) | 1);
                } else {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_CHARTSHOWTYPE", showTypeOld & 2);
                }
            }
        });

        // This mirrors the electrical box but keeps bit 1. For example, old 1 with percentage
        // checked stores 1 | 2 = 3. Both boxes may be cleared, which stores 0.
        mBinding.datashowPercentage.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                int showTypeOld = SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE", 0x01);
                if (b) {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_CHARTSHOWTYPE", (showTypeOld & 1) | 2);
                } else {
                    SpUtils.getInstance().setIntValueToSP("SP_KEY_CHARTSHOWTYPE", showTypeOld & 1);
                }
            }
        });

        // True selects electrical and false selects percentage; the default is electrical.
        boolean harmType = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_HARMSHOWTYPE", true);
        mBinding.harmonicElectrical.setSelected(harmType);
        mBinding.harmonicPercentage.setSelected(!harmType);
        mBinding.harmonicElectrical.setOnClickListener(view -> {
            mBinding.harmonicElectrical.setSelected(true);
            mBinding.harmonicPercentage.setSelected(false);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_HARMSHOWTYPE", true);
        });
        mBinding.harmonicPercentage.setOnClickListener(view -> {
            mBinding.harmonicElectrical.setSelected(false);
            mBinding.harmonicPercentage.setSelected(true);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_HARMSHOWTYPE", false);
        });

        // The default is false, so all columns are selected until the user picks a single column.
        boolean isSingleColumn = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISSINGLE_COLUMN", false);
        mBinding.showOneCol.setSelected(isSingleColumn);
        mBinding.showAllCol.setSelected(!isSingleColumn);
        mBinding.showOneCol.setOnClickListener(view -> {
            mBinding.showOneCol.setSelected(true);
            mBinding.showAllCol.setSelected(false);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_ISSINGLE_COLUMN", true);
        });
        mBinding.showAllCol.setOnClickListener(view -> {
            mBinding.showOneCol.setSelected(false);
            mBinding.showAllCol.setSelected(true);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_ISSINGLE_COLUMN", false);
        });

        // True means linear and false means logarithmic; UT251cHarmChart applies log10 only when
        // this reads false.
        boolean yType = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_Y_TYPE", true);
        mBinding.yLine.setSelected(yType);
        mBinding.yLg.setSelected(!yType);
        mBinding.yLine.setOnClickListener(view -> {
            mBinding.yLine.setSelected(true);
            mBinding.yLg.setSelected(false);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_Y_TYPE", true);
        });
        mBinding.yLg.setOnClickListener(view -> {
            mBinding.yLine.setSelected(false);
            mBinding.yLg.setSelected(true);
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_Y_TYPE", false);
        });

        mBinding.statisticsCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            SpUtils.getInstance().setBooleanValueToSP("SP_KEY_SHOWCOUNT_TYPE", b);
        });

    }

    /**
     * Routes the back control through onBackPressed, so the show count is saved on this path too.
     */
    public void onBackClickAction(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The text field is read after super.onBackPressed. Text that does not parse, such as ""
        // or "abc", leaves the stored count unchanged because the exception is swallowed. Zero or
        // a negative number is stored as typed.
        super.onBackPressed();
        String hight = mBinding.showcountEditview.getText().toString();
        try {
            int count = Integer.parseInt(hight);
            SpUtils.getInstance().setIntValueToSP("SP_KEY_SHOWCOUNT_251C", count);
        } catch (Exception ignored) {
        }
    }

}
