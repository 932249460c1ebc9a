/*
 * Shows harmonic measurement data as a four-column grid or a single-column list, along with
 * summary readings for value, frequency, THD-F and THD-R. setDeviceData turns the model's value
 * and reference arrays into ValueBean entries, counted and filtered by shared-preference settings,
 * and hands them to PicAdapter, which formats each cell. The column mode comes from the
 * SP_KEY_ISSINGLE_COLUMN preference: reloadChatView applies it during construction and
 * changeColumn reapplies it later, resizing the list and replacing its layout manager. Nested
 * scrolling calls are forwarded to the inner RecyclerView.
 */
package com.elnera.multimeter.ut251c.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.NestedScrollingChild3;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.blankj.utilcode.util.NumberUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ViewUt251cHarmcharBinding;
import com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiActivity;
import com.elnera.multimeter.ut251c.UT251cTestDataModel;
import com.elnera.multimeter.ut251c.ui.UT251cHarmSettingActivity;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.SpUtils;

public class UT251cHarmChartView extends LinearLayout implements NestedScrollingChild3 {


    private Context mContext;
    private ViewUt251cHarmcharBinding mBinding;
    private PicAdapter picAdapter;
    private OnTestChannelListener listener;

    /**
     * Starts as 20 null entries, so the list shows 20 placeholder rows reading "0.0" until
     * setDeviceData replaces the array.
     */
    private ValueBean chartData[] = new ValueBean[20];

    private String unitString = "mA";

    /**
     * Decimal places used by the adapter for harmonic values up to 1000; it is refreshed from the
     * model on each setDeviceData call.
     */
    private int dotNum = 0;//小数点位数


    /**
     * Is 0 until changeColumn first runs, then 1 for single column and 2 for the grid. It only
     * decides whether the height constraint needs to be reapplied.
     */
    private int lastColumn;


    public UT251cHarmChartView(Context context) {
        super(context);
        this.mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }

