/*
 * Exports the records selected in the record list as CSV, XLS, PDF or PNG files. The finished
 * files either go to the system share sheet or are uploaded and shown as a QR code. The two action
 * buttons read the export options from RecordExpordViewModel. They then call either
 * saveMoreRecordToOneFile, which writes all records into one combined file, or toSaveFile, which
 * writes one file per record. In the per-record path, toSaveFile sets a countdown and queues the
 * final file paths. saveOneRecord collects the chart and photo sources, downRecordToFile fetches
 * any remote ones before writing, and each finished record calls checkFileCreate, which shares the
 * whole list once the countdown reaches zero. Harmonic charts for UT219p and UT251c records are
 * first drawn on hidden chart views by a worker thread that hands each chart to the UI thread and
 * waits for it.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.itextpdf.text.DocumentException;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.databinding.ActivityCeliangdaochuBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.ThreadPoolManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ut197.manager.UT197ExportManager;
import com.elnera.multimeter.ut197.manager.UT197Manager;
import com.elnera.multimeter.ut219p.manager.UT219ExportManager;
import com.elnera.multimeter.ut219p.manager.UT219pManager;
import com.elnera.multimeter.ut219p.model.UT219RecordHarmDataBean;
import com.elnera.multimeter.ut219pv.manager.UT219pvExportManager;
import com.elnera.multimeter.ut219pv.manager.UT219pvManager;
import com.elnera.multimeter.ut251c.bean.UT251cRecordHarmDataBean;
import com.elnera.multimeter.ut251c.manager.UT251cExportManager;
import com.elnera.multimeter.ut251c.manager.UT251cManager;
import com.elnera.multimeter.ut275a.manager.UT275AExportManager;
import com.elnera.multimeter.ut275a.manager.UT275aManager;
import com.elnera.multimeter.ut501e.manager.UT501eExportManager;
import com.elnera.multimeter.ut501e.manager.UT501eManager;
import com.elnera.multimeter.ut503pv.manager.UT503pvExportManager;
import com.elnera.multimeter.ut503pv.manager.UT503pvManager;
import com.elnera.multimeter.ut505a.manager.UT505AExportManager;
import com.elnera.multimeter.ut505a.manager.UT505AManager;
import com.elnera.multimeter.ut513.manager.UT513ExportManager;
import com.elnera.multimeter.ut513.manager.UT513Manager;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.FileUtils;
import com.elnera.multimeter.utils.PdfItextUtil;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.utils.StringUtils;
import com.elnera.multimeter.utils.SystemUtils;
import com.elnera.multimeter.utils.XlsxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import jxl.write.WriteException;

import okhttp3.ResponseBody;

/**
 * mContext and the show and hide calls for the loading overlay used below come from BaseActivity.
 */
public class RecordExportActivity extends BaseActivity {
    private ActivityCeliangdaochuBinding mBinding;
    private RecordExpordViewModel mViewModel;
    /**
     * Records to export, taken from RecordListManager's current selection in onCreate. The export
     * paths read this list and never add or remove entries, but toSaveFile gives each entry a new
     * record name.
     */
    private ArrayList<RecordBean2> selectItems;
    /**
     * Set by the button that started the export: true for onQRAction, false for onshareAction. It
     * is read only when the files are ready, by saveMoreRecordToOneFile and checkFileCreate, to
     * choose between createQRCode and the share sheet. It must therefore be set before either save
     * method starts.
     */
    private boolean isQRClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(RecordExpordViewModel.class);
        mBinding = ActivityCeliangdaochuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Portrait is locked on every SDK level except VERSION_CODES.O, where the requested
        // orientation is left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The list is read once here, so a selection changed elsewhere after this point does not
        // reach this screen.
        selectItems = RecordListManager.getInstance().getCurSelectList();


        // Connects the ViewModel to the layout: each RecordExpordViewData it emits is passed to
        // updateView and set on the data binding.
        subscribeUI();


        // The checked view id goes to the ViewModel as it is. The save methods later read a file
        // type index back through getFileTypeIndex. They treat 1 as CSV, 2 as XLS, 4 as PNG and
        // any other value as PDF.
        mBinding.filetypeGroup.setOnCheckedChangeListener((group, checkedId) -> mViewModel.setFileType(checkedId));
        // The one-file option is read on each click rather than through a change listener, so
        // every tap sends the radio's current checked state to the ViewModel.
        mBinding.recordOnefileRadio.setOnClickListener((view) -> {
            boolean isChecked = mBinding.recordOnefileRadio.isChecked();
            mViewModel.setOneFile(isChecked);
        });


