/*
 * Plots a live series of meter readings as a line chart on top of the charting library's
 * LineChart. Readings arrive through addPointValue as text or numbers, are scaled by 1000 and
 * stored in values2 with the time they arrived, and every change rebuilds the chart through
 * refreshChats and updateLinehart. changeUnit loads overload limits from JSON assets through
 * getOlValue and widens maxOlValue and minOlValue. The Y-axis formatter uses those limits to label
 * out-of-range ticks as OL and draw limit lines.
 */
package com.elnera.multimeter.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.LimitLine;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.utils.FileUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 折线图显示
 * </pre>
 */
public class LineChart extends com.github.mikephil.chart_3_0_1v.charts.LineChart {
    /**
     * One-decimal format for axis and value labels; mFormat2 keeps two decimals for small ticks.
     */
    private DecimalFormat mFormat;
    private DecimalFormat mFormat2;
    /**
     * Largest positive scale index passed to addPointValue so far; stored points are expressed
     * relative to it.
     */
    private int maxIndex = 1;
    private Context mContext;

    /**
     * Plotted points: x is the insertion position, y the reading times 1000, and data the Date it
     * was added. The X-axis formatter and the marker callback index into this list by x.
     */
    private List<Entry> values2;

    public LineChart(Context context) {
        super(context);
        mContext = context;
        // Float.MAX_VALUE and -Float.MAX_VALUE mean no limit has been loaded yet; changeUnit
        // replaces them outright with the first looked-up value.
        maxOlValue = Float.MAX_VALUE;
        minOlValue = -Float.MAX_VALUE;
        initView();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        maxOlValue = Float.MAX_VALUE;
        minOlValue = -Float.MAX_VALUE;
        initView();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        maxOlValue = Float.MAX_VALUE;
        minOlValue = -Float.MAX_VALUE;
        initView();
    }

    /**
     * Upper and lower overload limits in display units; the Y-axis formatter compares ticks
     * against them times 1000.
     */
    private float maxOlValue;
    private float minOlValue;

    /**
     * Looks up the upper (type 1) and lower (type 2) limit for the unit. Once a sentinel has been
     * replaced, the limits only widen: with maxOlValue 6, a unit with upper limit 60 gives 60, and
     * a later 0.6 leaves it at 60.
     */
    public void changeUnit(String standFuncName, String funcType, String unit) {
        float ol1 = getOlValue(standFuncName, funcType, unit, 1);
        float ol2 = getOlValue(standFuncName, funcType, unit, 2);
        if (maxOlValue >= Float.MAX_VALUE) {
            maxOlValue = ol1;
        } else {
            if (ol1 > maxOlValue) {
                maxOlValue = ol1;
            }
        }
        if (minOlValue <= -Float.MAX_VALUE) {
            minOlValue = ol2;
        } else {
            if (ol2 < minOlValue) {
                minOlValue = ol2;
            }
        }
    }


    /**
     * Table for funcType from the last loaded asset, plus the standFuncName/funcType key it was
     * loaded for.
     */
    private JSONObject funcJson;
    private String funcJsonKey;

    protected void initView() {
        values2 = new ArrayList<>();

        // Groups thousands and keeps one decimal, e.g. 1234.56 gives "1,234.6".
        mFormat = new DecimalFormat("#,###.#");
        mFormat2 = new DecimalFormat("#,###.##");

        resetPointValue();
    }

    /**
     * Comma-separated overload forms; addPointValue wraps both sides in commas so only whole
     * entries match.
     */
    private static final String maxOLString = ".OL,O.L,OL.,OL";
    private static final String minOLString = "-.OL,-O.L,-OL.,-OL";

    public void setPointValue(int tabIndex, ArrayList<RecordTestDataBean> list) {
    }

