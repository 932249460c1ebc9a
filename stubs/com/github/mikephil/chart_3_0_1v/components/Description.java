// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.components.Description (renamed package).
package com.github.mikephil.chart_3_0_1v.components;

/** The text drawn in the chart's lower right corner. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }
}
