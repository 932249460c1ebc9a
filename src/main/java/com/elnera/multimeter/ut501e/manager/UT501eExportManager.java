/*
 * Turns UT501E measurements into rows of strings for spreadsheet export, with matching column
 * titles, keyed by test mode: 0 is IR, 1 is Time, 2 is COMP, 3 is OHM, and 0xff or -1 is a voltage
 * reading. getTitleTabs and getContentTabs give a per-mode layout in which each content array
 * lines up with that mode's titles. getInnerTitleTabs and getInnerContentTabs use one fixed
 * ten-column layout, so records of different modes share a single sheet. Saved records held as
 * RecordTestDataBean carry their mode in the second byte of a flag string, which is parsed before
 * a layout is chosen.
 */
package com.elnera.multimeter.ut501e.manager;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;
import com.elnera.multimeter.v2.all.manager.BaseExportManager;

public class UT501eExportManager extends BaseExportManager {
    public UT501eExportManager() {
    }

    /**
     * Parses measureFlag into bytes and uses the second byte as the mode. If parsing or indexing
     * fails, e.g. for a flag of only one byte, the mode stays 0 and IR titles are returned.
     */
    @Override
    public String[] getTitleTabs(String measureFlag){

        byte framTab = 0;
        try {
            byte[] realHeadBytes = ByteUtils.stringToBytes(measureFlag);
            byte firstByte = realHeadBytes[0];
            framTab = realHeadBytes[1];
        }catch (Exception e){

        }
        // The byte widens to int with its sign, so a 0xff mode byte arrives as -1 and takes the -1
        // branch.
        return UT501eExportManager.this.getTitleTabs(framTab);
    }

    @Override
    public String[] getTitleTabs(int functionType){

        // Any mode not listed returns this empty array.
        String[] title = new String[]{
        };
        if(functionType == 0){
            title = new String[]{
                    "Mode", "RES",
                    "Vset",
                    "Vout",
                    "PI",
                    "DAR"
            };
        }else if(functionType == 1) {
            title = new String[]{
                    "Mode", "RES",
                    "Time-set",
                    "Vset",
                    "Vout",
            };
        }else if(functionType == 2) {
            title = new String[]{
                    "Mode", "RES",
                    "RES-COMP",
                    "Result",
                    "Vset",
                    "Vout"
            };
        }else if(functionType == 3) {
            title = new String[]{
                    "Mode", "RES",
                    "Vset",
                    "Vout"
            };
        }else if(functionType == 0xff){
            // The 0xff and -1 cases give the same voltage titles, covering the mode as an unsigned
            // int or as a sign-extended byte.
            title = new String[]{
                    "Mode", "VOLT"
            };
        }else if(functionType == -1){
            title = new String[]{
                    "Mode", "VOLT"
            };
        }
        return title;
    }


    @Override
    public String[] getInnerTitleTabs(int functionType){
        // Ignores functionType. The ten columns are the union of every mode's fields, in the order
        // getInnerContentTabs fills them.
        String[] title = new String[]{
                "Mode", "RES",
                "Vset",
                "Vout",
                "PI",
                "DAR",
                "Time-set",
                "RES-COMP",
                "Result",
                "VOLT"
        };
        return title;
    }

