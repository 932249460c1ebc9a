/*
 * Bottom popup with two wheel pickers that works in one of two modes, chosen by the constructor.
 * With a JSONArray, the first wheel lists each entry's keyName and the second lists that entry's
 * values, each with "V" appended, and scrolling the first wheel rebuilds the second. Without one,
 * the wheels show fixed numeric lists and the info and title texts switch to the other string
 * resources. Confirm passes the first index and the second wheel's current item to the listener,
 * and the listener's boolean result decides whether the popup closes.
 */
package com.elnera.multimeter.ut513.ui.view;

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

public class UT513VolteSelectPopView extends BottomPopupView {

    private OnComfirmListener mListener;

    private Context mContext;

    /**
     * Each element is read as an object with a "keyName" string and a "values" array. A null value
     * selects the fixed-list mode.
     */
    private JSONArray dataMap;
    private ArrayList<String> data1;
    private ArrayList<String> data2;
    /**
     * selectIndex1 follows the first wheel. selectIndex2 is only the starting or reset position of
     * the second wheel, because confirm reads the second wheel's current item directly.
     */
    private int selectIndex1;
    private int selectIndex2;
    public UT513VolteSelectPopView(Context context, JSONArray dataMap, int defaultSelectIndex1, int defaultSelectIndex2, OnComfirmListener listener) {
        super(context);
        mContext = context;
        this.dataMap = dataMap;
        this.selectIndex1 = defaultSelectIndex1;
        this.selectIndex2 = defaultSelectIndex2;
        mListener = listener;
    }
    public UT513VolteSelectPopView(Context context, int defaultSelectIndex1, int defaultSelectIndex2, OnComfirmListener listener) {
        super(context);
        mContext = context;
        data1 = new ArrayList<>();
        data2 = new ArrayList<>();
        // Fixed lists: data1 holds "0" to "99" (100 entries) and data2 holds "0" to "59" (60
        // entries). dataMap stays null here, so refreshWheelShow takes its first branch.
        for(int i = 0;i<100;i++){
            data1.add(i+"");
        }
        for(int i = 0;i<60;i++){
            data2.add(i+"");
        }

        this.selectIndex1 = defaultSelectIndex1;
        this.selectIndex2 = defaultSelectIndex2;
        mListener = listener;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.ut513_popview_volateselect;
    }

    private WheelView danweiWheelView;
    private WheelView dianyaWheelView;
    @Override
    protected void onCreate() {
        super.onCreate();
        // Gives the popup a light-coloured background, passing the border radius for the first two
        // corner arguments and 0 for the last two.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
        findViewById(R.id.close_imageview).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.confirm_button).setOnClickListener(view -> {
            boolean result = true;
            // With no listener, result stays true and confirm just closes the popup. A listener
            // that returns false keeps the popup open.
            if(mListener != null){
                result = mListener.onSelected(selectIndex1,dianyaWheelView.getCurrentItem());
            }
            if(result){
                dismiss();
            }
        });
        danweiWheelView = findViewById(R.id.danwei_wheelview);
        dianyaWheelView= findViewById(R.id.dianya_wheelview);

        danweiWheelView.setItemsVisibleCount(5);
        danweiWheelView.setAlphaGradient(false);
        danweiWheelView.setTextSize(21f);
        danweiWheelView.setCyclic(false);
        // The divider colour has zero alpha, so the divider lines do not show.
        danweiWheelView.setDividerColor(0x00FFFFFF);
        danweiWheelView.setDividerType(WheelView.DividerType.FILL);
        danweiWheelView.setLineSpacingMultiplier(2.5f);

        danweiWheelView.setTextColorOut(mContext.getColor(R.color.celiang_radio_unselect));
        danweiWheelView.setTextColorCenter(mContext.getColor(R.color.colorAccent));
        danweiWheelView.isCenterLabel(false);




