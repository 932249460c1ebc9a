/*
 * A LinearLayout holding the meter's button panel: it forwards taps to the UT197Manager singleton
 * and sets which buttons are enabled and highlighted for the current reading. setCurrentFuncID
 * receives each new UT197TestDataModel. If the view is visible and the function ID and unit match
 * the previous model, only the highlight states are redrawn. Otherwise refreshBtnView rewrites the
 * btnEnables flags from a switch on the function ID (and sometimes the unit string), then
 * confirgBtn applies them. setVisibility runs the same full refresh each time the view becomes
 * visible, so updates recorded while hidden are applied then.
 */
package com.elnera.multimeter.ut197.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ViewUt197pvAnjianlayoutBinding;
import com.elnera.multimeter.ut197.UT197TestDataModel;
import com.elnera.multimeter.ut197.manager.UT197Manager;

import java.util.Objects;

public class UT197PVAnjianview extends LinearLayout {

    /**
     * Inflated once in initView and attached to this layout; every button reference comes from it.
     */
    private ViewUt197pvAnjianlayoutBinding anjianBinding;
    /**
     * The latest non-null model from setCurrentFuncID. It stays null until the first such call,
     * and actionSelect returns early while it is null.
     */
    private UT197TestDataModel curDataModel;

    private UT197PVAnjianview instance;
    /**
     * With -1 and the empty unit below, the first visible update takes the full refresh path
     * unless the model reports exactly those values.
     */
    private int oldFunc = -1;
    private String oldUnitString = "";
    /**
     * One flag per slot of btns, at the same index. All flags start false, so before the first
     * refresh setBtnStatus highlights nothing.
     */
    private boolean[] btnEnables = new boolean[10];

    /**
     * Indexed in step with btnEnables. Slot 6 is null and is skipped wherever enabled states are
     * applied.
     */
    private TextView[] btns;

    private Context mContext;


    /**
     * Every constructor ends in initView, so the binding, button table and listeners exist however
     * the view is created.
     */
    public UT197PVAnjianview(Context context) {
        super(context);
        initView(context);
    }

    public UT197PVAnjianview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT197PVAnjianview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UT197PVAnjianview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the layout into this view, builds the index table, and wires the listeners. Short
     * clicks call the public action methods. Long clicks send the alternate request (false or
     * range 0) and return true, which consumes the long press so the short-click action does not
     * also fire.
     */
    private void  initView(Context mContext){
        this.mContext = mContext;
        instance = this;

        anjianBinding = ViewUt197pvAnjianlayoutBinding.inflate(LayoutInflater.from(mContext),this,true);
        // Array position is the contract shared with btnEnables, setBtnStatus and the refresh
        // switch. Slot 6 is null because no seventh button is bound, which keeps the later indices
        // (7 to 9) aligned with btn8 to btn10.
        btns = new TextView[]{
                anjianBinding.btn1,//select
                anjianBinding.btn2,//rel
                anjianBinding.btn3,//ac/dc
                anjianBinding.btn4,//auto hold
                anjianBinding.btn5,//range
                anjianBinding.btn6,//hz
                null,
                anjianBinding.btn8,//hold
                anjianBinding.btn9,//max min
                anjianBinding.btn10,//Peak max min
        };

        anjianBinding.btn1.setOnClickListener(view -> actionSelect());
        anjianBinding.btn2.setOnClickListener(view -> actionRel());
        anjianBinding.btn3.setOnClickListener(view -> actionAcdc());
        anjianBinding.btn4.setOnClickListener(view->actionAutoHold());
        anjianBinding.btn5.setOnClickListener(view->actionRange());
        anjianBinding.btn6.setOnClickListener(view->actionHz());
        anjianBinding.btn8.setOnClickListener(view->actionHold());
        anjianBinding.btn9.setOnClickListener(view -> actionMaxMin());
        anjianBinding.btn10.setOnClickListener(view -> actionPeakMaxMin());

        // A short tap sends requestAC_DC(true); a long press sends the false variant.
        anjianBinding.btn3.setOnLongClickListener(v->{
            UT197Manager.getInstance().requestAC_DC(false);
            return true;
        });
        // A long press sends range mode 0, while a short tap in actionRange sends 1.
        anjianBinding.btn5.setOnLongClickListener(v->{
            UT197Manager.getInstance().requestRange(0);
            return true;
        });
        // The false variant of the max/min request; the short tap sends true.
        anjianBinding.btn9.setOnLongClickListener(v->{
            UT197Manager.getInstance().requestMaxMin(false);
            return true;
        });
        anjianBinding.btn10.setOnLongClickListener(v->{
            UT197Manager.getInstance().requestPeakMaxMin(false);
            return true;
        });
    }

