/*
 * Combines the line list (StandardChartView) and the wave chart for standard measurements, and
 * sizes itself around them. Each setDeviceData call first checks whether the line layout changed
 * in size, title or range flag. Only then does it hand a new copy of the list to both views and
 * post EventBusMessage(6), and it always forwards the readings. The list's callbacks and
 * setShowChart set this view's height: dp2px(500) while the wave chart shows, otherwise a height
 * derived from the list.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.databinding.ViewStandardTestBinding;
import com.elnera.multimeter.ut219p.manager.UT219pManager;
import com.elnera.multimeter.ut219p.model.UT219ShowDataBean;
import com.elnera.multimeter.ut219p.model.UTDeviceBean;
import com.elnera.multimeter.ut219p.ui.AbstractTestView;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class StandardTestView extends AbstractTestView {

    private ViewStandardTestBinding mBinding;
    private Context mContext;
    /**
     * Flags from the last onItemChange; null until the first call.
     */
    private ArrayList<Boolean> oldFlagArrays;
    /**
     * Copy of the line list last handed to both views; each new reading is compared against it.
     */
    private ArrayList<UT219ShowDataBean> curShowList;

    public StandardTestView(Context context) {
        super(context);
        initView(context);
    }

    public StandardTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StandardTestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public StandardTestView(Context context, AttributeSet attrs, int defStyle, int ii) {
        super(context, attrs, defStyle,ii);
        initView(context);
    }

    /**
     * Inflates the layout and hooks the list's callbacks, then asks UT219pManager for standard
     * data.
     */
    private void initView(Context context){
        mContext = context;
        mBinding = ViewStandardTestBinding.inflate(LayoutInflater.from(context),this,true);
        mBinding.viewStandartchart.setListener(new StandardChartView.OnItemChangeListener() {
            @Override
            public void onItemChange(ArrayList<Boolean> showFlagArray) {
                // The first call records the flags and sizes the view to the first rows. The wave
                // chart and the height are updated again only when a later call differs.
                if(oldFlagArrays != null && !oldFlagArrays.equals(showFlagArray)){
                    mBinding.viewWavechart.setEnable(showFlagArray);
                    uploadViewHeight();
                }
                if(oldFlagArrays == null) uploadViewHeight();
                oldFlagArrays = showFlagArray;
            }

            @Override
            public void onListVisibleChange(boolean show) {
                try{
                    // Resizes only while the wave chart is GONE: expanded takes the list's
                    // getViewHeight, collapsed takes dp2px(60). Any exception, such as params that
                    // are null or not LinearLayout.LayoutParams, leaves the size unchanged.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
                    if(mBinding.viewWavechart.getVisibility() == View.GONE){
                        if(show){
                            params.height = mBinding.viewStandartchart.getViewHeight();
                        }else {
                            params.height = ImageUtil.dp2px(mContext,60);
                        }
                    }
                    setLayoutParams(params);
                }catch (Exception exception){

                }
            }

            @Override
            public void onListItemShowChange() {
                uploadViewHeight();
            }
        });
        UT219pManager.getInstance().requestStandardData();

    }

    /**
     * True when there is no previous list, the sizes differ, or any position has another title or
     * range flag; changed readings alone give false.
     */
    private boolean checkShowListChange(ArrayList<UT219ShowDataBean> newList){
        if(curShowList == null){
            return true;
        }
        if(curShowList.size() != newList.size()){
            return true;
        }else {
            for(int i=0;i<curShowList.size();i++){
                UT219ShowDataBean oldBean = curShowList.get(i);
                UT219ShowDataBean newBean = newList.get(i);
                if(!oldBean.getTitle().equals(newBean.getTitle())){
                    return true;
                }
                if(oldBean.getRangeFlag() != newBean.getRangeFlag()){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String saveChartImg() {
        // Highlights are cleared first so they are left out of the saved image.
        mBinding.viewWavechart.hideAllHightLight();
        return ImageUtil.viewSaveToImage(mBinding.viewWavechart);
    }


    @Override
    public void setDeviceData(UTDeviceBean bean) {
        ArrayList<UT219ShowDataBean> curList = bean.getUt219ShowDataBeanArrayList();
        Log.e("setDeviceData","curList.size="+curList.size()
                +", curShowList.size="+(curShowList == null? 0 : curShowList.size()));
        if(checkShowListChange(curList)){
            // ArrayList.clone is shallow: the views get a separate list that holds the same beans.
            curShowList = (ArrayList<UT219ShowDataBean>) curList.clone();
            mBinding.viewStandartchart.setShowLineArray(curShowList);
            mBinding.viewWavechart.setLineArray(curShowList);
            // Posted only on a layout change, not on every reading.
            EventBus.getDefault().post(new EventBusMessage(6));
        }
        // Runs on every call and after any layout change, so both views already hold the new
        // lines.
        mBinding.viewStandartchart.setDeviceData(bean);
        mBinding.viewWavechart.addDataBean(bean);
    }

    public UT219ShowDataBean getFirstValue(){
        return mBinding.viewStandartchart.getFirstValue();
    }

    /**
     * Applies the list's getViewHeight only while the wave chart is GONE; otherwise it reapplies
     * the current params. Exceptions leave the size as it is.
     */
    private void uploadViewHeight(){
        try{
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            if(mBinding.viewWavechart.getVisibility() == View.GONE){
                params.height = mBinding.viewStandartchart.getViewHeight();
            }
            setLayoutParams(params);
        }catch (Exception exception){

        }
    }

    @Override
    public void setShowChart(boolean showChart) {
        super.setShowChart(showChart);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        // params may be null before the view has layout params, so height is set only when they
        // exist.
        if(showChart){
            mBinding.viewWavechart.setVisibility(View.VISIBLE);
            if (params != null) {
                params.height = ImageUtil.dp2px(mContext,500);
            }
        }else{
            mBinding.viewWavechart.setVisibility(GONE);
            // A height of 0 or less means the chart was never laid out. The list height is then
            // applied 200 ms later, and the early return skips setting params now.
            if(mBinding.viewWavechart.getHeight() <= 0){
                ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<Integer>() {
                    @Override
                    public Integer doInBackground() throws Throwable {
                        return 0;
                    }

                    @Override
                    public void onSuccess(Integer result) {
                        uploadViewHeight();
                    }
                },200,TimeUnit.MILLISECONDS);
                return;
            }
            if (params != null) {
                // getHeight still returns the last laid-out height right after GONE, so the rest
                // of the dp2px(500) total goes to the list.
                params.height = ImageUtil.dp2px(mContext,500) - mBinding.viewWavechart.getHeight();
            }
        }
        if(params != null){
            setLayoutParams(params);
        }
    }

    @Override
    public void reloadLineChart() {
        // Empties the wave chart's data, then redraws its lines.
        mBinding.viewWavechart.clearAllData();
        mBinding.viewWavechart.freshLineShow();
    }

    private void reloadChartView(){

    }

}
