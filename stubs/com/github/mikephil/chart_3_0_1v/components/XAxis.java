// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.components.XAxis (renamed package).
package com.github.mikephil.chart_3_0_1v.components;

import com.github.mikephil.chart_3_0_1v.utils.Utils;

/** The horizontal axis. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    protected float mLabelRotationAngle = 0f;

    public XAxis() {
        mYOffset = Utils.convertDpToPixel(4f);
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    /** Angle in degrees by which the labels are turned. */
    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }
}