    public UT251cHarmChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }

    public UT251cHarmChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }



    public void setListener(OnTestChannelListener listener) {
        this.listener = listener;
    }

    /**
     * Height is estimated from the entry count. For example, with 40 entries a single column gives
     * 110 + min(6,40)*32 = 302 dp, and the grid gives 110 + min(8, 40/4+1)*43 = 110 + 8*43 = 454
     * dp, both converted to pixels.
     */
    public int getContentHeight() {
        boolean isCommonColun =  SpUtils.getInstance().getBooleanValueFromSP(
                "SP_KEY_ISSINGLE_COLUMN",false);
        if(chartData == null) {
            return getHeight();
        } else {
            if(isCommonColun) {
                return  ImageUtil.dp2px(mContext,110 + Math.min(6,chartData.length)*32);
            } else {
                return  ImageUtil.dp2px(mContext,110 + Math.min(8,(int)(chartData.length/4)+1)*43);
            }
        }
    }

    private class ValueBean{
        /**
         * value1 holds the harmonic reading and value2 the reference percentage. Bit 0x01 of
         * showFlag shows value1 and bit 0x02 shows value2.
         */
        public float value1;//电压或电流
        public float value2;
        public int showFlag;
        public int dotNum;
    }

    public void setDeviceData(UT251cTestDataModel ut251CData){


        dotNum = ut251CData.getHarmDotNum();

        float[] tempValueData = ut251CData.getThdValueData();
        float[] tempRefData = ut251CData.getThdRefData();

        // If both arrays are null, chartData keeps its previous content. The shown count is the
        // stored preference (default 40), capped at the value array's length, or the reference
        // array's length when there is no value array.
        if(tempValueData != null || tempRefData != null){
            boolean isOdd = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISODD",false);

            int showCount = SpUtils.getInstance().getIntValueFromSP("SP_KEY_SHOWCOUNT_251C",40);
            if(tempValueData != null){
                showCount = Math.min(showCount,tempValueData.length);
            }else{
                showCount = Math.min(showCount,tempRefData.length);
            }


            // A bit mask, default 1, meaning only value1 is shown. It is copied into every entry's
            // showFlag.
            int showType = SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE",1);

            // When only odd harmonics are shown, every second entry is skipped
            chartData = new ValueBean[isOdd ? (showCount+1)/2:showCount];

            // index counts the filled slots separately from i. For example, a show count of 40
            // with odd filtering gives 20 entries from indexes 0, 2, …, 38, and a count of 5 gives
            // 3 entries from indexes 0, 2 and 4.
            int index = 0;
            for (int i=0;i<showCount;i++){
                if(isOdd && i%2 == 1){
                    continue;
                }
                ValueBean item = new ValueBean();
                if(tempValueData != null)
                    item.value1 = tempValueData[i];
                else item.value1 = 0;

                if(tempRefData != null)
                    item.value2 = tempRefData[i];
                else item.value2 = 0;

                item.showFlag = showType;

                chartData[index++] = item;
            }

        }

        picAdapter.setPicBeans(chartData);

        mBinding.info1Textview.setText(R.string.ut219_a_value);
        mBinding.info2Textview.setText(R.string.ut219_a_hz);

        // Readings above 1000 are formatted with no decimals; smaller ones use the float's default
        // string form.
        if(ut251CData.getThdElectricValue() > 1000){
            mBinding.valueTextview.setText(NumberUtils.format(ut251CData.getThdElectricValue(),0) + unitString);
        }else{
            mBinding.valueTextview.setText(ut251CData.getThdElectricValue() + unitString);
        }
        mBinding.hzTextview.setText(ut251CData.getThdElectricHz() + "Hz");
        mBinding.thdfTextview.setText(ut251CData.getThdTHDF() + "%");
        mBinding.thdrTextview.setText(ut251CData.getThdTHDR() + "%");
    }



    private void refreshListShow() {
        picAdapter.notifyDataSetChanged();
    }

    private void initView(){
        mBinding = ViewUt251cHarmcharBinding.inflate(LayoutInflater.from(mContext),this,true);

        // Both toggle buttons swap between valueLayout and thdValueLayout, so exactly one of the
        // two stays visible.
        mBinding.changeBtnImageview.setOnClickListener(v->{
            if(mBinding.valueLayout.getVisibility() == VISIBLE){
                mBinding.thdValueLayout.setVisibility(VISIBLE);
                mBinding.valueLayout.setVisibility(GONE);
            }else{
                mBinding.thdValueLayout.setVisibility(GONE);
                mBinding.valueLayout.setVisibility(VISIBLE);
            }
        });


        mBinding.changeBtnImageview2.setOnClickListener(v->{
            if(mBinding.valueLayout.getVisibility() == VISIBLE){
                mBinding.thdValueLayout.setVisibility(VISIBLE);
                mBinding.valueLayout.setVisibility(GONE);
            }else{
                mBinding.thdValueLayout.setVisibility(GONE);
                mBinding.valueLayout.setVisibility(VISIBLE);
            }
        });


        mBinding.harmcharSetimageview.setOnClickListener(v->{
            Intent intent = new Intent(mContext, UT251cHarmSettingActivity.class);
            mContext.startActivity(intent);
        });
        mBinding.celiangshujuView1EditBtn.setOnClickListener(v->{
            Intent intent = new Intent(mContext,CeliangshezhiActivity.class);
            mContext.startActivity(intent);
        });

    }

    private void initData(){
    }

    private void initListViewAdapter(){

    }

    /**
     * Must run after initView, because it reads mBinding and caps the list at 194 dp (single
     * column) or 350 dp (grid). It builds PicAdapter on the current chartData but does not set
     * lastColumn, so the first changeColumn call reapplies the height constraint.
     */
    private void reloadChatView(){

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mBinding.celiangshujuView1Layout);

        boolean isCommonColun =  SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISSINGLE_COLUMN",false);
        if(isCommonColun) {
            constraintSet.constrainMaxHeight(R.id.chart_item, ImageUtil.dp2px(mContext, 194));
        } else {
            constraintSet.constrainMaxHeight(R.id.chart_item, ImageUtil.dp2px(mContext, 350));
        }

        TransitionManager.beginDelayedTransition(mBinding.celiangshujuView1Layout);
        constraintSet.applyTo(mBinding.celiangshujuView1Layout);

        picAdapter = new PicAdapter(mContext,chartData);
        picAdapter.setShowSingle(isCommonColun);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, isCommonColun ? 1: 4,RecyclerView.VERTICAL,false);
        mBinding.chartItem.setLayoutManager(layoutManager);
        mBinding.chartItem.setAdapter(picAdapter);

        refreshListShow();
    }


    public void changeColumn(){

        boolean isCommonColun =  SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISSINGLE_COLUMN",false);
        // The constraint is rebuilt only on the first call or when the mode differs from
        // lastColumn. For example, lastColumn 2 with single column now on triggers the 194 dp cap.
        if(lastColumn <=0 || (lastColumn == 1) != isCommonColun){
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mBinding.celiangshujuView1Layout);
            if(isCommonColun){
                lastColumn = 1;
                constraintSet.constrainMaxHeight(R.id.chart_item,ImageUtil.dp2px(mContext,194));
            }else{
                lastColumn = 2;
                constraintSet.constrainMaxHeight(R.id.chart_item,ImageUtil.dp2px(mContext,350));
            }

            TransitionManager.beginDelayedTransition(mBinding.celiangshujuView1Layout);
            constraintSet.applyTo(mBinding.celiangshujuView1Layout);
        }

        // The layout manager and adapter mode are always replaced, even when the height was left
        // unchanged.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, isCommonColun ? 1: 4,RecyclerView.VERTICAL,false);
        mBinding.chartItem.setLayoutManager(layoutManager);
        picAdapter.setShowSingle(isCommonColun);
        // Clearing the recycled pool forces new holders, because onCreateViewHolder inflates a
        // different item layout for each mode and old holders would keep the other one.
        mBinding.chartItem.getRecycledViewPool().clear();
    }


    /**
     * Each NestedScrollingChild3 method delegates to chartItem, so this view reports and
     * dispatches the inner list's nested scrolling.
     */
    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        mBinding.chartItem.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow,type,consumed);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return mBinding.chartItem.startNestedScroll(axes,type);
    }

    @Override
    public void stopNestedScroll(int type) {
        mBinding.chartItem.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return mBinding.chartItem.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return mBinding.chartItem.dispatchNestedScroll( dxConsumed,  dyConsumed,  dxUnconsumed,  dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return mBinding.chartItem.dispatchNestedPreScroll( dx,  dy, consumed,  offsetInWindow,  type) ;
    }

    public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder>{

        private Context context;
        /**
         * Holds the same array the view owns. setPicBeans swaps in a new one and redraws every
         * row.
         */
        private ValueBean picBeans[];
        private boolean showSingle;

        public boolean isShowSingle() {
            return showSingle;
        }

        public void setShowSingle(boolean showSingle) {
            this.showSingle = showSingle;
        }

        public PicAdapter(Context context, ValueBean[] chartData) {
            this.context = context;
            this.picBeans = chartData;
        }

        public void setPicBeans(ValueBean[] chartData){
            this.picBeans = chartData;
            notifyDataSetChanged();
        }

        @Override
        public PicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemview;
            // showSingle only affects holders created after it changes; existing holders keep the
            // layout they were inflated with.
            if(showSingle){
                itemview = LayoutInflater.from(context).inflate(R.layout.ut219_item_harmchart_single, parent, false);
            }else{
                itemview = LayoutInflater.from(context).inflate(R.layout.ut219_item_harmchart, parent, false);
            }


            return new PicAdapter.ViewHolder(itemview);
        }

        @Override
        public void onBindViewHolder(@NonNull PicAdapter.ViewHolder holder, int position) {
            Log.d("dddd", "onBindViewHolder");
            ValueBean itemData = picBeans[position];

            boolean isOddOpen = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISODD",false);
            boolean isCommonColun =  SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISSINGLE_COLUMN",false);

            int count = isCommonColun?1:4;
            // The label is the harmonic order. With odd filtering, position 2 reads " 5: ";
            // without it, " 3: ". %2d pads the number to width 2.
            holder.valueView.setText(String.format("%2d: ",isOddOpen?position*2+1:position+1));
            // A null entry, which only occurs in the initial array, shows "0.0" with both value
            // views visible.
            if(itemData == null){
                holder.value1View.setText("0.0");
                holder.value1View.setVisibility(VISIBLE);
                holder.value2View.setVisibility(VISIBLE);

            }else{
                if((itemData.showFlag & 0x01)>0){
                    // Values above 1000 drop their decimals; smaller ones use dotNum places, and
                    // both get the unit suffix.
                    if(itemData.value1 > 1000){
                        holder.value1View.setText(String.format("%s%s",NumberUtils.format(itemData.value1,0,false),unitString));
                    }else{
                        holder.value1View.setText(String.format("%s%s",NumberUtils.format(itemData.value1,dotNum,false),unitString));
                    }

                    holder.value1View.setVisibility(VISIBLE);
                }else{
                    holder.value1View.setVisibility(GONE);
                }

                if((itemData.showFlag & 0x02) >0) {
                    // Reference values below 1000 keep one decimal, so 12.34 becomes "12.3%",
                    // while larger ones are truncated to an integer percent.
                    if(itemData.value2 < 1000 ){
                        holder.value2View.setText(String.format("%.1f%%",itemData.value2));
                    } else {
                        holder.value2View.setText(String.format("%d%%",(int)itemData.value2));
                    }

                    holder.value2View.setVisibility(VISIBLE);
                }else{
                    holder.value2View.setVisibility(GONE);
                }

            }

            // count is the number of columns, so position/count is the row index and odd rows are
            // pink. With four columns, positions 4 to 7 are pink and 0 to 3 and 8 to 11 are white.
            // The single-column layout is always white.
            if(showSingle){
                holder.itemView.setBackgroundResource(R.drawable.bg_thd_white);
            }else if((position/count)%2 == 1){
                holder.itemView.setBackgroundResource(R.drawable.bg_thd_pink);
            }else{
                holder.itemView.setBackgroundResource(R.drawable.bg_thd_white);
            }



        }

        @Override
        public int getItemCount() {
            return picBeans.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder{

            TextView valueView,value1View,value2View;

            public ViewHolder(View itemView) {
                super(itemView);

                valueView = itemView.findViewById(R.id.value);
                value1View = itemView.findViewById(R.id.value1);
                value2View = itemView.findViewById(R.id.value2);
            }
        }
    }


    public interface OnTestChannelListener{
        void onChannelChange(int channelIndex);
    }
}
