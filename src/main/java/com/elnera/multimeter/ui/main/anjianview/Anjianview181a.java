/*
 * Draws a meter's control panel from a JSON asset and sends function, hold, max/min, range and
 * relative-value commands through BleManager. initView inflates the layout binding, loads the
 * "anjian" object from anjian_ut181a.json, wires every listener and calls changeUI once. changeUI
 * formats the current measure code as four uppercase hex digits and uses it to pick a per-function
 * config object. It then redraws the select menu, the six first-level buttons, the sub-menu and
 * the range button from that object, and posts an EventBus message. Command handlers build a new
 * measure code by masking the current one and OR-ing in bits, then block further commands for a
 * short delay through isBtnClick.
 */
package com.elnera.multimeter.ui.main.anjianview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.databinding.ViewAnjianlayoutUt181Binding;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Anjianview181a extends ConstraintLayout {

    private Context mContext;
    /**
     * When true, command handlers return at once; it is set for 600 ms (500 ms for long presses)
     * after each command. The select-menu handlers and the REL dialog branch never check it.
     */
    private boolean isBtnClick;
    private ViewAnjianlayoutUt181Binding anjianBinding;
    private static final int[] funcids = {0x1111, 0x1112, 0x1121, 0x1131, 0x1141, 0x1142, 0x1151,
            0x1152, 0x1161, 0x1162, 0x2111, 0x2112, 0x2121, 0x2131, 0x2141, 0x2142,
            0x3111, 0x3112, 0x3121, 0x3122, 0x3131, 0x4111, 0x4112, 0x4121, 0x4211,
            0x4212, 0x4221, 0x4222, 0x4231, 0x4241, 0x4311, 0x4312, 0x4321, 0x4322,
            0x4331, 0x4341, 0x5111, 0x5211, 0x5311, 0x5312, 0x6111, 0x6211, 0x6212,
            0x7111, 0x7112, 0x7211, 0x7212, 0x7211, 0x7312, 0x8111, 0x8112, 0x8121,
            0x8122, 0x8131, 0x8211, 0x8212, 0x8221, 0x8222, 0x8231, 0x9111, 0x9112,
            0x9121, 0x9122, 0x9131, 0x9211, 0x9212, 0x9221, 0x9222, 0x9231, 0xA111,
            0xA112, 0xA121, 0xA122, 0xA131, 0xA211, 0xA212, 0xA221, 0xA222, 0xA231};
    /**
     * Indexed by the first element of each selectItemN config array; 34 entries, so valid indices
     * are 0 to 33.
     */
    private static final int[] selectImgResources = {R.mipmap.ut181_itemselect_00000, R.mipmap.ut181_itemselect_00001, R.mipmap.ut181_itemselect_00002, R.mipmap.ut181_itemselect_00003,
            R.mipmap.ut181_itemselect_00004, R.mipmap.ut181_itemselect_00005, R.mipmap.ut181_itemselect_00006, R.mipmap.ut181_itemselect_00007, R.mipmap.ut181_itemselect_00008,
            R.mipmap.ut181_itemselect_00009, R.mipmap.ut181_itemselect_00010, R.mipmap.ut181_itemselect_00011, R.mipmap.ut181_itemselect_00012, R.mipmap.ut181_itemselect_00013,
            R.mipmap.ut181_itemselect_00014, R.mipmap.ut181_itemselect_00015, R.mipmap.ut181_itemselect_00016, R.mipmap.ut181_itemselect_00017, R.mipmap.ut181_itemselect_00018,
            R.mipmap.ut181_itemselect_00019, R.mipmap.ut181_itemselect_00020, R.mipmap.ut181_itemselect_00021, R.mipmap.ut181_itemselect_00022, R.mipmap.ut181_itemselect_00023,
            R.mipmap.ut181_itemselect_00024, R.mipmap.ut181_itemselect_00025, R.mipmap.ut181_itemselect_00026, R.mipmap.ut181_itemselect_00027, R.mipmap.ut181_itemselect_00028,
            R.mipmap.ut181_itemselect_00029, R.mipmap.ut181_itemselect_00030, R.mipmap.ut181_itemselect_00031, R.mipmap.ut181_itemselect_00032, R.mipmap.ut181_itemselect_00033,
    };

    /**
     * Indexed by the first element of each firstMenuN config array; 32 entries, so valid indices
     * are 0 to 31. An index out of range throws, and changeUI swallows it.
     */
    private static final int[] firstMenuResources = {R.drawable.selector_ut181anjian_0, R.drawable.selector_ut181anjian_1, R.drawable.selector_ut181anjian_2, R.drawable.selector_ut181anjian_3,
            R.drawable.selector_ut181anjian_4, R.drawable.selector_ut181anjian_5, R.drawable.selector_ut181anjian_6, R.drawable.selector_ut181anjian_7, R.drawable.selector_ut181anjian_8,
            R.drawable.selector_ut181anjian_9, R.drawable.selector_ut181anjian_10, R.drawable.selector_ut181anjian_11, R.drawable.selector_ut181anjian_12, R.drawable.selector_ut181anjian_13,
            R.drawable.selector_ut181anjian_14, R.drawable.selector_ut181anjian_15, R.drawable.selector_ut181anjian_16, R.drawable.selector_ut181anjian_17, R.drawable.selector_ut181anjian_18,
            R.drawable.selector_ut181anjian_19, R.drawable.selector_ut181anjian_20, R.drawable.selector_ut181anjian_21, R.drawable.selector_ut181anjian_22, R.drawable.selector_ut181anjian_23,
            R.drawable.selector_ut181anjian_24, R.drawable.selector_ut181anjian_25, R.drawable.selector_ut181anjian_26, R.drawable.selector_ut181anjian_27, R.drawable.selector_ut181anjian_28,
            R.drawable.selector_ut181anjian_29, R.drawable.selector_ut181anjian_30, R.drawable.selector_ut181anjian_31
    };

    /**
     * Keyed by measure code as four uppercase hex digits. Stays null if the asset cannot be read,
     * and every changeUI call then fails silently.
     */
    private JSONObject selectConfigJson;
    /**
     * Config of the last measure code that changeUI found; null until the first successful lookup.
     * The range button's click handler checks for that null.
     */
    private JSONObject functConfigJson;
    /**
     * External view hidden while dropdown items show and shown again when they close. It is null
     * during the constructor's changeUI call, so the first render cannot hide it.
     */
    private View parentBtn;
    /**
     * Set only by changeSelectMenu; setSelectItemImg reads it to decide whether items 2 and 3 are
     * shown.
     */
    private boolean isSelectMenuShow;
    private int curFuncID;
    private int menuItemFlag;
    /**
     * Zero means no code seen yet. changeUI uses it to tell a repeated code from a changed one.
     */
    int lastMeasureCode = 0;

    public void setParentBtn(View parentBtn){
        this.parentBtn = parentBtn;
    }

    /**
     * Each constructor ends in initView, which renders once via changeUI before any caller can set
     * parentBtn.
     */
    public Anjianview181a(Context context) {
        super(context);
        initView(context);
    }

    public Anjianview181a(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Anjianview181a(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /** 禁用所有按钮点击 */
    private void disableAllButton(){
        isBtnClick = true;
    }

    /** 启用所有按钮点击 */
    private void enableAllButton(){
        isBtnClick = false;
    }

    /**
     * Shared by btn1 to btn6; each button's tag holds the low byte of the target code as a decimal
     * string.
     */
    private final View.OnClickListener btnClickListener = view -> {
        if (isBtnClick) {
            return;
        }
        // Tags are parsed as decimal, so a missing or non-numeric tag throws here.
        String tag = (String) view.getTag();
        InnerRecordBean ut181Data = BleManager.getInstance().getCurConnectModel().getUt181Data();
        // Without current meter data no command is sent and the buttons stay unlocked.
        if(ut181Data != null) {
            // Keeps the high byte and replaces the low byte with the tag: code 0x2131 with tag
            // "17" gives 0x2100 | 0x11 = 0x2111.
            int curMainFunc = ut181Data.getMeasureCode() & 0xFF00;
            int temp = Integer.parseInt(tag);
            int tempFunc = curMainFunc | temp;
            BleManager.getInstance().changeFunc181(tempFunc);

            // Locks commands for 600 ms. The Handler binds to the calling thread's looper, which
            // is the main thread for a click.
            disableAllButton();
            new Handler().postDelayed(this::enableAllButton, 600);
        }
    };

    /**
     * In auto mode the label is fixed; otherwise it comes from rangeList using the meter's range
     * index.
     */
    private void setRangeValue(){
        InnerRecordBean measuredata = BleManager.getInstance().getCurConnectModel().getUt181Data();
        JSONObject rangeListJ = functConfigJson.optJSONObject("rangeList");
        int rangeIndex = measuredata.getRangeIndex();
        if(measuredata.isAuto()){
            anjianBinding.rangBtn.setText("AUTO\nRANGE");
        }else{
            try {
                // rangeList keys are the range index as a decimal string, and the label is element
                // 4 of that entry. A missing key or a short array is only logged. A null rangeList
                // while not in auto mode throws NullPointerException up to changeUI's catch, which
                // skips the rest of that update.
                JSONArray tempRange = rangeListJ.getJSONArray("" + rangeIndex);
                String upperRange = tempRange.getString(4);
                anjianBinding.rangBtn.setText(upperRange);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Public and does nothing unless this view is VISIBLE, so a hidden panel keeps its old state
     * until it is redrawn.
     */
    public void changeUI(){
        if(getVisibility() != View.VISIBLE){
            return;
        }
        try {
            int measureCode = BleManager.getInstance().getCurConnectModel().getUt181Data().getMeasureCode();
            // Example: code 0x4a11 becomes the key "4A11".
            String codeStr = String.format("%04x", measureCode).toUpperCase();
            // A missing key throws before assignment, so functConfigJson keeps the previous
            // function's config and nothing below runs.
            functConfigJson = selectConfigJson.getJSONObject(codeStr);
            // These run in order; an exception in one, such as a bad resource index, skips the
            // later ones and the event post.
            setSelectItemImg();
            updateFirstMenuImg();
            updateSubMenuImg();

            setRangeValue();
            JSONObject rangeList = functConfigJson.optJSONObject("rangeList");

            int rangeCount = 0;
            if(rangeList != null){
                rangeCount = rangeList.length();
            }
            // The range button is enabled only when more than one range exists; a missing
            // rangeList counts as zero.
            anjianBinding.rangBtn.setEnabled(rangeCount > 1);
            // A repeat of the same code posts what-code 23 with arg 0 and the range list. A first
            // or changed code posts what-code 23 with 2L instead.
            if(lastMeasureCode != 0 && lastMeasureCode == measureCode){
                EventBus.getDefault().post(new EventBusMessage(23, 0, null, rangeList));
            }else{
                EventBus.getDefault().post(new EventBusMessage(23, 2L));
            }
            // Updated only when every step above succeeds.
            lastMeasureCode = measureCode;
        }catch (Exception e){
        }

    }

    /**
     * Wires all listeners before the first changeUI, so the initial render can be interacted with
     * at once.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        anjianBinding = ViewAnjianlayoutUt181Binding.inflate(inflater, this, true);
        try {
            // Any failure here is swallowed, leaving selectConfigJson null.
            JSONObject rootJson = FileUtils.INSTANCE.readJsonFromAsset("anjian_ut181a.json");
            selectConfigJson = rootJson.optJSONObject("anjian");
        }catch (Exception e){

        }

        anjianBinding.btn1.setOnClickListener(btnClickListener);
        anjianBinding.btn2.setOnClickListener(btnClickListener);
        anjianBinding.btn3.setOnClickListener(btnClickListener);
        anjianBinding.btn4.setOnClickListener(btnClickListener);
        anjianBinding.btn5.setOnClickListener(btnClickListener);
        anjianBinding.btn6.setOnClickListener(btnClickListener);


        // Keeps the upper three nibbles and sets the last nibble to 1: 0x1122 becomes 0x1121.
        // Unlike the main buttons, this does not null-check the meter data.
        anjianBinding.selectItemImg1.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }
            InnerRecordBean ut181Data = BleManager.getInstance().getCurConnectModel().getUt181Data();
            int curTempFunc = ut181Data.getMeasureCode() & 0xFFF0;
            int tempFunc1 = curTempFunc | 0x01;
            BleManager.getInstance().changeFunc181(tempFunc1);
            disableAllButton();
            new Handler().postDelayed(this::enableAllButton, 600);
        });

        // Same as the first sub-item but sets the last nibble to 2: 0x1121 becomes 0x1122.
        anjianBinding.selectItemImg2.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }
            InnerRecordBean ut181Data = BleManager.getInstance().getCurConnectModel().getUt181Data();
            int curTempFunc = ut181Data.getMeasureCode() & 0xFFF0;
            int tempFunc1 = curTempFunc | 0x02;
            BleManager.getInstance().changeFunc181(tempFunc1);
            disableAllButton();
            new Handler().postDelayed(this::enableAllButton, 600);
        });

        anjianBinding.holdBtn.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }
            BleManager.getInstance().changeHold181();
            disableAllButton();
            new Handler().postDelayed(this::enableAllButton, 600);
        });

        anjianBinding.maxminBtn.setOnClickListener(v -> {
            if (isBtnClick) {
                return;
            }
            BleManager.getInstance().enterMaxMin181();
            disableAllButton();
            new Handler().postDelayed(this::enableAllButton, 600);
        });
        // Does not send a command itself; it posts what-code 23 with arg 1, the screen position
        // below the button and the range list for another component to handle.
        anjianBinding.rangBtn.setOnClickListener(v -> {
            if (isBtnClick || functConfigJson == null) {
                return;
            }
            int[] location = new int[2];
            anjianBinding.rangBtn.getLocationOnScreen(location);
            // Moves the y coordinate from the button's top edge to its bottom edge.
            location[1] = location[1] + anjianBinding.rangBtn.getHeight();
            JSONObject rangeList = functConfigJson.optJSONObject("rangeList");
            EventBus.getDefault().post(new EventBusMessage(23, 1, location, rangeList));
            disableAllButton();
            new Handler().postDelayed(this::enableAllButton, 600);
        });

        // Returning true consumes the long press, so the short-click handler does not also fire.
        anjianBinding.rangBtn.setOnLongClickListener(v -> {
            if (isBtnClick) {
                return true;
            }

            // Sends range 0, with a 500 ms lock instead of the 600 ms one.
            BleManager.getInstance().changeRange181(0);
            disableAllButton();
            new Handler().postDelayed(this::enableAllButton, 500);
            return true;
        });

        // A short press enters max/min mode, and a long press on the same button exits it.
        anjianBinding.maxminBtn.setOnLongClickListener(v -> {
            if (isBtnClick) {
                return true;
            }

            BleManager.getInstance().exitMaxMin181();
            disableAllButton();
            new Handler().postDelayed(this::enableAllButton, 500);
            return true;
        });

        // Toggles the dropdown; opening it redraws through changeUI, which only happens while the
        // view is visible.
        anjianBinding.selectItem1.setOnClickListener(v -> {
            if(isSelectMenuShow){
                changeSelectMenu(false);
            }else{
                changeSelectMenu(true);
            }
        });

        // Closes the dropdown first, then builds a code from the top nibble, the tag in the second
        // nibble and 0x11 in the low byte. Example: code 0x3122 with tag "2" gives 0x3000 | 0x11 |
        // 0x200 = 0x3211. A tag above 15 would spill into the top nibble. No command lock is
        // applied here.
        anjianBinding.selectItem2.setOnClickListener(v -> {
            changeSelectMenu(false);
            String tag = (String) v.getTag();
            int temp = Integer.parseInt(tag);
            InnerRecordBean ut181Data = BleManager.getInstance().getCurConnectModel().getUt181Data();
            int curTempFunc = ut181Data.getMeasureCode() & 0xF000;
            int tempFunc = curTempFunc | 0x11;
            tempFunc |= (temp << 8);
            BleManager.getInstance().changeFunc181(tempFunc);
        });

        // Same code construction as selectItem2, using this item's tag.
        anjianBinding.selectItem3.setOnClickListener(v -> {
            changeSelectMenu(false);
            String tag = (String) v.getTag();
            int temp = Integer.parseInt(tag);
            InnerRecordBean ut181Data = BleManager.getInstance().getCurConnectModel().getUt181Data();
            int curTempFunc = ut181Data.getMeasureCode() & 0xF000;
            int tempFunc = curTempFunc | 0x11;
            tempFunc |= (temp << 8);
            BleManager.getInstance().changeFunc181(tempFunc);
        });

        // The text is enabled only when sub-menu item 2 is active and labelled "REL"; then a long
        // press opens a value dialog. In every other case it acts like a short press on item 2.
        anjianBinding.selectItemImg2.setOnLongClickListener(v -> {
            if(anjianBinding.selectItemText2.isEnabled()){
                DialogUtil.createSingleInputDialog(mContext, getContext().getString(R.string.input_rel), getContext().getString(R.string.input_rel), true, mContext.getString(R.string.common_ok), mContext.getString(R.string.dialog_cancel), new DialogUtil.CommonInputListener() {
                    @Override
                    public void onOk(String text) {
                        try {
                            // Input that is not a float is ignored and nothing is sent.
                            float value = Float.parseFloat(text);
                            BleManager.getInstance().setRELValue181(value);
                        } catch (NumberFormatException ignored) {

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }else{
                InnerRecordBean ut181Data = BleManager.getInstance().getCurConnectModel().getUt181Data();
                int curTempFunc = ut181Data.getMeasureCode() & 0xFFF0;
                int tempFunc1 = curTempFunc | 0x02;
                BleManager.getInstance().changeFunc181(tempFunc1);
                disableAllButton();
                new Handler().postDelayed(this::enableAllButton, 600);
            }
            return true;
        });
        // The constructor's first render; it fails silently if meter data is not yet available.
        changeUI();
    }

    /**
     * The subMenu array holds two labels and, at index 2, which item is active. A missing array
     * hides the whole sub-menu row.
     */
    private void updateSubMenuImg(){
        JSONArray subMenuArray = functConfigJson.optJSONArray("subMenu");
        if(subMenuArray != null){
            anjianBinding.threeLayout.setVisibility(VISIBLE);
            anjianBinding.selectItemText1.setText(subMenuArray.optString(0));
            anjianBinding.selectItemText2.setText(subMenuArray.optString(1));

            // A missing or non-numeric third element reads as 0, which marks item 1 as active.
            int value = subMenuArray.optInt(2);

            // Only value 2 marks item 2; every other value marks item 1 and disables the REL
            // dialog.
            if(value != 2){
                anjianBinding.selectItemImg1.setBackgroundResource(R.mipmap.ic_submenu_set1);
                anjianBinding.selectItemImg2.setBackgroundResource(0);
                anjianBinding.selectItemText2.setEnabled(false);
            }else{
                anjianBinding.selectItemImg1.setBackgroundResource(0);
                anjianBinding.selectItemImg2.setBackgroundResource(R.mipmap.ic_submenu_set1);
                if(subMenuArray.optString(1).equals("REL")){
                    anjianBinding.selectItemText2.setEnabled(true);
                }else{
                    anjianBinding.selectItemText2.setEnabled(false);
                }
            }
        }else{
            anjianBinding.threeLayout.setVisibility(GONE);
        }
    }

    /**
     * Each firstMenuN array holds a resource index and a selected flag for the matching button.
     */
    private void updateFirstMenuImg(){
        JSONArray firstMenu1Array = functConfigJson.optJSONArray("firstMenu1");
        JSONArray firstMenu2Array = functConfigJson.optJSONArray("firstMenu2");
        JSONArray firstMenu3Array = functConfigJson.optJSONArray("firstMenu3");
        JSONArray firstMenu4Array = functConfigJson.optJSONArray("firstMenu4");
        JSONArray firstMenu5Array = functConfigJson.optJSONArray("firstMenu5");
        JSONArray firstMenu6Array = functConfigJson.optJSONArray("firstMenu6");

        if(firstMenu1Array != null){
            anjianBinding.btn1.setVisibility(VISIBLE);
            anjianBinding.btn1.setEnabled(true);
            // optBoolean defaults to false, so a missing flag leaves the button unselected.
            anjianBinding.btn1.setBackgroundResource(firstMenuResources[firstMenu1Array.optInt(0)]);
            anjianBinding.btn1.setSelected(firstMenu1Array.optBoolean(1));
        }else{
            // INVISIBLE rather than GONE keeps the button's space, so the other buttons do not
            // shift.
            anjianBinding.btn1.setVisibility(INVISIBLE);
            anjianBinding.btn1.setEnabled(false);
        }

        if(firstMenu2Array != null){
            anjianBinding.btn2.setVisibility(VISIBLE);
            anjianBinding.btn2.setEnabled(true);
            anjianBinding.btn2.setBackgroundResource(firstMenuResources[firstMenu2Array.optInt(0)]);
            anjianBinding.btn2.setSelected(firstMenu2Array.optBoolean(1));
        }else{
            anjianBinding.btn2.setVisibility(INVISIBLE);
            anjianBinding.btn2.setEnabled(false);
        }

        if(firstMenu3Array != null){
            anjianBinding.btn3.setEnabled(true);
            anjianBinding.btn3.setVisibility(VISIBLE);
            anjianBinding.btn3.setBackgroundResource(firstMenuResources[firstMenu3Array.optInt(0)]);
            anjianBinding.btn3.setSelected(firstMenu3Array.optBoolean(1));
        }else{
            anjianBinding.btn3.setVisibility(INVISIBLE);
            anjianBinding.btn3.setEnabled(false);
        }

        if(firstMenu4Array != null){
            anjianBinding.btn4.setEnabled(true);
            anjianBinding.btn4.setVisibility(VISIBLE);
            anjianBinding.btn4.setBackgroundResource(firstMenuResources[firstMenu4Array.optInt(0)]);
            anjianBinding.btn4.setSelected(firstMenu4Array.optBoolean(1));
        }else{
            anjianBinding.btn4.setVisibility(INVISIBLE);
            anjianBinding.btn4.setEnabled(false);
        }

        if(firstMenu5Array != null){
            anjianBinding.btn5.setEnabled(true);
            anjianBinding.btn5.setVisibility(VISIBLE);
            anjianBinding.btn5.setBackgroundResource(firstMenuResources[firstMenu5Array.optInt(0)]);
            anjianBinding.btn5.setSelected(firstMenu5Array.optBoolean(1));
        }else{
            anjianBinding.btn5.setVisibility(INVISIBLE);
            anjianBinding.btn5.setEnabled(false);
        }

        if(firstMenu6Array != null){
            anjianBinding.btn6.setEnabled(true);
            anjianBinding.btn6.setVisibility(VISIBLE);
            anjianBinding.btn6.setBackgroundResource(firstMenuResources[firstMenu6Array.optInt(0)]);
            anjianBinding.btn6.setSelected(firstMenu6Array.optBoolean(1));
        }else{
            anjianBinding.btn6.setVisibility(INVISIBLE);
            anjianBinding.btn6.setEnabled(false);
        }

    }

    /**
     * The selectItemN arrays each hold an image index and a tag value. Items 2 and 3 show only
     * while the dropdown is open.
     */
    private void setSelectItemImg(){
        JSONArray selectItem0Array = functConfigJson.optJSONArray("selectItem0");
        JSONArray selectItem1Array = functConfigJson.optJSONArray("selectItem1");
        JSONArray selectItem2Array = functConfigJson.optJSONArray("selectItem2");

        // No select menu for this function, so the external button is shown again.
        if(selectItem0Array == null){
            anjianBinding.selectmenuLayout.setVisibility(GONE);
            if(parentBtn != null){
                parentBtn.setVisibility(VISIBLE);
            }
        }else{
            anjianBinding.selectmenuLayout.setVisibility(VISIBLE);
            anjianBinding.selectItem1.setImageResource(selectImgResources[selectItem0Array.optInt(0)]);
            // Stored as a string because the click handlers read the tag back with
            // Integer.parseInt.
            anjianBinding.selectItem1.setTag("" + selectItem0Array.optInt(1));
            if(selectItem1Array != null){
                if(isSelectMenuShow){
                    anjianBinding.selectItem2.setVisibility(VISIBLE);
                }else{
                    anjianBinding.selectItem2.setVisibility(GONE);
                }
                anjianBinding.selectItem2.setImageResource(selectImgResources[selectItem1Array.optInt(0)]);
                anjianBinding.selectItem2.setTag("" + selectItem1Array.optInt(1));
            }else{
                anjianBinding.selectItem2.setVisibility(GONE);
            }

            if(selectItem2Array != null){
                if(isSelectMenuShow){
                    anjianBinding.selectItem3.setVisibility(VISIBLE);
                }else{
                    anjianBinding.selectItem3.setVisibility(GONE);
                }
                anjianBinding.selectItem3.setImageResource(selectImgResources[selectItem2Array.optInt(0)]);
                anjianBinding.selectItem3.setTag("" + selectItem2Array.optInt(1));
            }else{
                anjianBinding.selectItem3.setVisibility(GONE);
            }

            // The external button is hidden only while a dropdown item is visible; showing it
            // again is left to changeSelectMenu or the no-menu branch above.
            if(anjianBinding.selectItem2.getVisibility() == VISIBLE ||
                    anjianBinding.selectItem3.getVisibility() == VISIBLE){
                if(parentBtn != null){
                    parentBtn.setVisibility(GONE);
                }
            }

        }
    }

    /**
     * Opening redraws everything through changeUI, so the items take their images from the current
     * config. Closing only hides the items and restores parentBtn.
     */
    private void changeSelectMenu(boolean isShow){
        isSelectMenuShow = isShow;
        if(isSelectMenuShow){
            changeUI();
        }else{
            if(parentBtn != null){
                parentBtn.setVisibility(VISIBLE);
            }
            // Hidden directly because changeUI is not called on close.
            anjianBinding.selectItem2.setVisibility(View.GONE);
            anjianBinding.selectItem3.setVisibility(View.GONE);
        }
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
