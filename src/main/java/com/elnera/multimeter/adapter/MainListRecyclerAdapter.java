/*
 * Drives a RecyclerView from a list of JSONObject rows, where each row picks its own layout
 * through an integer "viewType" key. getItemViewType reads that key, onCreateViewHolder inflates
 * the matching layout and holder subclass, and onBindViewHolder hands the row to the holder's
 * setJSONData, which stores it and fills the views. Two row kinds report taps to a single
 * OnItemClickListener delegate held by the adapter, passing back the stored row. Only addDatas and
 * addData refresh the list, so after the other mutators callers must call notifyDataSetChanged
 * themselves.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.utils.SettingUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MainListRecyclerAdapter extends RecyclerView.Adapter<MainListRecyclerAdapter.ViewHolder> {
    /**
     * Backing rows in display order; an adapter position is an index into this list.
     */
    private ArrayList<JSONObject> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Read by the holders' click handlers at tap time, so setting it after holders exist still
     * takes effect; while it is null, taps do nothing.
     */
    private OnItemClickListener delegate;

    public OnItemClickListener getDelegate() {
        return delegate;
    }

    public void setDelegate(OnItemClickListener delegate) {
        this.delegate = delegate;
    }

    public MainListRecyclerAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = new ArrayList();
    }

    /**
     * Does not notify the RecyclerView; the caller must refresh it afterwards.
     */
    public void deleteItem(InnerRecordBean recordBean) {
        mDataList.remove(recordBean);
    }

    /**
     * Also silent; clearing and then calling addDatas reloads the whole list with a single
     * refresh.
     */
    public void clearDatas() {
        mDataList.clear();
    }

    /**
     * Appends the rows in their given order, then redraws every row, not just the new ones.
     */
    public void addDatas(ArrayList<JSONObject> list, boolean onlyNotify) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * For batch adds: call this for each row, then notifyDataSetChanged once at the end.
     */
    public void addDataNoNotify(JSONObject jsonObject) {
        mDataList.add(jsonObject);
    }

    public void addData(JSONObject jsonObject) {
        mDataList.add(jsonObject);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // Any view type outside 1..5 falls back to the plain inner list item
        if (viewType < 1 || viewType > 5) {
            View innerRecordView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_innerlist, parent, false);
            holder = new ViewHolder(parent.getContext(), innerRecordView);
        } else if (viewType == 1) {
            View innerRecordView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_setion_title, parent, false);
            holder = new SectionTitleViewHolder(parent.getContext(), innerRecordView);
        } else if (viewType == 2) {
            View innerRecordView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_searchdevice, parent, false);
            holder = new SearchDeviceViewHolder(parent.getContext(), innerRecordView);
        } else if (viewType == 3) {
            View innerRecordView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_setion_subtitle, parent, false);
            holder = new SectionSubTitleViewHolder(parent.getContext(), innerRecordView);
        } else if (viewType == 4) {
            View innerRecordView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_devicetype, parent, false);
            holder = new DeviceTypeViewHolder(parent.getContext(), innerRecordView);
        } else if (viewType == 5) {
            View innerRecordView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_bottomlogo, parent, false);
            holder = new BottomLogoViewHolder(parent.getContext(), innerRecordView);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // optInt gives 0 when "viewType" is missing or not a number, so such a row gets type 0 and
        // the plain inner-list layout.
        return mDataList.get(position).optInt("viewType");
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are recycled, so each bind replaces the stored row and the click handlers then
        // report the row bound last.
        holder.setJSONData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Base holder, used for types outside 1..5; its setJSONData only records the row and leaves
     * the inflated layout as it is.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        /**
         * Replaced on every bind; the click lambdas read it at tap time rather than capturing it.
         */
        JSONObject itemJson;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
        }

        public void setJSONData(JSONObject jsonObject) {
            this.itemJson = jsonObject;
        }
    }

    class SectionTitleViewHolder extends ViewHolder {
        ImageView leftFlagImageView;
        ImageView rightFlagImageView;
        TextView titleTextView;
        public SectionTitleViewHolder(Context context, View itemView) {
            super(context, itemView);
            leftFlagImageView = (ImageView) itemView.findViewById(R.id.leftflag_imgview);
            rightFlagImageView = (ImageView) itemView.findViewById(R.id.rightflag_imgview);
            titleTextView = (TextView) itemView.findViewById(R.id.title_textview);
        }

        public void setJSONData(JSONObject jsonObject) {
            super.setJSONData(jsonObject);
            // "imgID" is used directly as a drawable resource id.
            leftFlagImageView.setImageResource(jsonObject.optInt("imgID"));
            titleTextView.setText(jsonObject.optString("title"));
            if (jsonObject.optBoolean("isOpen")) {
                rightFlagImageView.setImageResource(R.drawable.icon_down);
            } else {
                rightFlagImageView.setImageResource(R.drawable.icon_down);
            }
        }
    }

    class SectionSubTitleViewHolder extends ViewHolder {
        TextView titleTextView;
        public SectionSubTitleViewHolder(Context context, View itemView) {
            super(context, itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title_textview);
        }

        public void setJSONData(JSONObject jsonObject) {
            super.setJSONData(jsonObject);
            titleTextView.setText(jsonObject.optString("title"));
        }
    }

    class SearchDeviceViewHolder extends ViewHolder {
        SimpleDraweeView devImageView;
        TextView nameTextView;
        TextView infoTextView;
        TextView idTextView;
        ImageView statusImageView;
        TextView statusTextView;
        ProgressBar connectingBar;
        public SearchDeviceViewHolder(Context context, View itemView) {
            super(context, itemView);
            devImageView = (SimpleDraweeView) itemView.findViewById(R.id.pic_imgview);
            nameTextView = (TextView) itemView.findViewById(R.id.name_textview);
            infoTextView = (TextView) itemView.findViewById(R.id.info_textview);
            idTextView = (TextView) itemView.findViewById(R.id.id_textview);
            statusImageView = (ImageView) itemView.findViewById(R.id.status_imgview);
            statusTextView = (TextView) itemView.findViewById(R.id.status_textview);
            connectingBar = (ProgressBar) itemView.findViewById(R.id.connecting_progressbar);
            // Reports the row together with the screen point at the item's lower-left corner:
            // getLocationOnScreen fills in the top-left, and adding the height moves y down, so an
            // item at (0, 300) that is 120 tall gives (0, 420).
            itemView.setOnClickListener((v)-> {
                if(delegate != null) {
                    int[] viewLocation = new int[2];
                    itemView.getLocationOnScreen(viewLocation);
                    viewLocation[1] = viewLocation[1] + itemView.getHeight();
                    delegate.onItemClick(itemJson, viewLocation);
                }
            });
        }

        public void setJSONData(JSONObject jsonObject) {
            super.setJSONData(jsonObject);
            // The string is passed to the Fresco SimpleDraweeView, which loads the image from it.
            devImageView.setImageURI(jsonObject.optString("url"));
            nameTextView.setText(jsonObject.optString("title"));
            infoTextView.setText(jsonObject.optString("info"));
            idTextView.setText(jsonObject.optString("id"));
            // 2 shows the connected icon, 1 shows the progress bar, and any other value, including
            // a missing key (read as 0), shows the disconnected icon.
            int status = jsonObject.optInt("status");
            if (status == 2) {
                statusTextView.setText(R.string.mainlist_connected);
                // Every branch sets the visibility of both the icon and the bar, because a
                // recycled holder may still show whichever one the previous row needed.
                statusImageView.setVisibility(View.VISIBLE);
                connectingBar.setVisibility(View.GONE);
                statusImageView.setImageResource(R.mipmap.ic_status_connected);
            } else if (status == 1) {
                statusTextView.setText(R.string.mainlist_connecting);
                statusImageView.setVisibility(View.GONE);
                connectingBar.setVisibility(View.VISIBLE);
            } else {
                statusTextView.setText(R.string.mainlist_noconnect);
                statusImageView.setVisibility(View.VISIBLE);
                connectingBar.setVisibility(View.GONE);
                statusImageView.setImageResource(R.mipmap.ic_status_disconnect);
            }
        }
    }

    class DeviceTypeViewHolder extends ViewHolder {
        SimpleDraweeView devImageView;
        TextView nameTextView;
        TextView infoTextView;
        public DeviceTypeViewHolder(Context context, View itemView) {
            super(context, itemView);
            devImageView = (SimpleDraweeView) itemView.findViewById(R.id.pic_imgview);
            nameTextView = (TextView) itemView.findViewById(R.id.name_textview);
            infoTextView = (TextView) itemView.findViewById(R.id.info_textview);
            // Device-type taps pass a null location, so the listener must accept null.
            itemView.setOnClickListener((v)-> {
                if(delegate != null) {
                    delegate.onItemClick(itemJson, null);
                }
            });
        }

        public void setJSONData(JSONObject jsonObject) {
            super.setJSONData(jsonObject);
            devImageView.setImageURI(jsonObject.optString("img"));
            // trim drops surrounding whitespace from the name and info text before display.
            nameTextView.setText(jsonObject.optString("name").trim());
            infoTextView.setText(jsonObject.optString("info").trim());
        }
    }

    class BottomLogoViewHolder extends ViewHolder {
        SimpleDraweeView devImageView;
        TextView stockTextView;
        public BottomLogoViewHolder(Context context, View itemView) {
            super(context, itemView);
            devImageView = (SimpleDraweeView) itemView.findViewById(R.id.logo_imgview);
            stockTextView = (TextView) itemView.findViewById(R.id.stock_textview);
        }

        public void setJSONData(JSONObject jsonObject) {
            super.setJSONData(jsonObject);
            // Any language string that contains "zh" uses "logoUrl"; every other language uses
            // "logoUrlEn".
            if(SettingUtils.getCurLang().contains("zh")) {
                devImageView.setImageURI(jsonObject.optString("logoUrl"));
            } else {
                devImageView.setImageURI(jsonObject.optString("logoUrlEn"));
            }
        }
    }

    /**
     * location is filled in only for search-device rows; device-type rows pass null.
     */
    public interface OnItemClickListener {
        public void onItemClick(JSONObject itemJson, int[] location);
    }
}
