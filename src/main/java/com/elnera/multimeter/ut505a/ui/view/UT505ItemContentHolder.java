/*
 * Binds one row of a saved-records list. The constructor looks up the row's child views once, and
 * setItemData then fills the title, time, reading panel and selection checkbox on each bind. Only
 * the first stored reading of the record picks a panel, using the first byte of its flag string: 0
 * to 5 go to UT505IRShowView and 6 to 7 to UT505VShowView. The checkbox's visibility and image are
 * set on every call, whether or not the record has data.
 */
package com.elnera.multimeter.ut505a.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;

public class UT505ItemContentHolder {
    //item
    private TextView titleTextView;
    private TextView timeTextView;
    private ImageView checkView;
    private UT505VShowView vShowView;
    private UT505IRShowView irShowView;

    /**
     * Expects a row view that contains all five ids. The lookups run once here, so later binds
     * reuse the cached views.
     */
    public UT505ItemContentHolder(View convertView) {
        titleTextView = convertView.findViewById(R.id.single_titleview);
        timeTextView = convertView.findViewById(R.id.timeshow_view);
        checkView = convertView.findViewById(R.id.check1);
        vShowView = convertView.findViewById(R.id.v_showview);
        irShowView = convertView.findViewById(R.id.ir_showview);
    }

    public void setItemData(boolean showCheckboak, RecordItemViewData itemDataB) {
        RecordBean2 recordBean = itemDataB.getRecordBean();
        if (recordBean != null) {
            titleTextView.setText(recordBean.getName());
            timeTextView.setText(recordBean.getRecordTimeString());
            if (recordBean.getData() != null && recordBean.getData().size() > 0) {
                // Only the first reading of the record decides the panel and its contents. Any
                // further readings are ignored here.
                RecordTestDataBean bean = (RecordTestDataBean) recordBean.getData().get(0);
                if (bean != null) {
                    // Stays -1 when the flag cannot be parsed, which falls through to the default
                    // case.
                    byte funcId = -1;
                    try {
                        byte[] bytes = ByteUtils.stringToBytes(bean.getFlag());
                        funcId = bytes[0];
                    } catch (Exception e) {

                    }
                    switch (funcId) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5: {
                            vShowView.setVisibility(View.GONE);
                            irShowView.setVisibility(View.VISIBLE);
                            irShowView.setDeviceData(bean);
                        }
                        break;
                        case 6:
                        case 7: {
                            irShowView.setVisibility(View.GONE);
                            vShowView.setVisibility(View.VISIBLE);
                            vShowView.setDeviceData(bean);
                        }
                        break;
                        // For an unknown function number, neither panel's visibility changes, so
                        // the row keeps whatever the previous bind showed.
                        default:
                            break;
                    }
                }
            }
        }

        // The checkbox is shown only when the caller is in selection mode. Its image below is
        // still set either way, so it is correct when shown later.
        if (showCheckboak) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
        }

        if (itemDataB.isSelect()) {
            checkView.setImageResource(R.mipmap.ic_checked);
        } else {
            checkView.setImageResource(R.mipmap.ic_unchecked);
        }
    }
}
