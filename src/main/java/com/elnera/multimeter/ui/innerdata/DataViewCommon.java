/*
 * Renders one stored reading for either meter model: status flags, the main value and unit, an
 * optional info line, and up to two auxiliary rows. The measure code, formatted as hex, picks an
 * entry from the model's JSON table. That entry supplies the info line and the auxiliary row
 * labels, unless relative mode replaces those labels with fixed text.
 */
package com.elnera.multimeter.ui.innerdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.databinding.DataviewCommomdataBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class DataViewCommon extends BaseDataView {
    private DataviewCommomdataBinding mBinding;

    public DataViewCommon(Context context) {
        super(context);
        initView(context);
    }

    public DataViewCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataViewCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflated with attach true, so the layout becomes this view's child and mBinding holds
        // its views for every later setInnerData call.
        mBinding = DataviewCommomdataBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void setInnerData(InnerRecordBean innerRecordBean) {
        // Flags use INVISIBLE rather than GONE, so each keeps its space and the others do not
        // shift.
        if (innerRecordBean.isRel()) {
            mBinding.relTextview.setVisibility(VISIBLE);
        }else {
            mBinding.relTextview.setVisibility(INVISIBLE);
        }

        if (innerRecordBean.isMaxMin()) {
            mBinding.maxminTextview.setVisibility(VISIBLE);
        }else {
            mBinding.maxminTextview.setVisibility(INVISIBLE);
        }

        if (innerRecordBean.isHold()) {
            mBinding.holdTextview.setVisibility(VISIBLE);
        }else {
            mBinding.holdTextview.setVisibility(INVISIBLE);
        }

        if (innerRecordBean.isAuto()) {
            mBinding.manualTextview.setText("AUTO");
        }else {
            mBinding.manualTextview.setText("MANUAL");
        }

        //设置主数据与单位
        mBinding.valueTextview.setText(innerRecordBean.getMainValueShowString());
        mBinding.mainunitTextview.setText(innerRecordBean.getMainUnit());

        JSONObject tempJson = null;
        String otherInfoShow = null;
        try {
            if (innerRecordBean.isUT181()) {
                // The key is the code as four lowercase hex digits, e.g. 418 becomes "01a2"; the
                // other model uses two digits, e.g. 29 becomes "1d". getJSONObject throws when the
                // key is missing, which lands in the catch and leaves otherInfoShow null.
                tempJson = ut181AJson.getJSONObject(String.format("%04x",innerRecordBean.getMeasureCode()));
            } else if (innerRecordBean.isUT171()) {
                tempJson = ut171Json.getJSONObject(String.format("%02x",innerRecordBean.getMeasureCode()));
            }
            otherInfoShow = tempJson.optString("otherInfoShow");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null (lookup failed) or empty (field missing, since optString yields "") both remove the
        // info line entirely.
        if (otherInfoShow == null || otherInfoShow.isEmpty()) {
            mBinding.otherinfoTextview.setVisibility(GONE);
        }else {
            mBinding.otherinfoTextview.setVisibility(VISIBLE);
            mBinding.otherinfoTextview.setText(otherInfoShow);
        }



        //设置第二组参数
        if (innerRecordBean.isHasAux2()) {

            // In relative mode the two auxiliary rows are labelled Reference and Measurement,
            // whatever the JSON entry says.
            if (innerRecordBean.isRel()) {
                mBinding.infoTextview2.setVisibility(VISIBLE);
                mBinding.infoTextview2.setText("Reference");
            } else {
                // tempJson stays null when the lookup threw, so the label is treated as empty and
                // hidden.
                String auxInfoShow = tempJson == null ? "" : tempJson.optString("auxInfo");
                if (auxInfoShow.isEmpty()) {
                    mBinding.infoTextview2.setVisibility(GONE);
                } else {
                    mBinding.infoTextview2.setVisibility(VISIBLE);
                    mBinding.infoTextview2.setText(auxInfoShow);
                }
            }
            // Visibility and text are written on every call, so nothing from an earlier record
            // survives.
            mBinding.aux2Layout.setVisibility(VISIBLE);
            mBinding.valueTextview2.setText(innerRecordBean.getAux2ValueShowString());
            mBinding.unitTextview2.setText(innerRecordBean.getAux2Unit());

        } else {
            mBinding.aux2Layout.setVisibility(GONE);
        }

        //设置第三组参数
        if (innerRecordBean.isHasAux3()) {
            if (innerRecordBean.isRel()) {
                mBinding.infoTextview3.setVisibility(VISIBLE);
                mBinding.infoTextview3.setText("Measurement");
            } else {
                // Same rule as the second row, but the label comes from auxInfo2.
                String auxInfoShow = tempJson == null ? "" : tempJson.optString("auxInfo2");
                if (auxInfoShow.isEmpty()) {
                    mBinding.infoTextview3.setVisibility(GONE);
                } else {
                    mBinding.infoTextview3.setVisibility(VISIBLE);
                    mBinding.infoTextview3.setText(auxInfoShow);
                }
            }
            mBinding.aux3Layout.setVisibility(VISIBLE);
            mBinding.valueTextview3.setText(innerRecordBean.getAux3ValueShowString());
            mBinding.unitTextview3.setText(innerRecordBean.getAux3Unit());

        } else {
            mBinding.aux3Layout.setVisibility(GONE);
        }



    }
}
