package com.elnera.multimeter.ut219p;

import android.app.Activity;
import android.view.ViewGroup;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ut219p.model.UT219RecordDataBean;
import com.elnera.multimeter.ut219p.model.UT219ShowDataBean;
import com.elnera.multimeter.ut219p.ui.controlview.UT219LineChart;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A project chart given a saved record's rows keeps its entries and sets its axis from them. */
@RunWith(AppRunner.class)
public class UT219LineChartTest {

    @Test
    public void savedRowsSetTheLinesAndTheAxisRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UT219LineChart chart = new UT219LineChart(activity);
        ArrayList<HashMap<String, UT219RecordDataBean>> rows = new ArrayList<>();
        for (double volts : new double[]{200, 230, 215}) {
            UT219ShowDataBean shown = new UT219ShowDataBean();
            shown.setTitle("ACV");
            shown.setUnit("V");
            shown.setDotNum(1);
            shown.setValue(volts);
            UT219RecordDataBean bean = new UT219RecordDataBean();
            bean.setValueWithShowBean(shown);
            HashMap<String, UT219RecordDataBean> row = new HashMap<>();
            row.put("ACV", bean);
            rows.add(row);
        }

        chart.setAllDataJson(rows);

        LineChart lines = (LineChart) ((ViewGroup) chart.findViewById(R.id.chart1_frame)).getChildAt(0);
        assertEquals(1, lines.getData().getDataSetCount());
        assertEquals(3, lines.getData().getDataSetByIndex(0).getEntryCount());
        float min = lines.getAxisLeft().getAxisMinimum();
        float max = lines.getAxisLeft().getAxisMaximum();
        assertTrue("axis from " + min, min < 200 && min > 190);
        assertTrue("axis to " + max, max > 230 && max < 240);
    }
}
