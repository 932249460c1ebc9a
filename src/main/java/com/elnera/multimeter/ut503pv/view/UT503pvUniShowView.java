/*
 * Switches between an IR subview and a V subview for a live UT503pv measurement, using the model's
 * function id, and forwards the measurement to whichever subview is shown. Ids 0x00 and 0x01 go to
 * the IR view, and 0x02 goes to the V view.
 */
package com.elnera.multimeter.ut503pv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.databinding.ViewUt503pvUnishowBinding;
import com.elnera.multimeter.ut219p.manager.UTTimer;
import com.elnera.multimeter.ut503pv.UT503pvTestDataModel;

public class UT503pvUniShowView extends LinearLayout {
  private static final String TAG = "UT501EUniShowView";
  private ViewUt503pvUnishowBinding mBinding;


  private Context mContext;
  private boolean isShowTime2;
  private String time1String = "";
  private String time2String = "";
  private UTTimer utTimer;
  private RecordBean2 recordBean;



  public UT503pvUniShowView(Context context) {
    super(context);
    initView(context);
  }

  public UT503pvUniShowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public UT503pvUniShowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  private void initView(Context context) {
    mContext = context;
    // Inflates and attaches the layout that holds both subviews.
    mBinding = ViewUt503pvUnishowBinding.inflate(LayoutInflater.from(getContext()), this, true);

    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
  }

  /**
   * Any other function id changes neither visibility nor data, so the subviews keep showing the
   * previous reading.
   */
  public void setDeviceData(UT503pvTestDataModel measureData) {
    int funcID = measureData.getFuncID();
    switch (funcID){
      case 0x00:
      case 0x01:
        mBinding.irShowview.setVisibility(View.VISIBLE);
        mBinding.vShowview.setVisibility(View.GONE);
        mBinding.irShowview.setDeviceData(measureData);
        break;
      case 0x02:
        mBinding.irShowview.setVisibility(View.GONE);
        mBinding.vShowview.setVisibility(View.VISIBLE);
        mBinding.vShowview.setDeviceData(measureData);
        break;

    }
  }

  /**
   * Same routing as the one-argument version; isShowMin reaches only the IR subview, while the V
   * subview gets the plain call.
   */
  public void setDeviceData(UT503pvTestDataModel measureData,boolean isShowMin) {
    int funcID = measureData.getFuncID();
    switch (funcID){
      case 0x00:
      case 0x01:
        mBinding.irShowview.setVisibility(View.VISIBLE);
        mBinding.vShowview.setVisibility(View.GONE);
        mBinding.irShowview.setDeviceData(measureData,isShowMin);
        break;
      case 0x02:
        mBinding.irShowview.setVisibility(View.GONE);
        mBinding.vShowview.setVisibility(View.VISIBLE);
        mBinding.vShowview.setDeviceData(measureData);
        break;

    }
  }


  /**
   * Only keeps a reference to the bean; neither subview is updated by this call.
   */
  public void setRecordData(RecordBean2 recordBean) {
    this.recordBean = recordBean;

  }

}
