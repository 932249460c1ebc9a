/*
 * Screen for creating a new report or editing an existing one, building up a ReportBean through
 * three child screens before it is submitted. onCreate picks the mode: a reportID extra that
 * resolves in ReportListManager switches to edit mode and starts a refresh of that report from the
 * server, otherwise a blank ReportBean is used. The main-info, record-selection and page-layout
 * screens are opened with request codes 1, 2 and 3. onActivityResult copies each returned piece
 * into reportBean when the result code is 200. addReportAction then sends reportBean either as an
 * edit paired with oldReportBean or as a new report, and leaves on a 200 status.
 */
package com.elnera.multimeter.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.ReportBean;
import com.elnera.multimeter.databinding.ActivityAddreportBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.ReportListManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.recordhistory.SelectRecordActivity;
import com.elnera.multimeter.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AddReportActivity extends BaseActivity {

    private ActivityAddreportBinding mBinding;
    /**
     * Report being assembled; every child-screen result is written into this object, and it is
     * what addReportAction submits.
     */
    private ReportBean reportBean;

    /**
     * Copy passed in by the caller under the 'reportBean' extra and sent alongside reportBean when
     * editing; in edit mode an empty ReportBean stands in if the caller passed none.
     */
    private ReportBean oldReportBean;
    /**
     * True only when the reportID extra matched a known report, and it selects editReportInfo over
     * addReportInfo.
     */
    private boolean isEdit;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAddreportBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        isEdit = false;
        
        if (getIntent().hasExtra("reportBean")) {
            oldReportBean = (ReportBean) getIntent().getSerializableExtra("reportBean");
        }

        if (getIntent().hasExtra("reportID")) {
            String reportID = getIntent().getStringExtra("reportID");
            // A lookup miss falls back to a blank report and leaves isEdit false, so an unknown id
            // is submitted as a new report.
            reportBean = ReportListManager.getInstance().getReportFromId(reportID);
            if (reportBean == null) {
                reportBean = new ReportBean();
            }else{
                if(oldReportBean == null){
                    oldReportBean = new ReportBean();
                }
                // The refresh is asynchronous, and onNext swaps in the whole server object, so
                // later child results and the submission work on the fresh copy.
                ReportListManager.getInstance().requestNewReportInfo(reportBean.getReport_id(), new Observer<HttpResult<ReportBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {                        
                    }

                    @Override
                    public void onNext(HttpResult<ReportBean> result) {
                        if(result.getStatus() == 200){
                            reportBean = result.getContent();
                        }else{
                            // On a non-200 status the server message is shown and reportBean keeps
                            // the locally cached copy.
                            DialogUtil.createMessageDialog(mContext, result.getMessage(), "", getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
                                @Override
                                public boolean onOk() {
                                    return true;
                                }

                                @Override
                                public boolean onCancel() {
                                    return true;
                                }
                            }).show();            
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
                // Set right after the refresh is started, not in its callback, so edit mode holds
                // even if the refresh fails.
                isEdit = true;
            }
        }else{
            reportBean = new ReportBean();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EditMainInfoActivity registers the same index 3, so both screens report the same value
        // while in front.
        GobleValManager.getInstance().setCurActivityIndex(3);
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    /**
     * In both branches the loading view is shown on subscribe and hidden on completion or error. A
     * non-200 status shows the server message and keeps the screen open for another try, and a 200
     * status leaves through onBackAction.
     */
    public void addReportAction(View view) {
        if(isEdit){
            ReportListManager.getInstance().editReportInfo(oldReportBean,reportBean, new Observer<HttpResult<JsonObject>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoadingProgressView();
                }

                @Override
                public void onNext(HttpResult<JsonObject> result) {
                    if(result.getStatus() != 200){
                        DialogUtil.createMessageDialog(mContext,result.getMessage(),"",null,new DialogUtil.CommonDialogListener() {
                            @Override
                            public boolean onOk() {
                                return false;
                            }

                            @Override
                            public boolean onCancel() {
                                return false;
                            }
                        }).show();
                }else{
                    // Leaving goes through onBackPressed, which hands result code 200 back to the
                    // caller.
                    onBackAction(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                    hideLoadingProgressView();
                    showNetworkErrorDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingProgressView();
            }
        });
        }else{
        ReportListManager.getInstance().addReportInfo(reportBean,new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingProgressView();
            }

            @Override
            public void onNext(HttpResult<JsonObject>  result) {
                if(result.getStatus() != 200){
                    DialogUtil.createMessageDialog(mContext,result.getMessage(),"",null,new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            return false;
                        }

                        @Override
                        public boolean onCancel() {
                            return false;
                        }
                    }).show();
                }else{
                    onBackAction(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingProgressView();
                showNetworkErrorDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingProgressView();
            }
        });
        }
    }

    /**
     * The whole report is passed under 'RecordBeanInfo', the key EditMainInfoActivity reads it
     * from.
     */
    public void onSetMainInfoAction(View view) {
        Intent intent = new Intent(this, EditMainInfoActivity.class);
        intent.putExtra("RecordBeanInfo", reportBean);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens here signal completion with result code 200 rather than RESULT_OK; any
        // other code is treated as a cancel.
        if (resultCode == 200) {
            if (requestCode == 1) {
                if (data == null || !data.hasExtra("ReportBean")) {
                    return;
                }
                // Only the six main-info fields are copied, so the record list, catalog and cover
                // settings on reportBean stay as they were.
                ReportBean bean = (ReportBean) data.getSerializableExtra("ReportBean");
                reportBean.setTitle(bean.getTitle());
                reportBean.setSubtitle(bean.getSubtitle());
                reportBean.setCompany_name(bean.getCompany_name());
                reportBean.setCompany_info(bean.getCompany_info());
                reportBean.setImg(bean.getImg());
                reportBean.setInscribe(bean.getInscribe());

            } else if (requestCode == 2) {
                // resetSetting runs on both the 200 path and the cancelled path of request 2.
                RecordListManager.getInstance().resetSetting();
                ArrayList<RecordBean2> selectlist = RecordListManager.getInstance().getCurSelectList();
                if (selectlist == null || selectlist.isEmpty()) {
                    return;
                }
                // Joins ids with commas and no trailing separator: ids 4, 9 and 12 give "4,9,12".
                // An empty selection returns above and keeps the previous record_list.
                StringBuilder record_ids = new StringBuilder();
                for (int i = 0; i < selectlist.size(); i++) {
                    record_ids.append(selectlist.get(i).getRecord_id());
                    String name = selectlist.get(i).getName();
                    if (i < selectlist.size() - 1) record_ids.append(",");
                }

                reportBean.setRecord_list(record_ids.toString());
            }else if(requestCode == 3){
                // Absent extras default to false, which turns both the catalog and the cover off.
                boolean isCatlog = data.getBooleanExtra("catlog",false);
                boolean isMainPage = data.getBooleanExtra("mainPage",false);

                reportBean.setCatalog(isCatlog);
                reportBean.setCover(isMainPage);
            }

        } else if (requestCode == 2) {
            RecordListManager.getInstance().resetSetting();
        }
    }

    /**
     * The picker is seeded with the current comma-joined record_list so earlier choices start
     * selected.
     */
    public void onSelectRecordAction(View view) {
        Intent intent = new Intent(this, SelectRecordActivity.class);
        intent.putExtra("MoreSelect", true);
        intent.putExtra("selectRecord", reportBean.getRecord_list());
        startActivityForResult(intent, 2);
    }

    /**
     * The layout screen starts from the report's current catalog and cover flags and returns both
     * under the same keys.
     */
    public void onYemianbujuAction(View view) {
        Intent intent = new Intent(this, YemianbujuReportActivity.class);
        intent.putExtra("catlog", reportBean.isCatalog());
        intent.putExtra("mainPage", reportBean.isCover());
        startActivityForResult(intent, 3);
    }

    @Override
    public void onBackPressed() {
        // Always returns 200, whether or not a report was saved.
        setResult(200);
        finish();
    }
}
