/*
 * Builds export rows for this meter's test results: column headers and matching value columns,
 * chosen by a two-byte mode number. The high byte picks the measurement family and the low byte
 * picks the variant within it: 0–2 are IR, IR-TIME and IR-COMP; 256–258 are the PV equivalents;
 * 512 and 513 are VAC and VDC. Mode numbers come either from a model's function flag or from a
 * flag string that is parsed into bytes. There are two layouts. The compact one pairs getTitleTabs
 * with getContentTabs and uses a different column order per mode. The inner one pairs the fixed
 * ten-column getInnerTitleTabs with getInnerContentTabs, padding unused columns with empty
 * strings.
 */
package com.elnera.multimeter.ut503pv.manager;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.ut503pv.UT503pvTestDataModel;
import com.elnera.multimeter.v2.all.manager.BaseExportManager;

public class UT503pvExportManager extends BaseExportManager {

    /**
     * Parses the flag string into bytes, packs the first two into a mode number and delegates to
     * getTitleTabs(int). String and integer flags therefore resolve to the same headers.
     */
    @Override
    public String[] getTitleTabs(String data) {
        // If parsing fails before any byte is read, the defaults give 0xff00 (65280). No case
        // matches that value, so the caller gets an empty header array.
        byte byte00 = (byte)0xff;
        byte byte01 = 0;
        try {
            byte[] cmd = ByteUtils.stringToBytes(data);
            byte00 = cmd[0];
            // If only one byte is available, cmd[1] throws after byte00 has already been set, and
            // byte01 stays 0. A lone 0x01 therefore yields mode 256 (PV).
            byte01 = cmd[1];
        } catch (Exception exception) {
            // malformed flag string: keep the default bytes
        }
        // Masking with 0xff stops a negative byte from sign-extending into the upper bits. For
        // example, bytes 0x01 and 0x02 give (1 << 8) | 2 = 258, which is PV-COMP.
        int mode = ((byte00 & 0xff) << 8) | (byte01 & 0xff);

        return getTitleTabs(mode);
    }

    /**
     * Returns the compact header row for a mode, or an empty array when the mode is unknown. Each
     * array's order must match the values getContentTabs builds for the same mode, or columns will
     * be mislabelled.
     */
    @Override
    public String[] getTitleTabs(int flag) {
        String[] arr = new String[0];
        switch (flag) {
            case 0: // IR
                arr = new String[] {"Mode", "RES", "Vset", "Vout", "VExt", "Time"};
                break;
            case 1: // IR-TIME
                arr = new String[] {"Mode", "RES", "Time", "Time-set", "Vset", "Vout", "VExt"};
                break;
            case 2: // IR-COMP
                arr = new String[] {"Mode", "RES", "RES-COMP", "Result", "Vset", "Vout", "VExt", "Time"};
                break;

            // 256 is 0x0100, meaning high byte 1 with sub-mode 0. The PV headers repeat the IR
            // ones for each matching sub-mode.
            case 256: // PV
                arr = new String[] {"Mode", "RES", "Vset", "Vout", "VExt", "Time"};
                break;
            case 257: // PV-TIME
                arr = new String[] {"Mode", "RES", "Time", "Time-set", "Vset", "Vout", "VExt"};
                break;
            case 258: // PV-COMP
                arr = new String[] {"Mode", "RES", "RES-COMP", "Result", "Vset", "Vout", "VExt", "Time"};
                break;

            // Both voltage modes fall through to the same two-column header.
            case 512: // VAC
            case 513: // VDC
                arr = new String[] {"Mode", "VOLT"};
                break;
        }

        return arr;
    }
    /**
     * Ignores the flag and always returns the same ten headers. getInnerContentTabs places every
     * mode's values at these fixed positions, so both methods must change together.
     */
    @Override
    public String[] getInnerTitleTabs(int flag) {
        String[] titleTabs = new String[] {"Mode", "RES", "Vset", "Vout", "VExt", "Time", "Time-set", "RES-COMP", "Result", "VOLT"};
        return titleTabs;
    }

