/*
 * Builds a wave-mode test panel. Construction inflates a layout holding a line list and a wave
 * chart, switches the shared device manager into wave mode, and gives the list four titled lines
 * with units V, Hz, A and Hz. Each incoming device reading goes to both the list and the chart.
 * The panel resizes its own height when the chart is toggled, or when the list is expanded or
 * collapsed while the chart is hidden.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elnera.multimeter.databinding.ViewWavechartBinding;
import com.elnera.multimeter.ut219p.manager.UT219pManager;
import com.elnera.multimeter.ut219p.model.UT219ShowDataBean;
import com.elnera.multimeter.ut219p.model.UTDeviceBean;
import com.elnera.multimeter.ut219p.ui.AbstractTestView;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.ArrayList;

public class WaveTestView extends AbstractTestView {

    private Context mContext;
    private int testAVType = 8;
    private ViewWavechartBinding mBinding;

    public WaveTestView(Context context) {
        super(context);
        initView(context);
    }

    public WaveTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WaveTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WaveTestView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor calls this, so each new instance asks the manager to enter wave mode.
     * Inflating with attach set to true adds the layout as a child of this view.
     */
    protected void initView(Context mContext) {
        this.mContext = mContext;

        mBinding = ViewWavechartBinding.inflate(LayoutInflater.from(mContext), this, true);

        UT219pManager.getInstance().entryWaveMode();

        // Each entry gets index 0 to 3 and flag 0 before the whole list is handed to the list
        // view.
        ArrayList<UT219ShowDataBean> showLine = new ArrayList<>();
        UT219ShowDataBean bean = new UT219ShowDataBean();
        bean.setIndex(0);
        bean.setTitle("waveACV");
        bean.setUnit("V");
        bean.setFlag(0);
        showLine.add(bean);

        bean = new UT219ShowDataBean();
        bean.setIndex(1);
        bean.setTitle("waveVHz");
        bean.setUnit("Hz");
        bean.setFlag(0);
        showLine.add(bean);

        bean = new UT219ShowDataBean();
        bean.setIndex(2);
        bean.setTitle("waveACA");
        bean.setUnit("A");
        bean.setFlag(0);
        showLine.add(bean);

        bean = new UT219ShowDataBean();
        bean.setIndex(3);
        bean.setTitle("waveAHz");
        bean.setUnit("Hz");
        bean.setFlag(0);
        showLine.add(bean);

        mBinding.viewWavetestview.setShowLineArray(showLine);
        mBinding.viewWavetestview.setListener(new WaveChartView.OnItemChangeListener() {
            @Override
            public void onItemChange(ArrayList<Boolean> showLine) {

            }

            @Override
            public void onListVisible(boolean show) {
                // The cast fails, or the params are null, when the parent is not a LinearLayout or
                // the view is detached. The exception is then swallowed and the height stays
                // unchanged.
                try {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                    // Height changes only while the chart is gone: 300dp when the list is shown,
                    // 60dp when it is hidden. With the chart visible, the same params are set back
                    // as they were.
                    if (mBinding.viewWavechart.getVisibility() == View.GONE) {
                        if (show) {
                            layoutParams.height = ImageUtil.dp2px(mContext, 300.0F);
                        } else {
                            layoutParams.height = ImageUtil.dp2px(mContext, 60.0F);
                        }
                    }

                    setLayoutParams(layoutParams);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public String saveChartImg() {
        // Only the chart child is rendered to the image, not the list.
        return ImageUtil.viewSaveToImage(mBinding.viewWavechart);
    }

    @Override
    public void setDeviceData(UTDeviceBean deviceData) {
        mBinding.viewWavetestview.setDeviceData(deviceData);
        // The chart gets the larger of the two frequencies. For example, voltage at 50 Hz and
        // current at 60 Hz passes 60.
        mBinding.viewWavechart.setWaveData(deviceData.getWaveRange(), Math.max(deviceData.getWaveVoltageHz(), deviceData.getWaveElectricHz()), deviceData.getWaveVoltageData(), deviceData.getWaveElectricData());
    }

    @Override
    public void setShowChart(boolean showChart) {
        super.setShowChart(showChart);

        // Null params, for example before the view has a parent, skip resizing, so only the
        // chart's visibility changes.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        if (showChart) {
            if (layoutParams != null) {
                layoutParams.height = ImageUtil.dp2px(mContext, 500.0F);
            }
        } else {
            if (layoutParams != null) {
                // The chart's current pixel height is read while the chart is still visible. The
                // panel shrinks from 500dp by that amount before the chart is set to GONE below.
                layoutParams.height = ImageUtil.dp2px(mContext, 500.0F) - mBinding.viewWavechart.getHeight();
            }
        }

        if (layoutParams != null) {
            setLayoutParams(layoutParams);
        }

        if (showChart) {
            mBinding.viewWavechart.setVisibility(VISIBLE);
        } else {
            mBinding.viewWavechart.setVisibility(GONE);
        }
    }
}
