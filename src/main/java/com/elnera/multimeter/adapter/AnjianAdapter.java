/*
 * Extends SimpleAdapter's normal row binding by showing the light_image view only on the row at
 * position 5 and hiding it on every other row.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.elnera.multimeter.R;

import java.util.List;
import java.util.Map;

public class AnjianAdapter extends SimpleAdapter {
    public AnjianAdapter(Context context, List<? extends Map<String, ?>> data,
                         int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // Rows are recycled through convertView, so both branches set visibility explicitly;
        // otherwise a view reused from position 5 would keep showing the image on another row.
        if(position != 5) {
            ((ImageView)view.findViewById(R.id.light_image)).setVisibility(View.GONE);
        } else {
            ((ImageView)view.findViewById(R.id.light_image)).setVisibility(View.VISIBLE);
        }

        return view;
    }
}
