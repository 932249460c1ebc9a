/*
 * Shows the change-password form bound to ModifyPwdViewData, and on submit first lets the view
 * model compare the two new passwords. The change request is sent only when they match, with a
 * progress dialog shown while it runs. A 200 response stores the new password locally and closes
 * the screen, while any other status shows the server's message.
 */
package com.elnera.multimeter.ui.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityModifypwdBinding;
import com.elnera.multimeter.http.BaseObserver;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.utils.DialogUtil;

import io.reactivex.disposables.Disposable;

public class ModifyPwdActivity extends BaseActivity {
    private ModifyPwdActivityViewModel mViewModel;
    private ActivityModifypwdBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(ModifyPwdActivityViewModel.class);

        mBinding = ActivityModifypwdBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        subscribeUI();
    }

    private void subscribeUI() {
        mViewModel.setObservers(this, this::updateView);
    }

    private void updateView(ModifyPwdViewData data) {
        mBinding.setViewData(data);
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    public void onChangePwdAction(View view) {
        // On a mismatch the view model has already posted isSamePwd=false for the layout, so
        // nothing else happens here.
        if (!mViewModel.checkInputPwdSame()){
            return;
        }
        mViewModel.changePwd(new BaseObserver<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage(getString(R.string.dialog_loading));
                progressDialog.show();
            }

            @Override
            public void onNext(HttpResult<JsonObject> value) {
                // The local password is replaced only after the server has accepted the change.
                if (value.getStatus() == 200) {
                    mViewModel.updateUserInfo();
                    ModifyPwdActivity.this.finish();
                } else {
                    DialogUtil.CommonDialogListener listener = new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onCancel() {
                            return true;
                        }

                        @Override
                        public boolean onOk() {
                            return true;
                        }
                    };
                    DialogUtil.createMessageDialog(mContext, value.getMessage(), "",
                            getString(R.string.common_ok), listener).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError and onComplete are alternatives, so each of them dismisses the dialog
                // opened in onSubscribe.
                if (progressDialog!=null){
                    progressDialog.dismiss();
                }
                showNetworkErrorDialog();
            }

            @Override
            public void onComplete() {
                if (progressDialog!=null){
                    progressDialog.dismiss();
                }
            }
        });
    }
}