    /**
     * A null model is ignored, so the previous model and flags stay in effect. Example: the
     * previous model is function 0 with unit "V" and the new one is function 0 with "mV". The unit
     * differs, so refreshBtnView runs and max/min and peak become disabled.
     */
    public void setCurrentFuncID(UT197TestDataModel currentDataModel) {
        if(currentDataModel != null){
            this.curDataModel = currentDataModel;
            // While hidden, only the old values below are recorded; setVisibility redraws
            // everything once the view is shown.
            if (getVisibility()==VISIBLE){
                // Same function and unit: only the selection state can have changed
                if (oldFunc == this.curDataModel.getFuncID() && Objects.equals(oldUnitString, this.curDataModel.getUnitValue())){
                    setBtnStatus();
                }else {
                    refreshBtnView();
                }
            }
            // Recorded after the comparison, so the next call compares against this model whether
            // or not the view was visible.
            oldFunc = this.curDataModel.getFuncID();
            oldUnitString = this.curDataModel.getUnitValue();
        }
    }

    /**
     * Refreshes only the highlight states from the model and leaves the enabled flags unchanged.
     * Each highlight is ANDed with its enable flag, so a disabled button is never drawn as
     * selected. Auto hold and hold are never highlighted together: when isAutoHold is true, hold
     * is cleared no matter what isHold reports.
     */
    private void setBtnStatus(){
        if(curDataModel.isAutoHold()){
            btns[3].setSelected(btnEnables[3]);
            btns[7].setSelected(false);
        }else {
            btns[3].setSelected(false);
            btns[7].setSelected(btnEnables[7] &&curDataModel.isHold());
        }
        btns[1].setSelected(btnEnables[1] && curDataModel.isRel());
        btns[2].setSelected(btnEnables[2] && curDataModel.isACDC());
        // Only max/min status 1 or 2 counts as active; any other value, such as 0, leaves the
        // button unselected. The peak test below uses the same rule.
        btns[8].setSelected(btnEnables[8] && (curDataModel.getMaxMinStatus() == 1 || curDataModel.getMaxMinStatus() == 2));
        btns[9].setSelected(btnEnables[9] && (curDataModel.getPeakMaxMinStatus() == 1 || curDataModel.getPeakMaxMinStatus() == 2));
    }