    /**
     * Builds the compact value row from a live model. The row is driven by getFuncFlag, which uses
     * the same numbering as the decoded flag strings. Any other TestDataModel subtype gets an
     * empty array.
     */
    @Override
    public String[] getContentTabs(TestDataModel data) {
        // Also returned when the flag matches no case, so an unknown mode exports no values.
        String[] arr = new String[0];
        if (data instanceof UT503pvTestDataModel) {
            UT503pvTestDataModel model = (UT503pvTestDataModel)data;

            int flag = model.getFuncFlag();
            switch (flag) {
                case 0:
                    // The reading is its display value joined with its unit. Times are zero-padded
                    // minutes and seconds, so 3 minutes 7 seconds becomes "03:07".
                    arr = new String[] {"IR", model.getShowValueString() + model.getShowUnitString(),
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V",
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond())
                            };
                    break;
                case 1:
                    // In the timed mode the elapsed time comes before the set time, and the
                    // voltages come last, matching the IR-TIME header order.
                    arr = new String[] {"IR-TIME", model.getShowValueString() + model.getShowUnitString(),
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond()),
                            String.format("%02d:%02d", model.getSetTimeMin(), model.getSetTimeSecond()),
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V"
                    };
                    break;
                case 2:
                    // The comparison threshold is suffixed "MΩ". A result code of 1 maps to FAIL,
                    // 2 maps to PASS, and any other value to NA.
                    arr = new String[] {"IR-COMP", model.getShowValueString() + model.getShowUnitString(),
                            model.getCompValueString() + "M\u03A9",
                            model.getCompResult() == 1 ? "FAIL" : model.getCompResult() == 2 ? "PASS" : "NA",
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V",
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond())
                    };
                    break;

