/*
 * Carries the state of the main measuring screen: feature toggles, the filter mode and limits with
 * their pass result, record timing, and derived flags the layout reads. The two filter limits are
 * loaded from and written to shared preferences through SpUtils; every other field starts fresh
 * with each instance. Record timing adds up whole seconds across start and pause calls and is
 * combined with the BleManager sampling count to give a remaining time. Several setters cascade,
 * so setLianxu and startRecord also change the qushitu and anjian flags.
 */
package com.elnera.multimeter.ui.main;

import android.util.Log;

import com.elnera.multimeter.R;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.utils.SpUtils;

import java.util.Date;

public class MainViewViewData {
    /**
     * Mode codes stored in throuthMode. MainViewActivityViewModel uses the same numbers 1 to 4 in
     * its pass test.
     */
    private static final int THROUTE_DAYU = 1;
    private static final int THROUTE_XIAOYU = 2;
    private static final int THROUTE_JIEYU = 3;
    private static final int THROUTE_WEIJIEYU = 4;

    private String title;
    private String titleId;
    private boolean isShaixuan;
    private boolean isShaixuanPass;
    private boolean isSaixuanEnable;
    private boolean isPaizhao;
    private boolean isQushitu;
    private boolean isQushiEnable;
    private boolean isLianxu;
    private boolean isTakeEnable;
    private boolean isAnjian;
    private boolean isAnjian181;
    private boolean isAnjian171;
    private boolean isShowTestView;
    private int bottomPadding;
    private int beeMode;
    private boolean isTesting;
    /**
     * Whole seconds of earlier recording segments, added in pauseRecord and cleared in stopRecord.
     */
    private int lastDurTime;
    /**
     * Wall-clock milliseconds at the latest startRecord, read only while isTesting is true.
     */
    private long startReocrdTime;
    /**
     * Not persisted, so each new instance starts in mode 3.
     */
    private int throuthMode = THROUTE_JIEYU; //过滤模式
    private float throuthShangxian = 999.9f; // 上限
    private float throuthXiaxian = 0; // 下限
    public MainViewViewData() {
        // Stored limits override the defaults; these keys match the ones written by the two limit
        // setters.
        throuthShangxian = SpUtils.getInstance().getFloatValueFromSP("SP_shaixuan_shangxian", throuthShangxian);
        throuthXiaxian = SpUtils.getInstance().getFloatValueFromSP("SP_shaixuan_xiaxian", throuthXiaxian);
    }
    public boolean isTakeEnable() {
        return isTakeEnable;
    }

    public void setTakeEnable(boolean takeEnable) {
        isTakeEnable = takeEnable;
    }

    public boolean isSaixuanEnable() {
        return isSaixuanEnable;
    }

    public void setSaixuanEnable(boolean saixuanEnable) {
        isSaixuanEnable = saixuanEnable;
    }

    public boolean isQushiEnable() {
        return isQushiEnable;
    }

