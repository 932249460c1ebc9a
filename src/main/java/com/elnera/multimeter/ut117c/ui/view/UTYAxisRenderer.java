/*
 * Draws the chart's Y-axis labels: each limit line's label is drawn beside the axis, then tick
 * labels are filtered against the lines labelled "+OL" and "-OL". The first loop draws the limit
 * labels and records the value and pixel row of those two lines; the second drops ticks beyond
 * those values or within 30 pixels of either label.
 */
package com.elnera.multimeter.ut117c.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.chart_3_0_1v.components.LimitLine;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.renderer.YAxisRenderer;
import com.github.mikephil.chart_3_0_1v.utils.Transformer;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;
import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.List;

public class UTYAxisRenderer extends YAxisRenderer {


    public UTYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);

    }


    /**
     * 在限制线位置绘制其标签；超出 +OL/-OL 范围或与其标签过近的刻度标签不绘制
     */
    @Override
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        List<LimitLine> limitLines = mYAxis.getLimitLines();
        float[] valuePos = new float[2];
        // These defaults mean nothing is filtered when no +OL or -OL line exists.
        float yMaxLimit = Float.MAX_VALUE;
        float yMinLimit = -Float.MAX_VALUE;
        int yMaxPos = Integer.MAX_VALUE;
        int yMinPos = Integer.MAX_VALUE;

        for (LimitLine limitLine : limitLines) {
            Paint clen = new Paint();
            clen.setColor(limitLine.getTextColor());
            valuePos[1] = limitLine.getLimit();

            mTrans.pointValuesToPixel(valuePos);
            // This is the limit value's row on screen; adding 15 puts the label baseline below the
            // line.
            float posY = valuePos[1];
            ImageUtil.dp2px(MyBaseApplication.getmBaseContext(), 5);
            posY+=15;
            c.drawText(limitLine.getLabel(), fixedPosition + 10, posY,
                    mAxisLabelPaint);
            if(limitLine.getLabel().equals("+OL")){
                yMaxLimit = limitLine.getLimit();
                yMaxPos = (int)posY ;
            }else if(limitLine.getLabel().equals("-OL")){
                yMinLimit = limitLine.getLimit();
                yMinPos = (int)posY;
            }


        }

        for (int i = 0; i < mYAxis.mEntryCount; i++) {

            String text = mYAxis.getFormattedLabel(i);

            // This returns rather than skips, so all drawing ends at the last entry.
            if (!mYAxis.isDrawTopYLabelEntryEnabled() && i >= mYAxis.mEntryCount - 1)
                return;

            if (mYAxis.mEntries[i] > yMaxLimit || mYAxis.mEntries[i] < yMinLimit) {
                continue;
            }
            // positions holds x,y pairs, so i*2+1 is the tick's row; a +OL label at row 215 hides
            // a tick at 190 (gap 25) but not one at 180 (gap 35).
            if(Math.abs(positions[i * 2 + 1] + offset - yMaxPos) > 30 &&
                    Math.abs(positions[i * 2 + 1] + offset - yMinPos) > 30){
                c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
            }
        }
    }
}
