/*
 * Downloads the records saved in the meter's internal memory and exports the selected ones.
 * readAllInnerRecord sizes the progress bar from the device's saved count and sends a read
 * command. Each record then comes back as EventBus code 34 and is inserted into the list,
 * advancing the progress until receiveCount reaches innerCount. Export runs as a single-thread
 * background task: toSaveFile records the target path in shareFilePaths and writes the spreadsheet
 * through saveOneRecord. On success, checkFileCreate on the main thread reads that shared list and
 * either shares the files or uploads them to get a QR code.
 */
package com.elnera.multimeter.ut503pv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.databinding.ActivityUt219pvInnerRecorddataBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ut503pv.adapter.UT503pvInnerDataRecyclerAdapter;
import com.elnera.multimeter.ut503pv.manager.UT503pvExportManager;
import com.elnera.multimeter.ut503pv.manager.UT503pvManager;
import com.elnera.multimeter.ut505a.manager.UT505AManager;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.utils.SystemUtils;
import com.elnera.multimeter.utils.XlsxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UT503pvInnerRecordDataActivity extends BaseActivity {
    private ActivityUt219pvInnerRecorddataBinding mBinding;
    private UT503pvInnerDataRecyclerAdapter mAdapter;
    private boolean isSelectAll;
    private boolean isQRClick;//判断是否点击了二维码按钮，如果是，分享文件后，需生成二维码

    /**
     * Number of records the device reports as saved; it is the target that receiveCount is
     * compared against to close the loading overlay.
     */
    private int innerCount = 0;
    private int receiveCount = 0;

    /**
     * Filled by the background export task and read by checkFileCreate after it finishes.
     */
    ArrayList<String> shareFilePaths = new ArrayList<>();
    /**
     * 1 produces a CSV (written as .xls, converted, then the .xls is deleted); 2 keeps the .xls.
     */
    private int fileType = 2;//导出记录文件类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUt219pvInnerRecorddataBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registration is undone in onDestroy; without that pairing the bus would keep delivering
        // to a destroyed activity.
        EventBus.getDefault().register(this);
        mAdapter = new UT503pvInnerDataRecyclerAdapter(mContext);
        mBinding.recordRecyclerview.setAdapter(mAdapter);
        mBinding.recordRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        readAllInnerRecord();
        mBinding.deleteTextview.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GobleValManager.getInstance().setCurActivityIndex(6);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so that the list and progress views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventBusMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 34:
                // 收到一条内部记录
                UT503pvTestDataModel innerModel = (UT503pvTestDataModel) eventMessage.getObj();
                // The device's 1-based saved number picks a 0-based list position, for example
                // record number 5 goes to position 4.
                mAdapter.addData(innerModel.getSavedCount() - 1, innerModel);
                if (mBinding.nodataLayout.getVisibility() == View.VISIBLE) {
                    mBinding.nodataLayout.setVisibility(View.GONE);
                }
                receiveCount++;
                // The overlay closes once the number received reaches the expected total.
                if (receiveCount >= innerCount) {
                    mBinding.loadingLayout.setVisibility(View.GONE);
                }
                mBinding.progressView.setProgress(receiveCount);
                // Shows the saved number of the latest record rather than receiveCount.
                mBinding.loadedTextview.setText("" + innerModel.getSavedCount());
                break;
        }
    }

    /**
     * 全选按钮
     *
     * @param view
     */
    public void onSelectAction(View view) {
        mAdapter.selectAll(true);
    }

    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }

    /**
     * 删除内部存储
     *
     * @param view
     */
    public void onDeleteAction(View view) {
        mAdapter.clearData();
        // The delete request goes out through UT505AManager, while the local list is emptied
        // straight away.
        UT505AManager.getInstance().deleteRecordDataCMD();
        mBinding.nodataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * @param view 导出选中的记录
     */
    public void onExportAction(View view) {

        ArrayList<UT503pvTestDataModel> curSelectItems = mAdapter.getSelectItems();
        // With nothing selected, only a toast is shown and no file is written.
        if (curSelectItems.size() > 0) {
            showLoadingProgressView(getString(R.string.progressing));
            toSaveFile(fileType, curSelectItems);
        } else {
            ToastManager.show(mContext, R.string.toast_norecord);
        }
    }

    /**
     * Builds the sheet as a title row taken from the first record's pair name, then a merged
     * heading row, then a header row ("NO." plus the column titles for the first record's
     * function), then one numbered row per record. testData must not be empty, because element 0
     * supplies both the title and the columns.
     */
    private void saveOneRecord(int fileType, ArrayList<UT503pvTestDataModel> testData, String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdir creates only the last directory level, so the parent directories must already
            // exist.
            dir.mkdir();
        }
        int INDEX_ROW_NO = 0;
        int rowIndex = 0;
        String filePath = dirPath + fileName + ".xls";
        XlsxUtil xlsxUtil = null;
        try {
            //创建Excel工作簿
            xlsxUtil = new XlsxUtil(filePath).addTableTitle(testData.get(0).getPairName());
            WritableSheet sheet = xlsxUtil.getSheet();
            rowIndex = xlsxUtil.getInsertRowNum();
            // Skips past the title row written by addTableTitle.
            rowIndex++;//标题占用1行

            List<String> headerlist = new ArrayList<>();
            headerlist.add("NO.");
            headerlist.addAll(Arrays.asList(new UT503pvExportManager().getInnerTitleTabs(testData.get(0).getFuncFlag())));
            // Merges across every header column; with 5 titles the header list has 6 entries, so
            // columns 0 to 5 are merged.
            sheet.mergeCells(0, rowIndex, headerlist.size() - 1, rowIndex);
            // The post-increment moves the following header row down by one.
            sheet.addCell(new Label(0, rowIndex++, getUserbaseContext().getString(R.string.menu_celiangjilu), xlsxUtil.getHeaderCellStyle()));

            //写入表头
            for (int i = 0; i < headerlist.size(); i++) {
                sheet.addCell(new Label(i, rowIndex, headerlist.get(i), xlsxUtil.getBodyCellStyle()));
            }
            //写入表身
            for (int i = 0; i < testData.size(); i++) {
                rowIndex++;
                UT503pvTestDataModel rowData = testData.get(i);
                List<String> list = new ArrayList<>();
                // Row numbers start at 1.
                list.add((INDEX_ROW_NO + 1) + "");//序号
                list.addAll(Arrays.asList(new UT503pvExportManager().getInnerContentTabs(rowData)));
                for (int j = 0; j < list.size(); j++) {
                    sheet.addCell(new Label(j, rowIndex, list.get(j), xlsxUtil.getBodyCellStyle()));
                }
                INDEX_ROW_NO++;
            }
            rowIndex++;
            // Stores the next free row on the helper after the last data row.
            xlsxUtil.setInsertRowNum(rowIndex);//处理完1个文件后，写一下最后的行号
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } finally {
            if (xlsxUtil != null) {
                // The workbook is closed even when writing failed part-way.
                xlsxUtil.close();
            }
        }
        // For CSV output the converted file replaces the .xls, which is then deleted.
        if (fileType == 1) {
            xlsxUtil.saveCSV();
            File file = new File(filePath);
            file.delete();
        }
    }

    public void toSaveFile(int fileType, ArrayList<UT503pvTestDataModel> curSelectItems) {
        // The single-thread executor runs exports one after another, so two exports cannot clear
        // shareFilePaths under each other.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                String dirPath = SettingUtils.getAPPRootDir() + "/export/";
                // Clears the paths from any earlier export so that only this file is shared.
                shareFilePaths.clear();
                if (curSelectItems != null && !curSelectItems.isEmpty()) {
                    // The millisecond timestamp keeps successive export names distinct.
                    String fileName = getString(R.string.export_innerdata) + "_" + System.currentTimeMillis();
                    if (fileType == 1) {
                        shareFilePaths.add(dirPath + fileName + ".csv");
                    } else if (fileType == 2) {
                        shareFilePaths.add(dirPath + fileName + ".xls");
                    }
                    saveOneRecord(fileType,curSelectItems,dirPath,fileName);
                }
                // The result value is not used; onSuccess only hides the loading view and moves on
                // to sharing.
                return null;
            }

            @Override
            public void onSuccess(Boolean result) {
                hideLoadingProgressView();
                checkFileCreate();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideLoadingProgressView();
                ToastManager.show(mContext, R.string.dialog_opttitle_fail);
            }
        });
    }

    private void checkFileCreate() {
        // An empty list means nothing was exported, so nothing is shared.
        if (shareFilePaths != null && shareFilePaths.size() > 0) {
            if (isQRClick) {
                createQRCode(shareFilePaths);
            } else {
                SystemUtils.shareFile(mContext, shareFilePaths);
            }
        }
    }

    /**
     * Works in two stages. First each file is uploaded, and the URL from every response with
     * status 200 is collected. When the upload stream completes, a QR code is requested for the
     * collected URLs and a share dialog shows the returned qrcode_url. If the upload stream
     * signals an error, onComplete is not called and no QR request is made.
     */
    private void createQRCode(ArrayList<String> fileList) {
        ArrayList<String> qrUrlList = new ArrayList<>();
        Observer observer = new Observer<HttpResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<String> httpResult) {
                if (httpResult.getStatus() == 200) {
                    String url = httpResult.getContent();
                    qrUrlList.add(url);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                Observer observer = new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> httpResult) {
                        if (httpResult.getStatus() == 200) {
                            //请求成功
                            String qrUrl = httpResult.getContent().get("qrcode_url").getAsString();
                            DialogUtil.createShareDialog(getUserbaseContext(), qrUrl).show();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                };
                HttpManager.getInstance().createQRCode(qrUrlList, observer);
            }
        };
        HttpManager.getInstance().uploadMoreImage(fileList, observer);

    }

    /**
     * 获取内部存储所有记录。
     */
    private void readAllInnerRecord() {
        // The progress UI is prepared only when the connected model is a UT503pv one. The read
        // command is sent in either case.
        if (UT503pvManager.getInstance().getCurConnectModel() instanceof UT503pvTestDataModel) {
            UT503pvTestDataModel bean = (UT503pvTestDataModel) UT503pvManager.getInstance().getCurConnectModel();
            innerCount = bean.getSavedCount();
            mBinding.progressView.setMax(innerCount);
            mBinding.loadingLayout.setVisibility(View.VISIBLE);
            mBinding.progressView.setProgress(0);
            mBinding.loadedTextview.setText("0");
            mBinding.countTextview.setText("/" + innerCount);
        }
        UT503pvManager.getInstance().readAllRecordDataCMD();
    }

    public void menuShowAction(View view) {
        // Same as onMenuClickAction: records requestTime and tells MenuActivity which screen
        // opened it.
        Intent intent = new Intent(this, MenuActivity.class);
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }
}
