/*
 * Bottom popup for entering a whole-number resistance value and picking MΩ or GΩ: the constructor
 * stores the defaults and the listener, and onCreate wires the buttons, prefills the input and
 * installs a digit-only filter. On confirm the text is parsed and either a toast is shown or the
 * listener receives the value with unit 0 when the MΩ button is checked and 1 otherwise, after
 * which the popup closes.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.manager.ToastManager;

/**
 * 阻值与单位(MΩ/GΩ)设置弹窗
 */
public class UT513CompPopView extends BottomPopupView {

    private Context mContext;
    private EditText compInputEditView;

    private OnComfirmListener mListener;
    /**
     * Defaults shown when the popup is created; unit 0 checks the MΩ button.
     */
    private int compValue, compUnit;

    private RadioButton mOHMButton, gOHMButton;

    public UT513CompPopView(Context context, int defaultCompValue, int defaultUnit, OnComfirmListener listener) {
        super(context);
        this.mContext = context;

        compValue = defaultCompValue;
        compUnit = defaultUnit;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ut513_popview_compselect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color)
                , popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
        findViewById(R.id.close_imageview).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_button).setOnClickListener(view -> {
            String compString = compInputEditView.getText().toString();

            // Empty text, or text that does not parse, leaves 0, which is rejected below with a
            // toast.
            int compValue = 0;
            try {
                compValue = Integer.parseInt(compString);
            } catch (Exception ignore) {
            }

            if (compValue < 1) {
                ToastManager.show(mContext, mContext.getString(R.string.ut513_tip_inputerror));
            } else {
                if (mListener != null) {
                    mListener.onSelected(compValue, mOHMButton.isChecked() ? 0 : 1);
                }
                dismiss();
            }

        });

        compInputEditView = findViewById(R.id.comp_inputview);
        mOHMButton = findViewById(R.id.mohm_button);
        gOHMButton = findViewById(R.id.gohm_button);
        mOHMButton.setChecked(compUnit == 0);

        compInputEditView.setText("" + compValue);
        // Puts the cursor after the prefilled digits.
        Selection.setSelection(compInputEditView.getText(), ("" + compValue).length());


        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Deletions arrive with an empty source at start 0 and pass through; any insertion
                // is refused once the field holds 4 characters, or when its first inserted
                // character is not a digit.
                if (source.length() > 0 || start != 0) {
                    if (dest.length() >= 4) {
                        return "";
                    }

                    if (!Character.isDigit(source.charAt(start))) {
                        return "";   //返回"",表示不接受输入的字符
                    }
                }
                return null;
            }
        };
        // Replaces any filters set on the field in the layout.
        compInputEditView.setFilters(new InputFilter[]{filter});
    }

    public interface OnComfirmListener {
        void onSelected(int count, int unit);
    }
}
