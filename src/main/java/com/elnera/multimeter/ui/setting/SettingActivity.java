/*
 * Settings screen that shows contact and link details from the server config held by HttpManager
 * and opens the language, help, feedback, resource, about, menu and web-page screens. Wherever a
 * Chinese or non-Chinese config field must be chosen, the stored "SP_LANGUAGE" value is resolved
 * through LanguageUtil. The activity is on the default EventBus from onCreate to onDestroy, and an
 * event with code 17 restarts it through reload. Back navigation goes to the main screen through
 * SettingUtils rather than to the previous activity.
 */
package com.elnera.multimeter.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.databinding.ActivitySettingBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.WebviewActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.LanguageUtil;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.utils.SpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {
    private ActivitySettingBinding mBinding;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The stored value is resolved to a Locale first, so any value LanguageUtil maps to
        // Chinese picks the Chinese phone number; every other language gets the _e field.
        if (LanguageUtil.getLocalFromString(SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE")).getLanguage().equals("zh")){
            mBinding.phoneText.setText(HttpManager.getInstance().getResultConfigInfo().getCs_phone());
        }else{
            mBinding.phoneText.setText(HttpManager.getInstance().getResultConfigInfo().getCs_phone_e());

        }
        EventBus.getDefault().register(this);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus keeps a reference to the
        // finished activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 处理接收的事件
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(EventBusMessage messageEvent) {
        // Only code 17 is handled; reload finishes this instance and starts a fresh one from the
        // same intent.
        if (messageEvent.getCode() == 17){
            reload(this);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();

        GobleValManager.getInstance().setCurActivityIndex(7);

        // Only the raw strings "zh" and "en" get named labels; any other stored string shows the
        // follow-system label.
        String language = SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE");
        if (language.equals("zh")){
            mBinding.lanuageTextview.setText(R.string.setting_chinese);
        }else if (language.equals("en")){
            mBinding.lanuageTextview.setText(R.string.setting_englisth);
        }else{
            mBinding.lanuageTextview.setText(R.string.setting_samesystem);
        }
        // Unlike the label above, this goes through LanguageUtil, so the settingKefu row is shown
        // whenever the stored value resolves to Chinese.
        if (LanguageUtil.getLocalFromString(language).getLanguage().equals("zh")) {
            mBinding.settingKefu.setVisibility(View.VISIBLE);
        }else {
            mBinding.settingKefu.setVisibility(View.GONE);
        }
    }
    public void onMenuClickAction(View view){
        Intent intent = new Intent(this, MenuActivity.class);
        // requestTime is an inherited field stamped just before the launch; the extra carries this
        // class's full name under "requestActivity".
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity",getClass().getName());
        startActivity(intent);
    }
    public void onBackAction(View view){
        onBackPressed();
    }
    public void onLanuageAction(View view){
        // The language screen opens only after the user confirms this dialog; Cancel just closes
        // it.
        DialogUtil.createMessageDialog(this, getString(R.string.dialog_tip_title), getString(R.string.dialog_changelanuage_tip),
                getString(R.string.common_ok), getString(R.string.dialog_cancel), new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onOk() {
                        Intent intent = new Intent(mContext,LanuageSelectActivity.class);
                        startActivity(intent);
                        return true;
                    }

                    @Override
                    public boolean onCancel() {
                        return true;
                    }
                }).show();

    }

    public void onHelpAction(View view){

        Intent intent = new Intent(this,HelpActivity.class);
        startActivity(intent);
    }

    public void onFacebackAction(View view){

        Intent intent = new Intent(this, FacebackTypeActivity.class);
        startActivity(intent);
    }
    public void onResourceAction(View view){

        Intent intent = new Intent(this, ResourceActivity.class);
        startActivity(intent);
    }
    public void onAboutAction(View view){

        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: the main screen is opened through SettingUtils, and
        // this activity is then finished.
        SettingUtils.goBackMainActivity(this);
        finish();

    }

    public void onOnLineAction(View view){
        // The loading view is shown in onSubscribe and hidden in both onComplete and onError, so
        // either ending of the request clears it.
        HttpManager.getInstance().getWxWeb(new Observer<HttpResult<JsonObject>>() {

            @Override
            public void onSubscribe(Disposable d) {
                showLoadingProgressView();
            }

            @Override
            public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                // On status 200 the content's "url" must start with "http" before WebviewActivity
                // opens, so an empty or relative value opens nothing, and an exception while
                // reading it leaves the screen as it is. Any other status shows the server's
                // message as a toast.
                if (jsonObjectHttpResult.getStatus()==200){
                    try {
                        String url = jsonObjectHttpResult.getContent().get("url").getAsString();
                        if (url != null && url.startsWith("http")){
                            Intent intent = new Intent(mContext, WebviewActivity.class);
                            intent.putExtra("url",url);
                            startActivity(intent);
                        }
                    }catch (Exception e){

                    }
                }else{
                    ToastManager.show(mContext,jsonObjectHttpResult.getMessage());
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

    public void onProductAction(View view){
        Intent intent = new Intent(mContext, WebviewActivity.class);
        // Chinese picks getProduct_url and anything else the _e variant; the guide action below
        // chooses its help URL the same way.
        if (LanguageUtil.getLocalFromString(SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE")).getLanguage().equals("zh")){
            intent.putExtra("url",HttpManager.getInstance().getResultConfigInfo().getProduct_url());
        }else {

            intent.putExtra("url",HttpManager.getInstance().getResultConfigInfo().getProduct_url_e());
        }
        startActivity(intent);
    }

    public void onGuideAction(View view){
        Intent intent = new Intent(mContext, WebviewActivity.class);
        if (LanguageUtil.getLocalFromString(SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE")).getLanguage().equals("zh")){
            intent.putExtra("url",HttpManager.getInstance().getResultConfigInfo().getHelp_info());
        }else{
            intent.putExtra("url",HttpManager.getInstance().getResultConfigInfo().getHelp_info_e());
        }
        startActivity(intent);
    }

    /**
     * Re-running onCreate and onResume with the original extras reads every text and the phone
     * number again. The zero transitions and FLAG_ACTIVITY_NO_ANIMATION around finish and start
     * hide the close and open animations.
     */
    public static void reload(Activity activity) {
        Intent intent = activity.getIntent();//获取上次的意图
        activity.overridePendingTransition(0, 0);//overridePendingTransition设置切换动画
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.finish();//关闭当前activity
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);//开启新的
    }





}
