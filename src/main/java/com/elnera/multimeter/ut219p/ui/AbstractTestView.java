/*
 * Base LinearLayout for test screens. It keeps a show-chart flag, offers chart hooks that do
 * nothing by default, and makes every subclass accept device readings through setDeviceData.
 */
package com.elnera.multimeter.ut219p.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elnera.multimeter.ut219p.model.UTDeviceBean;

public abstract class AbstractTestView extends LinearLayout {

    private Context mContext;
    /**
     * Read through isShowChart. The base setter only stores the value, so a subclass that must
     * react to it overrides setShowChart.
     */
    private boolean showChart;

    public AbstractTestView(Context context) {
        super(context);
    }

    public AbstractTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbstractTestView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isShowChart() {
        return showChart;
    }

    public void setShowChart(boolean showChart) {
        this.showChart = showChart;
    }

    //刷新波形
    public void reloadLineChart(){

    }

    /**
     * Returns null by default. HarmTestView overrides it to save its harmonic bar chart as an
     * image.
     */
    public String saveChartImg() {
        return null;
    }


    public abstract void setDeviceData(UTDeviceBean utDeviceBean);
}
