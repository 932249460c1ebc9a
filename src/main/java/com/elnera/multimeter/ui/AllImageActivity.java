/*
 * Shows every image attached to one report in a grid. Outside edit mode a tap opens a full-screen
 * preview; in edit mode the adapter's delete callback removes the image. The report comes either
 * from RecordListManager by id or as a serialized extra. Its type-1 media are flattened into
 * imgUrls, which both the adapter and the preview intent read. A delete updates the report, saves
 * it locally and, when online, uploads it behind a progress dialog, then drops the url from the
 * shared list.
 */
package com.elnera.multimeter.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ksy.statlibrary.util.NetworkUtil;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.AllImageAdapter;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.databinding.ActivityAllimageBinding;
import com.elnera.multimeter.manager.RecordListManager;

import java.util.ArrayList;

public class AllImageActivity extends BaseActivity {

    private ActivityAllimageBinding mBinding;
    /**
     * Taken from the "recordId" extra; zero or a negative value means the caller passed the whole
     * report instead.
     */
    private int recordID;
    private AllImageAdapter mAdapter;
    private ArrayList<String> imgUrls; //报告图片集合
    private RecordBean2 recordBean; //报告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAllimageBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        imgUrls = new ArrayList<>();
        //获取传递过来的报告id或者报告对象
        recordID = getIntent().getIntExtra("recordId", 0);
        // A missing "recordId" extra yields the default 0, so the screen falls back to the
        // serialized "recordBean" extra.
        if (recordID <= 0) {
            recordBean = (RecordBean2) getIntent().getSerializableExtra("recordBean");
        } else {
            recordBean = RecordListManager.getInstance().getRecordFromId(recordID);
        }
        //读取报告中所含的图片地址
        if (recordBean != null) {
            // Media type 1 are the entries shown here; imgUrls keeps their order, and
            // deleteRecordImg relies on that order to map a grid position back to a media entry.
            ArrayList<RecordMediaBean> lsImageBeans = recordBean.getMediaWithType(1);
            if (lsImageBeans != null) {
                for (int i = 0; i < lsImageBeans.size(); i++) {
                    imgUrls.add(lsImageBeans.get(i).getHttpParam());
                }
            }
        }
        mAdapter = new AllImageAdapter(this, new AllImageAdapter.OnDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // Called before the url is removed so that position still matches the same index
                // in the report's type-1 media list.
                deleteRecordImg(position);
                imgUrls.remove(position);
                // When the last image is gone the adapter leaves edit mode; otherwise the shared
                // list, already shortened, is redrawn.
                if (imgUrls.size() <= 0) {
                    mAdapter.setEdit(false);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mBinding.gridview.setAdapter(mAdapter);
        mAdapter.setAllData(imgUrls);
        mBinding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳转到预览界面
                if (!mAdapter.isEdit()) {
                    Intent intent = new Intent(mContext, PreviewImgeActivity.class);
                    intent.putExtra("showIndex", position);
                    intent.putExtra("urls", imgUrls);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches the type-1 list again and removes the entry at the same position the grid reported,
     * e.g. position 2 removes the third image medium.
     */
    private void deleteRecordImg(int position) { //需要删除服务器对应的图片
        if (recordBean != null) {
            ArrayList<RecordMediaBean> lsImageBeans = recordBean.getMediaWithType(1);
            if (lsImageBeans != null) {
                recordBean.removeMediaBean(lsImageBeans.get(position));
                // Saving before any upload keeps the local copy current even when there is no
                // network and the upload is skipped.
                recordBean.saveToDB(); //先更新本地数据库，再同步到服务器

                boolean networkEnable = NetworkUtil.isNetworkAvailable(mContext);
                if (networkEnable) {
                    // Reuses the inherited progressDialog field, which the upload callback
                    // dismisses when the task completes.
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setMessage(getString(R.string.dialog_loading));
                    progressDialog.show();
                    recordBean.uploadRecordBean(new RecordBean2.TaskInterface() {
                        @Override
                        public void teskComplete(boolean succ) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    });

                }
            }
        }
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a second press finishes with result code 200.
        if (mAdapter.isEdit()) {
            mAdapter.setEdit(false);
        } else {
            setResult(200);
            finish();
        }
    }

    public void onEditAction(View view) {
        if (mAdapter.isEdit()) {
            mAdapter.setEdit(false);
        } else {
            mAdapter.setEdit(true);
        }
    }
}
