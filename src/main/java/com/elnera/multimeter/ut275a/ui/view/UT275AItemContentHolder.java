/*
 * Holds the subviews of one saved-record list row and fills them from a RecordItemViewData. The
 * row shows the record name and time. It then shows either a chart image or a value/unit display,
 * based on the measure type of the record's first data entry. A check mark reflects edit mode and
 * selection.
 */
package com.elnera.multimeter.ut275a.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;

public class UT275AItemContentHolder {
    private TextView titleTextView;
    private TextView timeTextView;

    private ImageView checkView;
    private SimpleDraweeView simpleDraweeView;
    private UT275AUniShowView valueShowView;

    public UT275AItemContentHolder(View view) {
        titleTextView = view.findViewById(R.id.single_titleview);
        timeTextView = view.findViewById(R.id.timeshow_view);
        checkView = view.findViewById(R.id.check1);
        simpleDraweeView = view.findViewById(R.id.single_imgview);
        valueShowView = view.findViewById(R.id.ut275_unishowview);
    }


    /**
     * The image and value views are switched only when the record has a non-null first data entry.
     * Otherwise they keep whatever visibility the reused row already had.
     */
    public void setItemData(boolean isNormalState, RecordItemViewData viewData) {
        RecordBean2 recordBean = viewData.getRecordBean();
        if (recordBean != null) {
            titleTextView.setText(recordBean.getName());
            timeTextView.setText(recordBean.getRecordTimeString());
            if (recordBean.getData()!=null&&recordBean.getData().size()>0) {
                RecordTestDataBean bean = recordBean.getData().get(0);
                if(bean!=null){
                        // Measure type "2" loads the record's chart through Fresco's URI loader.
                        // Any other type shows that entry's value and unit.
                        if ("2".equals(bean.getMeasure_type())) {
                            simpleDraweeView.setImageURI(recordBean.getChart());
                            valueShowView.setVisibility(View.GONE);
                            simpleDraweeView.setVisibility(View.VISIBLE);
                        } else {
                            valueShowView.setRecordData(bean);
                            valueShowView.setVisibility(View.VISIBLE);
                            simpleDraweeView.setVisibility(View.GONE);
                        }
                }
            }
        }
        // isNormalState true shows the check mark, and false removes it from the layout.
        if(isNormalState) {
            checkView.setVisibility(View.VISIBLE);
        }else{
            checkView.setVisibility(View.GONE);
        }
        if (viewData.isSelect()) {
            checkView.setImageResource(R.mipmap.ic_checked);
        } else {
            checkView.setImageResource(R.mipmap.ic_unchecked);
        }
    }

}
