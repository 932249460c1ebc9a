/*
 * Binds one saved-record list row: it fills the title and time from the record, shows either a
 * chart image or a value display based on the first measurement entry, and sets the selection
 * checkbox. The constructor looks up the child views once, so setItemData can be called again each
 * time the row is reused for another item.
 */
package com.elnera.multimeter.ut251c.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;

public class UT251CItemContentHolder {


    private TextView titleTextView;
    private TextView timeTextView;
    private ImageView checkView;
    private UT251cUniShowView valueShowView;

    private SimpleDraweeView simpleDraweeView;

    public UT251CItemContentHolder(View contentView){
        titleTextView = contentView.findViewById(R.id.single_titleview);
        timeTextView = contentView.findViewById(R.id.timeshow_view);

        checkView = contentView.findViewById(R.id.check1);
        simpleDraweeView = contentView.findViewById(R.id.single_imgview);
        valueShowView = contentView.findViewById(R.id.ut251_unishowview);
    }

    /**
     * If the record is null, its data list is empty, or the first entry is null, the title, time
     * and content views are left as they were, so a reused row keeps the previous item's text. The
     * checkbox is updated in every case.
     */
    public void setItemData(boolean isSelectShow, RecordItemViewData itemData) {

        RecordBean2 recordBean = itemData.getRecordBean();

        if(recordBean != null){
            titleTextView.setText(recordBean.getName());
            timeTextView.setText(recordBean.getRecordTimeString());

            if(recordBean.getData() != null && recordBean.getData().size() > 0){
                RecordTestDataBean dataBean = recordBean.getData().get(0);
                if(dataBean != null){
                    // Measure type "2" loads the record's chart URI into the image view and hides
                    // the value view. Any other type does the reverse, so exactly one of the two
                    // is visible.
                    if("2".equals(dataBean.getMeasure_type())){
                        simpleDraweeView.setImageURI(recordBean.getChart());

                        valueShowView.setVisibility(View.GONE);
                        simpleDraweeView.setVisibility(View.VISIBLE);

                    }else{
                        valueShowView.setRecordData(dataBean);

                        valueShowView.setVisibility(View.VISIBLE);
                        simpleDraweeView.setVisibility(View.GONE);
                    }
                }
            }
        }

        // isSelectShow decides whether the checkbox appears at all, while the item's own selection
        // flag picks the checked or unchecked image.
        if(isSelectShow){
            checkView.setVisibility(View.VISIBLE);
        }else{
            checkView.setVisibility(View.GONE);
        }

        if(itemData.isSelect()){
            checkView.setImageResource(R.mipmap.ic_checked);
        }else{
            checkView.setImageResource(R.mipmap.ic_unchecked);
        }
    }
}
