/*
 * Shows a device's details through a data-binding layout, plus an image grid of up to nine tiles
 * in three columns, and opens record screens through the host activity. The host must call
 * setmActivity and setDevice before any record click, setDeviceRecords or setDeviceType, because
 * all of them read device or mActivity. The grid reads imgUrls, a copy of the device's image list.
 * A tile's delete removes the URL from both lists and rebuilds the grid, while the add tile calls
 * AddImageListener. Images handed back through addNewImageUrl are appended to imgUrls only.
 */
package com.elnera.multimeter.ui.device.deviceinfo_header;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.databinding.ViewHeaderDeviceinfoBinding;
import com.elnera.multimeter.ui.device.DeviceInfoActivity;
import com.elnera.multimeter.ui.device.DeviceRecordListActivity;
import com.elnera.multimeter.ui.recordhistory.SelectRecordActivity;

import java.util.ArrayList;

public class DeviceInfoHeaderView extends LinearLayout {
    private Context mContext;
    private ViewHeaderDeviceinfoBinding viewHeaderBinding;
    private UniDevice device;
    private DeviceInfoActivity mActivity;
    /**
     * Working list drawn by refreshImgLayout; every image tile is given this same list object so
     * its preview can show all images.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();
    /**
     * One listener is shared by every tile; a delete removes the URL from imgUrls and from the
     * device's image list, then rebuilds the grid so the tile indexes stay in step with list
     * positions.
     */
    private final PicturePreviewView.ItemClickListener itemClickListener = new PicturePreviewView.ItemClickListener() {
        @Override
        public void onDeleteItem(int index, String url) {
            imgUrls.remove(url);
            device.getImg().remove(url);
            refreshImgLayout();
        }

        @Override
        public void onAddImg() {
            if (mListener != null) {
                mListener.onAddClick();
            }
        }
    };
    private AddImageListener mListener;

    public interface AddImageListener {
        void onAddClick();
    }

    public DeviceInfoHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DeviceInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DeviceInfoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Passes the flag to the layout as isAddDevice; what it changes is set by the layout's binding
     * expressions.
     */
    public void setAddFlage(boolean isAdd) {
        viewHeaderBinding.setIsAddDevice(isAdd);
    }

    public void setmActivity(DeviceInfoActivity activity) {
        mActivity = activity;
    }

    public void setmListener(AddImageListener listener) {
        mListener = listener;
    }

    /**
     * Null or empty input returns without rebuilding the grid.
     */
    public void addNewImageUrl(ArrayList<String> newImgUrl) {
        if (newImgUrl == null) return;
        if (newImgUrl.isEmpty()) return;
        this.imgUrls.addAll(newImgUrl);
        refreshImgLayout();
    }

    public ArrayList<String> getImgUrls() {
        if (imgUrls == null) imgUrls = new ArrayList<>();
        return imgUrls;
    }

    /**
     * Makes one cell per image, one add tile (URL "") right after the last image, and blank tiles
     * (URL null) until there are at least three, capped at nine. For example, 0 images gives an
     * add tile and two blanks, 4 images gives five cells over two rows, and 9 or more images gives
     * nine image tiles and no add tile.
     */
    private void refreshImgLayout() {
        viewHeaderBinding.picGridLayout.removeAllViews();
        int minNum = Math.max(imgUrls.size() + 1, 3);
        if (minNum > 9) minNum = 9;
        for (int i = 0; i < minNum; i++) {
            GridLayout.Spec rowSpec = GridLayout.spec(i / 3);
            // Cell i goes to row i/3 and column i%3, so index 4 sits in row 1, column 1; the
            // column weight of 1 gives the three columns equal width.
            GridLayout.Spec columnSpec = GridLayout.spec(i % 3, 1f);
            GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(rowSpec, columnSpec);
            PicturePreviewView view;
            if (i < imgUrls.size()) {
                view = new PicturePreviewView(mContext, i, imgUrls.get(i), itemClickListener);
                view.setAllImgUrl(imgUrls);//动态添加的照片
            } else if (i == imgUrls.size()) {
                view = new PicturePreviewView(mContext, i, "", itemClickListener);
            } else {
                view = new PicturePreviewView(mContext, i, null, itemClickListener);
            }
            viewHeaderBinding.picGridLayout.addView(view, gridParam);
        }
    }


    private void initView() {
        viewHeaderBinding = ViewHeaderDeviceinfoBinding.inflate(LayoutInflater.from(mContext), this, true);
        // Both handlers read the device id and start their screen through mActivity with request
        // code 2, so setDevice and setmActivity must come first.
        viewHeaderBinding.bingRecordItem.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SelectRecordActivity.class);
            intent.putExtra("deviceID", device.getDeviceId());
            intent.putExtra("choose", 1);
            intent.putExtra("MoreSelect", true);
            mActivity.startActivityForResult(intent, 2);
        });
        viewHeaderBinding.recordListItem.setOnClickListener(view->{
            Intent intent = new Intent(mContext, DeviceRecordListActivity.class);
            intent.putExtra("deviceID", device.getDeviceId());
            mActivity.startActivityForResult(intent, 2);
        });
    }

    private void resetView() {

    }

    /**
     * A null or empty list leaves the device unchanged; otherwise the record ids become strings,
     * replace the device's record list, and the device is bound again so the layout shows them.
     */
    public void setDeviceRecords(ArrayList<RecordBean2> list) {
        if (list == null) return;
        if (list.isEmpty()) return;
        ArrayList<String> record_ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            record_ids.add("" + list.get(i).getRecord_id());
        }
        device.setRecord_list(record_ids);
        viewHeaderBinding.setDevice(device);
    }

    public void setDeviceType(String type_name, int type_id) {
        device.setTypeId(type_id);
        device.setTypeName(type_name);
        viewHeaderBinding.setDevice(device);
    }

    /**
     * The image list is copied, so grid edits reach the device's own list only through
     * onDeleteItem.
     */
    public void setDevice(UniDevice device) {
        this.device = device;
        imgUrls = new ArrayList<>(this.device.getImg());
        viewHeaderBinding.setDevice(this.device);
        refreshImgLayout();
    }
}
