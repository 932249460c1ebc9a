/*
 * Lists tab bar sub-items, each shown as a title and an image loaded from the item's image URI,
 * through a generated data-binding layout. setItemDetails swaps the list and refreshes. getView
 * inflates a binding once per row view and keeps it in a holder on the view's tag, so a recycled
 * row only needs its title and image reset.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ItemTabbarSubBinding;
import com.elnera.multimeter.http.result.ResultTabbarItem;

import java.util.ArrayList;

public class BarSubItemListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<ResultTabbarItem> itemDetails;

    public BarSubItemListAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is held by reference, not copied. A null list counts as empty because getCount
     * returns 0 for it.
     */
    public void setItemDetails(ArrayList<ResultTabbarItem> data) {
        itemDetails = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemDetails == null ? 0 : itemDetails.size();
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
        ItemViewHolder itemViewHolder;
        ItemTabbarSubBinding itemViewBingding;
        // On first use the binding is inflated and stored in a new holder set as the row's tag. On
        // reuse the same binding is read back from that holder, so its generated view fields point
        // at this row's views.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            itemViewBingding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_tabbar_sub, parent, false);
            convertView = itemViewBingding.getRoot();
            itemViewHolder.setItemResourcebinding(itemViewBingding);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
            itemViewBingding = itemViewHolder.getItemCoinsDetailBinding();
        }
        // Both fields are overwritten on every bind, so nothing from the row's previous item
        // remains visible.
        ResultTabbarItem dataContentBean = itemDetails.get(position);
        itemViewBingding.itemTitle.setText(dataContentBean.getTitle());
        itemViewBingding.itemImg.setImageURI(dataContentBean.getImg());
        return convertView;
    }

    /**
     * Keeps one row's data binding. getView sets it when the row is created and reads it back on
     * reuse.
     */
    private static class ItemViewHolder {

        private ItemTabbarSubBinding itemHelpBinding;

        public void setItemResourcebinding(ItemTabbarSubBinding itemHelpBinding) {
            this.itemHelpBinding = itemHelpBinding;
        }

        public ItemTabbarSubBinding getItemCoinsDetailBinding() {
            return itemHelpBinding;
        }
    }

}
