/*
 * Shows the records stored inside a connected UT501E meter and exports a selection of them to a
 * spreadsheet that is then shared. On creation it registers with EventBus and asks UT501eManager
 * to read every stored record. Each record arrives as an event with code 34 and is placed into the
 * adapter while a progress view counts up towards the meter's saved count. Exporting runs
 * toSaveFile on a background thread, which calls saveOneRecord to write the sheet and fills
 * shareFilePaths. checkFileCreate then either hands the file to the system share sheet or uploads
 * it and shows a QR code.
 */
package com.elnera.multimeter.ut501e;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.elnera.multimeter.ut501e.manager.UT501eExportManager;
import com.elnera.multimeter.ut501e.manager.UT501eManager;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;
import com.elnera.multimeter.ut501e.ui.adapter.UT501eInnerDataRecyclerAdapter;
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

public class UT501eInnerRecordDataActivity extends BaseActivity {

    private ActivityUt219pvInnerRecorddataBinding mBinding;
    private UT501eInnerDataRecyclerAdapter mAdapter;
    private boolean isSelectAll;
    /**
     * Number of records the meter reports as saved, read in readAllInnerRecord; used as the
     * progress maximum and as the record number at which loading counts as complete.
     */
    private int innerCount = 0;
    /**
     * Count of record events received so far in this activity, shown as the progress value.
     */
    private int receiveCount = 0;
    /**
     * Chooses the route in checkFileCreate: true uploads the files and shows a QR code, false
     * opens the system share sheet.
     */
    private boolean isQRClick;
    /**
     * Hides the loading overlay; posted through mHandler as a one-second timeout that every
     * received record restarts.
     */
    private Runnable hideProgressDialog = new Runnable() {
        @Override
        public void run() {
            mBinding.loadingLayout.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUt219pvInnerRecorddataBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered before readAllInnerRecord sends its command so that record events posted in
        // reply reach onEventMessageReceive; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mAdapter = new UT501eInnerDataRecyclerAdapter(mContext);
        mBinding.recordRecyclerview.setAdapter(mAdapter);
        mBinding.recordRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        readAllInnerRecord();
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
     * Runs on the main thread, so view updates here need no hand-off. Only code 34, one stored
     * record from the meter, is handled; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventBusMessage message){
        switch (message.getCode()){
            case 34:
                UT501EDataModel model = (UT501EDataModel) message.getObj();
                Log.e("收到记录数据", "记录 " + model.getSavedCount());
                // The saved count is 1-based, so record 3 goes to adapter position 2; each record
                // is placed by its own number rather than by arrival order.
                mAdapter.addData(model.getSavedCount() - 1, model);
                if(mBinding.nodataLayout.getVisibility() == View.VISIBLE){
                    mBinding.nodataLayout.setVisibility(View.GONE);
                }
                receiveCount ++;
                // Once a record whose number reaches the expected total arrives, e.g. record 12 of
                // 12, loading is treated as finished.
                if(model.getSavedCount() >= innerCount){
                    mBinding.loadingLayout.setVisibility(View.GONE);
                    mHandler.removeCallbacks(hideProgressDialog);
                }
                // Restarting the timeout on each record means the overlay closes one second after
                // the last record arrives, even when fewer than innerCount come in.
                mHandler.removeCallbacks(hideProgressDialog);
                mHandler.postDelayed(hideProgressDialog, 1000);
                mBinding.progressView.setProgress(receiveCount);
                mBinding.loadedTextview.setText("" + model.getSavedCount());
                break;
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
        // Clears the list locally and sends the delete command to the meter, then shows the
        // empty-state layout.
        mAdapter.clearData();
        UT501eManager.getInstance().deleteSaveData(0xff);
        mBinding.nodataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only selected adapter rows are exported, in the format held by the fileType field; with
     * nothing selected a toast is shown and no file is written.
     */
    public void onExportAction(View v){

        ArrayList<UT501EDataModel> selectItems = mAdapter.getSelectItems();
        if(selectItems.size() > 0){
            showLoadingProgressView(getString(R.string.progressing));
            toSaveFile(fileType, selectItems);
        }else{
            ToastManager.show(mContext, R.string.toast_norecord);
        }
    }

    /**
     * Writes records to one sheet at savePath plus fileName plus .xls. When fileType is 1 it
     * converts the sheet to CSV and removes the .xls. records must hold at least one item, since
     * its first entry supplies the table title and column flag. Layout for insertRowNum 2: row 3
     * is a merged heading, row 4 holds the column titles, and records fill rows 5 onward.
     */
    private void saveOneRecord(int fileType, ArrayList<UT501EDataModel> records, String savePath, String fileName){

        File saveDir = new File(savePath);
        // mkdir creates only the last folder, so the parent directory must already exist.
        if(!saveDir.exists()){
            saveDir.mkdir();
        }
        String fullFilePath = savePath + fileName + ".xls";

        XlsxUtil xlsxUtil = null;
        try {
            xlsxUtil = new XlsxUtil(fullFilePath).addTableTitle(records.get(0).getPairName());
            WritableSheet excelSheet = xlsxUtil.getSheet();
            int insertRowNum = xlsxUtil.getInsertRowNum();
            int currentRow = insertRowNum + 1;
            ArrayList<String> title = new ArrayList<>();
            title.add("NO.");
            // Titles come from the exporter, prefixed with a NO. column; UT501eExportManager
            // returns the same ten inner titles whatever flag is passed, so the sheet has eleven
            // columns.
            title.addAll(Arrays.asList(new UT501eExportManager().getInnerTitleTabs(records.get(0).getFuncFlag())));
            // The heading row is merged across every title column, e.g. columns 0 to 10 for eleven
            // titles.
            excelSheet.mergeCells(0, currentRow, title.size() - 1, currentRow);
            currentRow = insertRowNum + 2;
            excelSheet.addCell(new Label(0, insertRowNum + 1, UT501eInnerRecordDataActivity.this.getUserbaseContext().getString(R.string.menu_celiangjilu), xlsxUtil.getHeaderCellStyle()));
            for (int j = 0; j < title.size(); j++) {
                excelSheet.addCell(new Label(j, currentRow, title.get(j), xlsxUtil.getBodyCellStyle()));
            }
            int index = 0;
            while (index < records.size()) {
                // 要保存的数据
                UT501EDataModel recordItem = (UT501EDataModel) records.get(index);
                currentRow++;
                ArrayList<String> content = new ArrayList<>();
                // Record numbers in the NO. column start at 1 and follow list order, not the
                // meter's own saved count.
                content.add("" + (index + 1));
                content.addAll(Arrays.asList(new UT501eExportManager().getInnerContentTabs(recordItem)));
                for (int j = 0; j < content.size(); j++) {
                    excelSheet.addCell(new Label(j, currentRow, content.get(j), xlsxUtil.getBodyCellStyle()));
                }
                index++;
            }
            // Leaves a blank row after the last record and stores it as the next insertion point.
            xlsxUtil.setInsertRowNum(currentRow + 1);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e2) {
            e2.printStackTrace();
        } finally {
            if (xlsxUtil != null) {
                xlsxUtil.close();
            }
        }

        // The CSV is produced from the XLS helper after close, then the intermediate .xls is
        // removed so only the .csv named in shareFilePaths remains.
        if(fileType == 1){
            xlsxUtil.saveCSV();
            new File(fullFilePath).delete();
        }

    }

    /**
     * Export format used by onExportAction: 1 writes CSV, 2 writes XLS.
     */
    private int fileType = 2;
    /**
     * Paths of the files just exported, filled on the background thread in toSaveFile and read
     * afterwards by checkFileCreate.
     */
    ArrayList<String> shareFilePaths = new ArrayList<>();
    /**
     * Runs the export on ThreadUtils' single-thread executor, so exports run one after another.
     * The fileType parameter hides the field of the same name. onSuccess and onFail both hide the
     * loading view shown by onExportAction.
     */
    public void toSaveFile(int fileType, ArrayList<UT501EDataModel> testDataModels) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                String defualtName;
                String savePath = SettingUtils.getAPPRootDir() + "/export/";
                shareFilePaths.clear();
                if(testDataModels != null && !testDataModels.isEmpty()){
                    // A millisecond timestamp keeps each export's file name distinct.
                    defualtName = getString(R.string.export_innerdata) + "_" + System.currentTimeMillis();
                    if (fileType == 1) {
                        // The path is recorded before writing. A fileType other than 1 or 2
                        // records no path, so nothing is shared afterwards.
                        shareFilePaths.add(savePath + defualtName + ".csv");
                    }else if(fileType == 2){
                        shareFilePaths.add(savePath + defualtName + ".xls");
                    }
                    saveOneRecord(fileType, testDataModels, savePath, defualtName);
                }
                return null;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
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

    /**
     * Does nothing if no path was recorded.
     */
    private void checkFileCreate() {
        if(shareFilePaths != null && shareFilePaths.size() > 0){
            if(isQRClick){
                createQRCode(shareFilePaths);
            }else{
                SystemUtils.shareFile(mContext, shareFilePaths);
            }
        }
    }

    /**
     * Uploads every exported file and gathers the returned URLs. Only after the upload stream
     * completes does it ask the server for a QR code over those URLs.
     */
    private void createQRCode(ArrayList<String> paths) {
        ArrayList<String> qrUrlList = new ArrayList<>();
        HttpManager.getInstance().uploadMoreImage(paths, new Observer<HttpResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                // Only results with status 200 contribute a URL, so the QR request can cover fewer
                // files than were uploaded.
                if(stringHttpResult.getStatus() == 200){
                    qrUrlList.add(stringHttpResult.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                HttpManager.getInstance().createQRCode(qrUrlList, new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                        if(jsonObjectHttpResult.getStatus() == 200){
                            // The response JSON must carry a qrcode_url string, which is shown in
                            // a share dialog.
                            DialogUtil.createShareDialog(getUserbaseContext(), jsonObjectHttpResult.getContent().get("qrcode_url").getAsString()).show();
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


    /**
     * Only when the connected model is a UT501EDataModel is the expected count known and the
     * progress overlay shown; the read command is sent in either case.
     */
    private void readAllInnerRecord() {
        if(UT501eManager.getInstance().getCurConnectModel() instanceof UT501EDataModel){
            this.innerCount = ((UT501EDataModel) UT501eManager.getInstance().getCurConnectModel()).getSavedCount();
            mBinding.progressView.setMax(innerCount);
            mBinding.loadingLayout.setVisibility(View.VISIBLE);
            mBinding.progressView.setProgress(0);
            mBinding.loadedTextview.setText("0");
            mBinding.countTextview.setText("/" + innerCount);
        }
        UT501eManager.getInstance().readAllRecordDataCMD();
    }

    /**
     * Same as onMenuClickAction: opens MenuActivity, tells it which activity asked, and records
     * requestTime.
     */
    public void menuShowAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }
}
