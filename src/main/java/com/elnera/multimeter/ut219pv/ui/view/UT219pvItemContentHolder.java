/*
 * Binds one record to a list item: record name and time, a preview of its first reading, and a
 * check mark whose visibility follows edit mode and whose image follows the item's selection. The
 * constructor looks up the child views once, and setItemData can be called again each time the
 * item is reused.
 */
package com.elnera.multimeter.ut219pv.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;

public class UT219pvItemContentHolder {
    private TextView titleTextView;
    private TextView timeTextView;
    private ImageView checkView;
    private UT219pvUniShowView showView;

    public UT219pvItemContentHolder(View itemView) {
        titleTextView = itemView.findViewById(R.id.single_titleview);
        timeTextView = itemView.findViewById(R.id.timeshow_view);
        checkView = itemView.findViewById(R.id.check1);
        showView = itemView.findViewById(R.id.showview);
    }

    public void setItemData(boolean isEdit, RecordItemViewData viewData){
        RecordBean2 bean2 = viewData.getRecordBean();
        if(bean2 != null){
            titleTextView.setText(bean2.getName());
            timeTextView.setText(bean2.getRecordTimeString());
            // The preview is hidden first and shown only when the record has a non-null first
            // reading, so a reused item never keeps the previous record's preview. INVISIBLE keeps
            // its layout space.
            showView.setVisibility(View.INVISIBLE);
            if(bean2.getData() != null && bean2.getData().size() > 0) {
                RecordTestDataBean bean = bean2.getData().get(0);
                if(bean != null) {
                    showView.setVisibility(View.VISIBLE);
                    showView.setDeviceData(bean);
                }
            }
        }
        if (isEdit) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
        }
        // The icon follows selection even while hidden, so it is already correct when edit mode
        // shows it.
        if(viewData.isSelect()){
            checkView.setImageResource(R.mipmap.ic_checked);
        } else {
            checkView.setImageResource(R.mipmap.ic_unchecked);
        }
    }
}
