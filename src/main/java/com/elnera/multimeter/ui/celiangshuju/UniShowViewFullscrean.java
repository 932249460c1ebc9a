/*
 * Shows one meter reading full screen: a function flag as an icon or as text, the value and unit,
 * and status flags, all in a layout inflated into this ConstraintLayout. Each constructor inflates
 * the layout and then displays an empty RecordBean2 and TestDataModel, so both fields are set
 * before any caller supplies real data. setRecordBean stores the record and model that
 * getFuncFlageImage and setNGMode read later, so setNGMode uses whatever was set last. onMeasure
 * shrinks the value text when the current value string would not fit the measured width.
 */
package com.elnera.multimeter.ui.celiangshuju;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ViewUnishowFullscreanBinding;
import com.elnera.multimeter.ui.BaseActivity;

public class UniShowViewFullscrean extends ConstraintLayout {

    private RecordBean2 recordBean;
    private TestDataModel testDataModel;

    private Context mContext;
    private ViewUnishowFullscreanBinding viewUnishowBinding;


    public UniShowViewFullscrean(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public UniShowViewFullscrean(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public UniShowViewFullscrean(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflates with attachToRoot true, so the binding's views become children of this layout; the
     * binding must exist before resetView runs, because setRecordBean writes to it.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        viewUnishowBinding = ViewUnishowFullscreanBinding.inflate(inflater, this, true);
        resetView();
    }

    /**
     * The fields are assigned before getFuncFlageImage is called because that method reads the
     * fields, not these parameters.
     */
    public void setRecordBean(RecordBean2 record,TestDataModel testDataModel) {
        this.recordBean = record;
        this.testDataModel = testDataModel;
        viewUnishowBinding.maxIconview.setVisibility(View.INVISIBLE);
        String functionStr = recordBean.getFunctionString();
        // 功能符号
        int imageRes = getFuncFlageImage();
        viewUnishowBinding.funcFlagview.setImageResource(imageRes);
        // The NCV and HFE flags show the function string as text in place of the icon.
        if (imageRes == R.drawable.vector_flag_nvc ||
                imageRes == R.mipmap.ic_flag_sanjiguan) {
            viewUnishowBinding.funcFlagviewText.setText(functionStr);
            viewUnishowBinding.funcFlagviewText.setVisibility(VISIBLE);
            viewUnishowBinding.funcFlagview.setVisibility(GONE);
        } else {
            viewUnishowBinding.funcFlagviewText.setVisibility(GONE);
            viewUnishowBinding.funcFlagview.setVisibility(VISIBLE);
        }

        String valueStr = record.getValueString();
        viewUnishowBinding.testvalueTextview.setText(valueStr);
        viewUnishowBinding.testunitTextview.setText(record.getUnitString());

        // 充电电阻LOZ
        viewUnishowBinding.lozFlagview.setVisibility(record.isLoz() ? VISIBLE : INVISIBLE);

        // 浪涌
        viewUnishowBinding.inrushText.setVisibility(record.isInrush() ? VISIBLE : GONE);
        viewUnishowBinding.lozvFlagview.setVisibility(record.isLozV() ? VISIBLE : INVISIBLE);
        viewUnishowBinding.autoFlagview.setVisibility(record.isAuto() ? VISIBLE : INVISIBLE);

        if (testDataModel != null) {
            // 最值
            if (testDataModel.getmaxShow() == 0) {
                viewUnishowBinding.maxIconview.setVisibility(INVISIBLE);
            } else {
                // getmaxShow is used directly as a drawable resource id; an id of 0 keeps the icon
                // hidden.
                viewUnishowBinding.maxIconview.setVisibility(VISIBLE);
                viewUnishowBinding.maxIconview.setImageResource(testDataModel.getmaxShow());
            }
            // hold符号
            viewUnishowBinding.holdFlagview.setVisibility(testDataModel.isHold() ? VISIBLE : INVISIBLE);
            // rel符号
            viewUnishowBinding.relFlagview.setVisibility(testDataModel.isRel() ? VISIBLE : INVISIBLE);
            // 高压警告符号
            viewUnishowBinding.lwpolFlagview.setVisibility(testDataModel.isHvWarning() ? VISIBLE : INVISIBLE);
            // 电量符号
            viewUnishowBinding.batteryIconview.setVisibility(testDataModel.isBattery() ? VISIBLE : INVISIBLE);
            // 浪涌
            if (testDataModel.getValue2() != null) {
                // A non-null second value fills and shows the secondary value and unit row;
                // otherwise the row is removed from layout.
                viewUnishowBinding.value2Text.setText(testDataModel.getValue2());
                viewUnishowBinding.unit2Text.setText(testDataModel.getUnitValue2());
                viewUnishowBinding.inrushLayout.setVisibility(View.VISIBLE);
            } else {
                viewUnishowBinding.inrushLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the record's function string to a flag drawable and returns 0 when nothing matches. The
     * order of the tests matters: "AC/DC" is checked first because contains("AC") would also match
     * it, and contains("AC") comes before contains("DC"), so a string holding both, such as
     * "AC+DC", gets the AC flag. With a null model, "AC/DC" falls through to the AC flag.
     */
    private int getFuncFlageImage() {
        String functionStr = recordBean.getFunctionString();
        if ("AC/DC".equals(functionStr) && testDataModel != null) {
            return testDataModel.isDc() ? R.drawable.vector_flag_dctrms : R.drawable.vector_flag_actrms;
        } else if (functionStr.contains("AC") ||
                functionStr.startsWith("LPF") ||
                "LozV".equals(functionStr) ||
                "INRUSH".equals(functionStr)) {
            return R.drawable.vector_flag_actrms;
        } else if (functionStr.contains("DC")) {
            return R.drawable.vector_flag_dctrms;
        } else if ("CONT".equals(functionStr)) {
            return R.mipmap.ic_flag_cont;
        } else if ("DIDOE".equals(functionStr)) {
            return R.mipmap.ic_flag_didoe;
        } else if ("NCV".equals(functionStr)) {
            return R.drawable.vector_flag_nvc;
        } else if ("HFE".equals(functionStr)) {
            return R.mipmap.ic_flag_sanjiguan;
        }
        return 0;
    }

    /**
     * Gives the view empty beans so it starts in a defined state; initView is its only caller.
     */
    private void resetView() {
        recordBean = new RecordBean2();
        testDataModel = new TestDataModel();
        setRecordBean(recordBean, testDataModel);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes the text from the width spec after the normal measure. Each character is allowed
        // 60.5 dp. If that total in pixels exceeds the width, the value size becomes the width in
        // dp divided by the character count and the unit drops to 30 dp; otherwise they use 60 dp
        // and 41 dp. Example at density 3, width 1080 px, value "-123.45" (7 chars): 60.5*7*3 =
        // 1270 > 1080, so the value gets (int)(360/7) = 51 dp.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String valueStr = viewUnishowBinding.testvalueTextview.getText().toString();
        if (valueStr != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int textWidth = (int) (60.5 * valueStr.length() * BaseActivity.SCREEN_DENSITY);
            int textSize = (int) (width / BaseActivity.SCREEN_DENSITY / valueStr.length());
            if (textWidth > width) {
                viewUnishowBinding.testvalueTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                viewUnishowBinding.testunitTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            } else {
                viewUnishowBinding.testvalueTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60);
                viewUnishowBinding.testunitTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 41);
            }
        }
    }

    /**
     * Shows a dashed placeholder with no unit, keeping the flags of the last record and model.
     * Unlike setRecordBean, it shows the max icon whenever a model exists, passing getmaxShow even
     * when that is 0. It leaves the function text, the LozV flag and the inrush row as the last
     * setRecordBean call set them.
     */
    public void setNGMode() {
        viewUnishowBinding.maxIconview.setVisibility(View.INVISIBLE);

        // 功能符号
        viewUnishowBinding.funcFlagview.setImageResource(getFuncFlageImage());

        viewUnishowBinding.testvalueTextview.setText("------");
        viewUnishowBinding.testunitTextview.setText("");

        // 充电电阻LOZ
        viewUnishowBinding.lozFlagview.setVisibility(recordBean.isLoz() ? View.VISIBLE : View.INVISIBLE);

        // 浪涌
        viewUnishowBinding.inrushText.setVisibility(recordBean.isInrush() ? VISIBLE : GONE);
        viewUnishowBinding.autoFlagview.setVisibility(recordBean.isAuto() ? View.VISIBLE : View.INVISIBLE);

        if (testDataModel != null) {
            // 最值
            viewUnishowBinding.maxIconview.setVisibility(View.VISIBLE);
            viewUnishowBinding.maxIconview.setImageResource(testDataModel.getmaxShow());
            // hold符号
            viewUnishowBinding.holdFlagview.setVisibility(testDataModel.isHold() ? View.VISIBLE : View.INVISIBLE);
            // rel符号
            viewUnishowBinding.relFlagview.setVisibility(testDataModel.isRel() ? View.VISIBLE : View.INVISIBLE);
            // 高压警告符号
            viewUnishowBinding.lwpolFlagview.setVisibility(testDataModel.isHvWarning() ? View.VISIBLE : View.INVISIBLE);
            // 电量符号
            viewUnishowBinding.batteryIconview.setVisibility(testDataModel.isBattery() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
