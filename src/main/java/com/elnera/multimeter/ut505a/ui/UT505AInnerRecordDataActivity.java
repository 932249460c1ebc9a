/*
 * Screen that reads back the records stored on the connected UT505A meter, lists them, and exports
 * selected ones as spreadsheet files to share. On creation a background task sends one read
 * command per saved record and waits for each reply. Replies arrive as EventBus messages with code
 * 34 on the main thread; each one adds the record to the list and releases the waiting task
 * through a small blocking queue. Export writes one xls or csv file per selected record on a
 * background task and keeps the paths in shared state. Back on the main thread, those files are
 * either shared directly or uploaded to get a QR code, and delete clears the list and sends a
 * delete command to the meter.
 */
package com.elnera.multimeter.ut505a.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityUt505InnerRecorddataBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ut505a.UT505ATestDataModel;
import com.elnera.multimeter.ut505a.manager.UT505AManager;
import com.elnera.multimeter.ut505a.ui.adapter.UT505InnerDataRecyclerAdapter;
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
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数据内测列表
 */
public class UT505AInnerRecordDataActivity extends BaseActivity {

    private ActivityUt505InnerRecorddataBinding mBinding;
    private UT505InnerDataRecyclerAdapter mAdapter;
    private boolean isSelectAll;//全选标志
    /**
     * Chooses the follow-up step in checkFileCreate: true uploads the files and shows a QR code,
     * false passes the paths to the system share.
     */
    private boolean isQRClick;
    /**
     * Hand-off between the reply handler on the main thread and the read loop in
     * readAllInnerRecord: each reply offers one token and each loop step polls for one. With
     * capacity 3, offer returns false and drops the token once three are waiting. A reply that
     * arrives after its 3-second poll has timed out leaves a token behind, so the next poll
     * returns at once.
     */
    private BlockingQueue<Integer> completedCommands = new ArrayBlockingQueue<>(3); // 限制队列大小为3
    /**
     * Output paths of the latest export; cleared and filled on the background thread in
     * toSaveFile, then read on the main thread in checkFileCreate after onSuccess.
     */
    ArrayList<String> shareFilePaths = new ArrayList<>();
    /**
     * Export format passed to toSaveFile, where 1 means csv and 2 means xls, so exports default to
     * xls.
     */
    private int fileType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUt505InnerRecorddataBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered before the read starts so that code-34 replies reach this screen; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        mAdapter = new UT505InnerDataRecyclerAdapter(mContext);
        mBinding.recordRecyclerview.setAdapter(mAdapter);
        mBinding.recordRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        // Starts the background download; the list fills in as replies arrive in
        // onEventMessageReceive.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventBusMessage event){
        int Code = event.getCode();
        // Code 34 carries one stored record read back from the meter; any other code is ignored
        // here.
        if(Code == 34) {
            // The token goes in before any UI work so the read loop, blocked in poll, can send the
            // next index; if three tokens are already queued the offer fails without an error.
            completedCommands.offer(1);
            UT505ATestDataModel testDataModel = (UT505ATestDataModel) event.getObj();
            mAdapter.addData(testDataModel);
            // Hides the empty-state view once at least one record is shown.
            mBinding.nodataLayout.setVisibility(View.GONE);
            // The log lines below only print fields of the same model, grouped as for different
            // measurement modes; they change no state.
            Log.e("neilianshuju", "==========================");
            Log.d("neilianshuju", "funcFlag:" + testDataModel.getFuncID() + ", 实时电压：" + testDataModel.getVTestValueString() + testDataModel.getVTestUnitString() + ", OL：" + testDataModel.getOlFlag() + ", 带电：" + testDataModel.isHighV());
            Log.d("neilianshuju", "funcFlag:" + testDataModel.getFuncID() + ", voltageType：" + testDataModel.getVoltageType() + ", voltageSet:" + testDataModel.getVoltageSet() + ", vOut：" + testDataModel.getVoutValueString() + ", ohmValue:" + testDataModel.getOhmValueString() + testDataModel.getOhmUnitString() + ", test按键：" + testDataModel.isTestBtnEnable() + ", 大于号：" + testDataModel.isShowSign() + ", 低电量：" + testDataModel.isLowBattery() + ", 带电：" + testDataModel.isHighV());
            Log.d("neilianshuju", "funcFlag:" + testDataModel.getFuncID() + ", voltageType：" + testDataModel.getVoltageType() + ", voltageSet:" + testDataModel.getVoltageSet() + ", vOut：" + testDataModel.getVoutValueString() + ", ohmValue:" + testDataModel.getOhmValueString() + testDataModel.getOhmUnitString() + ", test按键：" + testDataModel.isTestBtnEnable() + ", 大于号：" + testDataModel.isShowSign() + ", 低电量：" + testDataModel.isLowBattery() + ", 带电：" + testDataModel.isHighV() + ", 定时时间：" + testDataModel.getSetTimeMin() + ":" + testDataModel.getSetTimeSecond());
            Log.d("neilianshuju", "funcFlag:" + testDataModel.getFuncID() + ", voltageType：" + testDataModel.getVoltageType() + ", voltageSet:" + testDataModel.getVoltageSet() + ", vOut：" + testDataModel.getVoutValueString() + ", ohmValue:" + testDataModel.getOhmValueString() + testDataModel.getOhmUnitString() + ", test按键：" + testDataModel.isTestBtnEnable() + ", 大于号：" + testDataModel.isShowSign() + ", 低电量：" + testDataModel.isLowBattery() + ", 带电：" + testDataModel.isHighV() + ", ohm2Value:" + testDataModel.getOhmValue2String() + testDataModel.getOhmUnit2String() + ", 极化/吸收比值:" + testDataModel.getOhmJihuaString() + ", 设置时间:" + testDataModel.getSetTimeMin() + ":" + testDataModel.getSetTimeSecond());
            Log.d("neilianshuju", "funcFlag:" + testDataModel.getFuncID() + ", 电压档位：" + testDataModel.getVoltageType() + ", voltageSet:" + testDataModel.getVoltageSet() + ", vout:" + testDataModel.getVoltageValue() + ", 电阻：" + testDataModel.getOhmValue() + testDataModel.getOhmUnitString() + ", 比较值：" + testDataModel.getCompValue() + testDataModel.getCompUnitString() + ", 比较结果：" + testDataModel.getCompResult() + ", test按键：" + testDataModel.isTestBtnEnable() + ", 低电量：" + testDataModel.isLowBattery() + ", 带电：" + testDataModel.isHighV());
            Log.d("neilianshuju", "funcFlag:" + testDataModel.getFuncID() + ", vout:" + testDataModel.getVoltageValue() + ", 电阻：" + testDataModel.getOhmValueString() + testDataModel.getOhmUnitString() + ", test按键：" + testDataModel.isTestBtnEnable() + ", 低电量：" + testDataModel.isLowBattery() + ", 带电：" + testDataModel.isHighV());
            Log.d("neilianshuju", "funcFlag:" + testDataModel.getFuncID() + ", 电池电压:" + testDataModel.getBatteryVoltage() + ", 实时电压：" + testDataModel.getVTestValueString() + testDataModel.getVTestUnitString() +
                    ", 方向：" + testDataModel.getVolageDir() +
                    ", OL：" + testDataModel.getOlFlag() + ", test按键：" + testDataModel.isTestBtnEnable() + ", 带电：" + testDataModel.isHighV());
            Log.d("neilianshuju", "funcFlag:" + testDataModel.getFuncID() + ", 实时电压：" + testDataModel.getVTestValueString() + testDataModel.getVTestUnitString() +  ", OL：" + testDataModel.getOlFlag()  + ", 带电：" + testDataModel.isHighV());
        }
    }
    /**
     * 全选
     * @param v
     */
    public void onSelectAction(View v) {
        // Marks every item in the adapter as selected; export reads them back through
        // getSelectItems.
        mAdapter.selectAll(true);
    }

    public void onMenuClickAction(View v) {
        Intent intent = new Intent(this, MenuActivity.class);
        // requestTime is stamped and this class name is passed so MenuActivity is told which
        // screen opened it; menuShowAction does the same.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }

    /**
     * 删除内测
     * @param v
     */
    public void onDeleteAction(View v) {
        // The local list is cleared first, then the meter is told to delete its stored records;
        // the empty-state view is shown without waiting for any reply.
        mAdapter.clearData();
        UT505AManager.getInstance().deleteRecordDataCMD();
        mBinding.nodataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 导出内测
     * @param v
     */
    public void onExportAction(View v) {
        ArrayList<UT505ATestDataModel> mChooseData = mAdapter.getSelectItems();
        // Export needs at least one selected record; otherwise only a toast is shown and no
        // progress view appears.
        if(mChooseData.size() > 0){
            showLoadingProgressView(getString(R.string.progressing));
            // The progress view shown here is hidden in toSaveFile's onSuccess.
            toSaveFile(fileType, mChooseData);
        }else{
            ToastManager.show(mContext, R.string.toast_norecord);
        }
    }

    /**
     * 导出文件数据，selectType为1导出csv，为2导出xls
     */
    public void toSaveFile(int selectType, ArrayList<UT505ATestDataModel> testDataModels){
        // executeBySingle runs tasks one after another on a single worker, so an export started
        // while readAllInnerRecord is still looping begins only after the read finishes.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                String dir = SettingUtils.getAPPRootDir() + "/export/";
                // Cleared before the empty check, so an empty export leaves no old paths and
                // checkFileCreate then does nothing.
                shareFilePaths.clear();
                if(testDataModels == null || testDataModels.isEmpty())
                    return null;
                for(int i=0;i<testDataModels.size();i++){
                    UT505ATestDataModel item = testDataModels.get(i);
                    // The name is the record's pair name plus the current time in milliseconds,
                    // e.g. pair name "X" at 12345 ms gives "X_12345"; the same name goes to
                    // saveOneRecord so the stored path matches the written file.
                    String fileName =  item.getPairName() + "_" + System.currentTimeMillis();
                    if(selectType == 1){
                        shareFilePaths.add(dir + fileName + ".csv");
                    }else if(selectType == 2){
                        shareFilePaths.add(dir + fileName + ".xls");
                    }
                    // The path is stored before writing, and saveOneRecord catches its own
                    // exceptions, so a record whose write fails still appears in shareFilePaths.
                    saveOneRecord(selectType, item, dir, fileName);
                }
                return null;
            }
            @Override
            public void onSuccess(Boolean result) {
                // Runs on the main thread after all records are handled; the null result of
                // doInBackground is not used.
                hideLoadingProgressView();
                checkFileCreate();
            }
        });
    }

    /**
     * Does nothing when no paths were produced; otherwise the paths are shared directly or turned
     * into a QR code, depending on isQRClick.
     */
    private void checkFileCreate(){
        if(shareFilePaths != null && shareFilePaths.size() > 0){
            if(isQRClick){
                createQRCode(shareFilePaths);
            }else{
                SystemUtils.shareFile(mContext, shareFilePaths);
            }
        }
    }

    /**
     * Two chained network calls: every file is uploaded, each reply with status 200 adds its
     * returned content to path_list, and only when the upload stream completes is the collected
     * list sent to createQRCode. Uploads without status 200 are left out. Under RxJava's rules
     * onComplete is not called after onError, so an upload stream that fails requests no QR code.
     */
    private void createQRCode(ArrayList<String> filePaths){
        ArrayList<String> path_list = new ArrayList<>();
        HttpManager.getInstance().uploadMoreImage(filePaths, new Observer<HttpResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<String> result) {
                if(result.getStatus() == 200){
                    path_list.add(result.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                HttpManager.getInstance().createQRCode(path_list, new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                        if(jsonObjectHttpResult.getStatus() == 200){
                            // Only a status-200 reply is read; its JSON content must hold a
                            // qrcode_url string, which is shown in a share dialog.
                            String codeUrl = jsonObjectHttpResult.getContent().get("qrcode_url").getAsString();
                            DialogUtil.createShareDialog(getUserbaseContext(), codeUrl).show();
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
     * 保存单条记录
     * @param type：表格类型， 1是csv，其他为xls
     * @param record:按测量功能填写不同的表格
     */
    private void saveOneRecord(int type, UT505ATestDataModel record, String dir, String fileName){

        // mkdir creates only the last directory level, so the app root directory above export must
        // already exist.
        File fileDir = new File(dir);
        if  (!fileDir.exists()) {
            fileDir.mkdir();
        }

        // An xls file is always written first, whatever the type; csv output is made from it at
        // the end.
        String file = dir + fileName + ".xls";
        XlsxUtil excelUtil = null;
        try {
            excelUtil = new XlsxUtil(file).addTableTitle(record.getPairName());
            WritableSheet sheet = excelUtil.getSheet();
            //表格行定位
            int rowIndex = excelUtil.getInsertRowNum() + 1;
            ArrayList<String> titleList = new ArrayList<>();
            titleList.add("NO.");
            String[] funcTitle = null;
            // Column names depend on the measurement function; an unknown ID leaves funcTitle
            // null, so only the "NO." column is written.
            switch (record.getFuncID()){
                case 0://绝缘测试
                    funcTitle = new String[]{"Mode", "RES", "Vset", "Vout"};
                    break;
                case 1://时间绝缘测试
                    funcTitle = new String[]{"Mode", "RES", "Time-set", "Vset", "Vout"};
                    break;
                case 2://PI/DAR绝缘测试
                    if(record.isPI()){
                        funcTitle = new String[]{"Mode", "RES1", "RES2", "PI", "Time1-set", "Time2-set", "Vset", "Vout"};
                    }else {
                        funcTitle = new String[]{"Mode", "RES1", "RES2", "DAR", "Time1-set", "Time2-set", "Vset", "Vout"};
                    }
                    break;
                case 3://电阻比较测试
                    funcTitle = new String[]{"Mode", "RES-COMP", "RES", "Result", "Vset", "Vout"};
                    break;
                case 4://时间电阻比较测试
                    funcTitle = new String[]{"Mode", "RES-COMP", "RES", "Result", "Time-set", "Vset", "Vout"};
                    break;
                case 5://低电阻测试
                    funcTitle = new String[]{"Mode", "RES", "Vout"};
                    break;
                case 6://直流电压
                case 7://交流电压
                    funcTitle = new String[]{"Mode", "VOLT"};
                    break;
            }
            if(funcTitle != null)
                titleList.addAll(Arrays.asList(funcTitle));
            // The caption row spans all columns; for function 0 the list is NO., Mode, RES, Vset,
            // Vout, so columns 0 to 4 are merged.
            sheet.mergeCells(0, rowIndex, titleList.size()-1, rowIndex);
            sheet.addCell(new Label(0, rowIndex, getUserbaseContext().getString(R.string.menu_celiangjilu), excelUtil.getHeaderCellStyle()));
            rowIndex = rowIndex + 1;
            for(int f=0;f<titleList.size();f++){
                sheet.addCell(new Label(f, rowIndex, titleList.get(f), excelUtil.getBodyCellStyle()));
            }
            // Data cells must follow the same order as the column names chosen above; the number
            // is always "1" because each file holds one record.
            ArrayList<String> dataList = new ArrayList<>();
            dataList.add("1");
            switch (record.getFuncID()){
                case 0://绝缘测试
                    ArrayList<String> IRList = new ArrayList<>(Arrays.asList("IR", record.getOhmValueString() + record.getOhmUnitString(), record.getVoltageSet() + "V", record.getVoutValueString() + "V"));
                    dataList.addAll(IRList);
                    break;
                case 1://时间绝缘测试
                    // The set time is written as two-digit minutes and seconds, e.g. 5 min 7 s
                    // becomes "05:07".
                    ArrayList<String> TIMEList = new ArrayList<>(Arrays.asList("Time", record.getOhmValueString() + record.getOhmUnitString(), String.format("%02d:%02d", record.getSetTimeMin(), record.getSetTimeSecond()), record.getVoltageSet() + "V", record.getVoutValueString() + "V"));
                    dataList.addAll(TIMEList);
                    break;
                case 2://PI/DAR绝缘测试
                    if(record.isPI()){
                        // PI writes fixed times of "01:00" and "10:00" instead of values from the
                        // record.
                        ArrayList<String> PIList = new ArrayList<>(Arrays.asList("PI", record.getOhmValueString() + record.getOhmUnitString(), record.getOhmValue2String() + record.getOhmUnit2String(), record.getOhmJihuaString(), "01:00", "10:00", record.getVoltageSet() + "V", record.getVoutValueString() + "V"));
                        dataList.addAll(PIList);
                    }else{
                        // DAR uses only the record's seconds with minutes fixed at 0, e.g. 30 s
                        // gives "00:30", followed by a fixed "01:00".
                        ArrayList<String> DARList = new ArrayList<>(Arrays.asList("DAR", record.getOhmValueString() + record.getOhmUnitString(), record.getOhmValue2String() + record.getOhmUnit2String(), record.getOhmJihuaString(), String.format("%02d:%02d", 0, record.getSetTimeSecond()), "01:00", record.getVoltageSet() + "V", record.getVoutValueString() + "V"));
                        dataList.addAll(DARList);
                    }
                    break;
                case 3://电阻比较测试
                    String compVoltage = record.getCompValue() + record.getCompUnitString();
                    String compRES = record.getOhmValueString() + record.getOhmUnitString();
                    String compResult = "";
                    // Comparison result 0 is FAIL and 1 is PASS; any other value leaves the cell
                    // empty.
                    if(record.getCompResult() == 0){
                        compResult = "FAIL";
                    }else if(record.getCompResult() == 1){
                        compResult = "PASS";
                    }
                    ArrayList<String> COMPList = new ArrayList<>(Arrays.asList("COMP", compVoltage, compRES, compResult, record.getVoltageSet() + "V", record.getVoutValueString() + "V"));
                    dataList.addAll(COMPList);
                    break;
                case 4://时间电阻比较测试
                    String comp2Voltage = record.getCompValue() + record.getCompUnitString();
                    String comp2RES = record.getOhmValueString() + record.getOhmUnitString();
                    String comp2Result = "";
                    if(record.getCompResult() == 0){
                        comp2Result = "FAIL";
                    }else if(record.getCompResult() == 1){
                        comp2Result = "PASS";
                    }
                    ArrayList<String> COMP2List = new ArrayList<>(Arrays.asList("COMP", comp2Voltage, comp2RES, comp2Result, String.format("%02d:%02d",record.getSetTimeMin(), record.getSetTimeSecond()), record.getVoltageSet() + "V", record.getVoutValueString() + "V"));
                    dataList.addAll(COMP2List);
                    break;
                case 5://低电阻测试
                    ArrayList<String> GNDList = new ArrayList<>(Arrays.asList("低电阻", record.getOhmValueString() + record.getOhmUnitString(), record.getVoutValueString() + "V"));
                    dataList.addAll(GNDList);
                    break;
                case 6://直流电压
                    ArrayList<String> VDCList = new ArrayList<>(Arrays.asList("VDC", record.getVTestValueString() + record.getVTestUnitString()));
                    dataList.addAll(VDCList);
                    break;
                case 7://交流电压
                    ArrayList<String> VACList = new ArrayList<>(Arrays.asList("VAC", record.getVTestValueString() + record.getVTestUnitString()));
                    dataList.addAll(VACList);
                    break;
            }
            rowIndex = rowIndex + 1;
            for(int j=0;j<dataList.size();j++){
                sheet.addCell(new Label(j, rowIndex, dataList.get(j), excelUtil.getBodyCellStyle()));
            }
            rowIndex = rowIndex + 1;
            // Stores the next free row, one past the data row, back in the util.
            excelUtil.setInsertRowNum(rowIndex);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } finally {
            // close runs even after an IO or write error, which are only printed.
            if(excelUtil != null){
                excelUtil.close();
            }
        }
        // For csv the finished xls is converted and then deleted, so only the .csv path stored in
        // toSaveFile remains. This also runs when an exception was caught after the util was
        // created.
        if(type == 1 && excelUtil != null){
            excelUtil.saveCSV();
            new File(file).delete();
        }
    }


    /**
     * 请注意，此方法如果在外部重复调用，将会被阻塞
     */
    private void readAllInnerRecord(){
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // 需要异步处理的背景工作
                TestDataModel testDataModel = UT505AManager.getInstance().getCurConnectModel();
                if(testDataModel instanceof UT505ATestDataModel){
                    // The count comes from the meter's current model; nothing is read when that
                    // model is not a UT505A one.
                    int savedCount = ((UT505ATestDataModel) testDataModel).getSavedCount();
                    // Read mode is switched on before the first request and off after the last,
                    // around the whole loop.
                    UT505AManager.getInstance().startReadRecord(true);
                    for (int i = 0; i < savedCount; i++) {
                        // Records are requested with 1-based indexes: a saved count of 3 sends
                        // indexes 1, 2 and 3.
                        int index = i + 1;
                        Log.w("neilianshuju","发送读取数据 "+i);
                        UT505AManager.getInstance().readRecordDataCMD(index);
                        // Each request waits 200 ms and then up to 3 s for a reply token, so one
                        // record can take about 3.2 s. The poll result is not checked, so the loop
                        // moves on after a timeout just as after a reply.
                        Thread.sleep(200);
                        // 等待指令完成的回调或超时
                        completedCommands.poll(3, TimeUnit.SECONDS);
                        Log.w("neilianshuju","发送读取到数据回复或超时返回"+i);
                    }
                    UT505AManager.getInstance().startReadRecord(false);
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                // 返回背景工作的结果，在主线程执行
            }
        });
    }

    /**
     * Same as onMenuClickAction; both open the menu with this screen named as the requester.
     */
    public void menuShowAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }
}
