/*
 * Shows a bottom sheet that lets the user pick one of four test modes and reports the choice
 * through OnComfirmListener. The constructor stores the starting mode. onCreate looks up the four
 * checkboxes, checks the one matching that mode and makes them mutually exclusive. The confirm
 * button reads the checked box, calls the listener, then dismisses; the close icon dismisses
 * without calling it.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elnera.multimeter.R;

public class UT513ModeSelectPopView extends BottomPopupView {

    private Context mContext;
    /**
     * Starting mode, and the value returned when no box is checked on confirm.
     */
    private int curMode;

    private CheckBox mode1CheckBox;
    private CheckBox mode2CheckBox;
    private CheckBox mode3CheckBox;
    private CheckBox mode4CheckBox;

    private OnComfirmListener mListener;

    public UT513ModeSelectPopView(Context context, int mode,OnComfirmListener listener) {
        super(context);
        mContext = context;
        curMode = mode;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ut513_popview_modeselect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Rounds only the top two corners, using the popup's configured radius, and leaves the
        // bottom corners square.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));

        findViewById(R.id.close_imageview).setOnClickListener(view -> dismiss());
        // The handler reads checkbox fields assigned further down in this method. It only runs on
        // a click, after onCreate has finished and set them.
        findViewById(R.id.confirm_button).setOnClickListener(view -> {

            // 0: normal, 1: timed, 2: PI, 3: DAR
            int returnMode = curMode;
            // Boxes are tested in order, so the first checked one wins. Clicking a checked box
            // unchecks it and can leave none checked; then curMode is returned, so a starting mode
            // of 2 with every box cleared returns 2.
            if(mode1CheckBox.isChecked()){
                returnMode = 0;
            }else if(mode2CheckBox.isChecked()){
                returnMode = 1;
            }else if(mode3CheckBox.isChecked()){
                returnMode = 2;
            }else if(mode4CheckBox.isChecked()){
                returnMode = 3;
            }

            if(mListener != null){
                // The second argument is always 0 here.
                mListener.onSelected(returnMode,0);
            }
            dismiss();
        });

        mode1CheckBox = (CheckBox)findViewById(R.id.none_checkbox);
        mode2CheckBox = (CheckBox)findViewById(R.id.timern_checkbox);
        mode3CheckBox = (CheckBox)findViewById(R.id.pi_checkbox);
        mode4CheckBox = (CheckBox)findViewById(R.id.dar_checkbox);

        // A starting mode outside 0 to 3 leaves every box unchecked.
        mode1CheckBox.setChecked(curMode == 0);
        mode2CheckBox.setChecked(curMode == 1);
        mode3CheckBox.setChecked(curMode == 2);
        mode4CheckBox.setChecked(curMode == 3);

        // Each click handler clears the other three boxes, giving radio-button behaviour. The
        // clicked box keeps whatever state the click gave it.
        mode1CheckBox.setOnClickListener(view -> {
            mode2CheckBox.setChecked(false);
            mode3CheckBox.setChecked(false);
            mode4CheckBox.setChecked(false);
        });

        mode2CheckBox.setOnClickListener(view -> {
            mode1CheckBox.setChecked(false);
            mode3CheckBox.setChecked(false);
            mode4CheckBox.setChecked(false);
        });

        mode3CheckBox.setOnClickListener(view -> {
            mode1CheckBox.setChecked(false);
            mode2CheckBox.setChecked(false);
            mode4CheckBox.setChecked(false);
        });

        mode4CheckBox.setOnClickListener(view -> {
            mode1CheckBox.setChecked(false);
            mode2CheckBox.setChecked(false);
            mode3CheckBox.setChecked(false);
        });

    }

    /**
     * Receives the chosen mode number and a second value that this popup always passes as 0.
     */
    public interface OnComfirmListener{
        void onSelected(int mode,int modemain);
    }
}
