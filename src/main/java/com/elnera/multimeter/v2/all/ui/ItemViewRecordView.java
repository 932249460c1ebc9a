/*
 * Base for record item views, holding a context and a RecordBean2 for subclasses to use. No
 * constructor calls initView, so mContext stays null until a caller does.
 */
package com.elnera.multimeter.v2.all.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnera.multimeter.bean.RecordBean2;

public class ItemViewRecordView extends ConstraintLayout {
    protected Context mContext;
    protected RecordBean2 recordBean;

    public ItemViewRecordView(Context context) {
        super(context);
    }

    public ItemViewRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initView(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only stores the bean; nothing is redrawn here.
     */
    public void setRecordBean(RecordBean2 recordBean) {
        this.recordBean = recordBean;
    }
}
