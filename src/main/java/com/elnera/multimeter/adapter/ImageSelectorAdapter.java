/*
 * Backs a list with a list of strings set through setItemDetails, which also triggers a redraw.
 * The row count follows the list size, and each row is an item_devicelist_main data-binding
 * layout. getView inflates a row once and afterwards reuses it through a holder kept in the view's
 * tag.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ItemDevicelistMainBinding;

import java.util.ArrayList;

/**
 * 选择添加内容的对应的图片的适配器
 */
public class ImageSelectorAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<String> imgUrl;

    public ImageSelectorAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemDetails(ArrayList<String> imgUrl) {
        this.imgUrl = imgUrl;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list is null before setItemDetails is called, which reports zero rows.
        return imgUrl == null ? 0 : imgUrl.size();
    }

    @Override
    public Object getItem(int i) {
        return imgUrl.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View itemView = convertView;
        ItemDevicelistMainBinding images;
        // convertView is a row this adapter inflated earlier, so its tag holds an ItemViewHolder
        // with the matching binding.
        if (itemView != null) {
            ItemViewHolder viewHolder = (ItemViewHolder) itemView.getTag();
            images = viewHolder.getItemCoinsDetailBinding();
        } else {
            ItemViewHolder viewHolder = new ItemViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            images = DataBindingUtil.inflate(inflater, R.layout.item_devicelist_main, viewGroup, false);
            itemView = images.getRoot();
            viewHolder.setItemCoinsDetailBinding(images);
            itemView.setTag(viewHolder);
        }


        return itemView;
    }

    /**
     * Holds the binding so a recycled row does not need to inflate or look up its views again.
     */
    private static class ItemViewHolder {

        private ItemDevicelistMainBinding itemCoinsDetailBinding;

        public void setItemCoinsDetailBinding(ItemDevicelistMainBinding itemCoinsDetailBinding) {
            this.itemCoinsDetailBinding = itemCoinsDetailBinding;
        }

        public ItemDevicelistMainBinding getItemCoinsDetailBinding() {
            return itemCoinsDetailBinding;
        }
    }


}
