/*
 * Shows feedback records in a plain list adapter. Each row has the record's type name, content
 * text, time and at most its first attached image. setItemDetails swaps the list and refreshes.
 * getView inflates a data binding once per row view and keeps it in a holder on the view's tag, so
 * a recycled row only has its fields rewritten.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.FeedBackRecoedBean;
import com.elnera.multimeter.databinding.ItemFeedbacklistBinding;

import java.util.ArrayList;

public class FeedBackRecyclerAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<FeedBackRecoedBean> itemDetails;

    public FeedBackRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is held by reference, not copied. A null list counts as empty because getCount
     * returns 0 for it.
     */
    public void setItemDetails(ArrayList<FeedBackRecoedBean> data) {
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
        ItemFeedbacklistBinding itemViewBingding;
        // The binding is created only for a new row view. A recycled view returns the binding
        // stored in its tag.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            itemViewBingding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_feedbacklist,
                    parent, false);
            convertView = itemViewBingding.getRoot();
            itemViewHolder.setItemResourcebinding(itemViewBingding);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
            itemViewBingding = itemViewHolder.getItemCoinsDetailBinding();
        }
        FeedBackRecoedBean dataContentBean = itemDetails.get(position);
        itemViewBingding.typeTitle.setText(dataContentBean.getFt_name());
        // The image area is hidden when the record has no image list, an empty one, or an empty
        // first entry. Otherwise only the first entry is loaded, so a record with three images
        // shows one. Each branch sets visibility explicitly because a recycled row may still show
        // the previous record's image area.
        if (dataContentBean.getImg() == null || dataContentBean.getImg().isEmpty()) {
            itemViewBingding.itemImglayout.setVisibility(View.GONE);
        } else {
            // Entries of the image list are cast to String before being checked and loaded.
            if (TextUtils.isEmpty((String) dataContentBean.getImg().get(0))) {
                itemViewBingding.itemImglayout.setVisibility(View.GONE);
            } else {
                itemViewBingding.itemImg.setImageURI((String) dataContentBean.getImg().get(0));
                itemViewBingding.itemImglayout.setVisibility(View.VISIBLE);
            }
        }
        // Content and time are rewritten on every bind, so no text from the row's previous record
        // remains.
        itemViewBingding.itemInfo.setText(dataContentBean.getContent());
        itemViewBingding.itemTimetext.setText(dataContentBean.getAdd_time());
        return convertView;
    }

    /**
     * Keeps one row's data binding. getView sets it when the row is created and reads it back on
     * reuse.
     */
    private static class ItemViewHolder {

        private ItemFeedbacklistBinding itemHelpBinding;

        public void setItemResourcebinding(ItemFeedbacklistBinding itemHelpBinding) {
            this.itemHelpBinding = itemHelpBinding;
        }

        public ItemFeedbacklistBinding getItemCoinsDetailBinding() {
            return itemHelpBinding;
        }
    }
}
