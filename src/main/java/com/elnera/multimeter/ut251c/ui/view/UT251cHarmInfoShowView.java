/*
 * Shows a device's stored harmonic measurement records as a list and opens a detail screen when a
 * row is tapped. setDeviceData uses Gson to parse each record's measurement JSON into
 * UT251cRecordHarmDataBean. Each usable record becomes a three-string row in showDataList, and the
 * same record is stored at the same index in recordDatas. The inner adapter renders showDataList,
 * and a tapped row's holder looks up recordDatas by position, so the two lists must stay
 * index-aligned. The constructors build the binding and wire the list before setDeviceData fills
 * it.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mm.opensdk.utils.Log;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewHarminfoUt251cBinding;
import com.elnera.multimeter.ut251c.bean.UT251cRecordHarmDataBean;
import com.elnera.multimeter.ut251c.ui.UT215CHarmInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class UT251cHarmInfoShowView extends LinearLayout {

    private static final String TAG = "UT251cRecordInfoShowView";

    /**
     * One entry per displayed row holding the record date, "1:" plus the first harmonic value, and
     * the unit; the adapter reads it by position.
     */
    private ArrayList<String[]> showDataList;
    private PicAdapter picAdapter;

    private ViewHarminfoUt251cBinding mBinding;
    private Context mContext;
    /**
     * Source records for the rows, rebuilt on each non-empty setDeviceData call; it stays null
     * until the first such call, which the click handler checks for.
     */
    private ArrayList<RecordTestDataBean> recordDatas;

    public UT251cHarmInfoShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT251cHarmInfoShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT251cHarmInfoShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * Called by every constructor; it inflates the binding attached to this view and hooks a
     * vertical list to the adapter, which starts out with the empty showDataList.
     */
    private void initView(Context context){
        mContext = context;
        mBinding = ViewHarminfoUt251cBinding.inflate(LayoutInflater.from(getContext()),this,true);


        showDataList = new ArrayList<>();

        picAdapter = new PicAdapter(mContext);
        LinearLayoutManager dataLayoutManager2 = new LinearLayoutManager (mContext ,LinearLayoutManager.VERTICAL, false);
        mBinding.harmRecyclerview.setLayoutManager(dataLayoutManager2);
        mBinding.harmRecyclerview.setAdapter(picAdapter);
    }



    /**
     * Null input leaves the view as it was; otherwise the title shows the device model.
     */
    public void setDeviceData(RecordBean2 deviceData){
        if (deviceData==null){
            return;
        }

        mBinding.infoTitle.setText(deviceData.getModel());

        // The records behind the rows of showDataList, in the same order, are kept for the row
        // click handler.
        List<RecordTestDataBean> list = deviceData.getData();
        // When the record list is null or empty, showDataList and recordDatas keep whatever the
        // previous call left in them.
        if (list!=null && list.size()>0){
            showDataList.clear();
            recordDatas = new ArrayList<>();
            for (int i=0;i<list.size();i++){
                RecordTestDataBean dataBean = list.get(i);
                // A record is skipped if it has no measurement JSON, if Gson fails to parse it, or
                // if the result lacks values or display parameters; a skipped record gets neither
                // a row nor an entry in recordDatas.
                if (dataBean.getMeasure_json()==null) {
                    continue;
                }
                UT251cRecordHarmDataBean harmDataBean;
                try {
                    harmDataBean = (new Gson()).fromJson(dataBean.getMeasure_json(),UT251cRecordHarmDataBean.class);
                } catch (JsonParseException e) {
                    continue;
                }
                if (harmDataBean==null || harmDataBean.getValues()==null || harmDataBean.getShowParame()==null) {
                    continue;
                }


                String[] datas = new String[3];
                datas[0] = dataBean.getRecordDateString();
                // Only the first entry of dpValues is shown, so a parsed record needs at least
                // one; a value of 230.1 gives "1:230.1".
                datas[1] = "1:" + harmDataBean.getValues().getDpValues()[0];
                datas[2] = harmDataBean.getValues().getDpUnit();

                showDataList.add(datas);
                recordDatas.add(dataBean);
            }
            // Refreshes the whole list once, after all rows are rebuilt.
            picAdapter.notifyDataSetChanged();
        }



    }

    /**
     * Binds each showDataList row to an inflated item view, numbering rows from 1.
     */
    public class PicAdapter extends RecyclerView.Adapter<MoreDataViewHolder> {
        private Context context;


        public PicAdapter(Context _context) {
            this.context = _context;
        }

        @Override
        public MoreDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_ut219_moredatatable, parent, false);
            return new MoreDataViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MoreDataViewHolder holder, int position) {
            Log.d("dddd","onBindViewHolder");
            String[] data = showDataList.get(position);
            if (data!=null) {

                holder.numView.setText((position+1)+"");
                holder.titleView.setText(data[0]);
                holder.valueView.setText(data[1]);
                holder.cellView.setText(data[2]);



            }

        }

        @Override
        public int getItemViewType(int position) {

            // Every row reports the same view type, so all rows share one pool of holders.
            return 3;
        }

        @Override
        public int getItemCount() {
            return showDataList.size();
        }

    }

    /**
     * Holds the four text cells of a row and starts the detail screen when the row is tapped.
     */
    public class MoreDataViewHolder extends RecyclerView.ViewHolder {
        TextView numView;
        TextView titleView;
        TextView valueView;
        TextView cellView;

        public MoreDataViewHolder(View itemView) {
            super(itemView);
            numView = (TextView) itemView.findViewById(R.id.num_text);
            titleView = (TextView) itemView.findViewById(R.id.title);
            valueView = (TextView) itemView.findViewById(R.id.value);
            cellView = (TextView) itemView.findViewById(R.id.cell_view);

            itemView.setOnClickListener((v) -> {
                // getLayoutPosition gives the row as currently laid out, and that index also fits
                // recordDatas because rows and records were added together.
                int position = getLayoutPosition();

                if (recordDatas!=null && recordDatas.size()>position) {

                    RecordTestDataBean deviceData = recordDatas.get(position);


                    // The tapped record goes to UT215CHarmInfoActivity under the "TestItem" extra
                    // and is launched through ActivityUtils.
                    Intent intent = new Intent (mContext, UT215CHarmInfoActivity.class);
                    intent.putExtra("TestItem",deviceData);
                    ActivityUtils.startActivity(intent);

                }


            });

        }

    }



}
