/*
 * A four-button key bar for the UT275A screen. Its labels and the action behind each button are
 * chosen from the current UT275ATestDataModel's read and hold state. refreshBtnView fills the
 * display labels and the parallel methodNames array, and confirgBtn applies the labels to the
 * buttons. A click looks up the public no-argument method whose name is stored for that button and
 * invokes it by reflection. Those action methods forward requests to the UT275aManager singleton.
 * setCurrentFuncID supplies the model, and the overridden setVisibility redraws the buttons
 * whenever the bar becomes visible.
 */
package com.elnera.multimeter.ut275a.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.databinding.View275aAnjianlayoutBinding;
import com.elnera.multimeter.ut275a.UT275ATestDataModel;
import com.elnera.multimeter.ut275a.manager.UT275aManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class UT275AAnjianview extends LinearLayout {
    private Context mContext;
    private View275aAnjianlayoutBinding anjianBinding;
    private TextView[] btns;
    private UT275ATestDataModel curDataModel;
    /**
     * Refers to this view and is the receiver passed to Method.invoke when a button's action
     * method runs.
     */
    private UT275AAnjianview instance;
    /**
     * The last function id, hold flag and read flag seen by setCurrentFuncID. Comparing against
     * them avoids redrawing the buttons for models that change nothing shown.
     */
    private int oldFunc=-1;  //旧的功能
    private boolean isOldHold=false;
    private boolean isOldReadState=false;

    public UT275AAnjianview(Context context) {
        super(context);
        initView(context);
    }

    public UT275AAnjianview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT275AAnjianview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UT275AAnjianview(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context);
    }
    //方法名称 不能被混淆
    private String[] methodNames=new String[4];
    /**
     * Buttons are wired once here, but the action each one runs is read from methodNames at click
     * time. refreshBtnView can therefore remap the buttons without replacing any listeners.
     */
    private void initView(Context context) {
        mContext = context;
        instance=this;
        anjianBinding = View275aAnjianlayoutBinding.inflate(LayoutInflater.from(context), this, true);
        btns=new TextView[]{anjianBinding.btn1, anjianBinding.btn2, anjianBinding.btn3, anjianBinding.btn4};
        for (int i = 0; i < methodNames.length; i++) {
            // A copy of the loop counter, so that each lambda captures its own button index.
            int index=i;
            // A long press does something only on the button currently mapped to actionRead: READ
            // is button 1 in read mode and button 3 otherwise. Returning true consumes the press,
            // so the click handler does not also fire.
            btns[i].setOnLongClickListener(v -> {
                if(!TextUtils.isEmpty(methodNames[index])){
                        if(methodNames[index].equals("actionRead")){
                            actionExitRead();
                        }
                }
                return true;
            });
            btns[i].setOnClickListener(v -> {
                if(!TextUtils.isEmpty(methodNames[index])){
                    try {
                        // getMethod finds only public methods with no parameters, so every name
                        // placed in methodNames must match a public action method below.
                        // Reflection failures are rethrown unchecked.
                        Method method=UT275AAnjianview.class.getMethod(methodNames[index]);
                        method.invoke(instance);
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

    /**
     * A null model is ignored, and the previous model stays in use.
     */
    public void setCurrentFuncID(UT275ATestDataModel model) {
        if (model != null) {
            curDataModel = model;
            if(getVisibility()==View.VISIBLE) {
                // Redraws only while visible and only when read, hold or function changed. For
                // example, a model switching from normal to read mode rebuilds the labels as
                // READ/DOWN/UP.
                if(isOldReadState!=curDataModel.isRead()||isOldHold!=curDataModel.isHold()||oldFunc!=curDataModel.getFuncID()){
                    refreshBtnView();
                }
            }
            // The remembered state is updated even while hidden, so a change made while hidden
            // does not redraw here. setVisibility redraws when the bar is shown again.
            oldFunc=curDataModel.getFuncID();
            isOldReadState=curDataModel.isRead();
            isOldHold=curDataModel.isHold();
        }
    }

    /**
     * 配置按钮数据
     *
     * @param btnsDisplay
     */
    private void confirgBtn(String[] btnsDisplay) {
        // Caps the loop at the number of buttons, so a longer label array cannot index past btns.
        int count = Math.min(btnsDisplay.length, btns.length);
        for (int i = 0; i < count; i++) {
            if (TextUtils.isEmpty(btnsDisplay[i])) {
                // An empty or null label hides and disables the button. INVISIBLE keeps its slot,
                // so the other buttons do not shift.
                btns[i].setVisibility(View.INVISIBLE);
                btns[i].setEnabled(false);
            } else {
                btns[i].setVisibility(View.VISIBLE);
                btns[i].setText(btnsDisplay[i]);
                btns[i].setEnabled(true);
                if (btnsDisplay[i].equals("HOLD")) {
                    // HOLD and READ show their selected state from the model's flags. The other
                    // labels are shown unselected.
                    btns[i].setSelected(curDataModel.isHold());
                    btns[i].setBackgroundResource(R.drawable.ut219pv_selector_anjian_hold);
                } else if (btnsDisplay[i].equals("OHMA")) {
                    btns[i].setSelected(false);
                    btns[i].setBackgroundResource(R.drawable.ut275a_selector_anjian_ohma);
                } else if (btnsDisplay[i].equals("READ")) {
                    btns[i].setSelected(curDataModel.isRead());
                    btns[i].setBackgroundResource(R.drawable.ut275a_selector_anjian_read);
                } else if (btnsDisplay[i].equals("SAVE")) {
                    btns[i].setSelected(false);
                    btns[i].setBackgroundResource(R.drawable.ut275a_selector_anjian_save);
                } else if (btnsDisplay[i].equals("DOWN")) {
                    btns[i].setSelected(false);
                    btns[i].setBackgroundResource(R.drawable.ut275a_selector_anjian_down);
                } else if (btnsDisplay[i].equals("UP")) {
                    btns[i].setSelected(false);
                    btns[i].setBackgroundResource(R.drawable.ut275a_selector_anjian_up);
                }
            }
        }

    }
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Checks the resulting visibility rather than the argument, and redraws only once a model
        // has arrived.
        if(getVisibility()==View.VISIBLE){
            if(curDataModel!=null) {
                refreshBtnView();
            }
        }
    }

    /**
     * Starts from a fresh array of four nulls, so any slot left unset becomes a hidden button. In
     * read mode the fourth slot is left unset.
     */
    private void refreshBtnView(){
        String[] display = new String[4];
        // The long-press hint is hidden first and shown again only in the read-mode branch.
        anjianBinding.longprassTipTextview.setVisibility(View.GONE);
        if (curDataModel != null) {
            if (curDataModel.isRead()) {
                display[0] = "READ";
                methodNames[0] = "actionRead";
                display[1] = "DOWN";
                methodNames[1] = "actionDown";
                display[2] = "UP";
                methodNames[2] = "actionUp";
                anjianBinding.longprassTipTextview.setVisibility(View.VISIBLE);
            } else {
                display[0] = "HOLD";
                methodNames[0] = "actionHold";
                display[1] = "OHMA";
                methodNames[1] = "actionOhma";
                display[2] = "READ";
                methodNames[2] = "actionRead";
                display[3] = "SAVE";
                methodNames[3] = "actionSave";

            }
        }
        confirgBtn(display);
    }

    public void actionHold() {
        UT275aManager.getInstance().requestHoldAction();
    }

    public void actionRead() {
        // Passes 1 to the manager's save-page request.
        UT275aManager.getInstance().requestSavePageAction(1);
    }
    public void actionExitRead() {
        UT275aManager.getInstance().exitSavePagAction();
    }

    public void actionDown() {
        // getFloatOtherValueFloat is used as the current record index. Down is sent only above 1:
        // at index 3 it requests record 2, and at index 1 nothing is sent.
        int curIndex=curDataModel.getFloatOtherValueFloat();
        if(curIndex>1) {
            UT275aManager.getInstance().requestRecordDataCMD(curIndex-1);
        }
    }

    public void actionUp() {
        int curIndex=curDataModel.getFloatOtherValueFloat();
        // Requests the next record index, with no upper limit checked here.
        UT275aManager.getInstance().requestRecordDataCMD(curIndex+1);
    }

    public void actionOhma() {
        if (curDataModel != null) {
            // Function id 1 requests the OHM test, and any other function requests the A test.
            if (curDataModel.getFuncID() == 1) {
                UT275aManager.getInstance().requestOHMTest();
            } else {
                UT275aManager.getInstance().requestATest();
            }
        }
    }

    public void actionSave() {
        UT275aManager.getInstance().saveRecordDataCMD();
        // After asking the manager to save, posts an EventBus message with code 40 for subscribers
        // elsewhere.
        EventBus.getDefault().post(new EventBusMessage(40));
    }

}
