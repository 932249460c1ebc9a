/*
 * Shows the signed-in user's profile and offers logout, account deletion, and links to the
 * edit-profile, change-password and menu screens. The view model's LiveData binds the locally held
 * UserInfo right away, and a network request on create and again on every resume refreshes it. A
 * 200 result is merged into the shared UserManager object and rebound. The create-time request
 * shows a progress dialog and reports 502 and other statuses in dialogs, while the resume-time
 * request updates silently. The exit dialog, deletion and the back action all leave through the
 * onBackPressed override, which heads to the main screen.
 */
package com.elnera.multimeter.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.databinding.ActivityUserinfoBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.SettingUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserinfoActivity extends BaseActivity {

    /**
     * Activity-scoped view model from ViewModelProviders; it supplies the cached user as LiveData
     * and wraps the profile request and logout.
     */
    private UserinfoActivityViewModel mViewModel;
    private ActivityUserinfoBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(UserinfoActivityViewModel.class);

        mBinding = ActivityUserinfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Observing before the request starts means LiveData delivers the cached user as soon as
        // the activity is started, so the profile shows while the request is still running.
        subscribeUI();

        Log.e("UserInfoActivity", "oncreate");
        mViewModel.requestUserInfo(new Observer<HttpResult<UserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e("UserInfoActivity", "onSubscribe");
                // progressDialog and mContext are not declared here, so they come from
                // BaseActivity; the dialog is created when the subscription begins and is
                // dismissed only in onError or onComplete, not in onNext.
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage(getString(R.string.dialog_loading));
                progressDialog.show();
            }

            @Override
            public void onNext(HttpResult<UserInfo> userInfoResult) {
                Log.e("UserInfoActivity", "onNext");
                // Status 502 gets its own dialog, whose OK logs out and closes with finish()
                // directly, so SettingUtils.goBackMainActivity in the onBackPressed override is
                // not called on this path.
                if(userInfoResult.getStatus() == 502){
                    DialogUtil.createMessageDialog(mContext, userInfoResult.getMessage(), "", getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            mViewModel.logout();
                            finish();
                            return true;
                        }

                        @Override
                        public boolean onCancel() {
                            return true;
                        }
                    }).show();
                }else if(userInfoResult.getStatus() == 200){
                    // On 200 the server content goes into the shared UserManager object through
                    // copyValueFromObj rather than replacing it, update() is called on it, and
                    // that same object is bound to the layout.
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    userInfo.copyValueFromObj(userInfoResult.getContent());
                    userInfo.update();
                    mBinding.setUserInfo(userInfo);
                }else{
                    // Any other status only shows the server message; both listener callbacks just
                    // return true.
                    DialogUtil.createMessageDialog(mContext, userInfoResult.getMessage(), "", getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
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
                Log.e("UserInfoActivity", "onError");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                showNetworkErrorDialog();
            }

            @Override
            public void onComplete() {
                Log.e("UserInfoActivity", "onComplete");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets index 1 in the shared GobleValManager state each time this screen comes to the
        // front.
        GobleValManager.getInstance().setCurActivityIndex(1);
        // Runs on every resume, including the one right after onCreate, with no progress dialog;
        // only a 200 result has any effect here.
        mViewModel.requestUserInfo(new Observer<HttpResult<UserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e("UserInfoActivity", "onSubscribe");
            }

            @Override
            public void onNext(HttpResult<UserInfo> userInfoResult) {
                Log.e("UserInfoActivity", "onNext");
                if(userInfoResult.getStatus() == 200){
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    userInfo.copyValueFromObj(userInfoResult.getContent());
                    userInfo.update();
                    mBinding.setUserInfo(userInfo);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                Log.e("UserInfoActivity", "onComplete");
            }
        });
    }

    private void subscribeUI(){
        // The method reference gets each LiveData value on the main thread while this activity is
        // at least started.
        mViewModel.setObservers(this, this::updateView);
    }

    private void updateView(UserInfo userInfo){
        mBinding.setUserInfo(userInfo);
    }


    // ------------------------ action ---------------------------
    public void onMenuClickAction(View v){
        Intent intent = new Intent(this, MenuActivity.class);
        // requestTime is an inherited field stamped just before the menu opens, and the menu
        // receives this class's full name as requestActivity.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", this.getClass().getName());
        startActivity(intent);
    }

    public void onChangeUserInfoAction(View v){
        startActivity(new Intent(this, ModifyUserinfoActivity.class));
    }

    public void onExitLoginAction(View v){
        // OK logs out first and then leaves through the onBackPressed override, so the main screen
        // is reached after the session is cleared.
        DialogUtil.createMessageDialog(this, getString(R.string.dialog_tip_title), getString(R.string.dialog_exit_msg),
                getString(R.string.common_exit), getString(R.string.dialog_cancel), true, true,
                new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onOk() {
                        mViewModel.logout();
                        onBackPressed();
                        return true;
                    }

                    @Override
                    public boolean onCancel() {
                        return true;
                    }
                }).show();
    }

    public void onChangePwdAction(View v){
        startActivity(new Intent(this, ModifyPwdActivity.class));
    }

    public void onBackAction(View v){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        SettingUtils.goBackMainActivity(this);
        finish();
    }

    public void onDeleteUserAction(View v){
        DialogUtil.createMessageDialog(this, getString(R.string.delete_user), "", getString(R.string.delete), new DialogUtil.CommonDialogListener() {
            @Override
            public boolean onOk() {
                // The deletion request starts from the dialog's OK; onNext logs out and leaves for
                // any delivered result without reading its status, and the other callbacks do
                // nothing.
                HttpManager.getInstance().deleteUser(new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                        mViewModel.logout();
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                return true;
            }

            @Override
            public boolean onCancel() {
                return true;
            }
        }).show();

    }
}
