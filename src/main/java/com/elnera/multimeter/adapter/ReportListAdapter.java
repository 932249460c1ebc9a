/*
 * Feeds report rows to a list or grid view, filling a data-bound item layout from
 * ReportItemViewData. Callers supply rows with setItemDetails and switch layouts with setListShow
 * and setEditMode. getView copies those adapter flags onto each row before binding it. Selection
 * lives on the data object, so it survives view recycling.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ItemReportlistBinding;

import java.util.ArrayList;

/**
 * 报告列表
 */
public class ReportListAdapter extends BaseAdapter {

    private String TAG = "MotoListAdapter";
    private Context mContext;
    /**
     * Null until setItemDetails is called; getCount then reports 0, while getItem and getView
     * expect a list to be present.
     */
    private ArrayList<ReportItemViewData> itemDetails;
    private boolean isEditMode;
    private boolean isListShow;

    public ReportListAdapter(Context context) {
        this.mContext = context;
    }

    public boolean isListShow() {
        return isListShow;
    }

    /**
     * Unlike setEditMode, this does not refresh the views; the new layout appears on the next
     * notifyDataSetChanged.
     */
    public void setListShow(boolean listShow) {
        isListShow = listShow;
    }
    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Toggles selection only in edit mode and ignores the click otherwise. Example: an unselected
     * row at position 2 becomes selected, and the visible rows are rebound.
     */
    public void clickItem(int position){
        if(isEditMode){
            ReportItemViewData view=itemDetails.get(position);
            view.setSelect(!view.isSelect());
            notifyDataSetChanged();
        }
    }

    public void setItemDetails(ArrayList<ReportItemViewData> Details) {
        itemDetails = Details;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemDetails == null ? 0:itemDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return itemDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder = null;
        ItemReportlistBinding viewBinding = null;
        // Inflates and tags a new binding only when no recycled view is offered; otherwise the
        // cached binding comes back from the view's tag.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            viewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_reportlist, parent, false);
            convertView = viewBinding.getRoot();
            itemViewHolder.setItemCoinsDetailBinding(viewBinding);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
            viewBinding = itemViewHolder.getItemCoinsDetailBinding();
        }
        ReportItemViewData viewData= itemDetails.get(position);
        // The lambdas below need an effectively final reference, and viewBinding is assigned in
        // two branches.
        ItemReportlistBinding finalViewBinding = viewBinding;
        // Set on the row before binding, so the layout sees the adapter's current modes rather
        // than ones left from an earlier bind.
        viewData.setSelectMode(isEditMode);
        viewData.setListShowMode(isListShow);
        viewBinding.setViewData(itemDetails.get(position));
        // Listeners are replaced on each bind, so a recycled checkbox writes to the row now shown.
        viewBinding.check1.setOnClickListener(v -> viewData.setSelect(finalViewBinding.check1.isChecked()));
        viewBinding.check3.setOnClickListener(v -> viewData.setSelect(finalViewBinding.check3.isChecked()));
        // Starts from the list-mode image with the grid layout hidden; the else branch swaps in
        // the first image and shows the grid layout.
        viewBinding.type1Layout.setVisibility(View.GONE);
        viewBinding.singleImgview.setImageURI(viewData.getReportBean().getImg());
        if(viewData.isFirstItem()){
            viewBinding.titleTime.setVisibility(View.VISIBLE);
        }else{
            viewBinding.titleTime.setVisibility(View.GONE);
        }
        // List mode draws the top and bottom views only on the first and last rows.
        if(isListShow){
            viewBinding.listshowLayout.setVisibility(View.VISIBLE);
            viewBinding.type1Layout.setVisibility(View.GONE);
            if(viewData.isFirstItem()){
                viewBinding.topView.setVisibility(View.VISIBLE);
            }else{
                viewBinding.topView.setVisibility(View.GONE);
            }
            if(viewData.isLastItem()){
                viewBinding.bottomView.setVisibility(View.VISIBLE);
            }else{
                viewBinding.bottomView.setVisibility(View.GONE);
            }
        }else{
            viewBinding.singleImgview.setImageURI(viewData.getReportBean().getFirstImage());
            viewBinding.listshowLayout.setVisibility(View.GONE);
            viewBinding.type1Layout.setVisibility(View.VISIBLE);
        }
        return convertView;
    }



    private static class ItemViewHolder {
        private ItemReportlistBinding itemCoinsDetailBinding;

        public void setItemCoinsDetailBinding(ItemReportlistBinding itemCoinsDetailBinding) {
            this.itemCoinsDetailBinding = itemCoinsDetailBinding;
        }

        public ItemReportlistBinding getItemCoinsDetailBinding() {
            return itemCoinsDetailBinding;
        }
    }
}
