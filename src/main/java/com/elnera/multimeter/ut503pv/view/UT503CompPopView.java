/*
 * Bottom popup where the user types a comparison value, prefilled with the current one. The parsed
 * float goes to a listener, which decides whether the popup closes.
 */
package com.elnera.multimeter.ut503pv.view;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elnera.multimeter.R;

public class UT503CompPopView extends BottomPopupView {


    /**
     * Return true from onSelected to close the popup; return false to keep it open so the entry
     * can be corrected.
     */
    public interface OnComfirmListener {
        public boolean onSelected(float comp);
    }

    private OnComfirmListener mListener;
    private Context mContext;

    private float compValue;

    private EditText compInputEditView;

    public UT503CompPopView(Context context, float compValue, OnComfirmListener listener) {
        super(context);

        mContext = context;
        this.compValue = compValue;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ut503_popview_compselect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));

        findViewById(R.id.close_imageview).setOnClickListener(v -> dismiss());

        // Text that Float.parseFloat rejects, including an empty field, is sent as 0, so the
        // listener sees the same value for a typed zero and for bad input. With no listener the
        // popup simply closes.
        findViewById(R.id.confirm_button).setOnClickListener(v -> {
            String str = compInputEditView.getText().toString();
            float comp = 0;
            try {
                comp = Float.parseFloat(str);
            } catch (Exception e) {
                comp = 0;
            }
            if (mListener != null) {
                if (mListener.onSelected(comp)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        });

        compInputEditView = findViewById(R.id.comp_inputview);

        compInputEditView.setText("" + compValue);

        // Place the cursor before the decimal point, or at the end if there is none
        int pos = ("" + compValue).lastIndexOf(".");
        // pos <= 0 covers both no dot (-1) and a leading dot. For compValue 12.5 the text is
        // "12.5" and pos is 2.
        if (pos <= 0) {
            pos = ("" + compValue).length();
        }
        compInputEditView.setSelection(pos);
    }


}
