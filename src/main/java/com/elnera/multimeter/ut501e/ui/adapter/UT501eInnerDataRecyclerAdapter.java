/*
 * Backs a RecyclerView list of UT501EDataModel records in which a tap on a row toggles that row's
 * selection. The add methods append or insert records and send the matching insert notification.
 * onBindViewHolder shows each record's device data, its saved count and a checked or unchecked
 * icon. The selection lives in selectDatas, which the whole adapter shares: row taps add or remove
 * records, selectAll replaces its contents, and getSelectItems hands out the same list. Membership
 * is tested with contains, so it depends on the model's equals.
 */
package com.elnera.multimeter.ut501e.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;
import com.elnera.multimeter.ut501e.ui.UT501EUniShowView;

import java.util.ArrayList;

public class UT501eInnerDataRecyclerAdapter extends RecyclerView.Adapter<UT501eInnerDataRecyclerAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<UT501EDataModel> mDataList;
    private Context mContext;
    /**
     * Holds the records that are currently checked. It is kept apart from mDataList, so clearData
     * leaves the selection as it was.
     */
    private ArrayList<UT501EDataModel> selectDatas;

    public UT501eInnerDataRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = new ArrayList<>();
        selectDatas = new ArrayList<>();
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes show up at the next bind.
     */
    public ArrayList<UT501EDataModel> getSelectItems() {
        return selectDatas;
    }

    /**
     * Clears the selection and then optionally refills it, so false deselects everything and true
     * selects exactly the records loaded now. The full refresh redraws every check icon.
     */
    public void selectAll(boolean isSelect) {
        selectDatas.clear();
        if (isSelect) {
            selectDatas.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public ArrayList<UT501EDataModel> getmDataList() {
        return mDataList;
    }

    public void addDatas(ArrayList<UT501EDataModel> dataModels) {
        this.mDataList.addAll(dataModels);
        // The start position is the old size. With 3 items and 2 added, the size becomes 5 and
        // positions 3 to 4 are announced.
        this.notifyItemRangeInserted(mDataList.size() - dataModels.size(), dataModels.size());
    }

    public void addData(UT501EDataModel temResultModel) {
        this.mDataList.add(temResultModel);
        this.notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * An index at or past the size falls back to appending, so an index that is too large never
     * reaches List.add.
     */
    public void addData(int index, UT501EDataModel temResultModel) {
        if (index >= mDataList.size()) {
            addData(temResultModel);
        } else {
            this.mDataList.add(index, temResultModel);
            this.notifyItemInserted(index);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        private TextView selectTextView;
        private UT501EUniShowView uniShowView;
        private TextView indexTextView;

        /**
         * Set on every bind, so the click listener toggles the record shown now, not the one
         * present when the holder was created.
         */
        UT501EDataModel recordData;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            selectTextView = itemView.findViewById(R.id.select_textview);
            uniShowView = itemView.findViewById(R.id.uni_show_view);
            indexTextView = itemView.findViewById(R.id.index_textview);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectDatas.contains(recordData)) {
                        selectDatas.remove(recordData);
                    } else {
                        selectDatas.add(recordData);
                    }
                    // A full refresh is needed because the check icon is only updated in
                    // onBindViewHolder.
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public UT501eInnerDataRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                        int viewType) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.ut501e_itemview_innerlist, parent, false);
        return new UT501eInnerDataRecyclerAdapter.ViewHolder(parent.getContext(), itemView);
    }

    @Override
    public void onBindViewHolder(UT501eInnerDataRecyclerAdapter.ViewHolder holder,  int position) {
        UT501EDataModel temResultModel = mDataList.get(position);
        holder.recordData = temResultModel;
        holder.uniShowView.setDeviceData(temResultModel);
        // Concatenating an empty string turns the numeric saved count into text for the TextView.
        holder.indexTextView.setText(temResultModel.getSavedCount()+"");
        if (selectDatas.contains(temResultModel)) {
            holder.selectTextView.setBackgroundResource(R.mipmap.ic_checked);
        } else {
            holder.selectTextView.setBackgroundResource(R.mipmap.ic_unchecked);
        }
    }

    @Override
    public int getItemCount() {
        return this.mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is reported.
        return 0;
    }
}
