/*
 * Shows up to four function buttons for the meter and turns taps into requests on UT251cManager.
 * setCurrentFuncID stores the latest data model and rebuilds the buttons only when the view is
 * visible and the wave, hold, LPF or max/min state has changed; setVisibility rebuilds them
 * whenever the view is shown. refreshBtnView fills the button labels and the methodNames array in
 * step. The click handlers then look up and call the public action method named in that array. The
 * listener is told about harm-mode rebuilds and hold taps, and it can block the AHZ and HARM
 * actions.
 */
package com.elnera.multimeter.ut251c.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.View251cAnjianlayoutBinding;
import com.elnera.multimeter.ut251c.UT251cTestDataModel;
import com.elnera.multimeter.ut251c.manager.UT251cManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UT251cAnjianview extends LinearLayout {

    private View251cAnjianlayoutBinding anjianBinding;
    private Context mContext;
    private OnViewChangeListener listener;
    private UT251cTestDataModel curDataModel;

    private TextView btns[];

    /**
     * Entry i names the public no-argument method that button i calls. These strings must match
     * real method names: if one is missing, getMethod throws and the click handler rethrows it as
     * a RuntimeException. Until refreshBtnView runs, every entry is null and clicks do nothing.
     */
    private String methodNames[]  = new String[4];
    private UT251cAnjianview instance;

    /**
     * Snapshot of the last model seen by setCurrentFuncID. oldFunc is 1 for wave status and 0
     * otherwise, and starts at -1 so that the first call made while visible always refreshes.
     */
    private int oldFunc = -1;
    private boolean isOldHold = false;
    private boolean isOldLPF = false;
    private boolean isOldMaxMin = false;


    public UT251cAnjianview(Context context) {
        super(context);
        initView(context);
    }

    public UT251cAnjianview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT251cAnjianview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UT251cAnjianview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    public void setListener(OnViewChangeListener listener) {
        this.listener = listener;
    }

    private void initView(Context context){
        mContext = context;
        instance = this;

        anjianBinding = View251cAnjianlayoutBinding.inflate(LayoutInflater.from(context),this,true);


        btns = new TextView[]{
                anjianBinding.btn1,
                anjianBinding.btn2,
                anjianBinding.btn3,
                anjianBinding.btn4};


        for (int i=0;i<methodNames.length;i++){

            final int index = i;
            // Only the MAXMIN button reacts to a long press, by asking the manager to leave
            // max/min mode. Returning true consumes the long press for every button.
            btns[i].setOnLongClickListener(v->{
                if(!TextUtils.isEmpty(methodNames[index])){
                    if(methodNames[index].equals("actionMaxMin")){
                        UT251cManager.getInstance().requestExitMaxMinAction();
                    }
                }
                return true;
            });

            // Button actions are dispatched by method name via reflection
            btns[i].setOnClickListener(v ->{
                if(!TextUtils.isEmpty(methodNames[index])){
                    try {
                        // A null parameter-type array finds the no-argument method, so each action
                        // method must stay public and take no parameters.
                        Method m = UT251cAnjianview.class.getMethod(methodNames[index], null);
                        m.invoke(instance,null);
                    } catch (NoSuchMethodException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }


    public void setCurrentFuncID(UT251cTestDataModel ut251CData){
        if(ut251CData == null){
            return;
        } else {
            this.curDataModel = ut251CData;
        }
        // While the view is hidden nothing is redrawn, but the snapshot below is still updated.
        // setVisibility redraws from the stored model when the view is shown again. For example,
        // if hold turns on while hidden, the snapshot records it, and showing the view draws HOLD
        // as selected.
        if(this.getVisibility() == View.VISIBLE){
            if((curDataModel.isWaveStatus() && oldFunc != 1)
                    || (!curDataModel.isWaveStatus() && oldFunc != 0)
                    || isOldHold != curDataModel.isHold()
                    || isOldLPF != curDataModel.isLPF()
                    || isOldMaxMin != curDataModel.isMaxMin() ){

                refreshBtnView(UT251cManager.getInstance().isHarmShow());
            }
        }

        isOldMaxMin = curDataModel.isMaxMin();
        isOldHold = curDataModel.isHold();
        isOldLPF = curDataModel.isLPF();
        oldFunc = curDataModel.isWaveStatus() ? 1 : 0;
    }


    /**
     * Expects four entries, one per button. An empty entry hides its button with INVISIBLE, which
     * keeps its space in the row, and disables it. HOLD, MAXMIN and LPF take their selected state
     * from the current model, while AHZ and HARM are never shown selected.
     */
    private void confirgBtn(String[] names){
        for (int i=0,l=4;i<l;i++){
            if(TextUtils.isEmpty(names[i])){
                btns[i].setVisibility(View.INVISIBLE);
                btns[i].setEnabled(false);
            }else{
                btns[i].setVisibility(View.VISIBLE);
                btns[i].setText(names[i]);
                btns[i].setEnabled(true);

                if(names[i].equals("HOLD")){
                    btns[i].setSelected(curDataModel.isHold());
                    btns[i].setBackgroundResource(R.drawable.ut219pv_selector_anjian_hold);
                }else if(names[i].equals("MAXMIN")){
                    btns[i].setSelected(curDataModel.isMaxMin());
                    btns[i].setBackgroundResource(R.drawable.ut219pv_selector_anjian_maxmin);
                }else if(names[i].equals("LPF")){
                    btns[i].setSelected(curDataModel.isLPF());
                    btns[i].setBackgroundResource(R.drawable.ut219pv_selector_anjian_lpf);
                }else if(names[i].equals("AHZ")){
                    btns[i].setSelected(false);
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_mahz);
                }else if(names[i].equals("HARM")){
                    btns[i].setSelected(false);
                    btns[i].setBackgroundResource(R.drawable.selector_anjian_harm);
                }

            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(getVisibility() == VISIBLE && curDataModel != null){
            refreshBtnView(UT251cManager.getInstance().isHarmShow());
        }
    }

    private void refreshBtnView(boolean debianIsHarmShow){
        String[] names = new String[4];
        // In harm mode only the first button is filled, with AHZ. Entries 1 to 3 of methodNames
        // keep their previous names, but confirgBtn hides and disables those buttons. Otherwise
        // the four buttons are HOLD, MAXMIN, LPF and HARM.
        if(debianIsHarmShow){
            names[0] = "AHZ";
            methodNames[0] = "actionAHz";
        }else{
            names[0] = "HOLD";
            names[1] = "MAXMIN";
            names[2] = "LPF";
            methodNames[0] = "actionHold";
            methodNames[1] = "actionMaxMin";
            methodNames[2] = "actionLPF";
            names[3] = "HARM";
            methodNames[3] = "actionHarm";
        }
        confirgBtn(names);

        // The listener receives the harm state on every rebuild, not only when it changes.
        if(listener != null){
            listener.onHarmShowChange(debianIsHarmShow);
        }
    }

    public void actionHold(){
        UT251cManager.getInstance().requestHoldAction();

        if(listener != null){
            listener.onHoldAction();
        }
    }
    public void actionMaxMin(){
        UT251cManager.getInstance().requestMaxMinAction();
    }
    public void actionLPF(){
        // Toggles low-pass filtering based on the model's current flag. curDataModel is set by the
        // time this runs, because button method names are only filled after a model has arrived.
        if(curDataModel.isLPF()){
            UT251cManager.getInstance().requestExitLPFAction();
        }else{
            UT251cManager.getInstance().requestLPFAction();
        }
    }
    public void actionAHz(){

        // Does nothing if no listener is set or isLianXuRecord returns true. After the request,
        // the buttons are rebuilt from the manager's harm state, which can switch the row between
        // the AHZ and normal layouts.
        if(listener == null || listener.isLianXuRecord()){
            return;
        }

        UT251cManager.getInstance().requestAHZAction();
        refreshBtnView(UT251cManager.getInstance().isHarmShow());
    }
    public void actionHarm(){
        if(listener == null || listener.isLianXuRecord()){
            return;
        }

        UT251cManager.getInstance().requestHarmAction();
        refreshBtnView(UT251cManager.getInstance().isHarmShow());

    }





    public interface OnViewChangeListener{
        void onHarmShowChange(boolean isHarmShow);

        /**
         * hold事件
         */
        void onHoldAction();

        boolean isLianXuRecord();
    }

}
