/*
 * Shows a list of HelpBean entries, each row a title with content that is shown or hidden.
 * setItemDetails swaps in the list and triggers a redraw. getView reuses a row's data binding
 * through a holder stored in the view tag, fills title and content, and then picks the expanded or
 * collapsed state from isExport.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.HelpBean;
import com.elnera.multimeter.databinding.ItemHelpBinding;

import java.util.ArrayList;

/**
 * 帮助列表的适配器
 */
public class HelpListAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<HelpBean> itemDetails;

    public HelpListAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemDetails(ArrayList<HelpBean> itemDetails) {
        this.itemDetails = itemDetails;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so no rows appear until setItemDetails is
        // called.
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
        ItemHelpBinding itemCoinsDetailBinding;
        // A recycled view already carries its holder in the tag, set when it was first inflated
        // below, so the binding is reused instead of inflating again.
        if (itemView != null) {
            ItemViewHolder viewHolder = (ItemViewHolder) itemView.getTag();
            itemCoinsDetailBinding = viewHolder.getItemCoinsDetailBinding();
        } else {
            ItemViewHolder viewHolder = new ItemViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            itemCoinsDetailBinding = DataBindingUtil.inflate(inflater, R.layout.item_help, viewGroup, false);
            itemView = itemCoinsDetailBinding.getRoot();
            viewHolder.setItemHelpBinding(itemCoinsDetailBinding);
            itemView.setTag(viewHolder);
        }
        HelpBean itemData = itemDetails.get(i);

        itemCoinsDetailBinding.titleTime.setText(itemData.getTitle());
        itemCoinsDetailBinding.connectTextview.setText(itemData.getContent());

        // Both branches set the icon and the visibility because a recycled row keeps the state of
        // the item it last showed; a row reused from an expanded item would otherwise stay
        // expanded.
        if (itemData.isExport()) {
            itemCoinsDetailBinding.flagImageview.setImageResource(R.drawable.icon_up);
            itemCoinsDetailBinding.connectTextview.setVisibility(View.VISIBLE);
        } else {
            itemCoinsDetailBinding.flagImageview.setImageResource(R.drawable.icon_down);
            itemCoinsDetailBinding.connectTextview.setVisibility(View.GONE);
        }

        return itemView;
    }

    /**
     * Carries the row's binding in the view tag between getView calls.
     */
    private static class ItemViewHolder {

        private ItemHelpBinding itemHelpBinding;

        public void setItemHelpBinding(ItemHelpBinding itemHelpBinding){
            this.itemHelpBinding = itemHelpBinding;
        }

        public ItemHelpBinding getItemCoinsDetailBinding() {
            return itemHelpBinding;
        }
    }


}
