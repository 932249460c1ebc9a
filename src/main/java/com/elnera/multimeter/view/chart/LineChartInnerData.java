/*
 * Plots a stream of multimeter readings as one smoothed line, storing each value multiplied by
 * 1000 in values2 with a timestamp as the entry data. Readings arrive either as a whole record
 * list through setPointValue or one at a time through addTestPoint. addTestPoint loads stored
 * overload bounds through checkOLvalue, then hands the value to addPointValue, which rescales
 * points when the unit index changes. Both paths rebuild the chart from values2 in refreshChats.
 * The y-axis formatter turns values at or beyond the overload bounds into OL or -OL labels, adds
 * matching dashed limit lines while labels are drawn, and blanks a label equal to the one before
 * it.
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
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.UT181AManager;
import com.elnera.multimeter.utils.SpUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LineChartInnerData extends LineChart {
    private DecimalFormat mFormat, mFormat2;
    /**
     * Plotted points; Y is the reading times 1000 and the entry data is its time, which the x-axis
     * formatter reads back as a Date.
     */
    private List<Entry> values2;
    /**
     * Overload bounds in reading units; -Float.MAX_VALUE and Float.MAX_VALUE mean none found, and
     * 0, set on a unit change, turns the OL labels off.
     */
    private float maxOlValue, minOlValue;
    /**
     * Four fifths of the bounds, so multiplying by 1.25 and 1000 puts an axis end exactly on the
     * bound: a bound of 5 gives 4, and 4 * 1.25 * 1000 = 5000.
     */
    private float lcMaxValue, lcMinValue;
    private boolean hasMaxOlValue, hasMinOlValue;
    /**
     * Largest unit index seen so far; 0 means none since the last reset.
     */
    private int maxIndex = 0;
    /**
     * While true, the next addPointValue call adds its value twice.
     */
    boolean isInitFlag = true;
    /**
     * Last label returned by the y-axis formatter, compared against to blank repeats.
     */
    private String lastYAxis = "";
    private Context mContext;


    public LineChartInnerData(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LineChartInnerData(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LineChartInnerData(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Starts from inverted extremes, so the first reading of either overload kind always replaces
     * the bound in setPointValue.
     */
    protected void initView() {
        values2 = new ArrayList<>();
        hasMaxOlValue = false;
        hasMinOlValue = false;
        mFormat = new DecimalFormat("#,###.#");
        mFormat2 = new DecimalFormat("#,###.##");
        minOlValue = Float.MAX_VALUE;
        maxOlValue = -Float.MAX_VALUE;
        resetPointValue();
    }

    /**
     * Replaces all points with the given records, each record's position becoming its x; flag 2
     * marks an OL- reading and flag 1 an OL reading, and the most extreme reading of each kind
     * becomes the bound.
     */
    public void setPointValue(int index, ArrayList<UT181AManager.RecordItemData> datemap) {
        if (datemap != null) {
            values2.clear();
            hasMaxOlValue = false;
            hasMinOlValue = false;
            minOlValue = Float.MAX_VALUE;
            maxOlValue = -Float.MAX_VALUE;
            boolean maxlimit = false;
            boolean secondIsOk = false;
            for (int i = 0; i < datemap.size(); i++) {
                UT181AManager.RecordItemData recordItemData = datemap.get(i);
                if (recordItemData.getOlFlag() == 2) {
                    hasMinOlValue = true;
                    secondIsOk = true;
                    float value = recordItemData.getValue();
                    if (value < minOlValue) {
                        minOlValue = value;
                    }
                    // Example: OL- readings of -5 and -6 leave minOlValue at -6 and lcMinValue at
                    // -4.8, so the axis minimum below becomes -4.8 * 1.25 * 1000 = -6000.
                    lcMinValue = minOlValue * 4 / 5.0f;
                    Entry entry = new Entry(i, value * 1000, recordItemData.getTime());
                    values2.add(entry);
                } else if (recordItemData.getOlFlag() == 1) {
                    hasMaxOlValue = true;
                    maxlimit = true;
                    float value = recordItemData.getValue();
                    if (value > maxOlValue) {
                        maxOlValue = value;
                    }
                    lcMaxValue = maxOlValue * 4 / 5.0f;
                    Entry entry = new Entry(i, value * 1000, recordItemData.getTime());
                    values2.add(entry);
                } else {
                    float value = recordItemData.getValue();
                    Entry entry = new Entry(i, value * 1000, recordItemData.getTime());
                    values2.add(entry);
                }
            }
            // Axis bounds are set only after the chart has been rebuilt from values2.
            refreshChats();
            if (maxlimit) {
                this.getAxisLeft().setAxisMaximum(lcMaxValue * 1.25f * 1000);
                if (this.getAxisLeft().getAxisMinimum() > lcMaxValue)
                    this.getAxisLeft().setAxisMinimum(0f);

                // With only OL readings, minOlValue drops to -Float.MAX_VALUE, so the formatter's
                // maxOlValue > minOlValue test holds.
                if (!secondIsOk) {
                    minOlValue = -Float.MAX_VALUE;
                }
            }
            if (secondIsOk) {
                this.getAxisLeft().setAxisMinimum(lcMinValue * 1.25f * 1000);
                if (this.getAxisLeft().getAxisMaximum() < lcMinValue)
                    this.getAxisLeft().setAxisMaximum(0f);

                // With only OL- readings, maxOlValue rises to Float.MAX_VALUE for the same test.
                if (!maxlimit) {
                    maxOlValue = Float.MAX_VALUE;
                }

            }
        }
    }


    /**
     * Loads the stored OL limits for the given function and range, if any.
     */
    public void checkOLvalue(int functionCode, int rangCode) {
        // Keys join the function and range codes: function 3 and range 2 give ut181OL3-2 for the
        // upper bound and ut181-OL3-2 for the lower; a missing key leaves that bound unchanged.
        String s = "ut181OL" + functionCode + "-" + rangCode;
        if (SpUtils.getInstance().isContains(s)) {
            maxOlValue = SpUtils.getInstance().getFloatValueFromSP(s);
            lcMaxValue = maxOlValue * 4 / 5.0f;
        }
        String s2 = "ut181-OL" + functionCode + "-" + rangCode;
        if (SpUtils.getInstance().isContains(s2)) {
            minOlValue = SpUtils.getInstance().getFloatValueFromSP(s2);
            lcMinValue = minOlValue * 4 / 5.0f;
        }
    }


    /**
     * Refreshes the bounds for the reading's function and range, maps its unit to an index of at
     * least 1, and plots either an overload bound or the main value.
     */
    public void addTestPoint(TestDataModel message) {
        InnerRecordBean innerRecordBean = message.getUt181Data();
        checkOLvalue(innerRecordBean.getMeasureCode(), innerRecordBean.getRangeIndex());
        float f = innerRecordBean.getMainValue();
        String mainUnit = innerRecordBean.getMainUnitString();
        int index1 = GobleValManager.getInstance().getUnitIndex(mainUnit);
        if (index1 < 1) index1 = 1;

        if (innerRecordBean.getMainOLFlag() == 2) { //OL-
            hasMinOlValue = true;

            // minOlValue is 0 after a unit change clears it; the derived lcMinValue is plotted
            // then.
            if (minOlValue == 0) {
                addPointValue(index1, lcMinValue);
            } else {
                addPointValue(index1, minOlValue);
            }
            // Puts the axis minimum on the lower bound in plotted units.
            this.getAxisLeft().setAxisMinimum(lcMinValue * 1.25f * 1000);
            if (this.getAxisLeft().getAxisMaximum() < lcMinValue)
                this.getAxisLeft().setAxisMaximum(0f);
        } else if (innerRecordBean.getMainOLFlag() == 1) {//OL

            hasMaxOlValue = true;
            // Falls back to lcMaxValue when the bound was cleared by a unit change or never found.
            if (maxOlValue == 0 || maxOlValue == -Float.MAX_VALUE) {
                addPointValue(index1, lcMaxValue);
            } else {
                addPointValue(index1, maxOlValue);
            }
            this.getAxisLeft().setAxisMaximum(lcMaxValue * 1.25f * 1000);
            if (this.getAxisLeft().getAxisMinimum() > lcMaxValue)
                this.getAxisLeft().setAxisMinimum(0f);
        } else {
            // If adding the point throws, a 0 is plotted in its place.
            try {
                addPointValue(index1, f);
            } catch (Exception e) {
                addPointValue(index1, 0f);
            }
        }
    }

    /**
     * Adds a point; existing points are rescaled when the unit index grows.
     *
     * @param index unit index of the value
     * @param value value to add
     */
    public void addPointValue(int index, float value) {
        Log.e("addDatalll", "value = " + value + ", index = " + index);
        // Brings every point to the scale of the largest unit index, using integer division of the
        // indices.
        if (index > 0) {
            if (index > maxIndex) {
                // The first index becomes maxIndex, so the divisor below is 1 and nothing is
                // rescaled.
                if (maxIndex == 0) maxIndex = index;
                for (int i = 0; i < values2.size(); i++) {
                    Entry entry = values2.get(i);
                    // Example: with maxIndex 1 and index 3, each stored Y is divided by 3.
                    entry.setY(entry.getY() / (index / maxIndex));
                }
                maxIndex = index;
                // Clearing both bounds switches the OL labels off until checkOLvalue reloads them.
                maxOlValue = 0;
                minOlValue = 0;
            } else if (index < maxIndex) {
                // Example: with maxIndex 3 and index 1, the new value is divided by 3.
                value /= (maxIndex / index);
            }
        } else {
            // A non-positive index is stored unchanged and clears the bounds without rescaling.
            maxIndex = index;
            maxOlValue = 0;
            minOlValue = 0;
        }

        // The first point after a reset is added at x 0 and again at x 1, so the line has two
        // points from the first reading.
        if (isInitFlag) {
            isInitFlag = false;
            Entry entry = new Entry(values2.size(), value * 1000, new Date());
            values2.add(entry);
        }

        // The y-axis formatter adds the OL lines again when it next draws those labels.
        this.getAxisLeft().removeAllLimitLines();
        Entry entry = new Entry(values2.size(), value * 1000, new Date());
        values2.add(entry);
        refreshChats();
    }

    public void resetPointValue() {
        isInitFlag = true;
        maxIndex = 0;
    }

    /**
     * Rebuilds the whole chart from values2 on every call, as one data set named V.
     */
    private void refreshChats() {
        Drawable[] drawables = new Drawable[]{ContextCompat.getDrawable(mContext, R.drawable.chart_thisyear_blue), ContextCompat.getDrawable(mContext, R.drawable.chart_callserice_call_casecount)};
        int[] colors = new int[]{mContext.getColor(R.color.colorAccent), mContext.getColor(R.color.colorAccent)};

        String name = "V";
        String[] lineName = new String[]{name};
        updateLinehart(this, colors, drawables, "", values2, lineName);
    }


    private void updateLinehart(LineChart mChart, int[] lineColor, Drawable[] bgDrawable, String tag, List<Entry> yList, String[] leageName) {

        // The cast needs yList to be an ArrayList, which values2 is.
        List<Entry>[] dataLists = new ArrayList[]{(ArrayList<Entry>) yList};
        LineChartEntity chartEntity = new LineChartEntity(mChart, dataLists, leageName, lineColor, Color.parseColor("#999999"), 12f);
        chartEntity.drawCircle(false);

        toggleFilled(chartEntity, bgDrawable, lineColor);
        chartEntity.setLineMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        chartEntity.initLegend(Legend.LegendForm.CIRCLE, 12f, Color.parseColor("#999999"));
        chartEntity.updateLegendOrientation(Legend.LegendVerticalAlignment.TOP, Legend.LegendHorizontalAlignment.RIGHT, Legend.LegendOrientation.HORIZONTAL);

        // X labels show the entry time as HH:mm:ss; an x outside values2 or without data shows as
        // the raw number.
        chartEntity.setAxisFormatter((value, axis) -> {
            int index = (int) value;
            if (index >= 0 && index < values2.size()) {
                Entry e = values2.get(index);
                if (e != null && e.getData() != null) {
                    Date date = (Date) e.getData();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    return simpleDateFormat.format(date);
                }
            }
            return value + "";
        }, (value, axis) -> {
            // y axis labels, with OL limit lines at the overload values
            if (hasMaxOlValue && maxOlValue != 0 && maxOlValue > minOlValue && value >= maxOlValue * 1000) {
                if ("OL".equals(lastYAxis)) {
                    return "";
                }
                if (maxOlValue != 0) {
                    LimitLine limitLine2 = new LimitLine(maxOlValue * 1000, "OL");
                    limitLine2.setLineWidth(2f);
                    limitLine2.enableDashedLine(10f, 10f, 0f);
                    limitLine2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                    limitLine2.setTextSize(10f);
                    // This runs for each label drawn, so the old OL line is removed first to keep
                    // only one.
                    removeLimitLines("OL");
                    getAxisLeft().addLimitLine(limitLine2);
                }
                lastYAxis = "OL";
                return "OL";
            }
            // The same test mirrored for the lower bound and the -OL label.
            if (hasMinOlValue && minOlValue != 0 && maxOlValue > minOlValue && value <= minOlValue * 1000) {
                if ("-OL".equals(lastYAxis)) {
                    return "";
                }
                if (minOlValue != 0) {
                    LimitLine limitLine3 = new LimitLine(minOlValue * 1000, "-OL");
                    limitLine3.setLineWidth(2f);
                    limitLine3.enableDashedLine(10f, 10f, 0f);
                    limitLine3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                    limitLine3.setTextSize(10f);
                    removeLimitLines("-OL");
                    getAxisLeft().addLimitLine(limitLine3);
                }
                lastYAxis = "-OL";
                return "-OL";
            }

            // Labels are in reading units with one decimal, or two when the plotted value is below
            // 100, i.e. the reading is below 0.1.
            String label = mFormat.format(value / 1000) + tag;
            if (value < 100) {
                label = mFormat2.format(value / 1000) + tag;
            }
            // A label that rounds to the same text as the last one is blanked.
            if (label.equals(lastYAxis)) {
                return "";
            }
            lastYAxis = label;
            return label;
        });

        // Value labels divide by 1000, but value drawing is turned off at the end.
        chartEntity.setDataValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> mFormat.format(value / 1000) + tag);
        NewMarkerView newMarkerView = new NewMarkerView(mContext, R.layout.custom_marker_view_layout);
        // The marker looks up the entry by the highlighted position and shows its Y in reading
        // units; a negative position shows nothing.
        newMarkerView.setCallBack((e, h) -> {
            int curIndex = (int) e;
            if (curIndex < 0) return;
            Entry entry = values2.get(curIndex);
            String str = entry.getY() / 1000 + "";
            newMarkerView.getTvContent().setText(str);
        });
        chartEntity.setMarkView(newMarkerView);
        LineData lineData = mChart.getData();
        lineData.setDrawValues(false);
    }


    private void removeLimitLines(String label) {
        // Iterates over a copy because lines are removed from the axis list inside the loop.
        List<LimitLine> lines = new ArrayList<>(getAxisLeft().getLimitLines());
        for (LimitLine line : lines) {
            if (label.equals(line.getLabel())) {
                getAxisLeft().removeLimitLine(line);
            }
        }
    }

    /**
     * Forwards the drawables to LineChartEntity with a null fill drawable and the flag true.
     */
    private void toggleFilled(LineChartEntity chartEntity, Drawable[] drawables, int[] colors) {
        Drawable fillDrawable = null;
        chartEntity.toggleFilled(drawables, fillDrawable, true);
    }
}
