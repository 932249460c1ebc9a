/*
 * Shows InnerDataItemViewData rows in a data-bound layout under two adapter-wide modes. In edit
 * mode, taps toggle selection; list-show mode switches each row between its list layout and
 * type1Layout. The adapter keeps both mode flags itself and copies them into each item in getView
 * before binding, so the layout sees the current mode. setEditMode and setItemDetails redraw at
 * once, while setListShow takes effect at the next redraw.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ItemInnerlistBinding;

import java.util.ArrayList;

/**
 * 内部数据的列表的适配器
 *
 */
public class InnerDataListAdapter extends BaseAdapter {

    private String TAG = "MotoListAdapter";

    private Context mContext;

    private ArrayList<InnerDataItemViewData> itemDetails;

    private boolean isEditMode;

    private boolean isListShow;


    public InnerDataListAdapter(Context context) {
        this.mContext = context;
    }

    public boolean isListShow() {
        return isListShow;
    }

    public void setListShow(boolean listShow) {
        // No notify is sent here, so the new mode appears only when rows are bound again, for
        // example after setEditMode or setItemDetails.
        this.isListShow = listShow;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * comeFrom is the row position and must lie within itemDetails; outside edit mode the tap is
     * ignored. A tap on a selected row clears its selection, and a second tap sets it again.
     */
    public void clickItem(int comeFrom) {
        if (isEditMode) {
            InnerDataItemViewData itemViewData = itemDetails.get(comeFrom);
            itemViewData.setSelect(!itemViewData.isSelect());
            notifyDataSetChanged();
        }
    }

    public void setItemDetails(ArrayList<InnerDataItemViewData> itemDetails) {
        this.itemDetails = itemDetails;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemDetails == null ? 0 : itemDetails.size();
    }

    @Override
    public Object getItem(int i) {
        return itemDetails.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View itemView = convertView;
        ItemInnerlistBinding itemCoinsDetailBinding;
        if (itemView != null) {
            ItemViewHolder viewHolder = (ItemViewHolder) itemView.getTag();
            itemCoinsDetailBinding = viewHolder.getItemCoinsDetailBinding();
        } else {
            InnerDataListAdapter.ItemViewHolder viewHolder = new InnerDataListAdapter.ItemViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            itemCoinsDetailBinding = DataBindingUtil.inflate(inflater, R.layout.item_innerlist, viewGroup, false);
            itemView = itemCoinsDetailBinding.getRoot();
            viewHolder.setItemCoinsDetailBinding(itemCoinsDetailBinding);
            itemView.setTag(viewHolder);
        }
        InnerDataItemViewData itemData = itemDetails.get(i);
        // These are written into the item before setViewData so the binding reads the adapter's
        // current modes; a mode change reaches each item this way as its row is drawn.
        itemData.setSelectMode(isEditMode);
        itemData.setListShowMode(isListShow);
        itemCoinsDetailBinding.setViewData(itemDetails.get(i));
        // Listeners are set again on every bind because the view may be recycled. The new lambdas
        // capture this row's item, so a checkbox never updates the item it showed before.
        itemCoinsDetailBinding.check1.setOnClickListener(view -> {
            itemData.setSelect(itemCoinsDetailBinding.check1.isChecked());
        });
        itemCoinsDetailBinding.check3.setOnClickListener(view -> {
            itemData.setSelect(itemCoinsDetailBinding.check3.isChecked());
        });
        itemCoinsDetailBinding.type1Layout.setVisibility(View.GONE);

        itemCoinsDetailBinding.singleImgview.setImageURI(itemData.getInnerBean().getImg());


        // Visibility is set in both branches because a recycled row keeps the visibility from its
        // previous item.
        if (itemData.isFirstItem()) {
            itemCoinsDetailBinding.titleTime.setVisibility(View.VISIBLE);
        } else {
            itemCoinsDetailBinding.titleTime.setVisibility(View.GONE);
        }

        // In list mode, the top spacer appears only on the first item and the bottom spacer only
        // on the last, and type1Layout stays hidden; otherwise only type1Layout is shown.
        if (isListShow) {
            itemCoinsDetailBinding.listshowLayout.setVisibility(View.VISIBLE);
            itemCoinsDetailBinding.type1Layout.setVisibility(View.GONE);
            if (itemData.isFirstItem()) {
                itemCoinsDetailBinding.topView.setVisibility(View.VISIBLE);
            } else {
                itemCoinsDetailBinding.topView.setVisibility(View.GONE);
            }
            if (itemData.isLastItem()) {
                itemCoinsDetailBinding.bottomView.setVisibility(View.VISIBLE);
            } else {
                itemCoinsDetailBinding.bottomView.setVisibility(View.GONE);
            }

        } else {
            itemCoinsDetailBinding.listshowLayout.setVisibility(View.GONE);
            itemCoinsDetailBinding.type1Layout.setVisibility(View.VISIBLE);
        }


        return itemView;
    }

    private static class ItemViewHolder {

        private ItemInnerlistBinding itemCoinsDetailBinding;

        public void setItemCoinsDetailBinding(ItemInnerlistBinding itemCoinsDetailBinding) {
            this.itemCoinsDetailBinding = itemCoinsDetailBinding;
        }

        public ItemInnerlistBinding getItemCoinsDetailBinding() {
            return itemCoinsDetailBinding;
        }
    }


}
