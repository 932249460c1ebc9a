// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.charts.Chart and BarLineChartBase (renamed package).
package com.github.mikephil.chart_3_0_1v.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.chart_3_0_1v.animation.ChartAnimator;
import com.github.mikephil.chart_3_0_1v.components.Description;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.BarData;
import com.github.mikephil.chart_3_0_1v.data.BarEntry;
import com.github.mikephil.chart_3_0_1v.data.CandleData;
import com.github.mikephil.chart_3_0_1v.data.CandleDataSet;
import com.github.mikephil.chart_3_0_1v.data.CandleEntry;
import com.github.mikephil.chart_3_0_1v.data.ChartData;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.IBarDataSet;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.IDataSet;
import com.github.mikephil.chart_3_0_1v.listener.OnChartValueSelectedListener;
import com.github.mikephil.chart_3_0_1v.renderer.DataRenderer;
import com.github.mikephil.chart_3_0_1v.renderer.XAxisRenderer;
import com.github.mikephil.chart_3_0_1v.renderer.YAxisRenderer;
import com.github.mikephil.chart_3_0_1v.utils.MPPointD;
import com.github.mikephil.chart_3_0_1v.utils.Transformer;
import com.github.mikephil.chart_3_0_1v.utils.Utils;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;

import java.io.FileOutputStream;
import java.util.List;

