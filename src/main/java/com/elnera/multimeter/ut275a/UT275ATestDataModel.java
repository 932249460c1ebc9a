/*
 * Holds one meter reading as display text plus status flags, range indexes, battery level and
 * version. All of it is filled through setters, and the TestDataModel overrides derive numbers and
 * display strings from that text. The numeric getters strip the main text down to digits and dots,
 * then reapply the sign from isFuhao. The string getter adds the minus and greater-than markers in
 * front instead. showMain and showOther must be set before the show methods run, since those
 * methods call methods on the fields directly.
 */
package com.elnera.multimeter.ut275a;

import android.text.TextUtils;

import com.elnera.multimeter.bean.TestDataModel;

import java.util.Date;
import java.util.regex.Pattern;

public class UT275ATestDataModel extends TestDataModel {

    private Date recordDate;

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    private int funcID;
    private boolean isAPO;
    private boolean isRead;
    private boolean isBLE;
    private boolean isOpenState;
    private boolean isFuhao;
    private boolean isDayu;

    public int getFuncID() {
        return funcID;
    }

    public void setFuncID(int funcID) {
        this.funcID = funcID;
    }




    public boolean isAPO() {
        return isAPO;
    }

    public void setAPO(boolean APO) {
        isAPO = APO;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isBLE() {
        return isBLE;
    }

    public void setBLE(boolean BLE) {
        isBLE = BLE;
    }

    public boolean isOpenState() {
        return isOpenState;
    }

    public void setOpenState(boolean closeState) {
        isOpenState = closeState;
    }

    public boolean isFuhao() {
        return isFuhao;
    }

    public void setFuhao(boolean fuhao) {
        isFuhao = fuhao;
    }

    public boolean isDayu() {
        return isDayu;
    }

    public void setDayu(boolean dayu) {
        isDayu = dayu;
    }

    public boolean isBee() {
        return isBee;
    }

    public void setBee(boolean bee) {
        isBee = bee;
    }

    public boolean isNoise() {
        return isNoise;
    }

    public void setNoise(boolean noise) {
        isNoise = noise;
    }

    public int getSaveCount() {
        return saveCount;
    }

    public void setSaveCount(int saveCount) {
        this.saveCount = saveCount;
    }

    private boolean isBee;

    private boolean isNoise;

    private int saveCount;
    private int rangeA;//电流的量程
    private int rangeOHM;//电阻的量程
    //显示的数值
    private String showMain;

    private String mainUnit;

    private String showOther;

    private int batteryLeval;

    public int getBatteryLeval() {
        return batteryLeval;
    }

    public void setBatteryLeval(int batteryLeval) {
        this.batteryLeval = batteryLeval;
    }

    private String versionName;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getRangeA() {
        return rangeA;
    }

    public void setRangeA(int rangeA) {
        this.rangeA = rangeA;
    }

    public int getRangeOHM() {
        return rangeOHM;
    }

    public void setRangeOHM(int rangeOHM) {
        this.rangeOHM = rangeOHM;
    }

    /**
     * Null is mapped to an empty string, so getShowUnitString and its callers get "" rather than
     * null for a reading with no unit set.
     */
    public String getMainUnit() {
        if (mainUnit == null)
            return "";

        return mainUnit;
    }

    public void setMainUnit(String mainUnit) {
        this.mainUnit = mainUnit;
    }





    public String getShowMain() {
        return showMain;
    }

    public void setShowMain(String showMain) {
        this.showMain = showMain;
    }

    public String getShowOther() {
        return showOther;
    }

    public void setShowOther(String showOther) {
        this.showOther = showOther;
    }


    /**
     * The filtering value reuses the displayed numeric value, so overload and unparsable readings
     * are filtered as 0.
     */
    @Override
    public float getShaixuanValueFloat() {
        return getShowValueFloat();
    }

    @Override
    public float getShowValueFloat() {


        //解析主显示数值，溢出(OL)时为0

        String master = showMain;


        // Text containing "ol" or "o.l" in any letter case counts as overload and returns 0
        // without parsing.
        if (master.toLowerCase().contains("ol") || master.toLowerCase().contains("o.l"))
            return 0;

        // Every character other than a digit or a dot is dropped, including a minus sign, so "
        // -12.34" becomes "12.34" and the sign can come only from isFuhao below.
        master = Pattern.compile("[^0-9.]").matcher(master).replaceAll("");

        // Text with no digits or dots left would make parseFloat throw, so it returns 0 here
        // instead.
        if (TextUtils.isEmpty(master.trim()))
            return 0;
        // Leftovers that still do not parse, such as "1.2.3" from stray dots, fall into the catch
        // and give 0.
        try {
            float value = Float.parseFloat(master.trim());

            // Example: showMain "12.34" with isFuhao set returns -12.34.
            if (isFuhao) {
                return -value;
            }

            return value;

        } catch (NumberFormatException e) {
            return 0;
        }


    }

    /**
     * funcID 0 selects the resistance range index, and every other function value reports the
     * current range index.
     */
    @Override
    public int getShowUnitIndex() {
        if(funcID == 0)
            return rangeOHM;
        return rangeA;
    }

    @Override
    public String getShowUnitString() {
        return getMainUnit();
    }

    @Override
    public String getShowValueString() {
        // The text is trimmed first, then the minus is added and the greater-than marker after it,
        // so "12.3 " with both flags becomes ">-12.3".
        String result = showMain.trim();
        if (isFuhao) {
            result = "-" + result;
        }
        if (isDayu) {
            result = ">" + result;
        }
        return result;
    }

    /**
     * Keeps only the digits of the secondary text and parses them as an int, so "12.5" yields 125.
     * Text with no digits leaves an empty string, which parseInt rejects, and the catch then
     * returns 0.
     */
    public int getFloatOtherValueFloat() {

        int result = 0;
        try {
            result = Integer.parseInt(showOther.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            result = 0;
        }
        return result;
    }

    public String getOtherShowValueString() {
        return showOther.trim();
    }

    /**
     * The secondary reading carries no unit, so this always returns an empty string.
     */
    public String getOtherShowUnitString() {
        return "";
    }

    /**
     * Lists the fields for logging, and isHold is read from the parent class.
     */
    @Override
    public String toString() {
        return "UT275ATestDataModel{" +
                "funcID=" + funcID +
                ", isHold=" + isHold() +
                ", isAPO=" + isAPO +
                ", isRead=" + isRead +
                ", isBLE=" + isBLE +
                ", isClose=" + isOpenState +
                ", isFuhao=" + isFuhao +
                ", isDayu=" + isDayu +
                ", isBee=" + isBee +
                ", isNoise=" + isNoise +
                ", rangeA=" + rangeA +
                ", rangeOHM=" + rangeOHM +
                ", showMain='" + showMain + '\'' +
                ", mainUnit='" + mainUnit + '\'' +
                ", showOther='" + showOther + '\'' +
                '}';
    }
}
