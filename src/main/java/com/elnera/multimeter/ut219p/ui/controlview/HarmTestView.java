/*
 * Harmonic test screen that combines HarmChartView with a harmonic bar chart, a count chart and a
 * waveform chart. changeTestValueShow builds a list of value-type codes from the channel and the
 * image preference and asks UT219pManager for data; it runs at construction and on every channel
 * switch. setDeviceData uses every third sample: it passes the sample to the grid and to whichever
 * charts are visible. refreshChartView sets each chart's visibility from preferences and resizes
 * this view to fit its visible children. Nested-scroll calls are forwarded to the grid.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild3;

import com.blankj.utilcode.util.ThreadUtils;
import com.elnera.multimeter.databinding.ViewHarmTestBinding;
import com.elnera.multimeter.ut219p.manager.UT219pManager;
import com.elnera.multimeter.ut219p.model.UTDeviceBean;
import com.elnera.multimeter.ut219p.ui.AbstractTestView;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.SpUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 谐波测试界面
 */
public class HarmTestView extends AbstractTestView implements NestedScrollingChild3 {

    private ViewHarmTestBinding mBinding;

    private boolean showBoxingtu; //默认不显示波形图
    /**
     * Counts every incoming sample; only counts divisible by 3 trigger a refresh.
     */
    private int showCount;

    private Context mContext;
    /**
     * The height last written to the layout params, stored 20 px above the measured sum. It is
     * compared against new sums so that small changes cause no resize.
     */
    private int viewHeight;

    public HarmTestView(Context context) {
        super(context);
        initView(context);
    }

    public HarmTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HarmTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HarmTestView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Returns the inverse of the grid's flag: 0 when the grid shows current (1), and 1 otherwise.
     */
    public int getAVFlag() {
        int avFlag = mBinding.viewHarmview.getAvFlag();
        return avFlag == 1 ? 0 : 1;
    }

    public void changeTestValueShow() {

        int showType = SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE", 1);
        boolean isYanse = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_HARMSHOWTYPE", true);
        int showChart = SpUtils.getInstance().getIntValueFromSP("SP_KEY_IMAGESHOW", 1);

        ArrayList<Integer> valueTypes = new ArrayList<>();

        // Applies the column preference to the grid before the request is sent.
        mBinding.viewHarmview.changeColumn();

        int avFlag = mBinding.viewHarmview.getAvFlag();
        // The current channel requests codes 0, 4 and 6; voltage requests 3 and 5. Both add 7 and
        // 8 when bit 2 (waveform) of the image preference is set.
        if (avFlag == 1) {
            valueTypes.add(0);
            valueTypes.add(4);
            valueTypes.add(6);

            if ((showChart & 0x2) > 0) {
                valueTypes.add(7);
                valueTypes.add(8);
            }

        } else {
            valueTypes.add(3);
            valueTypes.add(5);

            if ((showChart & 0x2) > 0) {
                valueTypes.add(7);
                valueTypes.add(8);
            }

        }

        UT219pManager.getInstance().requestHarmValueData(valueTypes);
    }

    @Override
    public String saveChartImg() {
        // The saved image covers only the harmonic bar chart view, not the grid or the other
        // charts.
        return ImageUtil.viewSaveToImage(mBinding.viewHarmchart);
    }

    protected void initView(Context context) {
        mContext = context;
        mBinding = ViewHarmTestBinding.inflate(LayoutInflater.from(context), this, true);
        // On a channel switch, data is requested again. The count chart is then cleared after
        // 500 ms in onSuccess, on the main thread that also fills it in setDeviceData.
        mBinding.viewHarmview.setListener(avFlag -> {
            changeTestValueShow();

            // The background step only returns a value; the task exists so that onSuccess runs
            // after the delay.
            ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<Integer>() {
                @Override
                public Integer doInBackground() throws Throwable {
                    return 1;
                }

                @Override
                public void onSuccess(Integer result) {
                    mBinding.viewHarmcountchart.clearAllData();
                }
            }, 500, TimeUnit.MILLISECONDS);
        });

