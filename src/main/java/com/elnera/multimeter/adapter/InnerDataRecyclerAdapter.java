/*
 * Lists InnerRecordBean records in a RecyclerView, each row a time label, a check mark and a data
 * view chosen by the record's display type. getItemViewType passes that type to
 * onCreateViewHolder, which builds the matching view once per holder. onBindViewHolder then hands
 * the record to the holder, which fills the view and the check mark. Selection lives in
 * selectDatas, which the adapter and every holder share: a row tap adds or removes its record, and
 * selectAll replaces the whole set.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.ui.innerdata.BaseDataView;
import com.elnera.multimeter.ui.innerdata.DataViewCommon;
import com.elnera.multimeter.ui.innerdata.DataViewCommon171;
import com.elnera.multimeter.ui.innerdata.DataViewComp;
import com.elnera.multimeter.ui.innerdata.DataViewInterface;
import com.elnera.multimeter.ui.innerdata.DataViewMaxMin;
import com.elnera.multimeter.ui.innerdata.DataViewPeakMaxMin;
import com.elnera.multimeter.ui.innerdata.DataViewRecordData;

import java.util.ArrayList;

/**
 * 内部数据的列表的适配器
 */

public class InnerDataRecyclerAdapter extends RecyclerView.Adapter<InnerDataRecyclerAdapter.ViewHolder> {
    private Context mContext;

    private LayoutInflater mInflater;
    private ArrayList<InnerRecordBean> mDataList;
    /**
     * Holds the same record objects as mDataList; contains and remove test membership with the
     * record's equals.
     */
    private ArrayList<InnerRecordBean> selectDatas;

    public InnerDataRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        mDataList = new ArrayList<>();
        selectDatas = new ArrayList<>();
    }

    /**
     * Removes the record from mDataList only, without notifying and without touching selectDatas.
     */
    public void deleteItem(InnerRecordBean recordBean) {
        mDataList.remove(recordBean);
    }

    /**
     * Returns the live list, so changes made by the caller alter the selection that rows show
     * after the next redraw.
     */
    public ArrayList<InnerRecordBean> getSelectItems() {
        return selectDatas;
    }

    /**
     * Clears first so repeated calls never add records twice; with true, every current record
     * becomes selected, and with false, none is.
     */
    public void selectAll(boolean isSelect) {
        selectDatas.clear();
        if (isSelect) {
            selectDatas.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties only the records; selectDatas keeps whatever it held.
     */
    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public ArrayList<InnerRecordBean> getmDataList() {
        return mDataList;
    }

    public void addDatas(ArrayList<InnerRecordBean> recordBeans) {
        mDataList.addAll(recordBeans);
        notifyDataSetChanged();
    }

    public void addData(InnerRecordBean recordBean) {
        mDataList.add(recordBean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for a view type not listed below, and the holder then skips filling the data
        // view.
        BaseDataView contentView = null;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_innerlist, parent, false);
        LinearLayout dataviewLayout = (LinearLayout) item.findViewById(R.id.dataview);
        // 根据显示类型创建对应的数据视图
        switch (viewType) {
            case 2:
                contentView = new DataViewComp(parent.getContext());
                contentView.setLayoutParams(layoutParams);
                dataviewLayout.addView(contentView);
                break;
            case 1:
                contentView = new DataViewMaxMin(parent.getContext());
                contentView.setLayoutParams(layoutParams);
                dataviewLayout.addView(contentView);
                break;
            case 5:
                contentView = new DataViewPeakMaxMin(parent.getContext());
                contentView.setLayoutParams(layoutParams);
                dataviewLayout.addView(contentView);
                break;
            case 3:
                contentView = new DataViewRecordData(parent.getContext());
                contentView.setLayoutParams(layoutParams);
                dataviewLayout.addView(contentView);
                break;
            case 4:
                contentView = new DataViewCommon(parent.getContext());
                contentView.setLayoutParams(layoutParams);
                dataviewLayout.addView(contentView);
                break;
            case 14:
                contentView = new DataViewCommon171(parent.getContext());
                contentView.setLayoutParams(layoutParams);
                dataviewLayout.addView(contentView);
                break;
        }
        return new ViewHolder(parent.getContext(), item, contentView);
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder receives, so it must be
        // 1, 2, 3, 4, 5 or 14 for the row to get a data view.
        return mDataList.get(position).getShowViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setRecordData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Inner rather than static so the click listener and setRecordData can reach the adapter's
     * selectDatas and notifyDataSetChanged.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView recordDateTextView;
        Context mContext;
        private TextView selectTextView;
        private DataViewInterface contentView;
        InnerRecordBean recordData;

        public ViewHolder(Context context, View itemView, DataViewInterface dataViewInterface) {
            super(itemView);
            mContext = context;
            recordDateTextView = itemView.findViewById(R.id.time_textview);
            selectTextView = itemView.findViewById(R.id.select_textview);
            contentView = dataViewInterface;
            // The listener is set once per holder and reads recordData at tap time, so it acts on
            // whichever record was bound last; the full notify redraws every row's check mark.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectDatas.contains(recordData)) {
                        selectDatas.remove(recordData);
                    } else {
                        selectDatas.add(recordData);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Runs on every bind because the check mark reflects selectDatas, which may have changed
         * since the row was last drawn.
         */
        public void setRecordData(InnerRecordBean recordData) {
            this.recordData = recordData;
            recordDateTextView.setText(recordData.getSaveTimeString());
            if (contentView != null) {
                contentView.setInnerData(this.recordData);
            }
            if (selectDatas.contains(recordData)) {
                selectTextView.setBackgroundResource(R.mipmap.ic_checked);
            } else {
                selectTextView.setBackgroundResource(R.mipmap.ic_unchecked);
            }
            if (selectDatas.size() > 0) {

            } else {
                Log.d("TAG", "setRecordData:");
            }
        }
    }
}
