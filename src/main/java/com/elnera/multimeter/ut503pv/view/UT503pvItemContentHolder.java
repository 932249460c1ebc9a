/*
 * Binds one saved-record row: title, record time, a measurement panel drawn from the record's
 * first data item, and a selection check mark. The constructor looks up all views once, and
 * setItemData can then be called repeatedly with new data.
 */
package com.elnera.multimeter.ut503pv.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;

public class UT503pvItemContentHolder {

    private TextView titleTextView;
    private TextView timeTextView;

    private ImageView checkView;

    private UT503pvVShowView vShowView;
    private UT503pvIRShowView irShowView;

    public UT503pvItemContentHolder(View view) {
        titleTextView = view.findViewById(R.id.single_titleview);
        timeTextView = view.findViewById(R.id.timeshow_view);

        checkView = view.findViewById(R.id.check1);

        vShowView = view.findViewById(R.id.v_showview);
        irShowView = view.findViewById(R.id.ir_showview);
    }

    public void setItemData(boolean showCheck, RecordItemViewData viewData) {

        {
            RecordBean2 recordBean = viewData.getRecordBean();
            if (recordBean != null) {
                titleTextView.setText(recordBean.getName());
                timeTextView.setText(recordBean.getRecordTimeString());

                // Only the first data item is drawn. If the record is null or has no items, both
                // panels keep what they showed before.
                if (recordBean.getData() != null && recordBean.getData().size() > 0) {
                    RecordTestDataBean itemData = recordBean.getData().get(0);
                    if (itemData != null) {
                        String modetstr = itemData.getFlag();
                        // The mode is the first byte parsed from the item's flag string. 0x02
                        // selects the voltage panel, and any other byte, or -1 when parsing fails,
                        // selects the insulation panel.
                        byte mode = -1;
                        try {
                            mode = ByteUtils.stringToBytes(modetstr)[0];
                        } catch (Exception e) {
                            mode = -1;
                        }
                        if (0x02 == mode) {
                            irShowView.setVisibility(View.GONE);
                            vShowView.setVisibility(View.VISIBLE);
                            vShowView.setDeviceData(itemData);
                        } else {
                            vShowView.setVisibility(View.GONE);
                            irShowView.setVisibility(View.VISIBLE);
                            irShowView.setDeviceData(itemData);
                        }
                    }
                }
            }
        }

        if (showCheck) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
        }
        // The checked or unchecked icon is set even while the check view is hidden, so it is
        // already correct when showCheck turns on.
        if (viewData.isSelect()) {
            checkView.setImageResource(R.mipmap.ic_checked);
        } else {
            checkView.setImageResource(R.mipmap.ic_unchecked);
        }
    }
}
