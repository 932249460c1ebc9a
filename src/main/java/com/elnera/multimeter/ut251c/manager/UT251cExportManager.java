/*
 * Exports UT251c measurement records to PDF and spreadsheet. Its tab methods supply a fixed
 * four-column layout (main value, main unit, auxiliary value, auxiliary unit) and fill it from
 * either a live UT251cTestDataModel or a stored RecordTestDataBean. For harmonic records, whose
 * measure type is "2", the PDF path parses each record's JSON into a harmonic bean and writes a
 * summary table plus a per-harmonic table with a chart image. For the same records, the XLS path
 * writes one wide row per record. The measure type of the first record picks the layout for the
 * whole list, and any other type is handed to BaseExportManager's own table export.
 */
package com.elnera.multimeter.ut251c.manager;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ut219p.model.UT219RecordHarmDataBean;
import com.elnera.multimeter.ut251c.UT251cTestDataModel;
import com.elnera.multimeter.ut251c.bean.UT251cRecordHarmDataBean;
import com.elnera.multimeter.ut251c.bean.UT251cRecordHarmValueBean;
import com.elnera.multimeter.utils.PdfItextUtil;
import com.elnera.multimeter.utils.XlsxUtil;
import com.elnera.multimeter.v2.all.manager.BaseExportManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class UT251cExportManager extends BaseExportManager {
    /**
     * Turns the flag string into bytes and joins the first two big-endian into a 16-bit code, e.g.
     * bytes 0x01, 0x02 give 0x0102 = 258. If conversion throws, b1 stays -1 and b2 stays 0, giving
     * 0xFF00 = 65280. That also covers a single-byte result, where b1 is set before bytes[1]
     * throws.
     */
    public String[] getTitleTabs(String flag) {
        byte b1 = -1;
        byte b2 = 0;
        try {
            byte[] bytes = ByteUtils.stringToBytes(flag);
            b1 = bytes[0];
            b2 = bytes[1];
        } catch (Exception e) {
        }

        // Masking each byte with 0xff stops sign extension, so b1 = -1 contributes 0xFF00 instead
        // of a negative int.
        int className = (b1 & 0xff) << 8 | b2 & 0xff;
        return getTitleTabs(className);

    }

    /**
     * Returns the same four headers for every code, in the order the content-tab methods fill
     * their cells.
     */
    public String[] getTitleTabs(int className) {
        String[] strTab = {"MainValue", "MainUnit", "Aux1Value", "Aux1Unit"};


        return strTab;
    }


    /**
     * Headers for the inner table; same fixed four columns and order as getTitleTabs.
     */
    public String[] getInnerTitleTabs(int className) {
        String[] strTab = {"MainValue", "MainUnit", "Aux1Value", "Aux1Unit"};


        return strTab;
    }

    /**
     * Any model that is not a UT251cTestDataModel, including null, yields an empty array, so
     * callers get zero cells rather than a cast failure.
     */
    public String[] getContentTabs(TestDataModel testDataModel) {
        String[] strTab = {};
        if (testDataModel instanceof UT251cTestDataModel) {
            UT251cTestDataModel dataModel = (UT251cTestDataModel) testDataModel;
            strTab = new String[]{dataModel.getShowValueString(), dataModel.getShowUnitString(),
                    dataModel.getOtherShowValueString(), dataModel.getOtherShowUnitString()
            };
        }
        return strTab;
    }

    /**
     * Same cells and fallback as getContentTabs(TestDataModel), supplied for the inner table.
     */
    public String[] getInnerContentTabs(TestDataModel testDataModel) {
        String[] strTab = {};
        if (testDataModel instanceof UT251cTestDataModel) {
            UT251cTestDataModel dataModel = (UT251cTestDataModel) testDataModel;
            strTab = new String[]{dataModel.getShowValueString(), dataModel.getShowUnitString(),
                    dataModel.getOtherShowValueString(), dataModel.getOtherShowUnitString()
            };
        }
        return strTab;
    }

    public String[] getContentTabs(RecordTestDataBean testDataBean) {
        int className = -1;
        try {
            byte[] bytes = ByteUtils.stringToBytes(testDataBean.getFlag());
            byte b1 = (byte) (bytes[0] & 0xFF);
            byte b2 = (byte) (bytes[1] & 0xFF);

            className = (b1 & 0xff) << 8 | b2 & 0xff;
        } catch (Exception e) {
        }

        // Field order matches the four header tabs: main value, main unit, auxiliary value,
        // auxiliary unit.
        String[] strTab = {testDataBean.getValue(), testDataBean.getUnit(),
                testDataBean.getAux1_value(), testDataBean.getAux1_unit()
        };
        return strTab;
    }

    /**
     * Returns 0 for a null or empty list without writing anything, 1 after a harmonic export,
     * otherwise whatever the base export returns.
     */
    public int addTableDataListToPDF(PdfItextUtil pdfItextUtil, ArrayList<RecordTestDataBean> testDataBeans, boolean isAddTitle, boolean addPage) throws DocumentException {
        if (testDataBeans == null || testDataBeans.isEmpty()) {
            return 0;
        }
        // Only the first record's measure type is checked; every record in the list is then
        // treated as harmonic and its JSON parsed as such.
        if (Objects.equals(testDataBeans.get(0).getMeasure_type(), "2")) {


            for (int num = 0; num < testDataBeans.size(); num++) {
                RecordTestDataBean recordTestDataBean = testDataBeans.get(num);
                // A new Gson parse per record; getValues() supplies the frequency, the titled main
                // value, the THD figures and the per-harmonic arrays used below.
                UT251cRecordHarmDataBean testDataModel = new Gson().fromJson(recordTestDataBean.getMeasure_json(), UT251cRecordHarmDataBean.class);
                UT251cRecordHarmValueBean values = testDataModel.getValues();

                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("Date");
                dataList.add("Time");
                dataList.add("Hz");
                dataList.add(values.getValueTitle());
                dataList.add("THD-F");
                dataList.add("THD-R");

                // Six columns; the title cell's colspan uses this count so it stretches across the
                // whole row.
                int columnCount = dataList.size(); // 列数

                PdfPTable table = new PdfPTable(columnCount);
                // With the width locked, iText uses the 500-point total width, not the percentage.
                table.setTotalWidth(500);
                table.setWidthPercentage(100); // 设置表格宽度为页面宽度
                table.setLockedWidth(true); // 锁定列宽度

                // 设置表格间距
                table.setSpacingBefore(10f); // 表格前面的间距

                table.getDefaultCell().setBorder(Rectangle.BOTTOM); // 只设置下边框
                table.setHorizontalAlignment(Element.ALIGN_LEFT);

                // The title row is written for every record, independent of isAddTitle.
                Paragraph title = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), pdfItextUtil.getWhiteFont()));
                PdfPCell titleCell = new PdfPCell(title);
                titleCell.setBackgroundColor(new BaseColor(-5242876)); // 红色背景颜色
                titleCell.setColspan(columnCount); // 合并单元格，覆盖所有列
                titleCell.setFixedHeight(20);
                titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(titleCell);

                // 添加表头单元格
                for (int i = 0; i < dataList.size(); i++) {
                    PdfPCell cell = new PdfPCell(new Paragraph(createCustomSpacingChunk(dataList.get(i), pdfItextUtil.setChineseFont181())));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    table.addCell(cell);
                }

                // Data row in the same order as the header row; the date comes from the add time
                // as yyyy/MM/dd, the time from the stored record date string.
                ArrayList<String> daList = new ArrayList<>();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                daList.add(sdf.format(recordTestDataBean.getAddDateTime()));
                daList.add(recordTestDataBean.getRecordDateString());
                daList.add(values.getDpHz());
                daList.add(values.getValue());
                daList.add(values.getThdF());
                daList.add(values.getThdR());
                for (int j = 0; j < daList.size(); j++) {
                    PdfPCell cell = new PdfPCell(new Paragraph(createCustomSpacingChunk(daList.get(j), pdfItextUtil.setChineseFont181())));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                    table.addCell(cell);

                }

                // A row of six empty cells closes the summary table with a blank line under the
                // values.
                for (int k = 0; k < daList.size(); k++) {
                    PdfPCell cell = new PdfPCell();
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                    table.addCell(cell);
                }

                // The summary table is added to the document before the harmonic table is built,
                // so it appears above it.
                pdfItextUtil.getDocument().add(table);

                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("Times");
                arrayList.add("Value");
                arrayList.add("Harmonic Ratio");
                arrayList.add("Chart");
                // 创建PdfPTable对象
                PdfPTable pdfPTable = new PdfPTable(arrayList.size()); // 构造函数参数为列数
                pdfPTable.setTotalWidth(500);
                // 40 + 40 + 80 + 340 = 500 points, the same total as the summary table, so both
                // tables line up.
                float[] columnWidths = new float[arrayList.size()];
                columnWidths[0] = 40; // 第一列宽度
                columnWidths[1] = 40;  // 第二列宽度
                columnWidths[2] = 80; // 第三列宽度
                columnWidths[3] = 340; // 第四列宽度
                pdfPTable.setWidthPercentage(100); // 设置表格宽度为页面宽度
                pdfPTable.setTotalWidth(columnWidths); // 设置列宽度
                pdfPTable.setLockedWidth(true); // 锁定列宽度

                // 设置表格间距
                pdfPTable.setSpacingBefore(10f); // 表格前面的间距
                pdfPTable.setSpacingAfter(10f); // 表格后面的间距

                pdfPTable.getDefaultCell().setBorder(Rectangle.BOTTOM); // 只设置下边框
                pdfPTable.setHorizontalAlignment(Element.ALIGN_LEFT); // 设置水平左对齐

                // isAddTitle controls only this harmonic title row.
                if (isAddTitle) {
                    Paragraph harmonic = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.harmonic), pdfItextUtil.getWhiteFont()));
                    PdfPCell harmonicCell = new PdfPCell(harmonic);
                    harmonicCell.setBackgroundColor(new BaseColor(-5242876)); // 红色背景颜色
                    harmonicCell.setColspan(arrayList.size()); // 合并单元格，覆盖所有列
                    harmonicCell.setFixedHeight(20);
                    harmonicCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    harmonicCell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                    pdfPTable.addCell(harmonicCell);
                }

                // 添加表头单元格
                for (int i = 0; i < arrayList.size(); i++) {

                    PdfPCell pdfPCell = new PdfPCell(new Paragraph(createCustomSpacingChunk(arrayList.get(i), pdfItextUtil.setChineseFont181())));
                    pdfPCell.setHorizontalAlignment(Element.ALIGN_CENTER); // 内容居中对齐
                    pdfPCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    pdfPTable.addCell(pdfPCell);
                }

                ArrayList<String> list = new ArrayList<>();


                // One triplet per harmonic: 1-based order, value from getDpValues, ratio from
                // getHylValues at the same index. Three harmonics give nine strings, and
                // getHylValues must be at least as long as getDpValues.
                for (int j = 0; j < values.getDpValues().length; j++) {
                    list.add(j + 1 + "");
                    list.add(values.getDpValues()[j]);
                    list.add(values.getHylValues()[j]);

                }

                for (int j = 0; j < list.size(); j++) {
                    PdfPCell pdfPCell = new PdfPCell(new Paragraph(createCustomSpacingChunk(list.get(j), pdfItextUtil.setChineseFont181())));
                    pdfPCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    pdfPCell.setVerticalAlignment(Element.ALIGN_MIDDLE);


                    // Each triplet fills the first three columns of a row.
                    pdfPTable.addCell(pdfPCell);
                    // 第一行数据之后插入跨行的图表单元格
                    if (j == 2) {


                        // Reached once, after the third cell, so the chart cell takes the fourth
                        // column of the first data row. Its rowspan of 40 reserves that column
                        // below, letting later triplets fill rows of three.
                        Image image = null;
                        try {
                            image = Image.getInstance(recordTestDataBean.getHarmChartSDPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // After the first attempt, up to 10 retries 50 ms apart: at most 11 loads
                        // and about 500 ms of sleeping. An interrupted sleep is only printed and
                        // the loop goes on.
                        int count = 0;
                        while (image == null && count < 10) {
                            count++;
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            try {
                                image = Image.getInstance(recordTestDataBean.getHarmChartSDPath());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (image != null) {
                            // The 340-point column minus 10 points of padding on each side leaves
                            // 320 points of width for the image.
                            image.scaleToFit(320, 240);
                        }
                        // If no load succeeded, an empty cell still takes the spanned slot so the
                        // column layout stays the same.
                        PdfPCell imageCell;
                        if (image == null) {
                            imageCell = new PdfPCell();
                        } else {
                            imageCell = new PdfPCell(image);
                        }
                        imageCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        imageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        imageCell.setPadding(10f); // 添加内边距
                        imageCell.setRowspan(40);
                        pdfPTable.addCell(imageCell);
                    }


                }

                pdfItextUtil.getDocument().add(pdfPTable);

                // Checked per record, so with addPage false each record's tables end their page.
                if (!addPage) { //addPage 为true 就在本页 否则新开一页
                    pdfItextUtil.getDocument().newPage();
                }
                // The chart file is deleted once the record's tables are in the document, whether
                // or not the image loaded.
                FileUtils.delete(recordTestDataBean.getHarmChartSDPath());
            }
            return 1;
        }
        return super.addTableDataListToPDF(pdfItextUtil, testDataBeans, isAddTitle, addPage);
    }

    /**
     * Writes nothing for a null or empty list; harmonic lists get one header row plus one row per
     * record, other types go to the base export.
     */
    public void addTableDataListToXLS(XlsxUtil xlsxUtil, ArrayList<RecordTestDataBean> recordTestDataBeans, boolean isAddTitle) throws WriteException {
        if (recordTestDataBeans == null || recordTestDataBeans.isEmpty()) {
            return;
        }
        if (Objects.equals(recordTestDataBeans.get(0).getMeasure_type(), "2")) {
            WritableSheet sheet1 = xlsxUtil.getSheet();
            // i starts one row below the stored insert row number.
            int lastRow = xlsxUtil.getInsertRowNum();
            int i = lastRow;
            i++;

            ArrayList<String> list = new ArrayList<>();

            list.add("No.");
            list.add("Date");
            list.add("Time");


            // The value column's title is read from the first record's JSON only.
            UT251cRecordHarmDataBean testDataModel1 = new Gson().fromJson(recordTestDataBeans.get(0).getMeasure_json(), UT251cRecordHarmDataBean.class);


            list.add("Hz");
            list.add(testDataModel1.getValues().getValueTitle());


            list.add("THD-F");
            list.add("THD-R");

            // Header is No., Date, Time, Hz, value title, THD-F, THD-R, harmonics 1–20, Unit,
            // ratios 1–20, Unit: 49 columns, so endColumn is 48.
            for (int m = 1; m <= 20; m++) {
                list.add(m + "");
            }
            list.add("Unit");


            for (int m = 1; m <= 20; m++) {
                list.add(m + "");
            }
            list.add("Unit");


            int startColumn = 0;
            int endColumn = list.size() - 1;
            // With a title, the merged title sits on row i and the header two rows below the
            // stored row. Insert row 5 puts the title on 6 and the header on 7; without a title
            // the header lands on 6.
            if (isAddTitle) {
                // 合并标题行的所有列
                sheet1.mergeCells(startColumn, i, endColumn, i);
                lastRow += 2;

                // 设置合并单元格中的内容
                Label startColumnLabel = new Label(startColumn, i, BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), xlsxUtil.getHeaderCellStyle());
                sheet1.addCell(startColumnLabel);
                i = lastRow;
            }


            for (int j = 0; j < list.size(); j++) {

                Label hpCell = new Label(j, i, list.get(j), xlsxUtil.getBodyCellStyle());
                sheet1.addCell(hpCell);
            }

            for (int num = 0; num < recordTestDataBeans.size(); num++) {

                RecordTestDataBean recordTestDataBean = recordTestDataBeans.get(num);
                // Each record takes the row below the previous one, starting right under the
                // header.
                i++;

                ArrayList<String> dataList = new ArrayList<>();
                dataList.add(num + 1 + "");

                dataList.add(new SimpleDateFormat("yyyy/MM/dd").format(recordTestDataBean.getAddDateTime()));
                dataList.add(recordTestDataBean.getRecordDateString());

                // Row values come from getMeasureHarmData() rather than a Gson parse of the JSON
                // as in the PDF path.
                UT219RecordHarmDataBean testDataModel = recordTestDataBean.getMeasureHarmData();

                dataList.add(testDataModel.getValues().getDpHz());
                dataList.add(testDataModel.getValues().getValue());
                dataList.add(testDataModel.getValues().getThdF());
                dataList.add(testDataModel.getValues().getThdR());

                // Exactly 20 values are read, so each array must hold at least 20 entries,
                // matching the 20 numbered header columns.
                for (int j = 0; j < 20; j++) {
                    dataList.add(testDataModel.getValues().getDpValues()[j]);
                }
                dataList.add(testDataModel.getValues().getDpUnit());

                for (int j = 0; j < 20; j++) {
                    dataList.add(testDataModel.getValues().getHylValues()[j]);
                }
                dataList.add(testDataModel.getValues().getHylUnit());

                for (int j = 0; j < dataList.size(); j++) {

                    Label hpCell = new Label(j, i, dataList.get(j), xlsxUtil.getBodyCellStyle());
                    sheet1.addCell(hpCell);
                }
            }
            // Stores the first free row after the last record. Insert row 5 with a title and three
            // records writes rows 6 through 10 and stores 11.
            xlsxUtil.setInsertRowNum(i + 1);
            return;
        }
        super.addTableDataListToXLS(xlsxUtil, recordTestDataBeans, isAddTitle);
    }
}
