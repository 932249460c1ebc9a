/*
 * Applies the same rendering rules as DataViewCommon171 to the smaller item layout, whose binding
 * uses the same view names. Code 0x1d switches to the output panel; otherwise it sets flags, the
 * value, the shortened unit, the aux value and the code-driven indicators. Each indicator is reset
 * before the two measure-code switches decide which to show. Both panels are set on every call, so
 * one instance can show records of either kind in turn.
 */
package com.elnera.multimeter.ui.innerdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.databinding.DataviewCommomdataUt171ItemsmalBinding;

public class DataViewCommon171Small extends BaseDataView {
    private DataviewCommomdataUt171ItemsmalBinding mBinding;


    public DataViewCommon171Small(Context context) {
        super(context);
        initView(context);
    }

    public DataViewCommon171Small(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataViewCommon171Small(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Attaching to this makes the inflated layout the view's child; mBinding is then used by
        // every setInnerData call.
        mBinding = DataviewCommomdataUt171ItemsmalBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void setInnerData(InnerRecordBean innerRecordBean) {
        // Output record: fill in frequency, duty and width and return before any flag is touched.
        if (innerRecordBean.getMeasureCode() == 0x1d) { //特殊的设备输出,这时的内容全部用于显示设备输出了

            mBinding.commonLayout.setVisibility(GONE);
            mBinding.outputLayout.setVisibility(VISIBLE);

            mBinding.freqValueview.setText(innerRecordBean.getFreqString());
            mBinding.dutyValueview.setText(innerRecordBean.getDutyString());
            mBinding.widthValueview.setText(innerRecordBean.getOutWidthString());

            return;
        }
        // Switch back explicitly, since a prior output record may have hidden the common panel.
        mBinding.commonLayout.setVisibility(VISIBLE);
        mBinding.outputLayout.setVisibility(GONE);

        if (innerRecordBean.isRel()) {
            mBinding.relFlagview.setVisibility(VISIBLE);
        }else {
            mBinding.relFlagview.setVisibility(INVISIBLE);
        }

        // maxMode 0 to 3 maps to none, max, avg and min; values outside that range change none of
        // the three flags.
        if (innerRecordBean.getMaxMode() == 0) {
            mBinding.maxFlagview.setVisibility(INVISIBLE);
            mBinding.minFlagview.setVisibility(INVISIBLE);
            mBinding.avgFlagview.setVisibility(INVISIBLE);
        } else if (innerRecordBean.getMaxMode() == 1) {
            mBinding.maxFlagview.setVisibility(VISIBLE);
            mBinding.minFlagview.setVisibility(INVISIBLE);
            mBinding.avgFlagview.setVisibility(INVISIBLE);
        } else if (innerRecordBean.getMaxMode() == 2) {
            mBinding.maxFlagview.setVisibility(INVISIBLE);
            mBinding.minFlagview.setVisibility(INVISIBLE);
            mBinding.avgFlagview.setVisibility(VISIBLE);
        } else if (innerRecordBean.getMaxMode() == 3) {
            mBinding.maxFlagview.setVisibility(INVISIBLE);
            mBinding.minFlagview.setVisibility(VISIBLE);
            mBinding.avgFlagview.setVisibility(INVISIBLE);
        }

        if (innerRecordBean.isHold()) {
            mBinding.holdImgview.setVisibility(VISIBLE);
        }else {
            mBinding.holdImgview.setVisibility(INVISIBLE);
        }

        if (innerRecordBean.isAuto()) {
            mBinding.autoFlagview.setVisibility(VISIBLE);
        }else {
            mBinding.autoFlagview.setVisibility(INVISIBLE);
        }

        if (innerRecordBean.isPeak()) {
            mBinding.peakFlagview.setVisibility(VISIBLE);
        }else {
            mBinding.peakFlagview.setVisibility(INVISIBLE);
        }




        // Never shown for any record here.
        mBinding.tracImgview.setVisibility(INVISIBLE);

        if (innerRecordBean.isHV()) {
            mBinding.lwpoImgview.setVisibility(VISIBLE);
        }else {
            mBinding.lwpoImgview.setVisibility(INVISIBLE);
        }



        // setTextSize takes sp by default. The isLEADX case uses 30 and removes the unit view,
        // which the code below never makes visible again.
        if (innerRecordBean.isLEADX()) {
            mBinding.valueTextview.setTextSize(30);
            mBinding.unitvalueTextviewNew.setVisibility(GONE);
        } else {
            mBinding.valueTextview.setTextSize(56);
            mBinding.unitvalueTextviewNew.setVisibility(VISIBLE);
        }

        mBinding.valueTextview.setText(innerRecordBean.getMainValueShowString());
        // Chained replacements reduce a unit to its base, e.g. "VDC" -> "V", "μAAC" -> "μA", "ADC"
        // -> "A". A unit matching none of the patterns is kept as is.
        String unitShowUT171 = innerRecordBean.getMainUnit().replace("mVAC", "mV").replace("VAC", "V")
                .replace("μAAC", "μA").replace("mAAC", "mA").replace("AAC", "A")
                .replace("mVADC", "mV").replace("VADC", "V").replace("mVDC", "mV").replace("VDC", "V")
                .replace("μADC", "μA").replace("μAADC", "μA").replace("mADC", "mA").replace("mAADC", "mA")
                .replace("AADC", "A").replace("ADC", "A");

        mBinding.unitvalueTextviewNew.setText(unitShowUT171);
        // Shown only when the record carries a first auxiliary value; otherwise the pair stays
        // hidden with its space kept.
        if (innerRecordBean.isHasAux1()) {
            mBinding.aux1Valuetext.setVisibility(VISIBLE);
            mBinding.hzTextview.setVisibility(VISIBLE);

            mBinding.aux1Valuetext.setText(innerRecordBean.getAux1ValueShowString());
            mBinding.hzTextview.setText(innerRecordBean.getAux1Unit());
        }else {
            mBinding.aux1Valuetext.setVisibility(INVISIBLE);
            mBinding.hzTextview.setVisibility(INVISIBLE);
        }

        // Hide every mode indicator so none left visible by an earlier record can remain.
        mBinding.contImgview.setVisibility(INVISIBLE);
        mBinding.vfcImgview.setVisibility(INVISIBLE);
        mBinding.lozImgview.setVisibility(INVISIBLE);
        mBinding.ncvTextview.setVisibility(INVISIBLE);
        mBinding.tempTextview.setVisibility(INVISIBLE);
        mBinding.tempfTextview.setVisibility(INVISIBLE);

        //只有真实的AC DC 挡位才显示 AC DC 标识
        mBinding.acFlagview.setVisibility(INVISIBLE);
        // Three groups of codes choose the AC/DC marking: the AC image plus acdcFlagview, the AC
        // image alone, or the DC image alone on the same acFlagview. Other codes leave both
        // hidden.
        switch(innerRecordBean.getMeasureCode()) {
            case 0x04:
            case 0x07:
            case 0x13:
            case 0x16:
            case 0x19:
                mBinding.acFlagview.setVisibility(VISIBLE);
                mBinding.acFlagview.setImageResource(R.mipmap.ic_flag_ac_171);

                mBinding.acdcFlagview.setVisibility(VISIBLE);
                break;
            case 0x01:
            case 0x03:
            case 0x06:
            case 0x12:
            case 0x15:
            case 0x18:
            case 0x1c:
            case 0x1e:
                mBinding.acFlagview.setVisibility(VISIBLE);
                mBinding.acdcFlagview.setVisibility(INVISIBLE);
                mBinding.acFlagview.setImageResource(R.mipmap.ic_flag_ac_171);
                break;
            case 0x02:
            case 0x05:
            case 0x11:
            case 0x14:
            case 0x17:
            case 0x1b:
                mBinding.acdcFlagview.setVisibility(INVISIBLE);
                mBinding.acFlagview.setVisibility(VISIBLE);
                mBinding.acFlagview.setImageResource(R.mipmap.ic_flag_dc);
                break;
            default:
                mBinding.acdcFlagview.setVisibility(INVISIBLE);
                break;
        }

        // Runs after the AC/DC switch, so a code such as 0x1e gets both its AC flag and its VFC
        // icon; unlisted codes add nothing.
        switch(innerRecordBean.getMeasureCode()) {

            case 0x01:
                mBinding.lozImgview.setVisibility(VISIBLE);
                break;

            case 0x0c:
                mBinding.contImgview.setVisibility(VISIBLE);
                break;
            case 0x1e: // VFC
                mBinding.vfcImgview.setVisibility(VISIBLE);
                break;
            case 0x1a: // NCV
                mBinding.ncvTextview.setVisibility(VISIBLE);
                // NCV shows no reading, so the value is blanked and the unit hidden.
                mBinding.valueTextview.setText("");
                mBinding.unitvalueTextviewNew.setVisibility(GONE);
                break;
            case 0x08: //C
                // Temperature codes show their own label and drop the shortened unit.
                mBinding.tempTextview.setVisibility(VISIBLE);
                mBinding.unitvalueTextviewNew.setVisibility(GONE);
                break;
            case 0x09: //F
                mBinding.tempfTextview.setVisibility(VISIBLE);
                mBinding.unitvalueTextviewNew.setVisibility(GONE);
                break;
        }


    }
}
