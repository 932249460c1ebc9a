/*
 * A bottom popup with two wheels that works in one of two modes, chosen by whether the JSONArray
 * passed in is null. With null it acts as a time picker: the first wheel lists 0 to 99, the second
 * lists 0 to 59, and time labels are shown. Otherwise it picks a voltage: the first wheel shows
 * one range label taken from the array entry at index1, and the second lists that entry's
 * "values", each with "V" appended. onCreate sets up both wheels, calls refreshWheelShow and then
 * installs the first wheel's listener; confirm reports selectIndex1 and the second wheel's
 * position.
 */
package com.elnera.multimeter.ut505a.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public class UT505VolteSelectPopView extends BottomPopupView {
    private Context mContext;
    private JSONArray dataMap;
    private WheelView danweiWheelView;
    private WheelView dianyaWheelView;
    private ArrayList<String> data1;
    private ArrayList<String> data2;

    /**
     * curVSet is compared as an integer against each voltage value to preselect the matching
     * entry. The two lists are built only when data is null, and that is what later sends
     * refreshWheelShow into time mode.
     */
    public UT505VolteSelectPopView(Context context, JSONArray data, int index1, int curVSet, OnComfirmListener mListener) {
        super(context);
        this.mContext = context;
        dataMap = data;
        selectIndex1 = index1;
        this.curVSet = curVSet;
        this.mListener = mListener;
        if (data == null) {
            data1 = new ArrayList<>();
            data2 = new ArrayList<>();
            for (int i = 0; i < 100; i++) {
                data1.add(i + "");
            }
            for (int i = 0; i < 60; i++) {
                data2.add(i + "");
            }
        }
    }

    public interface OnComfirmListener {
        void onSelected(int danwei,int dianya);
    }
    private OnComfirmListener mListener;
    private int selectIndex1;
    private int selectIndex2;
    private String curFirstSelect;
    private int curVSet;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ut513_popview_volateselect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getPopupImplView()
                .setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                        popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
        findViewById(R.id.close_imageview).setOnClickListener(input -> {
            dismiss();
        });
        findViewById(R.id.confirm_button).setOnClickListener(input -> {
            if (mListener != null) {
                // The first argument is selectIndex1, not the first wheel's position. In time mode
                // the selection listener updates it, so it stays at the constructor's index until
                // the user scrolls. In voltage mode it always stays at that index.
                mListener.onSelected(selectIndex1, dianyaWheelView.getCurrentItem());
            }
            dismiss();
        });
        danweiWheelView = findViewById(R.id.danwei_wheelview);
        dianyaWheelView = findViewById(R.id.dianya_wheelview);
        danweiWheelView.setItemsVisibleCount(5);
        danweiWheelView.setAlphaGradient(false);
        danweiWheelView.setTextSize(21);
        danweiWheelView.setCyclic(false);
        danweiWheelView.setDividerColor(0x00FFFFFF);
        danweiWheelView.setDividerType(WheelView.DividerType.FILL);
        danweiWheelView.setLineSpacingMultiplier(2.5f);
        danweiWheelView.setTextColorOut(mContext.getColor(R.color.celiang_radio_unselect));
        danweiWheelView.setTextColorCenter(mContext.getColor(R.color.colorAccent));
        danweiWheelView.isCenterLabel(false);
        dianyaWheelView.setItemsVisibleCount(5);
        dianyaWheelView.setAlphaGradient(false);
        dianyaWheelView.setTextSize(21);
        dianyaWheelView.setCyclic(false);
        dianyaWheelView.setDividerColor(0x00FFFFFF);
        dianyaWheelView.setDividerType(WheelView.DividerType.FILL);
        dianyaWheelView.setLineSpacingMultiplier(2.5f);
        dianyaWheelView.setTextColorOut(mContext.getColor(R.color.celiang_radio_unselect));
        dianyaWheelView.setTextColorCenter(mContext.getColor(R.color.colorAccent));
        dianyaWheelView.isCenterLabel(false);

        TextView danweiInfoTextView = (TextView) findViewById(R.id.danwei_info_textview);
        TextView dianyaInfoTextView = (TextView) findViewById(R.id.dianya_info_textview);
        TextView titleTextView = (TextView) findViewById(R.id.title_textview);
        // The labels follow the same null test that decides the wheel contents.
        if(dataMap != null)
        {
            danweiInfoTextView.setText(R.string.ut513_danwei_tip);
            dianyaInfoTextView.setText(R.string.ut513_dianya_tip);
            titleTextView.setText(R.string.ut513_setvolate_tip);
        }else {
            danweiInfoTextView.setText(R.string.ut513_fen_title_tip);
            dianyaInfoTextView.setText(R.string.ut513_miao_title_tip);
            titleTextView.setText(R.string.ut513_selecttime_tip);
        }

        refreshWheelShow();
        // In voltage mode, a selection resets selectIndex2 to 0 and rebuilds the second wheel with
        // realStart true. In time mode, it only records the new position in selectIndex1.
        danweiWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if(dataMap != null)
                {
                    selectIndex2 = 0;
                    refreshWheelSecond(true);
                }else {
                    selectIndex1 = index;
                }
            }
        });
    }

    /**
     * In voltage mode data1 and data2 are null, so the second branch runs. That branch expects
     * selectIndex1 to point at an object in the array, and it leaves the first wheel with exactly
     * one item at position 0.
     */
    private void refreshWheelShow() {
        if(data1 != null && data2 != null) {
            danweiWheelView.setAdapter(new ArrayWheelAdapter(data1));
            danweiWheelView.setCurrentItem(selectIndex1);
            dianyaWheelView.setAdapter(new ArrayWheelAdapter(data2));
            dianyaWheelView.setCurrentItem(selectIndex2);
        }else if(dataMap != null)
        {
            ArrayList<String> volteRangeList = new ArrayList<>();
            volteRangeList.add( dataMap.optJSONObject(selectIndex1).optString("keyName") + "V");
            danweiWheelView.setAdapter(new ArrayWheelAdapter(volteRangeList));
            danweiWheelView.setCurrentItem(0);
            refreshWheelSecond(false);
        }
    }

    /**
     * Rebuilds the second wheel from the "values" array of the entry at selectIndex1. selectIndex2
     * ends at the last position that matches curVSet as an integer or, when realStart is true,
     * matches the entry's keyName as a string; with no match it keeps its previous value. Example:
     * values [3,5,12], curVSet 5, keyName "12", realStart true gives labels 3V, 5V and 12V; i=1
     * sets 1, then i=2 sets 2, so 12V is selected.
     */
    private void refreshWheelSecond(boolean realStart)
    {
        ArrayList<String> volteValueList = new ArrayList<>();
        JSONArray volteValues = dataMap.optJSONObject(selectIndex1).optJSONArray("values");
        // If "values" is missing or not an array, the second wheel keeps its previous adapter and
        // position.
        if(volteValues != null)
        {
            for( int i = 0; i < volteValues.length(); i++)
            {
                volteValueList.add(volteValues.optString(i) + "V");
                if(curVSet == volteValues.optInt(i))
                {
                    selectIndex2 = i;
                }
                if(realStart)
                {
                    if(Objects.equals(dataMap.optJSONObject(selectIndex1).optString("keyName"), volteValues.optString(i)))
                    {
                        selectIndex2 = i;
                    }
                }
            }
            dianyaWheelView.setAdapter(new ArrayWheelAdapter(volteValueList));
            dianyaWheelView.setCurrentItem(selectIndex2);
        }
    }
}
