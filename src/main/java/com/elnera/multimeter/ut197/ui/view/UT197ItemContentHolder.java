/*
 * Binds one saved-record list row: the name and time text, then either a chart image or a value
 * display chosen from the record's first data entry, plus a check mark that is shown only in
 * delete mode, with its image following the item's selection.
 */
package com.elnera.multimeter.ut197.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;

public class UT197ItemContentHolder {
    private TextView titleTextView;
    private TextView timeTextView;
    private ImageView checkView;
    private SimpleDraweeView simpleDraweeView;
    private UT197UniShowView valueShowView;
    public UT197ItemContentHolder(View view) {
        titleTextView = view.findViewById(R.id.single_titleview);
        timeTextView = view.findViewById(R.id.timeshow_view);
        checkView = view.findViewById(R.id.check1);
        simpleDraweeView = view.findViewById(R.id.single_imgview);
        valueShowView = view.findViewById(R.id.unishowview);
    }

    /**
     * A null record leaves the title, time, chart and value views as they were. A record with no
     * data, or with a null first entry, still sets the name and time but leaves the chart and
     * value views unchanged.
     */
    public void setItemData(boolean deleteItem, RecordItemViewData item) {
        RecordBean2 recordBean = item.getRecordBean();
        if (recordBean != null) {
            titleTextView.setText(recordBean.getName());
            timeTextView.setText(recordBean.getRecordTimeString());
            if (recordBean.getData()!=null&&recordBean.getData().size()>0){
                // Only the first entry is read, and it is cast to RecordTestDataBean, so the
                // record's data must hold that type.
                RecordTestDataBean model = (RecordTestDataBean) recordBean.getData().get(0);
                if (model!=null){
                    // Measure type "2" loads the record's chart URI into the image view; any other
                    // type, null included, shows the values instead.
                    if ("2".equals(model.getMeasure_type())) {
                        simpleDraweeView.setImageURI(recordBean.getChart());
                        valueShowView.setVisibility(View.GONE);
                        simpleDraweeView.setVisibility(View.VISIBLE);
                    } else {
                        valueShowView.setRecordData(model);
                        valueShowView.setVisibility(View.VISIBLE);
                        simpleDraweeView.setVisibility(View.GONE);
                    }
                }
            }


        }
        if (deleteItem) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
        }
        // The check image is set even while the check view is hidden, so it is already correct
        // when delete mode shows it.
        if (item.isSelect()) {
            checkView.setImageResource(R.mipmap.ic_checked);
        } else {
            checkView.setImageResource(R.mipmap.ic_unchecked);
        }
    }
}
