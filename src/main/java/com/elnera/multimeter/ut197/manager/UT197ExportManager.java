/*
 * Builds the column headers and row cells for exporting this meter's readings, picking one of two
 * layouts from the function string given to the constructor. When that string is "ACW", headers
 * and rows have five columns (mode, kW, kVAR, kVA, PF); otherwise they have four (mode, range,
 * value, unit). Rows come from a live UT197TestDataModel or from a stored RecordTestDataBean, and
 * in both cases the cell order follows the header order.
 */
package com.elnera.multimeter.ut197.manager;

import android.util.Log;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.ut197.UT197TestDataModel;
import com.elnera.multimeter.utils.StringUtils;
import com.elnera.multimeter.v2.all.manager.BaseExportManager;

public class UT197ExportManager extends BaseExportManager {
    /**
     * Fixed at construction; each method compares it with "ACW" to pick the column layout.
     */
    private String func;

    public UT197ExportManager(String parseData) {
        this.func = parseData;
    }

    @Override
    public String[] getTitleTabs(String liangcheng) {
        // These defaults apply when the conversion throws: with no bytes the combined value is
        // 0xFF00 (65280), and a one-byte result keeps that byte as high and 0 as low.
        byte high = (byte) 0xff;
        byte low = 0;
        try {
            byte[] byteValue = ByteUtils.stringToBytes(liangcheng);
            high = byteValue[0];
            low = byteValue[1];
        } catch (Exception ignored) {

        }
        // Masking with 0xff stops sign extension, so bytes 0x01 and 0x02 combine to 0x0102 (258),
        // and a byte of 0x81 adds 129 rather than -127.
        int liangchengValue = (high & 0xff) << 8 | low & 0xff;
        return getTitleTabs(liangchengValue);
    }

    @Override
    public String[] getTitleTabs(int index) {
        // The headers depend only on func, not on the index passed in.
        if ("ACW".equals(func)) {
            return new String[]{"Mode", "kW", "kVAR", "kVA", "PF"};
        }
        return new String[]{"Mode", "Range", "Value", "Unit"};
    }

    @Override
    public String[] getInnerTitleTabs(int index) {
        if ("ACW".equals(func)) {
            return new String[]{"Mode", "kW", "kVAR", "kVA", "PF"};
        }
        return new String[]{"Mode", "Range", "Value", "Unit"};
    }

    @Override
    public String[] getContentTabs(TestDataModel mTestDataModel) {
        // A model of any other type gives an empty row.
        String[] strings = new String[]{};
        if (mTestDataModel instanceof UT197TestDataModel model) {
            if ("ACW".equals(func)) {
                return new String[]{model
                        .getFunction(), model.getKwString(), model.getKvarString(), model.getKvaString(), model.getPfString()};
            }
            strings = new String[]{model
                    .getFunction(), model.getLiangcheng(), model.getShowValueString(), model.getShowUnitString()};
        }
        return strings;
    }

    @Override
    public String[] getInnerContentTabs(TestDataModel mTestDataModel) {
        String[] strings = new String[]{};
        if (mTestDataModel instanceof UT197TestDataModel model) {
            if ("ACW".equals(func)) {
                return new String[]{model
                        .getFunction(), model.getKwString(), model.getKvarString(), model.getKvaString(), model.getPfString()};
            }
            strings = new String[]{model
                    .getFunction(), model.getLiangcheng(), model.getShowValueString(), model.getShowUnitString()};
        }
        return strings;
    }

    @Override
    public String[] getContentTabs(RecordTestDataBean mRecordTestDataBean) {
        if ("ACW".equals(func)) {
            // The value and the three aux fields fill the kW, kVAR, kVA and PF columns in header
            // order.
            return new String[]{mRecordTestDataBean.getFunction(), mRecordTestDataBean.getValue(), mRecordTestDataBean
                    .getAux1_value(), mRecordTestDataBean.getAux2_value(), mRecordTestDataBean.getAux3_value()};
        }
        String value = mRecordTestDataBean.getValue();
        // A run of zeros before the decimal point collapses to one zero, so "-00.5" becomes
        // "-0.5". Otherwise leading zeros are dropped and a minus sign is kept; the last digit
        // stays, so a value made only of zeros becomes "0".
        if (StringUtils.startsWithRegex(value, "0+\\.") || StringUtils.startsWithRegex(value, "-0+\\.")) {
            // replaceFirst rewrites only the first zero run that is followed by a point, so
            // "00.25" becomes "0.25".
            value = value.replaceFirst("0+\\.", "0.");
        } else {
            // The signed pattern runs first, so "-007" becomes "-7". The unsigned pattern then
            // only matches strings without a sign, so "007" becomes "7".
            value = StringUtils.replaceWithRegex(StringUtils.replaceWithRegex(value, "^-0+(?=\\d)", "-"), "^0+(?=\\d)", "");
        }
        Log.e("valuedddd", value);
        return new String[]{mRecordTestDataBean.getFunction(), mRecordTestDataBean.getRange_max(), value, mRecordTestDataBean
                .getUnit()};
    }
}
