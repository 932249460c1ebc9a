/*
 * Turns these readings into export rows of two columns, main value and main unit, for both live
 * models and stored records. The header overloads return those same two titles whatever model
 * number they receive. The content methods take the formatted value and unit from the model's
 * display getters or from the record's stored strings.
 */
package com.elnera.multimeter.ut275a.manager;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.ut275a.UT275ATestDataModel;
import com.elnera.multimeter.v2.all.manager.BaseExportManager;

public class UT275AExportManager extends BaseExportManager {


    @Override
    public String[] getTitleTabs(String hex_funId) {


        // These defaults stand when the id cannot be decoded, so a failed parse of both bytes
        // gives model number 0xff00.
        byte mode = (byte) 0xff;
        byte ver = (byte) 0x00;

        // Any failure is swallowed, including an id that decodes to fewer than two bytes. If only
        // the second byte is missing, the first byte already read is kept and the version stays 0.
        try {
            byte[] modeBytes = ByteUtils.stringToBytes(hex_funId);
            mode = modeBytes[0];
            ver = modeBytes[1];
        } catch (Exception e) {

        }

        // mode is the high byte, ver the low byte
        int modelNum = (mode & 0xff) << 8 | ver & 0xff;

        // Example: bytes 0x01 and 0x02 give modelNum 0x0102, which is 258. Masking with 0xff keeps
        // bytes above 0x7f from sign-extending into the high bits.
        return getTitleTabs(modelNum);

    }

    @Override
    public String[] getTitleTabs(int modelNum) {
        return new String[]{"MainValue", "MainUnit"};
    }

    @Override
    public String[] getInnerTitleTabs(int modeNum) {
        return new String[]{"MainValue", "MainUnit"};
    }

    @Override
    public String[] getContentTabs(TestDataModel testDataModel) {

        // A model of any other type gets this empty array, so its row has no cells.
        String[] values = new String[0];

        if (testDataModel instanceof UT275ATestDataModel) {


            UT275ATestDataModel model = (UT275ATestDataModel) testDataModel;

            final String mainValue = model.getShowValueString();

            final String mainUnit = model.getShowUnitString();

            values = new String[]{mainValue, mainUnit};

        }


        return values;
    }

    @Override
    public String[] getInnerContentTabs(TestDataModel testDataModel) {
        // The inner table uses the same two cells as the main table and gives the same empty
        // result for other model types.
        String[] values = new String[0];

        if (testDataModel instanceof UT275ATestDataModel) {


            UT275ATestDataModel model = (UT275ATestDataModel) testDataModel;

            final String mainValue = model.getShowValueString();

            final String mainUnit = model.getShowUnitString();

            values = new String[]{mainValue, mainUnit};

        }

        return values;
    }


    /**
     * A stored record's value and unit strings are used directly rather than rebuilt from sign and
     * marker flags as for live models.
     */
    @Override
    public String[] getContentTabs(RecordTestDataBean testDataModel) {

        final String mainValue = testDataModel.getValue();

        final String mainUnit = testDataModel.getUnit();

        String[] values = new String[]{mainValue, mainUnit};


        return values;
    }


}
