/*
 * Shows a bottom popup with one wheel of string options and passes the chosen index to a listener.
 * The constructor only stores the options and the starting index. The wheel exists once onCreate
 * has found and styled it and then filled it through refreshWheelShow. The confirm button reports
 * the wheel's current index and closes the popup, while the close icon closes it without calling
 * the listener.
 */
package com.elnera.multimeter.ut505a.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class UT505PITimeSelectPopView extends BottomPopupView {
    private WheelView danweiWheelView;
    private Context mContext;
    /**
     * A copy of the constructor's array, so the popup works on its own list.
     */
    private ArrayList<String> data1;
    private int selectIndex1;

    /**
     * May be null, in which case confirming only closes the popup.
     */
    private OnComfirmListener mListener;

    private String curFirstSelect;

    public UT505PITimeSelectPopView(Context context, String[] dataArr, int selectIndex1, OnComfirmListener listener) {
        super(context);
        mContext = context;
        data1 = new ArrayList<>();
        data1.addAll(Arrays.asList(dataArr));
        this.selectIndex1 = selectIndex1;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ut505_popview_piselect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Repaints the popup background in the light popup color, using popupInfo.borderRadius for
        // two corner radii and 0 for the other two.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));

        findViewById(R.id.close_imageview).setOnClickListener((View v) -> {
            dismiss();
        });
        findViewById(R.id.confirm_button).setOnClickListener((View v) -> {
            if (mListener != null) {
                // Reports the index the wheel shows at the moment of the tap. That index points
                // into the options list given to the constructor.
                mListener.onSelected(danweiWheelView.getCurrentItem());
            }
            dismiss();
        });

        danweiWheelView = findViewById(R.id.danwei_wheelview);
        // Shows five rows at a time. Because the wheel is not cyclic, the index stays between 0
        // and the list size minus one.
        danweiWheelView.setItemsVisibleCount(5);
        danweiWheelView.setAlphaGradient(false);
        danweiWheelView.setTextSize(21);
        danweiWheelView.setCyclic(false);
        danweiWheelView.setDividerColor(0xffffff);
        danweiWheelView.setDividerType(WheelView.DividerType.FILL);
        danweiWheelView.setLineSpacingMultiplier(2.5f);
        danweiWheelView.setTextColorOut(mContext.getColor(R.color.celiang_radio_unselect));
        danweiWheelView.setTextColorCenter(mContext.getColor(R.color.colorAccent));
        danweiWheelView.isCenterLabel(false);

        TextView danweiInfoTextview = findViewById(R.id.danwei_info_textview);
        TextView dianyaInfoTextview = findViewById(R.id.dianya_info_textview);
        TextView titleTextview = findViewById(R.id.title_textview);
        // Must run after danweiWheelView is assigned above, because refreshWheelShow uses it
        // directly.
        refreshWheelShow();
    }

    /**
     * Gives the wheel the stored options and then moves it to the starting index passed to the
     * constructor.
     */
    private void refreshWheelShow() {
        if (data1 != null) {
            danweiWheelView.setAdapter(new ArrayWheelAdapter(data1));
            danweiWheelView.setCurrentItem(selectIndex1);
        }
    }

    public interface OnComfirmListener {
        void onSelected(int selectIndex1);
    }
}
