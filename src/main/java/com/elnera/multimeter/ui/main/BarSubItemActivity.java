/*
 * Lists the items passed in the launching Intent under the given title and opens a tapped item's
 * param in WebviewActivity as the url extra. The list comes from the dataList extra and is both
 * given to BarSubItemListAdapter and kept here, so a click position indexes the same list the
 * adapter shows.
 */
package com.elnera.multimeter.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnera.multimeter.adapter.BarSubItemListAdapter;
import com.elnera.multimeter.databinding.ActivityBarsubitemBinding;
import com.elnera.multimeter.http.result.ResultTabbarItem;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.WebviewActivity;

import java.util.ArrayList;

public class BarSubItemActivity extends BaseActivity {

    private ArrayList<ResultTabbarItem> dataList;
    private BarSubItemListAdapter mAdapter;
    private ActivityBarsubitemBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBarsubitemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Unchecked cast from the serializable extra; the title comes from a separate title extra.
        dataList = (ArrayList<ResultTabbarItem>) getIntent().getSerializableExtra("dataList");
        String title = getIntent().getStringExtra("title");
        mBinding.titleTextview.setText(title);
        mAdapter = new BarSubItemListAdapter(this);
        mAdapter.setItemDetails(dataList);
        mBinding.contentListview.setAdapter(mAdapter);

        mBinding.contentListview.setOnItemClickListener((parent, view, position, id) -> {
            // position maps straight into dataList because the adapter was handed this same list.
            ResultTabbarItem obj = dataList.get(position);
            Intent intent = new Intent(mContext, WebviewActivity.class);
            intent.putExtra("url", obj.getParam());
            startActivity(intent);
        });
    }

    public void onBackAction(View v){
        onBackPressed();
    }
}
