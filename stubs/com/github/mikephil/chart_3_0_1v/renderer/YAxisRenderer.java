// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.renderer.YAxisRenderer (renamed package).
package com.github.mikephil.chart_3_0_1v.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.chart_3_0_1v.components.LimitLine;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.utils.Transformer;
import com.github.mikephil.chart_3_0_1v.utils.Utils;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;

/** Draws a Y axis beside the content area: line, horizontal grid, labels and limit lines. */
public class YAxisRenderer extends AxisRenderer {

    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    /** Pixel positions of the entries, as x,y pairs (only y is meaningful). */
    protected float[] getTransformedPositions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            positions[i * 2 + 1] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        float[] positions = getTransformedPositions();
        prepareLabelPaint();
        float offset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.getYOffset();
        float xPos;
        // Only the axis dependency decides the side; MPAndroidChart also lets the label position
        // put labels inside the chart.
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            xPos = mViewPortHandler.offsetLeft() - mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            xPos = mViewPortHandler.contentRight() + mYAxis.getXOffset();
        }
        drawYLabels(c, xPos, positions, offset);
    }

    /** Draws each entry's label at its height; the top one only if enabled. */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            if (!mYAxis.isDrawTopYLabelEntryEnabled() && i >= mYAxis.mEntryCount - 1) {
                return;
            }
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mGridPaint.setColor(mYAxis.getGridColor());
        mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
        float[] positions = getTransformedPositions();
        // No zero line is drawn; MPAndroidChart adds one when the axis's draw-zero-line setting is
        // on.
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float y = positions[i * 2 + 1];
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
        for (LimitLine l : mYAxis.getLimitLines()) {
            if (!l.isEnabled()) {
                continue;
            }
            float[] pts = new float[]{0f, l.getLimit()};
            mTrans.pointValuesToPixel(pts);
            float y = pts[1];
            if (y < mViewPortHandler.contentTop() - 1 || y > mViewPortHandler.contentBottom() + 1) {
                continue;
            }
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLimitLinePaint);
            String label = l.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            mLimitLinePaint.setPathEffect(null);
            mLimitLinePaint.setStyle(Paint.Style.FILL);
            mLimitLinePaint.setStrokeWidth(0.5f);
            mLimitLinePaint.setColor(l.getTextColor());
            mLimitLinePaint.setTypeface(l.getTypeface());
            mLimitLinePaint.setTextSize(l.getTextSize());
            float textHeight = Utils.calcTextHeight(mLimitLinePaint, label);
            float xOffset = Utils.convertDpToPixel(4f) + l.getXOffset();
            float yOffset = l.getLineWidth() + textHeight + l.getYOffset();
            LimitLine.LimitLabelPosition pos = l.getLabelPosition();
            boolean right = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean top = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.LEFT_TOP;
            mLimitLinePaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = right ? mViewPortHandler.contentRight() - xOffset : mViewPortHandler.contentLeft() + xOffset;
            c.drawText(label, x, top ? y - yOffset + textHeight : y + yOffset, mLimitLinePaint);
        }
    }
}
