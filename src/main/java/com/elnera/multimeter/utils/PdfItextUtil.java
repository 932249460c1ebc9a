/*
 * Builds a PDF measurement report with iText on Android and can turn the finished file into a
 * single stacked PNG. The constructor opens a Document bound to a FileOutputStream at savePath.
 * Each add method then appends one section (a table, paragraph or image) to that shared document
 * and returns this, so calls chain and sections appear in call order. Many section tables share
 * one look: a blue header cell in the white font, then label and value cells in the black font.
 * close writes out the file, and savePng reads it back from savePath with PdfRenderer, so close
 * must have run first.
 */
package com.elnera.multimeter.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.GrayColor;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.codec.PngImage;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.ui.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Stateful report builder. Each instance writes to exactly one output file, fixed at construction,
 * and every add method appends to the same open Document.
 */
public class PdfItextUtil {

    // background color of the header cells
    private static final int BLUE_COLOR = -5242876;

    /**
     * Output PDF path. savePng also derives its PNG path from it by replacing ".pdf".
     */
    private String savePath;

    /**
     * Opened in the constructor and written to by every add method until close is called.
     */
    private Document document;

    /**
     * Used only for text on the blue header cells.
     */
    private Font whiteFont;
    /**
     * Used for ordinary label and value cells.
     */
    private Font blackFont;


    /**
     * Throws FileNotFoundException when the output stream cannot be created at savePath, so no
     * half-built instance is returned.
     */
    public PdfItextUtil(String savePath) throws FileNotFoundException, DocumentException {

        this.savePath = savePath;

        // A4 page with margins of 50 points left and right and 30 points top and bottom. The
        // usable width is therefore 595 - 100 = 495 points.
        document = new Document(PageSize.A4, 50, 50, 30, 30);

        // The writer must be attached before open, so that everything added later is written to
        // the file stream.
        PdfWriter.getInstance(document, new FileOutputStream(savePath));

        // Opening here lets callers start adding sections right after construction, with no
        // separate open step.
        document.open();

        // setColor changes the Font object itself, so the white and black fonts are built by two
        // separate calls; sharing one instance would turn the black text white too.
        whiteFont = setChineseFont();
        whiteFont.setColor(GrayColor.GRAYWHITE);
        blackFont = setChineseFont();
    }

    public Document getDocument() {
        return document;
    }

    public Font getWhiteFont() {
        return whiteFont;
    }

    public Font getBlackFont() {
        return blackFont;
    }

    public String getSavePath() {
        return savePath;
    }

    /**
     * The isOpen guard makes a second close call do nothing. Closing the Document finishes the PDF
     * file that savePng later reads.
     */
    public void close(){
        if (document.isOpen()){
            document.close();
        }
    }

    /**
     * scaleToFit keeps the aspect ratio inside the width by height box. For example, a 400x200
     * image with a box of 100,100 becomes 100x50. Image.MIDDLE centres it horizontally on the
     * page.
     */
    public PdfItextUtil addImageToPdfCenterH(String imagePath, float width, float height) throws IOException, DocumentException {
        Image image = Image.getInstance(imagePath);
        image.setAlignment(Image.MIDDLE);
        image.scaleToFit(width,height);
        document.add(image);
        return this;
    }

    /**
     * The PNG is decoded from the stream and added at its natural size with no scaling. The stream
     * is not closed here, so the caller still owns it.
     */
    public PdfItextUtil addPngToPdf(InputStream imgStream) throws DocumentException, IOException {

        Image image = PngImage.getImage(imgStream);
        image.setAlignment(Image.MIDDLE);
        document.add(image);
        return this;
    }


    /**
     * A null or empty list returns at once, so no header-only section is added. Otherwise it
     * builds a one-column table: a title row, then one row per remark in list order.
     */
    public PdfItextUtil addRemarkList(ArrayList<String> remarkList) throws DocumentException {

        if (remarkList == null || remarkList.isEmpty()){
            return this;
        }

        //创建w表格
        PdfPTable sheet = new PdfPTable(1);
        sheet.setWidthPercentage(100);
        // Width is not locked in this table, so the 100 percent width percentage decides the drawn
        // width. The total-width calls only set the proportion of the single column.
        sheet.setTotalWidth(500);
        sheet.setTotalWidth(new float[]{500});
        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        // The default-cell border only affects cells created from the default cell. Every cell
        // here is an explicit PdfPCell, which keeps its own full border.
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);

        //标题
        Paragraph paragraph = new Paragraph(BaseActivity.getUserbaseContext().getString(R.string.export_memo),whiteFont);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBackgroundColor(new BaseColor(BLUE_COLOR));
        // A fixed height of 20 points keeps every blue title bar the same height, whatever the
        // font metrics.
        cell.setFixedHeight(20);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        sheet.addCell(cell);

