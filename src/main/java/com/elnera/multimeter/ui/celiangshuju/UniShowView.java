/*
 * Custom ConstraintLayout that renders one meter reading: the value, the unit, a function flag and
 * status icons. It inflates its layout into itself and fills it at once from blank beans.
 * setRecordBean then replaces both beans and redraws, and setNGMode redraws from the last stored
 * pair with the value forced to dashes. RecordBean2 supplies the value, unit, function and mode
 * flags, and TestDataModel supplies the max icon, hold, rel, warning, battery and second-value
 * fields. onMeasure shrinks the value text when it would overflow the width.
 */
package com.elnera.multimeter.ui.celiangshuju;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ViewUnishowBinding;
import com.elnera.multimeter.ui.BaseActivity;

public class UniShowView extends ConstraintLayout {
    private Context mContext;
    private ViewUnishowBinding viewUnishowBinding;

    /**
     * Last pair given to setRecordBean, which setNGMode reads again; recordBean is never null
     * after construction, because setRecordBean dereferences it at once.
     */
    private RecordBean2 recordBean;
    private TestDataModel testDataModel;

    public UniShowView(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public UniShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public UniShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView()
    {
        // attachToRoot true places the inflated layout inside this view, so no addView is needed.
        viewUnishowBinding = ViewUnishowBinding.inflate( LayoutInflater.from(mContext), this, true);

        resetView();
    }

    /**
     * recordBean must be non-null. If testDataModel is null, the max icon is hidden and the hold,
     * rel, warning, battery and second-value views keep their previous state.
     */
    public void setRecordBean(RecordBean2 recordBean, TestDataModel testDataModel)
    {
        this.recordBean = recordBean;
        this.testDataModel = testDataModel;

        viewUnishowBinding.maxIconview.setVisibility(View.INVISIBLE);

        String functionString = this.recordBean.getFunctionString();
        int imagLogo = getFuncFlageImage();
        viewUnishowBinding.funcFlagview.setImageResource(imagLogo);
        // For the NCV and HFE images, the function string is shown as text and the image view is
        // gone; for every other result, including 0, the image is shown.
        if(imagLogo == R.drawable.vector_flag_nvc || imagLogo == R.mipmap.ic_flag_sanjiguan)
        {
            viewUnishowBinding.funcFlagviewText.setText(functionString);
            viewUnishowBinding.funcFlagviewText.setVisibility(VISIBLE);
            viewUnishowBinding.funcFlagview.setVisibility(GONE);
        }
        else
        {
            viewUnishowBinding.funcFlagviewText.setVisibility(View.GONE);
            viewUnishowBinding.funcFlagview.setVisibility(View.VISIBLE);
        }

        String value = recordBean.getValueString();
        viewUnishowBinding.testvalueTextview.setText(value);

        viewUnishowBinding.testunitTextview.setText(recordBean.getUnitString());

        viewUnishowBinding.lozFlagview.setVisibility(recordBean.isLoz() ? View.VISIBLE : View.INVISIBLE);
        viewUnishowBinding.inrushText.setVisibility(recordBean.isInrush() ? View.VISIBLE : View.GONE);
        viewUnishowBinding.lozvFlagview.setVisibility(recordBean.isLozV() ? View.VISIBLE : View.INVISIBLE);
        viewUnishowBinding.autoFlagview.setVisibility(recordBean.isAuto() ? View.VISIBLE : View.INVISIBLE);

        if(testDataModel != null)
        {
            // getmaxShow is used directly as a drawable resource id, and 0 hides the icon.
            if(testDataModel.getmaxShow() == 0) viewUnishowBinding.maxIconview.setVisibility(View.INVISIBLE);
            else
            {
                viewUnishowBinding.maxIconview.setVisibility(View.VISIBLE);
                viewUnishowBinding.maxIconview.setImageResource(testDataModel.getmaxShow());
            }
            viewUnishowBinding.holdFlagview.setVisibility(testDataModel.isHold() ? View.VISIBLE : View.INVISIBLE);
            viewUnishowBinding.relFlagview.setVisibility(testDataModel.isRel() ? View.VISIBLE : View.INVISIBLE);
            viewUnishowBinding.lwpolFlagview.setVisibility(testDataModel.isHvWarning() ? View.VISIBLE : View.INVISIBLE);
            viewUnishowBinding.batteryIconview.setVisibility(testDataModel.isBattery() ? View.VISIBLE : View.INVISIBLE);

            // A non-null second value shows the extra value and unit row; null hides it.
            if(testDataModel.getValue2() != null) {
                viewUnishowBinding.value2Text.setText(testDataModel.getValue2());
                viewUnishowBinding.unit2Text.setText(testDataModel.getUnitValue2());
                viewUnishowBinding.inrushLayout.setVisibility(VISIBLE);
            } else {
                viewUnishowBinding.inrushLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Maps the function string to a flag resource, first match wins. "AC/DC" is tested first
     * because it also contains "AC" and "DC"; it picks DC or AC by testDataModel.isDc(). Next, any
     * string containing "AC", starting with "LPF", or equal to "LozV" or "INRUSH" gets the AC
     * flag, and only after that does containing "DC" give the DC flag. A null string passes the
     * first equals and throws at contains; unmatched strings give 0.
     */
    private int getFuncFlageImage()
    {
        int imageResId = 0;
        String functionString = recordBean.getFunctionString();
        if("AC/DC".equals(functionString))
        {
            if(testDataModel != null)
            {
                imageResId = testDataModel.isDc() == true ? R.drawable.vector_flag_dctrms : R.drawable.vector_flag_actrms;
            }
            else imageResId = R.drawable.vector_flag_actrms;
        }
        else if( functionString.contains("AC") || functionString.startsWith("LPF") || "LozV".equals(functionString) || "INRUSH".equals(functionString)) {
            imageResId = R.drawable.vector_flag_actrms;
        }
        else if(functionString.contains("DC")) {
            imageResId = R.drawable.vector_flag_dctrms;
        }
        else if("CONT".equals(functionString)) {
            imageResId = R.mipmap.ic_flag_cont;
        }
        else if("DIDOE".equals(functionString)) {
            imageResId = R.mipmap.ic_flag_didoe;
        }
        else if("NCV".equals(functionString)) {
            imageResId = R.drawable.vector_flag_nvc;
        }
        else if("HFE".equals(functionString)) {
            imageResId = R.mipmap.ic_flag_sanjiguan;
        }
        else  imageResId = 0;

        return imageResId;
    }

    private void resetView()
    {
        // Blank beans give the view its default look at inflation and keep both fields non-null
        // for setNGMode.
        recordBean = new RecordBean2();
        testDataModel = new TestDataModel();
      
        setRecordBean(recordBean, testDataModel);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        String valueText = viewUnishowBinding.testvalueTextview.getText().toString();
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Width estimate is length × 60.5 × density in pixels. For example, 7 characters at
        // density 3 give 1270 px, more than a 1080 px width, so the value drops to (1080 / 3) / 7
        // = 51 dp and the unit to 30 dp. Otherwise the sizes are 60 dp and 41 dp.
        int textSizeTotalWidth = (int)(valueText.length() * 60.5 * BaseActivity.SCREEN_DENSITY);
        int averageTextsize = (int)((screenWidth/BaseActivity.SCREEN_DENSITY) / valueText.length());

        if(textSizeTotalWidth > screenWidth)
        {
            viewUnishowBinding.testvalueTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,averageTextsize);
            viewUnishowBinding.testunitTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30.0f);
        }
        else
        {
            viewUnishowBinding.testvalueTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,60.0f);
            viewUnishowBinding.testunitTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,41.0f);
        }
    }

