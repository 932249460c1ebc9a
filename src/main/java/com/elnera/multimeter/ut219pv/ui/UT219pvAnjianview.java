/*
 * A LinearLayout that inflates a panel of seven buttons through view binding and turns each press
 * into a meter action on the UT219pvManager singleton: select, zero, hold, auto hold, max/min,
 * inrush and LPF. Every press disables all seven buttons, sends its action, then re-enables them
 * 500 ms later through a Handler, so taps inside that window are ignored. setCurrentFuncID changes
 * which buttons are visible, and the select button's background, to suit the function ID of the
 * latest data model. The binding built in initView is the shared state that every other method
 * uses, so each constructor calls initView first.
 */
package com.elnera.multimeter.ut219pv.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.View219pvAnjianlayoutBinding;
import com.elnera.multimeter.ut219pv.manager.UT219pvManager;
import com.elnera.multimeter.ut219pv.model.UT219pvTestDataModel;

public class UT219pvAnjianview extends LinearLayout {
    private UT219pvAnjianview instance;
    private Context mContext;
    /**
     * Created once in initView and attached to this layout; every button lookup in the class goes
     * through it.
     */
    private View219pvAnjianlayoutBinding anjianBinding;
    /**
     * The last non-null model given to setCurrentFuncID; a null argument leaves it unchanged.
     */
    UT219pvTestDataModel curDataModel;

    public UT219pvAnjianview(Context context) {
        super(context);
        initView(context);
    }

    public UT219pvAnjianview(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        initView(context);
    }

    public UT219pvAnjianview(Context context, AttributeSet attributeSet, int defStyleAttr){
        super(context, attributeSet, defStyleAttr);
        initView(context);

    }

    public UT219pvAnjianview(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes){
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initView(context);

    }

