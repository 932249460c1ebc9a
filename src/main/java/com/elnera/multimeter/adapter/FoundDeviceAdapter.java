/*
 * Turns device lists into rows of a SimpleAdapter, each row a map whose Name and MAC keys must
 * match the from array given to the constructor. setDeviceList rebuilds every row from
 * TestDataModel entries and keeps those entries so getView can read each row's status.
 * addDeviceList appends one row from a UniDevice and leaves deviceList alone. getView lets
 * SimpleAdapter fill the text and then sets the progress bar.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.bean.UniDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 蓝牙搜索到的ListView的适配器
 */
public class FoundDeviceAdapter extends SimpleAdapter {

    /**
     * setDeviceList resets this to -1; otherwise it changes only through the setter.
     */
    private int connectingIndex = -1;
    private List<HashMap<String, Object>> curList;
    private ArrayList<TestDataModel> deviceList;

    public FoundDeviceAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        // curList is the same list object SimpleAdapter reads its rows from, so the methods below
        // change the displayed rows by editing it and then notifying.
        curList = (List<HashMap<String, Object>>) data;
    }

    public int getConnectingIndex() {
        return connectingIndex;
    }

    public void setConnectingIndex(int connectingIndex) {
        this.connectingIndex = connectingIndex;
    }

    public ArrayList<TestDataModel> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(ArrayList<TestDataModel> deviceList) {
        this.deviceList = deviceList;
        // Rows are rebuilt from scratch, which drops any rows added by addDeviceList; the list
        // passed in must not be null since the loop walks it.
        curList.clear();
        connectingIndex = -1;

        for (TestDataModel bean : this.deviceList) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Name", bean.getPairName());
            map.put("MAC", bean.getDevMac());
            curList.add(map);
        }
        notifyDataSetChanged();
    }

    public void addDeviceList(UniDevice deviceBean) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("Name", deviceBean.getName());
        map.put("MAC", deviceBean.getNumber());
        curList.add(map);
        notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        ProgressBar progressBar = view.findViewById(R.id.conncet_flag);
        // Status is read from deviceList by row position; rows without a deviceList entry, such as
        // those added through addDeviceList, show no progress bar. Only status 1 shows the progress bar.
        if (deviceList != null && position < deviceList.size() && deviceList.get(position).getStatus() == 1) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        return view;
    }
}
