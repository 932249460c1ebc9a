/*
 * Shows UT219PV test readings as a selectable list. Each row binds one UT219pvTestDataModel into a
 * UT219pvUniShowView with its tab hidden, next to a checked or unchecked mark. The display list
 * and the selection list are kept separately, and selection is tracked by List.contains, so equals
 * decides membership. Tapping a row toggles its selection and selectAll rebuilds the selection as
 * a whole. Every selection change calls notifyDataSetChanged so that all check marks are redrawn.
 */
package com.elnera.multimeter.ut219pv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut219pv.model.UT219pvTestDataModel;
import com.elnera.multimeter.ut219pv.ui.view.UT219pvUniShowView;

import java.util.ArrayList;

public class UT219PVInnerDataRecyclerAdapter extends RecyclerView.Adapter<UT219PVInnerDataRecyclerAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    /**
     * 需要展示的List
     */
    private ArrayList<UT219pvTestDataModel> mDataList;
    /**
     * Selected items, a subset of mDataList matched by equals; getSelectItems returns this same
     * list, so callers see later changes and can alter the selection.
     */
    private ArrayList<UT219pvTestDataModel> selectDatas;
    private Context mContext;

    public UT219PVInnerDataRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = new ArrayList<>();
        selectDatas = new ArrayList<>();
    }

    public ArrayList<UT219pvTestDataModel> getSelectItems() {
        return selectDatas;
    }

    /**
     * true copies every current item into the selection and false empties it; either way all rows
     * rebind to refresh their marks.
     */
    public void selectAll(boolean isselect) {
        selectDatas.clear();
        if (isselect) {
            selectDatas.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the display list is emptied here; selectDatas keeps whatever it held.
     */
    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public ArrayList<UT219pvTestDataModel> getmDataList() {
        return mDataList;
    }

    public void addDatas(ArrayList<UT219pvTestDataModel> datas) {
        mDataList.addAll(datas);
        // The range starts at the old size: 5 existing plus 3 new gives size 8 and notifies
        // positions 5 to 7; an empty list notifies a count of 0.
        notifyItemRangeInserted(mDataList.size() - datas.size(), datas.size());
    }

    public void addData(UT219pvTestDataModel data) {
        mDataList.add(data);
        notifyItemInserted(mDataList.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final ViewHolder holder;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ut219pv_itemview_innerlist, parent, false);//加载Item的布局参数
        holder = new ViewHolder(parent.getContext(), view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UT219pvTestDataModel itemData = mDataList.get(position);
        // recordData is reassigned on every bind so a recycled holder's click toggles the item it
        // shows now, not the one it was created for.
        holder.recordData = itemData;
        holder.uniShowView.hideTab();
        holder.uniShowView.setDeviceData(itemData);
        if (selectDatas.contains(itemData)) {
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
        // There is one row layout, so every position uses view type 0.
        return 0;
    }


    /**
     * Declared as an inner class so the click listener can reach the adapter's selectDatas and
     * notifyDataSetChanged.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView selectTextView;
        UT219pvTestDataModel recordData;
        private UT219pvUniShowView uniShowView;
        Context mContext;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            selectTextView = (TextView) itemView.findViewById(R.id.select_textview);

            uniShowView = (UT219pvUniShowView) itemView.findViewById(R.id.uni_show_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap toggles membership: an item already present is removed, an absent one
                    // is added.
                    if (selectDatas.contains(recordData)) {
                        selectDatas.remove(recordData);
                    } else {
                        selectDatas.add(recordData);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }
}
