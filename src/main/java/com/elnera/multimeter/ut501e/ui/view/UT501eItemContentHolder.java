/*
 * Binds one saved-record row in a list. The constructor looks up the row's widgets once.
 * setItemData then fills the title and time, routes the first stored reading to either the voltage
 * view or the insulation view, and updates the selection checkbox.
 */
package com.elnera.multimeter.ut501e.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;

public class UT501eItemContentHolder {
    private TextView titleTextView;
    private TextView timeTextView;
    private ImageView checkView;
    private UT501eVShowView vShowView;
    private UT501IRShowView irShowView;
    public UT501eItemContentHolder(View convertView) {
        this.titleTextView = (TextView) convertView.findViewById(R.id.single_titleview);
        this.timeTextView = (TextView) convertView.findViewById(R.id.timeshow_view);
        this.checkView = (ImageView) convertView.findViewById(R.id.check1);
        this.vShowView = (UT501eVShowView) convertView.findViewById(R.id.v_showview);
        this.irShowView = (UT501IRShowView) convertView.findViewById(R.id.ir_showview);
    }

    public void setItemData(boolean isShowCheck, RecordItemViewData viewData) {
        RecordBean2 bean = viewData.getRecordBean();
        if (bean != null) {
            titleTextView.setText(bean.getName());
            timeTextView.setText(bean.getRecordTimeString());
            // Only the first element of the record's data list is displayed; a record with a null
            // or empty list leaves both reading views untouched.
            if(bean.getData()!=null&&bean.getData().size()>0){
                RecordTestDataBean beandata = (RecordTestDataBean) bean.getData().get(0);
                if(beandata!=null){
                    final String flag = beandata.getFlag();
                    // -1 remains when the flag conversion throws or is empty, so such records go
                    // to the insulation view, as does any first byte other than 1.
                    byte flag0 = -1;
                    try {
                        byte[] data = ByteUtils.stringToBytes(flag);
                        flag0 = data[0];
                    }catch (Exception e){}
                    if(flag0==1){//电压
                        irShowView.setVisibility(View.GONE);
                        vShowView.setVisibility(View.VISIBLE);
                        vShowView.setDeviceData(beandata);
                    }else{//绝缘
                        vShowView.setVisibility(View.GONE);
                        irShowView.setVisibility(View.VISIBLE);
                        irShowView.setDeviceData(beandata);
                    }
                }
            }

        }
        // Checkbox visibility and its checked image are applied even when the record bean is null.
        if (isShowCheck) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
        }

        if (viewData.isSelect()) {
            checkView.setImageResource(R.mipmap.ic_checked);
        } else {
            checkView.setImageResource(R.mipmap.ic_unchecked);
        }


    }

}
