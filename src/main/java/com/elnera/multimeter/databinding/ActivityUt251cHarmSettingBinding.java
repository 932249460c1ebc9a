/*
 * Holds final references to the views of the activity_ut251c_harm_setting layout and offers static
 * inflate and bind helpers that create the matching binding through ViewDataBinding. The fields
 * are assigned once in the constructor from views a subclass has already located, so screen code
 * reaches the checkboxes, the switch, the edit field and the labels without id lookups. Each
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). The deprecated ones call inflateInternal or bind with the
 * layout resource id.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public abstract class ActivityUt251cHarmSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout celiangshujuAcaTitle;

    @NonNull
    public final ConstraintLayout celiangshujuLayoutAca;

    @NonNull
    public final ConstraintLayout celiangshujuLayoutP;

    @NonNull
    public final ConstraintLayout celiangshujuLayoutPf;

    @NonNull
    public final LinearLayout celiangshujuPItem1;

    @NonNull
    public final LinearLayout celiangshujuPItem2;

    @NonNull
    public final LinearLayout celiangshujuPTitle;

    @NonNull
    public final LinearLayout celiangshujuPfTitle;

    @NonNull
    public final TextView cellView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * A ScrollView accepts only one direct child, so any further content has to go inside that
     * child.
     */
    @NonNull
    public final ScrollView contentLayout;

    /**
     * The two data-show CheckBox fields each keep their own checked state, and nothing here makes
     * them exclusive of each other.
     */
    @NonNull
    public final CheckBox datashowElectrical;

    @NonNull
    public final CheckBox datashowPercentage;

    @NonNull
    public final TextView harmonicElectrical;

    @NonNull
    public final LinearLayout harmonicObject;

    @NonNull
    public final TextView harmonicPercentage;

    @NonNull
    public final TextView harmonicText;

    @NonNull
    public final LinearLayout mainLl;

    /**
     * The marginTab entries are typed only as View, so only View methods such as visibility and
     * layout params are available on them without a cast.
     */
    @NonNull
    public final View marginTab1;

    @NonNull
    public final View marginTab2;

    @NonNull
    public final View marginTab21;

    @NonNull
    public final View marginTab23;

    @NonNull
    public final View marginTab24;

    @NonNull
    public final View marginTab3;

    @NonNull
    public final CheckBox oddOnly;

    @NonNull
    public final TextView showAllCol;

    @NonNull
    public final TextView showOneCol;

    /**
     * Text read from this EditText arrives as an Editable, so a caller wanting a number has to
     * parse it and handle empty or non-numeric input.
     */
    @NonNull
    public final EditText showcountEditview;

    /**
     * A Switch rather than a CheckBox; both extend CompoundButton, so isChecked and
     * setOnCheckedChangeListener work the same on either.
     */
    @NonNull
    public final Switch statisticsCheck;

    @NonNull
    public final TextView textTips;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView tvDiagramTitle1;

    @NonNull
    public final TextView tvListSutitle;

    @NonNull
    public final TextView tvListTitle;

    @NonNull
    public final TextView tvStaticticsTitle;

    @NonNull
    public final LinearLayout valueshowGroup;

    @NonNull
    public final TextView yLg;

    @NonNull
    public final TextView yLine;

    @NonNull
    public final LinearLayout yZhou;

    /**
     * Stores each passed view in its same-named field in parameter order; a subclass that passes
     * same-typed views out of order puts them in the wrong fields without any compile error.
     */
    protected ActivityUt251cHarmSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView backBtn, LinearLayout celiangshujuAcaTitle,
        ConstraintLayout celiangshujuLayoutAca, ConstraintLayout celiangshujuLayoutP,
        ConstraintLayout celiangshujuLayoutPf, LinearLayout celiangshujuPItem1,
        LinearLayout celiangshujuPItem2, LinearLayout celiangshujuPTitle,
        LinearLayout celiangshujuPfTitle, TextView cellView, ConstraintLayout container,
        ScrollView contentLayout, CheckBox datashowElectrical, CheckBox datashowPercentage,
        TextView harmonicElectrical, LinearLayout harmonicObject, TextView harmonicPercentage,
        TextView harmonicText, LinearLayout mainLl, View marginTab1, View marginTab2,
        View marginTab21, View marginTab23, View marginTab24, View marginTab3, CheckBox oddOnly,
        TextView showAllCol, TextView showOneCol, EditText showcountEditview, Switch statisticsCheck,
        TextView textTips, LinearLayout titleBar, TextView tvDiagramTitle1, TextView tvListSutitle,
        TextView tvListTitle, TextView tvStaticticsTitle, LinearLayout valueshowGroup, TextView yLg,
        TextView yLine, LinearLayout yZhou) {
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
        this.container = container;
        this.contentLayout = contentLayout;
        this.datashowElectrical = datashowElectrical;
        this.datashowPercentage = datashowPercentage;
        this.harmonicElectrical = harmonicElectrical;
        this.harmonicObject = harmonicObject;
        this.harmonicPercentage = harmonicPercentage;
        this.harmonicText = harmonicText;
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

    @NonNull
    public static ActivityUt251cHarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUt251cHarmSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityUt251cHarmSettingBinding>inflateInternal(inflater, R.layout.activity_ut251c_harm_setting, null, false, component);
    }

    @NonNull
    public static ActivityUt251cHarmSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUt251cHarmSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUt251cHarmSettingBinding>inflateInternal(inflater, R.layout.activity_ut251c_harm_setting, root, attachToRoot, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static ActivityUt251cHarmSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUt251cHarmSettingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the result of the base bind call for the activity_ut251c_harm_setting layout id to
        // this type.
        return (ActivityUt251cHarmSettingBinding)bind(component, view, R.layout.activity_ut251c_harm_setting);
    }
}
