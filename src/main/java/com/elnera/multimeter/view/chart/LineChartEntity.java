/*
 * Wraps one LineChart and the LineData it builds from index-matched arrays: entry list i, label i
 * and colour i make line i. The constructor styles the X and left axes and hands the data to the
 * chart. Every later setter walks the same data object, so it changes all lines together. Some
 * setters redraw at once. drawCircle, initLegend, updateLegendOrientation, setDataValueFormatter
 * and setMarkView do not, so their changes appear at the chart's next redraw.
 */
package com.elnera.multimeter.view.chart;

import android.graphics.drawable.Drawable;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts one line per entry list on a LineChart and applies the look the view/chart classes share:
 * names, colours, circles, fill, line mode, legend, axis and value formatters and the marker.
 * Each setter works on every line of the chart's current data.
 */
public class LineChartEntity {
    private final LineChart mChart;
    /**
     * Holds only the LineDataSet objects built in the constructor, which keeps the casts in the
     * setters valid.
     */
    private final LineData lineData;

    /**
     * @param entries   one entry list per line
     * @param labels    the name of each line, shown in the legend
     * @param colors    the colour of each line
     * @param textColor colour of the axis labels
     * @param textSize  size of the axis labels
     */
    public LineChartEntity(LineChart chart, List<Entry>[] entries, String[] labels, int[] colors,
                           int textColor, float textSize) {
        this.mChart = chart;
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < entries.length; i++) {
            // labels and colors must have at least as many elements as entries. Otherwise the loop
            // throws ArrayIndexOutOfBoundsException.
            LineDataSet set = new LineDataSet(entries[i], labels[i]);
            set.setColor(colors[i]);
            set.setLineWidth(1.5f);
            dataSets.add(set);
        }
        lineData = new LineData(dataSets);
        // Only the X axis and the left axis are styled here. The right axis keeps its defaults.
        chart.getXAxis().setTextColor(textColor);
        chart.getXAxis().setTextSize(textSize);
        chart.getAxisLeft().setTextColor(textColor);
        chart.getAxisLeft().setTextSize(textSize);
        // The data goes to the chart before the redraw, so the first frame already shows the
        // lines.
        chart.setData(lineData);
        chart.invalidate();
    }

    public void drawCircle(boolean drawCircle) {
        for (ILineDataSet set : lineData.getDataSets()) {
            ((LineDataSet) set).setDrawCircles(drawCircle);
        }
    }

    /**
     * Fills the area under each line with drawables[i], or with defaultDrawable for lines that
     * have no drawable of their own.
     */
    public void toggleFilled(Drawable[] drawables, Drawable defaultDrawable, boolean isFilled) {
        List<ILineDataSet> sets = lineData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = (LineDataSet) sets.get(i);
            set.setDrawFilled(isFilled);
            // A shorter drawables array falls back per line. With 3 lines and 2 drawables, the
            // third line gets defaultDrawable. A null array gives every line the default.
            set.setFillDrawable(drawables != null && i < drawables.length ? drawables[i] : defaultDrawable);
        }
        mChart.invalidate();
    }

    public void setLineMode(LineDataSet.Mode mode) {
        for (ILineDataSet set : lineData.getDataSets()) {
            ((LineDataSet) set).setMode(mode);
        }
        mChart.invalidate();
    }

    public void initLegend(Legend.LegendForm form, float textSize, int textColor) {
        Legend legend = mChart.getLegend();
        legend.setForm(form);
        legend.setTextSize(textSize);
        legend.setTextColor(textColor);
    }

    public void updateLegendOrientation(Legend.LegendVerticalAlignment vertical,
                                        Legend.LegendHorizontalAlignment horizontal,
                                        Legend.LegendOrientation orientation) {
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(vertical);
        legend.setHorizontalAlignment(horizontal);
        legend.setOrientation(orientation);
        // Keeps the legend outside the plot area, so it never covers the lines.
        legend.setDrawInside(false);
    }

    public void setAxisFormatter(IAxisValueFormatter xFormatter, IAxisValueFormatter yFormatter) {
        mChart.getXAxis().setValueFormatter(xFormatter);
        mChart.getAxisLeft().setValueFormatter(yFormatter);
        mChart.invalidate();
    }

    public void setDataValueFormatter(IValueFormatter formatter) {
        // Sets how the values drawn at the points are formatted. The axis labels use
        // setAxisFormatter instead.
        lineData.setValueFormatter(formatter);
    }

    public void setMarkView(NewMarkerView markerView) {
        // Links the marker to this chart before installing it as the chart's marker.
        markerView.setChartView(mChart);
        mChart.setMarker(markerView);
    }
}
