/*
 * Exports one measurement record to a file whose format is picked by an integer type. Types 1 and
 * 2 go through an XLS writer, every other type through an iText PDF writer, and types 1 and 4 are
 * then converted to CSV and PNG, with the file at the export path deleted. Both paths write the
 * same sequence: title, optional averages, the data table, an optional chart, remark images,
 * remark texts from media of type 4, then device details and images. Column labels and cell values
 * come from the abstract tab methods, so each subclass decides which columns a device type shows.
 */
package com.elnera.multimeter.v2.all.manager;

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
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.utils.PdfItextUtil;
import com.elnera.multimeter.utils.XlsxUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public abstract class BaseExportManager {

    /**
     * Exceptions from the writers are printed and swallowed, so the caller gets no return value or
     * exception for a failed export. Any writer that was created is still closed in finally.
     */
    public void exportFile(int exportType, String exportPath,
                           RecordBean2 recordBean,
                           String curRecordChartPdfPath,
                           ArrayList<String> recordRemarkImgPathList,
                           UniDevice bleDevice, ArrayList<String> deviceImgs) {
        // 1 = CSV, 2 = XLS, other types are exported as PDF (4 = PNG)
        if (exportType == 2 || exportType == 1) {
            XlsxUtil xlsxUtil = null;
            try {
                // The writer is created at exportPath, and the model and record name are written
                // as its heading before anything else.
                xlsxUtil = new XlsxUtil(exportPath).addTableTitle(recordBean.getModel(), recordBean.getName());
                if (recordBean.hasMoreData()) {
                    xlsxUtil.addTableTestAVG(recordBean);
                }
                addTableDataListToXLS(xlsxUtil, recordBean.getData(), true);

                if (!TextUtils.isEmpty(curRecordChartPdfPath))
                    xlsxUtil.addTestChartImg(curRecordChartPdfPath);

                xlsxUtil.addRecordImg(recordRemarkImgPathList);
                //添加备注
                ArrayList<String> mediumList = new ArrayList<>();
                // Only media of type 4 are used, each adding its param string as one remark line.
                List<RecordMediaBean> audioList = recordBean.getMediaWithType(4);
                for(RecordMediaBean mediaBean : audioList){
                    mediumList.add(mediaBean.getParam());
                }
                xlsxUtil.addRemarkList(mediumList);

                // The device details and images are skipped when no device is given.
                if (bleDevice != null) {
                    xlsxUtil.addTableDeviceList(bleDevice);
                    xlsxUtil.addDeviceImg(deviceImgs);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            } finally {
                if (xlsxUtil != null)
                    xlsxUtil.close();
            }
            // Conversion runs only after close() in the finally block, and it still runs if
            // writing threw part way, as long as the writer was created. For CSV the XLS at
            // exportPath is then deleted, so only the CSV output remains.
            if (exportType == 1 && xlsxUtil != null) {
                xlsxUtil.saveCSV();
                new File(exportPath).delete();
            }
            return;
        }

        PdfItextUtil pdfItextUtil = null;
        try {
            pdfItextUtil = new PdfItextUtil(exportPath).addTableTitle(recordBean.getModel(), recordBean.getName());
            if (recordBean.hasMoreData()) {
                pdfItextUtil.addTableTestAVG(recordBean);
            }

            // The chart is skipped only when the table method returns 1. The implementation in
            // this class returns 0 on every path, so with it the chart is added whenever a chart
            // path is given. Type 4 is passed on as the last flag.
            if (addTableDataListToPDF(pdfItextUtil, recordBean.getData(), true, exportType == 4) != 1) {
                if (!TextUtils.isEmpty(curRecordChartPdfPath))
                    pdfItextUtil.addTestChartImg(curRecordChartPdfPath);
            }
            pdfItextUtil.addRecordImg2(recordRemarkImgPathList);
            ArrayList<String> mediumList = new ArrayList<>();
            List<RecordMediaBean> audioList = recordBean.getMediaWithType(4);
            for(RecordMediaBean mediaBean : audioList){
                mediumList.add(mediaBean.getParam());
            }
            pdfItextUtil.addRemarkList(mediumList);
            pdfItextUtil.addTableDeviceList(bleDevice);
            pdfItextUtil.addDeviceImg(deviceImgs);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        } finally {
            if (pdfItextUtil != null)
                pdfItextUtil.close();
        }

        // For type 4 the PNG is saved after close(), and the PDF at exportPath is then deleted.
        if (exportType == 4 && pdfItextUtil != null) {
            pdfItextUtil.savePng();
            new File(exportPath).delete();
        }
    }

    /**
     * Writes the table starting one row below the writer's insert row and stores the row after a
     * trailing blank row as the new insert row. Example: insert row 5, a title and three records
     * put the title at 6, headers at 7, records at 8 to 10, and leave the insert row at 11. On a
     * null or empty list nothing is written and the insert row is not updated.
     */
    public void addTableDataListToXLS(XlsxUtil xlsxUtil, ArrayList<RecordTestDataBean> list, boolean needTitle) throws WriteException {
        WritableSheet writableSheet = xlsxUtil.getSheet();
        int row = xlsxUtil.getInsertRowNum();
        row++;
        if (list == null || list.isEmpty())
            return;
        ArrayList<String> finalRowDatas = new ArrayList<>();
        finalRowDatas.add("NO.");
        finalRowDatas.add("Date/Time");
        String flag = list.get(0).getFlag();
        try {
            byte[] hex = ByteUtils.stringToBytes(flag);
            byte type = hex[0];
        }catch (Exception e){

        }
        // Column labels come from the first record's flag only, so every record is laid out under
        // those headers.
        String[] datas = getTitleTabs(list.get(0).getFlag());
        if (datas != null)
            finalRowDatas.addAll(Arrays.asList(datas));

        if (needTitle) {
            // The title is merged across exactly as many columns as the header row: two fixed
            // columns plus the subclass's title tabs.
            writableSheet.mergeCells(0, row, finalRowDatas.size() - 1, row);
            Label label = new Label(0, row, BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), xlsxUtil.getHeaderCellStyle());
            writableSheet.addCell(label);
            row++;

        }

        for (int i = 0; i < finalRowDatas.size(); i++) {
            Label label = new Label(i, row, finalRowDatas.get(i), xlsxUtil.getBodyCellStyle());
            writableSheet.addCell(label);
        }
        for (int i = 0; i < list.size(); i++) {
            row++;
            RecordTestDataBean bean = list.get(i);
            finalRowDatas.clear();
            // Record numbers start at 1. getContentTabs must not return null here, because its
            // result is wrapped without a check.
            finalRowDatas.add((i + 1) + "");
            finalRowDatas.add(bean.getRecordDateTimeString());
            finalRowDatas.addAll(Arrays.asList(getContentTabs(bean)));
            for (int j = 0; j < finalRowDatas.size(); j++) {
                Label label = new Label(j, row, finalRowDatas.get(j), xlsxUtil.getBodyCellStyle());
                writableSheet.addCell(label);
            }
        }
        row++;
        xlsxUtil.setInsertRowNum(row);
    }

    /**
     * Builds one iText table for the records and adds it to the writer's document. It returns 0
     * both for an empty list and after writing.
     */
    public int addTableDataListToPDF(PdfItextUtil pdfItextUtil, ArrayList<RecordTestDataBean> list, boolean needTitle, boolean multimeter_multi) throws DocumentException {

        if (list == null || list.isEmpty())
            return 0;
        ArrayList<String> finalRowDatas = new ArrayList<>();
        finalRowDatas.add("NO.");
        finalRowDatas.add("Date/Time");
        String flag = list.get(0).getFlag();
        try {
            byte[] hex = ByteUtils.stringToBytes(flag);
            byte type = hex[0];
        }catch (Exception e){

        }
        String[] datas = getTitleTabs(list.get(0).getFlag());
        if (datas != null)
            finalRowDatas.addAll(Arrays.asList(datas));
        PdfPTable table = new PdfPTable(finalRowDatas.size());
        // Each column gets 40 units, and with the width locked this total is used rather than the
        // 100 percent setting. Example: two fixed columns plus four title tabs give a table 240
        // wide.
        table.setTotalWidth(finalRowDatas.size() * 40);
        table.setWidthPercentage(100);
        table.setLockedWidth(true);
        //表格前后空出10px
        table.setSpacingBefore(10);
        table.setSpacingAfter(10);
        table.getDefaultCell().setBorder(Rectangle.BOTTOM);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);

        if (needTitle) {
            Paragraph testDatas = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), pdfItextUtil.getWhiteFont()));
            PdfPCell record_value_cell = new PdfPCell(testDatas);
            record_value_cell.setBackgroundColor(new BaseColor(0xFFB00004));
            // The title cell spans every column, so it fills the table's first row by itself.
            record_value_cell.setColspan(finalRowDatas.size());
            record_value_cell.setFixedHeight(20);
            record_value_cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            record_value_cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(record_value_cell);
        }


        for (int i = 0; i < finalRowDatas.size(); i++) {
            PdfPCell cell = new PdfPCell(new Paragraph(createCustomSpacingChunk(finalRowDatas.get(i), pdfItextUtil.setChineseFont181())));
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(cell);
        }

        // PdfPTable fills cells left to right and starts a new row after every column-count cells.
        // Each record must therefore yield as many cells as there are headers, or the cells shift
        // out of their columns.
        for (int i = 0; i < list.size(); i++) {

            RecordTestDataBean bean = list.get(i);
            finalRowDatas.clear();
            finalRowDatas.add((i + 1) + "");
            finalRowDatas.add(bean.getRecordDateTimeString());
            finalRowDatas.addAll(Arrays.asList(getContentTabs(bean)));
            for (int j = 0; j < finalRowDatas.size(); j++) {
                PdfPCell cell = new PdfPCell(new Paragraph(createCustomSpacingChunk(finalRowDatas.get(j), pdfItextUtil.setChineseFont181())));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);
            }
        }
        pdfItextUtil.getDocument().add(table);
        return 0;
    }

    public abstract String[] getInnerContentTabs(TestDataModel model);

    public abstract String[] getInnerTitleTabs(int count);

    public abstract String[] getTitleTabs(int flag);

    /**
     * Header labels added after NO. and Date/Time, chosen from a record's flag string. Null adds
     * no extra columns.
     */
    public abstract String[] getTitleTabs(String flag);

    /**
     * Cell values for one record, in the same order as the title tabs.
     */
    public abstract String[] getContentTabs(RecordTestDataBean testDatas);

    public abstract String[] getContentTabs(TestDataModel model);

    /**
     * Every PDF title and table cell goes through here, so all table text gets the same 0.5 extra
     * spacing.
     */
    public Chunk createCustomSpacingChunk(String text, Font font) {
        Chunk chunk = new Chunk(text, font);
        chunk.setCharacterSpacing(0.5f); // 设置字符间距
        return chunk;
    }
}
