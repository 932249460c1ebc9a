/*
 * Lets the signed-in user edit name, company, position, country and province, then saves them to
 * the server. Every edit goes into the view model's copy of the user info and is rebound to the
 * layout at once. Only a status 200 reply to the save request copies that object into the
 * UserManager's user info and persists it with update(). Input dialogs and pickers write the copy
 * in their callbacks, and the progress dialog opened on subscribe is closed on completion or
 * error.
 */
package com.elnera.multimeter.ui.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.databinding.ActivityModifyUserinfoBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultNation;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.view.countrypicker.CountryPicker;
import com.elnera.multimeter.view.countrypicker.OnPick;
import com.elnera.multimeter.view.provincepicker.ProvincePicker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ModifyUserinfoActivity extends BaseActivity {

    /**
     * Generated binding for the layout; its userInfo variable is set by the live data observer and
     * again after every edit.
     */
    private ActivityModifyUserinfoBinding mBinding;
    /**
     * Survives configuration changes, so unsaved edits in its copy stay across a rotation.
     */
    private ModifyUserinfoActivityViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before subscribeUI runs, because the observer is attached to
        // its live data there.
        mViewModel = ViewModelProviders.of(this).get(ModifyUserinfoActivityViewModel.class);
        mBinding = ActivityModifyUserinfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        subscribeUI();
    }

    private void subscribeUI(){
        // The live data already holds the copy set in the view model constructor, so the observer
        // binds it once the activity starts.
        mViewModel.setObservers(this,this::updateView);
    }

    private void updateView(UserInfo userInfo){
        mBinding.setUserInfo(userInfo);
    }

    public void onBackAction(View view) {
        super.onBackPressed();
    }

    public void onNameClickAction(View view){
        UserInfo userInfo = mViewModel.getUserInfo();
        DialogUtil.createSingleInputDialog(this, getString(R.string.register_name_input),
                userInfo.getName(), false, null, null, new DialogUtil.CommonInputListener() {
                    @Override
                    public void onOk(String value) {
                        // An empty entry leaves the name as it was, and an unchanged one is not
                        // written again; the layout is rebound in every case.
                        if (!value.isEmpty()){
                            if (!value.equals(userInfo.getName())){
                                userInfo.setName(value);
                            }
                        }
                        mBinding.setUserInfo(userInfo);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    public void onCountryClick(View view){
        UserInfo userInfo = mViewModel.getUserInfo();
        // Picking a country writes both nation id and name into the copy; province fields are only
        // written by the nested province picker, so other nations keep any earlier province
        // values.
        CountryPicker.newInstance(null, new OnPick() {
            @Override
            public void onPick(ResultNation resultNation) {
                userInfo.setNation_id(resultNation.getNation_id());
                userInfo.setNation_name(resultNation.getCountryName());
                mBinding.setUserInfo(userInfo);
                // Nation id 1 additionally asks for a province
                if (resultNation.getNation_id() == 1){
                    // Shown on top of the country picker; its callback rebinds again once a
                    // province is chosen.
                    ProvincePicker.newInstance(null, resultProvince ->{
                        userInfo.setProvince_name(resultProvince.getName());
                        userInfo.setProvince_code(resultProvince.getProvince_code());
                        mBinding.setUserInfo(userInfo);
                    }).show(getSupportFragmentManager(),"province");
                }
            }
        }).show(getSupportFragmentManager(),"country");
    }

    public void onCompanyClick(View view){
        UserInfo userInfo = mViewModel.getUserInfo();
        DialogUtil.createSingleInputDialog(this, getString(R.string.register_company_input),
                userInfo.getCompany(), false, null, null, new DialogUtil.CommonInputListener() {
                    @Override
                    public void onOk(String value) {
                        // Same rule as for the name: blank input keeps the old company.
                        if (!value.isEmpty()){
                            if (!value.equals(userInfo.getCompany())){
                                userInfo.setCompany(value);
                            }
                        }
                        mBinding.setUserInfo(userInfo);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    public void onPositionClick(View view){
        UserInfo userInfo = mViewModel.getUserInfo();
        DialogUtil.createSingleInputDialog(this, getString(R.string.register_position_input),
                userInfo.getPosition(), false, null, null, new DialogUtil.CommonInputListener() {
                    @Override
                    public void onOk(String value) {
                        // Blank input keeps the old position.
                        if (!value.isEmpty()){
                            if (!value.equals(userInfo.getPosition())){
                                userInfo.setPosition(value);
                            }
                        }
                        mBinding.setUserInfo(userInfo);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    public void onSaveModifyAction(View view){
        UserInfo userInfo = mViewModel.getUserInfo();
        // Sends the edited copy; the shared user info in UserManager stays as it was until the
        // server answers with status 200.
        HttpManager.getInstance().modifyUserInfo(userInfo, new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // progressDialog is an inherited field, which onError and onComplete check for
                // null before dismissing.
                progressDialog = new ProgressDialog(mContext);

                progressDialog.setMessage(getString(R.string.dialog_loading));

                progressDialog.show();
            }

            @Override
            public void onNext(HttpResult<JsonObject> value) {
                if (value.getStatus() == 200){
                    // The copy is applied first and then persisted with update(), so the stored
                    // record holds the new values before the screen closes.
                    UserManager.getInstance().getUserInfo().copyValueFromObj(userInfo);
                    UserManager.getInstance().getUserInfo().update();
                    finish();
                }else{
                    // Any other status shows the server's message in a dialog and keeps the screen
                    // open with the edits intact.
                    DialogUtil.createMessageDialog(mContext, value.getMessage(), "", getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onCancel() {
                            return true;
                        }

                        @Override
                        public boolean onOk() {
                            return true;
                        }
                    }).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
                // A failed request closes the progress dialog and shows the base activity's
                // network error dialog; edits remain in the copy.
                showNetworkErrorDialog();
            }

            @Override
            public void onComplete() {
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
            }
        });
    }
}
