/*
 * Edits four values received as the extras "throuthMode", "throuthMax", "throuthMin" and
 * "beeMode". They are loaded into ShaixuanshezhiViewModel, which publishes its view data through
 * LiveData to the layout binding, and each radio-group change is sent to the view model as a
 * numeric code. Confirming checks the bounds, then sends the values as EventBus message 28 and as
 * activity result 200 before closing without animation. Every other exit closes without a result.
 */
package com.elnera.multimeter.ui.shaixuanshezhi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.databinding.ActivityShaixuanshezhiBinding;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class ShaixuanshezhiActivity extends BaseActivity {
    private ShaixuanshezhiViewModel mViewModel;
    private ActivityShaixuanshezhiBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewModel = ViewModelProviders.of(this).get(ShaixuanshezhiViewModel.class);
        mBinding = ActivityShaixuanshezhiBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Portrait is not forced on API 26
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }




        // Missing extras default to 0; mode 0 leaves both bound inputs enabled, and beep mode 0 is
        // read back as 1.
        int mode = getIntent().getIntExtra("throuthMode",0);
        float throuthMax = getIntent().getFloatExtra("throuthMax",0);
        float throuthMin = getIntent().getFloatExtra("throuthMin",0);
        int beeMode = getIntent().getIntExtra("beeMode",0);
        mViewModel.setParamer(mode,throuthMax,throuthMin,beeMode);


        // Observing after setParamer still shows the loaded values, because LiveData hands its
        // latest value to a new observer once the activity is started.
        subscribeUI();

        // Checked ids map to codes 1 to 4 in the order of the four radio buttons; an unknown id
        // changes nothing.
        mBinding.shaixuanTongguo.setOnCheckedChangeListener((group,checkedId) -> {
                    if (checkedId == R.id.shaixuan_dayu_radio){
                        mViewModel.changeTongguo(1);
                    }else if (checkedId == R.id.shaixuan_xiaoyu_radio){
                        mViewModel.changeTongguo(2);
                    }else if (checkedId == R.id.shaixuan_jieyu_radio){
                        mViewModel.changeTongguo(3);
                    }else if (checkedId == R.id.shaixuan_weijieyu_radio){
                        mViewModel.changeTongguo(4);
                    }
                }
        );

        // Same mapping for the second group, with codes 1 to 3.
        mBinding.shaixuanFengming.setOnCheckedChangeListener((group,checkedId) -> {
                    if (checkedId == R.id.shaixuan_guanbi_radio){
                        mViewModel.changeFengming(1);
                    }else if (checkedId == R.id.shaixuan_tongguo_radio){
                        mViewModel.changeFengming(2);
                    }else if (checkedId == R.id.shaixuan_butongguo_radio){
                        mViewModel.changeFengming(3);
                    }
                }
        );


    }

    private void subscribeUI() {
        mViewModel.setObservers(this, this::updateView);
    }

    private void updateView(ShaixuanshezhiViewData shaixuanshezhiViewData) {
        mBinding.setViewData(shaixuanshezhiViewData);
    }

    public void onCeliangshezhiBgAction(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Skips super, finishes with no exit animation and sets no result, so the background and
        // close actions discard the edits.
        finish();
        overridePendingTransition(0, 0);
    }

    public void onCeliangOKAction(View view){
        // For modes other than 1 and 2, a throuthMax not above throuthMin shows a toast and leaves
        // the screen open. getResultBundle builds a new Bundle on each call, so the event and the
        // result intent carry separate bundles with equal values.
        if (mViewModel.checkMinMax()){
            EventBus.getDefault().post(new EventBusMessage(28, mViewModel.getResultBundle()));
            Intent intent = new Intent();
            intent.putExtras(mViewModel.getResultBundle());
            setResult(200,intent);
            finish();
            overridePendingTransition(0, 0);
        }else{
            ToastManager.show(this,getString(R.string.toast_saixuan_setting_error));
        }
    }
    public void onCloseDialogAction(View view){
        onBackPressed();
    }


}
