/*
 * RecyclerView adapter that shows feedback images from a list of URI strings and opens a preview
 * screen when an image is tapped. The preview intent carries the tapped URL, its index and the
 * whole list, so the preview can page through every image. The list given to the constructor is
 * kept by reference, and the adapter has no method to replace it.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.PreviewImgeActivity;

import java.util.ArrayList;

public class FeedBackImageRecyclerAdapter extends RecyclerView.Adapter<FeedBackImageRecyclerAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<String> mDataList;

    public FeedBackImageRecyclerAdapter(Context context, ArrayList<String> dataList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_image, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.imgView.setImageURI(mDataList.get(position));
        // The click listener is replaced on every bind, so a recycled holder opens the entry it
        // now shows.
        holder.imgView.setOnClickListener(v -> {
            // A null entry makes the tap do nothing, so no preview opens for it.
            if (mDataList.get(position) == null) {
                return;
            }
            Intent intent = new Intent(mContext, PreviewImgeActivity.class);
            intent.putExtra("url", mDataList.get(position));
            // The index and the full list are added only when the list has entries. Otherwise the
            // preview receives just the single URL.
            if (mDataList != null && !mDataList.isEmpty()) {
                intent.putExtra("showIndex", position);
                intent.putExtra("urls", mDataList);
            }
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the constructor needs a non-null list.
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses the same layout, so a single view type 0 is reported.
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        SimpleDraweeView imgView;


        public ViewHolder(Context context, View view) {
            super(view);
            mContext = context;
            imgView = (SimpleDraweeView) view.findViewById(R.id.item_img);
        }
    }

}
