/*
 * Runs the app's slide-in menu screen, showing items that depend on the connected meter model and
 * opening the matching screen when one is tapped. The layout takes MenuViewData from
 * MenuActivityViewModel through LiveData, and onResume and onNewIntent ask the view model to
 * re-read the login and connection flags. Most click handlers start another screen and then call
 * onBackPressed, which closes the menu with no transition animation. The activity is registered
 * with EventBus from onCreate to onDestroy, and a message with code 27 resets navigation to
 * MainListActivity. Barcode scan results come back through onActivityResult and are only shown as
 * a toast.
 */
package com.elnera.multimeter.ui.menuview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lxj.xpopup.XPopup;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ActivityMenuBinding;
import com.elnera.multimeter.manager.ActivityStack;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.device.DeviceListActivity;
import com.elnera.multimeter.ui.innerdata.InnerData171Activity;
import com.elnera.multimeter.ui.innerdata.InnerDataActivity;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.ui.login.UserinfoActivity;
import com.elnera.multimeter.ui.main.MainListActivity;
import com.elnera.multimeter.ui.recordhistory.RecordHistoryActivity;
import com.elnera.multimeter.ui.report.ReportListActivity;
import com.elnera.multimeter.ui.setting.SettingActivity;
import com.elnera.multimeter.ut197.manager.UT197Manager;
import com.elnera.multimeter.ut219p.manager.UT219pManager;
import com.elnera.multimeter.ut219p.model.UTDeviceBean;
import com.elnera.multimeter.ut219p.ui.Main219PActivity;
import com.elnera.multimeter.ut219p.ui.ota.OTAActivity;
import com.elnera.multimeter.ut219pv.manager.UT219pvManager;
import com.elnera.multimeter.ut219pv.ui.UT219pvInnerRecordDataActivity;
import com.elnera.multimeter.ut275a.manager.UT275aManager;
import com.elnera.multimeter.ut275a.ui.activity.UT275aInnerRecordDataActivity;
import com.elnera.multimeter.ut501e.UT501eInnerRecordDataActivity;
import com.elnera.multimeter.ut501e.manager.UT501eManager;
import com.elnera.multimeter.ut503pv.UT503pvInnerRecordDataActivity;
import com.elnera.multimeter.ut503pv.manager.UT503pvManager;
import com.elnera.multimeter.ut505a.manager.UT505AManager;
import com.elnera.multimeter.ut505a.ui.UT505AInnerRecordDataActivity;
import com.elnera.multimeter.ut513.manager.UT513Manager;
import com.elnera.multimeter.ut513.ui.view.UT513InnerDataExportPopView;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuActivity extends BaseActivity {

    /**
     * Data binding for the menu layout; the item views toggled in onResume are its fields, and its
     * viewData and userInfo variables feed the layout expressions.
     */
    private ActivityMenuBinding mMenuBind;
    private MenuActivityViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change.
        mViewModel = ViewModelProviders.of(this).get(MenuActivityViewModel.class);
        mMenuBind = ActivityMenuBinding.inflate(getLayoutInflater());
        // The content view must exist before subscribeUI, because the observer writes straight
        // into mMenuBind.
        setContentView(mMenuBind.getRoot());

        subscribeUI();

        // Paired with the unregister in onDestroy; without it the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    private void subscribeUI(){
        // The view model's constructor has already set a value, so the observer gets it as soon as
        // this activity is started.
        mViewModel.setObservers(this, this::updateView);
    }
    private void updateView(MenuViewData menuViewData){
        mMenuBind.setViewData(menuViewData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for an existing instance does not rebuild the view model, so the flags are
        // re-read here.
        mViewModel.refreshValue();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        TestDataModel curModel = BleManager.getInstance().getCurConnectModel();
        // Every model-specific item is hidden first so nothing shown for a previously connected
        // model survives; at most one branch below turns items back on.
        mMenuBind.builtinSetting.setVisibility(View.GONE);
        mMenuBind.waveformItem.setVisibility(View.GONE);
        mMenuBind.harmonicItem.setVisibility(View.GONE);
        mMenuBind.upgradeItem.setVisibility(View.GONE);
        mMenuBind.ut513BuiltinSetting.setVisibility(View.GONE);
        mMenuBind.firmwareFlagview.setVisibility(View.GONE);
        // The checks run in order and the first manager that accepts the pair name wins, so a name
        // accepted by both UT197Manager and a later manager shows only the upgrade item.
        if (curModel != null) {
            if (UT197Manager.checkSupport(curModel.getPairName())) {
                mMenuBind.upgradeItem.setVisibility(View.VISIBLE);
            } else if (UT275aManager.checkSupport(curModel.getPairName())) {
                // One shared row serves several models; onUt513InnerDataAction later chooses the
                // screen by testing the pair name again.
                mMenuBind.ut513BuiltinSetting.setVisibility(View.VISIBLE);
            } else if (UT503pvManager.checkSupport(curModel.getPairName())) {
                mMenuBind.ut513BuiltinSetting.setVisibility(View.VISIBLE);
            } else if (UT501eManager.checkSupport(curModel.getPairName())) {
                mMenuBind.ut513BuiltinSetting.setVisibility(View.VISIBLE);
            } else if (UT219pvManager.checkSupport(curModel.getPairName())) {
                mMenuBind.ut513BuiltinSetting.setVisibility(View.VISIBLE);
            } else if (UT513Manager.getInstance().checkSupport(curModel.getPairName())) {
                mMenuBind.ut513BuiltinSetting.setVisibility(View.VISIBLE);
            } else if (UT505AManager.getInstance().checkSupport(curModel.getPairName())) {
                mMenuBind.ut513BuiltinSetting.setVisibility(View.VISIBLE);
            } else if (UT219pManager.getInstance().checkSupport(curModel.getPairName())) {
                mMenuBind.waveformItem.setVisibility(View.VISIBLE);
                mMenuBind.harmonicItem.setVisibility(View.VISIBLE);
                mMenuBind.upgradeItem.setVisibility(View.VISIBLE);
                mMenuBind.measureTextview.setText(R.string.menu_biaozhun_measure);
                // The firmware badge is shown only when the model object is a UTDeviceBean that
                // reports new firmware.
                if (curModel instanceof UTDeviceBean) {
                    UTDeviceBean m = (UTDeviceBean) curModel;
                    if (m.isNewFirmware()){
                        mMenuBind.firmwareFlagview.setVisibility(View.VISIBLE);
                    } else {
                        mMenuBind.firmwareFlagview.setVisibility(View.GONE);
                    }
                }

            } else if (curModel.getUt181Data() != null) {
                if (BleManager.getInstance().isBleConnect(curModel.getDevMac())) {
                    mMenuBind.builtinSetting.setVisibility(View.VISIBLE);
                }
            }
        }

        // User info is bound directly on each resume, apart from the LiveData path.
        mMenuBind.setUserInfo(UserManager.getInstance().getUserInfo());
        // The refreshed data is posted, so the binding updates on a later pass of the main loop,
        // not inside this call.
        mViewModel.refreshValue();
    }

    public void hideMenuAction(View view) {
        onBackPressed();
    }

    /**
     * The main list is started first, then this menu closes, then ActivityStack is asked to finish
     * every activity it tracks.
     */
    public void onZhuyeClick(View view) {
        startActivity(new Intent(this, MainListActivity.class));
        onBackPressed();
        ActivityStack.finishAllActivity();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Passing 0 and 0 removes the closing animation, so every handler that calls this closes
        // the menu instantly.
        overridePendingTransition(0, 0);
    }

    public void onLoginClickAction(View view) {
        startActivity(new Intent(this,LoginActivity.class));
        onBackPressed();
    }

    public void onCeliangjiluAction(View view) {
        startActivity(new Intent(this,RecordHistoryActivity.class));
        onBackPressed();
    }

    public void onFoundAction(View view) {
        // Only drops the current BLE connection; the menu stays open.
        BleManager.getInstance().disconnectDevice();
    }

    public void onUserInfoClickAction(View view) {
        // checkLogin comes from BaseActivity; when it returns false the menu stays open.
        if (checkLogin()) {
            startActivity(new Intent(this,UserinfoActivity.class));
            onBackPressed();
        }
    }

    public void onQRScanAction(View view) {
        // Configured for one-dimensional barcode types on camera 0, with no beep and the barcode
        // image kept; the result returns through onActivityResult.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to super; null contents means the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void onDeviceListAction(View view) {
        if (checkLogin()) {
            startActivity(new Intent(this, DeviceListActivity.class));
            onBackPressed();
        }
    }

    public void onReportAction(View view) {
        if (checkLogin()) {
            startActivity(new Intent(this,ReportListActivity.class));
            onBackPressed();
        }
    }

    public void onInnerDataAction(View view) {
        // The UT171 screen is chosen by substring, so any type name containing "UT171", such as
        // "UT171B", opens InnerData171Activity.
        if (BleManager.getInstance().getCurConnectModel().getTypeName().contains("UT171")) {
            Intent intent = new Intent(this,InnerData171Activity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this,InnerDataActivity.class);
            startActivity(intent);
        }

        onBackPressed();
    }

    public void onUt513InnerDataAction(View view) {
        String pairName = BleManager.getInstance().getCurConnectModel().getPairName();
        if (UT275aManager.checkSupport(pairName)) {
            startActivity(new Intent(this,UT275aInnerRecordDataActivity.class));
            onBackPressed();
        }
        if (UT503pvManager.checkSupport(pairName)) {
            startActivity(new Intent(this,UT503pvInnerRecordDataActivity.class));
            onBackPressed();
        } else if (UT501eManager.checkSupport(pairName)) {
            startActivity(new Intent(this, UT501eInnerRecordDataActivity.class));
            onBackPressed();
        } else if (UT219pvManager.checkSupport(pairName)) {
            startActivity(new Intent(this, UT219pvInnerRecordDataActivity.class));
            onBackPressed();
        } else if (UT505AManager.getInstance().checkSupport(pairName)) {
            startActivity(new Intent(this, UT505AInnerRecordDataActivity.class));
            onBackPressed();
        } else if (UT513Manager.getInstance().checkSupport(pairName)) {
            // UT513 shows an export popup over the menu instead of opening a screen, so the menu
            // is not closed.
            new XPopup.Builder(mContext)
                    .asCustom(new UT513InnerDataExportPopView(mContext))
                    .show();
        }
    }

    public void onSettingAction(View view) {
        startActivity(new Intent(this,SettingActivity.class));
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventBusMessage message) {
        if (message.getCode() == 27) {
            Intent intent = new Intent(mContext,MainListActivity.class);
            startActivity(intent);
            onBackPressed();
            ActivityStack.finishAllActivity();
        }
    }

    public void onCeliangAction(View view) {
        // A non-empty current MAC address means a device is in use, so the user returns to its
        // test screen; otherwise navigation is reset to the main list, as in onZhuyeClick.
        if (BleManager.getInstance().getCurUseMac() != null
            && !BleManager.getInstance().getCurUseMac().isEmpty()) {
            SettingUtils.goBackTestMainActivity(this);
            onBackPressed();
        } else {
            Intent intent = new Intent(this, MainListActivity.class);
            startActivity(intent);
            onBackPressed();
            ActivityStack.finishAllActivity();
        }
    }

    public void onWaveFromAction(View view) {
        Intent intent = new Intent(this, Main219PActivity.class);
        // Main219PActivity gets showType 9 from the waveform handler and 10 from the harmonic
        // handler; neither handler closes the menu.
        intent.putExtra("showType", 9);
        startActivity(intent);
    }

    public void onHarmonicAction(View view) {
        Intent intent = new Intent(this, Main219PActivity.class);
        intent.putExtra("showType", 10);
        startActivity(intent);
    }

    public void onUpgradeAction(View view) {
        Intent intent = new Intent(this, OTAActivity.class);
        // The current version string passed to the OTA screen is read through SpUtils under the
        // key SP_KEY_CURRENTVERSION.
        intent.putExtra("curVersion", SpUtils.getInstance().getStringValueFromSP("SP_KEY_CURRENTVERSION"));
        startActivity(intent);
    }
}
