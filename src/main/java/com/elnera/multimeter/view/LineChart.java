/*
 * Draws a horizontally scrollable, smoothed line chart of float values, showing about windowLen
 * points across the plot at once. Each point keeps a base x taken from its index, and the shared
 * xOffset shifts every point when it is read through getX. refreshYPoint rescales all y positions
 * to the value range of the window that starts at startIndex. Touches go through a
 * GestureDetector: onDown selects or deselects a nearby point, onScroll drags xOffset, and onFling
 * starts a ValueAnimator that keeps moving it. onMeasure sets the plot bounds and the point
 * spacing, addPoint and setPoints feed data and follow the newest points, and onDraw paints the
 * grid, curve, points, selection bubble and axis labels in that order.
 */
package com.elnera.multimeter.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class LineChart extends View {
    /**
     * Pixel y bounds of the plot, set in onMeasure: maxY is the bottom, where the smallest visible
     * value lands, and minY is the top, each 50 px inside the padding.
     */
    protected int maxY;
    protected int minY;
    protected Paint bgPaint;
    protected Paint dbPaint;
    protected Paint pointPaint;
    protected Paint linePaint;
    protected Paint linePaint2;
    protected Paint fillPaint;
    protected Paint selectInfoPaint;
    /**
     * Value range of the visible window, computed in refreshYPoint; maxValue is the truncated
     * window maximum plus 1, and both feed the y scaling and the axis labels.
     */
    private int maxValue;
    private int minValue;

    /**
     * Number of points visible at once; it sets pointDx and bounds both the range scan and the
     * touch hit-test.
     */
    private int windowLen = 10;


    /**
     * Horizontal plot bounds set in onMeasure; drawXYInfo paints over everything left of minX and
     * right of maxX.
     */
    private int maxX;
    private int minX;
    /**
     * Horizontal pixel spacing between consecutive points; onMeasure recomputes it, so points
     * added before the first measure use the default 60.
     */
    private int pointDx = 60;


    /**
     * Momentum animation started by a fling; any new touch down cancels it.
     */
    private ValueAnimator animatorRectToRound;
    /**
     * Horizontal scroll in pixels, clamped against 0 and the far end; PointBean.getX adds it to
     * every base x.
     */
    private int xOffset = 0;

    public void setFeqs(String[] feqs) {
    }


    protected int touchIndex = -1;/// 当前选中点的索引，-1 表示未选中


    /// 存放每个点的数据
    private CopyOnWriteArrayList<PointBean> pointBeans = new CopyOnWriteArrayList<>();


    /**
     * One chart sample: yValue is the raw value, x is the unscrolled pixel position taken from its
     * index, and y is the pixel height written by refreshYPoint.
     */
    public class PointBean {

        public float yValue; /// y点的值
        private float y; /// y点在图表上的Y位置
        private int x; /// x在图表上的X位置
        public String xText;


        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        /**
         * Screen x is base x plus scroll, e.g. base 500 with xOffset -240 gives 260; drawing and
         * hit-testing use this value, while refreshXPoint and addPoint write the base x directly.
         */
        public int getX() {
            return x + xOffset;
        }

        public void setX(int x) {
            this.x = x;
        }
    }


    protected Context mContext;




    protected long lastTime = 0;

    public LineChart(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private GestureDetector mGestureDetector;

    /**
     * startIndex used at the last rescale; refreshYPoint(false) skips its work while this is
     * unchanged, and addPoint sets it to -1 to force a rescale.
     */
    private int oldIndex;
    /**
     * Index of the first visible point, derived as |xOffset| / pointDx.
     */
    private int startIndex;


    /**
     * Value shown in the selection bubble, captured when a point is selected rather than read
     * again at draw time.
     */
    protected float curGain;

    /**
     * Every constructor calls this, because onDraw needs the paints and onTouchEvent needs the
     * detector it builds.
     */
    protected void initView() {
         bgPaint = new Paint();
        bgPaint.setColor(0xf0d5d5d5);
        bgPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setTextSize(30);
        bgPaint.setStrokeWidth(1);

         dbPaint = new Paint();
        dbPaint.setColor(mContext.getColor(R.color.main_bg));
        dbPaint.setTextAlign(Paint.Align.CENTER);
        dbPaint.setTextSize(40);
        dbPaint.setStrokeWidth(1);


        pointPaint = new Paint();
        pointPaint.setColor(mContext.getColor(R.color.main_bg));
        pointPaint.setStrokeWidth(3);

        linePaint = new Paint();
        linePaint.setColor(mContext.getColor(R.color.colorAccent));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(8);

        linePaint2 = new Paint();
        linePaint2.setColor(mContext.getColor(R.color.colorAccent));
        linePaint2.setAlpha(50);
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setStrokeWidth(8);


        fillPaint = new Paint();
        LinearGradient lg = new LinearGradient(0,600,0,200,mContext.getColor(R.color.colorLineFiltStart),mContext.getColor(R.color.colorLineFiltEnd), Shader.TileMode.CLAMP);
        fillPaint.setColor(mContext.getColor(R.color.colorLineFiltBG));
        fillPaint.setStyle(Paint.Style.FILL);

        selectInfoPaint = new Paint();
        selectInfoPaint.setColor(mContext.getColor(R.color.colorAccent));
        selectInfoPaint.setStyle(Paint.Style.FILL);


        mGestureDetector = new GestureDetector(mContext,  new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any fling so the finger takes control of the offset at once.
                if (animatorRectToRound != null && animatorRectToRound.isRunning()) {
                    animatorRectToRound.cancel();
                }
                // 算出滑动到第几个点
                float x = e.getX();
                float y = e.getY();

                // The listener hears index 0 at the start of every down, then again with the
                // selected index or -1 below.
                if (listener != null) {
                    listener.onTouchDown(LineChart.this, 0);
                }

                // Stops the parent from taking the following move events, so horizontal drags
                // reach onScroll.
                if (parentView != null)
                    parentView.requestDisallowInterceptTouchEvent(true);


                if (!pointBeans.isEmpty()) {
                    for (int i = startIndex; i < (startIndex + windowLen); i++) {
                        if (i>=0 && i <= pointBeans.size() - 1) {
                            // Only points in the window startIndex..startIndex+windowLen-1 are
                            // tested, each with a 120 x 120 px box around its screen position, and
                            // the first hit wins; touching the already selected point clears the
                            // selection, and any other hit selects it.
                            if ((x > (pointBeans.get(i).getX() - 60))
                                    && (x < (pointBeans.get(i).getX() + 60))
                                    && (y > (pointBeans.get(i).y - 60))
                                    && (y < (pointBeans.get(i).y + 60))) {

                                // 表示触摸到这个位置了


                                if (touchIndex == i)
                                    touchIndex = -1; /// 表示再次点击，取消选中
                                else {
                                    touchIndex = i; // 保存触摸的点
                                    if (touchIndex >= 0)
                                        curGain = pointBeans.get(touchIndex).yValue;
                                }

                                if (listener != null)
                                    listener.onTouchDown(LineChart.this, touchIndex);
                                LineChart.this.postInvalidate();
                                return true;
                            }
                        }
                    }
                }

                // No point was hit, so the selection is cleared; onDown returns true on both paths
                // so the detector keeps getting this gesture's scroll and fling events.
                if (listener != null)
                    listener.onTouchDown(LineChart.this, -1);
                touchIndex = -1; /// 没有触摸到任何点，取消选中
                LineChart.this.postInvalidate();
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            // Latched once a single scroll step moves more than 10 px horizontally; only onFling
            // resets it.
            private boolean isScroll;

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                // Small jitter leaves the offset unchanged and reports onTouchEnd until a step
                // passes the threshold.
                if (!isScroll) {
                    if (Math.abs(distanceX) > 10) {//滚动速度快慢 手动微调
                        isScroll = true;
                    }
                }


                if (isScroll) {
                    // Dragging left gives a positive distanceX, so xOffset falls and later points
                    // come into view.
                    xOffset -= distanceX;



                    // Upper clamp, so the first point cannot move right of minX.
                    if (xOffset >= 0) {
                        xOffset = 0;
                    }


                    // Lower clamp where the last slot ends at maxX, e.g. a 900 px plot with
                    // pointDx 90 and 20 points gives 900 - 1800 = -900; Math.min with 0 keeps the
                    // bound at 0 when all points fit.
                    if (xOffset <= Math.min(0, maxX - minX - pointDx * pointBeans.size())) {
                        xOffset = Math.min(0, maxX - minX - pointDx * pointBeans.size());
                    }


                    // Rescales only if the drag moved startIndex to a new point.
                    refreshYPoint();
                    Log.e("LineChart","scroll " + startIndex +", window = " + windowLen);
                    postInvalidate();
                } else {
                    if (listener != null)
                        listener.onTouchEnd(LineChart.this, -1,0);
                }


                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Ends the scroll latch, so the next gesture must pass the 10 px threshold again.
                isScroll = false;
                if (listener != null)
                    listener.onTouchEnd(LineChart.this, -1,0);
                // Already at the start, so it snaps and skips the momentum animation.
                if (xOffset >= 0) {
                    xOffset = 0;
                    return false;
                }


                // Already at the far end, so it snaps and skips the momentum animation.
                if (xOffset <= maxX - minX - pointDx * pointBeans.size()) {
                    xOffset = maxX - minX - pointDx * pointBeans.size();
                    return false;
                }


                // The fling velocity in px/s seeds the momentum animation.
                startAnimation((int) velocityX);

                return false;
            }
        });
    }


    /**
     * Optional parent that onDown asks not to intercept; set through setParentView.
     */
    protected ViewGroup parentView;

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /**
     * Derives the plot rectangle from the view size and padding, with 50 px margins at top and
     * bottom, 80 px on the left for value labels and 40 px on the right, then lays all points out
     * again.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();

        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int gheight = height - paddingBottom;
        maxY = gheight - 50;
        minY = paddingTop + 50;

        minX = paddingLeft + 80;
        maxX = width - paddingRight - 40;



        // Spacing is recomputed from the measured bounds, e.g. maxX 1000 and minY 60 with
        // windowLen 10 give 94 px.
        pointDx = (maxX - minY) / windowLen;

        // Base x must follow the new pointDx, and the y refresh is forced because maxY and minY
        // changed even when startIndex did not.
        refreshXPoint();
        refreshYPoint(true);
        postInvalidate();




    }


    /**
     * Order matters: background first, then curve, points and bubble, and drawXYInfo last so its
     * margin rectangles hide scrolled-out drawing before the labels go on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBG(canvas);
        drawLine(canvas);
        drawPoint(canvas);
        drawXYInfo(canvas);


    }

    /**
     * 绘画线
     *
     * @param canvas
     */
    protected void drawLine(Canvas canvas) {
        // Builds one cubic Bezier segment between each pair of neighbouring points, with control
        // points taken from the neighbours on either side scaled by smooth.
        float x1;
        float y1;
        float x2;
        float y2;
        float controlX1 = 0;
        float controlY1 = 0;
        float controlX2 = 0;
        float controlY2 = 0;

        // Fraction of the neighbour span used as handle length; 0 would give straight segments.
        float smooth = 0.2f; /// 平滑度
        if (pointBeans.isEmpty())
            return;
        /// 使用贝塞尔曲线

        Path fillPath = new Path();
        Path mPath = new Path();


        mPath.moveTo(pointBeans.get(0).getX(), pointBeans.get(0).y);
        fillPath.moveTo(pointBeans.get(0).getX(), pointBeans.get(0).y + 50);

        for (int i = 1; i < pointBeans.size(); i++) {
            x1 = pointBeans.get(i).getX();
            y1 = pointBeans.get(i).y;
            x2 = pointBeans.get(i - 1).getX();
            y2 = pointBeans.get(i - 1).y;


            float dy_last;
            float dy_next;

            // The first segment has no point before i-1, so point 0 stands in; the last segment
            // likewise uses the last point as its "next".
            if (i < 2) {
                dy_last = pointBeans.get(0).y;

            } else {
                dy_last = pointBeans.get(i-2).y;
            }


            if (i < (pointBeans.size() - 1)) {
                dy_next = pointBeans.get(i+1).y;
            } else {
                dy_next = pointBeans.get(pointBeans.size() - 1).y;
            }

            float dx_last;
            float dx_next;

            // 起点
            if (i < 2) {
                dx_last = pointBeans.get(i).getX() - pointBeans.get(0).getX();
            } else {
                int last = i - 2;
                dx_last = pointBeans.get(i).getX() - pointBeans.get(last).getX();
            }
            // The first control point is the previous point plus smooth times the vector from
            // point i-2 to point i, e.g. x 100, 200, 300 and y 400, 300, 350 at i=2 give dx 200
            // and dy -50, so the control point is (240, 290).
            dy_last = y1 - dy_last;
            controlX1 = pointBeans.get(i - 1).getX() + dx_last*smooth;
            controlY1 = y2 + dy_last*smooth;

            // 终点，控制
            if (i < (pointBeans.size() - 1)) {
                int next = i+1;
                dx_next = pointBeans.get(next).getX() - pointBeans.get(i - 1).getX();
            } else {
                dx_next = pointBeans.get(pointBeans.size() - 1).getX() - pointBeans.get(i - 1).getX();
            }
            // The second control point is point i minus smooth times the vector from i-1 to i+1,
            // so each join's tangent runs parallel to its two neighbours and the curve passes
            // through without a corner.
            dy_next = dy_next - y2;
            controlX2 = pointBeans.get(i).getX() - dx_next*smooth;
            controlY2 = y1 - dy_next*smooth;


            /// 绘画的时候，必须使用最原始的 坐标系和控制边的点

            mPath.cubicTo(controlX1, controlY1, controlX2, controlY2, x1, y1);
            fillPath.cubicTo(controlX1, controlY1 + 50, controlX2, controlY2 + 50, x1, y1 + 50);


        }
        // The curve is stroked before the path is extended down to maxY under the last and first
        // points and closed, so the fill covers the area between the curve and the plot bottom.
        canvas.drawPath(mPath, linePaint);
        mPath.lineTo(pointBeans.get(pointBeans.size() - 1).getX(), maxY);
        mPath.lineTo(pointBeans.get(0).getX(), maxY);
        mPath.close();
        canvas.drawPath(mPath, fillPaint);

        canvas.drawPath(fillPath, linePaint2);


    }

    /**
     * 绘画点
     *
     * @param canvas
     */
    protected void drawPoint(Canvas canvas) {
        // 绘画点
        for (int i = 0; i < pointBeans.size(); i++) {
            // Each point is a ring: a radius 13 circle in the line colour under a radius 11 circle
            // in the background colour.
            canvas.drawCircle(pointBeans.get(i).getX(), pointBeans.get(i).y, 13, linePaint);
            canvas.drawCircle(pointBeans.get(i).getX(), pointBeans.get(i).y, 11, pointPaint);

            // 判断是不是触摸点，如果是则显示信息
            if (i == touchIndex) {
                drawSelectPoint(canvas, pointBeans.get(i).getX(), (int) pointBeans.get(i).y);
            }
        }
    }

    /**
     * 绘画被选中的点
     *
     * @param canvas
     * @param cx
     * @param cy
     */
    protected void drawSelectPoint(Canvas canvas, int cx, int cy) {

        // Bubble is a 140 x 60 rounded box whose bottom sits 40 px above the point, with a 15 px
        // triangle at its lower edge; the text baseline is 10 px above the box bottom.
        int dy = 40; /// 显示信息在点中心的偏移量
        int width = 70;
        int height = 60;

        canvas.drawRoundRect(cx - width, cy - dy - height, cx + width, cy - dy, 5, 5, selectInfoPaint);

        Path path = new Path();
        path.moveTo(cx, cy - dy + 15);
        path.lineTo(cx - 15, cy - dy);
        path.lineTo(cx + 15, cy - dy);
        path.close();

        canvas.drawPath(path, selectInfoPaint);
        canvas.drawText((curGain) + "", cx, cy - dy - 10, dbPaint);

    }

    /**
     * 绘画背景图
     *
     * @param canvas
     */
    protected void drawBG(Canvas canvas) {
        // 绘画边框
        int height = getHeight();
        int width = getWidth();
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();


        int gwidth = getWidth() - paddingLeft - paddingRight;

        int startX = gwidth / 2;

        // Fills the whole view with the background colour, clearing the previous frame.
        canvas.drawColor(mContext.getColor(R.color.main_bg));


        // Four bands give five grid lines from minY down; integer division can leave the last line
        // a few px above maxY, e.g. minY 60 and maxY 550 give ww 122 and lines at 60 to 548.
        int ww = (maxY - minY) / 4;
        // 画横线
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(paddingLeft, minY + ww * i, width - paddingRight, minY + ww * i, bgPaint);
        }


        // X labels are centred on each point's scrolled x, 20 px above the view bottom; points
        // without xText get no label.
        for (int i = 0; i < pointBeans.size(); i++) {
            if (pointBeans.get(i).xText != null)
                canvas.drawText(pointBeans.get(i).xText, pointBeans.get(i).getX(), height - 20, bgPaint);

        }

    }

    /**
     * 绘画坐标轴信息
     *
     * @param canvas
     */
    private void drawXYInfo(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();

        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        int gwidth = getWidth() - paddingLeft - paddingRight;


        // Both rectangles use dbPaint, whose colour is the background colour, so they hide curve
        // and points that have scrolled under the margins.
        canvas.drawRect(0, 0, minX, height, dbPaint);
        canvas.drawRect(maxX, 0, getWidth(), height, dbPaint);

        int ww = (maxY - minY) / 4;
        // Label step is a quarter of the visible range, running from maxValue at the top line to
        // minValue at the bottom, e.g. max 13 and min 5 give labels 13.00, 11.00, 9.00, 7.00,
        // 5.00.
        float nn = (float) (maxValue - minValue) / 4;


        for (int i = 0; i < 5; i++) {

            canvas.drawText(String.format("%1.2f",maxValue - i * nn), 30 + paddingLeft, minY + ww * i - 5, bgPaint);

        }
    }


    /**
     * 计算y的点，以及最大最小值
     */
    private void refreshYPoint() {
        // Non-forced refresh, which does nothing unless startIndex changed.
        refreshYPoint(false);
    }


    /**
     * 计算x的坐标点
     */
    private void refreshXPoint() {
        // Base x = minX + i * pointDx, without scroll.
        for (int i = 0; i < pointBeans.size(); i++) {
            PointBean pb = pointBeans.get(i);
            pb.x =  (pointDx * (i)) + minX;

        }
    }

    /**
     * Finds the window start from xOffset and the min and max yValue inside it, then maps every
     * point, including those off screen, linearly so minValue lands on maxY and maxValue on minY.
     */
    private void refreshYPoint(boolean forcer) {
        /// 计算y的位置

        startIndex = Math.abs(xOffset) / pointDx;
        // forcer skips the unchanged-index check, for calls made after bounds or data change.
        if (!forcer) {
            if (oldIndex == startIndex)
                return;
        }
        oldIndex = startIndex;
        maxValue = Integer.MIN_VALUE;
        minValue = Integer.MAX_VALUE;

        for (int i = startIndex; i < (startIndex + windowLen); i++) {
            if (i < pointBeans.size()) {
                // Casting truncates toward zero, so the range is whole numbers, e.g. 3.7 counts as
                // 3.
                maxValue = (int) Math.max(pointBeans.get(i).yValue, maxValue);
                minValue = (int) Math.min(pointBeans.get(i).yValue, minValue);
            }
        }
        // Adding 1 keeps gain from being zero when all visible values are equal and leaves room
        // for a fractional part above the truncated maximum.
        maxValue += 1;

        int gain = maxValue - minValue;


        Log.e("LineChart","max = "+maxValue +", min = " + minValue +", gain = " + gain);

        for (int i = 0; i < pointBeans.size(); i++) {
            PointBean pb = pointBeans.get(i);
            // E.g. minValue 5, maxValue 13, maxY 550 and minY 60 put yValue 9 at 550 - 4 * 490 / 8
            // = 305; points outside the window can land beyond the plot bounds.
            pb.y = (maxY - (pb.yValue - minValue) * (maxY - minY) / (gain));
        }

    }


    /**
     * Appends a point at the next base x and follows it only when the view is already near the
     * newest data.
     */
    public void addPoint(String xValue, float yValue) {



        PointBean pointBean = new PointBean();
        pointBean.yValue = yValue;
        pointBean.xText = xValue;
        pointBean.x = (pointDx * (pointBeans.size())) + minX;
        pointBeans.add(pointBean);


        /// 限定长度
        if (pointBeans.size() > windowLen ) {
            // With more than two points past the window end the method returns early, so the view
            // and scale stay put, e.g. windowLen 10, startIndex 0 and 15 points give 10 < 13.
            if (((startIndex + windowLen) < pointBeans.size() - 2)) {
                return;
            }

        }
        // Otherwise, once more than windowLen points exist, the view shifts left one slot per new
        // point.
        if (pointBeans.size() > windowLen ) {
            xOffset -= pointDx;
        }

        // Forces the rescale, since a new value can change the range even when startIndex stays
        // the same.
        oldIndex = -1;
        Log.e("LineChart","yValue = "+yValue);
        refreshYPoint();

        postInvalidate();

    }


    /**
     * Replaces all data, taking each value from getNumberValue and its label from getFunction,
     * then scrolls so the last windowLen points show, e.g. 25 points with pointDx 90 give xOffset
     * -1350 and startIndex 15.
     */
    public void setPoints(ArrayList<RecordTestDataBean> beans) {

        pointBeans.clear();
        xOffset = 0;
        for (int i = 0; i < beans.size(); i++) {
            RecordTestDataBean bean = beans.get(i);
            PointBean pointBean = new PointBean();
            pointBean.yValue = bean.getNumberValue();
            pointBean.xText = bean.getFunction();
            pointBean.x = (pointDx * (pointBeans.size() )) + minX;
            pointBeans.add(pointBean);
        }
        if (pointBeans.size() > windowLen) {
            xOffset = -pointDx * (pointBeans.size() - windowLen);
        }

        refreshYPoint(true);
        postInvalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result decides whether this view keeps receiving the rest of the gesture.
        return mGestureDetector.onTouchEvent(event);
    }


    protected OnEqViewTouchEvent listener;

    /**
     * Listener callbacks: onTouchDown gets 0 at the start of each down, then the selected index or
     * -1, and onTouchEnd gets (-1, 0) on a fling or on a scroll step below the threshold.
     */
    public interface OnEqViewTouchEvent {

        void onTouchMove(LineChart view, int i,int j);

        void onTouchDown(LineChart view, int i);

        void onTouchEnd(LineChart view, int i,int j);
    }

    public void setListener(OnEqViewTouchEvent listener) {
        this.listener = listener;
    }


    /**
     * Animates an int from the fling velocity down to 0; each frame adds velocity / 100, clamped
     * to ±60 px, to xOffset, so the motion slows as the value falls.
     */
    private void startAnimation(int velocityX) {
        if (animatorRectToRound != null && animatorRectToRound.isRunning()) {
            animatorRectToRound.cancel();
            animatorRectToRound = null;
        }

        animatorRectToRound = ValueAnimator.ofInt(velocityX, 0);

        // Duration is |velocity| in ms clamped to 1000..3000, e.g. 2500 px/s runs 2500 ms.
        velocityX = Math.abs(velocityX);
        if (velocityX > 3000) {
            animatorRectToRound.setDuration(3000);
        } else if (velocityX < 1000) {
            animatorRectToRound.setDuration(1000);
        } else {
            animatorRectToRound.setDuration(velocityX);
        }

        animatorRectToRound.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Rescales and redraws after the momentum ends or is cancelled.
                refreshYPoint();
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                refreshYPoint();
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // 将动画值换算为每帧的偏移量，限制在 ±60 之内
        animatorRectToRound.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.e("AnimatedValue",""+(int) animation.getAnimatedValue()+"");
                // E.g. an animated value of 4500 moves 45 px this frame, 8000 is clamped to 60,
                // and a positive velocity pushes xOffset toward 0.
                int i = (int) animation.getAnimatedValue()/100;

                int v = 60;
                if (i >  v) {
                    i = v;
                }else if (i<-v) {
                    i = -v;
                }

                xOffset += i;



                // Hitting either end stops the momentum; cancel also runs onAnimationCancel.
                if (xOffset >= 0 ) {
                      xOffset = 0;

                    animatorRectToRound.cancel();
                }





                if (xOffset <= maxX - minX - pointDx * pointBeans.size()) {
                      xOffset = maxX - minX - pointDx * pointBeans.size();

                    animatorRectToRound.cancel();
                }


                refreshYPoint();
                Log.e("LineChart","animation "+startIndex +", window = "+windowLen);
                invalidate();
            }
        });

        animatorRectToRound.start();

    }
}
