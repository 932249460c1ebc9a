/*
 * Bottom popup that lets the user pick one entry of a string list on a scroll wheel and reports
 * the chosen index. The constructor copies the options and the initial index. onCreate, run when
 * the popup is built, wires the close and confirm buttons, styles the wheel and then fills it
 * through refreshWheelShow. Confirming passes the wheel's current index to the listener before
 * dismissing; closing dismisses without a callback.
 */
package com.elnera.multimeter.ut505a.ui.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class UT505CompSelectPopView extends BottomPopupView {
    private Context mContext;

    private WheelView danweiWheelView;
    private String curFirstSelect;
    private ArrayList<String> data1;
    private int selectIndex1;

    private OnComfirmListener mListener;

    /**
     * data must be non-null because it is copied into data1 at once; selectIndex is applied only
     * when the wheel is filled in onCreate.
     */
    public UT505CompSelectPopView(@NonNull Context context, String[] data, int selectIndex, OnComfirmListener listener) {
        super(context);
        this.mContext = context;
        data1 = new ArrayList<>();
        data1.addAll(Arrays.asList(data));
        this.selectIndex1=selectIndex;
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ut505_popview_compselect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
        //取消
        findViewById(R.id.close_imageview).setOnClickListener(v->{dismiss();});
        //确定
        findViewById(R.id.confirm_button).setOnClickListener(v->{
            if(mListener!=null){
                // Passes the wheel position, which is an index into the array given to the
                // constructor, not the string itself.
                mListener.onSelected(danweiWheelView.getCurrentItem());
            }
            dismiss();
        });

        danweiWheelView = (WheelView) findViewById(R.id.danwei_wheelview);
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

        TextView danwei_info_textview = (TextView) findViewById(R.id.danwei_info_textview);

        TextView dianya_info_textview = (TextView) findViewById(R.id.dianya_info_textview);


        TextView tv_title = (TextView) findViewById(R.id.title_textview);

        // Runs last because it needs danweiWheelView, which is looked up above; the confirm
        // listener also reads that field, which is already set by the time a click can arrive.
        refreshWheelShow();
    }

    private void refreshWheelShow(){
        if(data1!=null){
            danweiWheelView.setAdapter(new ArrayWheelAdapter<String>(data1));
            danweiWheelView.setCurrentItem(selectIndex1);
        }
    }

    /**
     * Receives the confirmed wheel position; it is not called when the popup is closed with the
     * close button.
     */
    public interface OnComfirmListener{
        void onSelected(int selectIndex);
    }
}
