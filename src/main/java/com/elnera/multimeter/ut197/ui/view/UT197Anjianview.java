/*
 * Shows a ten-key control panel for the meter. Each key click or long click sends a request
 * through the UT197Manager singleton, while incoming UT197TestDataModel updates decide which keys
 * are usable and which show as selected. setCurrentFuncID stores each model and, while the view is
 * visible, either refreshes only the selection states or runs refreshBtnView. refreshBtnView fills
 * the shared btnEnables array from the function ID and unit string, then confirgBtn applies the
 * enable flags, the selection and the key 1 background. Making the view visible through
 * setVisibility always runs the full refresh, so updates that arrived while it was hidden are
 * caught up.
 */
package com.elnera.multimeter.ut197.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lxj.xpopup.XPopup;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ViewUt197AnjianlayoutBinding;
import com.elnera.multimeter.ut197.UT197TestDataModel;
import com.elnera.multimeter.ut197.manager.UT197Manager;

import java.util.Objects;

/**
 * Keys only send requests and never change their own look on click; selection and enabled state
 * change only when the next model is delivered.
 */
public class UT197Anjianview extends LinearLayout {
    private Context mContext;
    private UT197Anjianview instance;
    /**
     * The ten keys in layout order btn1 to btn10, so index i is key i+1 and matches index i of
     * btnEnables.
     */
    private TextView[] btns;
    /**
     * Inflated and attached to this layout in initView, so the key views exist once any
     * constructor returns.
     */
    private ViewUt197AnjianlayoutBinding anjianBinding;
    /**
     * The last non-null model delivered; it stays null until the first delivery, and actionSelect
     * and refreshBtnView return early on that.
     */
    private UT197TestDataModel curDataModel;
    /**
     * Function ID and unit of the previously delivered model, recorded even while the view is
     * hidden; a visible update compares against them to choose between the light and the full
     * refresh. The ID is -1 before any model.
     */
    private int oldFunc = -1;
    private String oldUnitString = "";
    /**
     * Per-key enable flags with the same indices as btns. They start all false and persist between
     * refreshes, so a function ID with no case in refreshBtnView keeps the previous function's
     * flags.
     */
    private boolean btnEnables[] = new boolean[10];


    public UT197Anjianview(Context context) {
        super(context);
        initView(context);
    }

