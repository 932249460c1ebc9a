/*
 * Lists the records stored in the device and lets the user delete or export the selected ones.
 * Loading works as an exchange over the event bus. readAllInnerRecord asks for the record count
 * and sets a one-time 3-second retry. The count reply (code 39) cancels the retry, sizes the
 * progress bar and asks for all records, and each record reply (code 34) is numbered and appended
 * until the count is reached. Deletion sends one device command per selected record on a
 * background thread. Export writes a file in the background and then either shares it or uploads
 * it to get a QR code link.
 */
package com.elnera.multimeter.ut275a.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.elnera.multimeter.ut275a.UT275ATestDataModel;
import com.elnera.multimeter.ut275a.manager.UT275AExportManager;
import com.elnera.multimeter.ut275a.manager.UT275aManager;
import com.elnera.multimeter.ut275a.ui.adapter.UT275InnerDataRecyclerAdapter;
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

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UT275aInnerRecordDataActivity extends BaseActivity {
    private ActivityUt219pvInnerRecorddataBinding mBinding;
    private UT275InnerDataRecyclerAdapter mAdapter;
    /**
     * This is the time the screen opened; the loading overlay can be dismissed by a tap only after
     * 10 seconds from this.
     */
    private long startTime;
    /**
     * This is the number of records the device reported in the count reply; loading ends once
     * receiveCount reaches it.
     */
    private int innerCount = 0;
    /**
     * This is the running count of record replies. It also serves as each record's saveCount,
     * numbering records 1, 2, 3 in arrival order, and is never reset.
     */
    private int receiveCount = 0;
    private boolean isSelectAll;
    //导出文件需要，
    ArrayList<String> shareFilePaths = new ArrayList<>();
    private boolean isQRClick;
    /**
     * Export format: 1 writes CSV and 2 writes XLS. The field is private and never reassigned, so
     * this screen always exports XLS.
     */
    private int fileType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUt219pvInnerRecorddataBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registration is done before readAllInnerRecord sends its request, and is undone in
        // onDestroy.
        EventBus.getDefault().register(UT275aInnerRecordDataActivity.this);
        mAdapter = new UT275InnerDataRecyclerAdapter(mContext);
        mBinding.recordRecyclerview.setAdapter(mAdapter);
        mBinding.recordRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        readAllInnerRecord();

        mBinding.deleteTextview.setText(R.string.delete);
        startTime = System.currentTimeMillis();
        // Taps on the loading overlay are ignored for the first 10 seconds; after that a tap hides
        // it. This tap is the only way out if record replies stop before innerCount is reached.
        mBinding.loadingLayout.setOnClickListener(v -> {
            if (System.currentTimeMillis() - startTime > 10 * 1000) {
                mBinding.loadingLayout.setVisibility(View.GONE);
            }
        });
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

    // EventBus，收到设备记录消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventBusMessage msg) {
        if (msg.getCode() == 34) {
            UT275ATestDataModel returnDatas = (UT275ATestDataModel) msg.getObj();
            receiveCount++;
            // The saveCount assigned here is what onDeleteAction later sends back to the device to
            // identify the record.
            returnDatas.setSaveCount(receiveCount);
            mAdapter.addData(returnDatas);

            if (mBinding.nodataLayout.getVisibility() == View.VISIBLE)
                mBinding.nodataLayout.setVisibility(View.GONE);

            // Example: with innerCount 5, the fifth reply sets receiveCount to 5 and hides the
            // overlay. A count of 0 shows the overlay, and it stays until a record reply or the
            // timed tap.
            if (receiveCount >= innerCount) {
                mBinding.loadingLayout.setVisibility(View.GONE);//加载完毕
            }

            mBinding.progressView.setProgress(receiveCount);
            mBinding.loadedTextview.setText(receiveCount + "");

        } else if (msg.getCode() == 39) {
            // The count reply cancels the pending retry and hides the spinner. It then resets the
            // progress display to 0 of innerCount before asking for every record.
            mHandler.removeMessages(1001);
            hideLoadingProgressView();
            innerCount = (int) msg.getValue();
            mBinding.progressView.setMax(innerCount);
            mBinding.loadingLayout.setVisibility(View.VISIBLE);
            mBinding.progressView.setProgress(0);
            mBinding.loadedTextview.setText("0");
            mBinding.countTextview.setText("/" + innerCount);
            UT275aManager.getInstance().readAllRecordDataCMD();
        }
    }

    public void onSelectAction(View view) {
        mAdapter.selectAll(true);

    }

    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }

    public void onDeleteAction(View view) {
        if (mAdapter.getSelectItems() == null || mAdapter.getSelectItems().isEmpty())
            return;
        showLoadingProgressView();
        // The selection is copied so the background loop works on a fixed list. onSuccess then
        // removes exactly these items.
        ArrayList<UT275ATestDataModel> deleteItems = new ArrayList<>(mAdapter.getSelectItems());
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                for (UT275ATestDataModel itemBean : deleteItems) {
                    //删除设备内数据
                    UT275aManager.getInstance().deleteRecordDataCMD(itemBean.getSaveCount());
                    // Commands are spaced 500 ms apart, including after the last one, so deleting
                    // 4 records takes about 2 seconds before the list updates.
                    Thread.sleep(500);
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                hideLoadingProgressView();
                // The remaining rows keep their original saveCount numbers; nothing renumbers them
                // after a deletion.
                mAdapter.getmDataList().removeAll(deleteItems);
                mAdapter.getSelectItems().clear();
                mAdapter.notifyDataSetChanged();

                if (mAdapter.getItemCount() <= 0) {
                    mBinding.nodataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void onExportAction(View view) {
        ArrayList<UT275ATestDataModel> selectBeans = mAdapter.getSelectItems();
        // With nothing selected, a toast is shown and no file is written.
        if (selectBeans.size() > 0) {
            showLoadingProgressView(getString(R.string.progressing));
            toSaveFile(fileType, selectBeans);
        } else {
            ToastManager.show(mContext, R.string.toast_norecord);
        }
    }

    /**
     * Writes the records as one table. The title comes from the first record's pair name, and the
     * column headings, after "NO.", come from the first record's function, so every row is laid
     * out under that function's headings. recordBeans must not be empty, because element 0 is
     * read.
     */
    private void saveOneRecord(int fileType, ArrayList<UT275ATestDataModel> recordBeans, String fileDir, String fileName) {
        File fileDirF = new File(fileDir);
        // mkdir creates only the last directory level, so the parent of fileDir must already
        // exist.
        if (!fileDirF.exists())
            fileDirF.mkdir();
        String fileNamePath = fileDir + fileName + ".xls";
        XlsxUtil xlsutils = null;
        try {
            xlsutils = new XlsxUtil(fileNamePath).addTableTitle(recordBeans.get(0).getPairName());
            WritableSheet sh = xlsutils.getSheet();
            // titleIndex holds a caption merged across all columns, titleIndex + 1 holds the
            // headings, and data starts at startIndex + 3. Example: startIndex 2 gives the caption
            // in row 3, headings in row 4 and data from row 5; with 4 records the next insert row
            // becomes 9.
            int startIndex = xlsutils.getInsertRowNum();
            int titleIndex = startIndex + 1;
            ArrayList<String> tabTitles = new ArrayList<>();
            tabTitles.add("NO.");
            tabTitles.addAll(Arrays.asList(new UT275AExportManager().getInnerTitleTabs(recordBeans.get(0).getFuncID())));
            sh.mergeCells(0, titleIndex, tabTitles.size() - 1, titleIndex);//合并单元格
            sh.addCell(new Label(0, startIndex + 2 - 1, BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), xlsutils.getHeaderCellStyle()));
            for (int j = 0; j < tabTitles.size(); j++) {
                sh.addCell(new Label(j, titleIndex + 1, tabTitles.get(j), xlsutils.getBodyCellStyle()));
            }
            for (int i = 0; i < recordBeans.size(); i++) {
                int rowIndex = startIndex + 3 + i;//插入起始行数
                UT275ATestDataModel recordBean = recordBeans.get(i);
                ArrayList<String> contentTabs = new ArrayList<>();
                // The NO. column is the 1-based position in this export, not the record's
                // saveCount.
                contentTabs.add((i + 1) + "");
                contentTabs.addAll(Arrays.asList(new UT275AExportManager().getInnerContentTabs(recordBean)));
                for (int j = 0; j < contentTabs.size(); j++) {
                    sh.addCell(new Label(j, rowIndex, contentTabs.get(j), xlsutils.getBodyCellStyle()));
                }
            }
            xlsutils.setInsertRowNum(startIndex + recordBeans.size() + 3);//添加行数
        } catch (IOException e) {
            e.printStackTrace();
            // Checked exceptions are rethrown unchecked so they end the background task and reach
            // onFail. The workbook is closed in every case by the finally block.
            throw new RuntimeException(e);
        } catch (WriteException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (xlsutils != null)
                xlsutils.close();
        }
        // For CSV, the conversion runs after the workbook is closed, and then the intermediate
        // .xls file is deleted.
        if (fileType == 1) {
            xlsutils.saveCSV();
            new File(fileNamePath).delete();
        }
    }

    /**
     * 保存文件的方法
     */
    public void toSaveFile(int fileType, ArrayList<UT275ATestDataModel> recordBeans) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                String fileDir = SettingUtils.getAPPRootDir() + "/export/";
                // shareFilePaths is cleared before the empty check, so an empty export leaves it
                // empty and checkFileCreate then does nothing.
                shareFilePaths.clear();
                if (recordBeans == null || recordBeans.isEmpty())
                    return null;
                String fileName = getString(R.string.export_innerdata) + "_" + System.currentTimeMillis();
                // The path is recorded before the file is written. A fileType other than 1 or 2
                // adds no path, so nothing would be shared.
                if (fileType == 1)
                    shareFilePaths.add(fileDir + fileName + ".csv");
                else if (fileType == 2)
                    shareFilePaths.add(fileDir + fileName + ".xls");
                saveOneRecord(fileType, recordBeans, fileDir, fileName);
                return null;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                hideLoadingProgressView();
                // Hides the progress view and hands the written paths on for sharing or upload.
                checkFileCreate();
            }

            @Override
            public void onFail(Throwable t) {
                // A failure while writing ends here. Only the progress view is hidden, and no file
                // is shared.
                super.onFail(t);
                hideLoadingProgressView();
            }
        });

    }

    private void checkFileCreate() {
        if (shareFilePaths != null && shareFilePaths.size() > 0) {
            // isQRClick chooses between uploading the files for a QR code link and handing them to
            // SystemUtils.shareFile.
            if (isQRClick)
                createQRCode(shareFilePaths);
            else
                SystemUtils.shareFile(mContext, shareFilePaths);
        }
    }

    private void createQRCode(ArrayList<String> shareFilePaths) {
        ArrayList<String> shareURLList = new ArrayList<>();
        // Each upload reply with status 200 adds its content to shareURLList; other statuses are
        // skipped without notice. A QR code is requested only when the upload stream completes. An
        // onError ends the stream without onComplete, so no QR request or message follows.
        HttpManager.getInstance().uploadMoreImage(shareFilePaths, new Observer<HttpResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                if (stringHttpResult.getStatus() == 200) {
                    shareURLList.add(stringHttpResult.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                HttpManager.getInstance().createQRCode(shareURLList, new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                        // On status 200, the "qrcode_url" field of the reply is shown in a share
                        // dialog; other statuses and errors show nothing.
                        if (jsonObjectHttpResult.getStatus() == 200) {
                            JsonObject jsonObject = jsonObjectHttpResult.getContent();
                            String shareUrl = jsonObject.get("qrcode_url").getAsString();
                            DialogUtil.createShareDialog(getUserbaseContext(), shareUrl).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
    }

    private void readAllInnerRecord() {
        showLoadingProgressView();
        UT275aManager.getInstance().readRecordCountCMD();
        // Message 1001 is a retry in case the count reply does not arrive within 3 seconds. The
        // count reply removes it.
        mHandler.sendEmptyMessageDelayed(1001, 3000);
    }

    public void menuShowAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        // Same as onMenuClickAction: it stamps the base class's requestTime and passes this
        // screen's class name as requestActivity.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }

    @Override
    protected void handlerManager(Message msg) {
        super.handlerManager(msg);
        if (msg.what == 1001) {
            // The retry sends the count request once more without re-arming message 1001, so there
            // is at most one automatic retry.
            UT275aManager.getInstance().readRecordCountCMD();
        }
    }
}
