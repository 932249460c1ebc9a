/*
 * Binds one saved-record row: its title, record time, selection checkbox, and one of three
 * measurement views. The view is chosen by the flag byte of the record's first test entry, and
 * only that entry is displayed. A flag outside 0 to 6, or a flag that fails to parse, leaves all
 * three views as they were. The checkbox is updated even when the record itself is null.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;

public class UT513ItemContentHolder {

    private TextView titleTextView;
    private TextView timeTextView;
    private ImageView checkView;

    private UT513VShowView vShowView;
    private UT513CAPShowView capShowView;
    private UT513IRShowView irShowView;

    /**
     * Looks each view up once. The row layout must hold these ids with the matching custom view
     * types, or the casts fail here.
     */
    public UT513ItemContentHolder(View view){
        titleTextView= (TextView)view.findViewById(R.id.single_titleview);
        timeTextView = (TextView)view.findViewById(R.id.timeshow_view);
        checkView = view.findViewById(R.id.check1);

        vShowView = (UT513VShowView)view.findViewById(R.id.v_showview);
        capShowView = (UT513CAPShowView)view.findViewById(R.id.cap_showview);
        irShowView = (UT513IRShowView)view.findViewById(R.id.ir_showview);
    }

    public void setItemData(boolean canSelect,RecordItemViewData mData){

        RecordBean2 recordData = mData.getRecordBean();
        if(recordData != null) {
            titleTextView.setText(recordData.getName());
            timeTextView.setText(recordData.getRecordTimeString());
            // Only the entry at index 0 drives the display; an empty or null list skips the
            // measurement views entirely.
            if(recordData.getData() != null && recordData.getData().size() > 0){
                RecordTestDataBean childData = recordData.getData().get(0);
                if(childData != null){
                    String flagStr = childData.getFlag();
                    byte flagValue = -1;
                    try {
                        // If parsing throws, flagValue stays -1 and no case below matches.
                        flagValue = ByteUtils.stringToBytes(flagStr)[0];
                    }catch (Exception e){

                    }
                    // 0-4: insulation modes, 5: capacitance, 6: voltage
                    switch (flagValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            // Each branch shows exactly one of the three views and hides the other
                            // two, so a holder bound earlier to another mode shows only the
                            // matching one.
                            vShowView.setVisibility(View.GONE);
                            irShowView.setVisibility(View.VISIBLE);
                            capShowView.setVisibility(View.GONE);
                            irShowView.setDeviceData(childData);
                            break;
                        case 5:
                            vShowView.setVisibility(View.GONE);
                            irShowView.setVisibility(View.GONE);
                            capShowView.setVisibility(View.VISIBLE);
                            capShowView.setDeviceData(childData);
                            break;
                        case 6:
                            irShowView.setVisibility(View.GONE);
                            capShowView.setVisibility(View.GONE);
                            vShowView.setVisibility(View.VISIBLE);
                            vShowView.setDeviceData(childData);
                            break;
                    }
                }
            }
        }
        // Visibility follows canSelect, while the image follows the selection state on its own. A
        // hidden checkbox still gets the correct image for when it is shown again.
        if(canSelect){
            checkView.setVisibility(View.VISIBLE);
        }else{
            checkView.setVisibility(View.GONE);
        }
        if(mData.isSelect()){
            checkView.setImageResource(R.mipmap.ic_checked);
        }else{
            checkView.setImageResource(R.mipmap.ic_unchecked);
        }
    }
}