    @Override
    public String[] getContentTabs(TestDataModel testData) {

        // Stays empty for a model that is not a UT501EDataModel or has an unlisted mode.
        String[] varList = new String[]{

        };
        if(testData instanceof UT501EDataModel) {
            UT501EDataModel uT501EDataModel = (UT501EDataModel) testData;


            int functionType = uT501EDataModel.getTestMode();
            if(functionType == 0){
                // Each array's order matches getTitleTabs for the same mode. Unit strings are
                // appended directly, and set and output voltages get a V suffix.
                varList = new String[]{
                        "IR",
                        uT501EDataModel.getOhmValueString() + uT501EDataModel.getOhmUnitString(),
                        uT501EDataModel.getVSetString() + "V",
                        uT501EDataModel.getVOutString() + "V",
                        uT501EDataModel.getPiValueString(),
                        uT501EDataModel.getDARValueString()
                };
            }else if(functionType == 1){
                // Set time is shown as minutes and seconds with two digits each, e.g. 5 and 3 give
                // 05:03.
                varList = new String[]{
                        "Time",
                        uT501EDataModel.getOhmValueString() +
                                uT501EDataModel.getOhmUnitString(),
                        String.format("%02d:%02d", uT501EDataModel.getSetTimeMin(), uT501EDataModel.getSetTimeSecond()),
                        uT501EDataModel.getVSetString() + "V",
                        uT501EDataModel.getVOutString() + "V"
                };
            }else if(functionType == 2){
                // Result shows FAIL when the fail flag is set even if pass is also set, PASS when
                // only pass is set, and blank otherwise.
                varList = new String[]{
                        "COMP",
                        uT501EDataModel.getOhmValueString() +
                                uT501EDataModel.getOhmUnitString(),
                        uT501EDataModel.getCompValueString() + uT501EDataModel.getCompUnitString(),
                        uT501EDataModel.isShowFail() ? "FAIL" : (uT501EDataModel.isShowPass() ? "PASS" : ""),
                        uT501EDataModel.getVSetString() + "V",
                        uT501EDataModel.getVOutString() + "V"
                };
            }else if(functionType == 3){
                varList = new String[]{
                        "OHM",
                        uT501EDataModel.getOhmValueString() +
                                uT501EDataModel.getOhmUnitString(),
                        uT501EDataModel.getVSetString() + "V",
                        uT501EDataModel.getVOutString() + "V"
                };
            }else if(functionType == 255){
                // Voltage readings hold just the AC or DC label and the value with its unit.
                varList = new String[]{
                        uT501EDataModel.isDc() ? "VDC" : "VAC",
                        uT501EDataModel.getVTestValueString() + uT501EDataModel.getVTestUnitString()
                };
            }else if(functionType == -1){
                varList = new String[]{
                        uT501EDataModel.isDc() ? "VDC" : "VAC",
                        uT501EDataModel.getVTestValueString() + uT501EDataModel.getVTestUnitString()
                };
            }

        }
        return varList;
    }

