/*
 * Lists device records by handing each RecordBean2 to a generated data-binding layout through
 * setRecordBean, so the layout fills in the row's fields itself. setItemDetails swaps the list and
 * refreshes. getView inflates a binding once per row view and keeps it in a holder on the view's
 * tag for reuse when the view is recycled.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.databinding.ItemDevicerecordBinding;

import java.util.ArrayList;

public class DeviceRecordAdapter extends BaseAdapter {

    private String TAG = "MotoListAdapter";
    private Context mContext;
    private ArrayList<RecordBean2> itemDetails;

    public DeviceRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is held by reference, not copied. A null list counts as empty because getCount
     * returns 0 for it.
     */
    public void setItemDetails(ArrayList<RecordBean2> data) {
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
        ItemDevicerecordBinding itemViewBingding;
        // The binding is created only for a new row view. A recycled view returns the binding
        // stored in its tag, so no inflation or lookup is repeated.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            itemViewBingding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_devicerecord, parent, false);
            convertView = itemViewBingding.getRoot();
            itemViewHolder.setItemCoinsDetailBinding(itemViewBingding);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
            itemViewBingding = itemViewHolder.getItemCoinsDetailBinding();
        }
        // Assigning the bean replaces whatever record the recycled row showed before. The layout's
        // bindings then take their values from the new bean.
        RecordBean2 dataContentBean = itemDetails.get(position);
        itemViewBingding.setRecordBean(dataContentBean);
        return convertView;
    }

    /**
     * Keeps one row's data binding. getView sets it when the row is created and reads it back on
     * reuse.
     */
    private static class ItemViewHolder {

        private ItemDevicerecordBinding itemCoinsDetailBinding;

        public void setItemCoinsDetailBinding(ItemDevicerecordBinding itemCoinsDetailBinding) {
            this.itemCoinsDetailBinding = itemCoinsDetailBinding;
        }

        public ItemDevicerecordBinding getItemCoinsDetailBinding() {
            return itemCoinsDetailBinding;
        }
    }
}
