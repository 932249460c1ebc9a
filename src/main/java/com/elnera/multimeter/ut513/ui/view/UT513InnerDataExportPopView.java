/*
 * Exports the meter's stored test records as CSV or XLS files from a bottom popup, then either
 * opens the system share sheet or uploads the files to build a QR code. A button click reads the
 * file type from the radio button, shows a loading popup and asks the manager to read all records.
 * The records come back as an EventBus message with code 34, while code 35 messages update the
 * loading title with progress. One file per record is written on a single background thread, and
 * the paths collected in shareFilePaths are then shared or uploaded. The view subscribes in onShow
 * and unsubscribes in onDismiss, so events reach it only while it is shown.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ut513.UT513CTestDataModel;
import com.elnera.multimeter.ut513.manager.UT513Manager;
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

import jxl.write.WriteException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ViewConstructor")
public class UT513InnerDataExportPopView extends BottomPopupView {

    /**
     * Used to build the loading popup, to format progress strings and as the share context.
     */
    private Context mContext;
    /**
     * Picks the branch in checkFileCreate: true uploads the files and shows a QR code, false opens
     * the share sheet.
     */
    private boolean isQRClick;
    /**
     * Replaced on every button click, so progress updates and dismissals always target the most
     * recent loading popup.
     */
    private LoadingPopupView loadingPopupView;
    /**
     * Set when a code-34 message starts an export and cleared in onSuccess, so a second code-34
     * message that arrives while files are still being written is ignored.
     */
    private boolean isExporting;
    /**
     * Written by the background task and read on the main thread in checkFileCreate. A path is
     * added before its file is written, so the list holds the intended paths even if a save fails.
     */
    ArrayList<String> shareFilePaths = new ArrayList<>();
    /**
     * 1 means CSV and 2 means XLS. Each click overwrites it from the radio button before the read
     * starts.
     */
    private int fileType = 2;

    public UT513InnerDataExportPopView(Context context) {
        super(context);
        mContext = context;

    }

    public interface OnComfirmListener{
        void onSelected(int position, int value);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ut513_popview_innerexport;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills the sheet with the light popup color and takes two of its corner radii from
        // popupInfo.borderRadius, leaving the other two at zero.
        Drawable bg = XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                popupInfo.borderRadius, popupInfo.borderRadius,
                0, 0);
        getPopupImplView().setBackground(bg);

        // Share flow: this click only starts the device read, and the export itself continues in
        // onEventReceive when the records arrive.
        findViewById(R.id.share_btn).setOnClickListener(v->{
            isQRClick = false;
            if (((RadioButton)(findViewById(R.id.record_csv_radio))).isChecked()){
                fileType = 1;
            }else {
                fileType = 2;
            }
            // Back presses do not close this popup, so it stays up until the share step or a
            // network callback dismisses it.
            loadingPopupView = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnBackPressed(false)
                    .asLoading();
            loadingPopupView.show();
            // The read is asynchronous. Its result is delivered as a code-34 EventBus message, and
            // its progress as code-35 messages.
            UT513Manager.getInstance().readAllRecordDataCMD();
        });
        // QR flow: identical to the share button except that isQRClick is true, which sends the
        // finished files to createQRCode.
        findViewById(R.id.qrcode_btn).setOnClickListener(v->{
            isQRClick = true;
            if (((RadioButton)(findViewById(R.id.record_csv_radio))).isChecked()){
                fileType = 1;
            }else {
                fileType = 2;
            }
            loadingPopupView = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnBackPressed(false)
                    .asLoading();
            loadingPopupView.show();
            UT513Manager.getInstance().readAllRecordDataCMD();
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Registering here and unregistering in onDismiss keep the subscription paired with the
        // popup's visible lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(EventBusMessage message){
        // 34: all records read, 35: read progress update
        if (message.getCode() == 34){
            if (!isExporting){
                isExporting = true;
                // Assumes a code-34 message carries an ArrayList of UT513CTestDataModel in its obj
                // field.
                ArrayList<UT513CTestDataModel> list = (ArrayList<UT513CTestDataModel>) message.getObj();
                toSaveFile(fileType,list);
            }
        }else if (message.getCode() == 35){
            // For code 35, value holds the current count and obj holds the total. For example,
            // current 5 and all 20 put 15 and 20 into the title string.
            int current = (int)message.getValue();
            int all = (int)message.getObj();
            if (loadingPopupView!=null && loadingPopupView.isShow()){
                loadingPopupView.setTitle(mContext.getString(R.string.ut513_inner_tranfeing, all-current,all));
            }
        }

    }

    @SuppressLint("CheckResult")
    public void toSaveFile(int type, ArrayList<UT513CTestDataModel> list){
        // The single-thread executor runs exports one after another. onSuccess follows once
        // doInBackground has written every file.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>(){

            @Override
            public Boolean doInBackground() throws Throwable {
                String folderPath = SettingUtils.getAPPRootDir()+"/export/";
                // Cleared first so that paths from an earlier export are not shared again.
                shareFilePaths.clear();
                if (null != list && !list.isEmpty()){

                    for (int i = 0; i < list.size(); i++) {
                        UT513CTestDataModel dataModel = list.get(i);
                        // Each record gets its own file, named from its pair name plus the current
                        // millisecond time.
                        String fileName = dataModel.getPairName()+"_"+System.currentTimeMillis();
                        // Type 1 records a .csv path and type 2 a .xls path. Any other type
                        // records no path, but saveOneRecord still runs.
                        if (type==1){
                            shareFilePaths.add(folderPath+fileName+".csv");
                        }else if (type ==2){
                            shareFilePaths.add(folderPath+fileName+".xls");
                        }
                        saveOneRecord(type,dataModel,folderPath, fileName);
                    }
                }
                // The result is not read by onSuccess.
                return null;
            }

            @Override
            public void onSuccess(Boolean result) {
                // The files are dispatched before isExporting is cleared.
                checkFileCreate();
                isExporting = false;
            }
        });
    }

    private void checkFileCreate(){
        // With no paths, neither branch runs and the loading popup is not dismissed here.
        if (shareFilePaths !=null && shareFilePaths.size()>0){
            if (isQRClick){
                createQRCode(shareFilePaths);
            }else {
                if (loadingPopupView!=null){
                    loadingPopupView.dismiss();
                }
                // The share flow dismisses the loading popup before opening the share sheet. The
                // QR flow leaves it up until the network callbacks finish.
                SystemUtils.shareFile(mContext,shareFilePaths);
            }
        }
    }

    /**
     * Works in two stages: it uploads every file and collects the URL of each status-200 result,
     * then asks for a single QR code covering those URLs and shows it in a share dialog. An error
     * at either stage only dismisses the loading popup.
     */
    private void createQRCode(ArrayList<String> pathList){
        ArrayList<String> qrUrlList  = new ArrayList<>();

        HttpManager.getInstance().uploadMoreImage(pathList, new Observer<HttpResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<String> httpResult) {
                if (httpResult.getStatus() == 200){
                    // Results with any other status are dropped, so qrUrlList can be shorter than
                    // pathList.
                    qrUrlList.add(httpResult.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadingPopupView !=null){
                    loadingPopupView.dismiss();
                }
            }

            @Override
            public void onComplete() {
                // Runs only when the upload stream completes. An upload error ends the chain in
                // onError instead.
                HttpManager.getInstance().createQRCode(qrUrlList, new Observer<HttpResult<JsonObject>>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                        if (jsonObjectHttpResult.getStatus() == 200){
                            // Reads the qrcode_url field from the JSON content and shows it
                            // through the BaseActivity user context.
                            DialogUtil.createShareDialog(
                                    BaseActivity.getUserbaseContext(),jsonObjectHttpResult.getContent().get("qrcode_url").getAsString()).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingPopupView !=null){
                            loadingPopupView.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (loadingPopupView !=null){
                            loadingPopupView.dismiss();
                        }
                    }
                });
            }
        });
    }
    /**
     * Always writes an .xls workbook first and converts it to CSV afterwards when fileType is 1.
     * Rows are placed relative to the insert row that XlsxUtil reports: the title goes one row
     * below it, the headers two below and the data three below.
     */
    private void saveOneRecord(int fileType, UT513CTestDataModel dataModel, String folderPath, String fileName) {
        String filePath = folderPath+fileName+".xls";
        String sheetTitle = dataModel.getPairName();
        File file = new File(folderPath);
        if (!file.exists()) {
            // mkdir creates only the last directory level, so the parent of folderPath must
            // already exist.
            file.mkdir();
        }
        XlsxUtil x = null;
        try {
            x = new XlsxUtil(filePath).addTableTitle(sheetTitle);
            //创建表格
            jxl.write.WritableSheet sheet = x.getSheet();
            int insertRowNum = x.getInsertRowNum();
            int titleRow = insertRowNum + 1;
            // 创建表头行数据
            List<String> rowNames = new ArrayList<>();
            rowNames.add("NO.");
            String[] headers = null;
            // funcID selects the mode's columns: 0 IR, 1 Time, 2 PI, 3 DAR, 4 COMP, 5 CAP and 6
            // VOLT. An unknown ID leaves headers null, so only the NO. column is written.
            switch (dataModel.getFuncID()){
                case 0:
                    headers =new String[]{"Mode", "RES", "LC","Vset", "Vout","DAR","PI","Time"};
                    break;
                case 4:
                    //COMP
                    headers = new String[]{"Mode","RES-COMP", "RES", "Result", "LC","Vset", "Vout"};
                    break;
                case 6:
                    headers = new String[]{"Mode","VOLT", "AC/DC"};
                    break;
                case 5:
                    headers = new String[]{"Mode", "CAP", "Vset"};
                    break;
                case 1:
                    headers =new String[]{"Mode", "RES", "Time","Time1-set", "LC","Vset", "Vout"};
                    break;
                case 2:
                    headers =new String[]{"Mode", "RES1", "RES2","PI", "Time","Time1-set", "Time2-set","LC","Vset", "Vout"};
                    break;
                case 3:
                    headers =new String[]{"Mode", "RES1", "RES2","DAR", "Time","Time1-set", "Time2-set","LC","Vset", "Vout"};
                    break;
                default:
                    break;
            }
            if (null != headers){
                rowNames.addAll(Arrays.asList(headers));
            }

            // 添加合并单元格
            sheet.mergeCells(0, titleRow, rowNames.size() - 1, titleRow);
            //添加标题
            int headerRow = insertRowNum+2;
            sheet.addCell(new jxl.write.Label(0, titleRow, BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), x.getHeaderCellStyle()));
            // 创建表头行
            for (int i = 0; i < rowNames.size(); i++) {

                sheet.addCell(new jxl.write.Label(i, headerRow, rowNames.get(i),x.getBodyCellStyle()));
            }

            int dataRow = insertRowNum+3;
            // 创建数据行
            List<String> contentNames = new ArrayList<>();
            // Each file holds a single record, so its NO. column is always 1.
            contentNames.add("1");

            // The values must line up one to one with the header switch above, so add or reorder
            // columns in both places together.
            switch (dataModel.getFuncID()){
                case 0:
                    // The times are formatted as two-digit minutes and seconds. For example, 1
                    // minute 5 seconds becomes 01:05.
                    contentNames.addAll(Arrays.asList("IR",dataModel.getOhmValueString()+dataModel.getOhmUnitString()
                            , dataModel.getLeakageElectricString()+dataModel.getLeakageUnitString(),
                            dataModel.getVoltageType()+"V", dataModel.getVoltageValue()+"V",
                            dataModel.getDarValueString(), dataModel.getPiValueString(),
                            String.format("%02d:%02d",dataModel.getTimeMin(),dataModel.getTimeSecond())
                    ));
                    break;
                case 4:
                    String valueString = "";
                    // A compResult of 1 gives FAIL, 2 gives PASS, and any other value leaves the
                    // cell blank.
                    switch (dataModel.getCompResult()){
                        case 1:
                            //fail
                            valueString = "FAIL";
                            break;
                        case 2:
                            //pass
                            valueString = "PASS";
                            break;
                        default:
                            valueString = "";
                            break;
                    }
                    //COMP
                    contentNames.addAll(Arrays.asList("COMP",dataModel.getCompValueString()+dataModel.getCompUnitString(),
                            dataModel.getOhmValueString()+dataModel.getOhmUnitString(),
                            valueString,
                            dataModel.getLeakageElectricString()+dataModel.getLeakageUnitString(),
                            dataModel.getVoltageType()+"V", dataModel.getVoltageValue()+"V"
                    ));
                    break;
                case 6:
                    contentNames.addAll(Arrays.asList("VOLT",dataModel.getVTestValueString()+dataModel.getVTestUnitString(),
                            dataModel.isDc()?"DC":"AC"
                    ));
                    break;
                case 5:
                    contentNames.addAll(Arrays.asList("CAP",dataModel.getShowValueString()+dataModel.getShowUnitString()
                            , dataModel.getVoltageType()+"V"
                    ));
                    break;
                case 1:
                    contentNames.addAll(Arrays.asList("Time",dataModel.getOhmValueString()+dataModel.getOhmUnitString(),
                            String.format("%02d:%02d",dataModel.getTimeMin(),dataModel.getTimeSecond()),
                            String.format("%02d:%02d",dataModel.getSetTimeMin(),dataModel.getSetTimeSecond()),
                            dataModel.getLeakageElectricString()+dataModel.getLeakageUnitString(),
                            dataModel.getVoltageType()+"V", dataModel.getVoltageValue()+"V"
                    ));
                    break;
                case 2:
                    contentNames.addAll(Arrays.asList("PI",dataModel.getOhmValueString()+dataModel.getOhmUnitString(),
                            dataModel.getOhmValue2String()+dataModel.getOhmUnit2String(),
                            dataModel.getPiValueString(),
                            String.format("%02d:%02d",dataModel.getTimeMin(),dataModel.getTimeSecond()),
                            String.format("%02d:%02d",dataModel.getSetTimeMin(),dataModel.getSetTimeSecond()),
                            String.format("%02d:%02d",dataModel.getSetTimeMin2(),dataModel.getSetTimeSecond2()),
                            dataModel.getLeakageElectricString()+dataModel.getLeakageUnitString(),
                            dataModel.getVoltageType()+"V", dataModel.getVoltageValue()+"V"
                    ));
                    break;
                case 3:
                    contentNames.addAll(Arrays.asList("DAR",dataModel.getOhmValueString()+dataModel.getOhmUnitString(),
                            dataModel.getOhmValue2String()+dataModel.getOhmUnit2String(),
                            dataModel.getDarValueString(),
                            String.format("%02d:%02d",dataModel.getTimeMin(),dataModel.getTimeSecond()),
                            String.format("%02d:%02d",dataModel.getSetTimeMin(),dataModel.getSetTimeSecond()),
                            String.format("%02d:%02d",dataModel.getSetTimeMin2(),dataModel.getSetTimeSecond2()),
                            dataModel.getLeakageElectricString()+dataModel.getLeakageUnitString(),
                            dataModel.getVoltageType()+"V", dataModel.getVoltageValue()+"V"
                    ));
                    break;

            }


            for (int i = 0; i < contentNames.size(); i++) {
                sheet.addCell(new jxl.write.Label(i, dataRow, contentNames.get(i),x.getBodyCellStyle()));
            }

            // 更新插入行号
            x.setInsertRowNum(insertRowNum+4);

        } catch (IOException e) {
            // Write errors are only printed. The method carries on to the CSV step with whatever
            // was written.
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }finally {
            // close runs whether or not writing succeeded, as long as the XlsxUtil was created.
            if (x != null){
                x.close();
            }
        }
        // The CSV branch needs a constructed XlsxUtil. Once the CSV is saved, the .xls is deleted
        // so only the .csv path recorded in shareFilePaths remains.
        if (fileType ==1 && x != null){
            //保存csv文件
            x.saveCSV();
            //删除原xls文件
            File fileXls = new File(filePath);
            fileXls.delete();
        }
    }

}