    @Override
    public String[] getInnerContentTabs(TestDataModel testData) {

        // Returns ten entries for a UT501EDataModel with a listed mode, aligned with
        // getInnerTitleTabs, with blank strings in columns the mode does not use; otherwise
        // returns an empty array.
        String[] varList = new String[]{

        };
        if(testData instanceof UT501EDataModel) {
            UT501EDataModel uT501EDataModel = (UT501EDataModel) testData;
            int functionType = uT501EDataModel.getTestMode();
            if(functionType == 0){
                varList = new String[]{
                        "IR",
                        uT501EDataModel.getOhmValueString() + uT501EDataModel.getOhmUnitString(),
                        uT501EDataModel.getVSetString() + "V",
                        uT501EDataModel.getVOutString() + "V",
                        uT501EDataModel.getPiValueString(),
                        uT501EDataModel.getDARValueString(),
                        "",
                        "",
                        "",
                        ""
                };
            }else if(functionType == 1){
                // Time mode fills Mode, RES, Vset and Vout, skips PI and DAR, and puts the mm:ss
                // set time in column 6, Time-set.
                varList = new String[]{
                        "Time",
                        uT501EDataModel.getOhmValueString() +
                                uT501EDataModel.getOhmUnitString(),
                        uT501EDataModel.getVSetString() + "V",
                        uT501EDataModel.getVOutString() + "V",
                        "",
                        "",
                        String.format("%02d:%02d", uT501EDataModel.getSetTimeMin(), uT501EDataModel.getSetTimeSecond()),
                        "",
                        "",
                        ""
                };
            }else if(functionType == 2){
                // COMP mode places the comparison threshold in column 7, RES-COMP, and PASS or
                // FAIL in column 8, Result.
                varList = new String[]{
                        "COMP",
                        uT501EDataModel.getOhmValueString() +
                                uT501EDataModel.getOhmUnitString(),
                        uT501EDataModel.getVSetString() + "V",
                        uT501EDataModel.getVOutString() + "V",
                        "",
                        "",
                        "",
                        uT501EDataModel.getCompValueString() + uT501EDataModel.getCompUnitString(),
                        uT501EDataModel.isShowFail() ? "FAIL" : (uT501EDataModel.isShowPass() ? "PASS" : ""),
                        ""
                };
            }else if(functionType == 3){
                varList = new String[]{
                        "OHM",
                        uT501EDataModel.getOhmValueString() +
                                uT501EDataModel.getOhmUnitString(),
                        uT501EDataModel.getVSetString() + "V",
                        uT501EDataModel.getVOutString() + "V",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
            }else if(functionType == 0xff || functionType == -1){
                // Both 0xff and -1 mean voltage here. The reading goes to the last column, VOLT,
                // and the AC or DC label is the only other entry filled.
                varList = new String[]{
                        uT501EDataModel.isDc() ? "VDC" : "VAC",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        uT501EDataModel.getVTestValueString() + uT501EDataModel.getVTestUnitString()
                };
            }

        }
        return varList;
    }


    /**
     * Formats a stored RecordTestDataBean, whose values are already strings, using the per-mode
     * layout of getTitleTabs. The mode is the second byte of getFlag(); if reading it fails, the
     * record is treated as IR.
     */
    @Override
    public String[] getContentTabs(RecordTestDataBean testData) {
        byte framTab = 0;
        try {
            byte[] realHeadBytes = ByteUtils.stringToBytes(testData.getFlag());
            byte firstByte = realHeadBytes[0];
            framTab = realHeadBytes[1];
        }catch (Exception e){
            framTab = 0;
        }

        // Returned empty when the mode byte matches none of the branches below.
        String[] varList = new String[]{

        };
        // 0xff read as a signed byte
        if(framTab == -1){
            // An ac_dc flag of "1" is labelled VDC; any other value gives VAC.
            if(testData.getAc_dc_flag().equals("1")){//DC
                varList = new String[]{
                        "VDC",
                        testData.getValue() + testData.getUnit()
                };
            }else{
                varList = new String[]{
                        "VAC",
                        testData.getValue() + testData.getUnit()
                };
            }
        }else if(framTab == 0){
            varList = new String[]{
                    "IR",
                    testData.getValue() + testData.getUnit(),
                    testData.getVsetValue() + "V",
                    testData.getVoutValue() + "V",
                    testData.getPiValue(),
                    testData.getDarValue()
            };
        }else if(framTab == 1){
            // The stored time1_set string is written as is, unlike the mm:ss formatting used for
            // live models.
            varList = new String[]{
                    "Time",
                    testData.getValue() + testData.getUnit(),
                    testData.getTime1_set(),
                    testData.getVsetValue() + "V",
                    testData.getVoutValue() + "V",
            };
        }else if(framTab == 2){
            // A compResult of "1" gives FAIL, "2" gives PASS, and anything else a blank cell.
            varList = new String[]{
                    "COMP",
                    testData.getValue() +
                            testData.getUnit(),
                    testData.getRescomp_setvalue() +
                            testData.getRescomp_setunit(),
                    testData.getCompResult().equals("1") ? "FAIL" : (testData.getCompResult().equals("2") ? "PASS" : ""),
                    testData.getVsetValue() + "V",
                    testData.getVoutValue() + "V",
            };
        }else if(framTab == 3){
            varList = new String[]{
                    "OHM",
                    testData.getValue() +
                            testData.getUnit(),
                    testData.getVsetValue() + "V",
                    testData.getVoutValue() + "V",
            };
        }

        return varList;
    }

}
