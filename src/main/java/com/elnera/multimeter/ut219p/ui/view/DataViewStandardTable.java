/*
 * Shows a measurement record either as a vertical list of name, value and unit rows or as a single
 * chart image, switching which of the two child views is visible. Every constructor runs initView,
 * which inflates the bound layout into this LinearLayout and connects the inner adapter to the
 * list once. setRecordData then chooses the mode for each record. In list mode, the first data
 * item's JSON text is parsed into a JSONArray and handed to the adapter, which binds one array
 * element to each row.
 */
package com.elnera.multimeter.ut219p.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.utils.Log;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.DataviewStandardtableUt219Binding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataViewStandardTable extends LinearLayout {

    private Context mContext;
    private DataviewStandardtableUt219Binding mBinding;
    private PicAdapter picAdapter;


    private RecordBean2 recordBean;
    public DataViewStandardTable(Context context) {
        super(context);
        this.initView(context);
    }

    public DataViewStandardTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public DataViewStandardTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflating with this view as the parent and attach set to true makes the layout's views
        // children of this LinearLayout. The binding must therefore exist before chartItem or
        // chartImgview are touched.
        mBinding = DataviewStandardtableUt219Binding.inflate(LayoutInflater.from(getContext()), this, true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mBinding.chartItem.setLayoutManager(mLayoutManager);
        // The list does not take part in nested scrolling, so an enclosing scroll container moves
        // it as a whole instead of the list scrolling by itself.
        mBinding.chartItem.setNestedScrollingEnabled(false);


        // The adapter starts with no array, so the list shows zero rows until setRecordData
        // supplies one.
        picAdapter = new PicAdapter(mContext);
        mBinding.chartItem.setAdapter(picAdapter);


    }

    /**
     * recordBean must be non-null. When it is type 1 with data and a non-null first item, that
     * item's measure type must be non-null, because equals is called on it. List mode needs all
     * three of: type 1, a non-empty data list, and a first item with measure type "1". For
     * example, type 1 whose first item has type "2" falls through to the chart. Only the first
     * item's measure_json is ever shown.
     */
    public void setRecordData(RecordBean2 recordBean) {
        this.recordBean = recordBean;

        //如果是表格数据 显示表格
        if(recordBean.getType()==1 && recordBean.getData()!=null && recordBean.getData().size()>0) {

            RecordTestDataBean recordTestDataBean = recordBean.getData().get(0);

            if (recordTestDataBean!=null && recordTestDataBean.getMeasure_type().equals("1")) {

                mBinding.chartItem.setVisibility(VISIBLE);
                mBinding.chartImgview.setVisibility(GONE);

                try {
                    JSONArray jsonArray = new JSONArray(recordTestDataBean.getMeasure_json());
                    // If the JSON text does not parse, the stack trace is printed and the adapter
                    // keeps its previous array, but the method still returns with the list
                    // visible.
                    picAdapter.setJsonArray(jsonArray);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return;
            }

        }

        //显示图表
        mBinding.chartImgview.setVisibility(VISIBLE);
        mBinding.chartItem.setVisibility(GONE);

        // Any record that fails the list test ends here; the hidden list's adapter keeps the rows
        // it last had.
        mBinding.chartImgview.setImageURI(recordBean.getChart());

    }


    public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
        private Context context;

        private JSONArray itemsJson;

        public PicAdapter(Context decorativeFileBean) {
            this.context = decorativeFileBean;

        }

        /**
         * Replaces the whole array and rebinds every row. Passing null empties the list, because
         * getItemCount treats a null array as zero items.
         */
        public void setJsonArray(JSONArray jsonArray) {
            this.itemsJson = jsonArray;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public PicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ut219_standardtable, parent,
                    false);
            return new ViewHolder(view);
        }

        /**
         * optJSONObject yields null for a position holding a non-object element, and such a row
         * keeps whatever text its recycled holder last showed. Missing keys become empty strings
         * through optString.
         */
        @Override
        public void onBindViewHolder(@NonNull PicAdapter.ViewHolder holder, int position) {
            Log.d("dddd","onBindViewHolder");
            JSONObject object = itemsJson.optJSONObject(position);
            if(object!=null) {
                holder.titleView.setText(object.optString("name"));
                holder.valueView.setText(object.optString("value"));
                holder.cellView.setText(object.optString("unit"));
            }
        }

        @Override
        public int getItemCount() {
            if(itemsJson==null)return 0;
            return itemsJson.length();
        }

        /**
         * Caches the three text views of the row layout, which receive the element's name, value
         * and unit in that order.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView titleView,valueView,cellView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);


                titleView = itemView.findViewById(R.id.title);
                valueView = itemView.findViewById(R.id.value);
                cellView = itemView.findViewById(R.id.cell_view);

            }
        }
    }

}
