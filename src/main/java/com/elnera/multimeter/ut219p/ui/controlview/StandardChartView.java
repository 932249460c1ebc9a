/*
 * Shows a collapsible, reorderable list of measured lines, each row with a checkbox, title, value
 * and unit. A caller passes the full line list to setShowLineArray, and refreshListShow rebuilds
 * mShowDatas from it. While the filter checkbox is ticked it keeps only selected lines; on Android
 * N and later it orders them by index, and it then reports the selection flags to the
 * OnItemChangeListener. setDeviceData later writes fresh readings into those same line beans and
 * into the cached value and unit views. The adapter and the drag callback share the mShowDatas
 * list, and long-press drags reorder it together with its index values.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.utils.Log;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ViewStandardchartBinding;
import com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiActivity;
import com.elnera.multimeter.ut219p.model.UT219ShowDataBean;
import com.elnera.multimeter.ut219p.model.UTDeviceBean;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class StandardChartView extends LinearLayout {
    private ViewStandardchartBinding mBinding;
    private Context mContext;
    /**
     * Full line list; after setShowLineArray it is the caller's list object itself, and
     * setDeviceData writes new readings into its beans by position.
     */
    private ArrayList<UT219ShowDataBean> mLineData = new ArrayList<>();
    /**
     * Rows actually shown, in display order; PicAdapter and MyItemTouchHelper hold this same
     * object, so it is only cleared and refilled, never reassigned.
     */
    private ArrayList<UT219ShowDataBean> mShowDatas = new ArrayList<>();
    /**
     * Keys are "title_" plus a line title for the row's value view and "unit_" plus the title for
     * its unit view; filled in onBindViewHolder.
     */
    private HashMap<String,TextView> listShowTextView = new HashMap<>();
    private PicAdapter picAdapter;
    private OnItemChangeListener listener;
    /**
     * Every constructor runs the same order: the binding must exist before reloadChatView attaches
     * the adapter, and picAdapter must exist before refreshListShow notifies it.
     */
    public StandardChartView(Context context) {
        super(context);
        mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }
    public StandardChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }

    public StandardChartView(Context context, AttributeSet attrs,int def) {
        super(context, attrs,def);
        mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }

    private void initData(){

    }

    /**
     * Top row after filtering and sorting, or null when no row is shown.
     */
    public UT219ShowDataBean getFirstValue(){
        if(mShowDatas != null && !mShowDatas.isEmpty()){
            return mShowDatas.get(0);
        }
        return null;
    }

    /**
     * Sends the current flags at once only when at least five lines are already loaded; otherwise
     * the listener first hears from the next refreshListShow.
     */
    public void setListener(OnItemChangeListener listener) {
        this.listener = listener;
        if(listener != null && mLineData != null && mLineData.size() >= 5){
            ArrayList<Boolean> flagArrays = new ArrayList<>();
            for(int i=0;i<mLineData.size();i++){
                // Lines whose title contains "TIME" get no flag, so the array keeps mLineData
                // order but is shorter by the number of such lines.
                if(!mLineData.get(i).getTitle().contains("TIME")){
                    flagArrays.add(mLineData.get(i).isSelect());
                }
            }
            listener.onItemChange(flagArrays);
        }
    }

    /**
     * The status text is cleared first and filled only when getDaoPos() is 3 and pwFlag is 0 to 3;
     * any other case leaves it empty.
     */
    public void setDeviceData(UTDeviceBean bean){
        mBinding.deviceStatusTextview.setText("");
        if(bean.getDaoPos() == 3){
            switch (bean.getPwFlag()){
                case 0:
                    mBinding.deviceStatusTextview.setText("3P3W");
                    break;
                case 1:
                    mBinding.deviceStatusTextview.setText("3P3W UNBALANCED");
                    break;
                case 2:
                    mBinding.deviceStatusTextview.setText("3P4W");
                    break;
                case 3:
                    mBinding.deviceStatusTextview.setText("3P4W UNBALANCED");
                    break;
            }
        }
        ArrayList<UT219ShowDataBean> curList = bean.getUt219ShowDataBeanArrayList();
        // Readings are paired with stored lines by position, not by title; e.g. 6 stored lines and
        // 4 incoming beans update only the first 4.
        int lineNum = Math.min(mLineData.size(), curList.size());
        for(int i=0;i<lineNum;i++){
            List<UT219ShowDataBean> subList = curList.subList(i,i+1);
            mLineData.get(i).copyInfo(subList.get(0));
            // Only shown rows are matched by title, so hidden lines get new values in mLineData
            // but no view is touched.
            for(int j=0;j<mShowDatas.size();j++){
                if(mShowDatas.get(j).getTitle().equals(mLineData.get(i).getTitle())){
                    // Writes straight into the cached row views instead of rebinding the adapter.
                    // This only happens for titles that have been bound at least once.
                    // Entries of recycled rows are dropped on rebind, so a cached view shows its title.
                    if(listShowTextView.containsKey("title_"+mLineData.get(i).getTitle())){
                        listShowTextView.get("title_"+mLineData.get(i).getTitle()).setText(mLineData.get(i).getShowValue());
                        listShowTextView.get("unit_"+mLineData.get(i).getTitle()).setText(mLineData.get(i).getUnit());
                    }
                }
            }
        }
    }

    public void setShowLineArray(ArrayList<UT219ShowDataBean> lineArray) {
        mLineData = lineArray;
        refreshListShow();
    }

    /**
     * Must run after any change to mLineData or to a row's selection, so the list, the adapter and
     * the listener stay in step.
     */
    private void refreshListShow() {
        mShowDatas.clear();
        for(int i = 0; i< mLineData.size(); i++){
            // Ticked filter shows only selected lines; unticked shows all lines.
            if(mBinding.celiangshujuView1SelectBtn.isChecked()){
                if(mLineData.get(i).isSelect()){
                    mShowDatas.add(mLineData.get(i));
                }
            }else {
                mShowDatas.add(mLineData.get(i));
            }
        }
        // List.sort exists only from API 24, so older devices keep mLineData order. The order is
        // ascending by getIndex, e.g. indexes 3, 1, 2 become 1, 2, 3.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            mShowDatas.sort(new Comparator<UT219ShowDataBean>() {
                @Override
                public int compare(UT219ShowDataBean o, UT219ShowDataBean t1) {
                    return o.getIndex() - t1.getIndex();
                }
            });
        }
        picAdapter.notifyDataSetChanged();
        // Flags are sent on every refresh, even when unchanged, so listeners see repeats.
        if(listener != null){
            ArrayList<Boolean> flagArrays = new ArrayList<>();
            for(int i=0;i<mLineData.size();i++){
                if(!mLineData.get(i).getTitle().contains("TIME")){
                    flagArrays.add(mLineData.get(i).isSelect());
                }
            }
            listener.onItemChange(flagArrays);
        }
    }


    private void initView(){
        mBinding = ViewStandardchartBinding.inflate(LayoutInflater.from(mContext),this,true);
        mBinding.celiangshujuView1SelectBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // refreshListShow already notifies the adapter. The row-count change is reported
                // only while the list is expanded, because the collapsed height does not depend on
                // it.
                refreshListShow();
                picAdapter.notifyDataSetChanged();
                if(mBinding.chartItem.getVisibility() == View.VISIBLE && listener != null){
                    listener.onListItemShowChange();
                }
            }
        });
        mBinding.upTab.setOnClickListener(v->{
            // The tab toggles the list between VISIBLE and GONE, swaps the icon to match and
            // reports the new state.
            if(mBinding.chartItem.getVisibility() == View.VISIBLE){
                mBinding.chartItem.setVisibility(View.GONE);
                mBinding.upTab.setImageResource(R.mipmap.icon_packdown);
                if(listener != null){
                    listener.onListVisibleChange(false);
                }
            }else {
                mBinding.chartItem.setVisibility(View.VISIBLE);
                mBinding.upTab.setImageResource(R.mipmap.icon_packup);
                if(listener != null){
                    listener.onListVisibleChange(true);
                }
            }
        });
        mBinding.celiangshujuView1EditBtn.setOnClickListener(val->{
            Intent mIntent=new Intent(mContext, CeliangshezhiActivity.class);
            //启动
            mContext.startActivity(mIntent);
        });
    }

    /**
     * The layout manager, the adapter and the drag helper are all bound to mShowDatas, and the
     * list is filled once at the end.
     */
    private void reloadChatView(){
        LinearLayoutManager mManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.chartItem.setLayoutManager(mManager);
        mBinding.chartItem.setNestedScrollingEnabled(true);
        picAdapter = new PicAdapter(mContext,mShowDatas);
        mBinding.chartItem.setAdapter(picAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper(mShowDatas,picAdapter));
        itemTouchHelper.attachToRecyclerView(mBinding.chartItem);  // 给recyclerview实现拖动
        refreshListShow();
    }

    private void initListViewAdapter() {
    }

    /**
     * Reads rows from mShowDatas directly and counts them through picBeans, which is the same list
     * object.
     */
    public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
        private Context context;
        private List<UT219ShowDataBean> picBeans;

        public PicAdapter(Context context, List<UT219ShowDataBean> picBeans) {
            this.context = context;
            this.picBeans = picBeans;
        }

        @Override
        public PicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_innerlistview_standardchart, parent, false);  // 加载自己设计的item
            return new PicAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PicAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            Log.d("dddd","onBindViewHolder");
            UT219ShowDataBean itemData = mShowDatas.get(position);
            holder.selectedView.setChecked(itemData.isSelect());
            holder.titleView.setText(itemData.getTitle());
            holder.valueView.setText(itemData.getShowValue());
            holder.cellView.setText(itemData.getUnit());
            // The position is read from the holder at click time. Toggling is blocked when only
            // one row is shown.
            holder.itemView.setOnClickListener(val->{
                int curPos = holder.getAdapterPosition();
                if(curPos != RecyclerView.NO_POSITION && mShowDatas.size() > 1){
                    mShowDatas.get(curPos).setSelect(!mShowDatas.get(curPos).isSelect());
                    refreshListShow();
                }
            });
            // values().remove drops one mapping whose value is this view. Each view sits under one
            // key, so this clears its previous entry before the view is registered under the new
            // title.
            listShowTextView.values().remove(holder.valueView);
            listShowTextView.values().remove(holder.cellView);
            listShowTextView.put("title_"+itemData.getTitle(),holder.valueView);
            listShowTextView.put("unit_"+itemData.getTitle(),holder.cellView);
        }

        @Override
        public int getItemCount() {
            return picBeans.size();
        }

        /**
         * Caches the checkbox, title, value and unit views of one item_innerlistview_standardchart
         * row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            CheckBox selectedView;
            TextView titleView;
            TextView valueView;
            TextView cellView;
            public ViewHolder(View itemView) {
                super(itemView);
                selectedView = (CheckBox)itemView.findViewById(R.id.select_btn);
                titleView = (TextView) itemView.findViewById(R.id.title);
                valueView = (TextView) itemView.findViewById(R.id.value);
                cellView = (TextView) itemView.findViewById(R.id.cell_view);
            }
        }
    }


    /**
     * Drag-only callback: a long press lifts a row, onMove reorders the shared list and clearView
     * restores the row's background.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {

        private List<UT219ShowDataBean> pictureBeans;
        private PicAdapter recycleViewAdapter;

        public MyItemTouchHelper(List<UT219ShowDataBean> pictureBeans, PicAdapter adapter) {
            Log.d("dddd","into MyItemTouchHelper");
            this.pictureBeans = pictureBeans;
            recycleViewAdapter = adapter;
        }
        /*
     * 这个方法用于返回哪条记录可以被拖动，哪条记录可以被删除。
     * 这里对任何记录都允许上下左右拖动，不允许删除
     */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP |ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |ItemTouchHelper.RIGHT,
                    0);
        }


        /*
         * 这个方法用来返回是否只对长按的记录支持拖动功能。
         */
        @Override
        public boolean isLongPressDragEnabled() {
            // 长按才能拖动
            return true;
        }

        /*
         * 拖动开始时设置选中项的背景
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Tints the lifted row; the release is handled by clearView, which resets the colour.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // 背景设置
                viewHolder.itemView.setBackgroundColor(0x1f555555);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        /*
         * 这个方法必须要返回true,否则拖动的时候会死掉，onMove 是用于交换数据，onMove()中有两个参数，前者为拖动的 ViewHolder，
         * 后者为目的地的 ViewHolder，可以通过 ViewHolder 的 getAdapterPosition() 获取当前 ViewHolder 的 position，
         * 同样的方法可以获取被拖动到地点的 ViewHolder 的 position，通过这两个 position 交换数据，
         * 然后调用 Adapter 的 notifyItemMoved() 即可
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);//如果设置了这个，就是让父view检测不到点击事件了，回调这里就走了
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Each adjacent swap also trades the two rows' index values, so every place keeps its
            // index value and the next refreshListShow sorts the rows as dragged.
            // Adjacent swaps shift every row in between by one place, to match notifyItemMoved.
            if (fromPosition < toPosition) {
                // 分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    // E.g. moving A from 0 to 2 in A10, B11, C12: the first step gives B10, A11,
                    // C12 and the second gives B10, C11, A12, so the places keep 10, 11, 12.
                    int tmpIndex = pictureBeans.get(i).getIndex();
                    pictureBeans.get(i).setIndex(pictureBeans.get(i + 1).getIndex());
                    pictureBeans.get(i + 1).setIndex(tmpIndex);
                    Collections.swap(pictureBeans, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    int tmpIndex = pictureBeans.get(i).getIndex();
                    pictureBeans.get(i).setIndex(pictureBeans.get(i - 1).getIndex());
                    pictureBeans.get(i - 1).setIndex(tmpIndex);
                    Collections.swap(pictureBeans, i, i - 1);
                }
            }
            // One move event describes the whole shift; returning true tells ItemTouchHelper the
            // move was applied.
            recycleViewAdapter.notifyItemMoved(fromPosition, toPosition);
            Log.d("dddd", " fromPosition = " + fromPosition + " toPosition" + toPosition);
            Log.e("ddddfff","============");
            // Logs mLineData, not mShowDatas, so the output is in stored order with the updated
            // index values.
            for(com.elnera.multimeter.ut219p.model.UT219ShowDataBean bean : mLineData){
                Log.e("ddddfff","item = "+bean.getIndex()+" name:"+bean.getTitle());
            }
            return true;
        }

        /**
         * Not reached, since getMovementFlags grants no swipe directions.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }


        // 在手指放开后重新更改背景

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(0x00FFFFFF);
        }

    }

    /**
     * onItemChange gets the selection flags of non-TIME lines in mLineData order;
     * onListVisibleChange follows the collapse tab; onListItemShowChange follows the filter
     * checkbox while the list is expanded.
     */
    public interface OnItemChangeListener{
        void onItemChange(ArrayList<Boolean> showFlagArray);
        void onListVisibleChange(boolean show);
        void onListItemShowChange();
    }

    /**
     * dp2px(45) per shown row plus a fixed dp2px(60); e.g. 4 shown rows give 4 × dp2px(45) +
     * dp2px(60).
     */
    public int getViewHeight(){
        return mShowDatas.size() * ImageUtil.dp2px(mContext,45) + ImageUtil.dp2px(mContext,60);
    }
}
