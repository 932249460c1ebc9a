/*
 * Shows a collapsible list of wave readings. mLineData is the full list, with a select flag per
 * reading. mShowDatas is the subset that is selected, filled only while the hidden toggle is
 * checked and sorted by index. PicAdapter renders mShowDatas and records each bound value and unit
 * TextView by title, so setDeviceData can rewrite numbers in place without rebinding rows. The tab
 * image flips every flag together with the toggle; each list rebuild reports all flags to the
 * OnItemChangeListener, and toggle changes also report list visibility.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.utils.Log;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ViewStandardchartBinding;
import com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiActivity;
import com.elnera.multimeter.ut219p.model.UT219ShowDataBean;
import com.elnera.multimeter.ut219p.model.UTDeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class WaveChartView extends LinearLayout {
    private Context mContext;
    private ViewStandardchartBinding mBinding;
    private PicAdapter picAdapter;
    /**
     * Full reading list supplied through setShowLineArray; its order is the order of the flags
     * sent to the listener.
     */
    private ArrayList<UT219ShowDataBean> mLineData = new ArrayList<>();
    /**
     * Filtered, sorted view of mLineData shared with picAdapter; it is only cleared and refilled,
     * never reassigned, so the adapter always sees this same list object.
     */
    private ArrayList<UT219ShowDataBean> mShowDatas = new ArrayList<>();
    /**
     * Keys are "title_" or "unit_" plus a reading's title, and values are the TextViews last bound
     * for it; onBindViewHolder fills the map and setDeviceData reads it.
     */
    private HashMap<String, TextView> listShowTextView = new HashMap<>();
    private OnItemChangeListener listener;

    /**
     * Construction order matters: initView inflates the binding before reloadChatView creates
     * picAdapter and runs the first refreshListShow, which needs both.
     */
    public WaveChartView(Context context) {
        super(context);
        this.mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }

    public WaveChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }

    public WaveChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }

    //状态改变回调
    public void setListener(OnItemChangeListener listener) {
        this.listener = listener;
        // A newly set listener receives the current flags only when at least five readings are
        // known; otherwise it first hears of them on the next list rebuild.
        if(listener == null || mLineData == null || mLineData.size() < 5){
            return;
        }
        ArrayList<Boolean> temp = new ArrayList<>();
        for(int i = 0; i < mLineData.size(); i ++){
            temp.add(mLineData.get(i).isSelect());
        }
        this.listener.onItemChange(temp);
    }

    /**
     * Updates only the readings in mShowDatas, matched by title; unselected readings, or any
     * reading while the list is closed, keep their old values.
     */
    public void setDeviceData(UTDeviceBean bean) {
        for (int i = 0; i < mShowDatas.size(); i++) {
            String keyName = mShowDatas.get(i).getTitle();
            if (keyName.equals("waveACV")) {
                //ac V
                mShowDatas.get(i).setDotNum(1);
                mShowDatas.get(i).setValue(bean.getWaveVoltageValue());
            } else if (keyName.equals("waveVHz")) {
                //ac V HZ
                mShowDatas.get(i).setDotNum(1);
                // Decimals are chosen from the value left by the previous update, before the new
                // one is stored: a previous 50.0 Hz keeps one decimal and a previous 1200 Hz drops
                // to none. This branch always overwrites the setDotNum(1) just above.
                if (mShowDatas.get(i).getValue() < 1000) {
                    mShowDatas.get(i).setDotNum(1);
                } else {
                    mShowDatas.get(i).setDotNum(0);
                }
                mShowDatas.get(i).setValue(bean.getWaveVoltageHz());
            } else if (keyName.equals("waveACA")) {
                //AC A
                switch (bean.getRangeValue()) {
                    case 0:
                        mShowDatas.get(i).setDotNum(2);
                        break;
                    case 1:
                        mShowDatas.get(i).setDotNum(1);
                        break;
                    case 2:
                        mShowDatas.get(i).setDotNum(0);
                        break;
                    default:
                        mShowDatas.get(i).setDotNum(2);
                        break;
                }
                mShowDatas.get(i).setValue(bean.getWaveElectricValue());
            } else if (keyName.equals("waveAHz")) {
                //AC A HZ
                if (mShowDatas.get(i).getValue() < 1000) {
                    mShowDatas.get(i).setDotNum(1);
                } else {
                    mShowDatas.get(i).setDotNum(0);
                }
                mShowDatas.get(i).setValue(bean.getWaveElectricHz());
            }
            // Text changes only for rows bound at least once; onBindViewHolder stores the title
            // and unit views together, so checking the title key is enough.
            if (listShowTextView.containsKey("title_" + mShowDatas.get(i).getTitle())) {
                listShowTextView.get("title_" + mShowDatas.get(i).getTitle()).setText(mShowDatas.get(i).getShowValue());
                listShowTextView.get("unit_" + mShowDatas.get(i).getTitle()).setText(mShowDatas.get(i).getUnit());
            }
        }
    }

    public void setShowLineArray(ArrayList<UT219ShowDataBean> lineData) {
        // The caller's list is kept by reference, so flag changes this view makes on its items are
        // visible to the caller.
        this.mLineData = lineData;
        refreshListShow();
    }

    private void refreshListShow() {
        mShowDatas.clear();
        for (int i = 0; i < mLineData.size(); i++) {
            // While the toggle is unchecked nothing is added, so the list collapses to empty
            // instead of being hidden.
            if (mBinding.celiangshujuView1SelectBtn.isChecked() && mLineData.get(i).isSelect()) {
                mShowDatas.add(mLineData.get(i));
            }

        }
        // List.sort needs API 24; below that, rows keep mLineData order. Subtraction gives
        // ascending index order, so indexes 3, 1, 2 become 1, 2, 3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 升序排列
            mShowDatas.sort(new Comparator<UT219ShowDataBean>() {
                @Override
                public int compare(UT219ShowDataBean o1, UT219ShowDataBean o2) {
                    return o1.getIndex() - o2.getIndex();
                }
            });
        }
        picAdapter.notifyDataSetChanged();
        //回调状态改变方法
        if(listener == null){
            return;
        }
        // The listener gets one flag per reading in mLineData order, unselected ones included, not
        // just the rows shown.
        ArrayList<Boolean> temp = new ArrayList<>();
        for(int i = 0; i < mLineData.size(); i ++){
            temp.add(mLineData.get(i).isSelect());
        }
        listener.onItemChange(temp);
    }

    private void initView() {
        mBinding = ViewStandardchartBinding.inflate(LayoutInflater.from(mContext), this, true);

        // The toggle stays hidden but still holds the open or closed state; the tab image is the
        // visible control that flips it.
        mBinding.celiangshujuView1SelectBtn.setVisibility(GONE);
        mBinding.upTab.setImageResource(R.mipmap.icon_packup);

        mBinding.celiangshujuView1SelectBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                // Rebuilding first means the notify and the visibility callback below see the
                // updated row set.
                refreshListShow();
                if (isOpen) {
                    mBinding.upTab.setImageResource(R.mipmap.icon_packup);
                } else {
                    mBinding.upTab.setImageResource(R.mipmap.icon_packdown);
                }

                picAdapter.notifyDataSetChanged();
                //回调下该自控件的状态变化
                if (listener != null) {
                    listener.onListVisible(isOpen);
                }
            }
        });
        mBinding.upTab.setOnClickListener((view) -> {
            // Flags are written before the toggle flips because the flip fires onCheckedChanged,
            // whose rebuild reads them. Clicking while open clears every flag and closes to an
            // empty list; clicking while closed selects every reading and shows them all.
            for (int i = 0; i < mLineData.size(); i++) {
                mLineData.get(i).setSelect(!mBinding.celiangshujuView1SelectBtn.isChecked());
            }
            mBinding.celiangshujuView1SelectBtn.setChecked(!mBinding.celiangshujuView1SelectBtn.isChecked());
        });
        mBinding.celiangshujuView1EditBtn.setOnClickListener((view) -> {
            Intent intent = new Intent(mContext, CeliangshezhiActivity.class);
            mContext.startActivity(intent);
        });
    }

    private void reloadChatView() {
        // Create a new LinearLayoutManager for the chat item
        LinearLayoutManager recycleManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.chartItem.setLayoutManager(recycleManager);
        mBinding.chartItem.setNestedScrollingEnabled(true);
        // Create a new PicAdapter
        picAdapter = new PicAdapter(mContext, mShowDatas);

        mBinding.chartItem.setAdapter(picAdapter);
        refreshListShow();
    }

    private void initData() {
    }

    private void initListViewAdapter() {
    }

    public class MyItemTouchHelper extends ItemTouchHelper.Callback {
        private List<UT219ShowDataBean> pictureBeans;
        private PicAdapter recycleViewAdapter;

        public MyItemTouchHelper(List<UT219ShowDataBean> pictureBeans, PicAdapter recyclerViewAdapter) {
            Log.d("dddd", "into MyItemTouchHelper");
            this.pictureBeans = pictureBeans;
            this.recycleViewAdapter = recyclerViewAdapter;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Rows may be dragged in any direction, and passing 0 as the swipe flags turns swiping
            // off.
            int dragFlag =
                    ItemTouchHelper.DOWN|
                            ItemTouchHelper.UP|
                            ItemTouchHelper.LEFT|
                            ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlag, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // Stops the parent from taking over the touch stream in the middle of a drag.
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // The two rows exchange the index values that refreshListShow sorts by. The row then
            // moves through adjacent swaps, so moving from 0 to 2 swaps 0 with 1 and then 1 with
            // 2.
            int index = pictureBeans.get(fromPosition).getIndex();
            pictureBeans.get(fromPosition).setIndex(pictureBeans.get(toPosition).getIndex());
            pictureBeans.get(toPosition).setIndex(index);

            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    //向后交换
                    Collections.swap(pictureBeans, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    //向前交换
                    Collections.swap(pictureBeans, i, i - 1);
                }
            }
            recycleViewAdapter.notifyItemMoved(fromPosition, toPosition);
            Log.d("dddd", " fromPosition = " + fromPosition + " toPosition" + toPosition);


            Log.e("ddddfff", "============");
            for (UT219ShowDataBean bean : mLineData) {
                Log.e("ddddfff", "item = " + bean.getIndex() + " name:" + bean.getTitle());
            }

            // Returning true tells ItemTouchHelper the move was applied.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // ItemTouchHelper passes a null holder when the state returns to idle, so the holder
            // is touched only while a drag is active and gets a translucent grey.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(0x1F555555);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // 0xFFFFFF has a zero alpha byte, so this resets the row background to fully
            // transparent rather than white.
            viewHolder.itemView.setBackgroundColor(0xFFFFFF);
        }
    }

    public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
        private Context context;
        private List<UT219ShowDataBean> picBeans;

        /**
         * reloadChatView passes mShowDatas as volist, and onBindViewHolder reads mShowDatas
         * directly, so both refer to the same list.
         */
        public PicAdapter(Context context, List<UT219ShowDataBean> volist) {
            this.context = context;
            this.picBeans = volist;
        }

        @Override
        public int getItemCount(){
                return picBeans.size();
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(context).inflate(R.layout.ut219_item_wavechart, viewGroup, false); // 加载条目布局文件，不添加到父容器中
                return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
                TextView valueView, cellView;

                public ViewHolder(@NonNull View itemView) {
                        super(itemView);
                        valueView = itemView.findViewById(R.id.value);
                        cellView = itemView.findViewById(R.id.cell_view);
                }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            Log.d("dddd", "onBindViewHolder");
            //设置需要显示的数据
            UT219ShowDataBean lineDatum = mShowDatas.get(i);
            viewHolder.valueView.setText(lineDatum.getShowValue());
            viewHolder.cellView.setText(lineDatum.getUnit());

            // Binding overwrites the lookup entries for this title, so setDeviceData writes to
            // whichever views last showed it.
            listShowTextView.put("title_" + lineDatum.getTitle(), viewHolder.valueView);
            listShowTextView.put("unit_" + lineDatum.getTitle(), viewHolder.cellView);
        }
    }


    public interface OnItemChangeListener{
        /**
         * Receives the select flag of every reading, in mLineData order.
         */
        public void onItemChange(ArrayList<Boolean> arr);
        /**
         * Called with the toggle's new state whenever the list opens or closes.
         */
        public void onListVisible(boolean visible);
    }
}