        // Styled the same way as the first wheel.
        dianyaWheelView.setItemsVisibleCount(5);
        dianyaWheelView.setAlphaGradient(false);
        dianyaWheelView.setTextSize(21f);
        dianyaWheelView.setCyclic(false);
        dianyaWheelView.setDividerColor(0x00FFFFFF);
        dianyaWheelView.setDividerType(WheelView.DividerType.FILL);
        dianyaWheelView.setLineSpacingMultiplier(2.5f);

        dianyaWheelView.setTextColorOut(mContext.getColor(R.color.celiang_radio_unselect));
        dianyaWheelView.setTextColorCenter(mContext.getColor(R.color.colorAccent));
        dianyaWheelView.isCenterLabel(false);

        TextView danweiTextview = findViewById(R.id.danwei_info_textview);
        TextView dianyaTextview = findViewById(R.id.dianya_info_textview);
        TextView titleTextview = findViewById(R.id.title_textview);
        if(dataMap != null){//设置触发电压操作
            danweiTextview.setText(R.string.ut513_danwei_tip);
            dianyaTextview.setText(R.string.ut513_dianya_tip);
            titleTextview.setText(R.string.ut513_setvolate_tip);
        }else{
            danweiTextview.setText(R.string.ut513_fen_title_tip);
            dianyaTextview.setText(R.string.ut513_miao_title_tip);
            titleTextview.setText(R.string.ut513_selecttime_tip);
        }


        // Must run after both wheels are found and styled, because it sets their adapters and
        // starting positions.
        refreshWheelShow();

        danweiWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                //设置触发电压操作
                selectIndex1 = index;
                // Only in JSON mode does the first wheel drive the second; in fixed mode the two
                // wheels are independent.
                if(dataMap != null){
                    // Reset to 0 before rebuilding so an old position is not applied to a list of
                    // a different length. refreshWheelSecond(true) may then move it to the
                    // matching value.
                    selectIndex2 = 0;
                    refreshWheelSecond(true);
                }
            }
        });
    }
    private void refreshWheelShow(){
        // Fixed mode is tested first; the JSON branch runs only when the fixed lists were not
        // built.
        if(data1 != null && data2 != null){
            danweiWheelView.setAdapter(new ArrayWheelAdapter(data1));
            danweiWheelView.setCurrentItem(selectIndex1);

            dianyaWheelView.setAdapter(new ArrayWheelAdapter(data2));
            dianyaWheelView.setCurrentItem(selectIndex2);
        }else if(dataMap != null){
            ArrayList<String> showTime = new ArrayList<>();
            for(int i = 0;i<dataMap.length();i++){
                // Example: an entry whose keyName is "12" shows as "12V".
                showTime.add(dataMap.optJSONObject(i).optString("keyName")+"V");
            }
            danweiWheelView.setAdapter(new ArrayWheelAdapter(showTime));
            danweiWheelView.setCurrentItem(selectIndex1);

            refreshWheelSecond(false);
        }

    }

    private String curFirstSelect;
    private void refreshWheelSecond(boolean selectFirst){
        ArrayList<String> showTime = new ArrayList<>();
        // Reads the values of the entry at selectIndex1. If that entry has no "values" array, the
        // second wheel keeps its previous adapter.
        JSONArray array = dataMap.optJSONObject(selectIndex1).optJSONArray("values");
        if(array != null){
            for(int i = 0;i<array.length();i++){
                showTime.add(array.optString(i)+"V");
                if(selectFirst){
                    // When selectFirst is true, the second wheel lands on the value equal to the
                    // entry's keyName. For example, keyName "12" with values ["6","12","24"] gives
                    // selectIndex2 = 1. If several values match, the last one wins; if none match,
                    // it stays 0.
                    if(Objects.equals(dataMap.optJSONObject(selectIndex1).optString("keyName"), array.optString(i))){
                        selectIndex2 = i;
                    }
                }
            }
            dianyaWheelView.setAdapter(new ArrayWheelAdapter(showTime));
            dianyaWheelView.setCurrentItem(selectIndex2);
        }
    }

    /**
     * Return true to let the popup close after confirm, or false to keep it open.
     */
    public interface OnComfirmListener{
        boolean onSelected(int index1, int index2);
    }
}