    public void setQushiEnable(boolean qushiEnable) {
        isQushiEnable = qushiEnable;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public int getBeeMode() {
        return beeMode;
    }

    public void setBeeMode(int beeMode) {
        this.beeMode = beeMode;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public boolean isPaizhao() {
        return isPaizhao;
    }
    public void setShowTestView(boolean isShowTestView) {
        this.isShowTestView = isShowTestView;
    }
    public boolean isShowTestview() {
        // The test view shows only when it was requested and none of paizhao, shaixuan or qushitu
        // is on. isShowTestView2 runs the same check without the request.
        return !isPaizhao && !isShaixuan && !isQushitu && isShowTestView;
    }
    public boolean isShowTestView2() {
        return !isPaizhao && !isShaixuan && !isQushitu;
    }
    public void setPaizhao(boolean paizhao) {
        isPaizhao = paizhao;
    }

    public boolean isShowSpace() {
        // Counts the enabled features, so this is false only when all three are on.
        int s = 0;
        if (isShaixuan) s++;
        if (isPaizhao) s++;
        if (isQushitu) s++;
        return s <= 2;
    }

    public boolean isShaixuan() {
        return isShaixuan;
    }

    public void setShaixuan(boolean shaixuan) {
        isShaixuan = shaixuan;
    }

    public boolean isAnjian() {
        return isAnjian;
    }

    public void setAnjian(boolean anjian) {
        isAnjian = anjian;
    }
    public  boolean isAnjianOther() {
        // The three variants are mutually exclusive and all false when anjian is off. If both
        // model flags were set, all three would return false.
        return isAnjian && !isAnjian181 && !isAnjian171;
    }
    public boolean isAnjian181() {
        return isAnjian && isAnjian181 && !isAnjian171;
    }
    public boolean isAnjian171() {
        return isAnjian && !isAnjian181 && isAnjian171;
    }

    public void setAnjian181(boolean anjian181) {
        isAnjian181 = anjian181;
    }

    public void setAnjian171(boolean anjian171) {
        isAnjian171 = anjian171;
    }

    public boolean isQushitu() {
        return isQushitu;
    }

    public boolean isLianxuTest() {
        // True only while a recording runs in continuous mode.
        return isTesting && isLianxu;
    }
    public void setQushitu(boolean qushitu) {
        Log.e("MainViewData", "设置趋势 " + qushitu);
        isQushitu = qushitu;
    }

    public boolean isCanClick() {
        // Clicks are blocked only during a continuous recording; a recording in single mode still
        // allows them.
        return !isLianxu || !isTesting;
    }

    public boolean isLianxu() {
        return isLianxu;
    }

    public void setLianxu(boolean lianxu) {
        isLianxu = lianxu;
        // Enabling continuous mode forces qushitu on and, during a recording, turns anjian off.
        // Disabling it changes nothing else.
        if (isLianxu) {
            setQushitu(true);
            if (isTesting) {
                setAnjian(false);
            }
        }
    }

    public int isBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int padding) {
        bottomPadding = padding;
    }

    public int getShaixuanMode() {
        // Any unknown mode, including 0, shows the same label as mode 3.
        switch (throuthMode) {
            case THROUTE_DAYU:
                return R.string.saixuan_dayu;
            case THROUTE_XIAOYU:
                return R.string.saixuan_xiaoyu;
            case THROUTE_JIEYU:
                return R.string.saixuan_jieyu;
            case THROUTE_WEIJIEYU:
                return R.string.saixuan_weijieyu;
        }
        return R.string.saixuan_jieyu;
    }

    public String getShaixuanShangxian() {
        // Mode 1 does not use the upper limit, so it shows dashes. A limit at or beyond the float
        // maximum shows as overload text.
        if (throuthMode == THROUTE_DAYU) return "---";
        if (throuthShangxian >= Float.MAX_VALUE) return "OL";
        if (throuthShangxian <= -Float.MAX_VALUE) return "-OL";
        return throuthShangxian + "";
    }

    public String getShaixuanXiaxian() {
        if (throuthMode == THROUTE_XIAOYU) return "---";
        if (throuthXiaxian >= Float.MAX_VALUE) return "OL";
        if (throuthXiaxian <= -Float.MAX_VALUE) return "-OL";
        return throuthXiaxian + "";
    }

    public boolean isShaixuanPass() {
        return isShaixuanPass;
    }

    public void setShaixuanPass(boolean shaixuanPass) {
        isShaixuanPass = shaixuanPass;
    }

    /**
     * Turning qushitu on while disabling its toggle and taking keeps the graph shown until
     * stopRecord enables them again.
     */
    public void startRecord() {
        isTesting = true;
        if (isLianxu) {
            setAnjian(false);
        }
        setQushitu(true);
        setQushiEnable(false);
        setTakeEnable(false);
        startReocrdTime = new Date().getTime();
    }
    public int stopRecord() {
        // Stopping while paused adds no time here, because isTesting is already false.
        pauseRecord();
        int ret = lastDurTime;
        lastDurTime = 0;
        setQushiEnable(true);
        setTakeEnable(true);
        return ret;
    }
    public void pauseRecord() {
        // This guard stops a second pause from adding the same segment twice.
        if (!isTesting) return;
        isTesting = false;
        long newTime = new Date().getTime();
        // Each segment is cut to whole seconds before it is added, so two segments of 2.9 s add 4
        // s, not 5.
        lastDurTime += (int)((newTime - startReocrdTime) / 1000);
    }
    public String getRecordLengtTime() {
        long newTime = new Date().getTime();
        // 计算总秒数
        long totalSeconds = lastDurTime;
        // While recording, the live segment is added on top of the stored seconds. A total of 125
        // seconds formats as 02:05.
        if (isTesting)
            totalSeconds += ((newTime - startReocrdTime) / 1000);

        // 计算分钟和秒
        int minutes = (int) (totalSeconds / 60);
        int seconds = (int) (totalSeconds % 60);
        // 使用String.format确保格式正确
        return String.format("%02d:%02d", minutes, seconds);
    }

    public int getShengyuTime() {
        long total = BleManager.getInstance().getCaiyangCount() / 1000;
        // Integer.MIN_VALUE marks a missing sampling total; isLianxuStop checks for it.
        if (total <= 0) return Integer.MIN_VALUE;
        long newTime = new Date().getTime();
        long shijian = lastDurTime;
        if (isTesting)
            shijian += (newTime - startReocrdTime) / 1000;
        // With a count of 60000 the total is 60 seconds; after 45 seconds have passed this gives
        // 15. Results below 0 are clamped to 0.
        int shengyu = (int) (total - shijian);
        if (shengyu < 0) shengyu = 0;
        return shengyu;
    }

    public String getShengTimeString() {
        // Uses the same total test as getShengyuTime, so the sentinel value is never formatted.
        if (BleManager.getInstance().getCaiyangCount() / 1000 > 0) {
            int v = getShengyuTime();
            int minutes = v / 60;
            int seconds = v % 60;
            // 使用String.format确保格式正确
            return String.format("%02d:%02d", minutes, seconds);
        } else {
            return "--/--";
        }
    }
    public int getThrouthMode() {
        return throuthMode;
    }

    public void setThrouthMode(int throuthMode) {
        this.throuthMode = throuthMode;
    }

    public float getThrouthShangxian() {
        return throuthShangxian;
    }

    public void setThrouthShangxian(float throuthShangxian) {
        // Each limit setter persists the value before updating the field, so the next instance
        // loads the new limit.
        SpUtils.getInstance().setFloatValueToSP("SP_shaixuan_shangxian", throuthShangxian);
        this.throuthShangxian = throuthShangxian;
    }

    public float getThrouthXiaxian() {
        return throuthXiaxian;
    }

    public void setThrouthXiaxian(float throuthXiaxian) {
        SpUtils.getInstance().setFloatValueToSP("SP_shaixuan_xiaxian", throuthXiaxian);
        this.throuthXiaxian = throuthXiaxian;
    }
}
