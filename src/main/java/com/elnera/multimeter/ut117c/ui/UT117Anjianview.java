/*
 * Shows the meter's front-panel keys as on-screen buttons and turns each tap into a command sent
 * through the UT117cManager singleton. The owner calls setCurrentFuncID with the meter's current
 * function number. When that number changes, the view picks the select key's icon for it and asks
 * UT117CUtils which of the six keys apply, hiding and disabling the rest. Every constructor wires
 * the buttons once through initView, and oldFuncID is the only state kept between calls.
 */
package com.elnera.multimeter.ut117c.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.View117cAnjianlayoutBinding;
import com.elnera.multimeter.ut117c.UT117CUtils;
import com.elnera.multimeter.ut117c.manager.UT117cManager;

public class UT117Anjianview extends LinearLayout {
    private View117cAnjianlayoutBinding anjianBinding;
    private Context mContext;
    /**
     * Last function applied by setCurrentFuncID. It starts at 0, so a first call with 0 is skipped
     * and the buttons keep their layout defaults.
     */
    private int oldFuncID;

    public UT117Anjianview(Context context) {
        super(context);
        initView(context);
    }

    public UT117Anjianview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT117Anjianview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public UT117Anjianview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Each listener looks up the manager singleton at tap time, so the view keeps no manager
     * reference of its own.
     */
    private void initView(Context context) {
        mContext = context;
        anjianBinding = View117cAnjianlayoutBinding.inflate(LayoutInflater.from(mContext), this, true);
        anjianBinding.selectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UT117cManager.getInstance().sendSelectCMD();
            }
        });
        anjianBinding.lpfBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UT117cManager.getInstance().sendLPFCMD();
            }
        });
        anjianBinding.rangBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UT117cManager.getInstance().sendRangCMD();
            }
        });
        // Returning true consumes the long press, so lifting the finger does not also fire the
        // short-click range command.
        anjianBinding.rangBtn.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                UT117cManager.getInstance().sendExitRangCMD();
                return true;
            }
        });
        anjianBinding.maxminBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UT117cManager.getInstance().sendMaxMinCMD();
            }
        });
        // As with the range key, a long press sends only the exit command and no MaxMin click.
        anjianBinding.maxminBtn.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                UT117cManager.getInstance().sendExitMaxMinCMD();
                return true;
            }
        });
        anjianBinding.holdBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UT117cManager.getInstance().sendHoldCMD();
            }
        });
        anjianBinding.relBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UT117cManager.getInstance().sendRelCMD();
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        // Only forwards to the superclass and adds no behaviour to visibility changes.
        super.setVisibility(visibility);
    }

    public void setCurrentFuncID(int changeFuncID) {
        // Skipping repeated ids avoids resetting six buttons on every reading. It also means a
        // repeat call never reapplies state if other code has changed the buttons.
        if (oldFuncID != changeFuncID) {
            oldFuncID = changeFuncID;
            // Example: 1, 2, 11 and 12 share one select icon, and 3 and 5 share another. An id
            // with no case keeps whatever icon the select key last had.
            switch (changeFuncID) {
                case 1:
                case 2:
                case 11:
                case 12:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut117_selector_anjian_select_hz);
                    break;
                case 3:
                case 5:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut117_selector_anjian_select_dc);
                    break;
                case 9:
                case 8:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut117_selector_anjian_select_dig);
                    break;
                case 6:
                case 7:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut117_selector_anjian_select_ohm);
                    break;
                case 15:
                case 16:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut117_selector_anjian_select_hz3);
                    break;
                case 17:
                case 18:
                case 19:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut117_selector_anjian_select_hz2);
                    break;
                case 13:
                    anjianBinding.selectBtn.setBackgroundResource(R.drawable.ut117_selector_anjian_select_hi);
                    break;
                default:
                    break;
            }
            // These checks run for every new id, including ids with no icon case. INVISIBLE rather
            // than GONE keeps each hidden key's space, so the other keys do not shift, and
            // setEnabled keeps the enabled state in step with what is shown.
            boolean isSupport = UT117CUtils.getAnjianSupportSelect(changeFuncID);
            anjianBinding.selectBtn.setVisibility(isSupport ? View.VISIBLE : View.INVISIBLE);
            anjianBinding.selectBtn.setEnabled(isSupport);
            isSupport = UT117CUtils.getAnjianSupportLPF(changeFuncID);
            anjianBinding.lpfBtn.setVisibility(isSupport ? View.VISIBLE : View.INVISIBLE);
            anjianBinding.lpfBtn.setEnabled(isSupport);
            isSupport = UT117CUtils.getAnjianSupportRange(changeFuncID);
            anjianBinding.rangBtn.setVisibility(isSupport ? View.VISIBLE : View.INVISIBLE);
            anjianBinding.rangBtn.setEnabled(isSupport);
            isSupport = UT117CUtils.getAnjianSupportMaxMin(changeFuncID);
            anjianBinding.maxminBtn.setVisibility(isSupport ? View.VISIBLE : View.INVISIBLE);
            anjianBinding.maxminBtn.setEnabled(isSupport);
            isSupport = UT117CUtils.getAnjianSupportHold(changeFuncID);
            anjianBinding.holdBtn.setVisibility(isSupport ? View.VISIBLE : View.INVISIBLE);
            anjianBinding.holdBtn.setEnabled(isSupport);
            isSupport = UT117CUtils.getAnjianSupportRel(changeFuncID);
            anjianBinding.relBtn.setVisibility(isSupport ? View.VISIBLE : View.INVISIBLE);
            anjianBinding.relBtn.setEnabled(isSupport);
        }
    }

}
