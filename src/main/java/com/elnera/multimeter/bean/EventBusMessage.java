/*
 * Bundles an integer event code with optional payloads: a long value, a string message and two
 * arbitrary objects. Senders pick a constructor matching what the event carries, and every field
 * that constructor skips stays at its default, 0 or null. Receivers branch on getCode and read
 * only the fields that event's constructor fills. Apart from obj2, no field changes after
 * construction.
 */
package com.elnera.multimeter.bean;

public class EventBusMessage {

    /**
     * Event codes are compared only by value, so each must be distinct; they are not contiguous,
     * and 15 is unused.
     */
    public static final int EVENT_LOGIN_ERROR = 1;
    //下方筛选栏 使用通断
    public static final int EVENT_SHAIXUAN_THROUTH_CHANGE = 2;
    //切换主页面
    public static final int EVENT_MAINVIEW_CHANGE = 3;
    //收到万用表数据
    public static final int EVENT_RECEIVE_DATA = 4;

    public static final int EVENT_ACTION_PAUSE = 5;

    public static final int EVENT_ACTION_STOP = 6;

    public static final int EVENT_ACTION_TAKE = 7;

    public static final int EVENT_ACTION_RESETPOINT = 8;

    public static final int EVENT_ACTION_ADDPOINT = 9;

    public static final int EVENT_ACTION_UNIVALUECHANGE = 10;

    public static final int EVENT_ACTION_STARTRECORD = 11;

    public static final int EVENT_WXLOGIN = 12;

    public static final int EVENT_RECEIVE_DEVICETYPE = 13;

    public static final int EVENT_RECORD_UPLOAD_SUCCESS = 14;
    //接收到NG
    public static final int EVENT_RECEIVE_NG = 16;
    //切换语言
    public static final int EVENT_LANUAGE_CHANGE = 17;
    //包含记录数
    public static final int EVENT_RECORDS_LOADED = 18;

    public static final int EVENT_INNERDATA_RECEIVE = 19;

    public static final int EVENT_DescribeDATA_RECEIVE = 20;

    public static final int EVENT_LINERecord_count = 21;

    public static final int EVENT_ItemDATA_RECEIVE = 22;

    public static final int EVENT_Show_RangeSelect = 23;

    public static final int EVENT_Show_FuncSelect = 24;

    public static final int EVENT_ACTION_BLEConnected = 25;

    public static final int EVENT_ACTION_BLEConnecting = 26;

    public static final int EVENT_ACTION_BLEDisconnected = 27;

    public static final int EVENT_ACTION_Shaixuan_setted = 28;

    public static final int EVENT_ACTION_BATTERY_CHANGE=29;

    public static final int EVENT_ACTION_DEVICEINFO_CHANGE=30;

    public static final int EVENT_ACTION_OTAMODECHANGE=31;

    public static final int EVENT_ACTION_ACK_ERROR=33;

    public static final int EVENT_ACTION_INNERRECORD_TRANSFERED=34;

    public static final int EVENT_ACTION_INNERRECORD_TRANSFEING=35;

    /**
     * Declared out of numeric order, between 35 and 36, so scan the whole list for an unused value
     * before adding a code.
     */
    public static final int EVENT_ACTION_HIDE_MARKER=32;

    public static final int EVENT_ACTION_START_SINGLE_RECORD=36;

    public static final int EVENT_ACTION_START_MULTI_RECORD=37;

    public static final int EVENT_ACTION_ACK=38;

    public static final int EVENT_ACTION_ACK_RECORD_COUNT=39;

    public static final int EVENT_ACTION_SINGLE_RECORD_SAVE=40;






    private int code;
    private long value;
    private String message;
    private Object obj;
    private Object obj2;

    public EventBusMessage(int code,String message) {
        this.code = code;
        this.message = message;
    }

    public EventBusMessage(int code,long value) {
        this.code = code;
        this.value = value;
    }

    /**
     * The int index is widened into value, so getValue returns it as a long; this constructor and
     * setObj2 are the only ways obj2 gets set.
     */
    public EventBusMessage(int code, int frag_index, Object object, Object object2) {
        this.code = code;
        this.value = frag_index;
        this.obj = object;
        this.obj2 = object2;
    }

    public EventBusMessage(int code) {
        this.code = code;
    }
    /**
     * Passing a String selects the more specific message constructor instead of this one, so a
     * String payload lands in message rather than obj.
     */
    public EventBusMessage(int code,Object obj) {
        this.code = code;
        this.obj = obj;
    }


    /**
     * The first parameter is the event code; the int named code is stored in value, so read it
     * back with getValue, not getCode.
     */
    public EventBusMessage(int event_taiwan_start_login, String message, int code, Object result) {
        this.code = event_taiwan_start_login;
        this.message = message;
        this.value = code;
        this.obj = result;
    }

    public int getCode() {
        return code;
    }

    public long getValue() {
        return value;
    }

    public String getMessage() {
        return message;
    }

    public Object getObj() {
        return obj;
    }

    public Object getObj2() {
        return obj2;
    }

    /**
     * The only setter, letting a second object be attached after construction.
     */
    public void setObj2(Object obj2) {
        this.obj2 = obj2;
    }
}
