/*
 * Shows one stored UT503pv record, choosing between two layouts by the record's type. For type 1
 * it shows only the first reading, in either the V or the IR subview, picked from the first byte
 * of that reading's flag after ByteUtils converts the flag string to bytes. For any other type it
 * builds a line chart plus a table. The table has fixed header cells in two header rows and two
 * RecyclerViews using the same adapter class; both read the shared recordDatas list, one drawing
 * the number and date columns and the other the measurement columns. The lists stay empty until
 * setDeviceData assigns recordDatas and notifies the adapters.
 */
package com.elnera.multimeter.ut503pv.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewRecordinfoUt503pvBinding;
import com.elnera.multimeter.ut503pv.lineview.UT503pvLineChart;
import com.elnera.multimeter.ut503pv.manager.UT503pvExportManager;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.ArrayList;

public class UT503pvRecordInfoShowView extends LinearLayout {
  private static final String TAG = "UT503pvRecordInfoShowView";
  /**
   * Generated binding for the inflated layout; every child view used below is reached through it.
   */
  private ViewRecordinfoUt503pvBinding mBinding;


  private Context mContext;
  /**
   * Readings of the current record, shared by both adapters; while it is null, getItemCount
   * returns 0.
   */
  private ArrayList<RecordTestDataBean> recordDatas;
  /**
   * Adapter for the left table with showType 1, which shows the row number and date.
   */
  private PicAdapter3 picAdapter2;
  /**
   * Adapter for the right table with showType 2, which shows the measurement columns.
   */
  private PicAdapter3 picAdapter3;


  /**
   * A new chart is created on each load of a non-type-1 record and placed in linechartFramelayout.
   */
  private UT503pvLineChart lineChartView;

  public UT503pvRecordInfoShowView(Context context) {
    super(context);
    initView(context);
  }

  public UT503pvRecordInfoShowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public UT503pvRecordInfoShowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  private void initView(Context context) {
    mContext = context;
    mBinding = ViewRecordinfoUt503pvBinding.inflate(LayoutInflater.from(getContext()), this, true);

    // Checked shows the table and hides the chart, and unchecked does the reverse, so after each
    // click exactly one of the two is visible.
    mBinding.changeCheck.setOnClickListener(v -> {
      if (mBinding.changeCheck.isChecked()) {
        mBinding.linechartFramelayout.setVisibility(View.GONE);
        mBinding.listShowView.setVisibility(View.VISIBLE);
      } else {
        mBinding.linechartFramelayout.setVisibility(View.VISIBLE);
        mBinding.listShowView.setVisibility(View.GONE);
      }
    });



    picAdapter2 = new PicAdapter3(mContext, 1);
    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    mBinding.tableRecyclerviewTitlelist.setLayoutManager(manager);
    mBinding.tableRecyclerviewTitlelist.setAdapter(picAdapter2);

    picAdapter3 = new PicAdapter3(mContext, 2);
    LinearLayoutManager manager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    mBinding.tableRecyclerviewContentlist.setLayoutManager(manager2);
    mBinding.tableRecyclerviewContentlist.setAdapter(picAdapter3);

    // Nested scrolling is turned off on both lists; the height of their scroll container is set
    // explicitly in setDeviceData.
    mBinding.tableRecyclerviewTitlelist.setNestedScrollingEnabled(false);
    mBinding.tableRecyclerviewContentlist.setNestedScrollingEnabled(false);
  }

