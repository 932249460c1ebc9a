/*
 * Shows a panel of meter buttons whose presses queue one-byte commands through BleManager, and
 * sets which button group is visible and each button's enabled state and background from a
 * per-model JSON config read from an asset. changeUI reads the connected model's type name and
 * loads that model's section of anjian_config.json into selectConfigJson. It then picks one of
 * three layout groups through setDeviceType and calls changeFunction, which reads the entry for
 * the current function into enable flags and backgrounds. Most click handlers share isBtnClick as
 * a lockout: a press sets it through disableAllButton, and a Handler callback 600 or 500 ms later
 * calls enableAllButton, which clears it and reapplies the flags. Both setHoldStatus and
 * enableAllButton honour the hold state, so while hold is on the range, rel and max/min controls
 * stay disabled.
 */
package com.elnera.multimeter.ui.main.anjianview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ViewAnjianlayoutBinding;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.utils.FileUtils;

import org.json.JSONObject;

/**
 * All four constructors go through initView, so the binding and every listener exist before any
 * setter or changeUI can run.
 */
public class Anjianview2 extends LinearLayout {
    /**
     * Layout selector applied by setDeviceType: 3 shows the ut202bt group, 2 the ut60 group, and
     * any other value both ut161 groups.
     */
    private int deviceType;
    /**
     * Last value given to setHoldStatus; while true, enableAllButton keeps range, rel and max/min
     * disabled whatever their config flags say.
     */
    private boolean isHoldStatus;
    private Context mContext;
    private ViewAnjianlayoutBinding anjianBinding;
    /**
     * Chooses what a tap on maxLayout sends: 0 or 1 send 0x41, 2 sends 0x4d, and any other value
     * sends nothing but still starts the lockout. Set from outside through setCurMaxMode and reset
     * to 0 by some long-press branches.
     */
    private int curMaxMode;
    /**
     * Read from the config key longPrass4; when false, a long press on the ut202bt NCV button
     * sends nothing but still starts the 500 ms lockout.
     */
    private boolean isLong_ut202_4;
    /**
     * Read from the config key longPrass1 and used the same way for the long press on the ut202bt
     * ACA button.
     */
    private boolean isLong_ut202_1;
    /**
     * The enable flags start true so every button works before any config is applied;
     * changeFunction overwrites them with optBoolean, which yields false for a missing key, so a
     * config entry that omits a key disables that button.
     */
    private boolean isSelectEnable = true;
    // Set while a command was just sent, so repeated taps are ignored until the buttons are re-enabled
    private boolean isBtnClick;
    private boolean isRangeEnable = true;

    private boolean isHZPEnable = true;

    private boolean isRelEnable = true;
    private boolean isMaxMinEnable = true;
    private boolean isHoldEnable = true;
    /**
     * The connected model's section of the asset, keyed by function name, with optional
     * PEAK-prefixed entries; null until changeUI loads it, and while null changeFunction does
     * nothing.
     */
    private JSONObject selectConfigJson;

    public Anjianview2(Context context) {
        super(context);
        initView(context);
    }