        for (int i = 0; i < remarkList.size(); i++) {
            PdfPCell cell_value = new PdfPCell(new Paragraph(remarkList.get(i), blackFont));

            cell_value.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);

            sheet.addCell(cell_value);
        }

        document.add(sheet);
        return this;
    }

    /**
     * Photo section. Null or empty input adds nothing. Otherwise it adds a titled one-column table
     * with one image per row.
     */
    public PdfItextUtil addRecordImg2(ArrayList<String> imglist)  throws DocumentException,IOException{
        if (imglist == null || imglist.isEmpty()){
            return this;
        }

        PdfPTable sheet = new PdfPTable(1);
        sheet.setWidthPercentage(100);
        sheet.setTotalWidth(500);
        // Locking the width makes the 500-point total width absolute, so the 100 percent width
        // percentage no longer applies.
        sheet.setLockedWidth(true);
        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);

        //标题
        Paragraph paragraph = new Paragraph(BaseActivity.getUserbaseContext().getString(R.string.export_photo),whiteFont);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBackgroundColor(new BaseColor(BLUE_COLOR));
        cell.setFixedHeight(20);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        sheet.addCell(cell);


        for (int i = 0; i < imglist.size(); i++) {
            // Image.getInstance reads the file at this path. An unreadable entry throws before
            // document.add, so none of this section reaches the PDF.
            Image image = Image.getInstance(imglist.get(i));
            // Each image is shrunk or grown to fit a 200x200-point box with its aspect ratio kept.
            // Padding 10 then adds space around it inside the cell.
            image.scaleToFit(200,200);

            PdfPCell cell_value = new PdfPCell(image);

            cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell_value.setPadding(10);
            sheet.addCell(cell_value);
        }
        document.add(sheet);
        return this;
   }

    /**
     * Chart section with a single image. Unlike the list variants it has no empty check, so the
     * image at imgpath must load or an IOException leaves the whole section out.
     */
    public PdfItextUtil addTestChartImg(String imgpath) throws DocumentException, IOException{

        PdfPTable sheet = new PdfPTable(1);
        sheet.setWidthPercentage(100);
        sheet.setTotalWidth(500);
        sheet.setLockedWidth(true);
        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);
        //标题
        Paragraph paragraph = new Paragraph(BaseActivity.getUserbaseContext().getString(R.string.export_chart),whiteFont);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBackgroundColor(new BaseColor(BLUE_COLOR));
        cell.setFixedHeight(20);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        sheet.addCell(cell);

        Image image = Image.getInstance(imgpath);
        image.scaleToFit(200,200);

        PdfPCell cell_value = new PdfPCell(image);

        cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell_value.setPadding(10);
        sheet.addCell(cell_value);
        document.add(sheet);

        return this;
    }

    /**
     * Three-column table of a record's samples: a 1-based row number, the time and the value.
     * There is no blue title; a plain label row comes first.
     */
    public PdfItextUtil addTableInnerLineData(RecordBean2 record) throws DocumentException, IOException {
        //创建w表格
        PdfPTable sheet = new PdfPTable(3);
        sheet.setWidthPercentage(100);

        sheet.setTotalWidth(300);
        // The column widths 60 + 140 + 100 add up to 300. With the width locked, the table is 300
        // points wide and aligned left instead of spanning the page.
        sheet.setTotalWidth(new float[]{60, 140, 100});
        sheet.setLockedWidth(true);
        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);


        ArrayList<RecordTestDataBean> arr = record.getData();

        // The table is configured before this check, but the early return skips document.add, so a
        // record without data adds nothing.
        if(arr==null||arr.isEmpty()){
            return this;
        }


        //标题
        PdfPCell cell = new PdfPCell(new Paragraph("NO." , blackFont));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        sheet.addCell(cell);

        cell = new PdfPCell(new Paragraph("Time" , blackFont));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        sheet.addCell(cell);

        cell = new PdfPCell(new Paragraph("Value" , blackFont));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        sheet.addCell(cell);



        for (int i = 0; i < arr.size(); i++) {
            RecordTestDataBean item = arr.get(i);
            // Numbering is 1-based: the third sample gets "3".
            String value[] = new String[]{i+1+"",item.getTime(), item.getValue()};

            // Three values per sample fill exactly one row of this three-column table.
            for (int j = 0; j < value.length; j++) {
                PdfPCell cell_value = new PdfPCell(new Paragraph(value[j], blackFont));
                //设置布局
                cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
                //加入
                sheet.addCell(cell_value);
            }

        }
        document.add(sheet);
        return this;
    }


    /**
     * Full-detail data table whose columns are chosen from the first item only. The same columns
     * are then applied to every row. A null or empty list adds nothing.
     */
    public PdfItextUtil addTableDataList181(ArrayList<RecordTestDataBean> list, boolean isAddTitle) throws DocumentException {

        if(list==null||list.isEmpty()){
            return this;
        }

        boolean isUT171 = false;

        // If the first item's function_second contains "UT171", the Pri, Sec and Other columns are
        // left out for the whole table.
        String function_second = list.get(0).getFunction_second();
        if(function_second!=null&&function_second.contains("UT171")){
            isUT171 = true;
        }

        // Header labels are gathered in display order. The widths in defWidth and each row's
        // values in nameListTemp must follow the same order.
        ArrayList<String> nameList = new ArrayList<>();
        nameList.add("No.");
        nameList.add("Time");

        if(!isUT171){
            nameList.add("Pri");
            nameList.add("Sec");
            nameList.add("Other");
        }

        nameList.add("RangeMin");
        nameList.add("RangeMax");
        nameList.add("MainValue");
        nameList.add("MainUnit");


        boolean aux1 = false,aux2 = false,aux3 = false;

        // auxLen counts the value groups: the main value plus each enabled aux value, so it ranges
        // from 1 to 4. It is used below to size the value and unit columns.
        int auxLen = 1;// 1 main

        String flag = list.get(0).getFlag();
        if(flag!=null&&!flag.isEmpty()){
            // The first item's flag string is converted to bytes. Bits 0, 1 and 2 of the second
            // byte turn on aux groups 1, 2 and 3, each adding a value column and a unit column.
            // With fewer than two bytes, no aux columns are added.
            byte b[] = ByteUtils.stringToBytes(list.get(0).getFlag());

            if(b.length>=2){
                if((b[1]&0x01) > 0){ //aux1
                    aux1 = true;
                    nameList.add("Aux1Value");
                    nameList.add("Aux1Unit");
                    auxLen++;
                }
                if((b[1]&0x02) > 0){ //aux2
                    aux2 = true;
                    nameList.add("Aux2Value");
                    nameList.add("Aux2Unit");
                    auxLen++;
                }
                if((b[1]&0x04) > 0){ //aux3
                    aux3 = true;
                    nameList.add("Aux3Value");
                    nameList.add("Aux3Unit");
                    auxLen++;
                }
            }
        }


        // One table column per header label. For example, without UT171 and with aux1 and aux3 on,
        // the count is 2 + 3 + 4 + 4 = 13.
        PdfPTable sheet = new PdfPTable(nameList.size());

        float defWidth[] = new float[nameList.size()];
        int defIndex;

        // Fixed widths for No. and Time, then either RangeMin/RangeMax (UT171) or
        // Pri/Sec/Other/RangeMin/RangeMax. defIndex ends up at the MainValue column: 4 or 7.
        if(isUT171){
            defWidth[0] = 15;
            defWidth[1] = 60;
            defWidth[2] = 28;
            defWidth[3] = 28;
            defIndex = 4;
        }else{
            defWidth[0] = 15;
            defWidth[1] = 60;
            defWidth[2] = 20;
            defWidth[3] = 20;
            defWidth[4] = 20;
            defWidth[5] = 28;
            defWidth[6] = 28;
            defIndex = 7;
        }

        // Value-column width: 1725 divided by auxLen, capped at 480, then divided by 8, with
        // integer division throughout. For 1 to 3 groups the cap applies and the width is 60. For
        // 4 groups, 1725/4 = 431 stays under the cap and 431/8 = 53.
        int allWidth = 1725;

        int unitWidth = allWidth/auxLen;

        if(unitWidth > 60 * 8){
            unitWidth = 60 * 8;
        }
        unitWidth = unitWidth/8;

        // unitHeight is used as the width of each unit column. 1035/auxLen is capped at 320, then
        // divided by 8, so 1 to 3 groups give 40 and 4 groups give 258/8 = 32.
        int allHeght = 1035;
        int unitHeight = allHeght/auxLen;
        if(unitHeight > 40 * 8){
            unitHeight = 40 * 8;
        }
        unitHeight = unitHeight/8;

        // main value and unit
        defWidth[defIndex] = unitWidth;
        defIndex++;
        defWidth[defIndex] = unitHeight;
        defIndex++;

        if(aux1){
            defWidth[defIndex] = unitWidth;
            defIndex++;
            defWidth[defIndex] = unitHeight;
            defIndex++;
        }
        if(aux2){
            defWidth[defIndex] = unitWidth;
            defIndex++;
            defWidth[defIndex] = unitHeight;
            defIndex++;
        }
        if(aux3){
            defWidth[defIndex] = unitWidth;
            defIndex++;
            defWidth[defIndex] = unitHeight;
            defIndex++;
        }


        sheet.setWidthPercentage(100);
        // setTotalWidth(defWidth) replaces the 530 with absolute column widths whose sum is the
        // table width. For example, non-UT171 with only the main value gives 191 + 60 + 40 = 291
        // points.
        sheet.setTotalWidth(530);
        sheet.setTotalWidth(defWidth);
        sheet.setLockedWidth(true);

        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);
        //标题
        if(isAddTitle){
            Paragraph paragraph = new Paragraph(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu),whiteFont);
            PdfPCell cell = new PdfPCell(paragraph);
            cell.setBackgroundColor(new BaseColor(BLUE_COLOR));
            cell.setColspan(nameList.size());
            cell.setFixedHeight(20);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            sheet.addCell(cell);
        }

        for (int i = 0; i < nameList.size(); i++) {
            // setChineseFont181 builds a new 5-point font for every cell. This smaller size is
            // used for the many-column layout.
            PdfPCell cell = new PdfPCell(new Paragraph(nameList.get(i), setChineseFont181()));
            //设置布局
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);



            //加入
            sheet.addCell(cell);
        }

        for (int i = 0; i < list.size(); i++) {
            RecordTestDataBean data = list.get(i);
            // Row values are added under the same UT171 and aux conditions as the labels. Cells
            // fill rows left to right, so equal counts keep each record on its own row.
            ArrayList<String> nameListTemp = new ArrayList<>();
            // Row numbers are 1-based here.
            nameListTemp.add((i+1)+"");
            nameListTemp.add(data.getRecordDateTimeString());

            if(!isUT171){
                nameListTemp.add(data.getFunction());
                nameListTemp.add(data.getFunction_second());
                nameListTemp.add(data.getFunction_other());
            }
            nameListTemp.add(data.getRange_min());
            nameListTemp.add(data.getRange_max());

            nameListTemp.add(data.getValue());
            nameListTemp.add( data.getUnit());

            if(aux1){
                nameListTemp.add(data.getAux1_value());
                nameListTemp.add( data.getAux1_unit());
            }
            if(aux2){
                nameListTemp.add(data.getAux2_value());
                nameListTemp.add( data.getAux2_unit());
            }
            if(aux3){
                nameListTemp.add(data.getAux3_value());
                nameListTemp.add( data.getAux3_unit());
            }

            for (int j = 0; j < nameListTemp.size(); j++) {
                PdfPCell cell_value = new PdfPCell(new Paragraph(nameListTemp.get(j), setChineseFont181()));
                //设置布局
                cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
                //加入
                sheet.addCell(cell_value);
            }

        }


        document.add(sheet);

        return this;
    }

    /**
     * Summary data table with six columns. Widths 5 x 70 + 150 add up to 500 points, locked. The
     * title is put into the table before the empty check, but a null or empty list returns before
     * document.add, so nothing is added, the title included.
     */
    public PdfItextUtil addTableDataList(ArrayList<RecordTestDataBean> list, boolean isAddTitle) throws DocumentException {

        PdfPTable sheet = new PdfPTable(6);
        sheet.setWidthPercentage(100);
        sheet.setTotalWidth(500);
        sheet.setTotalWidth(new float[]{ 70,  70, 70,  70, 70,  150 });
        sheet.setLockedWidth(true);
        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);
        //标题
        if(isAddTitle){
            Paragraph paragraph = new Paragraph(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu),whiteFont);
            PdfPCell cell = new PdfPCell(paragraph);
            cell.setBackgroundColor(new BaseColor(BLUE_COLOR));
            cell.setColspan(6);
            cell.setFixedHeight(20);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            sheet.addCell(cell);
        }

        //第一行数据
        if(list==null||list.isEmpty()){
            return this;
        }


        // Header labels, all taken from string resources, in the same order as each row's values
        // below.
        String[] nameList = new String[]{BaseActivity.getUserbaseContext().getString(R.string.export_no), BaseActivity.getUserbaseContext().getString(R.string.export_value), BaseActivity.getUserbaseContext().getString(R.string.export_unit), BaseActivity.getUserbaseContext().getString(R.string.export_time), BaseActivity.getUserbaseContext().getString(R.string.export_function), BaseActivity.getUserbaseContext().getString(R.string.export_date)};
        for (int i = 0; i < nameList.length; i++) {
            PdfPCell cell = new PdfPCell(new Paragraph(nameList[i] , blackFont));
            //设置布局
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            //加入
            sheet.addCell(cell);
        }

        //填充文档数据
        for (int i = 0; i < list.size(); i++) {
            RecordTestDataBean data = list.get(i);

            // Row numbers here are 0-based, so the first record shows "0", unlike the 1-based
            // tables above. Six values match the six header labels, one row per record.
            String nameListTemp[] = new String[]{i+"",data.getValue(), data.getUnit(),  data.getRecordDateString(), data.getFunction(), data.getRecordDateString2() };

            for (int j = 0; j < nameListTemp.length; j++) {
                PdfPCell cell_value = new PdfPCell(new Paragraph(nameListTemp[j], blackFont));
                //设置布局
                cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
                //加入
                sheet.addCell(cell_value);
            }

        }
        document.add(sheet);
        return this;
    }

    /**
     * Record overview table with seven columns and no blue title. Widths 80+80+60+50+80+60+80 add
     * up to 490 points, locked. A null or empty list returns before document.add.
     */
    public PdfItextUtil addRecordList(ArrayList<RecordBean2> list) throws DocumentException {

        //创建w表格

        PdfPTable sheet = new PdfPTable(7);
        sheet.setWidthPercentage(100);
        sheet.setTotalWidth(500);
        sheet.setTotalWidth(new float[]{ 80,  80, 60,  50, 80, 60, 80  });
        sheet.setLockedWidth(true);
        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);

        if(list==null||list.isEmpty()){
            return this;
        }


        String[] nameList = new String[]{"ID", BaseActivity.getUserbaseContext().getString(R.string.export_model), BaseActivity.getUserbaseContext().getString(R.string.export_value), BaseActivity.getUserbaseContext().getString(R.string.export_unit), BaseActivity.getUserbaseContext().getString(R.string.export_time), BaseActivity.getUserbaseContext().getString(R.string.export_function), BaseActivity.getUserbaseContext().getString(R.string.export_date)};
        for (int i = 0; i < nameList.length; i++) {
            PdfPCell cell = new PdfPCell(new Paragraph(nameList[i] , blackFont));
            //设置布局
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            //加入
            sheet.addCell(cell);
        }

        //填充文档数据
        for (int i = 0; i < list.size(); i++) {
            RecordBean2 data = list.get(i);

            // Each RecordBean2 gives one row. The record id is turned into text by string
            // concatenation, and the value order matches the header labels.
            String nameListTemp[] = new String[]{data.getRecord_id()+"",data.getModel(), data.getValueString(), data.getUnitString(),  data.getRecordTimeString(), data.getFunctionString(), data.getRecordDayString() };

            for (int j = 0; j < nameListTemp.length; j++) {
                PdfPCell cell_value = new PdfPCell(new Paragraph(nameListTemp[j], blackFont));
                //设置布局
                cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
                //加入
                sheet.addCell(cell_value);
            }

        }
        document.add(sheet);
        return this;
    }


    /**
     * Device section: a blue title, a row with the name and id labels, then one row with the
     * device's values. A null device adds nothing.
     */
    public PdfItextUtil addTableDeviceList(UniDevice device) throws DocumentException {


        if(device==null){
            return this;
        }

        // Two columns with no explicit widths share the locked 500 points equally, 250 each.
        PdfPTable sheet = new PdfPTable(2);
        sheet.setWidthPercentage(100);
        sheet.setTotalWidth(500);
        sheet.setLockedWidth(true);
        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);
        //标题
        Paragraph paragraph = new Paragraph(BaseActivity.getUserbaseContext().getString(R.string.export_device),whiteFont);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBackgroundColor(new BaseColor(BLUE_COLOR));
        cell.setColspan(6);
        cell.setFixedHeight(20);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        sheet.addCell(cell);


        if(device==null){
            return this;
        }

        String[] nameList = new String[]{BaseActivity.getUserbaseContext().getString(R.string.export_devicename), BaseActivity.getUserbaseContext().getString(R.string.export_deviceid) };
        for (int i = 0; i < nameList.length; i++) {
            PdfPCell cell_value = new PdfPCell(new Paragraph(nameList[i], blackFont));
            //设置布局
            cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
            //加入
            sheet.addCell(cell_value);
        }
        // Two values fill the second data row, in the same name-then-id order as the labels.
        String nameListTemp[] = new String[]{device.getName(), device.getDeviceId() };

        for (int j = 0; j < nameListTemp.length; j++) {
            PdfPCell cell_value = new PdfPCell(new Paragraph(nameListTemp[j], blackFont));
            //设置布局
            cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
            //加入
            sheet.addCell(cell_value);
        }


        document.add(sheet);
        return this;
    }

    /**
     * Same layout as addRecordImg2 but with no title row: one image per row, each fitted into a
     * 200x200 box with padding 10.
     */
    public PdfItextUtil addDeviceImg(ArrayList<String> imglist)  throws DocumentException,IOException {

        //创建w表格

        if (imglist == null || imglist.isEmpty()){
            return this;
        }

        PdfPTable sheet = new PdfPTable(1);
        sheet.setWidthPercentage(100);
        sheet.setTotalWidth(500);
        sheet.setLockedWidth(true);
        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);

        for (int i = 0; i < imglist.size(); i++) {
            Image image = Image.getInstance(imglist.get(i));
            image.scaleToFit(200,200);

            PdfPCell cell_value = new PdfPCell(image);

            cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell_value.setPadding(10);
            sheet.addCell(cell_value);
        }
        document.add(sheet);
        return this;
   }

    /**
     * Statistics table for one record, with no empty check. It has a title spanning all eight
     * columns, a label row and one value row. Widths 100 + 100 + 6 x 50 add up to 500 points.
     */
    public PdfItextUtil addTableTestAVGInner(RecordBean2 record) throws DocumentException {
        //创建w表格
        PdfPTable sheet = new PdfPTable(8);
        sheet.setWidthPercentage(100);
        sheet.setTotalWidth(500);
        sheet.setTotalWidth(new float[]{ 100, 100, 50, 50,50,50,50,50 });
        sheet.setLockedWidth(true);
        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);


        Paragraph paragraph = new Paragraph(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu),whiteFont);

        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBackgroundColor(new BaseColor(BLUE_COLOR));
        cell.setColspan(8);
        cell.setFixedHeight(20);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        sheet.addCell(cell);


        String[] nameList = new String[]{BaseActivity.getUserbaseContext().getString(R.string.recordinfo_starttime), BaseActivity.getUserbaseContext().getString(R.string.export_unit), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_usetime), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_interval), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_size), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_max), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_min), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_average) };
        for (int i = 0; i < nameList.length; i++) {
            PdfPCell cell_value = new PdfPCell(new Paragraph(nameList[i], blackFont));
            //设置布局
            cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
            //加入
            sheet.addCell(cell_value);
        }
        //填充文档数据
        String nameListTemp[] = new String[]{record.getStartDateTimeString(),record.getUnitString(), ""+record.getUse_time(), record.getTime_interval(),  ""+record.getNum(), record.getMax_value(), record.getMin_value(), record.getAvg_value()  };

        for (int j = 0; j < nameListTemp.length; j++) {
            PdfPCell cell_value = new PdfPCell(new Paragraph(nameListTemp[j], blackFont));
            //设置布局
            cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
            //加入
            sheet.addCell(cell_value);
        }

        document.add(sheet);
        return this;
    }

    /**
     * Same eight-column layout as addTableTestAVGInner, but the second column is the stop time
     * instead of the unit. All text goes through createCustomSpacingChunk for wider character
     * spacing.
     */
    public PdfItextUtil addTableTestAVG(RecordBean2 record) throws DocumentException {
        //创建w表格
        PdfPTable sheet = new PdfPTable(8);
        sheet.setWidthPercentage(100);
        sheet.setTotalWidth(500);
        sheet.setTotalWidth(new float[]{ 100, 100, 50, 50,50,50,50,50 });
        sheet.setLockedWidth(true);
        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);


        // Paragraph(Chunk) uses the chunk's own font, so the white font set inside
        // createCustomSpacingChunk still applies.
        Paragraph paragraph = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu),whiteFont));

        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBackgroundColor(new BaseColor(BLUE_COLOR));
        cell.setColspan(8);
        cell.setFixedHeight(20);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        sheet.addCell(cell);


        String[] nameList = new String[]{BaseActivity.getUserbaseContext().getString(R.string.recordinfo_starttime), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_stoptime), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_usetime), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_interval), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_size), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_max), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_min), BaseActivity.getUserbaseContext().getString(R.string.recordinfo_average) };
        for (int i = 0; i < nameList.length; i++) {
            PdfPCell cell_value = new PdfPCell(new Paragraph(createCustomSpacingChunk(nameList[i], blackFont)));
            //设置布局
            cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
            //加入
            sheet.addCell(cell_value);
        }
        //填充文档数据
        String nameListTemp[] = new String[]{record.getStartTimeString(),record.getEndTimeString(), ""+record.getUse_time(), record.getTime_interval(),  ""+record.getNum(), record.getMax_value(), record.getMin_value(), record.getAvg_value()  };

        for (int j = 0; j < nameListTemp.length; j++) {
            PdfPCell cell_value = new PdfPCell(new Paragraph(createCustomSpacingChunk(nameListTemp[j], blackFont)));
            //设置布局
            cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
            //加入
            sheet.addCell(cell_value);
        }

        document.add(sheet);
        return this;
    }

    /**
     * Heading block of two columns, 80 + 180 = 260 points, locked and aligned left. It has two
     * rows, each a blue label cell followed by its value: model, then file name.
     */
    public PdfItextUtil addTableTitle(String model,String filename) throws DocumentException {
        //创建w表格
        PdfPTable sheet = new PdfPTable(2);
        sheet.setTotalWidth(260);
        sheet.setTotalWidth(new float[]{ 80, 180 });
        sheet.setLockedWidth(true);
        sheet.setSpacingBefore(10);
        sheet.setSpacingAfter(10);
        sheet.getDefaultCell().setBorder(Rectangle.BOTTOM);
        sheet.setHorizontalAlignment(Element.ALIGN_LEFT);



        Paragraph paragraph = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.export_model),whiteFont));

        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBackgroundColor(new BaseColor(BLUE_COLOR));
        cell.setFixedHeight(20);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        sheet.addCell(cell);
        //填充文档数据
        PdfPCell cell_value = new PdfPCell(new Paragraph(createCustomSpacingChunk(model, blackFont)));
        //设置布局
        cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
        //加入
        sheet.addCell(cell_value);

        // The paragraph and cell variables are reused for the second row; each addCell has already
        // taken the earlier cell.
        paragraph = new Paragraph(createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.export_filename),whiteFont));
         cell = new PdfPCell(paragraph);
        cell.setBackgroundColor(new BaseColor(BLUE_COLOR));
        cell.setFixedHeight(20);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        sheet.addCell(cell);

        cell_value = new PdfPCell(new Paragraph(createCustomSpacingChunk(filename, blackFont)));
        //设置布局
        cell_value.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell_value.setVerticalAlignment(Element.ALIGN_MIDDLE);
        //加入
        sheet.addCell(cell_value);


        document.add(sheet);
        return this;
    }

    /**
     * Adds a fixed sample table whose content is the literal texts "Cell 1" and so on, not any
     * record data. Column widths add up to 460 points.
     */
    public PdfItextUtil addTableToPdf() throws DocumentException {

        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100);
        table.setTotalWidth(500);
        table.setTotalWidth(new float[]{ 160, 70, 130, 100});
        table.setLockedWidth(true);
        table.setSpacingBefore(10);
        table.setSpacingAfter(10);

        table.getDefaultCell().setBorder(Rectangle.NO_BORDER);

        PdfPCell cell = new PdfPCell(new Paragraph("Cell 1")); // 跨两行的单元格
        cell.setBorderColor(BaseColor.BLUE); // 设置边框线的颜色为蓝色
        cell.setBackgroundColor(BaseColor.ORANGE);
        // Rowspan 2 makes this cell fill the first column in two rows, so the cells after it start
        // in column 2.
        cell.setRowspan(2);
        cell.setPaddingLeft(10);
        cell.setFixedHeight(20);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);

        cell = new PdfPCell(new Paragraph("Cell 2"));
        cell.setBorderColor(BaseColor.GREEN); // 设置边框线的颜色为绿色
        cell.setPaddingLeft(10);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        table.addCell(cell);

        cell = new PdfPCell(new Paragraph("Cell 3")); // 创建一个没有边框的单元格
        cell.setBorderColor(BaseColor.RED);
        cell.setPaddingLeft(10);
        // NO_BORDER removes every side, so no border line is drawn for this cell whatever colour
        // was set just before.
        cell.setBorder(PdfPCell.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);

        cell = new PdfPCell(new Paragraph("Cell 5")); // 跨两列的单元格
        cell.setPaddingLeft(10);
        cell.setColspan(2);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);



        document.add(table);
        return this;
    }


    /**
     * Each call builds a new 8-point font for the paragraph.
     */
    public PdfItextUtil addTextToPdf(String text) throws DocumentException {
        Paragraph paragraph = new Paragraph(text , setChineseFont());
        paragraph.setAlignment(Element.ALIGN_BASELINE);
        document.add(paragraph);
        return this;
    }

    /**
     * Unlike the other add methods, a DocumentException is caught and printed here. The title is
     * then just missing and the chain continues.
     */
    public PdfItextUtil addTitleToPdf(String title){
            try {
                // The title font is 18-point bold and the paragraph is centred on the page.
                Paragraph paragraph = new Paragraph(title , setChineseTiltleFont(18));
                paragraph.setAlignment(Element.ALIGN_CENTER);
                document.add(paragraph);
            } catch (DocumentException e) {
                e.printStackTrace();
            }

        return this;
    }

    /**
     * Renders every page of the written PDF and stacks them top to bottom into one PNG. The PNG
     * path replaces every ".pdf" in savePath, so "/x/report.pdf" becomes "/x/report.png".
     */
    public String savePng(){

        String pngFilePath   = savePath.replace(".pdf",".png");

        File file = new File(savePath);
        PdfRenderer render;
        try {

            // The descriptor is opened read-only on the finished file at savePath, which is why
            // close must have run before this.
            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file,
                    ParcelFileDescriptor.MODE_READ_ONLY);
            render = new PdfRenderer(fileDescriptor);

            int pageCount = render.getPageCount();

            // The first page sets the size of every page slot. The merged height is page 0's
            // height times the page count. For an A4 page of 595x842 points rendered at scale 2,
            // each page is 1190x1684 pixels, so three pages make a 1190x5052 bitmap.
            Bitmap secondImage  =  createBitmap(render,0);

            // all pages stacked vertically into one image
            Bitmap mergedBitmap = Bitmap.createBitmap(secondImage.getWidth(), secondImage.getHeight() * pageCount, Bitmap.Config.ARGB_8888);
            // setDensity only tags the bitmap. Its pixel size stays as created.
            mergedBitmap.setDensity(300);
            Canvas canvas = new Canvas(mergedBitmap);
            canvas.drawBitmap(secondImage, 0 , 0, new Paint());

            // Page 0 is already drawn at the top, so the loop starts at 1 and places page i at i
            // times the first page's height.
            for (int i = 1; i < pageCount; i++) {
                Bitmap bitmap  =  createBitmap(render,i);
                canvas.drawBitmap(bitmap, 0, secondImage.getHeight() * i, new Paint());
            }

            ImageUtil.savePNGBitmapToSD(pngFilePath,mergedBitmap);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return pngFilePath;
    }


       /**
        * Renders one page at twice its size in points. The bitmap size and the matrix scale must
        * both use 2, or the content would not fill the bitmap exactly.
        */
       public android.graphics.Bitmap createBitmap(PdfRenderer render,int page_no) {

        PdfRenderer.Page page = render.openPage(page_no);

           int scale = 2;

           Bitmap bitmap = Bitmap.createBitmap(page.getWidth()*scale, page.getHeight()*scale, Bitmap.Config.ARGB_8888);
           bitmap.setDensity(300);

        Canvas canvas = new Canvas(bitmap);
        // PdfRenderer draws only the page content onto the bitmap. Filling it white first keeps
        // the PNG from having a transparent background.
        canvas.drawColor(Color.WHITE);

        Matrix matrix = new Matrix();

        float xScale = 2f;
        float yScale = 2f;

        matrix.setScale(xScale,yScale);



        page.render(bitmap,null,matrix,PdfRenderer.Page.RENDER_MODE_FOR_PRINT);

        // PdfRenderer allows only one open page at a time. Closing it here lets savePng open the
        // next page in its loop.
        page.close();
        return bitmap;
    }

    /**
     * Default 8-point size, used for both shared fonts and for addTextToPdf.
     */
    private Font setChineseFont(){

        return setChineseFont(8);
    }

    /**
     * 5-point variant used only by addTableDataList181, for its wide table.
     */
    public Font setChineseFont181(){

        return setChineseFont(5);
    }

    /**
     * Builds a new BaseFont on each call with the STSong-Light CJK font and UniGB-UCS2-H encoding,
     * not embedded in the PDF. If font creation throws, the error is printed and null is returned
     * to the caller.
     */
    private Font setChineseFont(int fontSize){
        BaseFont bfChinese = null;
        try {
            bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            Font ChineseFont = new Font(bfChinese, fontSize, Font.NORMAL);
            return  ChineseFont;
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same font source as setChineseFont but bold. It is used only for the title in addTitleToPdf,
     * and it returns null on failure as well.
     */
    private Font setChineseTiltleFont(int fontSize){
        BaseFont bfChinese = null;
        try {
            bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            Font ChineseFont = new Font(bfChinese, fontSize, Font.BOLD);
            return  ChineseFont;
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    // 方法用于创建带有自定义间距的Chunk
    public Chunk createCustomSpacingChunk(String text, Font font) {
        // The font passed in travels with the chunk, so a Paragraph built from this chunk takes
        // the same font and colour.
        Chunk chunk = new Chunk(text, font);
        chunk.setCharacterSpacing(0.5f); // 设置字符间距为 0.5f
        return chunk;
    }

}
