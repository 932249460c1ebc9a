/*
 * Draws one measurement series on a line chart, bringing readings taken at different unit indexes
 * to a common unit and marking overload (OL) readings with dashed limit lines. Recorded beans are
 * loaded in one pass by setPointValue, while live readings flow from addTestPoint through
 * checkOlValue into addPointValue. Every change rebuilds the chart through refreshChats and
 * updateLinehart. All paths share values2, whose Y values are stored multiplied by 1000 and whose
 * entry data is a Date used for the x-axis labels. The OL thresholds and flags set while loading
 * are read later by the y-axis formatter. resetPointValue restarts unit tracking and first-point
 * handling but leaves values2 intact.
 */
package com.elnera.multimeter.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.LimitLine;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.manager.GobleValManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class LineChart2 extends com.github.mikephil.chart_3_0_1v.charts.LineChart {

    /**
     * Largest unit index seen by addPointValue; 0 means no live point has fixed the scale yet.
     */
    private int maxIndex = 0;
    /**
     * While true, the next addPointValue call appends its value twice, so the first live sample
     * yields two entries.
     */
    boolean isInitFlag = true;
    /**
     * Display-unit threshold at or above which y-axis labels become "OL"; starts at
     * -Float.MAX_VALUE so any real value raises it.
     */
    private float maxOlValue;
    private float minOlValue;
    /**
     * Plotting positions for overload readings, taken from the OL info array and used when the
     * thresholds were zeroed by a unit change.
     */
    private float lcMaxValue;
    private float lcMinValue;
    /**
     * The leading comma lets a comma-wrapped value be matched with contains, e.g. "OL" becomes
     * ",OL," and matches ",.OL,O.L,OL.,OL,".
     */
    private static final String maxOLString = ",.OL,O.L,OL.,OL";
    private static final String minOLString = ",-.OL,-O.L,-OL.,-OL";
    private boolean hasMaxOlValue;
    private boolean hasMinOlValue;
    /**
     * Last label returned by the y-axis formatter; a repeated label is returned as an empty string
     * so adjacent ticks never show the same text.
     */
    private String lastYAxis = "";
    private DecimalFormat mFormat;
    private DecimalFormat mFormat2;
    private List<Entry> values2;
    private Context mContext;

    public LineChart2(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public LineChart2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public LineChart2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    protected void initView() {
        values2 = new ArrayList<>();
        hasMaxOlValue = false;
        hasMinOlValue = false;
        // mFormat keeps one decimal place; mFormat2 keeps two and is used for small values.
        mFormat = new DecimalFormat("#,###.#");
        mFormat2 = new DecimalFormat("#,###.##");
        minOlValue = Float.MAX_VALUE;
        maxOlValue = -Float.MAX_VALUE;
        resetPointValue();
    }

    /**
     * Replaces the series with recorded readings. Normal readings are scaled to the largest unit
     * index, and overload readings are plotted at their OL value, then the left axis is stretched
     * to fit them.
     */
    public void setPointValue(int unit, ArrayList<RecordTestDataBean> beans) {
        if (beans != null) {
            values2.clear();
            hasMaxOlValue = false;
            hasMinOlValue = false;
            minOlValue = Float.MAX_VALUE;
            maxOlValue = -Float.MAX_VALUE;
            int maxunit = 0;
            // 获取最大档位
            for (int i = 0; i < beans.size(); i++) {
                // First pass: find the largest unit index so that the second pass can express
                // every normal reading in that unit.
                int mUnit = GobleValManager.getInstance().getUnitIndex(beans.get(i).getUnit());
                if (maxunit < mUnit)
                    maxunit = mUnit;
            }
            boolean isUpOL = false;
            boolean isDownOL = false;
            for (int i = 0; i < beans.size(); i++) {
                RecordTestDataBean mTestData = beans.get(i);
                if (mTestData.isMinOlValue()) {
                    hasMinOlValue = true;
                    float mV = mTestData.getOlValue();
                    if (mV < minOlValue)
                        minOlValue = mV;
                    // Entry x is the list position, Y is the value times 1000, and the record time
                    // is attached for the x-axis formatter.
                    Entry mEntry = new Entry(i, mV * 1000, mTestData.getAddDateTime());
                    values2.add(mEntry);
                    isDownOL = true;
                } else if (mTestData.isMaxOlValue()) {
                    hasMaxOlValue = true;
                    float mV = mTestData.getOlValue();
                    if (mV > maxOlValue)
                        maxOlValue = mV;
                    Entry mEntry = new Entry(i, mV * 1000, mTestData.getAddDateTime());
                    values2.add(mEntry);
                    isUpOL = true;
                } else {
                    float mV = mTestData.getNumberValue();
                    int mUnit = GobleValManager.getInstance().getUnitIndex(mTestData.getUnit());
                    // Scales by unit ratio, e.g. 500 at index 1 with maxunit 1000 becomes 0.5 and
                    // is stored as 500; a zero index leaves the value unscaled.
                    if (maxunit != 0 && mUnit != 0)
                        mV = mV * mUnit / maxunit;
                    Entry mEntry = new Entry(i, mV * 1000, mTestData.getAddDateTime());
                    values2.add(mEntry);
                }
            }
            // Redraws before the axis bounds are adjusted, so the bounds below override what the
            // rebuild set.
            refreshChats();
            // 最大值超出策略
            if (isUpOL) {
                float mV = GobleValManager.getInstance().getMaxValueFromMaxOl(maxOlValue);
                // The top of the axis is 25% above the maximum derived from the OL value, in the
                // ×1000 storage scale.
                getAxisLeft().setAxisMaximum(mV * 1.25f * 1000);
                if (getAxisLeft().getAxisMinimum() > mV) {
                    getAxisLeft().setAxisMinimum(0);
                }
                if (!isDownOL) {
                    // With only upper overloads, the lower threshold is pushed to the extreme so
                    // the formatter's maxOlValue > minOlValue check still passes.
                    minOlValue = -Float.MAX_VALUE;
                }
            }
            // 最小值越策略
            if (isDownOL) {
                float mV = GobleValManager.getInstance().getMinValueFromMinOl(minOlValue);
                getAxisLeft().setAxisMinimum(mV * 1.25f * 1000);
                if (getAxisLeft().getAxisMaximum() < mV) {
                    getAxisLeft().setAxisMaximum(0);
                }
                if (!isUpOL) {
                    // Likewise, with only lower overloads the upper threshold is pushed to the
                    // extreme.
                    maxOlValue = Float.MAX_VALUE;
                }
            }
        }
    }

    /**
     * Widens the OL thresholds from the info array, read as [upper range, lower range, upper plot
     * point, lower plot point]. optDouble yields NaN for a missing slot, and NaN fails both
     * comparisons, so missing data changes nothing.
     */
    public void checkOlValue(String olCheck) {
        JSONArray jsonArray = GobleValManager.getInstance().getOLInfo(olCheck);
        if (jsonArray != null) {
            double upOlRangle = jsonArray.optDouble(0);
            double downOlRangle = jsonArray.optDouble(1);
            double upOlPoint = jsonArray.optDouble(2);
            double downOlPoint = jsonArray.optDouble(3);
            // Only a wider range replaces the current one, and the plot point is updated together
            // with it.
            if (maxOlValue < upOlRangle) {
                maxOlValue = (float) upOlRangle;
                lcMaxValue = (float) upOlPoint;
            }
            if (minOlValue > downOlRangle) {
                minOlValue = (float) downOlRangle;
                lcMinValue = (float) downOlPoint;
            }
        }
    }

    /**
     * Handles one live reading: refreshes the OL thresholds, classifies the text as lower
     * overload, upper overload or a number, and appends it.
     */
    public void addTestPoint(TestDataModel testData) {
        checkOlValue(testData.getOLCheckLianchang());
        String value = testData.getValue();
        String uinvalue = testData.getUnitValue();
        int index = GobleValManager.getInstance().getUnitIndex(uinvalue);
        // A missing or zero unit index is treated as 1, so addPointValue's branch for non-positive
        // indexes is never reached from here.
        if (index < 1)
            index = 1;
        if ((minOLString + ",").contains("," + value + ",")) {
            hasMinOlValue = true;
            // A zero threshold means addPointValue reset it after a unit change, so the point
            // plots at the value from the OL info instead.
            if (minOlValue == 0)
                addPointValue(index, lcMinValue);
            else
                addPointValue(index, minOlValue);
            // The bottom of the axis is set 25% beyond the lower plot point, scaled by 1000 like
            // the stored values.
            getAxisLeft().setAxisMinimum(lcMinValue * 1.25f * 1000);
            if (getAxisLeft().getAxisMaximum() < lcMinValue) {
                getAxisLeft().setAxisMaximum(0);
            }
        } else if ((maxOLString + ",").contains("," + value + ",")) {
            hasMaxOlValue = true;
            if (maxOlValue == 0)
                addPointValue(index, lcMaxValue);
            else
                addPointValue(index, maxOlValue);
            getAxisLeft().setAxisMaximum(lcMaxValue * 1.25f * 1000);
            if (getAxisLeft().getAxisMinimum() > lcMaxValue) {
                getAxisLeft().setAxisMinimum(0);
            }
        } else {
            try {
                addPointValue(index, Float.parseFloat(value));
            } catch (Exception e) {
                // Text that cannot be parsed as a number is plotted as 0.
                addPointValue(index, 0);
            }
        }
    }

    /**
     * Appends a live value after converting it to the largest unit index seen so far, rescaling
     * earlier points when a larger index arrives.
     */
    public void addPointValue(int unitIndex, float values) {
        Log.e("addDatalll", "value = " + values + ", index = " + unitIndex);
        if (unitIndex > 0) {
            // 如果当前档位大于已经获取的最大档位，则更新最大档位，并将之前的数据重新设置值
            if (unitIndex > maxIndex) {
                // On the first point the divisor becomes unitIndex / unitIndex = 1, so existing
                // entries keep their values.
                if (maxIndex == 0)
                    maxIndex = unitIndex;
                for (int i = 0; i < values2.size(); i++) {
                    Entry mt = values2.get(i);
                    // Integer division gives the ratio, e.g. maxIndex 10 and unitIndex 1000
                    // divides every stored Y by 100.
                    mt.setY(mt.getY() / (unitIndex / maxIndex));
                }
                maxIndex = unitIndex;
                // The OL thresholds are zeroed because they were in the old unit; addTestPoint and
                // the formatter treat zero as "not set".
                maxOlValue = 0;
                minOlValue = 0;
            // 如果小于，获取当前数据高度
            } else if (unitIndex < maxIndex) {
                // A smaller index shrinks the new value by the integer ratio, e.g. maxIndex 1000
                // and unitIndex 10 divides it by 100.
                values /= maxIndex / unitIndex;
            }
        } else {
            maxIndex = unitIndex;
            maxOlValue = 0;
            minOlValue = 0;
        }
        if (isInitFlag) {
            isInitFlag = false;
            Entry mt = new Entry(values2.size(), values * 1000, new Date());
            values2.add(mt);
            refreshChats();
        }
        // Limit lines are cleared before each rebuild; the y-axis formatter adds them again when
        // it draws an OL label.
        getAxisLeft().removeAllLimitLines();
        Entry mt = new Entry(values2.size(), values * 1000, new Date());
        values2.add(mt);
        refreshChats();
    }

    /**
     * 重置点数据
     */
    public void resetPointValue() {
        isInitFlag = true;
        maxIndex = 0;
    }

    /**
     * Rebuilds the whole chart styling and data from values2; it runs after every change to the
     * series.
     */
    private void refreshChats() {
        Drawable[] drawables = new Drawable[]{
                ContextCompat.getDrawable(mContext, R.drawable.chart_thisyear_blue),
                ContextCompat.getDrawable(mContext, R.drawable.chart_callserice_call_casecount)
        };
        int[] colors = new int[]{
                mContext.getColor(R.color.colorAccent),
                mContext.getColor(R.color.colorAccent)
        };
        updateLinehart(LineChart2.this, colors, drawables, "", values2,"V");
    }

    /**
     * Wraps the single series in a LineChartEntity, applies the curve, legend and fill settings,
     * and installs the axis and value formatters and the marker.
     */
    private void updateLinehart(LineChart2 chart, int[] colors, Drawable[] drawables, String end, List<Entry> values, String serieName) {
        List<Entry>[] mListdata = new ArrayList[]{(ArrayList<Entry>) values};
        LineChartEntity lineChartEntity = new LineChartEntity(
                chart,
                mListdata,           //x轴的数据
                new String[]{serieName} ,             //每条线的名字
                colors,             //每个点对应的线的颜色
                Color.parseColor("#999999"),           //坐标轴字体颜色
                12f);               //坐标轴字体大小
        //4.是否开启空心模式，即线里面的内容是否填充
        lineChartEntity.drawCircle(false);
        toggleFilled(lineChartEntity, drawables, colors);
        //5. 设置曲线的样式
        lineChartEntity.setLineMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //7. 设置图例
        lineChartEntity.initLegend(
                Legend.LegendForm.CIRCLE,           //图例在表格中的形状
                12f,                   //图例字体大小
                Color.parseColor("#999999")     //图例字体颜色
        );
        //8. 调整图例布局
        lineChartEntity.updateLegendOrientation(
                Legend.LegendVerticalAlignment.TOP,             //调整图例的位置（垂直方向）
                Legend.LegendHorizontalAlignment.RIGHT,             //调整图例的位置（水平方向）
                Legend.LegendOrientation.HORIZONTAL);               //调整图例的布局（横向/纵向）

        lineChartEntity.setAxisFormatter((value, axis) -> {
            int index = (int) value;
            // The x value is the entry index, so it is mapped back to that entry's Date and shown
            // as HH:mm:ss; other values print as numbers.
            if (index >= 0 && index < values2.size()) {
                Entry mt = values2.get(index);
                if (mt != null && mt.getData() != null) {
                    Date data = (Date) mt.getData();
                    return new SimpleDateFormat("HH:mm:ss").format(data);
                }
            }
            return "" + value;
        }, (value, axis) -> {
            if (hasMaxOlValue) {
                if (maxOlValue != 0) {
                    // Labels at or above the upper threshold read "OL", and the dashed limit line
                    // is added only once per position.
                    if (maxOlValue > minOlValue && value >= maxOlValue * 1000) {
                        if ("OL".equals(lastYAxis)) {
                            return "";
                        }
                        if (maxOlValue != 0) {
                            LimitLine ll = new LimitLine(maxOlValue * 1000, "OL");
                            ll.setLineWidth(2f);
                            ll.enableDashedLine(10f, 10f, 0f);
                            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                            ll.setTextSize(10f);
                            if (!hasLimitLine(maxOlValue * 1000)) getAxisLeft().addLimitLine(ll);
                            lastYAxis = "OL";
                            return "OL";
                        }
                    }
                }
            }
            if (hasMinOlValue) {
                if (minOlValue != 0) {
                    // Mirrors the upper case: labels at or below the lower threshold read "-OL".
                    if (maxOlValue > minOlValue && value <= minOlValue * 1000) {
                        if ("-OL".equals(lastYAxis)) {
                            return "";
                        }
                        if (minOlValue != 0) {
                            LimitLine ll = new LimitLine(minOlValue * 1000, "-OL");
                            ll.setLineWidth(2f);
                            ll.enableDashedLine(10f, 10f, 0f);
                            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                            ll.setTextSize(10f);
                            if (!hasLimitLine(minOlValue * 1000)) getAxisLeft().addLimitLine(ll);
                            lastYAxis = "-OL";
                            return "-OL";
                        }
                    }
                }
            }
            String val = "";
            val = mFormat.format((value) / 1000) + end;
            // Raw values under 100, i.e. below 0.1 after dividing by 1000, get two decimals, e.g.
            // 50 shows as 0.05 while 1500 shows as 1.5.
            if (value < 100) {
                val = mFormat2.format((value) / 1000) + end;
            }
            if (val.equals(lastYAxis)) {
                return "";
            }
            lastYAxis = val;
            return val;
        });
        //11.为数据点设置文本显示格式
        lineChartEntity.setDataValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> mFormat.format((value) / 1000) + end);
        //11.设置标记点（Mark就是点被击中的时候显示的一个view）
        NewMarkerView mv = new NewMarkerView(mContext, R.layout.custom_marker_view_layout);
        // The marker shows the touched entry's raw Y divided by 1000; negative indexes are
        // ignored.
        mv.setCallBack((value, scrollvalue) -> {
            int index = (int) value;
            if (index < 0) {
                return;
            }
            String val = (values2.get(index).getY() / 1000) + "";
            mv.getTvContent().setText(val);
        });
        lineChartEntity.setMarkView(mv);
        ((LineData) chart.getData()).setDrawValues(false);      // 不设置每个点上面的文字
    }

    /**
     * Compares limits by exact float equality, which matches because lines are created from the
     * same threshold expressions.
     */
    private boolean hasLimitLine(float limit) {
        for (LimitLine line : getAxisLeft().getLimitLines()) {
            if (line.getLimit() == limit) return true;
        }
        return false;
    }

    private void toggleFilled(LineChartEntity lineChartEntity, Drawable[] drawables, int[] linecolor) {
        lineChartEntity.toggleFilled(drawables, null, true);
    }

}
