/*
 * Exports one measurement record to a spreadsheet, CSV, PDF or PNG file. exportFile picks the
 * format from its integer argument: 1 and 2 build a workbook through XlsxUtil, and 1 then converts
 * it to CSV and deletes the workbook; 4 builds a PDF through PdfItextUtil, converts it to PNG and
 * deletes the PDF; any other value keeps the PDF. Each branch appends sections in a fixed order:
 * title, averages, measurement table, chart, test images, remarks and device details. The two
 * table builders share one rule: the first record's flag byte picks one of seven column layouts,
 * and that layout is used for every row. The spreadsheet builder reads and advances the helper's
 * insert row, while the PDF builder appends a finished table to the helper's document.
 */
package com.elnera.multimeter.ut513.manager;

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

/**
 * Holds no fields, so all state lives in the XlsxUtil or PdfItextUtil instance that each call
 * creates or receives.
 */
public class UT513ExportManager {

    /**
     * IOException, WriteException and DocumentException are caught and printed here, so the caller
     * gets no failure signal. The helper is still closed in the finally block. filepath is the
     * workbook or PDF path, and the conversion helpers derive the CSV or PNG output from it.
     */
    public void exportFile(int i, String filepath, RecordBean2 recordBean, String chartBitmap, ArrayList<String> testImgList, UniDevice device, ArrayList<String> deviceImgList){
        if (i == 1 || i == 2) {
            //导出xlsx / csv
            XlsxUtil xlsxutil = null;
            try {

                // addTableTitle returns the helper, which allows the chain. If the constructor or
                // the title step throws, xlsxutil stays null, and both the close and the CSV
                // conversion below are skipped.
                xlsxutil = new XlsxUtil(filepath).addTableTitle(recordBean.getModel(),recordBean.getName());
                // The averages section is written only when the record reports more data.
                if (recordBean.hasMoreData()){
                    xlsxutil.addTableTestAVG(recordBean);
                }
                // Passing true makes the table start with a merged title row.
                addTableDataListToXLS(xlsxutil,recordBean.getData(),true);
                if (!TextUtils.isEmpty(chartBitmap)) {
                    xlsxutil.addTestChartImg(chartBitmap);
                }
                xlsxutil.addRecordImg(testImgList);
                ArrayList<String> remarks = new ArrayList<>();
                // Only media of type 4 count as remarks, and their params are kept in the order
                // the record returns them.
                for (RecordMediaBean mediaBean:recordBean.getMediaWithType(4)) {
                    remarks.add(mediaBean.getParam());
                }
                xlsxutil.addRemarkList(remarks);

                // Device details and device images are written only when a device is given.
                if (device != null){
                    xlsxutil.addTableDeviceList(device);
                    xlsxutil.addDeviceImg(deviceImgList);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            } finally {
                // The workbook is closed before any CSV conversion, so the conversion reads a
                // finished file.
                if (xlsxutil != null) {
                    xlsxutil.close();
                }
            }
            // This runs after close, even when a later section threw, as long as the helper was
            // created. The workbook at filepath is then deleted so only the CSV remains, and the
            // result of delete is ignored.
            if (i == 1 && xlsxutil != null) {
                xlsxutil.saveCSV();
                File file = new File(filepath);
                file.delete();
            }

        } else {
            //导出PDF / png
            PdfItextUtil pdfItextUtil = null;

            try {
                // As in the spreadsheet branch, pdfItextUtil stays null if construction or the
                // title fails, which skips the close and the PNG step.
                pdfItextUtil = new PdfItextUtil(filepath).addTableTitle(recordBean.getModel(),recordBean.getName());
                if (recordBean.hasMoreData()){
                    pdfItextUtil.addTableTestAVG(recordBean);
                }
                // In the shown code addTableDataListToPDF returns 0 on every path, so this
                // condition always holds and the chart is added whenever chartBitmap is non-empty.
                if (addTableDataListToPDF(pdfItextUtil,recordBean.getData(),true,i == 4) != 1){
                    if (!TextUtils.isEmpty(chartBitmap))
                        pdfItextUtil.addTestChartImg(chartBitmap);
                }
                pdfItextUtil.addRecordImg2(testImgList);

                ArrayList<String> remarks = new ArrayList<>();
                for (RecordMediaBean mediaBean:recordBean.getMediaWithType(4)) {
                    remarks.add(mediaBean.getParam());
                }
                pdfItextUtil.addRemarkList(remarks);

                // Unlike the spreadsheet branch, the device and its images are passed without a
                // null check, so any null handling is left to PdfItextUtil.
                pdfItextUtil.addTableDeviceList(device);
                pdfItextUtil.addDeviceImg(deviceImgList);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (DocumentException e) {
                e.printStackTrace();
            } finally {
                if (pdfItextUtil != null) {
                    pdfItextUtil.close();
                }
            }
            // For format 4 the closed PDF is rendered to PNG, and then the PDF at filepath is
            // deleted.
            if (i == 4 && pdfItextUtil != null) {
                pdfItextUtil.savePng();
                File file = new File(filepath);
                file.delete();
            }
        }
    }

    /**
     * Writes an optional merged title row, a header row and one row per record, starting below the
     * helper's current insert row. It then stores the next free row back into the helper so later
     * sections follow the table.
     */
    public void addTableDataListToXLS(XlsxUtil xlsxUtil, ArrayList<RecordTestDataBean> dataList, boolean addContentTitle) throws WriteException {
        WritableSheet sheet = xlsxUtil.getSheet();
        // The +1 leaves one blank row between the previous section and this table.
        int rowNum = xlsxUtil.getInsertRowNum() + 1;
        // With a null or empty list nothing is written, and the insert row is left unchanged.
        if (dataList != null && !dataList.isEmpty()) {
            ArrayList<String> headerList = new ArrayList<>();
            headerList.add("NO.");
            headerList.add("Date/Time");
            // The first record alone decides the layout, and every later record is formatted with
            // it even if its own flag differs.
            String flag = dataList.get(0).getFlag();
            byte modelflag = -1;
            // Any exception from parsing, including an empty byte array, is swallowed and leaves
            // modelflag at -1. No case then matches, so the table has only the NO. and Date/Time
            // columns.
            try {
                byte[] flagtmp = ByteUtils.stringToBytes(flag);
                modelflag = flagtmp[0];
            } catch (Exception e) {

            }
            String[] strArr = null;
            // Each header array here must have the same length as its row array in the loop below,
            // or the cells stop lining up with their headers. For example, 0x02 gives 10 headers
            // and 10 row values, which makes 12 columns with NO. and Date/Time.
            switch (modelflag) {
                case 0x00:
                    //绝缘
                    strArr = new String[]{"Mode", "RES", "LC", "Vset", "Vout", "DAR", "PI", "Time"};
                    break;
                case 0x01:
                    //定时
                    strArr = new String[]{"Mode", "RES", "Time", "Time1-set", "LC", "Vset", "Vout"};
                    break;
                case 0x02:
                    //PI
                    strArr = new String[]{"Mode", "RES1", "RES2", "PI", "Time", "Time1-set", "Time2-set", "LC", "Vset", "Vout"};
                    break;
                case 0x03:
                    //DAR
                    strArr = new String[]{"Mode", "RES1", "RES2", "DAR", "Time", "Time1-set", "Time2-set", "LC", "Vset", "Vout"};
                    break;
                case 0x04:
                    //比较
                    strArr = new String[]{"Mode", "RES-COMP", "RES", "Result", "LC", "Vset", "Vout"};
                    break;
                case 0x05:
                    //电容
                    strArr = new String[]{"Mode", "CAP", "Vset"};
                    break;
                case 0x06:
                    strArr = new String[]{"Mode", "VOLT", "AC/DC"};

            }
            if (strArr != null)
                headerList.addAll(Arrays.asList(strArr));

            if (addContentTitle) {
                // The title is merged across every header column on one row; with mode 0x05 it
                // spans columns 0 to 4 (two fixed columns plus three).
                sheet.mergeCells(0, rowNum, headerList.size() - 1, rowNum);
                Label cellTitle = new Label(0, rowNum, BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), xlsxUtil.getHeaderCellStyle());
                sheet.addCell(cellTitle);
                rowNum++;
            }

            for (int i = 0; i < headerList.size(); i++) {
                Label cell = new Label(i, rowNum, headerList.get(i), xlsxUtil.getBodyCellStyle());
                sheet.addCell(cell);
            }
            // rowNum is increased before each record is written, so the first record lands on the
            // row just after the header.
            for (int i = 0; i < dataList.size(); i++) {
                rowNum++;
                RecordTestDataBean testData = dataList.get(i);
                ArrayList<String> aDataList = new ArrayList<>();
                // Row numbers are 1-based, while list indices start at 0.
                aDataList.add((i + 1) + "");
                aDataList.add(testData.getRecordDateTimeString());
                // strArr is replaced for each record in a matching mode. When modelflag matched no
                // case it is still null, and only the two fixed cells are written.
                switch (modelflag) {
                    case 0x00:
                        //绝缘
                        strArr = new String[]{"IR", testData.getRes1Value() + testData.getRes1Unit(), testData.getLcValue() + testData.getLcUnit(), testData.getVsetValue() + "V", testData.getVoutValue() + "V", testData.getDarValue(), testData.getPiValue(), testData.getTime_minsec()};
                        break;

                    case 0x01:
                        //定时
                        strArr = new String[]{"Time", testData.getRes1Value() + testData.getRes1Unit(), testData.getTime_minsec(), testData.getTime1_set(), testData.getLcValue() + testData.getLcUnit(), testData.getVsetValue() + "V", testData.getVoutValue() + "V"};
                        break;
                    case 0x02:
                        //PI
                        strArr = new String[]{"PI", testData.getRes1Value() + testData.getRes1Unit(), testData.getRes2Value() + testData.getRes2Unit(), testData.getPiValue(), testData.getTime_minsec(), testData.getTime1_set(), testData.getTime2_set(), testData.getLcValue() + testData.getLcUnit(), testData.getVsetValue() + "V", testData.getVoutValue() + "V"};
                        break;
                    case 0x03:
                        //DAR
                        strArr = new String[]{"DAR", testData.getRes1Value() + testData.getRes1Unit(), testData.getRes2Value() + testData.getRes2Unit(), testData.getDarValue(), testData.getTime_minsec(), testData.getTime1_set(), testData.getTime2_set(), testData.getLcValue() + testData.getLcUnit(), testData.getVsetValue() + "V", testData.getVoutValue() + "V"};
                        break;
                    case 0x04:
                        //比较
                        strArr = new String[]{"COMP", testData.getRescomp_setvalue() + testData.getRescomp_setunit(), testData.getRes1Value() + testData.getRes1Unit(), testData.getCompResult().equals("1") ? "FAIL" : (testData.getCompResult().equals("2") ? "PASS" : ""), testData.getLcValue() + testData.getLcUnit(), testData.getVsetValue() + "V", testData.getVoutValue() + "V"};
                        break;
                    case 0x05:
                        //电容
                        strArr = new String[]{"CAP", testData.getValue() + testData.getUnit(), testData.getVsetValue() + "V"};
                        break;
                    case 0x06:
                        //电压
                        strArr = new String[]{"VOLT", testData.getValue() + testData.getUnit(), testData.getAc_dc_flag().equals("1") ? "DC" : "AC"};
                        break;


                }
                if (strArr != null)
                    aDataList.addAll(Arrays.asList(strArr));

                int size = aDataList.size();
                for (int j = 0; j < size; j++) {
                    Label cell = new Label(j, rowNum, aDataList.get(j), xlsxUtil.getBodyCellStyle());
                    sheet.addCell(cell);
                }

            }
            // Worked example: with an insert row of 5, the title goes on row 6, the header on 7
            // and three records on 8 to 10, and 11 is stored as the next insert row.
            rowNum++;
            xlsxUtil.setInsertRowNum(rowNum);
        }
    }

    /**
     * Builds the same layout as the spreadsheet table, but as an iText table that is appended to
     * the helper's document in a single add. The return value is 0 on every path in the shown
     * code, and contentHasImg is not read.
     */
    public int addTableDataListToPDF(PdfItextUtil pdfItextUtil, ArrayList<RecordTestDataBean> dataList, boolean addContentTitle, boolean contentHasImg) throws DocumentException {
        // A null or empty list adds nothing to the document.
        if (dataList == null || dataList.isEmpty()) {
            return 0;
        }
        PdfPCell cell;
        ArrayList<String> headerList = new ArrayList<>();
        headerList.add("NO.");
        headerList.add("Date/Time");
        String flag = dataList.get(0).getFlag();
        byte modelflag = -1;
        try {
            byte[] flagtmp = ByteUtils.stringToBytes(flag);
            modelflag = flagtmp[0];
        } catch (Exception e) {

        }
        String[] strArr = null;
        switch (modelflag) {
            case 0x00:
                //绝缘
                strArr = new String[]{"Mode", "RES", "LC", "Vset", "Vout", "DAR", "PI", "Time"};
                break;
            case 0x01:
                //定时
                strArr = new String[]{"Mode", "RES", "Time", "Time1-set", "LC", "Vset", "Vout"};
                break;
            case 0x02:
                //PI
                strArr = new String[]{"Mode", "RES1", "RES2", "PI", "Time", "Time1-set", "Time2-set", "LC", "Vset", "Vout"};
                break;
            case 0x03:
                //DAR
                strArr = new String[]{"Mode", "RES1", "RES2", "DAR", "Time", "Time1-set", "Time2-set", "LC", "Vset", "Vout"};
                break;
            case 0x04:
                //比较
                strArr = new String[]{"Mode", "RES-COMP", "RES", "Result", "LC", "Vset", "Vout"};
                break;
            case 0x05:
                //电容
                strArr = new String[]{"Mode", "CAP", "Vset"};
                break;
            case 0x06:
                strArr = new String[]{"Mode", "VOLT", "AC/DC"};


        }
        if (strArr != null)
            headerList.addAll(Arrays.asList(strArr));


        // The column count comes from the header list, so each row must supply exactly that many
        // cells.
        PdfPTable table = new PdfPTable(headerList.size());

        // Each column is 40 points wide, so 12 columns give a 480-point table. With
        // setLockedWidth(true), iText uses this total width rather than the 100 percent setting.
        table.setTotalWidth(headerList.size() * 40);
        table.setWidthPercentage(100);

        table.setLockedWidth(true);
        table.setSpacingBefore(10);
        table.setSpacingAfter(10);
        table.getDefaultCell().setBorder(Rectangle.BOTTOM);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        if (addContentTitle) {
            // The title cell spans every column with a fixed 20-point height, so it fills the
            // table's first row.
            Paragraph pgt = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), pdfItextUtil.getWhiteFont()));
            cell = new PdfPCell(pgt);
            cell.setBackgroundColor(new BaseColor(0xffb00004));
            cell.setColspan(headerList.size());
            cell.setFixedHeight(20);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(cell);
        }
        //上下居中
        for (int i = 0; i < headerList.size(); i++) {
            // Header and data cells both use the font from setChineseFont181 and are centred both
            // ways.
            Paragraph paragraph = new Paragraph(createCustomSpacingChunk(headerList.get(i), pdfItextUtil.setChineseFont181()));
            cell = new PdfPCell(paragraph);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(cell);
        }
        for (int i = 0; i < dataList.size(); i++) {
            RecordTestDataBean testData = dataList.get(i);
            ArrayList<String> aDataList = new ArrayList<>();
            aDataList.add((i + 1) + "");
            aDataList.add(testData.getRecordDateTimeString());
            // The mapping matches the spreadsheet builder exactly; any change to one layout has to
            // be mirrored in both methods.
            switch (modelflag) {
                case 0x00:
                    //绝缘
                    strArr = new String[]{"IR", testData.getRes1Value() + testData.getRes1Unit(), testData.getLcValue() + testData.getLcUnit(), testData.getVsetValue() + "V", testData.getVoutValue() + "V", testData.getDarValue(), testData.getPiValue(), testData.getTime_minsec()};
                    break;

                case 0x01:
                    //定时
                    strArr = new String[]{"Time", testData.getRes1Value() + testData.getRes1Unit(), testData.getTime_minsec(), testData.getTime1_set(), testData.getLcValue() + testData.getLcUnit(), testData.getVsetValue() + "V", testData.getVoutValue() + "V"};
                    break;
                case 0x02:
                    //PI
                    strArr = new String[]{"PI", testData.getRes1Value() + testData.getRes1Unit(), testData.getRes2Value() + testData.getRes2Unit(), testData.getPiValue(), testData.getTime_minsec(), testData.getTime1_set(), testData.getTime2_set(), testData.getLcValue() + testData.getLcUnit(), testData.getVsetValue() + "V", testData.getVoutValue() + "V"};
                    break;
                case 0x03:
                    //DAR
                    strArr = new String[]{"DAR", testData.getRes1Value() + testData.getRes1Unit(), testData.getRes2Value() + testData.getRes2Unit(), testData.getDarValue(), testData.getTime_minsec(), testData.getTime1_set(), testData.getTime2_set(), testData.getLcValue() + testData.getLcUnit(), testData.getVsetValue() + "V", testData.getVoutValue() + "V"};
                    break;
                case 0x04:
                    //比较
                    strArr = new String[]{"COMP", testData.getRescomp_setvalue() + testData.getRescomp_setunit(), testData.getRes1Value() + testData.getRes1Unit(), testData.getCompResult().equals("1") ? "FAIL" : (testData.getCompResult().equals("2") ? "PASS" : ""), testData.getLcValue() + testData.getLcUnit(), testData.getVsetValue() + "V", testData.getVoutValue() + "V"};
                    break;
                case 0x05:
                    //电容
                    strArr = new String[]{"CAP", testData.getValue() + testData.getUnit(), testData.getVsetValue() + "V"};
                    break;
                case 0x06:
                    //电压
                    strArr = new String[]{"VOLT", testData.getValue() + testData.getUnit(), testData.getAc_dc_flag().equals("1") ? "DC" : "AC"};
                    break;


            }
            if (strArr != null)
                aDataList.addAll(Arrays.asList(strArr));

            int size = aDataList.size();
            // iText fills cells left to right and starts a new row once the column count is
            // reached. Because header and row arrays have equal lengths, each record fills exactly
            // one row.
            for (int j = 0; j < size; j++) {
                Paragraph paragraph = new Paragraph(createCustomSpacingChunk(aDataList.get(j), pdfItextUtil.setChineseFont181()));
                cell = new PdfPCell(paragraph);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);
            }


        }
        // The table is added at the document's current position, after any averages section
        // already written.
        pdfItextUtil.getDocument().add(table);

        return 0;
    }

    /**
     * Wraps text in a chunk with 0.5 points of extra space between characters. Every title, header
     * and data cell in the PDF table is built through it.
     */
    public Chunk createCustomSpacingChunk(String context, Font font) {
        Chunk chunk = new Chunk(context, font);
        chunk.setCharacterSpacing(.5f);//设置字符间距
        return chunk;
    }
}
