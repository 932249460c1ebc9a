/*
 * Shows a grid with one image per URI string. While edit mode is on, each cell also shows a delete
 * icon, and a tap on that icon is passed to the listener with the cell's position. The adapter
 * only reports positions. Removing the entry and refreshing the grid is left to the caller, which
 * supplies the list through setAllData.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;

import java.util.ArrayList;

public class AllImageAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> allData;
    private OnDeleteListener listener;
    private boolean isEdit;

    /**
     * The list is kept by reference and no refresh is triggered here, so the caller must refresh
     * the grid itself. A null list gives an empty grid because getCount then reports 0.
     */
    public void setAllData(ArrayList<String> allData) {
        this.allData = allData;
    }

    public AllImageAdapter(Context context, OnDeleteListener listener) {
        mContext = context;
        this.listener = listener;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // getView reads isEdit on every bind, so this refresh is what makes the icons on cells
        // already on screen appear or disappear together.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return allData == null ? 0 : allData.size();
    }

    @Override
    public String getItem(int position) {
        return allData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewSectionHolder viewHolder;
        // A cell is inflated only when no recycled view is offered. Its holder is kept in the
        // view's tag so that reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_gridview, parent, false);
            viewHolder = new ViewSectionHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewSectionHolder) convertView.getTag();
        }

        // Both branches set visibility because a recycled cell may still carry the state from its
        // previous binding.
        if (isEdit)
            viewHolder.closeImageView.setVisibility(View.VISIBLE);
        else
            viewHolder.closeImageView.setVisibility(View.GONE);
        viewHolder.imageView.setImageURI(getItem(position));
        // A new listener is attached on every bind, so a recycled cell reports the position it now
        // shows. When no listener was given, taps do nothing.
        viewHolder.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemDelete(position);
            }
        });
        return convertView;
    }

    private static class ViewSectionHolder {

        private SimpleDraweeView imageView;
        private ImageView closeImageView;

        ViewSectionHolder(View convertView) {
            imageView = (SimpleDraweeView) convertView.findViewById(R.id.pic_simpledraweeview);
            closeImageView = (ImageView) convertView.findViewById(R.id.delete_flage);
        }
    }

    public interface OnDeleteListener {
        void onItemDelete(int position);
    }
}
