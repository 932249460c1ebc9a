/*
 * Lists the records stored inside the connected meter and exports the selected ones. onCreate
 * registers with EventBus, installs the list adapter and asks the meter for every record. Each
 * record then arrives as an EventBusMessage with code 34, and a progress view counts those
 * arrivals against the expected total. Export writes an xls workbook on a background thread,
 * converts it to csv when asked, and then either shares the file or uploads it and shows a QR
 * code. EventBus registration in onCreate is paired with unregistering in onDestroy, so events
 * stop once the screen is gone.
 */
package com.elnera.multimeter.ut251c.ui;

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
import com.elnera.multimeter.ut503pv.UT503pvTestDataModel;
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

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UT251CInnerRecordDataActivity extends BaseActivity{
    private ActivityUt219pvInnerRecorddataBinding mBinding;
    private UT503pvInnerDataRecyclerAdapter mAdapter;

    /**
     * innerCount is the total expected from the connected model, and receiveCount counts the
     * code-34 messages that have arrived. Comparing the two decides when the loading overlay
     * hides.
     */
    private int innerCount=0;
    private int receiveCount=0;
    private boolean isSelectAll;
    /**
     * Filled on the export thread by toSaveFile and read on the main thread by checkFileCreate
     * once the task succeeds.
     */
    ArrayList<String> shareFilePaths=new ArrayList<>();
    private boolean isQRClick;
    /**
     * Type 1 produces csv and 2 produces xls. Any other value still writes the xls file, but adds
     * no path to share.
     */
    private int fileType=2;//默认使用xls格式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUt219pvInnerRecorddataBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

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
        // Each time this screen comes back to the front, it sets the current activity index to 6
        // in GobleValManager.
        GobleValManager.getInstance().setCurActivityIndex(6);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler updates views directly. Each record is placed
     * at savedCount - 1: savedCount 1 goes to slot 0. When innerCount stayed 0, the first record
     * already hides the overlay. The bar shows how many records arrived, while the text shows the
     * latest saved count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventBusMessage message) {
        switch (message.getCode()) {
            case 34:
                UT503pvTestDataModel model = (UT503pvTestDataModel) message.getObj();
                int index = model.getSavedCount() - 1;
                mAdapter.addData(index, model);
                if (mBinding.nodataLayout.getVisibility() == View.VISIBLE) {
                    mBinding.nodataLayout.setVisibility(View.GONE);
                }
                receiveCount++;
                if (receiveCount >= innerCount) {
                    mBinding.loadingLayout.setVisibility(View.GONE);
                }

                int savedCount = model.getSavedCount();
                mBinding.progressView.setProgress(receiveCount);
                mBinding.loadedTextview.setText(savedCount+"");
                break;
        }
    }


    public void onSelectAction(View v){
        mAdapter.selectAll(true);
    }

    public void onMenuClickAction(View v){
        Intent intent = new Intent(UT251CInnerRecordDataActivity.this, MenuActivity.class);
        requestTime=System.currentTimeMillis();
        intent.putExtra("requestActivity", UT251CInnerRecordDataActivity.this.getClass().getName());
        startActivity(intent);
    }

    /**
     * Empties the local list and shows the no-data view straight after sending the delete command,
     * without waiting for any reply from the device.
     */
    public void onDeleteAction(View v){
        mAdapter.clearData();
        UT505AManager.getInstance().deleteRecordDataCMD();
        mBinding.nodataLayout.setVisibility(View.VISIBLE);
    }



    /**
     * Exports only the selected records. Once the loading view is shown here, it is hidden again
     * in the task's onSuccess or onFail.
     */
    public void onExportAction(View v){
        ArrayList<UT503pvTestDataModel> models = mAdapter.getSelectItems();
        if (models.size()>0) {
            showLoadingProgressView(getString(R.string.progressing));
            toSaveFile(fileType,models);
        } else {
            ToastManager.show(mContext,R.string.toast_norecord);
        }
    }



    /**
     * Writes the title row, a merged header row, the column titles and one numbered row per
     * record. If the insert row starts at r with two records, the merge is at r+1, the titles at
     * r+2, the records at r+3 and r+4, and the next insert row is r+5. records must not be empty,
     * because the title and columns come from records.get(0).
     */
    private void saveOneRecord(int type,ArrayList<UT503pvTestDataModel> records,String filepath,String nameStr) {
        File dir = new File(filepath);
        if (!dir.exists()) {
            // mkdir creates only the last directory, so the export folder's parent must already
            // exist.
            dir.mkdir();
        }
        // filepath must end with a separator, which toSaveFile provides with "/export/".
        filepath = filepath+nameStr+".xls";
        XlsxUtil xlsxUtil = null;
        WritableSheet sheet=null;

        try {
            xlsxUtil = new XlsxUtil(filepath).addTableTitle(records.get(0).getPairName());
            sheet = xlsxUtil.getSheet();
            int rowNo = xlsxUtil.getInsertRowNum();
            rowNo++;
            ArrayList<String> insertValues = new ArrayList<>();
            insertValues.add("NO.");
            insertValues.addAll(Arrays.asList(new UT503pvExportManager().getInnerTitleTabs(records.get(0).getFuncFlag())));
            // The merge spans from column 0 to the last title column, so the header label covers
            // the full width of the table.
            sheet.mergeCells(0,rowNo,insertValues.size()-1,rowNo);
            rowNo++;
            sheet.addCell(new Label(0,rowNo-1,getUserbaseContext().getString(R.string.menu_celiangjilu),xlsxUtil.getHeaderCellStyle()));
            for(int i = 0; i < insertValues.size(); i++) {
                sheet.addCell(new Label(i,rowNo,insertValues.get(i),xlsxUtil.getBodyCellStyle()));
            }

            for (int j = 0;j<records.size();j++) {
                UT503pvTestDataModel record = records.get(j);
                rowNo++;
                insertValues.clear();
                insertValues.add(j+1+"");
                insertValues.addAll(Arrays.asList(new UT503pvExportManager().getInnerContentTabs(record)));
                for(int i = 0; i < insertValues.size(); i++) {
                    sheet.addCell(new Label(i,rowNo,insertValues.get(i),xlsxUtil.getBodyCellStyle()));
                }
            }
            rowNo++;
            xlsxUtil.setInsertRowNum(rowNo);

        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (WriteException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // The workbook is closed even when writing throws. Errors are rethrown, so the csv
            // step below runs only after a successful write.
            if (xlsxUtil != null) {
                xlsxUtil.close();
            }
        }

        // The csv is made from xlsxUtil after the workbook is closed, and then the xls file is
        // deleted. This leaves only the csv path that toSaveFile already added for sharing.
        if (type==1){//将xls转换为csv
            xlsxUtil.saveCSV();
            File file=new File(filepath);
            file.delete();
        }
    }


    public void toSaveFile(int type, ArrayList<UT503pvTestDataModel> testDataModels){
        // Runs on ThreadUtils' single-thread executor, so exports run one after another. Anything
        // thrown while writing reaches onFail, which hides the loading view and shares nothing.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {

                String path = SettingUtils.getAPPRootDir()+"/export/";
                // Cleared on every run, so only the file from the latest export is offered.
                shareFilePaths.clear();

                if (testDataModels!=null&&!testDataModels.isEmpty()){

                    // The time in milliseconds makes each file name unique. The share path is
                    // built from the same name before writing, so it matches the file that
                    // saveOneRecord creates.
                    String nameStr = getString(R.string.export_innerdata)+"_"+System.currentTimeMillis();
                    if (type==1){
                        shareFilePaths.add(path+nameStr+".csv");
                    } else if (type==2){
                        shareFilePaths.add(path+nameStr+".xls");
                    }
                    saveOneRecord(type,testDataModels,path,nameStr);
                }
                return null;
            }

            @Override
            public void onSuccess(Boolean result) {
                hideLoadingProgressView();
                UT251CInnerRecordDataActivity.this.checkFileCreate();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideLoadingProgressView();
            }
        });
    }



    /**
     * Does nothing when no path was recorded. Otherwise it uses isQRClick to choose between a QR
     * code and the system share.
     */
    private void checkFileCreate(){
        if (shareFilePaths!=null&&shareFilePaths.size()>0){
            if (isQRClick){
                createQRCode(shareFilePaths);
            } else {
                SystemUtils.shareFile(mContext,shareFilePaths);
            }
        }
    }

    /**
     * Uploads every file and collects the content of each response with status 200. When the
     * upload stream completes, it asks for one QR code for all collected URLs and shows its
     * "qrcode_url" in a share dialog. An error in either stage ends that stream without
     * onComplete, so no QR code follows.
     */
    private void createQRCode(ArrayList<String> filepaths){
        ArrayList<String> qr_urls = new ArrayList<>();
        HttpManager.getInstance().uploadMoreImage(filepaths, new Observer<HttpResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<String> result) {
                if (result.getStatus()==200){
                    qr_urls.add(result.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                HttpManager.getInstance().createQRCode(qr_urls, new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> result) {
                        if (result.getStatus()==200){
                            DialogUtil.createShareDialog(getUserbaseContext(),result.getContent().get("qrcode_url").getAsString()).show();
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
     * Sets the expected total and shows the overlay only when the current model is a
     * UT503pvTestDataModel. The read command is sent in every case.
     */
    private void readAllInnerRecord(){
        if (UT503pvManager.getInstance().getCurConnectModel() instanceof UT503pvTestDataModel){
            innerCount = ((UT503pvTestDataModel) UT503pvManager.getInstance().getCurConnectModel()).getSavedCount();
            mBinding.progressView.setMax(innerCount);
            mBinding.loadingLayout.setVisibility(View.VISIBLE);
            mBinding.progressView.setProgress(0);
            mBinding.loadedTextview.setText("0");
            mBinding.countTextview.setText("/"+innerCount);
        }
        UT503pvManager.getInstance().readAllRecordDataCMD();
    }


    /**
     * Does the same as onMenuClickAction: it stamps requestTime and opens MenuActivity with this
     * class name as the requesting activity.
     */
    public void menuShowAction(View v){
        Intent intent = new Intent(UT251CInnerRecordDataActivity.this, MenuActivity.class);
        requestTime=System.currentTimeMillis();
        intent.putExtra("requestActivity", UT251CInnerRecordDataActivity.this.getClass().getName());
        startActivity(intent);
    }
}
