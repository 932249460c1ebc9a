/*
 * A bottom popup with two non-cyclic wheels of fixed choices: "0", "1" and "10" on the first, and
 * "0", "15" and "30" on the second. The constructor fills both lists and stores the starting
 * positions and the listener. onCreate, which the popup framework runs later, looks up and styles
 * the wheels, wires the close and confirm buttons, and then calls refreshWheelShow to attach the
 * lists and scroll to the starting positions. Confirm hands the listener the wheel positions, not
 * the strings shown.
 */
package com.elnera.multimeter.ut505a.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class UT505TimeSelectPopView extends BottomPopupView {
    private Context mContext;
    private WheelView danweiWheelView;
    private WheelView dianyaWheelView;
    private ArrayList<String> data1;
    private ArrayList<String> data2;

    /**
     * index1 and index2 are positions in the first and second lists. They take effect only when
     * onCreate reaches refreshWheelShow.
     */
    public UT505TimeSelectPopView(Context context, int index1, int index2, OnComfirmListener mListener) {
        super(context);
        this.mContext = context;
        data1 = new ArrayList<>();
        data2 = new ArrayList<>();
        data1.add("0");
        data1.add("1");
        data1.add("10");
        data2.add("0");
        data2.add("15");
        data2.add("30");
        selectIndex1 = index1;
        selectIndex2 = index2;
        this.mListener = mListener;
    }

    /**
     * Receives the two wheel positions at confirm time. With the fixed three-item lists, each
     * position is 0 to 2.
     */
    public interface OnComfirmListener {
        void onSelected(int danwei,int dianya);
    }
    private OnComfirmListener mListener;
    private int selectIndex1;
    private int selectIndex2;
    private String curFirstSelect;

    @Override
    protected int getImplLayoutId() {
        return R.layout.ut505_popview_timeselect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getPopupImplView()
                .setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                        popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
        // Closing dismisses the popup without calling the listener.
        findViewById(R.id.close_imageview).setOnClickListener(input -> {
            dismiss();
        });
        // Reads the wheel positions when the button is clicked, so choosing "10" and "15" arrives
        // as onSelected(2, 1). The listener runs before the popup is dismissed.
        findViewById(R.id.confirm_button).setOnClickListener(input -> {
            if (mListener != null) {
                mListener.onSelected(danweiWheelView.getCurrentItem(), dianyaWheelView.getCurrentItem());
            }
            dismiss();
        });
        danweiWheelView = findViewById(R.id.danwei_wheelview);
        dianyaWheelView = findViewById(R.id.dianya_wheelview);
        danweiWheelView.setItemsVisibleCount(5);
        danweiWheelView.setAlphaGradient(false);
        danweiWheelView.setTextSize(21);
        danweiWheelView.setCyclic(false);
        // An ARGB value with alpha 0, so the FILL divider lines draw fully transparent.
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

        // This call must come after the findViewById calls above, because refreshWheelShow uses
        // both wheel fields.
        refreshWheelShow();
    }

    /**
     * Gives each wheel a fresh adapter over its list, then moves it to the stored starting index.
     */
    private void refreshWheelShow() {
        if(data1 != null && data2 != null) {
            danweiWheelView.setAdapter(new ArrayWheelAdapter(data1));
            danweiWheelView.setCurrentItem(selectIndex1);
            dianyaWheelView.setAdapter(new ArrayWheelAdapter(data2));
            dianyaWheelView.setCurrentItem(selectIndex2);
        }
    }
}
