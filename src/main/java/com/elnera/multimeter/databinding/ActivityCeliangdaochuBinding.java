/*
 * Declares the views of the activity_celiangdaochu layout as final public fields, together with
 * the RecordExpordViewData variable the layout binds, and leaves setViewData abstract for a
 * subclass. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. All view references are set once in the constructor and cannot change
 * afterwards.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut219p.ui.controlview.UT219HarmChart;
import com.elnera.multimeter.ut251c.ui.lineview.UT251cHarmChart;

public abstract class ActivityCeliangdaochuBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout datatypeGroup;
    @NonNull
    public final RadioGroup filetypeGroup;
    @NonNull
    public final UT219HarmChart harmchartView;
    @NonNull
    public final LinearLayout infotypeGroup;
    @NonNull
    public final TextView qrcodeBtn;
    @NonNull
    public final RadioButton recordCsvRadio;
    @NonNull
    public final CheckBox recordDataRadio;
    @NonNull
    public final CheckBox recordImageRadio;
    @NonNull
    public final CheckBox recordInfoRadio;
    @NonNull
    public final RadioButton recordJpegRadio;
    @NonNull
    public final CheckBox recordOnefileRadio;
    @NonNull
    public final RadioButton recordPdfRadio;
    @NonNull
    public final CheckBox recordQushituRadio;
    @NonNull
    public final RadioButton recordXlsRadio;
    @NonNull
    public final TextView shareBtn;
    @NonNull
    public final UT251cHarmChart ut251cHarmchartView;
    /**
     * Holds the last object passed to setViewData; it is null until then, and the subclass reads
     * it when rebinding.
     */
    @Bindable
    protected com.elnera.multimeter.ui.recordhistory.RecordExpordViewData mViewData;

    /**
     * Receives views already located in the layout, in this fixed parameter order; several
     * parameters share a type (CheckBox, RadioButton, LinearLayout, TextView), so a subclass that
     * swaps two of them still compiles but binds the wrong views.
     */
    protected ActivityCeliangdaochuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout, LinearLayout datatypeGroup, RadioGroup filetypeGroup,
        UT219HarmChart harmchartView, LinearLayout infotypeGroup, TextView qrcodeBtn,
        RadioButton recordCsvRadio, CheckBox recordDataRadio, CheckBox recordImageRadio,
        CheckBox recordInfoRadio, RadioButton recordJpegRadio, CheckBox recordOnefileRadio,
        RadioButton recordPdfRadio, CheckBox recordQushituRadio, RadioButton recordXlsRadio,
        TextView shareBtn, UT251cHarmChart ut251cHarmchartView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.datatypeGroup = datatypeGroup;
        this.filetypeGroup = filetypeGroup;
        this.harmchartView = harmchartView;
        this.infotypeGroup = infotypeGroup;
        this.qrcodeBtn = qrcodeBtn;
        this.recordCsvRadio = recordCsvRadio;
        this.recordDataRadio = recordDataRadio;
        this.recordImageRadio = recordImageRadio;
        this.recordInfoRadio = recordInfoRadio;
        this.recordJpegRadio = recordJpegRadio;
        this.recordOnefileRadio = recordOnefileRadio;
        this.recordPdfRadio = recordPdfRadio;
        this.recordQushituRadio = recordQushituRadio;
        this.recordXlsRadio = recordXlsRadio;
        this.shareBtn = shareBtn;
        this.ut251cHarmchartView = ut251cHarmchartView;
    }

    /**
     * ActivityCeliangdaochuBindingImpl implements this by storing the object, marking it dirty and
     * requesting a rebind.
     */
    public abstract void setViewData(@Nullable com.elnera.multimeter.ui.recordhistory.RecordExpordViewData ViewData);

    /**
     * Returns the object as stored, which may be null.
     */
    @Nullable
    public com.elnera.multimeter.ui.recordhistory.RecordExpordViewData getViewData() {
        return mViewData;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; root may be null.
     */
    @NonNull
    public static ActivityCeliangdaochuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCeliangdaochuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCeliangdaochuBinding>inflateInternal(inflater, R.layout.activity_celiangdaochu, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching the result anywhere.
     */
    @NonNull
    public static ActivityCeliangdaochuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCeliangdaochuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCeliangdaochuBinding>inflateInternal(inflater, R.layout.activity_celiangdaochu, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from activity_celiangdaochu, using the default
     * component.
     */
    public static ActivityCeliangdaochuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCeliangdaochuBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCeliangdaochuBinding)bind(component, view, R.layout.activity_celiangdaochu);
    }
}
