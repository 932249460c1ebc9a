/*
 * Plots one line of meter readings whose Y values are stored multiplied by 1000, with each entry's
 * Date kept as its data and shown as HH:mm:ss on the X axis. Points arrive either as a whole
 * record list through setPointValue, which rebuilds the series, or one at a time through
 * addTestPoint and addPointValue. Both paths rescale readings by a unit index from
 * GobleValManager, so readings in different units share one axis. They also keep the shared OL
 * fields, which set the axis bounds and lead the Y formatter to print OL or -OL with dashed limit
 * lines. Each point-adding path ends in refreshChats, which rebuilds styling and formatters over
 * the same values2 list.
 */
package com.elnera.multimeter.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.LimitLine;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.utils.SpUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LineChart181 extends LineChart {

    private Context mContext;
    /**
     * Largest unit index seen while adding live points; 0 means no live point since the last
     * reset. New values are divided down relative to it.
     */
    private int maxIndex = 0;
    /**
     * Stays true until the first live point after a reset; that point is then added twice.
     */
    boolean isInitFlag = true;

    /**
     * The only series. The X formatter, the marker and addPointValue read it by x index, so each
     * entry's x must equal its position in the list.
     */
    private List<Entry> values2;

    private static final String maxOLString = ",.OL,O.L,OL.,OL";
    private static final String minOLString = ",-.OL,-O.L,-OL.,-OL";

    // 是否存在OL表格
    private boolean hasMaxOlValue;
    /**
     * Upper OL value in unscaled units. -Float.MAX_VALUE means none seen yet, and 0 is written
     * when the unit scale changes.
     */
    private float maxOlValue;
    /**
     * Base for the upper axis bound, which is set to 1.25 times this value times 1000. With an OL
     * of 6, this holds 4.8 and the axis maximum becomes 6000.
     */
    private float lcMaxValue;

    private boolean hasMinOlValue;
    private float minOlValue;
    private float lcMinValue;

    /**
     * Last text returned by the Y-axis formatter, so that repeated labels can be blanked.
     */
    private String lastYAxis = "";

    public LineChart181(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public LineChart181(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public LineChart181(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private DecimalFormat mFormat;
    private DecimalFormat mFormat2;

    protected void initView() {
        values2 = new ArrayList<Entry>();

        hasMaxOlValue = false;
        hasMinOlValue = false;
        mFormat = new DecimalFormat("#,###.#");
        mFormat2 = new DecimalFormat("#,###.##");

        // Sentinels: the first OL reading found by setPointValue replaces them.
        minOlValue = Float.MAX_VALUE;
        maxOlValue = -Float.MAX_VALUE;
        resetPointValue();
    }

    /**
     * Replaces the whole series with one entry per record, where x is the record's position. It
     * then sets the axis bounds from any OL records in the list. A null list changes nothing.
     */
    public void setPointValue(int maxIndexS, ArrayList<RecordTestDataBean> list) {
        if (list != null) {
            values2.clear();

            hasMaxOlValue = false;
            hasMinOlValue = false;

            // Finds the largest unit index in the list. Readings are scaled against it so that
            // every record shares one unit.
            int maxIndexP = 0;
            for (int i = 0; i < list.size(); i++) {
                GobleValManager mGobleValManager = GobleValManager.getInstance();
                int tempIndex = mGobleValManager.getUnitIndex(list.get(i).getUnit());
                if (maxIndexP < tempIndex) {
                    maxIndexP = tempIndex;
                }
            }

            boolean isRefreshMax = false;
            boolean isRefreshMin = false;

            for (int i = 0; i < list.size(); i++) {
                RecordTestDataBean bean = list.get(i);
                Entry oneEntry = null;
                // OL records skip unit scaling and plot their raw OL value times 1000.
                if (bean.isMinOlValue()) {
                    isRefreshMin = true;

                    hasMinOlValue = true;
                    float olValue = bean.getOlValue();
                    if (olValue < minOlValue || minOlValue == -Float.MAX_VALUE) {
                        minOlValue = olValue;
                    }
                    //设置为求得值的80%
                    lcMinValue = minOlValue * 4 / 5;
                    oneEntry = new Entry(i, olValue * 1000, bean.getAddDateTime());
                    values2.add(oneEntry);
                    continue;
                }

                if (bean.isMaxOlValue()) {
                    isRefreshMax = true;

                    hasMaxOlValue = true;
                    float olValue = bean.getOlValue();
                    if (olValue > maxOlValue || maxOlValue == Float.MAX_VALUE) {
                        maxOlValue = olValue;
                    }
                    //设置为求得值的80%
                    lcMaxValue = maxOlValue * 4 / 5;
                    oneEntry = new Entry(i, olValue * 1000, bean.getAddDateTime());
                    values2.add(oneEntry);
                    continue;
                }

                float mainValue;
                Date addDateTime = bean.getAddDateTime();

                int showIndex = GobleValManager.getInstance().getUnitIndex(bean.getUnit());
                mainValue = bean.getNumberValue();
                // For example, 250 at index 1 with a largest index of 1000 becomes 250 * 1 / 1000
                // = 0.25, which is plotted as 250.
                if (maxIndexP != 0 && showIndex != 0) {
                    mainValue = mainValue * showIndex / maxIndexP;
                }
                oneEntry = new Entry(i, mainValue * 1000, addDateTime);
                values2.add(oneEntry);
            }
            refreshChats();
            // Axis limits are applied after refreshChats has rebuilt the data.
            if (isRefreshMax) {
                getAxisLeft().setAxisMaximum(1.25f * lcMaxValue * 1000);
                if (getAxisLeft().getAxisMinimum() > lcMaxValue) {
                    getAxisLeft().setAxisMinimum(0);
                }

                // With only an upper OL present, the lower value goes to -Float.MAX_VALUE. This
                // keeps the formatter's maxOlValue > minOlValue test true.
                if (!isRefreshMin) {
                    minOlValue = -Float.MAX_VALUE;
                }
            }
            if (isRefreshMin) {
                getAxisLeft().setAxisMinimum(1.25f * lcMinValue * 1000);
                if (getAxisLeft().getAxisMaximum() < lcMinValue) {
                    getAxisLeft().setAxisMaximum(0);
                }

                // Likewise, with only a lower OL, the upper value goes to Float.MAX_VALUE so the
                // same test holds.
                if (!isRefreshMax) {
                    maxOlValue = Float.MAX_VALUE;
                }
            }
        }
    }

    /**
     * Loads stored OL limits for a measure type and range. For type 3 and range 2, the keys are
     * "ut181OL3-2" and "ut181-OL3-2". A found key sets both the OL value and the axis base to it,
     * and a missing key leaves both unchanged.
     */
    public void checkOLvalue(int type, int rangeIndex) {
        String olKey = "ut181OL" + type + "-" + rangeIndex;
        if (SpUtils.getInstance().isContains(olKey)) {
            lcMaxValue = maxOlValue = SpUtils.getInstance().getFloatValueFromSP(olKey);
        }
        String olKey2 = "ut181-OL" + type + "-" + rangeIndex;
        if (SpUtils.getInstance().isContains(olKey2)) {
            lcMinValue = minOlValue = SpUtils.getInstance().getFloatValueFromSP(olKey2);
        }
    }

    /**
     * Adds one live reading. Its stored OL limits are loaded first, and then it is routed by its
     * OL flag: 2 plots the lower OL, 1 plots the upper OL, and any other value plots the main
     * value.
     */
    public void addTestPoint(TestDataModel bean) {
        InnerRecordBean mInnerRecordBean = bean.getUt181Data();

        checkOLvalue(mInnerRecordBean.getMeasureCode(), mInnerRecordBean.getRangeIndex());

        float mainValue = mInnerRecordBean.getMainValue();
        String unit = mInnerRecordBean.getMainUnitString();
        GobleValManager mGobleValManager = GobleValManager.getInstance();
        int index = mGobleValManager.getUnitIndex(unit);
        // The index is clamped to at least 1, so addPointValue takes its scaling branch and not
        // its reset branch.
        if (index < 1) {
            index = 1;
        }
        if (mInnerRecordBean.getMainOLFlag() == 2) {
            hasMinOlValue = true;
            if (minOlValue == 0) {
                //暂时没有测到值，用求得到值来显示
                addPointValue(index, lcMinValue);
            } else {
                addPointValue(index, minOlValue);
            }
            getAxisLeft().setAxisMinimum(1.25f * lcMinValue * 1000);
            if (getAxisLeft().getAxisMaximum() < lcMinValue) {
                getAxisLeft().setAxisMaximum(0);
            }
        } else if (mInnerRecordBean.getMainOLFlag() == 1) {
            hasMaxOlValue = true;
            // Both the 0 written on a scale change and the initial sentinel fall back to the axis
            // base value.
            if (maxOlValue == 0 || maxOlValue == -Float.MAX_VALUE) {
                //暂时没有测到值，用求得到值来显示
                addPointValue(index, lcMaxValue);
            } else {
                addPointValue(index, maxOlValue);
            }
            getAxisLeft().setAxisMaximum(1.25f * lcMaxValue * 1000);
            if (getAxisLeft().getAxisMinimum() > lcMaxValue) {
                getAxisLeft().setAxisMinimum(0);
            }
        } else {
            // If reading or plotting the main value throws, a 0 is plotted in its place.
            try {
                addPointValue(index, mainValue);
            } catch (Exception e) {
                addPointValue(index, 0f);
            }
        }
    }

    /**
     * Appends one point after scaling it to the largest unit index seen so far. When a larger
     * index arrives, earlier entries are divided by the integer quotient of the new index over the
     * old. For example, going from 1 to 1000 divides them by 1000. A smaller index divides the new
     * value instead: at maxIndex 1000 and index 1, the value is divided by 1000.
     */
    public void addPointValue(int showIndex, float mainValue) {
        Log.e("addDatalll", "value = " + mainValue + ", index = " + showIndex);
        if (showIndex > 0) {
            if (showIndex > maxIndex) {
                // On the first point, maxIndex takes the new index, so the ratio is 1 and no
                // earlier entry changes.
                if (maxIndex == 0) {
                    maxIndex = showIndex;
                }

                // 重新刷新
                for (int i = 0; i < values2.size(); i++) {
                    Entry entry =  values2.get(i);
                    entry.setY(entry.getY()/(showIndex/maxIndex));
                }

                maxIndex = showIndex;
                // Zeroing the OL values turns off the formatter's OL labels, which require nonzero
                // values. It also makes addTestPoint fall back to the axis base values.
                maxOlValue = 0;
                minOlValue = 0;
            } else if (showIndex < maxIndex) {
                int times = maxIndex / showIndex;
                mainValue = mainValue / (float) (times);
            }
        } else {
            // A non-positive index resets the scale to that index without rescaling.
            maxIndex = showIndex;
            maxOlValue = 0;
            minOlValue = 0;
        }
        // The first point after a reset is added at x 0 and again at x 1, so the series starts
        // with two entries.
        if (isInitFlag) {
            isInitFlag = false;
            Entry entry = new Entry(values2.size(), mainValue * 1000, new Date());
            values2.add(entry);
        }

        // Limit lines are dropped on every point; the Y formatter adds the OL lines again as
        // labels are drawn.
        getAxisLeft().removeAllLimitLines();
        // Using x = size keeps each x equal to its list position, which the formatters and marker
        // need.
        Entry entry = new Entry(values2.size(), mainValue * 1000, new Date());
        values2.add(entry);
        refreshChats();
    }

    public void resetPointValue() {
        isInitFlag = true;
        maxIndex = 0;
    }

    /**
     * Rebuilds the chart styling, formatters and marker around values2 on each call, using a
     * single data set labelled "V".
     */
    private void refreshChats() {
        Drawable[] drawables = {
                ContextCompat.getDrawable(mContext, R.drawable.chart_thisyear_blue),
                ContextCompat.getDrawable(mContext, R.drawable.chart_callserice_call_casecount)
        };

        int[] myColors = {
                mContext.getColor(R.color.colorAccent),
                mContext.getColor(R.color.colorAccent)
        };

        //自定义属性
        String unit = "";
        String legendNames[] = new String[]{
                "V"
        };

        updateLinehart(this, myColors, drawables, unit, values2, legendNames);
    }

    /**
     * Wraps the list as the one data set of a LineChartEntity and configures the line, legend,
     * axis formatters and marker through it.
     */
    private void updateLinehart(LineChart linehart, int[] myColors, Drawable[] drawables, String unit, List<Entry> values2, String legendNames[]) {
        List<Entry>[] dataArr = new List[]{
                (List<Entry>) values2
        };
        LineChartEntity lineChartEntity = new LineChartEntity(linehart, dataArr, legendNames, myColors, Color.parseColor("#999999"), 12);
        lineChartEntity.drawCircle(false);

        toggleFilled(lineChartEntity, drawables, myColors);
        lineChartEntity.setLineMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineChartEntity.initLegend(Legend.LegendForm.CIRCLE, 12, Color.parseColor("#999999"));
        lineChartEntity.updateLegendOrientation(Legend.LegendVerticalAlignment.TOP, Legend.LegendHorizontalAlignment.RIGHT, Legend.LegendOrientation.HORIZONTAL);

        // X labels: an in-range x shows its entry's Date as HH:mm:ss, and any other x shows the
        // raw float.
        lineChartEntity.setAxisFormatter((value, axis) -> {
            String xv = "" + value;
            if ((int) value < values2.size() && (int) value >= 0) {
                Entry entry = values2.get((int) value);
                if (entry != null && entry.getData() != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                    Date date = (Date) entry.getData();
                    xv = dateFormat.format(date);
                }
            } else xv = "" + value;
            return xv;
        }, (value, axisBase) -> {
            // Only the first label at or past the upper limit reads "OL" and adds a dashed line
            // unless one is already there.
            // The labels after it are blank while lastYAxis holds "OL".
            if (hasMaxOlValue && maxOlValue != 0 && maxOlValue > minOlValue && value >= maxOlValue * 1000) {
                // Only the first label at or beyond the OL value reads "OL"; later ones stay blank
                // while lastYAxis is "OL".
                if ("OL".equals(lastYAxis)) return "";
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
            } else if (hasMinOlValue && minOlValue != 0 && maxOlValue > minOlValue && value <= minOlValue * 1000) {
                if ("-OL".equals(lastYAxis)) return "";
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
            // Labels turn the stored value back into units. For example, 12345 shows as "12.3".
            // Values below 100 (that is, below 0.1 units) get two decimals.
            String resultStr = mFormat.format(value / 1000) + unit;
            if (value < 100) {
                resultStr = mFormat2.format(value / 1000) + unit;
            }
            // When adjacent ticks round to the same text, only the first shows it.
            if (resultStr.equals(lastYAxis)) return "";
            lastYAxis = resultStr;
            return resultStr;
        });

        // Point value labels divide by 1000 the same way, though drawing of values is turned off
        // below.
        lineChartEntity.setDataValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> mFormat.format(value / 1000) + unit);

        NewMarkerView mv = new NewMarkerView(mContext, R.layout.custom_marker_view_layout);
        // The marker shows the raw unrounded Y of the entry at the touched x, divided by 1000; a
        // negative x is ignored.
        mv.setCallBack((x, text) -> {
            int index = (int) x;
            if (index < 0) return;
            String str = "" + values2.get(index).getY() / 1000;
            mv.getTvContent().setText(str);
        });
        lineChartEntity.setMarkView(mv);
        ((LineData) linehart.getData()).setDrawValues(false);
    }

    /**
     * Matches by exact float equality. This works because callers pass the same OL times 1000
     * product that created the line.
     */
    private boolean hasLimitLine(float limit) {
        for (LimitLine line : getAxisLeft().getLimitLines()) {
            if (line.getLimit() == limit) return true;
        }
        return false;
    }

    /**
     * Enables the filled area under the line using the given drawables.
     */
    private void toggleFilled(LineChartEntity lineChartEntity, Drawable[] drawables, int[] myColors) {
        lineChartEntity.toggleFilled(drawables, null, true);
    }
}
