/*
 * Lists UT505A test data models in a RecyclerView, with each row showing its model in a
 * UT505AUniShowView beside a checked or unchecked box. The selection is held in selectDatas, a
 * list kept apart from mDataList. Tapping a row toggles that row's model in the selection, and
 * selectAll fills or empties it; each such change rebinds every row so the box icons match the
 * list. Callers read the live selection through getSelectItems and append rows through addData or
 * addDatas.
 */
package com.elnera.multimeter.ut505a.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut505a.UT505ATestDataModel;
import com.elnera.multimeter.ut505a.ui.view.UT505AUniShowView;

import java.util.ArrayList;

public class UT505InnerDataRecyclerAdapter extends RecyclerView.Adapter<UT505InnerDataRecyclerAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<UT505ATestDataModel> mDataList;

    /**
     * Models currently ticked, matched with contains and remove, so membership follows the model's
     * equals; clearData leaves this list untouched.
     */
    private ArrayList<UT505ATestDataModel> selectDatas;

    public UT505InnerDataRecyclerAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        mDataList = new ArrayList<>();
        selectDatas = new ArrayList<>();
    }


    /**
     * Returns the live list, not a copy, so a caller's edits change which rows show as ticked on
     * their next bind.
     */
    public ArrayList<UT505ATestDataModel> getSelectItems() {
        return selectDatas;
    }

    /**
     * Replaces the whole selection: true selects every current row and false clears it, and either
     * way all rows rebind.
     */
    public void selectAll(boolean isAll) {
        selectDatas.clear();
        if (isAll) {
            selectDatas.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself; changes made through it are not announced to the
     * RecyclerView.
     */
    public ArrayList<UT505ATestDataModel> getmDataList() {
        return mDataList;
    }

    /**
     * The range starts at the old size. With 5 items, adding 3 inserts positions 5 to 7.
     */
    public void addDatas(ArrayList<UT505ATestDataModel> datas) {
        mDataList.addAll(datas);
        notifyItemRangeInserted(mDataList.size() - datas.size(), datas.size());
    }

    public void addData(UT505ATestDataModel bean) {
        mDataList.add(bean);
        // The new item is always last, so its position is size minus one; for example, the fifth
        // item lands at position 4.
        notifyItemInserted(mDataList.size() - 1);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ut505_itemview_innerlist, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Stores the model in the holder so that its click listener toggles the right item after the
     * holder is recycled, then picks the box icon from selection membership.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UT505ATestDataModel info = mDataList.get(position);
        holder.recordData = info;
        holder.uniShowView.setDeviceData(info);
        if (selectDatas.contains(info)) {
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
        // Every row uses the same layout, so there is a single view type.
        return 0;
    }

    /**
     * An inner, non-static class, so its click listener can reach the adapter's selectDatas and
     * notifyDataSetChanged.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        UT505ATestDataModel recordData;
        private TextView selectTextView;
        private UT505AUniShowView uniShowView;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            selectTextView = itemView.findViewById(R.id.select_textview);
            uniShowView = itemView.findViewById(R.id.uni_show_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // recordData is whichever model the most recent bind gave this holder.
                    if (selectDatas.contains(recordData)) {
                        selectDatas.remove(recordData);
                    } else {
                        selectDatas.add(recordData);
                    }

                    // A full refresh rather than a single item change, so every row's icon
                    // reflects the new selection.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
