/*
 * Exports one measurement record either to a spreadsheet file, kept as is or converted to CSV, or
 * to a PDF file, kept as is or converted to PNG. The integer type picks the path and the final
 * conversion. exportFile writes the sections in a fixed order: title, optional averages, data
 * table, chart, record images, remarks and device details. It then closes the writer and, for the
 * converted types, deletes the intermediate file. Both table builders share one mode-selection
 * scheme, where the first bean's flag string is parsed to a byte that fixes the columns and each
 * row is filled by the same switch. The XLS builder places cells at the writer's insert row and
 * advances it, while the PDF builder adds one PdfPTable to the document.
 */
package com.elnera.multimeter.ut505a.manager;

import android.text.TextUtils;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.utils.PdfItextUtil;
import com.elnera.multimeter.utils.XlsxUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class UT505AExportManager {

    /**
     * Types 1 and 2 take the spreadsheet path and every other value takes the PDF path. Type 1
     * adds a CSV conversion and type 4 a PNG conversion after the writer is closed. IO, write and
     * document exceptions are printed and swallowed, so the caller gets no signal of failure, and
     * a writer that was created is still closed and converted.
     */
    public void exportFile(int type, String fullFilePath, RecordBean2 recordBean1,
                           String testChartImgPath, ArrayList<String> recordImgPathList, UniDevice uniDevice, ArrayList<String> deviceImgPathList) {

        if (type == 1 || type == 2) {//CSV, XLS

            XlsxUtil xlsUtil = null;
            try {

                // The writer is assigned only after both the constructor and addTableTitle return,
                // so if either throws, xlsUtil stays null and neither close nor saveCSV runs.
                xlsUtil = new XlsxUtil(fullFilePath).addTableTitle(recordBean1.getModel(), recordBean1.getName());
                // The averages table is written only for records that report more data, and it
                // sits between the title and the measurement table.
                if (recordBean1.hasMoreData()) {
                    xlsUtil.addTableTestAVG(recordBean1);
                }
                // Passing true makes the data section start with a merged subtitle row above the
                // column headers.
                addTableDataListToXLS(xlsUtil, recordBean1.getData(), true);
                if (!TextUtils.isEmpty(testChartImgPath)) {
                    xlsUtil.addTestChartImg(testChartImgPath);
                }
                xlsUtil.addRecordImg(recordImgPathList);
                ArrayList<String> remarkList = new ArrayList<>();
                // media type 4 holds the remarks
                for (RecordMediaBean bean : recordBean1.getMediaWithType(4)) {
                    remarkList.add(bean.getParam());
                }
                // The remark list is passed even when no media of that type exist, in which case
                // it is empty.
                xlsUtil.addRemarkList(remarkList);
                // In this branch the device table and device images are written only when a device
                // is supplied.
                if (uniDevice != null) {
                    xlsUtil.addTableDeviceList(uniDevice);
                    xlsUtil.addDeviceImg(deviceImgPathList);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally means the workbook is closed after a caught exception as well
                // as after success, and close always comes before the CSV conversion below.
                if (xlsUtil != null) {
                    xlsUtil.close();
                }
            }

            // A non-null xlsUtil only shows the writer was created, so a conversion can run on a
            // workbook whose later sections failed; the spreadsheet at fullFilePath is removed
            // once the CSV is saved.
            if (type == 1 && xlsUtil != null) {
                xlsUtil.saveCSV();
                new File(fullFilePath).delete();
            }

        } else {//PDF, PNG
            PdfItextUtil pdf = null;
            try {
                // As in the spreadsheet branch, pdf remains null if the constructor or the title
                // call throws, which skips both close and savePng.
                pdf = new PdfItextUtil(fullFilePath).addTableTitle(recordBean1.getModel(), recordBean1.getName());
                if (recordBean1.hasMoreData()) {
                    pdf.addTableTestAVG(recordBean1);
                }
                // addTableDataListToPDF returns 0 on every path, so the chart image is added
                // whenever its path is non-empty.
                int flag = addTableDataListToPDF(pdf, recordBean1.getData(), true, type == 4);
                if (flag != 1) {
                    if (!TextUtils.isEmpty(testChartImgPath)) {
                        pdf.addTestChartImg(testChartImgPath);
                    }
                }
                pdf.addRecordImg2(recordImgPathList);

                ArrayList<String> remarkList = new ArrayList<>();
                // media type 4 holds the remarks
                for (RecordMediaBean bean : recordBean1.getMediaWithType(4)) {
                    remarkList.add(bean.getParam());
                }
                pdf.addRemarkList(remarkList);
                pdf.addTableDeviceList(uniDevice);
                pdf.addDeviceImg(deviceImgPathList);

            } catch (IOException e) {
                e.printStackTrace();
            } catch (DocumentException e) {
                e.printStackTrace();
            } finally {
                if (pdf != null) {
                    // The document is closed before any PNG conversion so the PDF content is
                    // complete when savePng runs.
                    pdf.close();
                }
            }
            // For type 4 the PDF serves only as an intermediate: it is rendered to PNG and the
            // file at fullFilePath is deleted.
            if (type == 4 && pdf != null) {
                pdf.savePng();
                new File(fullFilePath).delete();
            }
        }


    }

    /**
     * Writes the data section one row below the writer's current insert row, as an optional merged
     * subtitle, a header row and one row per bean, then stores the next free row. Example: with
     * insert row 5 and title true, the subtitle goes to row 6, the headers to row 7 and three
     * beans to rows 8 to 10, and the insert row becomes 11. A null or empty list writes nothing
     * and leaves the insert row unchanged.
     */
    public void addTableDataListToXLS(XlsxUtil xlsUtil, ArrayList<RecordTestDataBean> beanList, boolean title) throws WriteException {

        WritableSheet sheet = xlsUtil.getSheet();
        int insertRowNum = xlsUtil.getInsertRowNum();

        //添加表格数据
        insertRowNum++;
        if (beanList != null && !beanList.isEmpty()) {
            ArrayList<String> tableTitleList = new ArrayList<>();
            tableTitleList.add("NO.");
            tableTitleList.add("Date/Time");
            // The mode comes only from the first bean, and every row is formatted with that mode's
            // columns.
            String flagValue = beanList.get(0).getFlag();
            // If parsing the flag throws for any reason, flag keeps -1, no case matches, and the
            // table has only the NO. and Date/Time columns, with each row holding just its number
            // and time.
            byte flag = -1;
            try {
                flag = ByteUtils.stringToBytes(flagValue)[0];
            } catch (Exception e) {

            }
            String[] tableTitleExtra = null;
            switch (flag) {
                case 0x00:  //IR
                    tableTitleExtra = new String[]{"Mode", "RES", "Vset", "Vout"};
                    break;
                case 0x01:  //Time
                    tableTitleExtra = new String[]{"Mode", "RES", "Time-set", "Vset", "Vout"};
                    break;
                case 0x02:  //DAR / PI
                    // Status "2" selects the PI column and any other value selects DAR; the header
                    // uses the first bean's status, while each row below checks its own.
                    boolean DAR_PI = beanList.get(0).getDar_pi_status().equals("2") ? true : false;
                    if (DAR_PI) {
                        tableTitleExtra = new String[]{"Mode", "RES1", "RES2", "PI", "Time1-set", "Time2-set", "Vset", "Vout"};
                    } else {
                        tableTitleExtra = new String[]{"Mode", "RES1", "RES2", "DAR", "Time1-set", "Time2-set", "Vset", "Vout"};
                    }
                    break;
                case 0x03:  //COMP
                    tableTitleExtra = new String[]{"Mode", "RES-COMP", "RES", "Result", "Vset", "Vout"};
                    break;
                case 0x04:  //COMP with time
                    tableTitleExtra = new String[]{"Mode", "RES-COMP", "RES", "Result", "Time-set", "Vset", "Vout"};
                    break;
                case 0x05:  //低电阻测试
                    tableTitleExtra = new String[]{"Mode", "RES", "Vout"};
                    break;
                case 0x06:  //DC V
                    tableTitleExtra = new String[]{"Mode", "VOLT"};
                    break;
                case 0x07:  //AC V
                    tableTitleExtra = new String[]{"Mode", "VOLT"};
                    break;
            }
            if (tableTitleExtra != null) {
                tableTitleList.addAll(Arrays.asList(tableTitleExtra));
            }


            // The row cursor starts at the first free row and is advanced before each data row, so
            // the header row is the one written before the loop.
            int currentRowId = insertRowNum;

            if (title) {
                // The subtitle is merged across every header column. In IR mode there are six
                // columns, so columns 0 to 5 are merged on the subtitle row.
                sheet.mergeCells(0, currentRowId, tableTitleList.size() - 1, currentRowId);
                sheet.addCell(new Label(0, currentRowId, BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), xlsUtil.getHeaderCellStyle()));//subtitle
                currentRowId = insertRowNum + 1;
            }

            for (int col = 0; col < tableTitleList.size(); col++) {
                sheet.addCell(new Label(col, currentRowId, tableTitleList.get(col), xlsUtil.getBodyCellStyle()));
            }

            for (int i = 0; i < beanList.size(); i++) {
                currentRowId++;
                RecordTestDataBean dataBean = beanList.get(i);
                ArrayList<String> temp = new ArrayList<>();
                // Row numbers are 1-based, while the loop index starts at 0.
                temp.add(i + 1 + "");
                temp.add(dataBean.getRecordDateTimeString());

                switch (flag) {
                    case 0x00:  //IR
                        // The cells must follow the header order exactly. For IR a row is number,
                        // time, "IR", resistance with its unit, Vset with "V" and Vout with "V",
                        // which gives six cells under six headers.
                        temp.addAll(Arrays.asList("IR", dataBean.getRes1Value() + dataBean.getRes1Unit(), dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        break;
                    case 0x01:  //Time
                        temp.addAll(Arrays.asList("Time", dataBean.getRes1Value() + dataBean.getRes1Unit(), dataBean.getTime1_set(), dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        break;
                    case 0x02:  //DAR / PI
                        boolean DAR_PI = dataBean.getDar_pi_status().equals("2") ? true : false;
                        if (DAR_PI) {
                            temp.addAll(Arrays.asList("PI", dataBean.getRes1Value() + dataBean.getRes1Unit(), dataBean.getRes2Value() + dataBean.getRes2Unit(), dataBean.getPiValue(), dataBean.getTime1_set(), dataBean.getTime2_set(), dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        } else {
                            temp.addAll(Arrays.asList("DAR", dataBean.getRes1Value() + dataBean.getRes1Unit(), dataBean.getRes2Value() + dataBean.getRes2Unit(), dataBean.getDarValue(), dataBean.getTime1_set(), dataBean.getTime2_set(), dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        }
                        break;
                    case 0x03:  //COMP
                        String option = dataBean.getRescomp_setvalue() + dataBean.getRescomp_setunit();
                        String resValue = dataBean.getRes1Value() + dataBean.getRes1Unit();
                        String result = "";
                        // A comparison result of "1" shows FAIL and "2" shows PASS; any other
                        // value leaves the Result cell empty.
                        if (dataBean.getCompResult().equals("1")) {
                            result = "FAIL";
                        } else if (dataBean.getCompResult().equals("2")) {
                            result = "PASS";
                        }
                        temp.addAll(Arrays.asList("COMP", option, resValue, result, dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        break;
                    case 0x04:  //COMP with time
                        String option2 = dataBean.getRescomp_setvalue() + dataBean.getRescomp_setunit();
                        String resValue2 = dataBean.getRes1Value() + dataBean.getRes1Unit();
                        // The timed comparison mode reports the first time setting in its Time-set
                        // column.
                        String time2 = dataBean.getTime1_set();
                        String result2 = "";
                        if (dataBean.getCompResult().equals("1")) {
                            result2 = "FAIL";
                        } else if (dataBean.getCompResult().equals("2")) {
                            result2 = "PASS";
                        }
                        temp.addAll(Arrays.asList("COMP", option2, resValue2, result2, time2, dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        break;
                    case 0x05:  //低电阻测试
                        temp.addAll(Arrays.asList("低电阻", dataBean.getRes1Value() + dataBean.getRes1Unit(), dataBean.getVoutValue() + "V"));
                        break;
                    case 0x06:  //DC V
                        // The voltage modes read the generic value and unit fields instead of the
                        // resistance fields.
                        temp.addAll(Arrays.asList("VDC", dataBean.getValue() + dataBean.getUnit()));
                        break;
                    case 0x07:  //AC V
                        temp.addAll(Arrays.asList("VAC", dataBean.getValue() + dataBean.getUnit()));
                        break;
                    default:
                        break;
                }

                for (int col = 0; col < temp.size(); col++) {
                    sheet.addCell(new Label(col, currentRowId, temp.get(col), xlsUtil.getBodyCellStyle()));
                }
            }
            // The stored insert row is the row after the last data row, so the next section starts
            // directly below the table.
            currentRowId++;
            xlsUtil.setInsertRowNum(currentRowId);
        }


    }

    /**
     * Builds the same columns and row contents as the spreadsheet builder as a PdfPTable and adds
     * it to the document. A null or empty list adds nothing, and the method returns 0 on every
     * path.
     */
    public int addTableDataListToPDF(PdfItextUtil pdf, ArrayList<RecordTestDataBean> beanList, boolean title, boolean isPng) throws DocumentException {

        if (beanList != null && !beanList.isEmpty()) {
            ArrayList<String> tableTitleList = new ArrayList<>();
            tableTitleList.add("NO.");
            tableTitleList.add("Date/Time");

            // As in the spreadsheet builder, only the first bean's flag sets the mode, and a parse
            // failure leaves -1, which produces a two-column table.
            String flagValue = beanList.get(0).getFlag();
            byte flag = -1;
            try {
                flag = ByteUtils.stringToBytes(flagValue)[0];
            } catch (Exception e) {
            }


            String[] tableTitleExtra = null;
            switch (flag) {
                case 0x00:  //IR
                    tableTitleExtra = new String[]{"Mode", "RES", "Vset", "Vout"};
                    break;
                case 0x01:  //Time
                    tableTitleExtra = new String[]{"Mode", "RES", "Time-set", "Vset", "Vout"};
                    break;
                case 0x02:  //DAR / PI
                    boolean DAR_PI = beanList.get(0).getDar_pi_status().equals("2") ? true : false;
                    if (DAR_PI) {
                        tableTitleExtra = new String[]{"Mode", "RES1", "RES2", "PI", "Time1-set", "Time2-set", "Vset", "Vout"};
                    } else {
                        tableTitleExtra = new String[]{"Mode", "RES1", "RES2", "DAR", "Time1-set", "Time2-set", "Vset", "Vout"};
                    }
                    break;
                case 0x03:  //COMP
                    tableTitleExtra = new String[]{"Mode", "RES-COMP", "RES", "Result", "Vset", "Vout"};
                    break;
                case 0x04:  //COMP with time
                    tableTitleExtra = new String[]{"Mode", "RES-COMP", "RES", "Result", "Time-set", "Vset", "Vout"};
                    break;
                case 0x05:  //低电阻测试
                    tableTitleExtra = new String[]{"Mode", "RES", "Vout"};
                    break;
                case 0x06:  //DC V
                    tableTitleExtra = new String[]{"Mode", "VOLT"};
                    break;
                case 0x07:  //AC V
                    tableTitleExtra = new String[]{"Mode", "VOLT"};
                    break;
            }


            if (tableTitleExtra != null) {
                tableTitleList.addAll(Arrays.asList(tableTitleExtra));
            }


            PdfPTable table;
            // The column count is two fixed columns plus the mode columns; for example DAR or PI
            // gives 2 + 8 = 10.
            int dataTitleColSize = tableTitleList.size();
            table = new PdfPTable(dataTitleColSize);

            // Each column gets 40 points and the width is locked, so iText uses this total width
            // and not the percentage. Ten columns therefore give a 400-point table.
            table.setTotalWidth(dataTitleColSize * 40);
            table.setWidthPercentage(100);
            table.setLockedWidth(true);
            table.setSpacingBefore(10f);
            table.setSpacingAfter(10f);
            table.getDefaultCell().setBorder(Rectangle.BOTTOM);
            table.setHorizontalAlignment(Element.ALIGN_LEFT);

            // The subtitle cell spans all columns, which makes it a full row of its own, and it
            // uses the white font on a colored background at a fixed 20-point height.
            if (title) {
                Paragraph paragraph = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), pdf.getWhiteFont()));
                PdfPCell cell = new PdfPCell(paragraph);
                cell.setBackgroundColor(new BaseColor(0xFFB00004));
                cell.setColspan(dataTitleColSize);
                cell.setFixedHeight(20f);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);
            }

            // PdfPTable fills cells row by row, so after the full-width subtitle these header
            // cells form the next row.
            for (int col = 0; col < tableTitleList.size(); col++) {
                Paragraph paragraph = new Paragraph(createCustomSpacingChunk(tableTitleList.get(col), pdf.setChineseFont181()));
                PdfPCell cell = new PdfPCell(paragraph);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);
            }

            // Each bean must produce exactly as many cells as there are headers, or the table
            // wraps cells into the wrong rows. In the fallback mode two cells under two headers
            // keep the table aligned.
            for (int i = 0; i < beanList.size(); i++) {

                RecordTestDataBean dataBean = beanList.get(i);

                ArrayList<String> temp = new ArrayList<>();
                temp.add(i + 1 + "");
                temp.add(dataBean.getRecordDateTimeString());
                switch (flag) {
                    case 0x00:  //IR
                        temp.addAll(Arrays.asList("IR", dataBean.getRes1Value() + dataBean.getRes1Unit(), dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        break;
                    case 0x01:  //Time
                        temp.addAll(Arrays.asList("Time", dataBean.getRes1Value() + dataBean.getRes1Unit(), dataBean.getTime1_set(), dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        break;
                    case 0x02:  //DAR / PI
                        boolean DAR_PI = dataBean.getDar_pi_status().equals("2") ? true : false;
                        if (DAR_PI) {
                            temp.addAll(Arrays.asList("PI", dataBean.getRes1Value() + dataBean.getRes1Unit(), dataBean.getRes2Value() + dataBean.getRes2Unit(), dataBean.getPiValue(), dataBean.getTime1_set(), dataBean.getTime2_set(), dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        } else {
                            temp.addAll(Arrays.asList("DAR", dataBean.getRes1Value() + dataBean.getRes1Unit(), dataBean.getRes2Value() + dataBean.getRes2Unit(), dataBean.getDarValue(), dataBean.getTime1_set(), dataBean.getTime2_set(), dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        }
                        break;
                    case 0x03:  //COMP
                        String option = dataBean.getRescomp_setvalue() + dataBean.getRescomp_setunit();
                        String resValue = dataBean.getRes1Value() + dataBean.getRes1Unit();
                        String result = "";
                        if (dataBean.getCompResult().equals("1")) {
                            result = "FAIL";
                        } else if (dataBean.getCompResult().equals("2")) {
                            result = "PASS";
                        }
                        temp.addAll(Arrays.asList("COMP", option, resValue, result, dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        break;
                    case 0x04:  //COMP with time
                        String option2 = dataBean.getRescomp_setvalue() + dataBean.getRescomp_setunit();
                        String resValue2 = dataBean.getRes1Value() + dataBean.getRes1Unit();
                        String time2 = dataBean.getTime1_set();
                        String result2 = "";
                        if (dataBean.getCompResult().equals("1")) {
                            result2 = "FAIL";
                        } else if (dataBean.getCompResult().equals("2")) {
                            result2 = "PASS";
                        }
                        temp.addAll(Arrays.asList("COMP", option2, resValue2, result2, time2, dataBean.getVsetValue() + "V", dataBean.getVoutValue() + "V"));
                        break;
                    case 0x05:  //低电阻测试
                        temp.addAll(Arrays.asList("低电阻", dataBean.getRes1Value() + dataBean.getRes1Unit(), dataBean.getVoutValue() + "V"));
                        break;
                    case 0x06:  //DC V
                        temp.addAll(Arrays.asList("VDC", dataBean.getValue() + dataBean.getUnit()));
                        break;
                    case 0x07:  //AC V
                        temp.addAll(Arrays.asList("VAC", dataBean.getValue() + dataBean.getUnit()));
                        break;
                    default:
                        break;
                }

                for (int col = 0; col < temp.size(); col++) {
                    // Every header and body cell is centered in both directions and uses the same
                    // font and character spacing.
                    Paragraph paragraph = new Paragraph(createCustomSpacingChunk(temp.get(col), pdf.setChineseFont181()));
                    PdfPCell cell = new PdfPCell(paragraph);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    table.addCell(cell);
                }
            }
            // The finished table is added to the document in one call after all rows are built.
            pdf.getDocument().add(table);

        }

        return 0;
    }

    /**
     * Wraps text in a Chunk with the given font and 0.5 points of extra spacing between
     * characters; every cell of the PDF data table is built through this method.
     */
    public Chunk createCustomSpacingChunk(String title, Font font) {

        Chunk customChunk = new Chunk(title, font);
        // 设置字符间距，增加间距可以使用更大的数值
        customChunk.setCharacterSpacing(0.5f);

        return customChunk;
    }
}