/**
 * A chart with an X axis and two Y axes. It keeps its data and settings, works out the axis
 * ranges from the data (unless fixed), draws plainly on the canvas (no zoom, drag or animation)
 * and highlights the value nearest a touch, drawing the marker there.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Legend mLegend;
    protected Description mDescription;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;
    protected DataRenderer mRenderer;
    protected MarkerView mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;

    protected boolean mTouchEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    protected Paint mInfoPaint;
    protected Paint mLegendPaint;
    protected Paint mDescPaint;
    protected final String mNoDataText = "No chart data available.";
    protected final float mMinOffset = 15f;
    private float mExtraTopOffset, mExtraRightOffset;
    private Highlight mLastTapped;
    private boolean mMoved;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLegend = new Legend();
        mDescription = new Description();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    // ---- data ----

    /** Sets the data, works out the axis ranges and redraws; highlights are cleared. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        mLastTapped = null;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Call after the data changed: recomputes the axis ranges and label values. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        computeAxes();
        if (getWidth() > 0 && getHeight() > 0) {
            calculateOffsets();
        }
    }

    /** Ranges from the data: all entries' x for the X axis, each axis's sets for the Y axes. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    protected void computeAxes() {
        // Y axes are never inverted here; the library passes each axis's inverted setting to
        // computeAxis.
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, false);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, false);
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
    }

    /** Leaves room for labels, legend and extra offsets, then maps values into what is left. */
    protected void calculateOffsets() {
        float offLeft = 0f, offRight = 0f, offTop = 0f, offBottom = 0f;
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float h = legendHeight() + mLegend.getYOffset();
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                offTop += h;
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                offBottom += h;
            }
        }
        if (mAxisLeft.needsOffset()) {
            offLeft += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft.getPaintAxisLabels());
        }
        if (mAxisRight.needsOffset()) {
            offRight += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.getPaintAxisLabels());
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float xh = mXAxisRenderer.getRequiredHeightSpace() + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                offBottom += xh;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                offTop += xh;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                offBottom += xh;
                offTop += xh;
            }
        }
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(
                Math.max(minOffset, offLeft),
                Math.max(minOffset, offTop + mExtraTopOffset),
                Math.max(minOffset, offRight + mExtraRightOffset),
                Math.max(minOffset, offBottom));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    // ---- drawing ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        notifyDataSetChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        computeAxes();
        calculateOffsets();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        if (mDrawBorders) {
            canvas.drawRect(content, mBorderPaint);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        if (valuesToHighlight() && mRenderer != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(save);
        mXAxisRenderer.renderLimitLines(canvas);
        mAxisRendererLeft.renderLimitLines(canvas);
        mAxisRendererRight.renderLimitLines(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        if (mRenderer != null) {
            mRenderer.drawExtras(canvas);
            mRenderer.drawValues(canvas);
        }
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Draws the data inside the content area; the renderer does it unless a chart overrides. */
    protected void drawData(Canvas c) {
        if (mRenderer != null) {
            mRenderer.drawData(c);
        }
    }

    /** Draws each bar from zero to its y, barWidth wide, with its value above if enabled. */
    protected void drawBars(Canvas c, BarData data) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float half = data.getBarWidth() / 2f;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            Transformer trans = getTransformer(set.getAxisDependency());
            IValueFormatter formatter = set.getValueFormatter();
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(set.getValueTextSize());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float left = trans.xToPixel(e.getX() - half);
                float right = trans.xToPixel(e.getX() + half);
                float top = trans.yToPixel(Math.max(e.getY(), 0f));
                float bottom = trans.yToPixel(Math.min(e.getY(), 0f));
                paint.setColor(set.getColor(j));
                c.drawRect(left, top, right, bottom, paint);
                // Values are drawn whatever the entry count; the library stops drawing them once
                // the data has more entries than its maximum visible count, 100 by default.
                if (set.isDrawValuesEnabled()) {
                    String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler)
                            : Utils.formatNumber(e.getY(), 1, false);
                    // A negative bar's value lands just above the zero line here; the library
                    // draws it below the end of the bar.
                    c.drawText(text, (left + right) / 2f, top - Utils.convertDpToPixel(4.5f), textPaint);
                }
            }
        }
    }

    /** Draws each candle: a shadow line from low to high and a body from open to close. */
    protected void drawCandles(Canvas c, CandleData data) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (CandleDataSet set : data.getDataSets()) {
            Transformer trans = getTransformer(set.getAxisDependency());
            float half = 0.5f - set.getBarSpace();
            for (int j = 0; j < set.getEntryCount(); j++) {
                CandleEntry e = set.getEntryForIndex(j);
                float x = trans.xToPixel(e.getX());
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(set.getShadowWidth());
                paint.setColor(set.getShadowColor());
                c.drawLine(x, trans.yToPixel(e.getHigh()), x, trans.yToPixel(e.getLow()), paint);
                float left = trans.xToPixel(e.getX() - half);
                float right = trans.xToPixel(e.getX() + half);
                float open = trans.yToPixel(e.getOpen());
                float close = trans.yToPixel(e.getClose());
                if (e.getOpen() > e.getClose()) {
                    paint.setColor(set.getDecreasingColor());
                    paint.setStyle(set.getDecreasingPaintStyle());
                    c.drawRect(left, open, right, close, paint);
                } else if (e.getOpen() < e.getClose()) {
                    paint.setColor(set.getIncreasingColor());
                    paint.setStyle(set.getIncreasingPaintStyle());
                    c.drawRect(left, close, right, open, paint);
                } else {
                    paint.setColor(set.getNeutralColor());
                    c.drawLine(left, open, right, close, paint);
                }
            }
        }
    }

    private float legendHeight() {
        mLegendPaint.setTextSize(mLegend.getTextSize());
        return Math.max(Utils.calcTextHeight(mLegendPaint, "ABC"), Utils.convertDpToPixel(mLegend.getFormSize()));
    }

    /** One form and label per data set, in a row at the legend's corner. */
    protected void drawLegend(Canvas c) {
        // Form NONE hides the whole legend here; the library then leaves out only the forms and
        // still draws the labels.
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setTypeface(mLegend.getTypeface());
        float formSize = Utils.convertDpToPixel(mLegend.getFormSize());
        float space = Utils.convertDpToPixel(6f);
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        float total = 0f;
        for (IDataSet<? extends Entry> set : sets) {
            total += formSize + space / 2f + mLegendPaint.measureText(set.getLabel() == null ? "" : set.getLabel()) + space;
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - mLegend.getXOffset() - total;
                break;
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            default:
                x = mLegend.getXOffset();
        }
        float h = legendHeight();
        float y;
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            y = mLegend.isDrawInsideEnabled() ? mViewPortHandler.contentTop() + mLegend.getYOffset() : mLegend.getYOffset();
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            y = mLegend.isDrawInsideEnabled() ? mViewPortHandler.contentBottom() - h - mLegend.getYOffset()
                    : getHeight() - h - mLegend.getYOffset();
        } else {
            y = (getHeight() - h) / 2f;
        }
        for (IDataSet<? extends Entry> set : sets) {
            // Each set shows one form in set.getColor() here; the library draws one form per
            // colour for a set with several colours, with the label after the last one.
            mLegendPaint.setColor(set.getColor());
            float cy = y + h / 2f;
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                c.drawCircle(x + formSize / 2f, cy, formSize / 2f, mLegendPaint);
            } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
                c.drawRect(x, cy - 1.5f, x + formSize, cy + 1.5f, mLegendPaint);
            } else if (mLegend.getForm() != Legend.LegendForm.EMPTY) {
                c.drawRect(x, cy - formSize / 2f, x + formSize, cy + formSize / 2f, mLegendPaint);
            }
            x += formSize + space / 2f;
            String label = set.getLabel() == null ? "" : set.getLabel();
            mLegendPaint.setColor(mLegend.getTextColor());
            c.drawText(label, x, cy + Utils.calcTextHeight(mLegendPaint, "A") / 2f, mLegendPaint);
            x += mLegendPaint.measureText(label) + space;
        }
    }

    protected void drawDescription(Canvas c) {
        if (!mDescription.isEnabled() || mDescription.getText() == null) {
            return;
        }
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        c.drawText(mDescription.getText(), getWidth() - mViewPortHandler.offsetRight() - 10f,
                getHeight() - mViewPortHandler.offsetBottom() - 10f, mDescPaint);
    }

    /** Draws the marker at each highlighted value that lies in the content area. */
    protected void drawMarkers(Canvas c) {
        if (mMarker == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null) {
                continue;
            }
            MPPointD p = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            if (!mViewPortHandler.isInBounds((float) p.x, (float) p.y)) {
                continue;
            }
            mMarker.refreshContent(e, h);
            mMarker.draw(c, (float) p.x, (float) p.y);
        }
    }

    // ---- highlight and touch ----

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights the value (null clears), without telling the listener. */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) {
                mSelectionListener.onValueSelected(e, high);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    /** Highlights the entry nearest x in the given data set; a negative index clears. */
    public void highlightValue(float x, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, false);
            return;
        }
        Entry e = mData.getDataSetByIndex(dataSetIndex).getEntryForXValue(x, Float.NaN);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex), false);
    }

    /** The value nearest the touch point, over all visible data sets, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            Transformer trans = getTransformer(set.getAxisDependency());
            MPPointD value = trans.getValuesByTouchPoint(x, y);
            Entry e = set.getEntryForXValue((float) value.x, (float) value.y);
            if (e == null) {
                continue;
            }
            MPPointD p = trans.getPixelForValues(e.getX(), e.getY());
            // Any touch picks the nearest value, however far away; the library ignores values
            // beyond its maximum highlight distance, 500 dp by default.
            double distance = Math.hypot(p.x - x, p.y - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    /** A tap highlights the nearest value (again on the same value clears); a drag follows it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled) {
                    mMoved = true;
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && !h.equalTo(mLastTapped)) {
                        mLastTapped = h;
                        highlightValue(h, true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h == null || h.equalTo(mLastTapped)) {
                        mLastTapped = null;
                        highlightValue(null, true);
                    } else {
                        mLastTapped = h;
                        highlightValue(h, true);
                    }
                }
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- saving ----

    /** The chart drawn onto a bitmap, over its background (white without one). */
    public Bitmap getChartBitmap() {
        // A view that has not been laid out still gives a 1 by 1 bitmap here, where the library's
        // zero-size createBitmap throws; the library also uses RGB_565, not ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        draw(canvas);
        return bitmap;
    }

    /** Writes the chart as a PNG file to the given path; false when it cannot be written. */
    public boolean saveToPath(String path) {
        // The argument is the whole file path here; the library's saveToPath takes a title and a
        // folder under external storage and appends .png.
        try (FileOutputStream out = new FileOutputStream(path)) {
            return getChartBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    // ---- settings ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }
}