    /**
     * Each table entry is a JSONArray keyed "0" up to length-1. Elements 0 and 1 are unit names
     * compared ignoring case, element 2 is the upper limit and element 3 the lower. Keys are
     * scanned from the highest down, so a later entry wins a shared unit name. With no match, or a
     * type other than 1 or 2, it returns Float.MAX_VALUE for type 1 and -Float.MAX_VALUE
     * otherwise.
     */
    public float getOlValue(String standFuncName, String funcType, String unit, int type) {
        JSONObject olObj = null;
        // The table is loaded again whenever standFuncName or funcType differ from the last load.
        // Otherwise the loaded table is reused.
        String key = standFuncName + "/" + funcType;
        if (funcJson == null || !key.equals(funcJsonKey)) {
            JSONObject jsonObject = null;
            try {
                // The function-specific asset is tried first; a missing file, a read error or a
                // missing "OL" object falls back to the shared funOl.json.
                jsonObject = FileUtils.INSTANCE.readJsonFromAsset("funOl1_" + standFuncName + ".json");
                if (jsonObject != null) {
                    olObj = jsonObject.optJSONObject("OL");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (olObj == null) {
                olObj = FileUtils.INSTANCE.readJsonFromAsset("funOl.json").optJSONObject("OL");
            }
            // If funcType is absent, funcJson stays null and the next call with the same key loads
            // the asset again.
            funcJson = olObj.optJSONObject(funcType);
            funcJsonKey = key;

        }

        if (funcJson != null) {
            int size = funcJson.length();
            for (int i = size - 1; i >= 0; i--) {
                JSONArray json = funcJson.optJSONArray("" + i);

                if (json != null) {
                    if (json.optString(0).equalsIgnoreCase(unit)) {
                        if (type == 1) {
                            return (float) json.optDouble(2);
                        } else if (type == 2) {
                            return (float) json.optDouble(3);
                        }

                    }
                    if (json.optString(1).equalsIgnoreCase(unit)) {
                        if (type == 1) {
                            return (float) json.optDouble(2);
                        } else if (type == 2) {
                            return (float) json.optDouble(3);
                        }
                    }

                }
            }
        }
        if (type == 1) {
            return Float.MAX_VALUE;
        } else {
            return -Float.MAX_VALUE;
        }
    }

    public void addPointValue(int value, String current) {
        // A whole match against the listed forms, so "OL", ".OL" and similar overload readings are
        // plotted at the stored OL limits.
        if (("," + maxOLString + ",").contains("," + current + ",")) {
            addPointValue(value, maxOlValue);
        } else if (("," + minOLString + ",").contains("," + current + ",")) {
            addPointValue(value, minOlValue);
        } else {
            // Text that is neither an OL form nor a parseable number is dropped without adding a
            // point.
            try {
                float currentInt = Float.parseFloat(current);
                addPointValue(value, currentInt);
            } catch (Exception e) {
            }
        }

    }

    public void addPointValue(int value, float currentInt) {

        // A value of 0 or less skips all scaling. Example: with maxIndex 1, value 1000 divides
        // every stored y by 1000 and sets maxIndex to 1000; a later value 1 divides the reading by
        // 1000/1 = 1000. The ratio uses integer division.
        if (value > 0) {
            if (value > maxIndex) {
                for (int i = 0; i < values2.size(); i++) {
                    Entry entry = values2.get(i);
                    entry.setY(entry.getY() / (value / maxIndex));
                }

                maxIndex = value;
            } else if (value < maxIndex) {
                currentInt = currentInt / (maxIndex / value);
            }
        }


        // Stored times 1000; the formatters and the marker divide by 1000 again for display.
        Entry entry = new Entry(values2.size(), (currentInt * 1000), new Date());
        values2.add(entry);
        refreshChats();
    }

    /**
     * Leaves one zero point at x 0, so the chart always has a series to draw.
     */
    public void resetPointValue() {
        values2.clear();
        Entry entry = new Entry(values2.size(), 0, new Date());
        values2.add(entry);
        refreshChats();
    }

    /**
     * Rebuilds the whole chart configuration from values2; it runs after every added point and on
     * reset.
     */
    private void refreshChats() {
        Drawable[] drawables = new Drawable[]{
                ContextCompat.getDrawable(mContext, R.drawable.chart_thisyear_blue),
                ContextCompat.getDrawable(mContext, R.drawable.chart_callserice_call_casecount),

        };
        int[] colors = new int[]{
                mContext.getColor(R.color.colorAccent),
                mContext.getColor(R.color.colorAccent),
        };

        String[] units = new String[]{
                "V",
        };
        updateLinehart(this, colors, drawables, "", values2, units);
    }


    private void updateLinehart(final com.github.mikephil.chart_3_0_1v.charts.LineChart mLineCharting, int[] legendColorArray,
                                Drawable[] image, String valueUnitArraySuffix,
                                List<Entry> values, String[] units) {

        List<Entry>[] lineValues = new ArrayList[]{(ArrayList) values};
        // 1 创建 LineChartEntity 对象，用于绘制视图
        LineChartEntity chartEntity = new LineChartEntity(
                mLineCharting, lineValues, units, legendColorArray,
                Color.parseColor("#999999"),
                12);

        // 2 数值点配置
        chartEntity.drawCircle(false); // 是否绘制每个数值的点
        // 3 绘制渐变色
        toggleFilled(chartEntity, image, legendColorArray);

        // 4 贝塞尔的线条样式特性
        chartEntity.setLineMode(LineDataSet.Mode.HORIZONTAL_BEZIER); // .HORIZONTAL_BEZIER: 贝塞尔 .LINEAR：线性
        // 5 图标形状
        chartEntity.initLegend(Legend.LegendForm.CIRCLE, 12f, Color.parseColor("#000000"));
        chartEntity.updateLegendOrientation(Legend.LegendVerticalAlignment.TOP, Legend.LegendHorizontalAlignment.RIGHT, Legend.LegendOrientation.HORIZONTAL);// 图标位置
        chartEntity.setAxisFormatter(
                // X轴刻度值：显示数据点的记录时间
                (float value, AxisBase axis) -> {
                    // The X value is the entry's position in values2, so it maps back to that
                    // point's Date; ticks outside the list or without a date print the raw number.
                    int index = (int) value;
                    if (index >= 0 && index < values2.size()) {
                        Entry entry = values2.get(index);
                        if (entry != null && entry.getData() != null) {
                            Object o = entry.getData();
                            Date date = (Date) o;
                            return ((SimpleDateFormat) new SimpleDateFormat("HH:mm:ss")).format(date);
                        }
                    }
                    return value + "";
                },
                // Y轴刻度值：超出量程显示 OL / -OL 并画出界限线，重复的标签不显示
                (float value, AxisBase axis) -> {

                    LimitLine limitLine;
                    // With the sentinel, maxOlValue * 1000 overflows to infinity in float, so no
                    // finite tick matches, and a zero limit skips the check. Ticks at or beyond a
                    // limit add a dashed limit line, and hasLimitLine keeps redraws from stacking
                    // copies of it.
                    if (maxOlValue != 0 && value >= maxOlValue * 1000) {
                        limitLine = new LimitLine(maxOlValue * 1000, "");
                        limitLine.setLineWidth(2f);
                        limitLine.enableDashedLine(10f, 10f, 0f);
                        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                        limitLine.setTextSize(10f);
                        if (!hasLimitLine(maxOlValue * 1000)) getAxisLeft().addLimitLine(limitLine);
                        return "OL";
                    } else if (minOlValue != 0 && value <= minOlValue * 1000) {
                        limitLine = new LimitLine(minOlValue * 1000, "");
                        limitLine.setLineWidth(2f);
                        limitLine.enableDashedLine(10f, 10f, 0f);
                        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                        limitLine.setTextSize(10f);
                        if (!hasLimitLine(minOlValue * 1000)) getAxisLeft().addLimitLine(limitLine);
                        return "-OL";
                    }

                    String str = mFormat.format(value / 1000) + valueUnitArraySuffix;
                    // Ticks under 100 (below 0.1 shown, including all negatives) get two decimals:
                    // 80 gives "0.08", while 1500 gives "1.5".
                    if (value < 100) {
                        str = mFormat2.format(value / 1000) + valueUnitArraySuffix;
                    }

                    // lastYAxis persists across formatter calls and redraws, so a tick that rounds
                    // to the same text as the tick just formatted is left blank.
                    if (str.equals(lastYAxis)) {
                        return "";
                    }

                    lastYAxis = str;
                    return str;
                });

        // 重设数据点显示值
        chartEntity.setDataValueFormatter((float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) -> {

            // One decimal, matching the axis; these labels are switched off at the end of this
            // method.
            String str = mFormat.format(value / 1000) + valueUnitArraySuffix;
            return str;
        });

        NewMarkerView customMarkerView = new NewMarkerView(mContext, R.layout.custom_marker_view_layout);
        customMarkerView.setCallBack((float entry_x, String value_times) -> {
            // entry_x is the point's position in values2; the marker shows the raw y divided by
            // 1000 with no formatting, so 1500 becomes "1.5".
            int index = (int) entry_x;
            if (index < 0) return;
            Entry entry = values2.get(index);
            float value = entry.getY();
            String strValue = "" + (value / 1000f);
            customMarkerView.getTvContent().setText(strValue);
        });

        chartEntity.setMarkView(customMarkerView);

        // 不显示数值
        ((LineData) mLineCharting.getData()).setDrawValues(false);
    }

    /**
     * Compares floats exactly, which matches because limit lines are added with the same
     * maxOlValue * 1000 or minOlValue * 1000 product being tested.
     */
    private boolean hasLimitLine(float limit) {
        for (LimitLine line : getAxisLeft().getLimitLines()) {
            if (line.getLimit() == limit) return true;
        }
        return false;
    }
    private void toggleFilled(final LineChartEntity chartEntity, Drawable[] image,
                              int[] legendColorArray) {
        chartEntity.toggleFilled(image, null, true);
    }

    /**
     * Text of the last Y label returned; it starts empty so the first tick is always shown.
     */
    private String lastYAxis = "";
}
