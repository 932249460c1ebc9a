/*
 * Fetches device types through HttpManager, shows their names in a one-line list and returns the
 * tapped type to the caller. The adapter holds only names, while dataList holds the full records
 * at the same positions, so a tapped row index maps straight back to its record. The result is
 * sent with code 200 and the extras "typeID" and "typeName".
 */
package com.elnera.multimeter.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityDeviceTypeBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultDeviceType;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class DeviceTypeActivity extends BaseActivity {
    private ActivityDeviceTypeBinding mBinding;
    private ArrayAdapter<String> mAdapter;
    /**
     * Stays null until a response with status 200 carries content. Its order matches the adapter
     * rows one for one.
     */
    private ArrayList<ResultDeviceType> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDeviceTypeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mAdapter=new ArrayAdapter<String>(this, R.layout.item_singletext);
        mBinding.contentListview.setAdapter(mAdapter);
        mBinding.contentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent nIntent=new Intent();
                // The position is valid because adapter rows are added in dataList order.
                ResultDeviceType itemInfo=dataList.get(position);
                nIntent.putExtra("typeID",itemInfo.getType_id());
                nIntent.putExtra("typeName",itemInfo.getType_name());
                // The result code is 200, not RESULT_OK, so the caller has to compare against 200.
                setResult(200,nIntent);
                finish();
            }
        });

        HttpManager.getInstance().requestDeviceTypes(new Observer<HttpResult<ArrayList<ResultDeviceType>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                showLoadingProgressView();
            }

            @Override
            public void onNext(@NonNull HttpResult<ArrayList<ResultDeviceType>> httpResult) {
                // Any other status leaves the list as it was and shows no message. The loading
                // view is still hidden in onComplete.
                if(httpResult.getStatus()==200){
                    dataList=httpResult.getContent();
                    if(dataList==null){
                        return;
                    }
                    mAdapter.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        mAdapter.add(dataList.get(i).getType_name());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // RxJava does not call onComplete after onError, so the loading view must also be
                // hidden here.
                hideLoadingProgressView();
                showNetworkErrorDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingProgressView();
            }
        });
    }

    public void onBackAction(View view) {
        onBackPressed();
    }
}
