/*
 * Lets the user pick the app language: follow the system, Chinese or English. Each button stores
 * its code under SP_LANGUAGE, then onChangeAppLanguage applies the locale, finishes this screen
 * and posts an EventBus message with code 17.
 */
package com.elnera.multimeter.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.databinding.ActivityLanuageSelectBinding;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.utils.AppLanguageUtils;
import com.elnera.multimeter.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class LanuageSelectActivity extends BaseActivity {

    private ActivityLanuageSelectBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLanuageSelectBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Any stored value other than "zh" or "en" checks the follow-system button.
        String language = SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE");
        if (language.equals("zh")) {
            mBinding.chineseRadio.setChecked(true);
        }else if (language.equals("en")) {
            mBinding.englistRadio.setChecked(true);
        }else {
            mBinding.samesystemRadio.setChecked(true);
        }
    }

    public void onSameSystemAction(View view) {
        // Storing "" makes onCreate check the follow-system button next time, because it matches
        // neither language code.
        SpUtils.getInstance().setStringValueToSP("SP_LANGUAGE", "");
        onChangeAppLanguage("");
    }

    public void onChineseAction(View view) {
        SpUtils.getInstance().setStringValueToSP("SP_LANGUAGE", "zh");
        onChangeAppLanguage("zh");
    }

    public void onEngilishAction(View view) {
        SpUtils.getInstance().setStringValueToSP("SP_LANGUAGE", "en");
        onChangeAppLanguage("en");
    }

    private void onChangeAppLanguage(String language) {
        // On Android O and later the locale is changed on the application's base context; on older
        // versions it is changed on this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppLanguageUtils.changeAppLanguage(MyBaseApplication.getmBaseContext(), language);
        } else {
            AppLanguageUtils.changeAppLanguage(this, language);
        }
        reload(this);

        // Posted after reload has called finish; this line still runs, because finish only
        // schedules the activity's destruction.
        EventBus.getDefault().post(new EventBusMessage(17));
    }


    /**
     * Finishes the given activity with no transition. The no-animation flag is added to the
     * activity's own intent, which is not started again here.
     */
    public static void reload(Activity activity) {
        Intent intent = activity.getIntent();
        activity.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.finish();
    }

    public void onBackAction(View view) {
        onBackPressed();
    }
}
