/*
 * Reads the records saved in the connected meter one at a time, lists them, and exports the
 * selected ones to an .xls or .csv file that is then shared. readAllInnerRecord runs on a
 * background thread; it requests each record by index and blocks for up to 3 seconds on
 * completedCommands. onEventMessageReceive runs on the main thread, adds each record that arrives
 * through EventBus to the adapter, and puts a token in that queue so the loop can go on.
 * isExitFlag, set when the screen is destroyed or the data is deleted, stops the loop. Export
 * writes the file on a background thread, and checkFileCreate then hands the file to the system
 * share sheet or to the QR upload path.
 */
package com.elnera.multimeter.ut219pv.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityUt219pvInnerRecorddataBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ut219pv.manager.UT219pvManager;
import com.elnera.multimeter.ut219pv.model.UT219pvTestDataModel;
import com.elnera.multimeter.ut219pv.ui.adapter.UT219PVInnerDataRecyclerAdapter;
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
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UT219pvInnerRecordDataActivity extends BaseActivity {
    private ActivityUt219pvInnerRecorddataBinding mBinding;
    private UT219PVInnerDataRecyclerAdapter mAdapter;
    private boolean isSelectAll;
    /**
     * Checked before each record request in readAllInnerRecord; once it is true the loop tells the
     * manager to stop reading and returns.
     */
    private boolean isExitFlag;
    /**
     * Decides in checkFileCreate whether the export is uploaded for a QR code or shared through
     * the system share sheet.
     */
    private boolean isQRClick;
    /**
     * One token per received record. The reading loop takes one token per request. With capacity
     * 3, offer returns false without blocking once the queue is full, and the extra tokens are
     * dropped. A reply that arrives after its 3-second timeout leaves a token behind, so the next
     * poll returns at once.
     */
    private BlockingQueue<Integer> completedCommands = new ArrayBlockingQueue<>(3);
    /**
     * Cleared and refilled on the export thread, then read on the main thread in onSuccess through
     * checkFileCreate.
     */
    ArrayList<String> shareFilePaths = new ArrayList<>();
    /**
     * 2 selects .xls export; 1 selects .csv.
     */
    private int fileType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUt219pvInnerRecorddataBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered before readAllInnerRecord starts, so that no record reply is posted before
        // this activity can receive it.
        EventBus.getDefault().register(this);
        mAdapter = new UT219PVInnerDataRecyclerAdapter(mContext);
        mBinding.recordRecyclerview.setAdapter(mAdapter);
        mBinding.recordRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        Log.e("neilianshuju", "进入内置数据读取");
        readAllInnerRecord();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen in the global state each time it returns to the foreground.
        GobleValManager.getInstance().setCurActivityIndex(6);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The background reading loop sees this flag at its next check, at most about one 3-second
        // wait later, and stops requesting records.
        isExitFlag = true;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventBusMessage message){
        // Accepts only code 34 messages, and only while the manager reports that it is reading
        // saved records. The progress bar and counter show the saveCount carried by the received
        // record, not a local tally.
        if(message.getCode() == 34 && UT219pvManager.getInstance().isReadSave()){
            // Offered first so the waiting loop is released even if a later line in this handler
            // throws.
            completedCommands.offer(1);
            UT219pvTestDataModel timeModel = (UT219pvTestDataModel) message.getObj();
            mAdapter.addData(timeModel);
            mBinding.nodataLayout.setVisibility(View.GONE);
            mBinding.progressView.setProgress(timeModel.getSaveCount());
            mBinding.loadedTextview.setText(timeModel.getSaveCount() + "");
        }
    }

    /**
     * Selects every item in the adapter; it does not toggle and does not touch isSelectAll.
     */
    public void onSelectAction(View view){
        mAdapter.selectAll(true);
    }

    /**
     * 返回菜单
     *
     * @param view
     */
    public void onMenuClickAction(View view) {
        // requestTime is stamped, and the extra carries this class's name so the menu knows which
        // screen opened it; menuShowAction does the same.
        Intent menuActivity = new Intent(this, MenuActivity.class);
        requestTime = System.currentTimeMillis();
        menuActivity.putExtra("requestActivity", getClass().getName());
        startActivity(menuActivity);
    }

    public void onDeleteAction(View view) {
        // On OK the reading loop is stopped through isExitFlag and startReadRecord(false), the
        // list is emptied, and the manager is asked to clear all saved data. Cancel only closes
        // the dialog.
        DialogUtil.deleteDialog(this, getString(R.string.delete_confirm_info), getString(R.string.innerdata_delete_tip), new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onOk() {
                        isExitFlag = true;
                        UT219pvManager.getInstance().startReadRecord(false);
                        mAdapter.clearData();
                        UT219pvManager.getInstance().clearAllSaveData();
                        return true;
                    }

                    @Override
                    public boolean onCancel() {
                        return true;
                    }
                }
        ).show();
    }

    public void onExportAction(View view) {
        ArrayList<UT219pvTestDataModel> arrayList = mAdapter.getSelectItems();
        // With nothing selected the user gets a toast and no background task is started.
        if (arrayList.size() > 0) {
            showLoadingProgressView(getString(R.string.progressing));
            toSaveFile(fileType, arrayList);
        } else {
            ToastManager.show(mContext, R.string.toast_norecord);
        }
    }

    public void toSaveFile(final int saveType, final  ArrayList<UT219pvTestDataModel> testDataModels) {
        // The file is named with the localized export label plus the current millisecond time,
        // e.g. "<label>_<millis>.xls" under the export folder. Its path is added before the file
        // is written, so checkFileCreate sees it even though doInBackground returns null. A null
        // or empty list adds no path, and onSuccess then does nothing beyond hiding the progress
        // view.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                String path = SettingUtils.getAPPRootDir() + "/export/";
                shareFilePaths.clear();
                if (testDataModels != null && !testDataModels.isEmpty()) {
                    String fileName = getString(R.string.export_innerdata) + "_" + System.currentTimeMillis();
                    if(saveType == 1){
                        shareFilePaths.add(path + fileName + ".csv");
                    }else
                    if(saveType == 2){
                        shareFilePaths.add(path + fileName + ".xls");
                    }
                    saveOneRecord(saveType, testDataModels, path, fileName);
                }
                return null;
            }

            @Override
            public void onSuccess(Boolean result) {
                hideLoadingProgressView();
                checkFileCreate();
            }

            @Override
            public void onFail(Throwable t) {
                // Exceptions caught inside saveOneRecord do not reach here; only errors that
                // escape doInBackground show the failure toast.
                super.onFail(t);
                hideLoadingProgressView();
                ToastManager.show(mContext, R.string.dialog_opttitle_fail);
            }
        });
    }


    private void checkFileCreate(){
        // Nothing happens when no path was recorded, for example after an empty selection.
        if(shareFilePaths != null && shareFilePaths.size() > 0){
            if(isQRClick){
                createQRCode(shareFilePaths);
            }else{
                SystemUtils.shareFile(mContext, shareFilePaths);
            }
        }
    }

    /**
     * Uploads every file and keeps the content of each response with status 200; other responses
     * are skipped. When the upload stream completes, the kept values are sent in a QR-code
     * request, and a status 200 reply opens a share dialog with its qrcode_url. An error ends an
     * Rx stream through onError, which takes no action here, so in that case no QR request or
     * dialog follows.
     */
    private void createQRCode(ArrayList<String> shareFilePaths) {
        ArrayList<String> qrUrlList = new ArrayList<>();
        HttpManager.getInstance().uploadMoreImage(shareFilePaths, new Observer<HttpResult<String>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                if (stringHttpResult.getStatus() == 200) {
                    String qrCode = stringHttpResult.getContent();
                    qrUrlList.add(qrCode);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Runs once after all uploads; qrUrlList holds only the successful uploads and can
                // be empty.
                HttpManager.getInstance().createQRCode(qrUrlList, new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> stringHttpResult) {
                        if (stringHttpResult.getStatus() == 200) {
                            DialogUtil.createShareDialog(getUserbaseContext(), stringHttpResult.getContent().get("qrcode_url").getAsString()).show();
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
     * 保存一次数据
     */
    private void saveOneRecord(int saveType, ArrayList<UT219pvTestDataModel> testDataModels, String path, String filename){
        // Always writes an .xls first; the CSV case converts it afterwards. mkdir creates only the
        // last folder level. The title comes from the first record's pair name, so the list must
        // not be empty; toSaveFile checks this. Layout from insert row N: row N+1 merged over 8
        // columns with the heading, column titles on N+2, records from N+3. Example: N=2 and two
        // records give heading row 3, titles row 4, data rows 5 and 6, next insert row 7.
        File filedir = new File(path);
        if(!filedir.exists()){
            filedir.mkdir();
        }
        String exportName = path + filename + ".xls";
        XlsxUtil xlsxUtil = null;
        try {
            xlsxUtil = new XlsxUtil(exportName).addTableTitle(testDataModels.get(0).getPairName());
            WritableSheet sheet = xlsxUtil.getSheet();
            int currentRow;
            int currentColumn;
            int startRow;
            List<String> titleList = new ArrayList<>();
            startRow = xlsxUtil.getInsertRowNum();
            currentRow = startRow + 1;

            titleList.add("NO.");
            titleList.addAll(Arrays.asList(
                    "Mode", "MainRange", "MainValue", "MainUnit", "Aux1Range", "Aux1Value", "Aux1Unit"));
            // The merge spans columns 0 to 7 because the title list always has 8 entries here.
            sheet.mergeCells(0, currentRow, titleList.size() - 1, currentRow);
            currentColumn = 0;
            currentRow = startRow + 2;
            sheet.addCell(new Label(currentColumn, currentRow - 1, getUserbaseContext().getString(R.string.menu_celiangjilu), xlsxUtil.getHeaderCellStyle()));
            for (int i = 0; i < titleList.size(); i++) {
                sheet.addCell(new Label(i, currentRow, titleList.get(i), xlsxUtil.getBodyCellStyle()));
            }
            //设置数据
            for (int i = 0; i < testDataModels.size(); i++) {
                UT219pvTestDataModel timeModel = testDataModels.get(i);
                currentRow = currentRow + 1;
                List<String> data = new ArrayList<>();
                data.add((i + 1) + "");
                String[] lineDisplayNames = timeModel.getLineDisplayName();
                // A record with no second line is padded with three empty strings, so every row
                // still has 8 cells under the 8 titles.
                if(TextUtils.isEmpty(lineDisplayNames[1])){//只有主数据
                    data.addAll(Arrays.asList(
                            UT219pvTestDataModel.getFunName(timeModel.getFuncID()), UT219pvTestDataModel.getRangeName(lineDisplayNames[0], timeModel.getRangeMark1()), timeModel.getShowValueString(), timeModel.getShowUnitString(),
                            "", "", ""
                    ));
                }else{
                    data.addAll(Arrays.asList(
                            UT219pvTestDataModel.getFunName(timeModel.getFuncID()), UT219pvTestDataModel.getRangeName(lineDisplayNames[0], timeModel.getRangeMark1()), timeModel.getShowValueString(), timeModel.getShowUnitString(),
                            UT219pvTestDataModel.getRangeName(lineDisplayNames[1], timeModel.getRangeMark2()), timeModel.getShowValueString2(), timeModel.getShowUnitString2()
                    ));
                }
                for (int di = 0; di < data.size(); di++) {
                    sheet.addCell(new Label(di, currentRow, data.get(di), xlsxUtil.getBodyCellStyle()));
                }
            }
            // Moves the insert point to one row past the last record.
            startRow = currentRow + 1;
            xlsxUtil.setInsertRowNum(startRow);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } finally {
            if (xlsxUtil != null) {
                xlsxUtil.close();
            }
        }
        // For CSV the workbook is converted with saveCSV and the .xls is deleted, so only the .csv
        // path that toSaveFile recorded remains.
        if(saveType == 1){
            File file = new File(exportName);
            xlsxUtil.saveCSV();
            file.delete();
        }
    }

    /**
     * 保存一次数据
     */
    private void saveOneRecord(int saveType, UT219pvTestDataModel oneRecord, String path, String filename){
        // Writes a single record, with as many columns as it has: 5 titles (NO., Mode, MainRange,
        // MainValue, MainUnit) when the second line name is empty, otherwise 8. The heading goes
        // on row N+1, the titles on N+2, the record, numbered "1", on N+3, and the insert point
        // moves to N+4.
        File filedir = new File(path);
        if(!filedir.exists()){
            filedir.mkdir();
        }
        String exportName = path + filename + ".xls";
        XlsxUtil xlsxUtil = null;
        try {
            xlsxUtil = new XlsxUtil(exportName).addTableTitle(oneRecord.getPairName());
            WritableSheet sheet = xlsxUtil.getSheet();
            List<String> titleList = new ArrayList<>();
            int currentRow;
            int startRow = xlsxUtil.getInsertRowNum();
            currentRow = startRow + 1;

            titleList.add("NO.");
            String[] lineNames = oneRecord.getLineDisplayName();
            // The header width follows the record: an empty second line name drops the three Aux1
            // titles and narrows the merged heading to match.
            if(TextUtils.isEmpty(lineNames[1])){
                titleList.addAll(Arrays.asList(
                        "Mode", "MainRange", "MainValue", "MainUnit")
                );
            }else{
                titleList.addAll(Arrays.asList(
                        "Mode", "MainRange", "MainValue", "MainUnit",
                        "Aux1Range", "Aux1Value", "Aux1Unit")
                );
            }
            sheet.mergeCells(0, currentRow, titleList.size() - 1, currentRow);

            int currentColumn = 0;
            currentRow = startRow + 2;
            sheet.addCell(new Label(currentColumn, currentRow - 1, getUserbaseContext().getString(R.string.menu_celiangjilu), xlsxUtil.getHeaderCellStyle()));
            for (int i = 0; i < titleList.size(); i++) {
                sheet.addCell(new Label(i, currentRow, titleList.get(i), xlsxUtil.getBodyCellStyle()));
            }

            //设置数据
            currentRow = startRow + 3;
            // Built with the same rule as the titles, so the data row has as many cells as the
            // header.
            List<String> data = new ArrayList<>();
            data.add("1");
            String[] lineDisplayNames = oneRecord.getLineDisplayName();
            if(TextUtils.isEmpty(lineDisplayNames[1])){//只有主数据
                data.addAll(Arrays.asList(
                        UT219pvTestDataModel.getFunName(oneRecord.getFuncID()), UT219pvTestDataModel.getRangeName(lineDisplayNames[0], oneRecord.getRangeMark1()), oneRecord.getShowValueString(), oneRecord.getShowUnitString()
                ));
            }else{
                data.addAll(Arrays.asList(
                        UT219pvTestDataModel.getFunName(oneRecord.getFuncID()), UT219pvTestDataModel.getRangeName(lineDisplayNames[0], oneRecord.getRangeMark1()), oneRecord.getShowValueString(), oneRecord.getShowUnitString(),
                        UT219pvTestDataModel.getRangeName(lineDisplayNames[1], oneRecord.getRangeMark2()), oneRecord.getShowValueString2(), oneRecord.getShowUnitString2()
                ));
            }
            for (int di = 0; di < data.size(); di++) {
                sheet.addCell(new Label(di, currentRow, data.get(di), xlsxUtil.getBodyCellStyle()));
            }

            startRow = startRow + 4;
            xlsxUtil.setInsertRowNum(startRow);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } finally {
            if (xlsxUtil != null) {
                xlsxUtil.close();
            }
        }
        if(saveType == 1){
            File file = new File(exportName);
            xlsxUtil.saveCSV();
            file.delete();
        }
    }


    /**
     * 逐条请求设备内保存的记录，每条等待回复或超时后再请求下一条
     */
    private void readAllInnerRecord(){
        // Only runs when the current connection model is a UT219pvTestDataModel with a saveCount
        // above 0; otherwise it returns false, and onSuccess still hides the loading view. Records
        // are requested with 1-based indices: a saveCount of 3 sends 1, 2 and 3, and with no
        // replies it takes about 9 seconds.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                TestDataModel timeModel = UT219pvManager.getInstance().getCurConnectModel();
                if(timeModel instanceof UT219pvTestDataModel){
                    int saveCount = ((UT219pvTestDataModel)timeModel).getSaveCount();
                    if(saveCount <= 0){
                        return false;
                    }
                    // View changes are posted to the main thread because this code runs on the
                    // background executor.
                    ThreadUtils.runOnUiThread(() -> {
                        mBinding.loadingLayout.setVisibility(View.VISIBLE);
                        mBinding.progressView.setMax(saveCount);
                        mBinding.progressView.setProgress(0);
                        mBinding.loadedTextview.setText("0");
                        mBinding.countTextview.setText("/" + saveCount);
                    });
                    // Reading mode is turned on before the first request and turned off on every
                    // exit path from the loop: normal end, the exit flag, and delete.
                    UT219pvManager.getInstance().startReadRecord(true);
                    for(int i = 0; i < saveCount; i++){
                        if(isExitFlag){
                            UT219pvManager.getInstance().startReadRecord(false);
                            return true;
                        }
                        Log.w("neilianshuju", "发送读取数据 " + i);
                        UT219pvManager.getInstance().readSaveData(i + 1);
                        // The result is ignored: a token (reply received) and a timeout (null)
                        // both lead to the next request.
                        completedCommands.poll(3L, TimeUnit.SECONDS);
                        Log.w("neilianshuju", "发送读取到数据回复或超时返回" + i);
                    }
                    UT219pvManager.getInstance().startReadRecord(false);
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                // Hides the loading view whatever the result, including the no-records case.
                mBinding.loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same steps as onMenuClickAction.
     */
    public void menuShowAction(View view) {
        Intent menuActivity = new Intent(this, MenuActivity.class);
        requestTime = System.currentTimeMillis();
        menuActivity.putExtra("requestActivity", getClass().getName());
        startActivity(menuActivity);
    }
}
