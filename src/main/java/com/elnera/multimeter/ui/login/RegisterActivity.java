/*
 * Registration screen. Text watchers and the agreement checkbox feed name, email, password and
 * acceptance into the view model, which re-evaluates after each change whether the register button
 * is enabled and pushes RegisterViewData back through live data. Country and province pickers fill
 * the view model's UserInfo directly and rebind it. Registering sends that UserInfo; on status 200
 * the view model stores it and logs in, and a success dialog leads back to the main activity. The
 * screen also launches a barcode scanner and has a link that closes it.
 */
package com.elnera.multimeter.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityRegisterBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultNation;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.utils.StringUtils;
import com.elnera.multimeter.view.countrypicker.CountryPicker;
import com.elnera.multimeter.view.countrypicker.OnPick;
import com.elnera.multimeter.view.provincepicker.ProvincePicker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RegisterActivity extends BaseActivity{

    private RegisterActivityViewModel mViewModel;
    /**
     * Two binding variables: viewData for enable and checkbox state from the live data, and
     * usreInfo for the form's user info, which is set by hand after each picker change.
     */
    private ActivityRegisterBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(RegisterActivityViewModel.class);
        mBinding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        subscribeUI();
    }

    @Override
    public void setStatusBarColor() {
        Window window = getWindow();
        // Transparent system bars with the layout drawn behind them
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Together with the cleared translucent flags, this is needed for setStatusBarColor and
        // setNavigationBarColor below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.BLACK);
    }

    private void subscribeUI(){
        mViewModel.setObservers(this, this::updateView);
        // LinkMovementMethod makes the clickable spans built below respond to taps; without it the
        // links would show but do nothing.
        mBinding.loginText.setMovementMethod(LinkMovementMethod.getInstance());
        // The helper turns tagged parts of the string into clickable spans and hands the tapped
        // view to the listener; a tag of "fwtk" closes this screen, returning to the one below it
        // in the back stack.
        SpannableStringBuilder recallBuilder = StringUtils.setTextLinkOpenByWebView(mContext, getString(R.string.login_login), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("aaaa","dianji le "+v.getTag());
                if (v.getTag()!=null && ((String)v.getTag()).equals("fwtk")){
                    finish();
                }
            }
        });
        mBinding.loginText.setText(recallBuilder);

        // Links to the user agreement and the privacy policy
        mBinding.useYsText.setMovementMethod(LinkMovementMethod.getInstance());
        // Tags "yhtk" and "ysxy" call SettingUtils.openUserArgument and openUserPrivacy
        // respectively; a missing or other tag does nothing.
        SpannableStringBuilder builder = StringUtils.setTextLinkOpenByWebView(mContext, getString(R.string.login_use_privaty), v->{
            if (v.getTag() != null){
                String tag = (String)v.getTag();
                if (tag.equals("yhtk")){
                    SettingUtils.openUserArgument(mContext);
                }else if (tag.equals("ysxy")){
                    SettingUtils.openUserPrivacy(mContext);
                }
            }
        });
        mBinding.useYsText.setText(builder);

        mBinding.useCheck.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked)->{
            // isPressed is true only while the user touches the box, so check changes made from
            // code don't update acceptance or re-run the validation.
            if (buttonView.isPressed()){
                mViewModel.setUse(isChecked);
                mViewModel.checkInput();
            }
        });

        // Each watcher stores its field on every keystroke and re-runs checkInput, so the register
        // button tracks the current text; clearing a field disables it again.
        mBinding.passwordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mViewModel.setPassword(s.toString());
                mViewModel.checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.usenameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mViewModel.setUserName(s.toString());
                mViewModel.checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.emailText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mViewModel.setEmail(s.toString());
                mViewModel.checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Calling getmUserInfo here creates the form's UserInfo with the first country
        // preselected, so the country field shows a value before any pick.
        mBinding.setUsreInfo(mViewModel.getmUserInfo());
    }

    private void updateView(RegisterViewData registerViewData){
        // Receives the same RegisterViewData instance on each post; rebinding it refreshes the
        // enable and checkbox state.
        mBinding.setViewData(registerViewData);
    }

    public void onMenuClickAction(View view){
        Intent intent =  new Intent(this, MenuActivity.class);
        // Records the request time in the inherited requestTime field before starting the menu.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", this.getClass().getName());
        startActivity(intent);
    }

    public void scanQRCodeAction(View view){
        // Launches the ZXing scan screen limited to one-dimensional barcode formats, with camera
        // 0, no beep and the scanned image kept; the result comes back through onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        integrator.setPrompt("Scan a barcode");
        integrator.setOrientationLocked(false);
        integrator.setCameraId(0);  // Use a specific camera of the device
        integrator.setBeepEnabled(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those are passed on to the base class; null contents mean the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(result != null) {
            if(result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onCountryClick(View view){
        CountryPicker.newInstance(null, new OnPick() {
            @Override
            public void onPick(ResultNation resultNation) {
                // The nation id goes straight into UserInfo, while the name goes through
                // setNationName, which also posts the view data; checkInput then re-validates.
                mViewModel.getmUserInfo().setNation_id(resultNation.getNation_id());
                mViewModel.setNationName(resultNation.getCountryName());
                mViewModel.checkInput();
                // Nation id 1 additionally asks for a province
                if (resultNation.getNation_id() == 1){
                    // The province picker opens on top; the rebind below runs at once, and this
                    // callback rebinds again once a province is chosen.
                    ProvincePicker.newInstance(null, resultProvince ->{
                        mViewModel.getmUserInfo().setProvince_name(resultProvince.getName());
                        mViewModel.getmUserInfo().setProvince_code(resultProvince.getProvince_code());
                        mBinding.setUsreInfo(mViewModel.getmUserInfo());
                    }).show(getSupportFragmentManager(),"province");
                }
                mBinding.setUsreInfo(mViewModel.getmUserInfo());
            }
        }).show(getSupportFragmentManager(),"country");
    }

    public void onRegisterClickAction(View view){
        // Sends the form's UserInfo to the server; progress is shown from subscription until
        // onComplete or onError.
        mViewModel.registerUser(new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                progressDialog = new ProgressDialog(mContext);

                progressDialog.setMessage(getString(R.string.dialog_loading));

                progressDialog.show();
            }

            @Override
            public void onNext(HttpResult<JsonObject> value) {
                Log.e("RegisterActivity", value.toString());
                if (value.getStatus() == 200){
                    // Stores the form in UserManager and starts a login with the same email and
                    // password before the success dialog appears; its OK returns to the main
                    // activity.
                    mViewModel.registerSuccess();
                    DialogUtil.createRegisterSuccessDialog(mContext, new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            SettingUtils.goBackMainActivity(mContext);
                            return true;
                        }

                        @Override
                        public boolean onCancel() {
                            return false;
                        }
                    }).show();
                }else{
                    // Any non-200 status shows the server's message and leaves the form filled in
                    // for another try.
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
                // Network failure: close the progress dialog and show the base activity's error
                // dialog.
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