    public UT197Anjianview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT197Anjianview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UT197Anjianview(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * All four constructors route here, so the binding, the btns array and every listener are set
     * up on each inflation path.
     */
    private void initView(Context context) {
        mContext = context;
        instance = this;
        anjianBinding = ViewUt197AnjianlayoutBinding.inflate(LayoutInflater.from(context), this, true);
        btns = new TextView[]{anjianBinding.btn1, anjianBinding.btn2, anjianBinding.btn3, anjianBinding.btn4, anjianBinding.btn5, anjianBinding.btn6, anjianBinding.btn7, anjianBinding.btn8, anjianBinding.btn9, anjianBinding.btn10};
        // Key 1 opens the select popup, and keys 2 to 10 each call one request on the manager. A
        // key disabled by confirgBtn performs no click, so only the keys enabled for the current
        // function send anything.
        anjianBinding.btn1.setOnClickListener(view1 -> {
            actionSelect();
        });
        anjianBinding.btn2.setOnClickListener(view12 -> {
            actionRel();
        });
        anjianBinding.btn3.setOnClickListener(view13 -> {
            actionAcdc();
        });

        anjianBinding.btn4.setOnClickListener(view14 -> {
            actionAutoHold();
        });
        anjianBinding.btn5.setOnClickListener(view15 -> {
            actionRange();
        });
        anjianBinding.btn6.setOnClickListener(view16 -> {
            actionHz();
        });
        anjianBinding.btn7.setOnClickListener(view17 -> {
            actionCounts();
        });
        anjianBinding.btn8.setOnClickListener(view18 -> {
            actionHold();
        });
        anjianBinding.btn9.setOnClickListener(view19 -> {
            actionMaxMin();
        });
        anjianBinding.btn10.setOnClickListener(view110 -> {
            actionPeakMaxMin();
        });

        // Long presses on keys 3, 5, 9 and 10 send the same request as their click with the
        // opposite argument (false instead of true, or range 0 instead of 1). Returning true
        // consumes the long press, so the plain click does not fire as well.
        anjianBinding.btn3.setOnLongClickListener(view14 -> {
            UT197Manager.getInstance().requestAC_DC(false);
            return true;
        });
        anjianBinding.btn5.setOnLongClickListener(view15 -> {
            UT197Manager.getInstance().requestRange(0);
            return true;
        });
        anjianBinding.btn9.setOnLongClickListener(view18 -> {
            UT197Manager.getInstance().requestMaxMin(false);
            return true;
        });
        anjianBinding.btn10.setOnLongClickListener(view111 -> {
            UT197Manager.getInstance().requestPeakMaxMin(false);
            return true;
        });
    }

    /**
     * A null model is ignored and the previous one stays in place. While the view is hidden, only
     * the stored model and the old function and unit are updated, and the keys are not touched
     * until setVisibility shows the view again.
     */
    public void setCurrentFuncID(@Nullable UT197TestDataModel curDataModel) {
        if (curDataModel != null) {
            this.curDataModel = curDataModel;
            if (getVisibility() == VISIBLE) {
                // When the function and the unit string are unchanged, only the selected states
                // are refreshed. Enable flags and the key 1 background stay as last computed. A
                // new function or unit runs the full refresh, as some enable sets depend on the
                // unit.
                if (oldFunc == this.curDataModel.getFuncID() && Objects.equals(oldUnitString, this.curDataModel.getUnitValue())) {
                    setBtnStatus();
                } else {
                    refreshBtnView();
                }
            }

            // Recorded after the refresh, so the comparison above always sees the previous model's
            // function and unit.
            oldFunc = this.curDataModel.getFuncID();
            oldUnitString = this.curDataModel.getUnitValue();

        }
    }

    /**
     * Every selected state is gated by its enable flag, so a disabled key never shows as selected.
     * curDataModel is read without a null check, so this must only be reached after a model has
     * been stored.
     */
    private void setBtnStatus() {
        // Auto hold (index 3) and hold (index 7) never show as selected together: with auto hold
        // on, the hold key is cleared even if the model also reports hold.
        if (curDataModel.isAutoHold()) {
            btns[3].setSelected(btnEnables[3]);
            btns[7].setSelected(false);
        } else {
            btns[3].setSelected(false);
            btns[7].setSelected(btnEnables[7] && curDataModel.isHold());
        }

        btns[1].setSelected(btnEnables[1] && curDataModel.isRel());
        btns[2].setSelected(btnEnables[2] && curDataModel.isACDC());
        // Max/min and peak max/min show as selected only for status 1 or 2, and any other value, 0
        // for example, leaves the key unselected. For example, status 2 with btnEnables[8] true
        // selects key 9.
        btns[8].setSelected(btnEnables[8] && (curDataModel.getMaxMinStatus() == 1 || curDataModel.getMaxMinStatus() == 2));
        btns[9].setSelected(btnEnables[9] && (curDataModel.getPeakMaxMinStatus() == 1 || curDataModel.getPeakMaxMinStatus() == 2));
    }

    /**
     * Applies the flags that refreshBtnView just computed, in this order: the selected states,
     * then the enabled states, then the key 1 background.
     */
    private void confirgBtn() {
        setBtnStatus();

        // btnEnables and btns both hold ten entries, so the loop sets the enabled state of every
        // key.
        for (int i = 0; i < btnEnables.length; i++) {
            btns[i].setEnabled(btnEnables[i]);
        }
        // Key 1's image follows the function ID only while key 1 is enabled, and IDs with no case
        // get the generic select image. For example, function 12 with key 1 enabled shows
        // ut197_pic_btn_ac, as do 1, 14, 16, 21, 25, 27 and 28.
        if (btnEnables[0]) {
            switch (curDataModel.getFuncID()) {
                case 0:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_v);
                    break;
                case 1:
                case 12:
                case 14:
                case 16:
                case 21:
                case 25:
                case 27:
                case 28:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_ac);
                    break;
                case 3:
                case 11:
                case 13:
                case 15:
                case 20:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_dc);
                    break;
                case 4:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_ohm);
                    break;
                case 5:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_beep);
                    break;
                case 6:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_dig);
                    break;
                case 7:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_cap);
                    break;
                case 10:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_ncv);
                    break;
                case 17:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_penma);
                    break;
                case 18:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_c);
                    break;
                case 19:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_f);
                    break;
                case 29:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_vdf);
                    break;
                default:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_select);
                    break;
            }
        } else {
            // A disabled key 1 uses the common selector drawable instead of a function image;
            // functions 2, 8, 9, 10, 24, 30 and 31 disable key 1 in refreshBtnView.
            btns[0].setBackgroundResource(R.drawable.selector_anjian_common_select);
        }
    }

    /**
     * Each call that leaves the view visible reruns the full refresh, which covers models
     * delivered while it was hidden. Hiding adds nothing, and before any model arrives
     * refreshBtnView returns at once.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (getVisibility() == VISIBLE) {
            refreshBtnView();
        }
    }

    /**
     * Short press on key 5; its long press sends range 0 instead of 1.
     */
    public void actionRange() {
        UT197Manager.getInstance().requestRange(1);
    }

    public void actionHold() {
        UT197Manager.getInstance().requestHoldAction();
    }

    public void actionAutoHold() {
        UT197Manager.getInstance().requestAutoHold();
    }

    /**
     * Does nothing until a model has been delivered, as the popup is built from its function. A new
     * popup is built on each click, anchored to key 1.
     */
    public void actionSelect() {
        if (curDataModel == null) {
            return;
        }
        // The popup receives only the function ID of the model current at click time, so its
        // content does not follow later updates.
        new XPopup.Builder(getContext()).isDestroyOnDismiss(false)
                .atView(anjianBinding.btn1)
                .asCustom(new UT197SelectAttachPopup(getContext(), curDataModel.getFuncID()))
                .show();
    }

    public void actionHz() {
        UT197Manager.getInstance().requestHz();
    }

    /**
     * Short press on key 9 passes true, and its long press passes false; key 10 follows the same
     * pattern for peak max/min.
     */
    public void actionMaxMin() {
        UT197Manager.getInstance().requestMaxMin(true);
    }

    public void actionPeakMaxMin() {
        UT197Manager.getInstance().requestPeakMaxMin(true);
    }

    public void actionRel() {
        UT197Manager.getInstance().requestREL();
    }

    public void actionAcdc() {
        UT197Manager.getInstance().requestAC_DC(true);
    }

    public void actionCounts() {
        UT197Manager.getInstance().requestCounts();
    }

    // Works out which of the ten buttons are usable for the current function and unit
    private void refreshBtnView() {
        // Without a model, nothing changes and the keys keep their current flags and looks.
        if (curDataModel != null) {
            // Each case writes all ten flags. IDs with no case, for example 22, 23 or anything
            // above 39, go straight to confirgBtn with the flags left by the previous function.
            switch (curDataModel.getFuncID()) {
                case 0:
                    // Units are compared with Objects.equals, so a null unit takes the else
                    // branch. Unit V also enables auto hold, max/min and peak max/min, and any
                    // other unit leaves them disabled.
                    if (Objects.equals(curDataModel.getUnitValue(), "V")) {
                        btnEnables[0] = true;
                        btnEnables[1] = false;
                        btnEnables[2] = false;
                        btnEnables[3] = true;
                        btnEnables[4] = true;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = true;
                        btnEnables[9] = true;
                    } else {
                        btnEnables[0] = true;
                        btnEnables[1] = false;
                        btnEnables[2] = false;
                        btnEnables[3] = false;
                        btnEnables[4] = true;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = false;
                        btnEnables[9] = false;
                    }
                    break;
                case 1:
                    // Only unit mV adds REL, max/min and peak max/min; the AC/DC key stays enabled
                    // with either unit.
                    if (Objects.equals(curDataModel.getUnitValue(), "mV")) {
                        btnEnables[0] = true;
                        btnEnables[1] = true;
                        btnEnables[2] = true;
                        btnEnables[3] = false;
                        btnEnables[4] = false;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = true;
                        btnEnables[9] = true;
                    } else {
                        btnEnables[0] = true;
                        btnEnables[1] = false;
                        btnEnables[2] = true;
                        btnEnables[3] = false;
                        btnEnables[4] = false;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = false;
                        btnEnables[9] = false;
                    }
                    break;
                case 2:
                    btnEnables[0] = false;
                    btnEnables[1] = true;
                    btnEnables[2] = true;
                    btnEnables[3] = true;
                    btnEnables[4] = true;
                    btnEnables[5] = false;
                    btnEnables[6] = true;
                    btnEnables[7] = true;
                    btnEnables[8] = true;
                    btnEnables[9] = false;
                    break;
                // Functions 2 and 3 are the only ones that enable key 7, the key that calls
                // actionCounts.
                case 3:
                    btnEnables[0] = true;
                    btnEnables[1] = true;
                    btnEnables[2] = true;
                    btnEnables[3] = false;
                    btnEnables[4] = false;
                    btnEnables[5] = false;
                    btnEnables[6] = true;
                    btnEnables[7] = true;
                    btnEnables[8] = true;
                    btnEnables[9] = false;
                    break;
                case 4:
                    btnEnables[0] = true;
                    btnEnables[1] = true;
                    btnEnables[2] = false;
                    btnEnables[3] = true;
                    btnEnables[4] = true;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = true;
                    btnEnables[9] = false;

                    break;
                case 5:
                case 6:
                    btnEnables[0] = true;
                    btnEnables[1] = false;
                    btnEnables[2] = false;
                    btnEnables[3] = false;
                    btnEnables[4] = false;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = false;
                    btnEnables[9] = false;
                    break;
                case 7:
                    btnEnables[0] = true;
                    btnEnables[1] = true;
                    btnEnables[2] = false;
                    btnEnables[3] = true;
                    btnEnables[4] = false;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = false;
                    btnEnables[9] = false;
                    break;
                // Only the hold key, index 7, stays usable; key 1 is disabled and gets the common
                // selector background.
                case 8:
                case 9:
                    btnEnables[0] = false;
                    btnEnables[1] = false;
                    btnEnables[2] = false;
                    btnEnables[3] = false;
                    btnEnables[4] = false;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = false;
                    btnEnables[9] = false;
                    break;
                // Every key, key 1 included, is disabled, so nothing on the panel responds and key
                // 1 shows the common selector background.
                case 10:
                    btnEnables[0] = false;
                    btnEnables[1] = false;
                    btnEnables[2] = false;
                    btnEnables[3] = false;
                    btnEnables[4] = false;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = false;
                    btnEnables[8] = false;
                    btnEnables[9] = false;
                    break;
                case 11:
                case 13:
                case 15:
                    btnEnables[0] = true;
                    btnEnables[1] = true;
                    btnEnables[2] = true;
                    btnEnables[3] = true;
                    btnEnables[4] = true;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = true;
                    btnEnables[9] = false;
                    break;
                case 12:
                case 14:
                case 16:
                    btnEnables[0] = true;
                    // The current units mA, A and μA enable REL, AC/DC, auto hold, max/min and
                    // peak max/min, while other units leave only keys 1, 5, 6 and 8. For example,
                    // function 14 with unit A enables every key except key 7.
                    if (Objects.equals(curDataModel.getUnitValue(), "mA") || Objects.equals(curDataModel.getUnitValue(), "A") || Objects.equals(curDataModel.getUnitValue(), "\u03bcA")) {
                        btnEnables[1] = true;
                        btnEnables[2] = true;
                        btnEnables[3] = true;
                        btnEnables[4] = true;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = true;
                        btnEnables[9] = true;
                    } else {
                        btnEnables[1] = false;
                        btnEnables[2] = false;
                        btnEnables[3] = false;
                        btnEnables[4] = true;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = false;
                        btnEnables[9] = false;
                    }
                    break;
                case 17:
                    btnEnables[0] = true;
                    btnEnables[1] = false;
                    btnEnables[2] = false;
                    btnEnables[3] = false;
                    btnEnables[4] = false;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = false;
                    btnEnables[9] = false;
                    break;
                case 18:
                case 19:
                    btnEnables[0] = true;
                    btnEnables[1] = true;
                    btnEnables[2] = false;
                    btnEnables[3] = false;
                    btnEnables[4] = false;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = true;
                    btnEnables[9] = false;
                    break;
                case 20:
                    btnEnables[0] = true;
                    btnEnables[1] = true;
                    btnEnables[2] = false;
                    btnEnables[3] = true;
                    btnEnables[4] = true;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = true;
                    btnEnables[9] = false;
                    break;
                case 21:
                    // Same unit test as functions 12, 14 and 16, but AC/DC stays disabled even for
                    // the current units.
                    if (Objects.equals(curDataModel.getUnitValue(), "mA") || Objects.equals(curDataModel.getUnitValue(), "A") || Objects.equals(curDataModel.getUnitValue(), "\u03bcA")) {
                        btnEnables[0] = true;
                        btnEnables[1] = true;
                        btnEnables[2] = false;
                        btnEnables[3] = true;
                        btnEnables[4] = true;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = true;
                        btnEnables[9] = true;
                    } else {
                        btnEnables[0] = true;
                        btnEnables[1] = false;
                        btnEnables[2] = false;
                        btnEnables[3] = false;
                        btnEnables[4] = true;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = false;
                        btnEnables[9] = false;
                    }
                    break;
                case 24:
                case 30:
                case 31:
                    btnEnables[0] = false;
                    btnEnables[1] = true;
                    btnEnables[2] = true;
                    btnEnables[3] = false;
                    btnEnables[4] = true;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = true;
                    btnEnables[9] = false;
                    break;
                case 25:
                case 32:
                case 33:
                    btnEnables[0] = true;
                    btnEnables[1] = true;
                    btnEnables[2] = true;
                    btnEnables[3] = false;
                    btnEnables[4] = false;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = true;
                    btnEnables[9] = false;
                    break;
                case 26:
                case 27:
                case 28:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                    btnEnables[0] = true;
                    btnEnables[1] = true;
                    btnEnables[2] = true;
                    btnEnables[3] = false;
                    btnEnables[4] = true;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = true;
                    btnEnables[9] = false;
                    break;
                case 29:
                    // With unit V, keys 2, 9 and 10 are enabled on top of keys 1, 5, 6 and 8,
                    // which are enabled with any unit.
                    if (Objects.equals(curDataModel.getUnitValue(), "V")) {
                        btnEnables[0] = true;
                        btnEnables[1] = true;
                        btnEnables[2] = false;
                        btnEnables[3] = false;
                        btnEnables[4] = true;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = true;
                        btnEnables[9] = true;
                    } else {
                        btnEnables[0] = true;
                        btnEnables[1] = false;
                        btnEnables[2] = false;
                        btnEnables[3] = false;
                        btnEnables[4] = true;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = false;
                        btnEnables[9] = false;
                    }
                    break;
            }
            // Runs even when no case matched, so the stored flags are reapplied and the key 1
            // background is rechosen for the new function ID.
            confirgBtn();
        }
    }
}
