/*
 * A popup attached to an anchor view that offers up to five sub-item choices for the current
 * function id. onCreate looks up five image views and makes tapping the item at index n (0 to 4)
 * call UT197Manager.getInstance().requestSel(n) and close the popup. It then switches on funcID to
 * choose which images appear and how many items stay visible. For a funcID with no case, the
 * images and visibility stay as the layout defines them.
 */
package com.elnera.multimeter.ut197.ui.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ut197.manager.UT197Manager;

/**
 * @ClassName: UT197SelectAttachPopup
 * @Description: 按当前功能显示可选子项的弹窗
 */
public class UT197SelectAttachPopup extends AttachPopupView {
    private ImageView item1ImageView;
    private ImageView item2ImageView;
    private ImageView item3ImageView;
    private ImageView item4ImageView;
    private ImageView item5ImageView;
    /**
     * Set once by the constructor and read only in onCreate, so it must be known before the popup
     * is shown.
     */
    private int funcID = 0;

    public UT197SelectAttachPopup(@NonNull Context context, int funcID) {
        super(context);
        this.funcID = funcID;
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain all five item ids, since onCreate sets listeners on each
        // without null checks.
        return R.layout.dialog_select_attach_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up after super.onCreate, once the popup's layout has been inflated.
        item1ImageView = findViewById(R.id.item1_imageview);
        item2ImageView = findViewById(R.id.item2_imageview);
        item3ImageView = findViewById(R.id.item3_imageview);
        item4ImageView = findViewById(R.id.item4_imageview);
        item5ImageView = findViewById(R.id.item5_imageview);

        // The index sent is the item's position, not the picture it shows. In case 1 item1 shows
        // the ac image and in case 10 the dc image, yet both send 0.
        item1ImageView.setOnClickListener(view -> {
            UT197Manager.getInstance().requestSel(0);
            dismiss();
        });
        item2ImageView.setOnClickListener(view -> {
            UT197Manager.getInstance().requestSel(1);
            dismiss();
        });

        item3ImageView.setOnClickListener(view -> {
            UT197Manager.getInstance().requestSel(2);
            dismiss();
        });

        item4ImageView.setOnClickListener(view -> {
            UT197Manager.getInstance().requestSel(3);
            dismiss();
        });

        item5ImageView.setOnClickListener(view -> {
            UT197Manager.getInstance().requestSel(4);
            dismiss();
        });

        // Every branch sets images only for the items it makes visible and hides the rest.
        switch (funcID) {
            case 0:
            case 29:
                item1ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_v);
                item2ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_vdf);
                item1ImageView.setVisibility(VISIBLE);
                item2ImageView.setVisibility(VISIBLE);
                item3ImageView.setVisibility(GONE);
                item4ImageView.setVisibility(GONE);
                item5ImageView.setVisibility(GONE);
                break;
            // Same two items as case 0 but with ac/dc images, ac first.
            case 1:
            case 3:
            case 25:
            case 32:
            case 33:
                item1ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_ac);
                item2ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_dc);
                item1ImageView.setVisibility(VISIBLE);
                item2ImageView.setVisibility(VISIBLE);
                item3ImageView.setVisibility(GONE);
                item4ImageView.setVisibility(GONE);
                item5ImageView.setVisibility(GONE);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                item1ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_beep);
                item2ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_ohm);
                item3ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_dio);
                item4ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_cap);
                item1ImageView.setVisibility(VISIBLE);
                item2ImageView.setVisibility(VISIBLE);
                item3ImageView.setVisibility(VISIBLE);
                item4ImageView.setVisibility(VISIBLE);
                item5ImageView.setVisibility(GONE);
                break;
            // Three items: dc and ac, in the reverse order of case 1, and then ncv.
            case 10:
            case 20:
            case 21:
                item1ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_dc);
                item2ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_ac);
                item3ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_ncv);
                item1ImageView.setVisibility(VISIBLE);
                item2ImageView.setVisibility(VISIBLE);
                item3ImageView.setVisibility(VISIBLE);
                item4ImageView.setVisibility(GONE);
                item5ImageView.setVisibility(GONE);
                break;
            // The dc/ac pair of case 10 without the third item.
            case 11:
            case 12:
            case 15:
            case 16:
            case 26:
            case 28:
            case 34:
            case 35:
            case 38:
            case 39:
                item1ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_dc);
                item2ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_ac);
                item1ImageView.setVisibility(VISIBLE);
                item2ImageView.setVisibility(VISIBLE);
                item3ImageView.setVisibility(GONE);
                item4ImageView.setVisibility(GONE);
                item5ImageView.setVisibility(GONE);
                break;
            // The dc/ac pair plus a penma image as the third item.
            case 13:
            case 14:
            case 17:
            case 27:
            case 36:
            case 37:
                item1ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_dc);
                item2ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_ac);
                item3ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_penma);
                item1ImageView.setVisibility(VISIBLE);
                item2ImageView.setVisibility(VISIBLE);
                item3ImageView.setVisibility(VISIBLE);
                item4ImageView.setVisibility(GONE);
                item5ImageView.setVisibility(GONE);
                break;
            // Two items, with the c and f images.
            case 18:
            case 19:
                item1ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_c);
                item2ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_f);
                item1ImageView.setVisibility(VISIBLE);
                item2ImageView.setVisibility(VISIBLE);
                item3ImageView.setVisibility(GONE);
                item4ImageView.setVisibility(GONE);
                item5ImageView.setVisibility(GONE);
                break;
            // The only branch that shows all five items, including the pf image in the fifth slot.
            case 22:
            case 23:
                item1ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_dckva);
                item2ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_ackw);
                item3ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_ackvar);
                item4ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_ackva);
                item5ImageView.setImageResource(R.mipmap.ut197_pic_selectitem_pf);
                item1ImageView.setVisibility(VISIBLE);
                item2ImageView.setVisibility(VISIBLE);
                item3ImageView.setVisibility(VISIBLE);
                item4ImageView.setVisibility(VISIBLE);
                item5ImageView.setVisibility(VISIBLE);
                break;
        }
    }

}