    /**
     * Shows dashes with an empty unit and keeps the flags of the last stored beans. Unlike
     * setRecordBean, it shows the max icon whenever testDataModel is non-null, even when
     * getmaxShow is 0. It leaves the function text, the lozV flag and the second-value row as they
     * were.
     */
    public void setNGMode()
    {
        viewUnishowBinding.maxIconview.setVisibility(View.INVISIBLE);

        viewUnishowBinding.funcFlagview.setImageResource(getFuncFlageImage());

        viewUnishowBinding.testvalueTextview.setText("------");  //强制ng模式

        viewUnishowBinding.testunitTextview.setText("");

        viewUnishowBinding.lozFlagview.setVisibility(recordBean.isLoz() ? View.VISIBLE : View.INVISIBLE);
        viewUnishowBinding.inrushText.setVisibility(recordBean.isInrush() ? View.VISIBLE : View.GONE);
        viewUnishowBinding.autoFlagview.setVisibility(recordBean.isAuto() ? View.VISIBLE : View.INVISIBLE);

        if(testDataModel != null)
        {
            viewUnishowBinding.maxIconview.setVisibility(View.VISIBLE);
            viewUnishowBinding.maxIconview.setImageResource(testDataModel.getmaxShow());
            viewUnishowBinding.holdFlagview.setVisibility(testDataModel.isHold() ? View.VISIBLE : View.INVISIBLE);
            viewUnishowBinding.relFlagview.setVisibility(testDataModel.isRel() ? View.VISIBLE : View.INVISIBLE);
            viewUnishowBinding.lwpolFlagview.setVisibility(testDataModel.isHvWarning() ? View.VISIBLE : View.INVISIBLE);
            viewUnishowBinding.batteryIconview.setVisibility(testDataModel.isBattery() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