    public Anjianview2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public Anjianview2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public Anjianview2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Only switches the visibility of the four containers; enabled state and backgrounds are left
     * to changeFunction and enableAllButton. For example, 2 hides ut202bt and both ut161 layouts
     * and shows ut60Layout.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        if (deviceType == 3) {
            anjianBinding.ut202btLayout.setVisibility(View.VISIBLE);
            anjianBinding.ut161Layout1.setVisibility(View.GONE);
            anjianBinding.ut161Layout2.setVisibility(View.GONE);
            anjianBinding.ut60Layout.setVisibility(View.GONE);
        } else if (deviceType == 2) {
            anjianBinding.ut202btLayout.setVisibility(View.GONE);
            anjianBinding.ut161Layout1.setVisibility(View.GONE);
            anjianBinding.ut161Layout2.setVisibility(View.GONE);
            anjianBinding.ut60Layout.setVisibility(View.VISIBLE);
        } else {
            anjianBinding.ut202btLayout.setVisibility(View.GONE);
            anjianBinding.ut161Layout1.setVisibility(View.VISIBLE);
            anjianBinding.ut161Layout2.setVisibility(View.VISIBLE);
            anjianBinding.ut60Layout.setVisibility(View.GONE);
        }
    }

    public int getCurMaxMode() {
        return curMaxMode;
    }

    public void setCurMaxMode(int curMaxMode) {
        this.curMaxMode = curMaxMode;
    }

    /**
     * Maps the config codes 1 to 11 to ut202bt selector drawables; any other code, including the 0
     * that optInt returns for a missing btn key, leaves the view's current background unchanged.
     */
    private void setViewBgImg(View view, int bgId) {
        switch (bgId) {
            case 1:
                view.setBackgroundResource(R.drawable.selector_anjian_ut202bt_a);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.selector_anjian_ut202bt_ali);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.selector_anjian_ut202bt_alpf);
                break;
            case 4:
                view.setBackgroundResource(R.drawable.selector_anjian_ut202bt_docf);
                break;
            case 5:
                view.setBackgroundResource(R.drawable.selector_anjian_ut202bt_hold);
                break;
            case 6:
                view.setBackgroundResource(R.drawable.selector_anjian_ut202bt_ncv);
                break;
            case 7:
                view.setBackgroundResource(R.drawable.selector_anjian_ut202bt_nvcpeak);

                break;
            case 8:
                view.setBackgroundResource(R.drawable.selector_anjian_ut202bt_pmm);

                break;
            case 9:
                view.setBackgroundResource(R.drawable.selector_anjian_ut202bt_range);
                break;
            case 10:
                view.setBackgroundResource(R.drawable.selector_anjian_ut202bt_v);
                break;
            case 11:
                view.setBackgroundResource(R.drawable.selector_anjian_ut202bt_vlpf);
                break;
        }
    }

    /**
     * Looks up curFunction in selectConfigJson and applies that entry; on a null function, no
     * loaded config or an unknown function it returns at once, so the previous flags and
     * backgrounds stay. An entry containing the key isut202 drives the six ut202bt buttons, and
     * any other entry drives the select, max/min and shared enable flags.
     */
    public void changeFunction(String curFunction, boolean isPeak) {
        if (curFunction == null) {
            return;
        }
        if (selectConfigJson == null) {
            return;
        }
        JSONObject jsonObject = selectConfigJson.optJSONObject(curFunction);
        if (jsonObject == null) {
            return;
        }

        if (jsonObject.has("isut202")) {
            // Only ACA and ACV have peak variants. For example, curFunction "ACV" with isPeak true
            // reads the entry "PEAKACV", and falls back to the plain ACV entry when that key is
            // absent; other functions ignore isPeak.
            if (isPeak) {
                if (curFunction.equals("ACA") || curFunction.equals("ACV")) {
                    JSONObject objectTmp = selectConfigJson.optJSONObject("PEAK" + curFunction);
                    if (objectTmp != null)
                        jsonObject = objectTmp;
                }
            }

            // btn1 to btn6 go in order to the ACA, ACV, OHM, NCV, range and hold buttons below; a
            // missing key gives 0, which keeps that button's old background.
            int ut202_1 = jsonObject.optInt("btn1");
            int ut202_2 = jsonObject.optInt("btn2");
            int ut202_3 = jsonObject.optInt("btn3");
            int ut202_4 = jsonObject.optInt("btn4");
            int ut202_5 = jsonObject.optInt("btn5");
            int ut202_6 = jsonObject.optInt("btn6");

            isLong_ut202_1 = jsonObject.optBoolean("longPrass1");
            isLong_ut202_4 = jsonObject.optBoolean("longPrass4");

            // Only range and hold are updated in this branch; select, hzp, rel and maxmin keep
            // whatever value an earlier call left.
            isRangeEnable = jsonObject.optBoolean("range");
            isHoldEnable = jsonObject.optBoolean("hold");


            setViewBgImg(anjianBinding.ut202btAcaBtn, ut202_1);
            setViewBgImg(anjianBinding.ut202btAcvBtn, ut202_2);

            setViewBgImg(anjianBinding.ut202btOhmBtn, ut202_3);

            setViewBgImg(anjianBinding.ut202btNcvBtn, ut202_4);

            setViewBgImg(anjianBinding.ut202btRangeBtn, ut202_5);
            setViewBgImg(anjianBinding.ut202btHoldBtn, ut202_6);

            // Applies the new flags at once and also clears isBtnClick, which ends any lockout
            // still pending from a recent press.
            enableAllButton();
        } else {
            // Non-ut202 entries set all six flags, so each key the entry omits turns its button
            // off through optBoolean's false default.
            isSelectEnable = jsonObject.optBoolean("selectFlag");
            isRangeEnable = jsonObject.optBoolean("range");
            isHZPEnable = jsonObject.optBoolean("hzp");

            isRelEnable = jsonObject.optBoolean("rel");
            isMaxMinEnable = jsonObject.optBoolean("maxmin");
            isHoldEnable = jsonObject.optBoolean("hold");

            // The same drawable goes on both select views so the ut161 and ut60 groups match; 1, a
            // missing key (0) or any unlisted code selects the plain selector.
            switch (jsonObject.optInt("selectPic")) {
                case 2:
                    anjianBinding.selectTextview.setBackgroundResource(R.drawable.selector_anjian_select_adc);
                    anjianBinding.ut60SelectTextview.setBackgroundResource(R.drawable.selector_anjian_select_adc);
                    break;
                case 3:
                    anjianBinding.selectTextview.setBackgroundResource(R.drawable.selector_anjian_select_odc);
                    anjianBinding.ut60SelectTextview.setBackgroundResource(R.drawable.selector_anjian_select_odc);
                    break;
                case 4:
                    anjianBinding.selectTextview.setBackgroundResource(R.drawable.selector_anjian_select_hzp);
                    anjianBinding.ut60SelectTextview.setBackgroundResource(R.drawable.selector_anjian_select_hzp);
                    break;
                case 5:
                    anjianBinding.selectTextview.setBackgroundResource(R.drawable.selector_anjian_select_cf);
                    anjianBinding.ut60SelectTextview.setBackgroundResource(R.drawable.selector_anjian_select_cf);
                    break;
                case 6:
                    anjianBinding.selectTextview.setBackgroundResource(R.drawable.selector_anjian_select_dac);
                    anjianBinding.ut60SelectTextview.setBackgroundResource(R.drawable.selector_anjian_select_dac);
                    break;
                case 7:
                    anjianBinding.selectTextview.setBackgroundResource(R.drawable.selector_anjian_select_ej);
                    anjianBinding.ut60SelectTextview.setBackgroundResource(R.drawable.selector_anjian_select_ej);
                    break;
                case 8:
                    anjianBinding.selectTextview.setBackgroundResource(R.drawable.selector_anjian_select_ec);
                    anjianBinding.ut60SelectTextview.setBackgroundResource(R.drawable.selector_anjian_select_ec);
                    break;
                case 9:
                    anjianBinding.selectTextview.setBackgroundResource(R.drawable.selector_anjian_select_alpf);
                    anjianBinding.ut60SelectTextview.setBackgroundResource(R.drawable.selector_anjian_select_alpf);
                    break;
                case 10:
                    anjianBinding.selectTextview.setBackgroundResource(R.drawable.selector_anjian_select_acdc);
                    anjianBinding.ut60SelectTextview.setBackgroundResource(R.drawable.selector_anjian_select_acdc);
                    break;
                case 11:
                    anjianBinding.selectTextview.setBackgroundResource(R.drawable.selector_anjian_select_nvc);
                    anjianBinding.ut60SelectTextview.setBackgroundResource(R.drawable.selector_anjian_select_nvc);
                    break;
                default:
                    anjianBinding.selectTextview.setBackgroundResource(R.drawable.selector_anjian_select);
                    anjianBinding.ut60SelectTextview.setBackgroundResource(R.drawable.selector_anjian_select);
                    break;
            }

            // Only codes 1 and 2 change maxLayout; any other value, including a missing key, keeps
            // the background changeUI or an earlier call set.
            int maxminPic = jsonObject.optInt("maxminPic");
            switch (maxminPic) {
                case 1:
                    anjianBinding.maxLayout.setBackgroundResource(R.drawable.selector_anjian_maxmin);
                    break;
                case 2:
                    anjianBinding.maxLayout.setBackgroundResource(R.drawable.selector_anjian_pmaxmin);
                    break;

            }

            enableAllButton();
        }
    }

    /**
     * Every step sits inside one try with an empty catch, so an exception from the model lookup,
     * the asset read or a view update ends the method silently and skips the steps after it.
     */
    public void changeUI() {


        try {
            String cur61BVersion = BleManager.getInstance().getCurConnectModel().getTypeName();
            try {
                // If the anjian key is missing, calling optJSONObject on null throws, the catch
                // swallows it, and selectConfigJson keeps its previous value; if only the model's
                // section is missing, null is stored and changeFunction then returns early.
                selectConfigJson = FileUtils.INSTANCE.readJsonFromAsset("anjian_config.json").optJSONObject("anjian").optJSONObject(cur61BVersion);
            } catch (Exception e) {

            }
            // The substring checks run in this order and the first match wins; a name matching
            // none of them gets the ut161 layout with the pmaxmin drawable on maxLayout.
            if (cur61BVersion.contains("61B")) {
                anjianBinding.maxLayout.setBackgroundResource(R.drawable.selector_anjian_maxmin);
                setDeviceType(1);
            } else if (cur61BVersion.contains("60BT")) {
                setDeviceType(2);
            } else if (cur61BVersion.contains("202BT")) {
                setDeviceType(3);
            } else {
                anjianBinding.maxLayout.setBackgroundResource(R.drawable.selector_anjian_pmaxmin);
                setDeviceType(1);
            }

            // The peak flag is true when either peak max or peak min is active on the connected
            // model.
            changeFunction(BleManager.getInstance().getCurConnectModel().getFunction(), BleManager.getInstance().getCurConnectModel().isPeakMax() || BleManager.getInstance().getCurConnectModel().isPeakMin());
        } catch (Exception e) {

        }

    }

    /**
     * Turning hold on disables range, rel and max/min in every group; turning it off restores them
     * from the config flags. The stored state also makes later enableAllButton calls keep the same
     * rule.
     */
    public void setHoldStatus(boolean isHold) {
        this.isHoldStatus = isHold;

        if (isHold) {
            anjianBinding.rangeTextview.setEnabled(false);
            anjianBinding.ut60RangeLayout.setEnabled(false);
            anjianBinding.relTextview.setEnabled(false);
            anjianBinding.ut60RelTextview.setEnabled(false);
            anjianBinding.ut202btRangeBtn.setEnabled(false);
            anjianBinding.maxLayout.setEnabled(false);
        } else {
            anjianBinding.rangeTextview.setEnabled(isRangeEnable);
            anjianBinding.ut60RangeLayout.setEnabled(isRangeEnable);
            anjianBinding.ut202btRangeBtn.setEnabled(isRangeEnable);

            anjianBinding.relTextview.setEnabled(isRelEnable);
            anjianBinding.ut60RelTextview.setEnabled(isRelEnable);
            anjianBinding.maxLayout.setEnabled(isMaxMinEnable);
        }
    }

    /**
     * Only raises the lockout flag; the views keep their enabled look, and each guarded handler
     * checks the flag itself.
     */
    private void disableAllButton() {
        isBtnClick = true;
    }

    /**
     * Clears the lockout and reapplies every config flag; usb, select and hold follow their flags
     * directly, while range, rel and max/min also depend on isHoldStatus, matching setHoldStatus.
     */
    private void enableAllButton() {
        isBtnClick = false;
        anjianBinding.usbLayout.setEnabled(isHZPEnable);
        anjianBinding.selectTextview.setEnabled(isSelectEnable);
        anjianBinding.ut60SelectTextview.setEnabled(isSelectEnable);
        anjianBinding.holdLayout.setEnabled(isHoldEnable);
        anjianBinding.ut60HoldLayout.setEnabled(isHoldEnable);
        anjianBinding.ut202btHoldBtn.setEnabled(isHoldEnable);

        if (isHoldStatus) {
            anjianBinding.rangeTextview.setEnabled(false);
            anjianBinding.ut60RangeLayout.setEnabled(false);
            anjianBinding.ut202btRangeBtn.setEnabled(false);

            anjianBinding.relTextview.setEnabled(false);
            anjianBinding.ut60RelTextview.setEnabled(false);
            anjianBinding.maxLayout.setEnabled(false);
        } else {
            anjianBinding.rangeTextview.setEnabled(isRangeEnable);
            anjianBinding.ut60RangeLayout.setEnabled(isRangeEnable);
            anjianBinding.ut202btRangeBtn.setEnabled(isRangeEnable);

            anjianBinding.relTextview.setEnabled(isRelEnable);
            anjianBinding.ut60RelTextview.setEnabled(isRelEnable);
            anjianBinding.maxLayout.setEnabled(isMaxMinEnable);
        }
    }

    /**
     * Inflates the layout attached to this view and wires every button. A guarded handler returns
     * if isBtnClick is set, otherwise it pushes its command, sets the flag and posts
     * enableAllButton after a delay. Handler() binds to the current thread's Looper, so the
     * callback runs on the UI thread that delivered the click.
     */
    private void initView(Context context) {
        mContext = context;
        anjianBinding = ViewAnjianlayoutBinding.inflate(LayoutInflater.from(mContext), this, true);

        anjianBinding.rangeTextview.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }

            // The ut60 range layout and the ut202bt range button push the same 0x46 code, so all
            // three groups share one command.
            BleManager.getInstance().pushCmdToList(0x46);
            disableAllButton();
            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
        });
        anjianBinding.ut60RangeLayout.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }

            BleManager.getInstance().pushCmdToList(0x46);
            disableAllButton();
            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
        });

        // This view is enabled from the hzp config flag and pushes 0x49.
        anjianBinding.usbLayout.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }

            BleManager.getInstance().pushCmdToList(0x49);

            disableAllButton();

            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
        });

        anjianBinding.relTextview.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }
            BleManager.getInstance().pushCmdToList(0x48);
            disableAllButton();

            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
        });
        anjianBinding.ut60RelTextview.setOnClickListener(v -> {
            if (isBtnClick) {

                return;
            }
            BleManager.getInstance().pushCmdToList(0x48);
            disableAllButton();

            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
        });
        // The command depends on curMaxMode. For example, mode 2 pushes 0x4d and mode 0 or 1
        // pushes 0x41; with any other mode nothing is sent, but the 600 ms lockout still starts.
        anjianBinding.maxLayout.setOnClickListener(v -> {
            if (isBtnClick) {

                return;
            }
            if (curMaxMode == 1 || curMaxMode == 0) {
                BleManager.getInstance().pushCmdToList(0x41);
            } else if (curMaxMode == 2) {
                BleManager.getInstance().pushCmdToList(0x4d);
            }
            disableAllButton();

            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
        });


        anjianBinding.selectTextview.setOnClickListener(v -> {
            if (isBtnClick) {

                return;
            }
            BleManager.getInstance().pushCmdToList(0x4c);
            disableAllButton();

            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
        });

        anjianBinding.ut60SelectTextview.setOnClickListener(v -> {
            if (isBtnClick) {

                return;
            }
            BleManager.getInstance().pushCmdToList(0x4c);
            disableAllButton();

            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
        });


        anjianBinding.holdLayout.setOnClickListener(v -> {
            if (isBtnClick) {

                return;
            }
            BleManager.getInstance().pushCmdToList(0x4a);
            disableAllButton();

            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
        });

        anjianBinding.ut60HoldLayout.setOnClickListener(v -> {
            if (isBtnClick) {

                return;
            }
            BleManager.getInstance().pushCmdToList(0x4a);
            disableAllButton();

            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
        });

        // On a model whose name contains "61B", the mode is always reset to 0 and 0x42 is pushed.
        // Otherwise mode 0 pushes 0x4d and keeps the mode, mode 1 pushes 0x42, and mode 2 pushes
        // 0x4e, both resetting to 0. Returning true consumes the long press, so no click is also
        // delivered for it.
        anjianBinding.maxLayout.setOnLongClickListener(v -> {
            if (isBtnClick) {
                return true;
            }
            if (BleManager.getInstance().getCurConnectModel().getTypeName().contains("61B")) {
                curMaxMode = 0;
                BleManager.getInstance().pushCmdToList(0x42);
            } else {

                if (curMaxMode == 0) {
                    BleManager.getInstance().pushCmdToList(0x4d);
                } else if (curMaxMode == 1) {
                    curMaxMode = 0;
                    BleManager.getInstance().pushCmdToList(0x42);
                } else if (curMaxMode == 2) {
                    curMaxMode = 0;
                    BleManager.getInstance().pushCmdToList(0x4e);
                }


            }
            return true;
        });

        // A long press on either range control pushes 0x47 instead of the tap's 0x46 and starts
        // the same 600 ms lockout.
        anjianBinding.rangeTextview.setOnLongClickListener(v -> {
            if (isBtnClick) {

                return true;
            }
            BleManager.getInstance().pushCmdToList(0x47);
            disableAllButton();

            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
            return true;
        });
        anjianBinding.ut60RangeLayout.setOnLongClickListener(v -> {
            if (isBtnClick) {

                return true;
            }
            BleManager.getInstance().pushCmdToList(0x47);
            disableAllButton();

            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 600);
            return true;
        });
        // This handler does not check or set isBtnClick, so each tap pushes 0x31 even during
        // another button's lockout.
        anjianBinding.ut202btAcaBtn.setOnClickListener(v -> {
            BleManager.getInstance().pushCmdToList(0x31);
        });

        // The ut202bt handlers use a 500 ms lockout instead of the 600 ms used by the other
        // groups.
        anjianBinding.ut202btAcvBtn.setOnClickListener(v -> {
            if (isBtnClick) {

                return;
            }
            BleManager.getInstance().pushCmdToList(0x33);
            disableAllButton();
            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 500);
        });
        anjianBinding.ut202btOhmBtn.setOnClickListener(v -> {
            if (isBtnClick) {

                return;
            }
            BleManager.getInstance().pushCmdToList(0x35);
            disableAllButton();
            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 500);
        });
        anjianBinding.ut202btNcvBtn.setOnClickListener(v -> {
            if (isBtnClick) {

                return;
            }
            BleManager.getInstance().pushCmdToList(0x36);
            disableAllButton();
            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 500);
        });
        anjianBinding.ut202btRangeBtn.setOnClickListener(v -> {
            if (isBtnClick) {

                return;
            }
            BleManager.getInstance().pushCmdToList(0x46);
            disableAllButton();
            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 500);
        });
        anjianBinding.ut202btHoldBtn.setOnClickListener(v -> {
            if (isBtnClick) {

                return;
            }
            BleManager.getInstance().pushCmdToList(0x4a);
            disableAllButton();
            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 500);
        });

        // Pushes 0x32 only when the current config entry allows a long press on this button; the
        // lockout starts either way, and returning true stops a click from also pushing 0x31.
        anjianBinding.ut202btAcaBtn.setOnLongClickListener(v -> {
            if (isBtnClick) {

                return true;
            }
            if (isLong_ut202_1) {
                BleManager.getInstance().pushCmdToList(0x32);
            }
            disableAllButton();
            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 500);
            return true;
        });
        // Same pattern for the NCV button: 0x37 is pushed only when isLong_ut202_4 is set, and the
        // tap code 0x36 is not also sent.
        anjianBinding.ut202btNcvBtn.setOnLongClickListener(v -> {
            if (isBtnClick) {

                return true;
            }
            if (isLong_ut202_4) {
                BleManager.getInstance().pushCmdToList(0x37);
            }
            disableAllButton();
            new Handler().postDelayed(() -> {
                enableAllButton();
            }, 500);
            return true;
        });


    }

    /**
     * Only delegates to LinearLayout, so visibility changes behave as in the parent class.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

    }


    /**
     * Maps a button position and press type to a command code, for example a long press at 5 gives
     * 0x4b and a tap at 5 gives 0x4a. A long press at any position other than 3 or 5, or a tap
     * outside 0 to 5, falls out of its switch and returns -1.
     */
    private int getCmdIdFromItem(boolean isLongClick, int pos) {
        if (isLongClick) {
            switch (pos) {
                case 3:
                    return 0x42;
                case 5:
                    return 0x4b;

            }
        } else {
            switch (pos) {
                case 0:
                    return 0x46;
                case 1:
                    return 0x49;
                case 2:
                    return 0x48;
                case 3:
                    return 0x41;
                case 4:
                    return 0x4c;
                case 5:
                    return 0x4a;

            }
        }
        return -1;
    }

}