    /**
     * Shared by all four constructors so the panel is built the same way however the view is
     * created, from code or from XML.
     */
    private void initView(Context context){
        mContext = context;
        instance = this;
        // 使用ViewBinding方式加载布局
        anjianBinding = View219pvAnjianlayoutBinding.inflate(LayoutInflater.from(mContext), this, true);
        // Each listener follows the same steps: lock every button, send one action, unlock after
        // 500 ms. A Handler created without a Looper binds to the calling thread's Looper; click
        // callbacks run on the main thread, so the unlock also runs there.
        anjianBinding.selectBtn.setOnClickListener(view -> {
            disableAllBTN();
            UT219pvManager.getInstance().actionSet();
            new Handler().postDelayed(this::enableAllBTN, 500);
        });

        anjianBinding.zeroBtn.setOnClickListener(view -> {
            disableAllBTN();
            UT219pvManager.getInstance().actionZero();
            new Handler().postDelayed(this::enableAllBTN, 500);
        });
        anjianBinding.holdBtn.setOnClickListener(view -> {
            disableAllBTN();
            UT219pvManager.getInstance().actionHold();
            new Handler().postDelayed(this::enableAllBTN, 500);
        });
        anjianBinding.autoholdBtn.setOnClickListener(view -> {
            disableAllBTN();
            UT219pvManager.getInstance().actionAutoHold();
            new Handler().postDelayed(this::enableAllBTN, 500);
        });
        anjianBinding.maxminBtn.setOnClickListener(view -> {
            disableAllBTN();
            // A short click calls actionMaxMin(true); the long-click listener below calls it with
            // false.
            UT219pvManager.getInstance().actionMaxMin(true);
            new Handler().postDelayed(this::enableAllBTN, 500);
        });
        // Returning true consumes the long press, so the short-click listener does not also fire
        // and send actionMaxMin(true).
        anjianBinding.maxminBtn.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                disableAllBTN();
                UT219pvManager.getInstance().actionMaxMin(false);
                new Handler().postDelayed(() -> UT219pvAnjianview.this.enableAllBTN(), 500);
                return true;
            }
        });
        anjianBinding.inrushBtn.setOnClickListener(view -> {
            disableAllBTN();
            UT219pvManager.getInstance().actionInrush();
            new Handler().postDelayed(this::enableAllBTN, 500);
        });
        anjianBinding.lpfBtn.setOnClickListener(view -> {
            disableAllBTN();
            UT219pvManager.getInstance().actionLPF();
            new Handler().postDelayed(this::enableAllBTN, 500);
        });
    }

    /**
     * Runs six independent switches on the same function ID. A null model does nothing and keeps
     * the previous layout. Example with ID 5: select stays visible with the kva background, zero
     * is shown, auto hold is shown, inrush is hidden, LPF is hidden, max/min is shown. The hold
     * button is never changed here.
     */
    public void setCurrentFuncID(UT219pvTestDataModel dataModel){
        if(dataModel != null){
            curDataModel = dataModel;
            // Select is reset to visible first because only the hiding branch sets its visibility;
            // without the reset a hidden select would stay hidden after a switch to another
            // function. In the hiding branch the background is left as it was.
            anjianBinding.selectBtn.setVisibility(View.VISIBLE);
            switch (curDataModel.getFuncID()){
                case 1:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    anjianBinding.selectBtn.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                case 3:
                case 4:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut219pv_selector_anjian_sel_dcv);
                    break;
                case 5:
                case 6:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut219pv_selector_anjian_sel_kva);
                    break;
                case 13:
                case 14:
                case 15:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut219pv_selector_anjian_sel_ohm);
                    break;
                case 16:
                case 17:
                case 18:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut219pv_selector_anjian_sel_dcmv);
                    break;
                // Any ID not listed, for example 0 or 19, gets the plain background.
                default:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut219pv_selector_anjian_sel);
                    break;
            }

            // Zero is shown only for IDs 1, 5 and 6.
            switch (curDataModel.getFuncID()){
                case 1:
                case 5:
                case 6:
                    anjianBinding.zeroBtn.setVisibility(View.VISIBLE);
                    break;
                default:
                    anjianBinding.zeroBtn.setVisibility(View.INVISIBLE);
                    break;
            }

            switch (curDataModel.getFuncID()){
                case 11:
                case 12:
                case 14:
                case 16:
                case 17:
                case 18:
                    anjianBinding.autoholdBtn.setVisibility(View.INVISIBLE);
                    break;
                default:
                    anjianBinding.autoholdBtn.setVisibility(View.VISIBLE);
                    break;
            }

            // Inrush is shown for IDs 7 to 12; LPF for those IDs and also for 3 and 4.
            switch (curDataModel.getFuncID()){
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    anjianBinding.inrushBtn.setVisibility(View.VISIBLE);
                    break;
                default:
                    anjianBinding.inrushBtn.setVisibility(View.INVISIBLE);
                    break;
            }

            switch (curDataModel.getFuncID()){
                case 3:
                case 4:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    anjianBinding.lpfBtn.setVisibility(View.VISIBLE);
                    break;
                default:
                    anjianBinding.lpfBtn.setVisibility(View.INVISIBLE);
                    break;
            }

            // Only IDs 11 and 12 hide max/min; they also hide auto hold and show inrush and LPF.
            switch (curDataModel.getFuncID()){
                case 11:
                case 12:
                    anjianBinding.maxminBtn.setVisibility(View.INVISIBLE);
                    break;
                default:
                    anjianBinding.maxminBtn.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    /**
     * Called by the delayed Handler 500 ms after a press. It enables every button, including
     * hidden ones.
     */
    private void enableAllBTN(){
        anjianBinding.selectBtn.setEnabled(true);
        anjianBinding.zeroBtn.setEnabled(true);
        anjianBinding.holdBtn.setEnabled(true);
        anjianBinding.autoholdBtn.setEnabled(true);
        anjianBinding.maxminBtn.setEnabled(true);
        anjianBinding.inrushBtn.setEnabled(true);
        anjianBinding.lpfBtn.setEnabled(true);
    }

    /**
     * Disables every button, hidden ones included, so none can send a second action before
     * enableAllBTN runs.
     */
    private void disableAllBTN(){
        anjianBinding.selectBtn.setEnabled(false);
        anjianBinding.zeroBtn.setEnabled(false);
        anjianBinding.holdBtn.setEnabled(false);
        anjianBinding.autoholdBtn.setEnabled(false);
        anjianBinding.maxminBtn.setEnabled(false);
        anjianBinding.inrushBtn.setEnabled(false);
        anjianBinding.lpfBtn.setEnabled(false);
    }

}
