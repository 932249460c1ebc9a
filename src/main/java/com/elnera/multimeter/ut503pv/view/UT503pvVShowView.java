/*
 * Shows a single V reading as value text, unit text and an AC or DC icon. It can be filled from a
 * live UT503pvTestDataModel or from a stored RecordTestDataBean, and each overload writes the same
 * three views.
 */
package com.elnera.multimeter.ut503pv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt503pvUnishowVBinding;
import com.elnera.multimeter.ut503pv.UT503pvTestDataModel;

public class UT503pvVShowView extends LinearLayout {



  private static final String TAG = "UT513VShowView";

  private ViewUt503pvUnishowVBinding mBinding;
  private Context mContext;

  public UT503pvVShowView(Context context) {
    super(context);
    initView(context);
  }

  public UT503pvVShowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public UT503pvVShowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  private void initView(Context context) {
    mContext = context;
    mBinding = ViewUt503pvUnishowVBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }

  /**
   * The DC icon is shown when isDc() returns true, and the AC icon otherwise.
   */
  public void setDeviceData(UT503pvTestDataModel measureData) {
    mBinding.testvalueTextview.setText(measureData.getVTestValueString());
    mBinding.unitTextview.setText(measureData.getVTestUnitString());
    if (measureData.isDc()) {
      mBinding.flagAcImageview.setImageResource(R.mipmap.ut501e_icon_dc);
    } else {
      mBinding.flagAcImageview.setImageResource(R.mipmap.ut501e_icon_ac);
    }


  }

  public void setDeviceData(RecordTestDataBean recordTestDataBean) {
    mBinding.testvalueTextview.setText(recordTestDataBean.getValue());
    mBinding.unitTextview.setText(recordTestDataBean.getUnit());
    // Only the exact string "1" selects the DC icon; any other flag value shows the AC icon.
    if (recordTestDataBean.getAc_dc_flag().equals("1")) {
      mBinding.flagAcImageview.setImageResource(R.mipmap.ut501e_icon_dc);
    } else {
      mBinding.flagAcImageview.setImageResource(R.mipmap.ut501e_icon_ac);
    }

  }


}
