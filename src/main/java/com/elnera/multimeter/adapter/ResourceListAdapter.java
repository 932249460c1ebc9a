/*
 * Shows ResourceInfo entries in a list or grid view, one data-bound item layout per row with a
 * title and an image. setItemDetails swaps in the list and refreshes the view. getView reuses a
 * recycled view's binding through its tag holder and rewrites both fields for the current
 * position.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.ResourceInfo;
import com.elnera.multimeter.databinding.ItemResourceBinding;

import java.util.ArrayList;

public class ResourceListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setItemDetails runs; getCount then returns 0, so no rows are requested.
     */
    private ArrayList<ResourceInfo> itemDetails;

    public ResourceListAdapter(Context context) {
        this.mContext = context;
    }


    public void setItemDetails(ArrayList<ResourceInfo> Details) {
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
        ItemResourceBinding viewBinding = null;
        // A fresh view gets a new binding stored in its tag, and a recycled one hands back that
        // same binding, so inflation happens once per view.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            viewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_resource, parent, false);
            convertView = viewBinding.getRoot();
            itemViewHolder.setItemResourcebinding(viewBinding);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
            viewBinding = itemViewHolder.getItemCoinsDetailBinding();
        }
        ResourceInfo resourceInfo=itemDetails.get(position);
        // Both fields are set on every bind, so a recycled row never keeps the previous item's
        // title or image.
        viewBinding.itemTitle.setText(resourceInfo.getTitle());
        viewBinding.itemImg.setImageURI(resourceInfo.getImg());
        return convertView;
    }



    private static class ItemViewHolder {
        private ItemResourceBinding itemHelpBinding;

        public void setItemResourcebinding(ItemResourceBinding itemHelpBinding) {
            this.itemHelpBinding = itemHelpBinding;
        }

        public ItemResourceBinding getItemCoinsDetailBinding() {
            return itemHelpBinding;
        }
    }
}