        // The first request uses the stored settings and the grid's initial channel.
        changeTestValueShow();
    }

    @Override
    public void setDeviceData(UTDeviceBean deviceBean) {
        // 每三次数据刷新一次界面
        if (showCount % 3 == 0) {

            // For example, samples 0, 3 and 6 refresh the screen, and 1, 2, 4 and 5 only advance
            // the counter.
            mBinding.viewHarmview.setDeviceData(deviceBean);
            // Visibility is updated first so that only the charts visible now are fed this sample.
            refreshChartView();
            boolean isColorShow = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_HARMSHOWTYPE", true);

            if (mBinding.viewHarmchart.getVisibility() == View.VISIBLE) {
                // The colour preference chooses the chart data: true plots the sampled array,
                // false the reference array.
                mBinding.viewHarmchart.setWaveData(deviceBean.getAvFlag() == 0, deviceBean.getRangeValue(), isColorShow, isColorShow ? deviceBean.getThdValueData() : deviceBean.getThdRefData());
            }
            if (mBinding.viewHarmcountchart.getVisibility() == View.VISIBLE) {
                mBinding.viewHarmcountchart.setWaveData(deviceBean.getRangeValue(), deviceBean.getThdValueData());
            }

            if (mBinding.viewWavechart.getVisibility() == View.VISIBLE) {
                // The waveform uses the larger of the voltage and current frequencies.
                mBinding.viewWavechart.setWaveData(deviceBean.getWaveRange(), Math.max(deviceBean.getWaveVoltageHz(), deviceBean.getWaveElectricHz()), deviceBean.getWaveVoltageData(), deviceBean.getWaveElectricData());
            }

        }
        showCount++;

    }

    private void refreshChartView() {

        // With charts off, all three charts are hidden and only the grid counts towards the
        // height.
        if (isShowChart()) {

            // Bit 1 shows the bar chart and bit 2 the waveform chart; the count chart follows a
            // separate boolean.
            int showChart = SpUtils.getInstance().getIntValueFromSP("SP_KEY_IMAGESHOW", 1);

            if ((showChart & 1) > 0) {
                mBinding.viewHarmchart.setVisibility(View.VISIBLE);
            } else {
                mBinding.viewHarmchart.setVisibility(View.GONE);
            }

            if ((showChart & 2) > 0) {
                mBinding.viewWavechart.setVisibility(View.VISIBLE);
            } else {
                mBinding.viewWavechart.setVisibility(View.GONE);
            }

            boolean isCountShow = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_SHOWCOUNT_TYPE", false);
            if (isCountShow) {
                mBinding.viewHarmcountchart.setVisibility(View.VISIBLE);
            } else {
                mBinding.viewHarmcountchart.setVisibility(View.GONE);
            }
        } else {
            mBinding.viewHarmchart.setVisibility(View.GONE);
            mBinding.viewHarmcountchart.setVisibility(View.GONE);
            mBinding.viewWavechart.setVisibility(View.GONE);
        }

        // Sums the measured heights plus 25 px for each visible chart. Before the first layout
        // these heights are 0, so the sum is 0 and the code falls back to the grid's estimated
        // content height.
        int currentHeight = mBinding.viewHarmview.getHeight();
        if (mBinding.viewHarmchart.getVisibility() == View.VISIBLE) {
            currentHeight += (mBinding.viewHarmchart.getHeight() + 25);
        }
        if (mBinding.viewHarmcountchart.getVisibility() == View.VISIBLE) {
            currentHeight += (mBinding.viewHarmcountchart.getHeight() + 25);
        }

        if (mBinding.viewWavechart.getVisibility() == View.VISIBLE) {
            currentHeight += (mBinding.viewWavechart.getHeight() + 25);
        }

        if (currentHeight > 0) {
            // Resizes only when the sum differs from the stored height by more than 20 px. With
            // viewHeight 0 and a sum of 800, the height becomes 820. A later sum of 810
            // (difference 10) is ignored, while 850 (difference 30) sets 870.
            if (Math.abs(currentHeight - viewHeight) > 20) {
                viewHeight = currentHeight + 20;
                // The parent must supply LinearLayout.LayoutParams, or this cast fails.
                LinearLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = viewHeight;
                    setLayoutParams(layoutParams);
                }
            }
        } else {
            LinearLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            if (layoutParams != null) {
                // The estimate is not stored in viewHeight, so the next non-zero sum is compared
                // against the old value.
                layoutParams.height = mBinding.viewHarmview.getContentHeight();
                setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setShowChart(boolean showChart) {
        // Showing or hiding the charts resizes the view at once instead of waiting for the next
        // refreshed sample.
        super.setShowChart(showChart);

        refreshChartView();
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        // Nested-scroll calls go to the grid, which passes them on to its list.
        mBinding.viewHarmview.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return mBinding.viewHarmview.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        mBinding.viewHarmview.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return mBinding.viewHarmview.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return mBinding.viewHarmview.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return mBinding.viewHarmview.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }
}
