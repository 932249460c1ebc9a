/*
 * A chart marker that formats the highlighted entry's attached data into a time line, a title
 * column and a value column, choosing the layout by the data's type. Whenever the shown text
 * differs from the last one, it cancels and re-sends a 3-second delayed message on a background
 * looper shared by all markers. When that message runs, handleMessage posts EventBusMessage(32).
 * The post therefore happens 3 seconds after the shown text last changed, not after every refresh.
 */
package com.elnera.multimeter.v2.all.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.utils.MPPointF;
import com.github.mikephil.chart_3_0_1v.utils.Utils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.ut219p.model.UT219RecordDataBean;
import com.elnera.multimeter.ut219p.model.UT219ShowDataBean;
import com.elnera.multimeter.ut219pv.model.UT219pvMarkBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class LineMarkerView extends MarkerView implements Handler.Callback {
    private final TextView            timeTextView;
    private final TextView            tvContent;
    private final TextView            titleTextView;
    private final TextView            valueTextView;

    /**
     * Starts null, so the first refresh always starts the timer.
     */
    private       String              lastShowString;
    private static HandlerThread handlerThread;
    /**
     * Each marker has its own handler on the shared looper, so removeMessages cancels only that
     * marker's pending message.
     */
    private Handler                   handler;

    public LineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        timeTextView = (TextView) findViewById(R.id.time_textview);
        tvContent = (TextView) findViewById(R.id.tvContent);
        titleTextView = (TextView) findViewById(R.id.title1_textview);
        valueTextView = findViewById(R.id.value1_textview);
        // The first marker starts one looper thread that every marker shares. The delayed message
        // is handled there, so the EventBus post in handleMessage comes from that thread, not the
        // UI thread.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("MarkThread");
            handlerThread.start();
        }
        handler = new Handler(handlerThread.getLooper(),this);
    }

    /**
     * Branches are tried in order: String[], HashMap, ArrayList, UT219pvMarkBean, then any other
     * data. Each branch fills and shows its views before calling super.refreshContent, so the base
     * class works with the new content.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Log.e("MARKView", e.getX()+", "+e.getY());
        if (e.getData() instanceof String[]) {
            // Needs at least two elements: the first is shown on the V line and the second on the
            // A line, so {"1.2","0.5"} shows "1.2\n0.5".
            String[] valueString = (String[]) e.getData();
            timeTextView.setVisibility(GONE);
            titleTextView.setVisibility(VISIBLE);
            valueTextView.setVisibility(VISIBLE);
            titleTextView.setText("V:\nA:");
            String showString = valueString[0]+"\n"+valueString[1];
            valueTextView.setText(showString);
            if(!showString.equals(lastShowString)){
                lastShowString = valueTextView.getText().toString();
                // Removing before sending keeps at most one pending message; changes at 0 s and 2
                // s give a single post at 5 s.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0,3*1000);
            }
            super.refreshContent(e, highlight);
        } else if (e.getData() instanceof HashMap) {
            // Only UT219RecordDataBean values are shown, in HashMap iteration order, which is not
            // defined. The time comes from the last bean visited that has a non-null time.
            Set<String> keys = ((HashMap<String, Object>) e.getData()).keySet();
            StringBuilder titleStringBuilder = new StringBuilder();
            StringBuilder valueStringBuilder = new StringBuilder();
            String timeString = "";
            for (String key : keys) {
                if (((HashMap<String, Object>) e.getData()).get(key) instanceof UT219RecordDataBean) {
                    UT219RecordDataBean recordDataBean = (UT219RecordDataBean) ((HashMap<String, Object>) e.getData()).get(key);
                    if (recordDataBean.getTime() != null) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                        timeString = format.format(recordDataBean.getTime());
                    }
                    titleStringBuilder.append(recordDataBean.getName());
                    titleStringBuilder.append(":\n");
                    valueStringBuilder.append(recordDataBean.getValue());
                    valueStringBuilder.append(recordDataBean.getUnit());
                    valueStringBuilder.append("\n");
                }
            }
            if (TextUtils.isEmpty(timeString)) {
                timeTextView.setVisibility(GONE);
            } else {
                timeTextView.setText(timeString);
                timeTextView.setVisibility(VISIBLE);
            }

            titleTextView.setText(titleStringBuilder.toString());
            valueTextView.setText(valueStringBuilder.toString());
            titleTextView.setVisibility(VISIBLE);
            valueTextView.setVisibility(VISIBLE);
            // Only the value column is compared, so a change in titles alone does not restart the
            // timer.
            if(!valueStringBuilder.toString().equals(lastShowString)){
                lastShowString = valueTextView.getText().toString();
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0,3*1000);
            }
            super.refreshContent(e, highlight);
        } else if (e.getData() instanceof ArrayList) {
            StringBuilder titleStringBuilder = new StringBuilder();
            StringBuilder valueStringBuilder = new StringBuilder();
            String timeString = "";
            // List order is kept, and the last non-empty time string wins.
            for (int i = 0; i < ((ArrayList<?>) e.getData()).size(); i++) {
                if (((ArrayList) e.getData()).get(i) instanceof UT219ShowDataBean) {
                    UT219ShowDataBean showDataBean = (UT219ShowDataBean) ((ArrayList) e.getData()).get(i);
                    if (!TextUtils.isEmpty(showDataBean.getTimeString())) {
                        timeString = showDataBean.getTimeString();
                    }
                    titleStringBuilder.append(showDataBean.getTitle());
                    titleStringBuilder.append(":\n");
                    valueStringBuilder.append(showDataBean.getShowValue());
                    valueStringBuilder.append(showDataBean.getUnit());
                    valueStringBuilder.append("\n");
                }
            }

            if (TextUtils.isEmpty(timeString)) {
                timeTextView.setVisibility(GONE);
            } else {
                timeTextView.setText(timeString);
                timeTextView.setVisibility(VISIBLE);
            }

            titleTextView.setText(titleStringBuilder.toString());
            valueTextView.setText(valueStringBuilder.toString());
            titleTextView.setVisibility(VISIBLE);
            valueTextView.setVisibility(VISIBLE);
            if(!valueStringBuilder.toString().equals(lastShowString)){
                lastShowString = valueTextView.getText().toString();
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0,3*1000);
            }
            super.refreshContent(e, highlight);
        }else if (e.getData() instanceof UT219pvMarkBean) {
            UT219pvMarkBean markBean = (UT219pvMarkBean) e.getData();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            // Time and name share one line, and both columns are hidden.
            String timeString = format.format(markBean.getRecordDate());
            timeTextView.setText(timeString+"  "+markBean.getName1());
            timeTextView.setVisibility(VISIBLE);

            titleTextView.setVisibility(GONE);
            valueTextView.setVisibility(GONE);

            if(!timeTextView.getText().toString().equals(lastShowString)){
                lastShowString = timeTextView.getText().toString();
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0,3*1000);
            }
            super.refreshContent(e, highlight);
        }
        else {
            // Shows the y value with two decimals and no thousands separators, so 3.14159 becomes
            // "3.14".
            timeTextView.setText(Utils.formatNumber(e.getY(), 2,
                    false));
            timeTextView.setVisibility(VISIBLE);
            titleTextView.setVisibility(GONE);
            valueTextView.setVisibility(GONE);

            if(!timeTextView.getText().toString().equals(lastShowString)){
                lastShowString = timeTextView.getText().toString();
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0,3*1000);
            }
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and places it above the point: a 200×80 marker gets an
        // offset of (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the shared thread, so EventBus subscribers on POSTING mode receive it there.
        // Returning false leaves the message unconsumed.
        if(msg.what==0){
            EventBus.getDefault().post(new EventBusMessage(32));
        }
        return false;
    }
}