  /**
   * Does nothing for a null bean. The model name is written to both title views before the first
   * reading is checked, so a bean with no first reading still updates the titles.
   */
  public void setDeviceData(RecordBean2 bean) {
    if (bean != null) {
      mBinding.infoTitle.setText(bean.getModel());
      mBinding.infoMoreTitle.setText(bean.getModel());
      recordDatas = bean.getData();
      RecordTestDataBean singleData = bean.getFirstData();
      if (singleData != null) {
        String flag = singleData.getFlag();
        // funcid keeps 0xFF when the flag cannot be converted, which sends the reading to the IR
        // subview below. funcid is read before bytes[1], so a one-byte flag still sets it.
        byte funcid = (byte) 0xFF;
        try {
          byte[] bytes = ByteUtils.stringToBytes(flag);
          funcid = bytes[0];
          byte drawfunid = bytes[1];

        } catch (Exception e) {

        }

        if (bean.getType() == 1) {//单次
          mBinding.danciInfoLayout.setVisibility(View.VISIBLE);
          mBinding.lianxuInfoLayout.setVisibility(View.GONE);
          // Only function id 0x02 uses the V subview; any other id, including the 0xFF fallback,
          // uses the IR subview.
          if (funcid == 0x02) {
            mBinding.irShowview.setVisibility(View.GONE);
            mBinding.vShowview.setVisibility(View.VISIBLE);
            mBinding.vShowview.setDeviceData(singleData);
          } else {
            mBinding.vShowview.setVisibility(View.GONE);
            mBinding.irShowview.setVisibility(View.VISIBLE);
            mBinding.irShowview.setDeviceData(singleData);
          }
        } else {//连续
          // Clearing the chart frame and the left header first keeps repeated calls from stacking
          // a second chart or duplicate header cells.
          mBinding.linechartFramelayout.removeAllViews();
          mBinding.titleLeftLayout.removeAllViews();
          mBinding.danciInfoLayout.setVisibility(View.GONE);
          mBinding.lianxuInfoLayout.setVisibility(View.VISIBLE);
          lineChartView = new UT503pvLineChart(mContext);
          lineChartView.setAllValue(bean.getData());
          mBinding.linechartFramelayout.addView(lineChartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
          TextView textView = new TextView(mContext);
          textView.setText("NO.");
          textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
          textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
          textView.setTextColor(mContext.getColor(R.color.text_recordtitle));
          textView.setGravity(Gravity.CENTER);
          textView.setSingleLine(true);
          textView.setMaxLines(1);
          // 50dp matches the width the adapters give column 0, so this header lines up with the
          // row numbers below it.
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 50), LayoutParams.WRAP_CONTENT);
          params.gravity = Gravity.CENTER;
          mBinding.titleLeftLayout.addView(textView, params);

          textView = new TextView(mContext);
          textView.setText("Date/Time");
          textView.setSingleLine(true);
          textView.setMaxLines(1);
          textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
          textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
          textView.setTextColor(mContext.getColor(R.color.text_recordtitle));
          textView.setGravity(Gravity.CENTER);
          // 80dp matches the width used for every column after the first, so this header lines up
          // with the date column.
          params = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 80), LayoutParams.WRAP_CONTENT);
          params.gravity = Gravity.CENTER;
          mBinding.titleLeftLayout.addView(textView, params);


          UT503pvExportManager uT503pvExportManager = new UT503pvExportManager();
          // Header labels come from the first reading's flag; if getTitleTabs returns null, the
          // previous header row is left in place.
          String[] tabs = uT503pvExportManager.getTitleTabs(flag);
          if (tabs != null) {
            mBinding.titleLayout.removeAllViews();
            for (int i = 0; i < tabs.length; i++) {
              String tabString = tabs[i];
              textView = new TextView(mContext);
              textView.setText(tabString.trim());
              textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
              textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
              textView.setTextColor(mContext.getColor(R.color.text_recordtitle));
              textView.setGravity(Gravity.CENTER);
              textView.setSingleLine(true);
              textView.setMaxLines(1);
              // Same 50dp/80dp rule as the rows in PicAdapter3, so header and data columns align.
              int width;
              if (i == 0) {
                width = 50;
              } else {
                width = 80;
              }
              params = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, width), LayoutParams.WRAP_CONTENT);
              params.gravity = Gravity.CENTER;
              mBinding.titleLayout.addView(textView, params);
            }
          }
          // Both lists rebind from the newly assigned recordDatas.
          picAdapter2.notifyDataSetChanged();
          picAdapter3.notifyDataSetChanged();

          ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.tableContentlistScrollview.getLayoutParams();
          // The height is 30dp per reading plus 25dp, with each part converted to pixels
          // separately; for example, 4 readings give 30*4 + 25 = 145dp.
          layoutParams.height = ImageUtil.dp2px(mContext, 30) * recordDatas.size() + ImageUtil.dp2px(mContext, 25);
          mBinding.tableContentlistScrollview.setLayoutParams(layoutParams);
        }

      }

    }
  }

  /**
   * Row adapter used for both tables: showType 2 builds cells from getContentTabs, and any other
   * value builds a number-and-date pair. Rows read the outer view's recordDatas, so they change
   * only when that field is replaced and the adapter is notified.
   */
  public class PicAdapter3 extends RecyclerView.Adapter<LineDataViewHolder> {
    private int showType;

    public PicAdapter3(Context context, int showType) {
      this.context = context;
      this.showType = showType;
    }

    /**
     * Used only to inflate rows; the cells themselves are created with the outer mContext.
     */
    private Context context;

    @Override
    public LineDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View contentView = LayoutInflater.from(context).inflate(R.layout.item_recordinfo_singlevalue, parent, false);
      return new LineDataViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(LineDataViewHolder holder, int position) {
      if (recordDatas != null && recordDatas.size() >= position) {
        try {
          RecordTestDataBean singleData = recordDatas.get(position);
          String flag = singleData.getFlag();


          byte funcid = (byte) 0xFF;
          try {
            byte[] bytes = ByteUtils.stringToBytes(flag);
            funcid = bytes[0];
            byte drawfunid = bytes[1];
          } catch (Exception e) {

          }

          String[] tabs;
          if (showType == 2) {
            UT503pvExportManager uT503pvExportManager = new UT503pvExportManager();
            tabs = uT503pvExportManager.getContentTabs(singleData);
          } else {
            // The first cell is the 1-based position, so position 0 shows "1".
            tabs = new String[]{(position + 1) + "", singleData.getRecordDateString()};
          }


          TextView textView;
          LinearLayout.LayoutParams params;


          if (tabs != null) {
            // Holders are reused across positions, so the old cells are removed before rebuilding.
            holder.contentLayout.removeAllViews();
            for (int i = 0; i < tabs.length; i++) {
              String tabString = tabs[i];
              // A null tab adds no cell but still uses up its index, so each width stays tied to
              // position i in the array.
              if (tabString != null) {
                textView = new TextView(mContext);
                textView.setText(tabString.trim());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                textView.setTextColor(mContext.getColor(R.color.text_recordtitle));
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                textView.setMaxLines(1);
                int width;
                if (i == 0) {
                  width = 50;
                } else {
                  width = 80;
                }

                params = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, width), LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                holder.contentLayout.addView(textView, params);
              }

            }
          }
        } catch (Exception e) {
          // A failure is logged, and the row keeps whatever cells it held at that point; if the
          // failure came before removeAllViews, that means the previous position's cells.
          LogUtils.eTag(TAG, e.getMessage());
        }


      }


    }

    @Override
    public int getItemCount() {
      if (recordDatas == null) {
        return 0;
      }
      return recordDatas.size();
    }
  }

  /**
   * Holds the row's content_layout, into which each bind adds one TextView per non-null cell.
   */
  public class LineDataViewHolder extends RecyclerView.ViewHolder {


    LinearLayout contentLayout;

    public LineDataViewHolder(View contentView) {
      super(contentView);
      contentLayout = contentView.findViewById(R.id.content_layout);
    }
  }

}