    /**
     * Applies the flags in three steps: highlights first, then enabled state for each non-null
     * button, then the select button's icon. The loop bound is btnEnables.length (10), the same
     * length as btns, so index 6 is reached and skipped by the null check.
     */
    private  void confirgBtn(){
        setBtnStatus();
        for(int i=0;i<btnEnables.length;i++){
            if(btns[i] != null)
                btns[i].setEnabled(btnEnables[i]);
        }
        // The icon depends on the function ID only when select is enabled. For example, function
        // 14 shows the AC icon, function 3 the DC icon, and an enabled ID not listed here, such as
        // 22, falls to the generic select icon.
        if (btnEnables[0]){
            switch (curDataModel.getFuncID()){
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
                case 29:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_vdf);
                    break;
                case 17:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_penma);
                    break;
                case 10:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_ncv);
                    break;
                case 19:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_f);
                    break;
                case 18:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_c);
                    break;
                default:
                    btns[0].setBackgroundResource(R.mipmap.ut197_pic_btn_select);
                    break;
            }
        }else {
            btns[0].setBackgroundResource(R.drawable.selector_anjian_common_select);
        }
    }

    /**
     * super runs first so that getVisibility reports the new value. refreshBtnView does nothing
     * while curDataModel is null, so showing the view before any model arrives has no effect.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (getVisibility() == VISIBLE)
            refreshBtnView();
    }

    /**
     * The short tap sends range mode 1; the long press on btn5 sends 0.
     */
    public void actionRange(){
        UT197Manager.getInstance().requestRange(1);
    }

    public void actionHold(){
        UT197Manager.getInstance().requestHoldAction();
    }

    public  void actionAutoHold(){
        UT197Manager.getInstance().requestAutoHold();
    }

    /**
     * Opens an attach popup anchored at btn1 and passes it the current function ID. A new popup
     * object is built on each tap. isDestroyOnDismiss(false) tells XPopup not to destroy it when
     * it is dismissed.
     */
    public void actionSelect(){
        if (curDataModel == null)
            return;
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(false)
                .atView(anjianBinding.btn1)
                .asCustom(new UT197SelectAttachPopup(getContext(),curDataModel.getFuncID()))
                .show();
    }

    public void actionHz(){
        UT197Manager.getInstance().requestHz();
    }
    /**
     * The true variant; the long press on btn9 sends false.
     */
    public void actionMaxMin(){
        UT197Manager.getInstance().requestMaxMin(true);
    }

    /**
     * The true variant; the long press on btn10 sends false.
     */
    public void actionPeakMaxMin(){
        UT197Manager.getInstance().requestPeakMaxMin(true);
    }

    public void actionRel(){
        UT197Manager.getInstance().requestREL();
    }

    /**
     * The true variant; the long press on btn3 sends false.
     */
    public void actionAcdc() {
        UT197Manager.getInstance().requestAC_DC(true);
    }

    public void actionCounts() {
        UT197Manager.getInstance().requestCounts();
    }

    /**
     * Each listed case assigns all ten flags, so no state leaks from the previous function. A
     * function ID not listed (for example 40) matches no case, leaves the previous flags in place,
     * and confirgBtn reapplies them. Unit tests use Objects.equals, so they are exact and
     * case-sensitive, and a null unit takes the else branches.
     */
    private void refreshBtnView() {
        /*
            0:btn1:select
            1:rel
            2:acdc
            3:auto hold
            4:range
            5:hz
            6:null
            7:hold
            8:max min
            9:peak
         */
        if (curDataModel !=null){
            switch (curDataModel.getFuncID()){
                case 0://电压
                    // Only the exact unit "V" enables auto hold (3), max/min (8) and peak (9); any
                    // other unit for function 0 disables all three and keeps select, range, hz and
                    // hold.
                    if (Objects.equals(curDataModel.getUnitValue(),"V")){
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
                    }else {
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
                case 1://电压acdc
                    // For function 1 only "mV" enables rel, AC/DC, max/min and peak. Range (4) is
                    // disabled in both branches.
                    if (Objects.equals(curDataModel.getUnitValue(),"mV")){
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
                    }else {
                        btnEnables[0] = true;
                        btnEnables[1] = false;
                        btnEnables[2] = false;
                        btnEnables[3] = false;
                        btnEnables[4] = false;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = false;
                        btnEnables[9] = false;
                    }
                    break;
                // Select is disabled here. The flag for slot 6 is set true, but slot 6 has no
                // button, so the flag changes nothing on screen.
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
                case 3://电压dc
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
                // Functions 11, 13 and 15 share one set: everything except hz (5) and slot 6.
                case 11:
                case 13://dcmA
                case 15://dcuA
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
                case 4://电阻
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
                case 5://蜂鸣器
                case 6://二极管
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
                // Capacitance keeps rel and auto hold but disables range, unlike resistance above.
                case 7://容量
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
                // Functions 8 and 9 leave only hold (7) enabled.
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
                // Every flag is false, including hold, so confirgBtn disables every button and
                // gives select the common drawable. The NCV icon in confirgBtn is therefore never
                // shown for this ID.
                case 10://NCV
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
                case 12:
                case 14:
                case 16:
                    if (Objects.equals(curDataModel.getUnitValue(),"mA") || Objects.equals(curDataModel.getUnitValue(),"A") || Objects.equals(curDataModel.getUnitValue(),"\u03bcA")){
                        btnEnables[0] = true;
                        btnEnables[1] = true;
                        btnEnables[2] = true;
                        btnEnables[3] = true;
                        btnEnables[4] = true;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = true;
                        btnEnables[9] = true;
                    }else {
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
                // Both temperature IDs enable rel and max/min but not range or hz.
                case 18://cat3温度c
                case 19://cat3温度f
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
                case 29://vfd
                    // The same "V" split as function 0, except auto hold stays disabled in both
                    // branches.
                    if (Objects.equals(curDataModel.getUnitValue(),"V")){
                        btnEnables[0] = true;
                        btnEnables[1] = false;
                        btnEnables[2] = false;
                        btnEnables[3] = false;
                        btnEnables[4] = true;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = true;
                        btnEnables[9] = true;
                    }else {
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
                case 20://DCN
                case 21://ACN
                    // Select is disabled in both branches for 20 and 21. The current units add rel
                    // (1) and max/min (8) to range, hz and hold.
                    if (Objects.equals(curDataModel.getUnitValue(),"mA") || Objects.equals(curDataModel.getUnitValue(),"A") || Objects.equals(curDataModel.getUnitValue(),"\u03bcA")){
                        btnEnables[0] = false;
                        btnEnables[1] = true;
                        btnEnables[2] = false;
                        btnEnables[3] = false;
                        btnEnables[4] = true;
                        btnEnables[5] = true;
                        btnEnables[6] = false;
                        btnEnables[7] = true;
                        btnEnables[8] = true;
                        btnEnables[9] = false;
                    }else {
                        btnEnables[0] = false;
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
                case 22:
                case 23:
                    btnEnables[0] = true;
                    btnEnables[1] = false;
                    btnEnables[2] = false;
                    btnEnables[3] = true;
                    btnEnables[4] = true;
                    btnEnables[5] = false;
                    btnEnables[6] = false;
                    btnEnables[7] = true;
                    btnEnables[8] = false;
                    btnEnables[9] = false;
                    break;
                // Select is disabled, and range and AC/DC are enabled without hz.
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
                // Nine IDs share one set; of those, 27 and 28 show the AC icon, and the rest fall
                // to the generic select icon.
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
            }
            // Runs even when no case matched, so the stored flags are always reapplied alongside
            // the new model's highlight states and icon.
            confirgBtn();
        }
    }
}