                case 256:
                    arr = new String[] {"PV", model.getShowValueString() + model.getShowUnitString(),
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V",
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond())
                    };
                    break;
                case 257:
                    arr = new String[] {"PV-TIME", model.getShowValueString() + model.getShowUnitString(),
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond()),
                            String.format("%02d:%02d", model.getSetTimeMin(), model.getSetTimeSecond()),
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V"
                    };
                    break;
                case 258:
                    arr = new String[] {"PV-COMP", model.getShowValueString() + model.getShowUnitString(),
                            model.getCompValueString() + "M\u03A9",
                            model.getCompResult() == 1 ? "FAIL" : model.getCompResult() == 2 ? "PASS" : "NA",
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V",
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond())
                    };
                    break;

                case 512:
                    // Voltage modes export only the mode name and the reading with its unit.
                    arr = new String[] {"VAC", model.getShowValueString() + model.getShowUnitString()
                            };
                    break;
                case 513:
                    arr = new String[] {"VDC", model.getShowValueString() + model.getShowUnitString()
                            };
                    break;

            }
        }
        return arr;
    }

    /**
     * Builds a row that always lines up with the ten getInnerTitleTabs columns. Every known mode
     * yields exactly ten entries, with empty strings where a column does not apply. Unknown modes
     * and other model types give an empty array.
     */
    @Override
    public String[] getInnerContentTabs(TestDataModel data) {
        String[] arr = new String[0];
        if (data instanceof UT503pvTestDataModel) {
            UT503pvTestDataModel model = (UT503pvTestDataModel)data;

            int flag = model.getFuncFlag();
            switch (flag) {
                case 0:
                    // The IR row fills the first six columns and leaves Time-set, RES-COMP, Result
                    // and VOLT empty.
                    arr = new String[] {"IR", model.getShowValueString() + model.getShowUnitString(),
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V",
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond()),
                            "",
                            "",
                            "",
                            ""
                    };
                    break;
                case 1:
                    // Unlike the compact row, the set time goes in the seventh column (Time-set),
                    // after the elapsed time.
                    arr = new String[] {"IR-TIME", model.getShowValueString() + model.getShowUnitString(),
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V",
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond()),
                            String.format("%02d:%02d", model.getSetTimeMin(), model.getSetTimeSecond()),
                            "",
                            "",
                            ""
                    };
                    break;
                case 2:
                    // Column seven (Time-set) is left empty so that the threshold and verdict land
                    // under RES-COMP and Result.
                    arr = new String[] {"IR-COMP", model.getShowValueString() + model.getShowUnitString(),
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V",
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond()),
                            "",
                            model.getCompValueString() + "M\u03A9",
                            model.getCompResult() == 1 ? "FAIL" : model.getCompResult() == 2 ? "PASS" : "NA",
                            ""
                    };
                    break;

                case 256:
                    arr = new String[] {"PV", model.getShowValueString() + model.getShowUnitString(),
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V",
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond()),
                            "",
                            "",
                            "",
                            ""
                    };
                    break;
                case 257:
                    arr = new String[] {"PV-TIME", model.getShowValueString() + model.getShowUnitString(),
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V",
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond()),
                            String.format("%02d:%02d", model.getSetTimeMin(), model.getSetTimeSecond()),
                            "",
                            "",
                            ""
                    };
                    break;
                case 258:
                    arr = new String[] {"PV-COMP", model.getShowValueString() + model.getShowUnitString(),
                            model.getVoltageSet() + "V",
                            model.getOutputVoltage() + "V",
                            model.getInputVoltageString() + "V",
                            String.format("%02d:%02d", model.getTimeMin(), model.getTimeSecond()),
                            "",
                            model.getCompValueString() + "M\u03A9",
                            model.getCompResult() == 1 ? "FAIL" : model.getCompResult() == 2 ? "PASS" : "NA",
                            ""
                    };
                    break;

                case 512:
                    // The mode name is followed by eight empty strings, so the reading falls in
                    // the tenth column, VOLT.
                    arr = new String[] {"VAC", "",
                            "","","","","","","",
                            model.getShowValueString() + model.getShowUnitString()
                            };
                    break;
                case 513:
                    arr = new String[] {"VDC", "",
                            "","","","","","","",
                            model.getShowValueString() + model.getShowUnitString()
                            };
                    break;

            }
        }
        return arr;
    }

    /**
     * Builds the compact value row from a stored record rather than a live model. The column order
     * matches getTitleTabs for the same mode.
     */
    @Override
    public String[] getContentTabs(RecordTestDataBean model) {
        // As in getTitleTabs(String), a flag that cannot be parsed leaves 0xff00. That matches no
        // case, so the row comes back empty.
        byte byte00 = (byte)0xff;
        byte byte01 = 0;
        try {
            byte[] cmd = ByteUtils.stringToBytes(model.getFlag());
            byte00 = cmd[0];
            byte01 = cmd[1];
        } catch (Exception exception) {
            // malformed flag string: keep the default bytes
        }
        // Uses the same packing as the header path, so a record's flag string selects the same
        // mode as when its headers were built.
        int flag = ((byte00 & 0xff) << 8) | (byte01 & 0xff);

        String[] arr = new String[0];
        switch (flag) {
            case 0:
                // Record fields are appended as stored. The time is already a formatted string,
                // and the auxiliary value fills the VExt column.
                arr = new String[] {"IR", model.getValue() + model.getUnit(),
                        model.getVsetValue() + "V",
                        model.getVoutValue() + "V",
                        model.getAux3_value() + "V",
                        model.getTime_minsec()
                };
                break;
            case 1:
                arr = new String[] {"IR-TIME", model.getValue() + model.getUnit(),
                        model.getTime_minsec(),
                        model.getTime1_set(),
                        model.getVsetValue() + "V",
                        model.getVoutValue() + "V",
                        model.getAux3_value() + "V"

                };
                break;
            case 2:
                // The comparison result is held as text, so it is compared with "1" and "2" rather
                // than with integers. equals is called on it directly, so it must be non-null in
                // the COMP modes.
                arr = new String[] {"IR-COMP", model.getValue() + model.getUnit(),
                        model.getRescomp_setvalue() + "M\u03A9",
                        model.getCompResult().equals("1") ? "FAIL" : model.getCompResult().equals("2") ? "PASS" : "NA",
                        model.getVsetValue() + "V",
                        model.getVoutValue() + "V",
                        model.getAux3_value() + "V",
                        model.getTime_minsec()
                };
                break;

            case 256:
                arr = new String[] {"PV", model.getValue() + model.getUnit(),
                        model.getVsetValue() + "V",
                        model.getVoutValue() + "V",
                        model.getAux3_value() + "V",
                        model.getTime_minsec()
                };
                break;
            case 257:
                arr = new String[] {"PV-TIME", model.getValue() + model.getUnit(),
                        model.getTime_minsec(),
                        model.getTime1_set(),
                        model.getVsetValue() + "V",
                        model.getVoutValue() + "V",
                        model.getAux3_value() + "V"
                };
                break;
            case 258:
                arr = new String[] {"PV-COMP", model.getValue() + model.getUnit(),
                        model.getRescomp_setvalue() + "M\u03A9",
                        model.getCompResult().equals("1") ? "FAIL" : model.getCompResult().equals("2") ? "PASS" : "NA",
                        model.getVsetValue() + "V",
                        model.getVoutValue() + "V",
                        model.getAux3_value() + "V",
                        model.getTime_minsec()
                };
                break;

            case 512:
                // As with live data, the voltage modes produce only the mode name and the value
                // with its unit.
                arr = new String[] {"VAC", model.getValue() + model.getUnit()
                };
                break;
            case 513:
                arr = new String[] {"VDC", model.getValue() + model.getUnit()
                };
                break;

        }
        return arr;
    }
}
