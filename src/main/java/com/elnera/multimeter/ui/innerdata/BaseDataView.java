/*
 * Common base for the record views: a LinearLayout that each subclass fills with its own inflated
 * binding and draws from an InnerRecordBean via setInnerData. The base constructors do not set
 * mContext; each subclass assigns it in its own initView.
 */
package com.elnera.multimeter.ui.innerdata;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elnera.multimeter.utils.FileUtils;

import org.json.JSONObject;

public abstract class BaseDataView extends LinearLayout implements DataViewInterface {
    protected Context mContext;

    /**
     * Read from assets once when the class loads and shared by all instances; each table is the
     * object under the key anjian, or null if that key is absent.
     */
    protected static final JSONObject ut181AJson = FileUtils.INSTANCE.readJsonFromAsset("anjian_ut181a.json").optJSONObject("anjian");
    protected static final JSONObject ut171Json = FileUtils.INSTANCE.readJsonFromAsset("anjian_ut171.json").optJSONObject("anjian");
    public BaseDataView(Context context) {
        super(context);
    }

    public BaseDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
