/*
 * Drives a pinned-section device list that mixes header rows and device rows taken from
 * DeviceItemViewData models. Each row's item type becomes its view type. Headers use a section
 * layout with a title. Device rows use either a compact list layout or an image layout, chosen by
 * the isListShow flag. Selection is stored on the row models, not on the views: clickItem and
 * selectSingleItem change those flags and then refresh. Edit mode decides whether every device row
 * shows its check mark. isSection tells the pinning base class which rows are headers.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivik.sectionpin.SectionPinAdapter;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.databinding.ItemDevicelistMainBinding;

import java.util.ArrayList;

public class DeviceListAdapter extends SectionPinAdapter {

    private String TAG = "MotoListAdapter";
    private Context mContext;
    private ArrayList<DeviceItemViewData> itemDetails;
    private boolean isEditMode;
    private boolean isListShow;

    public boolean isListShow() {
        return isListShow;
    }

    /**
     * Unlike setEditMode this does not refresh, so the other layout shows only after the caller
     * triggers a refresh, for example through setItemDetails.
     */
    public void setListShow(boolean listShow) {
        isListShow = listShow;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // The refresh makes every visible device row show or hide its check mark at once, since
        // each bind reads isEditMode.
        notifyDataSetChanged();
    }

    /**
     * Walks the whole list so that only the row at position ends up selected. For example, with 3
     * rows and position 1, rows 0 and 2 are cleared and row 1 is set. A position outside the list
     * clears every row. A list must already be set.
     */
    public void selectSingleItem(int position) {
        for (int index = 0; index < itemDetails.size(); index++) {
                itemDetails.get(index).setSelect(index == position);
        }
        notifyDataSetChanged();
    }

    /**
     * Selection changes only in edit mode. Each call flips one row and leaves the others alone, so
     * several rows can be selected at once.
     */
    public void clickItem(int position) {
        if (!isEditMode) {
            return;
        }
        // Out-of-range positions are ignored instead of throwing.
        if (position < 0 || position >= itemDetails.size()) {
            return;
        }

        // The item type is not checked, so a header row's flag can be flipped as well.
        DeviceItemViewData uniData = itemDetails.get(position);
        uniData.setSelect(!uniData.isSelect());
        notifyDataSetChanged();
    }

    /**
     * Held by reference, so the caller's later changes to the list show after the next refresh.
     */
    public void setItemDetails(ArrayList<DeviceItemViewData> data) {
        itemDetails = data;
        notifyDataSetChanged();
    }

    public DeviceListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return itemDetails == null ? 0 : itemDetails.size();
    }

    @Override
    public DeviceItemViewData getItem(int position) {
        return itemDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return itemDetails.get(position).getItemType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view may come from another row type or from the other device layout. Each
        // branch therefore checks the class of the holder in the tag and inflates a fresh view
        // when it does not match.
        if (getItemViewType(position) == 0) {
            ViewSectionHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_section, parent, false);
                viewHolder = new ViewSectionHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                if (convertView.getTag() instanceof ViewSectionHolder) {
                    viewHolder = (ViewSectionHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_section, parent, false);
                    viewHolder = new ViewSectionHolder(convertView);
                    convertView.setTag(viewHolder);
                }
            }

            // The title is set inside a try, so a failure while binding one header is printed and
            // the row is still returned.
            if (getItem(position) != null) {
                if (viewHolder.mViewSectionName == null) {
                    Log.e("LGOG", "log");
                }
                try {
                    viewHolder.mViewSectionName.setText(getItem(position).getTitleText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Both device layouts bind the same models. The flag decides which layout and holder
            // every device row gets.
            if (isListShow) {
                ListModeViewContentHolder viewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_devicelist_listshow, parent, false);
                    viewHolder = new ListModeViewContentHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    if (convertView.getTag() instanceof ListModeViewContentHolder) {
                        viewHolder = (ListModeViewContentHolder) convertView.getTag();
                    } else {
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_devicelist_listshow, parent, false);
                        viewHolder = new ListModeViewContentHolder(convertView);
                        convertView.setTag(viewHolder);
                    }
                }

                viewHolder.setItemData(isEditMode, getItem(position));
            } else {
                ViewModeViewContentHolder viewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_devicelist_viewshow, parent, false);
                    viewHolder = new ViewModeViewContentHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    if (convertView.getTag() instanceof ViewModeViewContentHolder) {
                        viewHolder = (ViewModeViewContentHolder) convertView.getTag();
                    } else {
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_devicelist_viewshow, parent, false);
                        viewHolder = new ViewModeViewContentHolder(convertView);
                        convertView.setTag(viewHolder);
                    }
                }

                viewHolder.setItemData(isEditMode, getItem(position));
            }
        }
        return convertView;
    }

    /**
     * Headers are exactly the rows with item type 0, the same test getView uses to choose the
     * section layout.
     */
    @Override
    public boolean isSection(int position) {
        return itemDetails.get(position).getItemType() == 0;
    }



    private static class ViewSectionHolder {

        private TextView mViewSectionName;

        ViewSectionHolder(View convertView) {
            mViewSectionName = (TextView) convertView.findViewById(R.id.title_time);
            if (mViewSectionName == null) {
                Log.e("LOGe", "lsdgf");
            }
        }
    }

    /**
     * Holder for the image layout. It shows the device icon, loaded from the device's first image
     * URL, next to the name, number and time.
     */
    private static class ViewModeViewContentHolder {

        private TextView timeTextView;
        private TextView didTextView;
        private TextView nameTextView;
        private ImageView checkView;
        private SimpleDraweeView deviceIconView;

        ViewModeViewContentHolder(View convertView) {
            checkView = (ImageView) convertView.findViewById(R.id.check1);
            didTextView = (TextView) convertView.findViewById(R.id.testvalue_textview);
            nameTextView = (TextView) convertView.findViewById(R.id.single_titleview);
            timeTextView = (TextView) convertView.findViewById(R.id.addtime_textview);
            deviceIconView = (SimpleDraweeView) convertView.findViewById(R.id.single_imgview);
        }

        /**
         * A null model leaves the view untouched. A model without a device keeps the text and icon
         * the recycled view last showed, though the check mark is still reset.
         */
        public void setItemData(boolean isEditMode, DeviceItemViewData data) {
            if (data != null) {
                UniDevice uniDeviceBean = data.getUniDeviceBean();
                if (uniDeviceBean != null) {
                    nameTextView.setText(uniDeviceBean.getName());
                    didTextView.setText(uniDeviceBean.getNumber());
                    timeTextView.setText(uniDeviceBean.getAdd_time_two());
                    deviceIconView.setImageURI(uniDeviceBean.getFirstImgUrl());
                }

                // The check mark's visibility and image are both set on every bind, so a recycled
                // view never keeps the previous row's state.
                if (isEditMode) {
                    checkView.setVisibility(View.VISIBLE);
                } else {
                    checkView.setVisibility(View.GONE);
                }

                if (data.isSelect()) {
                    checkView.setImageResource(R.mipmap.ic_checked);
                } else {
                    checkView.setImageResource(R.mipmap.ic_unchecked);
                }
            }
        }
    }



    /**
     * Holder for the compact list layout, whose top and bottom views are shown only when the model
     * is flagged as first or last.
     */
    private static class ListModeViewContentHolder {

        private ImageView checkView;
        private View topView;
        private View bottomView;
        private TextView timeTextView;
        private TextView didTextView;
        private TextView nameTextView;

        ListModeViewContentHolder(View convertView) {
            topView = convertView.findViewById(R.id.top_view);
            checkView = (ImageView) convertView.findViewById(R.id.check3);
            didTextView = (TextView) convertView.findViewById(R.id.did_textview);
            nameTextView = (TextView) convertView.findViewById(R.id.name_textview);
            timeTextView = (TextView) convertView.findViewById(R.id.time_textview);
            bottomView = convertView.findViewById(R.id.bottom_view);
        }

        /**
         * The first and last flags come from the model as set by the caller. Both views are set on
         * every bind because a recycled view may carry the opposite state.
         */
        public void setItemData(boolean isEditMode, DeviceItemViewData data) {
            if (data != null) {
                if (data.isFirstItem()) {
                    topView.setVisibility(View.VISIBLE);
                } else {
                    topView.setVisibility(View.GONE);
                }

                if (data.isLastItem()) {
                    bottomView.setVisibility(View.VISIBLE);
                } else {
                    bottomView.setVisibility(View.GONE);
                }

                UniDevice uniDeviceBean = data.getUniDeviceBean();
                if (uniDeviceBean != null) {
                    nameTextView.setText(uniDeviceBean.getName());
                    didTextView.setText(uniDeviceBean.getNumber());
                    timeTextView.setText(uniDeviceBean.getAdd_time_two());
                }

                if (isEditMode) {
                    checkView.setVisibility(View.VISIBLE);
                } else {
                    checkView.setVisibility(View.GONE);
                }

                if (data.isSelect()) {
                    checkView.setImageResource(R.mipmap.ic_checked);
                } else {
                    checkView.setImageResource(R.mipmap.ic_unchecked);
                }
            }
        }
    }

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
