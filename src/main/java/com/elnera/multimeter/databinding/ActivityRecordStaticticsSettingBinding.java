/*
 * Declares the view references for the record statistics settings layout and the static ways to
 * obtain them. Each public final field is set once in the protected constructor from arguments the
 * concrete subclass supplies, so no field changes after construction. Callers either inflate the
 * layout through one of four inflate overloads, which all end in ViewDataBinding.inflateInternal
 * with the settings layout id, or attach to an already inflated view through bind. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Abstract: the concrete subclass maps the inflated views and passes them to the constructor,
 * while screen code reads the fields declared here.
 */
public abstract class ActivityRecordStaticticsSettingBinding extends ViewDataBinding {
    /**
     * Bound from R.id.back_btn, slot 2 in the subclass's table.
     */
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.LinearLayout celiangshujuAcaTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout celiangshujuLayoutAca;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout celiangshujuLayoutP;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout celiangshujuLayoutPf;
    @NonNull
    public final android.widget.LinearLayout celiangshujuPItem1;
    @NonNull
    public final android.widget.LinearLayout celiangshujuPItem2;
    @NonNull
    public final android.widget.LinearLayout celiangshujuPTitle;
    @NonNull
    public final android.widget.LinearLayout celiangshujuPfTitle;
    @NonNull
    public final android.widget.TextView cellView;
    @NonNull
    public final android.widget.LinearLayout chartTypeGroup;
    /**
     * The layout's root view, taken from slot 0 of the mapped array rather than looked up by id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ScrollView contentLayout;
    /**
     * One of five CheckBox fields, together with datashowPercentage, iharmonicWave, inputWave and
     * oddOnly. Their checked state is not tied to any bindable value, so code must read and set it
     * on the widget directly.
     */
    @NonNull
    public final android.widget.CheckBox datashowElectrical;
    @NonNull
    public final android.widget.CheckBox datashowPercentage;
    @NonNull
    public final android.widget.TextView harmonicElectrical;
    @NonNull
    public final android.widget.LinearLayout harmonicObject;
    @NonNull
    public final android.widget.TextView harmonicPercentage;
    @NonNull
    public final android.widget.TextView harmonicText;
    @NonNull
    public final android.widget.CheckBox iharmonicWave;
    @NonNull
    public final android.widget.CheckBox inputWave;
    @NonNull
    public final android.widget.LinearLayout mainLl;
    /**
     * The six margin fields are typed only as View, so callers can change visibility or layout
     * params but nothing widget-specific.
     */
    @NonNull
    public final android.view.View marginTab1;
    @NonNull
    public final android.view.View marginTab2;
    @NonNull
    public final android.view.View marginTab21;
    @NonNull
    public final android.view.View marginTab23;
    @NonNull
    public final android.view.View marginTab24;
    @NonNull
    public final android.view.View marginTab3;
    @NonNull
    public final android.widget.CheckBox oddOnly;
    @NonNull
    public final android.widget.TextView showAllCol;
    @NonNull
    public final android.widget.TextView showOneCol;
    /**
     * The only EditText here; its text comes straight from the widget, with no parsing or range
     * check in this class.
     */
    @NonNull
    public final android.widget.EditText showcountEditview;
    /**
     * A Switch rather than a CheckBox, bound from R.id.statistics_check.
     */
    @NonNull
    public final android.widget.Switch statisticsCheck;
    @NonNull
    public final android.widget.TextView textTips;
    @NonNull
    public final android.widget.LinearLayout titleBar;
    @NonNull
    public final android.widget.TextView tvDiagramTitle1;
    @NonNull
    public final android.widget.TextView tvListSutitle;
    @NonNull
    public final android.widget.TextView tvListTitle;
    @NonNull
    public final android.widget.TextView tvStaticticsTitle;
    @NonNull
    public final android.widget.LinearLayout valueshowGroup;
    @NonNull
    public final android.widget.TextView yLg;
    @NonNull
    public final android.widget.TextView yLine;
    @NonNull
    public final android.widget.LinearLayout yZhou;
    /**
     * The parameter order is the contract with the subclass, which passes its casts in this same
     * order. _localFieldCount tells the parent how many observable fields to track, and the
     * subclass passes 0. Nothing here checks the arguments for null.
     */
    protected ActivityRecordStaticticsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backBtn
        , android.widget.LinearLayout celiangshujuAcaTitle
        , androidx.constraintlayout.widget.ConstraintLayout celiangshujuLayoutAca
        , androidx.constraintlayout.widget.ConstraintLayout celiangshujuLayoutP
        , androidx.constraintlayout.widget.ConstraintLayout celiangshujuLayoutPf
        , android.widget.LinearLayout celiangshujuPItem1
        , android.widget.LinearLayout celiangshujuPItem2
        , android.widget.LinearLayout celiangshujuPTitle
        , android.widget.LinearLayout celiangshujuPfTitle
        , android.widget.TextView cellView
        , android.widget.LinearLayout chartTypeGroup
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ScrollView contentLayout
        , android.widget.CheckBox datashowElectrical
        , android.widget.CheckBox datashowPercentage
        , android.widget.TextView harmonicElectrical
        , android.widget.LinearLayout harmonicObject
        , android.widget.TextView harmonicPercentage
        , android.widget.TextView harmonicText
        , android.widget.CheckBox iharmonicWave
        , android.widget.CheckBox inputWave
        , android.widget.LinearLayout mainLl
        , android.view.View marginTab1
        , android.view.View marginTab2
        , android.view.View marginTab21
        , android.view.View marginTab23
        , android.view.View marginTab24
        , android.view.View marginTab3
        , android.widget.CheckBox oddOnly
        , android.widget.TextView showAllCol
        , android.widget.TextView showOneCol
        , android.widget.EditText showcountEditview
        , android.widget.Switch statisticsCheck
        , android.widget.TextView textTips
        , android.widget.LinearLayout titleBar
        , android.widget.TextView tvDiagramTitle1
        , android.widget.TextView tvListSutitle
        , android.widget.TextView tvListTitle
        , android.widget.TextView tvStaticticsTitle
        , android.widget.LinearLayout valueshowGroup
        , android.widget.TextView yLg
        , android.widget.TextView yLine
        , android.widget.LinearLayout yZhou
    ) {
        // The parent is built first and keeps the root and component before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.celiangshujuAcaTitle = celiangshujuAcaTitle;
        this.celiangshujuLayoutAca = celiangshujuLayoutAca;
        this.celiangshujuLayoutP = celiangshujuLayoutP;
        this.celiangshujuLayoutPf = celiangshujuLayoutPf;
        this.celiangshujuPItem1 = celiangshujuPItem1;
        this.celiangshujuPItem2 = celiangshujuPItem2;
        this.celiangshujuPTitle = celiangshujuPTitle;
        this.celiangshujuPfTitle = celiangshujuPfTitle;
        this.cellView = cellView;
        this.chartTypeGroup = chartTypeGroup;
        this.container = container;
        this.contentLayout = contentLayout;
        this.datashowElectrical = datashowElectrical;
        this.datashowPercentage = datashowPercentage;
        this.harmonicElectrical = harmonicElectrical;
        this.harmonicObject = harmonicObject;
        this.harmonicPercentage = harmonicPercentage;
        this.harmonicText = harmonicText;
        this.iharmonicWave = iharmonicWave;
        this.inputWave = inputWave;
        this.mainLl = mainLl;
        this.marginTab1 = marginTab1;
        this.marginTab2 = marginTab2;
        this.marginTab21 = marginTab21;
        this.marginTab23 = marginTab23;
        this.marginTab24 = marginTab24;
        this.marginTab3 = marginTab3;
        this.oddOnly = oddOnly;
        this.showAllCol = showAllCol;
        this.showOneCol = showOneCol;
        this.showcountEditview = showcountEditview;
        this.statisticsCheck = statisticsCheck;
        this.textTips = textTips;
        this.titleBar = titleBar;
        this.tvDiagramTitle1 = tvDiagramTitle1;
        this.tvListSutitle = tvListSutitle;
        this.tvListTitle = tvListTitle;
        this.tvStaticticsTitle = tvStaticticsTitle;
        this.valueshowGroup = valueshowGroup;
        this.yLg = yLg;
        this.yLine = yLine;
        this.yZhou = yZhou;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true the new tree is added to
     * root; with false, root only supplies layout params, as with LayoutInflater.
     */
    @NonNull
    public static ActivityRecordStaticticsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the no-parent twin. inflateInternal inflates the settings
     * layout and returns its binding, which is cast to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityRecordStaticticsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRecordStaticticsSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_record_statictics_setting, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the new root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityRecordStaticticsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecordStaticticsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and false match the no-parent overload above.
        return (ActivityRecordStaticticsSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_record_statictics_setting, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from the settings layout; supplies the default component.
     */
    public static ActivityRecordStaticticsSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordStaticticsSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The returned binding is cast to this type, so the view must come from the settings
        // layout.
        return (ActivityRecordStaticticsSettingBinding)bind(bindingComponent, view, R.layout.activity_record_statictics_setting);
    }
}
