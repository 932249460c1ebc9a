/*
 * Shows a list of UT275A readings in a RecyclerView, with a checked or unchecked box on each row.
 * The add methods append or insert readings and send the matching insert notification. Selection
 * is kept in a second list of the same model objects. Tapping a row toggles its model in that
 * list, and selectAll replaces the whole list. Binding tests each row's model against the
 * selection with contains, which relies on the model's equals, and every selection change redraws
 * every row.
 */
package com.elnera.multimeter.ut275a.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut275a.UT275ATestDataModel;
import com.elnera.multimeter.ut275a.ui.view.UT275AUniShowView;

import java.util.ArrayList;

public class UT275InnerDataRecyclerAdapter extends RecyclerView.Adapter<UT275InnerDataRecyclerAdapter.ViewHolder> {

    /**
     * Backing list of rows; list order is display order, and positions passed to the notify calls
     * index into it.
     */
    private ArrayList<UT275ATestDataModel> mDataList;
    private LayoutInflater mInflater;
    /**
     * Selected models; clearData empties only the row list and leaves this one as it is.
     */
    private ArrayList<UT275ATestDataModel> selectDatas;
    private Context mContext;

    public UT275InnerDataRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = new ArrayList<>();
        selectDatas = new ArrayList<>();
    }

    /**
     * Returns the live list, so a caller that changes it changes which rows show as checked on the
     * next redraw.
     */
    public ArrayList<UT275ATestDataModel> getSelectItems() {
        return selectDatas;
    }

    /**
     * True selects every current row and false clears the selection; both cases redraw all rows.
     */
    public void selectAll(boolean isAction) {
        selectDatas.clear();
        if (isAction == true) {
            selectDatas.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public ArrayList<UT275ATestDataModel> getmDataList() {
        return mDataList;
    }

    public void addDatas(ArrayList<UT275ATestDataModel> models) {
        mDataList.addAll(models);
        // The start is computed after addAll, e.g. 4 rows plus 3 new gives size 7, start 4 and
        // count 3; an empty argument notifies a range of 0.
        notifyItemRangeInserted(mDataList.size() - models.size(), models.size());
    }

    public void addData(UT275ATestDataModel model) {
        mDataList.add(model);
        notifyItemInserted(mDataList.size() - 1);
    }

    public void addData(int index, UT275ATestDataModel model) {
        // An index at or past the end appends instead, e.g. size 3 and index 5 puts the model at
        // position 3; a negative index makes ArrayList.add throw IndexOutOfBoundsException.
        if (index >= mDataList.size()) {
            addData(model);
        } else {
            mDataList.add(index, model);
            notifyItemInserted(index);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ut275a_itemview_innerlist, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so there is a single view type.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UT275ATestDataModel model = mDataList.get(position);
        // The holder keeps the bound model so its click listener toggles whichever row it shows
        // now.
        holder.recordData = model;

        holder.uniShowView.setDeviceData(model);
        holder.indexTextView.setText(model.getShowOther());
        if (selectDatas.contains(model)) {
            holder.selectTextView.setBackgroundResource(R.mipmap.ic_checked);
        } else {
            holder.selectTextView.setBackgroundResource(R.mipmap.ic_unchecked);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView selectTextView;
        private TextView indexTextView;
        private UT275AUniShowView uniShowView;
        Context mContext;
        UT275ATestDataModel recordData;

        public ViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            mContext = context;
            selectTextView = itemView.findViewById(R.id.select_textview);
            indexTextView = itemView.findViewById(R.id.index_textview);
            uniShowView = itemView.findViewById(R.id.uni_show_view);

            // Set once per holder, but recordData is read at click time, so a recycled holder
            // toggles its current row.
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
    }
}