        // The one-file choice counts as shown unless the caller passes isShowOneFile explicitly.
        boolean isShowOneFile = true;
        if (getIntent().hasExtra("isShowOneFile")) {
            isShowOneFile = getIntent().getBooleanExtra("isShowOneFile", true);
        }
        if (selectItems != null && !selectItems.isEmpty()) {
            // Single export is on when exactly one record is selected. With several records it is
            // on only when the caller passed isShowOneFile=false. Example: three records and no
            // extra give false; three records with isShowOneFile=false give true; one record gives
            // true either way.
            mViewModel.setSingleExport(selectItems.size() == 1 ? true : (isShowOneFile == false));
            if (selectItems.size() == 1) {
                RecordTestDataBean firstData = selectItems.get(0).getFirstData();
                if (firstData != null) {
                    // For a lone record whose first reading has measure type "3", the CSV and XLS
                    // radio buttons are hidden. toSaveFile likewise skips UT219p records of that
                    // kind when a table format is chosen.
                    if (firstData.getMeasure_type().equals("3")) {
                        mBinding.recordCsvRadio.setVisibility(View.GONE);
                        mBinding.recordXlsRadio.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // With nothing selected, the activity shows a toast and closes. finish() only
            // schedules the close, so the isALlSingle extra below is still read.
            ToastManager.show(mContext, getString(R.string.toast_norecord));
            finish();
        }

        // isALlSingle is forwarded only when the caller supplied it; otherwise the ViewModel keeps
        // its own value.
        if (getIntent().hasExtra("isALlSingle")) {
            boolean isALlSingle = getIntent().getBooleanExtra("isALlSingle", true);
            mViewModel.setAllSingle(isALlSingle);
        }
    }

    private void subscribeUI() {
        mViewModel.setObservers(RecordExportActivity.this, this::updateView);
    }

    private void updateView(RecordExpordViewData data) {
        mBinding.setViewData(data);
    }

    /**
     * Layout click handler that behaves like the back key.
     */
    public void onCeliangshezhiBgAction(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish() with zero animations, so the activity closes without the
        // default exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Background click handler; closes the screen the same way as the back key.
     */
    public void onBgClick(View view) {
        onBackPressed();
    }

    /**
     * Starts an export whose result is uploaded and shown as a QR code. The flag is set first
     * because the save paths read it only once their files exist. If the one-file option is on, a
     * single combined file is written. Otherwise one file per selected record is written, using
     * the chart and info options from the view data.
     */
    public void onQRAction(View view) {
        isQRClick = true;
        RecordExpordViewData viewData = mViewModel.getViewData();
        if (viewData.isOneFile()) {
            saveMoreRecordToOneFile(viewData.getFileTypeIndex());
        } else {
            toSaveFile(viewData.getFileTypeIndex(),
                    viewData.isDataType1(),
                    viewData.isDataType2(),
                    viewData.isInfoType1(),
                    viewData.isInfoType2());
        }
    }

    /**
     * Same flow as onQRAction, but with isQRClick cleared so the finished files go to the system
     * share sheet instead of the upload.
     */
    public void onshareAction(View view) {
        isQRClick = false;
        RecordExpordViewData viewData = mViewModel.getViewData();
        if (viewData.isOneFile()) {
            saveMoreRecordToOneFile(viewData.getFileTypeIndex());
        } else {
            //一个保存到一个文件
            toSaveFile(viewData.getFileTypeIndex(),
                    viewData.isDataType1(),
                    viewData.isDataType2(),
                    viewData.isInfoType1(),
                    viewData.isInfoType2());
        }
    }

    /**
     * Uploads each path in filePaths, then asks the server for one QR code covering all returned
     * URLs and shows it in a share dialog. The second request starts from the first observer's
     * onComplete, so it begins only after the upload stream has finished. Uploads that answer with
     * a status other than 200 are left out, so qrUrlList can hold fewer URLs than filePaths. The
     * loading overlay is hidden on an error from either request or when the second completes.
     */
    private void createQRCode(ArrayList<String> filePaths) {
        // Effectively final local, so both anonymous observers can append to it and pass it on.
        ArrayList<String> qrUrlList = new ArrayList<>();
        HttpManager.getInstance().uploadMoreImage(filePaths, new Observer<HttpResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<String> result) {
                // Only a 200 result adds its content, which this code treats as the uploaded
                // file's URL.
                if (result.getStatus() == 200) {
                    qrUrlList.add(result.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed upload stream ends here without any QR request; only the overlay is
                // dismissed.
                hideLoadingProgressView();
            }

            @Override
            public void onComplete() {
                HttpManager.getInstance().createQRCode(qrUrlList, new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> result) {
                        if (result.getStatus() == 200) {
                            // The server's JSON answer carries the code under qrcode_url, and that
                            // string is handed to the share dialog.
                            DialogUtil.createShareDialog(mContext, result.getContent().get("qrcode_url").getAsString()).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingProgressView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingProgressView();
                    }
                });
            }
        });
    }

    /**
     * Writes every selected record into one combined file named records_ plus the current epoch
     * milliseconds under the export folder, then shares or uploads it. Indexes 1 and 2 build an
     * XLS through XlsxUtil.addRecordList; for index 1 it is then converted to CSV and the XLS is
     * deleted. Any other index builds a PDF through PdfItextUtil.addRecordList; for index 4 it is
     * converted to PNG and the PDF is deleted. This path does not touch shareFileCount or
     * checkFileCreate and does not show the loading overlay.
     */
    private void saveMoreRecordToOneFile(int shareIndex) {
        if (selectItems != null && !selectItems.isEmpty()) {
            String folderPath = SettingUtils.getAPPRootDir() + "/export/";
            // mkdirs also creates any missing parent folders of the export path.
            new File(folderPath).mkdirs();
            if (shareIndex == 1 || shareIndex == 2) {
                XlsxUtil xlsxUtil = null;
                // Example: a clock value of 123456 gives records_123456.xls in the export folder.
                String sharePath = folderPath + "records_" + new Date().getTime() + ".xls";
                try {
                    xlsxUtil = new XlsxUtil(sharePath);
                    xlsxUtil.addRecordList(selectItems);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (WriteException e) {
                    e.printStackTrace();
                } finally {
                    // The workbook is closed in finally whether or not adding the rows threw. The
                    // CSV conversion below runs only after this close.
                    if (xlsxUtil != null) {
                        xlsxUtil.close();
                    }
                }
                if (shareIndex == 1) {
                    // The path returned by saveCSV is shared instead of the XLS. The XLS is
                    // deleted because it was only an intermediate file.
                    String csv = xlsxUtil.saveCSV();
                    new File(sharePath).delete();
                    ArrayList<String> list = new ArrayList<>();
                    list.add(csv);

                    // isQRClick picks the destination: an upload that ends in a QR code, or the
                    // system share sheet.
                    if (isQRClick) {
                        createQRCode(list);
                    } else {
                        SystemUtils.shareFile(mContext, list);
                    }

                } else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(sharePath);

                    if (isQRClick) {
                        createQRCode(list);
                    } else {
                        SystemUtils.shareFile(mContext, list);
                    }

                }
            } else {
                PdfItextUtil pdfUtil = null;
                // Same naming as the XLS branch, with the .pdf extension.
                String sharePath = folderPath + "records_" + new Date().getTime() + ".pdf";
                try {
                    pdfUtil = new PdfItextUtil(sharePath);
                    pdfUtil.addRecordList(selectItems);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                } finally {
                    if (pdfUtil != null) {
                        // Closed in finally, so the PNG conversion below works on a closed PDF.
                        pdfUtil.close();
                    }
                }
                if (shareIndex == 4) {
                    // For index 4 the PDF is rendered to a PNG, only the PNG path is shared, and
                    // the PDF is removed.
                    String png = pdfUtil.savePng();
                    new File(sharePath).delete();
                    ArrayList<String> list = new ArrayList<>();
                    list.add(png);

                    if (isQRClick) {
                        createQRCode(list);
                    } else {
                        SystemUtils.shareFile(mContext, list);
                    }
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(sharePath);

                    if (isQRClick) {
                        createQRCode(list);
                    } else {
                        SystemUtils.shareFile(mContext, list);
                    }

                }

            }
        }
    }

    private void saveOneRecord(int type, boolean isRealTimeData, boolean isChart, boolean isEquipmentInfo, boolean isPhotoInfo, RecordBean2 recordBean) {
        ArrayList<String> downFileString = new ArrayList<>();
        String chartString = null;
        // The chart is included only when the chart option is on and the record has a non-empty
        // chart reference. Otherwise chartString stays null and the writers add no chart image.
        if (isChart) {
            if (!recordBean.getChart().isEmpty()) {
                if (recordBean.getChart().startsWith("file://")) {
                    chartString = recordBean.getChart();
                } else {
                    downFileString.add(recordBean.getChart());
                    chartString = SettingUtils.getAPPRootDir() + "/download/" + SettingUtils.getFileName(recordBean.getChart());
                    // Mirrors the renaming in the download observer's onNext, so the chart is
                    // looked up under the name its download is stored under.
                    chartString = chartString.replace(".jpg", ".png");
                }
            }
        }

        ArrayList<String> imgList = new ArrayList<>();
        // media type 1: images
        ArrayList<RecordMediaBean> mediaBeans = recordBean.getMediaWithType(1);
        // Each media entry of type 1 adds exactly one entry to imgList, in the record's stored
        // order. Remote entries are also queued for download.
        if (mediaBeans.size() > 0) {
            for (RecordMediaBean mediaBean : mediaBeans) {
                String httpParam = mediaBean.getHttpParam();
                if (httpParam.startsWith("file://")) {//说明是本地参数
                    imgList.add(httpParam);
                } else {
                    downFileString.add(httpParam);
                    String fileName = SettingUtils.getFileName(httpParam);
                    fileName = fileName.replace(".jpg", ".png");
                    // The local path is predicted before the file exists; it becomes valid only
                    // after the download completes.
                    imgList.add(SettingUtils.getAPPRootDir() + "/download/" + fileName);
                }
            }
        }

        // The overlay shown here is hidden by checkFileCreate once the last record is shared, or
        // by createQRCode's callbacks on the QR path. saveOneRecord passes no device data, so
        // uniDevice and deviceList are null on this path.
        showLoadingProgressView();
        downRecordToFile(type, chartString, null, downFileString, recordBean, imgList, null);
    }

    /**
     * Writes one record to the export folder as recordName plus .xls for types 1 and 2, or .pdf
     * otherwise. It then converts the file to CSV for type 1 or PNG for type 4 and deletes the
     * intermediate file. With nothing to download it writes at once and then posts
     * checkFileCreate. Otherwise it downloads the queued files first and writes in the download
     * observer's onComplete. Record type 4 uses the inner-line layout; other records go to the
     * first device exporter that accepts the model, or else to the UT181 or generic table layout.
     */
    private void downRecordToFile(int type, String chartString, UniDevice uniDevice, ArrayList<String> downFileString, RecordBean2 recordBean, ArrayList<String> imgList, ArrayList<String> deviceList) {
        String filePathString = SettingUtils.getAPPRootDir() + "/export/";
        File file = new File(filePathString);
        if (!file.exists()) {
            // mkdir creates only the final folder, so the app root above it must already exist for
            // this to succeed.
            file.mkdir();
        }

        String fileSuffix = ".pdf";
        if (type == 1 || type == 2) {
            fileSuffix = ".xls";
        }
        // toSaveFile set recordName to name_<millis> and queued that same base name for sharing,
        // so the file written here and the shared path agree. Any CSV or PNG made from it is
        // expected under that base name with the new extension.
        String filePathString1 = filePathString + recordBean.getRecordName() + fileSuffix;


        // An empty or null download list means every image is already local, so the file is
        // written now on the calling thread.
        if (downFileString == null || downFileString.isEmpty()) {
            // Record type 4 takes the inner-line layout: title, inner averages and inner line
            // data, plus the chart if there is one. Photos, remarks and device data are not
            // written for these records.
            if (recordBean.getType() == 4) {
                if (type == 1 || type == 2) {
                    XlsxUtil xlsxUtil = null;
                    try {
                        xlsxUtil = new XlsxUtil(filePathString1).addTableTitle(recordBean.getModel(), recordBean.getName())
                                .addTableTestAVGInner(recordBean)
                                .addTableInnerLineData(recordBean);
                        if (chartString != null) {
                            xlsxUtil.addTestChartImg(chartString);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (WriteException e) {
                        e.printStackTrace();
                    } finally {
                        if (xlsxUtil != null) {
                            xlsxUtil.close();
                        }
                    }
                    // Conversion runs only if the workbook was created. The XLS is then deleted,
                    // since only the CSV path was queued for sharing.
                    if (type == 1 && xlsxUtil != null) {
                        xlsxUtil.saveCSV();
                        new File(filePathString1).delete();
                    }
                } else {
                    PdfItextUtil pdfUtil = null;
                    try {
                        pdfUtil = new PdfItextUtil(filePathString1).addTableTitle(recordBean.getModel(), recordBean.getName())
                                .addTableTestAVGInner(recordBean)
                                .addTableInnerLineData(recordBean);
                        if (chartString != null) {
                            pdfUtil.addTestChartImg(chartString);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (DocumentException e) {
                        e.printStackTrace();
                    } finally {
                        if (pdfUtil != null) {
                            pdfUtil.close();
                        }
                    }

                    // For PNG the PDF is rendered to an image and removed, leaving only the file
                    // that toSaveFile queued.
                    if (type == 4) {
                        pdfUtil.savePng();
                        new File(filePathString1).delete();
                    }

                }
            } else {
                // Device exporters are tried in this fixed order, and the first whose checkSupport
                // accepts the model writes the file with all the arguments. Reordering changes
                // which exporter handles a model accepted by more than one check. Only the UT197
                // exporter takes the record's function string in its constructor.
                if (UT197Manager.checkSupport(recordBean.getModel())) {
                    UT197ExportManager exportManager = new UT197ExportManager(recordBean.getFunctionString());
                    exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                } else if (UT275aManager.checkSupport(recordBean.getModel())) {
                    UT275AExportManager exportManager = new UT275AExportManager();
                    exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                } else if (UT251cManager.checkSupport(recordBean.getModel())) {
                    UT251cExportManager exportManager = new UT251cExportManager();
                    exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                } else if (UT503pvManager.checkSupport(recordBean.getModel())) {
                    UT503pvExportManager exportManager = new UT503pvExportManager();
                    exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                } else if (UT501eManager.checkSupport(recordBean.getModel())) {
                    UT501eExportManager exportManager = new UT501eExportManager();
                    exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                } else if (UT219pvManager.checkSupport(recordBean.getModel())) {
                    UT219pvExportManager exportManager = new UT219pvExportManager();
                    exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                } else if (UT505AManager.getInstance().checkSupport(recordBean.getModel())) {
                    UT505AExportManager exportManager = new UT505AExportManager();
                    exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                } else if (UT513Manager.getInstance().checkSupport(recordBean.getModel())) {
                    UT513ExportManager exportManager = new UT513ExportManager();
                    exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                } else if (UT219pManager.getInstance().checkSupport(recordBean.getModel())) {
                    UT219ExportManager exportManager = new UT219ExportManager();
                    exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                } else {
                    // Records no device exporter claims use the shared table writers. UT181
                    // records differ only in using the addTableDataList181 variants.
                    if (recordBean.isUT181Record()) {
                        if (type == 1 || type == 2) {
                            XlsxUtil xlsxUtil = null;
                            try {
                                xlsxUtil = new XlsxUtil(filePathString1).addTableTitle(recordBean.getModel(), recordBean.getName());
                                // With several readings, the average table, the full data list
                                // with flag false and the chart are written. A record with a
                                // single reading gets just the data list with flag true and no
                                // chart.
                                if (recordBean.hasMoreData()) {
                                    xlsxUtil.addTableTestAVG(recordBean)
                                            .addTableDataList181(recordBean.getData(), false);
                                    if (chartString != null) {
                                        xlsxUtil.addTestChartImg(chartString);
                                    }
                                } else {
                                    xlsxUtil.addTableDataList181(recordBean.getData(), true);
                                }
                                // Photos are added after the tables, then the text remarks in
                                // their stored order, then any device data.
                                xlsxUtil.addRecordImg(imgList);
                                ArrayList<String> remarks = new ArrayList<>();
                                // media type 4: text remarks
                                ArrayList<RecordMediaBean> mediaBeans = recordBean.getMediaWithType(4);
                                for (RecordMediaBean mediaBean : mediaBeans) {
                                    remarks.add(mediaBean.getParam());
                                }
                                xlsxUtil.addRemarkList(remarks);

                                // The device table and device photos are added to the workbook
                                // only when a device is given. saveOneRecord passes null, so this
                                // block is skipped on that path.
                                if (uniDevice != null) {
                                    xlsxUtil.addTableDeviceList(uniDevice);
                                    xlsxUtil.addDeviceImg(deviceList);
                                }

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (WriteException e) {
                                e.printStackTrace();
                            } finally {
                                if (xlsxUtil != null) {
                                    xlsxUtil.close();
                                }
                            }
                            if (type == 1 && xlsxUtil != null) {
                                xlsxUtil.saveCSV();
                                new File(filePathString1).delete();
                            }
                        } else {
                            PdfItextUtil pdfUtil = null;
                            try {
                                pdfUtil = new PdfItextUtil(filePathString1).addTableTitle(recordBean.getModel(), recordBean.getName());
                                if (recordBean.hasMoreData()) {
                                    pdfUtil.addTableTestAVG(recordBean)
                                            .addTableDataList181(recordBean.getData(), false);

                                    if (chartString != null) {
                                        pdfUtil.addTestChartImg(chartString);
                                    }
                                } else {
                                    pdfUtil.addTableDataList181(recordBean.getData(), true);
                                }

                                // The PDF writers use addRecordImg2 for photos.
                                pdfUtil.addRecordImg2(imgList);
                                ArrayList<String> remarks = new ArrayList<>();
                                ArrayList<RecordMediaBean> mediaBeans = recordBean.getMediaWithType(4);
                                for (RecordMediaBean mediaBean : mediaBeans) {
                                    remarks.add(mediaBean.getParam());
                                }
                                pdfUtil.addRemarkList(remarks);
                                // Unlike the XLS branch, the PDF writer receives the device
                                // arguments whether or not they are null.
                                pdfUtil.addTableDeviceList(uniDevice);

                                pdfUtil.addDeviceImg(deviceList);


                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (DocumentException e) {
                                e.printStackTrace();
                            } finally {
                                if (pdfUtil != null) {
                                    pdfUtil.close();
                                }
                            }

                            if (type == 4) {
                                pdfUtil.savePng();
                                new File(filePathString1).delete();
                            }

                        }


                    } else {
                        if (type == 1 || type == 2) {
                            XlsxUtil xlsxUtil = null;
                            try {
                                xlsxUtil = new XlsxUtil(filePathString1).addTableTitle(recordBean.getModel(), recordBean.getName());
                                if (recordBean.hasMoreData()) {
                                    xlsxUtil.addTableTestAVG(recordBean)
                                            .addTableDataList(recordBean.getData(), false);
                                    if (chartString != null) {
                                        xlsxUtil.addTestChartImg(chartString);
                                    }
                                } else {
                                    xlsxUtil.addTableDataList(recordBean.getData(), true);
                                }

                                xlsxUtil.addRecordImg(imgList);
                                ArrayList<String> remarks = new ArrayList<>();
                                ArrayList<RecordMediaBean> mediaBeans = recordBean.getMediaWithType(4);
                                for (RecordMediaBean mediaBean : mediaBeans) {
                                    remarks.add(mediaBean.getParam());
                                }
                                xlsxUtil.addRemarkList(remarks);

                                if (uniDevice != null) {
                                    xlsxUtil.addTableDeviceList(uniDevice);
                                    xlsxUtil.addDeviceImg(deviceList);
                                }


                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (WriteException e) {
                                e.printStackTrace();
                            } finally {
                                if (xlsxUtil != null) {
                                    xlsxUtil.close();
                                }
                            }
                            if (type == 1 && xlsxUtil != null) {
                                xlsxUtil.saveCSV();
                                new File(filePathString1).delete();
                            }
                        } else {
                            PdfItextUtil pdfUtil = null;
                            try {
                                pdfUtil = new PdfItextUtil(filePathString1).addTableTitle(recordBean.getModel(), recordBean.getName());
                                if (recordBean.hasMoreData()) {
                                    pdfUtil.addTableTestAVG(recordBean)
                                            .addTableDataList(recordBean.getData(), false);

                                    if (chartString != null) {
                                        pdfUtil.addTestChartImg(chartString);
                                    }
                                } else {
                                    pdfUtil.addTableDataList(recordBean.getData(), true);
                                }
                                pdfUtil.addRecordImg2(imgList);
                                ArrayList<String> remarks = new ArrayList<>();
                                ArrayList<RecordMediaBean> mediaBeans = recordBean.getMediaWithType(4);
                                for (RecordMediaBean mediaBean : mediaBeans) {
                                    remarks.add(mediaBean.getParam());
                                }
                                pdfUtil.addRemarkList(remarks);
                                pdfUtil.addTableDeviceList(uniDevice);

                                pdfUtil.addDeviceImg(deviceList);


                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (DocumentException e) {
                                e.printStackTrace();
                            } finally {
                                if (pdfUtil != null) {
                                    pdfUtil.close();
                                }
                            }

                            if (type == 4) {
                                pdfUtil.savePng();
                                new File(filePathString1).delete();
                            }

                        }
                    }

                }
            }
            // Posted to the UI thread, where toSaveFile set the countdown and where sharing
            // starts. This branch makes exactly one countdown call per record.
            runOnUiThread(() -> checkFileCreate());
        } else {
            // Single-element array so the anonymous observer can advance the counter: a captured
            // local must be effectively final, but its element may change.
            final int[] fileCount = {0};
            // Each response body is matched to downFileString by position. The saved names are
            // therefore correct only if responses arrive in the same order as the URLs.
            HttpManager.getInstance().downloadFiles(downFileString, new Observer<ResponseBody>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    // InputStream是服务器下载接口返回的字节流
                    String string = System.currentTimeMillis() + "";
                    // Each body takes the file name of the next URL, with .jpg changed to .png as
                    // saveOneRecord predicted. A body beyond the list length gets a millisecond
                    // timestamp name instead. Example: if getFileName yields x.jpg and y.jpg, the
                    // two bodies are saved as x.png and then y.png.
                    if (downFileString.size() > fileCount[0]) {
                        string = downFileString.get(fileCount[0]++);
                        string = SettingUtils.getFileName(string);
                        string = string.replace(".jpg", ".png");
                    }
                    FileUtils.INSTANCE.inputStringSaveFile(string, responseBody.byteStream());
                    // The body is closed once its stream has been written to the file.
                    responseBody.close();
                }

                @Override
                public void onError(Throwable e) {
                    // A failed download still goes on to the export. The file is written with
                    // whatever arrived, and the record's countdown step still happens, so sharing
                    // the other records is not held up.
                    onComplete();
                }

                @Override
                public void onComplete() {
                    // Type 4 records call this method again with a null download list, which takes
                    // the writing branch above. That branch posts checkFileCreate itself, so the
                    // return keeps the record from being counted twice.
                    if (recordBean.getType() == 4) {
                        downRecordToFile(type, chartString, uniDevice, null, recordBean, imgList, deviceList);
                        return;
                    }
                    XlsxUtil xlsxUtil = null;
                    PdfItextUtil pdfUtil = null;

                    // Same exporter order as the branch without downloads; the two chains need the
                    // same entries in the same order.
                    if (UT197Manager.checkSupport(recordBean.getModel())) {
                        UT197ExportManager exportManager = new UT197ExportManager(recordBean.getFunctionString());
                        exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                    } else if (UT275aManager.checkSupport(recordBean.getModel())) {
                        UT275AExportManager exportManager = new UT275AExportManager();
                        exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                    } else if (UT251cManager.checkSupport(recordBean.getModel())) {
                        UT251cExportManager exportManager = new UT251cExportManager();
                        exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                    } else if (UT503pvManager.checkSupport(recordBean.getModel())) {
                        UT503pvExportManager exportManager = new UT503pvExportManager();
                        exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                    } else if (UT501eManager.checkSupport(recordBean.getModel())) {
                        UT501eExportManager exportManager = new UT501eExportManager();
                        exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                    } else if (UT219pvManager.checkSupport(recordBean.getModel())) {
                        UT219pvExportManager exportManager = new UT219pvExportManager();
                        exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                    } else if (UT505AManager.getInstance().checkSupport(recordBean.getModel())) {
                        UT505AExportManager exportManager = new UT505AExportManager();
                        exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                    } else if (UT513Manager.getInstance().checkSupport(recordBean.getModel())) {
                        UT513ExportManager exportManager = new UT513ExportManager();
                        exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                    } else if (UT219pManager.getInstance().checkSupport(recordBean.getModel())) {
                        UT219ExportManager exportManager = new UT219ExportManager();
                        exportManager.exportFile(type, filePathString1, recordBean, chartString, imgList, uniDevice, deviceList);
                    } else {
                        if (recordBean.isUT181Record()) {
                            if (type == 1 || type == 2) {
                                try {
                                    xlsxUtil = new XlsxUtil(filePathString1).addTableTitle(recordBean.getModel(), recordBean.getName());
                                    if (recordBean.hasMoreData()) {
                                        xlsxUtil.addTableTestAVG(recordBean)
                                                .addTableDataList181(recordBean.getData(), false);

                                        if (chartString != null) {
                                            xlsxUtil.addTestChartImg(chartString);
                                        }
                                    } else {
                                        xlsxUtil.addTableDataList181(recordBean.getData(), true);
                                    }
                                    xlsxUtil.addRecordImg(imgList);

                                    ArrayList<String> remarks = new ArrayList<>();
                                    ArrayList<RecordMediaBean> mediaBeans = recordBean.getMediaWithType(4);
                                    for (RecordMediaBean mediaBean : mediaBeans) {
                                        remarks.add(mediaBean.getParam());
                                    }
                                    xlsxUtil.addRemarkList(remarks);


                                    // Unlike the branch without downloads, the device table and
                                    // device photos are passed to the XLS writer whether or not
                                    // uniDevice is null.
                                    xlsxUtil.addTableDeviceList(uniDevice);
                                    xlsxUtil.addDeviceImg(deviceList);


                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (xlsxUtil != null) {
                                        xlsxUtil.close();
                                    }
                                }
                                // As above, the XLS becomes a CSV and is removed only when the
                                // writer was created.
                                if (type == 1 && xlsxUtil != null) {
                                    xlsxUtil.saveCSV();
                                    new File(filePathString1).delete();
                                }
                            } else {
                                try {
                                    pdfUtil = new PdfItextUtil(filePathString1).addTableTitle(recordBean.getModel(), recordBean.getName());
                                    if (recordBean.hasMoreData()) {
                                        pdfUtil.addTableTestAVG(recordBean)
                                                .addTableDataList181(recordBean.getData(), false);

                                        if (chartString != null) {
                                            pdfUtil.addTestChartImg(chartString);
                                        }
                                    } else {
                                        pdfUtil.addTableDataList181(recordBean.getData(), true);
                                    }
                                    pdfUtil.addRecordImg2(imgList);

                                    ArrayList<String> remarks = new ArrayList<>();
                                    ArrayList<RecordMediaBean> mediaBeans = recordBean.getMediaWithType(4);
                                    for (RecordMediaBean mediaBean : mediaBeans) {
                                        if (mediaBean.getMedia_type() == 4) {
                                            remarks.add(mediaBean.getParam());
                                        }
                                    }
                                    pdfUtil.addRemarkList(remarks);


                                    pdfUtil.addTableDeviceList(uniDevice);
                                    pdfUtil.addDeviceImg(deviceList);


                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (DocumentException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (pdfUtil != null) {
                                        pdfUtil.close();
                                    }
                                }
                                // PNG output replaces the PDF under the same base name.
                                if (type == 4) {
                                    pdfUtil.savePng();
                                    new File(filePathString1).delete();
                                }


                            }


                        } else {
                            if (type == 1 || type == 2) {
                                try {
                                    xlsxUtil = new XlsxUtil(filePathString1).addTableTitle(recordBean.getModel(), recordBean.getName());
                                    if (recordBean.hasMoreData()) {
                                        xlsxUtil.addTableTestAVG(recordBean)
                                                .addTableDataList(recordBean.getData(), false);

                                        if (chartString != null) {
                                            xlsxUtil.addTestChartImg(chartString);
                                        }
                                    } else {
                                        xlsxUtil.addTableDataList(recordBean.getData(), true);
                                    }

                                    xlsxUtil.addRecordImg(imgList);

                                    ArrayList<String> remarks = new ArrayList<>();
                                    ArrayList<RecordMediaBean> mediaBeans = recordBean.getMediaWithType(4);
                                    for (RecordMediaBean mediaBean : mediaBeans) {
                                        remarks.add(mediaBean.getParam());
                                    }
                                    xlsxUtil.addRemarkList(remarks);


                                    // Device data is passed without a null check here as well.
                                    xlsxUtil.addTableDeviceList(uniDevice);
                                    xlsxUtil.addDeviceImg(deviceList);

                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (xlsxUtil != null) {
                                        xlsxUtil.close();
                                    }
                                }
                                if (type == 1 && xlsxUtil != null) {
                                    xlsxUtil.saveCSV();
                                    new File(filePathString1).delete();
                                }
                            } else {
                                try {
                                    pdfUtil = new PdfItextUtil(filePathString1).addTableTitle(recordBean.getModel(), recordBean.getName());
                                    if (recordBean.hasMoreData()) {
                                        pdfUtil.addTableTestAVG(recordBean)
                                                .addTableDataList(recordBean.getData(), false);

                                        if (chartString != null) {
                                            pdfUtil.addTestChartImg(chartString);
                                        }
                                    } else {
                                        pdfUtil.addTableDataList(recordBean.getData(), true);
                                    }
                                    pdfUtil.addRecordImg2(imgList);

                                    ArrayList<String> remarks = new ArrayList<>();
                                    ArrayList<RecordMediaBean> mediaBeans = recordBean.getMediaWithType(4);
                                    for (RecordMediaBean mediaBean : mediaBeans) {
                                        if (mediaBean.getMedia_type() == 4) {
                                            remarks.add(mediaBean.getParam());
                                        }
                                    }
                                    pdfUtil.addRemarkList(remarks);


                                    pdfUtil.addTableDeviceList(uniDevice);
                                    pdfUtil.addDeviceImg(deviceList);


                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (DocumentException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (pdfUtil != null) {
                                        pdfUtil.close();
                                    }
                                }
                                if (type == 4) {
                                    pdfUtil.savePng();
                                    new File(filePathString1).delete();
                                }
                            }
                        }


                    }
                    // One countdown step per record, posted to the UI thread where toSaveFile set
                    // the count.
                    runOnUiThread(() -> checkFileCreate());
                }
            });
        }
    }

    /**
     * Counts down one finished record. When shareFileCount reaches exactly 0, it shares every
     * queued path, uploads them for a QR code, or shows the no-record toast if none were queued.
     * Example: three records exported as CSV, one of them a skipped UT219p record, start the count
     * at 2, so the second call shares the two queued .csv paths. If every record was skipped, the
     * count starts at 0, no save runs and this method is never called.
     */
    private void checkFileCreate() {
        shareFileCount--;
        if (shareFileCount == 0) {
            if (shareFilePaths != null && shareFilePaths.size() > 0) {
                if (isQRClick) {
                    createQRCode(shareFilePaths);
                } else {
                    // The overlay is hidden before the share sheet opens; on the QR path,
                    // createQRCode's callbacks hide it.
                    hideLoadingProgressView();
                    SystemUtils.shareFile(RecordExportActivity.this, shareFilePaths);
                }
            } else {
                ToastManager.show(mContext, getString(R.string.toast_norecord));
            }
        }
    }

    /**
     * Final file paths for the current per-record export. toSaveFile fills it before any file
     * exists, checkFileCreate shares it as a whole, and each toSaveFile call clears it first.
     */
    ArrayList<String> shareFilePaths = new ArrayList<>();
    /**
     * Records still being written in the current per-record export. toSaveFile sets it, and
     * checkFileCreate decrements it once per finished record.
     */
    private int shareFileCount = 0;

    /**
     * Starts a one-file-per-record export. For each selected record it sets the output name to
     * name_<millis> and queues the final path with the chosen format's extension. It then starts
     * saveOneRecord, either directly or, for UT219p and UT251c records in PDF or PNG, from a
     * worker that renders their harmonic charts first. The countdown starts at the record count
     * and drops for each skipped record, so it equals the number of checkFileCreate calls to come.
     */
    public void toSaveFile(int fileType, boolean dataType1, boolean dataType2, boolean infoType1, boolean infoType2) {
        String folderPath = SettingUtils.getAPPRootDir() + "/export/";
        // Clearing happens before the empty check, so an empty call also discards the paths from
        // an earlier export.
        shareFilePaths.clear();
        if (selectItems == null || selectItems.isEmpty()) {
            return;
        }
        shareFileCount = selectItems.size();
        for (int i = 0; i < selectItems.size(); i++) {
            RecordBean2 recordBean = selectItems.get(i);
            boolean chartsPending = false;

            if (UT219pManager.getInstance().checkSupport(recordBean.getModel())) {
                if (fileType == 1 || fileType == 2) {
                    // In CSV or XLS, a UT219p record whose first reading has measure type "3" is
                    // skipped. Its count is removed and no path is queued for it.
                    if (recordBean.getFirstData().getMeasure_type().equals("3")) {
                        shareFileCount--;
                        continue;
                    }
                } else {
                    // The chart work below runs on a pool thread and calls saveOneRecord when it
                    // is done. chartsPending stops the loop from saving the record a second time.
                    if (fileType == 3 || fileType == 4) {
                        chartsPending = true;
                        ThreadPoolManager.getNormalThreadPoolProxy().execute(() -> {
                            // Handshake between this worker and the UI thread: the UI runnable
                            // puts a token after setting the chart data, and take() blocks the
                            // worker until that has happened. Only one token is in the queue at a
                            // time, so a capacity of 2 never makes put block.
                            BlockingQueue<Object> blockingQueue1 = new ArrayBlockingQueue<>(2);
                            for (int q = 0; q < recordBean.getData().size(); q++) {
                                RecordTestDataBean recordTestDataBean = recordBean.getData().get(q);
                                // Only readings of measure type "2" get a harmonic chart. A single
                                // hidden chart view draws them one after another, which is why
                                // each reading waits for its own data to be set before saving.
                                if (recordTestDataBean.getMeasure_type().equals("2")) {
                                    runOnUiThread(() -> {
                                        UT219RecordHarmDataBean recordHarmDataBean = recordTestDataBean.getMeasureHarmData();
                                        int yAxisType = recordHarmDataBean.getShowParame().getyAxisType();
                                        int underNum = recordHarmDataBean.getShowParame().getUnderNum();
                                        int onlyOddNum = recordHarmDataBean.getShowParame().getOnlyOddNum();
                                        // yAxisData 2 selects the HYL values with the flag false;
                                        // any other value selects the DP values with the flag
                                        // true. The first argument is true only when the value
                                        // title is exactly "ACA". yAxisType 2 becomes the boolean
                                        // after the values.
                                        if (recordHarmDataBean.getShowParame().getyAxisData() == 2) {
                                            mBinding.harmchartView.setWaveData("ACA".equals(recordHarmDataBean.getValues().getValueTitle()), 0, false, StringUtils.stringArrayToFloatArray(recordHarmDataBean.getValues().getHylValues()), yAxisType == 2, underNum, onlyOddNum);
                                        } else {
                                            mBinding.harmchartView.setWaveData("ACA".equals(recordHarmDataBean.getValues().getValueTitle()), 0, true, StringUtils.stringArrayToFloatArray(recordHarmDataBean.getValues().getDpValues()), yAxisType == 2, underNum, onlyOddNum);
                                        }


                                        try {
                                            blockingQueue1.put(1);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    });
                                    try {
                                        blockingQueue1.take();
                                        // After the UI runnable has set the data, the worker waits
                                        // 50 ms more before saving the chart.
                                        Thread.sleep(50);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // The chart image is saved to the cache dir as tmpchart<record
                                    // date string>.png, and the path is stored on the reading. Two
                                    // readings with the same date string share one file name.
                                    recordTestDataBean.setHarmChartSDPath(getCacheDir() + "/tmpchart" + recordTestDataBean.getRecordDateString() + ".png");
                                    mBinding.harmchartView.saveChart(recordTestDataBean.getHarmChartSDPath());
                                }
                            }
                            // Posted to the UI thread. When toSaveFile is called from the action
                            // buttons it runs on that thread, so this cannot start before the loop
                            // sets this record's name below, even though the worker was started
                            // first.
                            runOnUiThread(() -> saveOneRecord(fileType, dataType1, dataType2, infoType1, infoType2, recordBean));
                        });
                    }
                }
            } else if (UT251cManager.checkSupport(recordBean.getModel())) {
                // UT251c records need charts in PDF and PNG only. In CSV and XLS they are saved
                // directly, with no skip rule.
                if (fileType == 3 || fileType == 4) {
                    chartsPending = true;
                    ThreadPoolManager.getNormalThreadPoolProxy().execute(() -> {
                        BlockingQueue<Object> blockingQueue1 = new ArrayBlockingQueue<>(2);
                        for (int q = 0; q < recordBean.getData().size(); q++) {
                            RecordTestDataBean recordTestDataBean = recordBean.getData().get(q);
                            if (recordTestDataBean.getMeasure_type().equals("2")) {
                                runOnUiThread(() -> {
                                    // The UT251c harmonic data is parsed from the reading's
                                    // measure JSON with Gson for each chart.
                                    UT251cRecordHarmDataBean recordHarmDataBean = new Gson().fromJson(recordTestDataBean.getMeasure_json(), UT251cRecordHarmDataBean.class);
                                    int yAxisType = recordHarmDataBean.getShowParame().getyAxisType();
                                    int underNum = recordHarmDataBean.getShowParame().getUnderNum();
                                    int onlyOddNum = recordHarmDataBean.getShowParame().getOnlyOddNum();
                                    // Same yAxisData choice as for UT219p, but the values' range
                                    // mark is passed in place of the ACA check.
                                    if (recordHarmDataBean.getShowParame().getyAxisData() == 2) {
                                        mBinding.ut251cHarmchartView.setWaveData(recordHarmDataBean.getValues().getRangMark(), false, StringUtils.stringArrayToFloatArray(recordHarmDataBean.getValues().getHylValues()), yAxisType == 2, underNum, onlyOddNum);
                                    } else {
                                        mBinding.ut251cHarmchartView.setWaveData(recordHarmDataBean.getValues().getRangMark(), true, StringUtils.stringArrayToFloatArray(recordHarmDataBean.getValues().getDpValues()), yAxisType == 2, underNum, onlyOddNum);
                                    }


                                    try {
                                        blockingQueue1.put(1);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                });
                                try {
                                    blockingQueue1.take();
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                recordTestDataBean.setHarmChartSDPath(getCacheDir() + "/tmpchart" + recordTestDataBean.getRecordDateString() + ".png");
                                // Saved from the worker thread after the handshake, under the same
                                // cache naming as the UT219p charts.
                                mBinding.ut251cHarmchartView.saveChart(recordTestDataBean.getHarmChartSDPath());
                            }
                        }
                        runOnUiThread(() -> saveOneRecord(fileType, dataType1, dataType2, infoType1, infoType2, recordBean));
                    });
                }
            }


            // The timestamp gives each export a fresh name. downRecordToFile reads this name later
            // to build the path it writes, which must match the path queued below.
            recordBean.setRecordName(recordBean.getName() + "_" + System.currentTimeMillis());
            // The queued extension is the final one. For CSV and PNG, the writer first produces an
            // XLS or PDF under the same base name and converts it.
            if (fileType == 4) {
                String sharePath = folderPath + recordBean.getRecordName() + ".png";
                shareFilePaths.add(sharePath);
            } else if (fileType == 1) {
                String sharePath = folderPath + recordBean.getRecordName() + ".csv";
                shareFilePaths.add(sharePath);
            } else if (fileType == 2) {
                String sharePath = folderPath + recordBean.getRecordName() + ".xls";
                shareFilePaths.add(sharePath);
            } else {
                String sharePath = folderPath + recordBean.getRecordName() + ".pdf";
                shareFilePaths.add(sharePath);
            }
            // A record with a chart worker above is saved by that worker once its charts are ready.
            if (!chartsPending) {
                saveOneRecord(fileType, dataType1, dataType2, infoType1, infoType2, recordBean);
            }
        }
    }

    public void onCeliangOKAction(View view) {
    }

}
