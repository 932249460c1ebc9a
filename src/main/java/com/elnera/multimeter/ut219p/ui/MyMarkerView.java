/*
 * A chart marker shown on a highlighted entry. refreshContent writes the text for the picked
 * entry, and the base class then sizes the view. getOffset moves it so its bottom centre sits on
 * the point.
 */
package com.elnera.multimeter.ut219p.ui;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.data.CandleEntry;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.utils.MPPointF;
import com.github.mikephil.chart_3_0_1v.utils.Utils;
import com.elnera.multimeter.R;

/**
 * Marker of the harmonic count chart: a candle shows its max and min, a line point its value.
 * It sits centred above the point.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // Both numbers use two decimals with thousands separated, high above low on two lines.
            tvContent.setText(Utils.formatNumber(ce.getHigh(), 2, true) + "\n"
                    + Utils.formatNumber(ce.getLow(), 2, true));
        } else {
            tvContent.setText(Utils.formatNumber(e.getY(), 2, true));
        }
        // Called after setting the text so the base class measures the marker with its new
        // content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half the width left, full height up. A 100 by 40 marker drawn at point (200, 300) spans
        // x 150 to 250 and y 260 to 300; an odd width such as 101 shifts by 50 through integer
        // division.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
