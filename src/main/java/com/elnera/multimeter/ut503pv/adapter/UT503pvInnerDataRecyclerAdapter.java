/*
 * Supplies a RecyclerView with UT503pv records and tracks a multi-selection over them. mDataList
 * is the item source; the add methods append to it or insert into it and send matching insert
 * notices. selectDatas holds the chosen items. Tapping a row or calling selectAll changes it, and
 * getSelectItems hands it out. Each bind draws the record with UT503pvUniShowView and picks the
 * checked or unchecked icon by whether selectDatas contains that record.
 */
package com.elnera.multimeter.ut503pv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut503pv.UT503pvTestDataModel;
import com.elnera.multimeter.ut503pv.view.UT503pvUniShowView;

import java.util.ArrayList;

public class UT503pvInnerDataRecyclerAdapter extends RecyclerView.Adapter<UT503pvInnerDataRecyclerAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<UT503pvTestDataModel> mDataList;
    /**
     * Holds the same objects as mDataList. Membership is tested with contains, so it follows the
     * model's equals. getSelectItems returns this live list rather than a copy.
     */
    private ArrayList<UT503pvTestDataModel> selectDatas;

    public UT503pvInnerDataRecyclerAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;

        mDataList = new ArrayList<>();
        selectDatas = new ArrayList<>();
    }

    public ArrayList<UT503pvTestDataModel> getSelectItems() {
        return selectDatas;
    }

    /**
     * Clears the selection first, so false empties it and true makes it exactly the current items.
     * A full refresh then redraws every icon.
     */
    public void selectAll(boolean isAll) {
        selectDatas.clear();
        if (isAll) {
            selectDatas.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the items are removed; selectDatas keeps whatever it held.
     */
    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public ArrayList<UT503pvTestDataModel> getmDataList() {
        return mDataList;
    }

    public void addDatas(ArrayList<UT503pvTestDataModel> newDatas) {
        mDataList.addAll(newDatas);
        // The start index is worked out after the append; for example, 5 items plus 3 new ones
        // give size 8, so the notice starts at 5 with a count of 3.
        notifyItemRangeInserted(mDataList.size() - newDatas.size(), newDatas.size());
    }

    public void addData(UT503pvTestDataModel newData) {
        mDataList.add(newData);
        notifyItemInserted(mDataList.size() - 1);
    }

    public void addData(int position, UT503pvTestDataModel newData) {
        // Any position at or past the end is treated as an append, so the insert index stays
        // inside the list.
        if (position >= mDataList.size()) {
            addData(newData);
        } else {
            mDataList.add(position, newData);
            notifyItemInserted(position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ut503pv_itemview_innerlist, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UT503pvTestDataModel curData = mDataList.get(position);
        // Kept on the holder so the click listener toggles whichever record the recycled view
        // shows now.
        holder.recordData = curData;
        holder.uniShowView.setDeviceData(curData, true);

        if (selectDatas.contains(curData)) {
            holder.selectTextView.setBackgroundResource(R.mipmap.ic_checked);
        } else {
            holder.selectTextView.setBackgroundResource(R.mipmap.ic_unchecked);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Non-static so that its listener can reach the adapter's selectDatas and
     * notifyDataSetChanged.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        private UT503pvUniShowView uniShowView;
        private TextView selectTextView;
        UT503pvTestDataModel recordData;

        public ViewHolder(Context context, View view) {
            super(view);
            mContext = context;
            selectTextView = view.findViewById(R.id.select_textview);
            uniShowView = view.findViewById(R.id.uni_show_view);
            // Tapping an item toggles its selection
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectDatas.contains(recordData)) {
                        selectDatas.remove(recordData);
                    } else {
                        selectDatas.add(recordData);
                    }
                    // A full refresh is needed because the selection icon is set only in
                    // onBindViewHolder.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
