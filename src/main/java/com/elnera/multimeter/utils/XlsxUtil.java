/*
 * Builds a one-sheet spreadsheet export of meter records with the jxl library. The constructor
 * creates the workbook at a destination path. Each add method then appends one block (title,
 * device info, summary, tables, remarks or images) below the last. A shared zero-based row cursor,
 * insertRowNum, orders the blocks: most methods advance it before writing and leave it past their
 * last row, so blocks end up one blank row apart. The methods return this so calls can be chained,
 * and the call order sets the vertical layout; close() writes everything to disk, after which
 * saveCSV reads that file back and writes a comma-separated copy beside it.
 */
package com.elnera.multimeter.utils;

import android.graphics.BitmapFactory;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.ui.BaseActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.biff.drawing.Drawing;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class XlsxUtil {
    /**
     * Workbook under construction; nothing reaches the file until close() calls write().
     */
    private WritableWorkbook book;
    /**
     * Destination path, reused by saveCSV both to reread the written workbook and to derive the
     * CSV file name.
     */
    private String savePath;
    /**
     * Target sheet for every add method; created as "recordSheet" at index 0, and setSheet can
     * redirect later writes.
     */
    private WritableSheet sheet;

    //  每当写入数据的时候，数据的行号
    private int insertRowNum;

    /**
     * Workbook.createWorkbook can throw IOException for an unusable path, and then no instance is
     * built.
     */
    public XlsxUtil(String dest) throws IOException {
        this.savePath = dest;
        book = Workbook.createWorkbook(new File(dest));
        sheet = book.createSheet("recordSheet", 0);
        sheet.getSettings().setShowGridLines(true);
        // Starting at 0 means a first call to addTableTitle pre-increments to row 1, so row 0
        // stays empty.
        insertRowNum = 0;
    }

    public int getInsertRowNum() {
        return insertRowNum;
    }

    /**
     * Lets callers move the cursor between blocks; moving it backwards makes later blocks write
     * onto rows already in use.
     */
    public void setInsertRowNum(int insertRowNum) {
        this.insertRowNum = insertRowNum;
    }

    public WritableSheet getSheet() {
        return sheet;
    }

    public void setSheet(WritableSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Writes the whole workbook, then closes it; IO and write errors are only printed, so the
     * caller cannot tell whether the file was saved. saveCSV must run after this, since it reads
     * the finished file from disk.
     */
    public void close() {
        if (book != null) {
            try {
                book.write();
                book.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }
        }
    }

    // 备注
    public XlsxUtil addRemarkList(ArrayList<String> list) throws WriteException {
        // A null or empty list adds nothing and leaves the cursor untouched, unlike addRecordList,
        // which advances it first.
        if(list == null || list.isEmpty()){
            return this;
        }
        /* 获取当前行号 */
        this.insertRowNum++;
        /* 合并单元格 */
        sheet.mergeCells(0,this.insertRowNum,7,this.insertRowNum);
        /* 创建一个单元格 */
        Label cell = new Label(0, this.insertRowNum++, BaseActivity.getUserbaseContext().getString(R.string.export_memo),getHeaderCellStyle());
        /* 将单元格加入到sheet中 */
        sheet.addCell(cell);
        /* 写入数据 */
        for (String remarkString :list){
            // Each remark gets its own row merged across columns 0 to 7, the same width as the
            // memo header above it.
            sheet.mergeCells(0,this.insertRowNum,7,this.insertRowNum);
            // Post-increment writes into the merged row, then moves on. For example, with the
            // cursor at 10 on entry: header at 11, two remarks at 12 and 13, and the cursor leaves
            // at 14.
            cell = new Label(0, this.insertRowNum++, remarkString,
                    getBodyCellStyle());
            sheet.addCell(cell);
        }
        return this;
    }

    /**
     * Turns an image's pixel size into how many rows tall it should be drawn when it spans exactly
     * four columns. One pass walks across the sheet's current column sizes and sums fractional
     * column counts for the scaled width; another walks down the row sizes from the cursor for the
     * scaled height. The result depends on column widths and row heights already set, for example
     * by addTableTitle, at the time of the call.
     */
    private double getImgCellHeight(int width, int height){
        // Fixed target width in columns; callers pass the same 4.0 as the image width to
        // WritableImage.
        double insertColWidthNum = 4.0;             //图片宽合并的网格横数
        // Caps each walk at 1234 columns or rows; a larger image stops there with the partial
        // count summed so far.
        int colLength = 1234;             //最多往下数的网格数
        // Zero, so the width walk starts at the left edge of column 0 with no offset into that
        // first column.
        double ddWidth = 0.0;        //图片的左偏移
        // Pixel width scaled by 32 before being compared with column sizes from getColumnView.
        int dataWidth= width * 32;                //图片的宽（换算后）

        int idx_x;                   //遍历的列
        int pix_x;                   //遍历这列的宽
        double ratio;                 //首格内的偏移量
        double cellRatio;             //对于pix_x的缩放比
        double picCellWidth = 0.0;       //最后计算出的图片宽占多少格



        // Each column the remaining width overflows counts as 1 (the first minus its offset); the
        // column where it runs out adds only the fraction used. With every column reporting 1000
        // and a 100 px image: 3200 is consumed as 1, 2 and 3 full columns, then 200/1000 adds 0.2,
        // giving 3.2.
        for(idx_x = 0; idx_x< colLength; ++idx_x){
            // With ddWidth at 0 this is simply idx_x.
            int idx_x_int = (int)Math.floor(idx_x+ddWidth);
            pix_x = sheet.getColumnView(idx_x_int).getSize();
            if(idx_x == 0) {
                // Fraction of the first column lying before the image, turned into size units;
                // always 0 here because ddWidth is 0.
                ratio = ddWidth-(idx_x_int);
                ratio *= pix_x;
            }else{
                ratio = 0;
            }
            // The remaining width does not fit in this column, so the whole column (minus any
            // first-column offset) is used up and the walk continues.
            if(0.0+dataWidth+ratio > pix_x+0.0){
                if(idx_x == 0){
                    cellRatio = (0.0+pix_x-ratio)/pix_x;
                }else{
                    cellRatio = 1.0;
                }
                // Debug trace to standard output only; it has no effect on the result.
                System.out.println("_ratio ="+cellRatio);
                picCellWidth += cellRatio;
                // Removes the part just counted from the remaining width before the next column is
                // checked.
                dataWidth -= (int)(0.0+pix_x-ratio);
            }else{
                // Guards the division; a zero-size column reaches this branch only when no width
                // remains, for example with a 0 px image, and then adds nothing.
                if(pix_x!=0){
                    cellRatio = (0.0+dataWidth)/(pix_x+0.0);
                }else{
                    cellRatio = 0;
                }
                picCellWidth += cellRatio;
                System.out.println("for: picCellWidth ="+picCellWidth);
                break;
            }
        }
        // Pixel height scaled by 15 before being compared with row sizes from getRowView.
        int dataHeight = height * 15;
        double picCellHeight =0.0;        //最后计算出的图片高占多少格
        int idx_y;
        int pix_y;


        // The height walk starts at the current cursor row, which callers have not yet advanced
        // for the image, so measuring begins one row above where the image is anchored. With rows
        // reporting 300 and a 50 px image: 750 uses 1 and 2 full rows, then 150/300 adds 0.5,
        // giving 2.5.
        for(idx_y = 0 ;idx_y<colLength ;++idx_y){
            int idx_y_int = (int)Math.floor(idx_y+insertRowNum);
            pix_y = sheet.getRowView(idx_y_int).getSize();
            if(idx_y == 0){
                // Always 0, since idx_y_int equals insertRowNum on the first step.
                ratio = (double) (insertRowNum-idx_y_int);
                ratio *= pix_y;
            }else{
                ratio = 0;
            }
            if(0.0+dataHeight+ratio>pix_y+0.0){
                if(idx_y == 0){
                    cellRatio = (0.0+pix_y-ratio)/pix_y;
                }else{
                    cellRatio = 1.0;
                }
                picCellHeight+=cellRatio;
                dataHeight-=(int)(0.0+pix_y-ratio);
            }else{
                if(pix_y!=0){
                    cellRatio = (0.0+dataHeight)/(0.0+pix_y);
                }else{
                    cellRatio = 0;
                }
                picCellHeight+=cellRatio;
                break;
            }
        }
        // Rescales the row count to a width of exactly four columns: picCellWidth/4 is how many
        // times wider than four columns the image is at natural size. Continuing the examples, 2.5
        // / (3.2 / 4) = 2.5 / 0.8 = 3.125 rows.
        double scale = picCellHeight/(picCellWidth/insertColWidthNum);
        return scale;
    }

    /**
     * 添加记录中的图片
     *
     * @param imgs 记录中的图片数组
     * @return WorkBookUtil适配器
     * @throws WriteException 写入异常
     */
    public XlsxUtil addRecordImg(ArrayList<String> imgs) throws WriteException {
        // Null or empty lists add nothing, not even the header row, and the cursor is unchanged.
        if (imgs == null || imgs.isEmpty()) {
            return this;
        }
        // 记录行间坐标
         this.insertRowNum ++;
         // Header spans columns 0 to 7 like the other section headers.
         sheet.mergeCells(0,this.insertRowNum,7,this.insertRowNum);
        Label cell = new Label(0, this.insertRowNum++,
                BaseActivity.getUserbaseContext().getString(R.string.export_photo), getHeaderCellStyle());
        sheet.addCell(cell);
         // First row below the header; the final merge starts here so all images sit over one
         // merged block.
         int img_head = this.insertRowNum;
        for (int row = 0; row < imgs.size(); row++) {
            WritableImage image = null;


            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the image bounds are decoded into outWidth and outHeight; no pixel data is
            // loaded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgs.get(row),options);
            double height = getImgCellHeight(options.outWidth,options.outHeight);
            // Anchored at column 1, four columns wide and getImgCellHeight rows tall; the
            // pre-increment leaves one empty row above each image.
            image = new WritableImage(1,++this.insertRowNum,4.0,height,new File(imgs.get(row)));
            // Images move with the cells they sit on when rows or columns are shifted.
            image.setImageAnchor(Drawing.MOVE_WITH_CELLS);
            // Compound assignment narrows the double sum to int by truncation. For example, a
            // cursor of 5 plus 3.125 + 1 gives 9.125, which is stored as 9.
            this.insertRowNum += height+1;
            //将图片加入到sheet中
            sheet.addImage(image);
        }
        // Merges columns 0 to 7 from the header's next row to one row past the cursor, covering
        // all the images and the gaps between them.
        sheet.mergeCells(0,img_head,7,this.insertRowNum+1);
        return this;
    }

    /**
     *
     * @param chart_path 曲线图的地址
     * @return WorkBookUtil适配器
     * @throws WriteException 写入异常
     */
    public XlsxUtil addTestChartImg(String chart_path) throws WriteException {
        // 去掉 file:// 前缀
        String imgPath = chart_path;
        if (imgPath.startsWith("file://")) {
            imgPath = imgPath.substring(7);
        }

        this.insertRowNum ++;
        // Unlike the list image methods, the chart header and image are added even if the file is
        // missing, since there is no empty check.
        sheet.mergeCells(0,this.insertRowNum,7,this.insertRowNum);
        Label cell = new Label(0, this.insertRowNum++,
                BaseActivity.getUserbaseContext().getString(R.string.export_chart), getHeaderCellStyle());
        sheet.addCell(cell);
        int img_head = 0;
        // 新增曲线图
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decode, as in addRecordImg, to size the image without loading its pixels.
        BitmapFactory.decodeFile(imgPath,options);

        // Start of the merged block under the header; the image itself goes one row lower.
        img_head = this.insertRowNum;
        double height = getImgCellHeight(options.outWidth,options.outHeight);
        WritableImage image = new WritableImage(1, ++this.insertRowNum, 4.0, height, new File(imgPath));
        image.setImageAnchor(Drawing.MOVE_WITH_CELLS);
        // Same truncating int update as in addRecordImg, leaving the cursor just past the image.
        this.insertRowNum += height+1;
        // Unlike addRecordImg and addDeviceImg, this merge ends at the cursor itself, not one row
        // past it.
        sheet.mergeCells(0,img_head,7,this.insertRowNum);
        sheet.addImage(image);

        return this;
    }


    /**
     * 在xlsx电子表格中，添加记录列表
     *
     * @param list RecordBean列表数据
     * @return WorkBookUtil适配器
     * @throws WriteException 写入异常
     */
    public XlsxUtil addRecordList(ArrayList<RecordBean2> list) throws WriteException {
        // The cursor moves even for a null or empty list, so an empty call still leaves one blank
        // row.
        this.insertRowNum++;
        if (list == null || list.isEmpty()) {
            return this;
        }
        /* 创建  记录下标, 型号, 值, 单位, 时间, 功能, 日期 */
        String[] values = new String[]{"ID",
                BaseActivity.getUserbaseContext().getString(R.string.export_model),
                BaseActivity.getUserbaseContext().getString(R.string.export_value),
                BaseActivity.getUserbaseContext().getString(R.string.export_unit),
                BaseActivity.getUserbaseContext().getString(R.string.export_time),
                BaseActivity.getUserbaseContext().getString(R.string.export_function),
                BaseActivity.getUserbaseContext().getString(R.string.export_date)};
        // Header fills columns 0 to 6 in the same order as the data values built below.
        for(int idx =0;idx<7;++idx){
            Label cell = new Label(idx, insertRowNum, values[idx],
                    getHeaderCellStyle());
            sheet.addCell(cell);
        }
        /* 写入数据 */
        for (int row = 0; row < list.size(); ++row) {
            insertRowNum ++;
            // The record id is turned into text by concatenation; all seven cells are written as
            // text labels.
            values = new String[]{
                    "" + (list.get(row).getRecord_id()),
                    list.get(row).getModel(),
                    list.get(row).getValueString(),
                    list.get(row).getUnitString(),
                    list.get(row).getRecordTimeString(),
                    list.get(row).getFunctionString(),
                    list.get(row).getRecordDayString()
            };
            for(int idx =0;idx<7;++idx){
                Label cell = new Label(idx, insertRowNum, values[idx],
                        getBodyCellStyle());
                sheet.addCell(cell);
            }
        }
        // Leaves the cursor one past the last data row, so the next block starts after a gap.
        insertRowNum ++;
        return this;
    }

    /**
     * 往xlsx表格中添加一条记录里，以NO|Time|:|Value的格式,显示详细的信息
     * @param aDetailRecord 一条记录
     * @return 返回已经插入了记录的对象
     * @throws WriteException
     */
    public XlsxUtil addTableInnerLineData(RecordBean2 aDetailRecord) throws WriteException {
        // Advances even when there is no detail data; a null aDetailRecord throws
        // NullPointerException on the next line.
        insertRowNum ++;
        ArrayList<RecordTestDataBean> detailList = aDetailRecord.getData();
        if (detailList == null || detailList.isEmpty()) {
            return this;
        }
        // Four header columns; the third is blank because Time is merged across columns 1 and 2.
        String[] firstline = new String[]{"NO.",
        "Time",
        "",
        "Value"};
        /* 创建表头 */
        for(int idx =0;idx<firstline.length;++idx){
            Label cell = new Label(idx, insertRowNum, firstline[idx],
                    getBodyCellStyle());
            sheet.addCell(cell);
        }
        // Merges the Time header over columns 1 and 2 to match the data rows.
        sheet.mergeCells(1,insertRowNum,2,insertRowNum);
        // 逐行写入详细数据
        int detail_idx = 0;
        while (detail_idx < detailList.size()){
            insertRowNum++;
            // Pre-increment yields a 1-based number, and detail_idx-1 then reads the current
            // element: on the first pass detail_idx goes from 0 to 1, the label is "1" and element
            // 0 is read.
            String[] data = new String[]{(++detail_idx)+"",
            detailList.get(detail_idx-1).getTime(),
            "",
            detailList.get(detail_idx-1).getValue()};
            // Merging each row's time cells keeps the Value column aligned with the header at
            // column 3.
            sheet.mergeCells(1,insertRowNum,2,insertRowNum);
            for(int idx =0;idx<4;++idx){
                Label cell = new Label(idx, insertRowNum,  data[idx],
                        getBodyCellStyle());
                sheet.addCell(cell);
            }
        }
        insertRowNum ++;
        return this;
    }

    /**
     * 在xlsx文档中添加数据列表
     *
     * @param datalist 数据列表
     * @param inclueTitleOrNot 是否将标题包含在其中
     * @return WorkBookUtil适配器
     * @throws WriteException 写入异常
     */
    public XlsxUtil addTableDataList181(ArrayList<RecordTestDataBean> datalist, boolean inclueTitleOrNot) throws WriteException {
        // The cursor advances even for an empty list; unlike addTableDataList, no title is written
        // when the list is empty.
        insertRowNum++;
        if (datalist == null || datalist.isEmpty()) {
            return this;
        }
        ArrayList<String> firstline = new ArrayList<String>();
        // Only the first element sets the column layout, and every later row follows it whatever
        // its own function or flag holds.
        String secondFunction = datalist.get(0).getFunction_second();

        // When the second function contains "UT171", the Pri, Sec and Other columns are left out
        // of both the header and every row, giving 6 base columns instead of 9.
        boolean isUT171B = secondFunction != null && secondFunction.contains("UT171");
        firstline.add("No.");
        firstline.add("Time");
        if(!isUT171B){
            firstline.add("Pri");
            firstline.add("Sec");
            firstline.add("Other");
        }
        firstline.add("RangeMin");
        firstline.add("RangeMax");
        firstline.add("MainValue");
        firstline.add("MainUnit");
        // Auxiliary column pairs are chosen from bits 0, 1 and 2 of the second byte of the first
        // element's flag, converted by ByteUtils.stringToBytes. For example, a second byte of 5
        // sets bits 0 and 2, adding Aux1 and Aux3 pairs but not Aux2.
        String flags = datalist.get(0).getFlag();
        boolean extern_uint1_isvalid = false;
        boolean extern_uint2_isvalid = false;
        boolean extern_uint3_isvalid = false;
        if (flags != null && !flags.isEmpty()) {
            byte[] bytes = ByteUtils.stringToBytes(datalist.get(0).getFlag());
            // Flags shorter than two bytes add no auxiliary columns.
            if (bytes.length >= 2) {
                if ((bytes[1] & 1) > 0) {
                    firstline.add("Aux1Value");
                    firstline.add("Aux1Unit");
                    extern_uint1_isvalid = true;
                }
                if ((bytes[1] & 2) > 0) {
                    firstline.add("Aux2Value");
                    firstline.add("Aux2Unit");
                    extern_uint2_isvalid = true;
                }
                if ((bytes[1] & 4) > 0){
                    firstline.add("Aux3Value");
                    firstline.add("Aux3Unit");
                    extern_uint3_isvalid = true;
                }
            }
        }
        if (inclueTitleOrNot) {
            // 合并标题行
            sheet.mergeCells(0,insertRowNum, firstline.size(), insertRowNum);
            Label cell1 = null;
            // Post-increment puts the column headers on the row right below the title.
            cell1 = new Label(0, insertRowNum++,
                    BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu),
                    getHeaderCellStyle());
            sheet.addCell(cell1);
        }
        // 将第一行的表头 给填上
        for (int i = 0; i < firstline.size(); i++){
            // Header labels use the body style, not the red header style.
            Label cell = new Label(i, insertRowNum , firstline.get(i),
                    getBodyCellStyle());
            sheet.addCell(cell);
        }
        // Each data row follows the header; the number in column 0 is 1-based.
        for(int row_count = 0;row_count<datalist.size();++row_count){
            insertRowNum++;
            RecordTestDataBean bean = datalist.get(row_count);
            ArrayList<String> tmp = new ArrayList<String>();
            tmp.add(""+ (row_count + 1));
            tmp.add(bean.getRecordDateTimeString());
            if(!isUT171B) {
                tmp.add(bean.getFunction());
                tmp.add(bean.getFunction_second());
                tmp.add(bean.getFunction_other());
            }
            tmp.add(bean.getRange_min());
            tmp.add(bean.getRange_max());
            tmp.add(bean.getValue());
            tmp.add(bean.getUnit());
            if(extern_uint1_isvalid){
                tmp.add(bean.getAux1_value());
                tmp.add(bean.getAux1_unit());
            }
            if(extern_uint2_isvalid){
                tmp.add(bean.getAux2_value());
                tmp.add(bean.getAux2_unit());
            }
            if(extern_uint3_isvalid){
                tmp.add(bean.getAux3_value());
                tmp.add(bean.getAux3_unit());
            }
            // tmp gets the same columns as firstline because the same three flags and the isUT171B
            // check decide both.
            for(int cell_index = 0 ;cell_index<tmp.size();++cell_index){
                Label cell = new Label(cell_index, insertRowNum, tmp.get(cell_index),
                        getBodyCellStyle());
                sheet.addCell(cell);
            }
        }
        // Leaves the cursor one row past the last data row.
        insertRowNum++;
        return this;
    }

    /**
     * 在xlsx文档中添加数据列表
     *
     * @param datalist 数据列表
     * @param inclueTitleOrNot 是否将标题包含在其中
     * @return WorkBookUtil适配器
     * @throws WriteException 写入异常
     */
    public XlsxUtil addTableDataList(ArrayList<RecordTestDataBean> datalist, boolean inclueTitleOrNot) throws WriteException {
        // The title row below is written even when the list turns out to be empty.
        insertRowNum += 1;
        if (inclueTitleOrNot) {
            // 合并标题行
            sheet.mergeCells(0,insertRowNum, 7, insertRowNum);
            Label cell1 = null;
            cell1 = new Label(0, insertRowNum++,
                    BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu),
                    getHeaderCellStyle());
            sheet.addCell(cell1);
        }

        if (datalist == null || datalist.isEmpty()) {
            return this;
        }
        // Seven header columns; the fifth is blank because Time spans columns 3 and 4, and Date is
        // merged over columns 6 and 7.
        String[] firstline = new String[]{BaseActivity.getUserbaseContext().getString(R.string.export_no),
                BaseActivity.getUserbaseContext().getString(R.string.export_value),
                BaseActivity.getUserbaseContext().getString(R.string.export_unit),
                BaseActivity.getUserbaseContext().getString(R.string.export_time),
                "",
                BaseActivity.getUserbaseContext().getString(R.string.export_function),
                BaseActivity.getUserbaseContext().getString(R.string.export_date)};
        // 将第一行的表头 给填上
        for (int i = 0; i < firstline.length; i++){
            Label cell = new Label(i, insertRowNum , firstline[i],
                    getBodyCellStyle());
            sheet.addCell(cell);
        }
        // Header merges match the per-row merges below, so Time and Date line up.
        sheet.mergeCells(3,insertRowNum,4,insertRowNum);
        sheet.mergeCells(6,insertRowNum,7,insertRowNum);


        /* 开始填充 */

        for(int row = 0;row<datalist.size();++row){
            insertRowNum+=1;
            // Row numbers in column 0 start at 0 here, unlike the 1-based numbering in
            // addTableDataList181 and addTableInnerLineData.
            RecordTestDataBean bean = datalist.get(row);
            /*创建新的一行*/
            String[] ss = new String[]{
                    "" + (row),
                    bean.getValue(),
                    bean.getUnit(),
                    bean.getRecordDateString(),
                    "",
                    bean.getFunction(),
                    bean.getRecordDateString2()
            };
            /* 每一个单元格装填内容  */
            for(int idx =0;idx<ss.length;++idx){
                // Both columns 3 and 4 get the date string from getRecordDateString, shown under
                // the Time header.
                Label cell = new Label(idx, insertRowNum, ss[idx],
                        getBodyCellStyle());
                sheet.addCell(cell);
            }
            // Repeats the header merges for this row: Time over 3 and 4, Date over 6 and 7.
            sheet.mergeCells(3,insertRowNum,4,insertRowNum);
            sheet.mergeCells(6,insertRowNum,7,insertRowNum);
        }
        insertRowNum++;
        return this;
    }

    /**
     * 在xlsx电子表格中添加选定设备相关信息
     *
     * @param device 设备的所有信息
     * @return WorkBookUtil适配器
     * @throws WriteException 写入异常
     */
    public XlsxUtil addTableDeviceList(UniDevice device) throws WriteException {
        // A null device still uses one row, so the spacing matches a call that writes a block.
        if (device == null) {
            insertRowNum ++;
            return this;
        }
        // Runs exactly once, the same as a single increment.
        for(int index = 0;index <1;++index) {
             insertRowNum ++;
        }
        // The device header sits in column 0 alone and is not merged, unlike the other section
        // headers.
        Label cell = new Label(0, insertRowNum++, BaseActivity.getUserbaseContext().getString(R.string.export_device),
                getHeaderCellStyle());
        sheet.addCell(cell);
        /* 创建表头 */
        String[] values = new String[]{
                BaseActivity.getUserbaseContext().getString(R.string.export_devicename),
                BaseActivity.getUserbaseContext().getString(R.string.export_deviceid)};
        // Name and id headers take columns 0 and 1, using the header style.
        for(int idx =0;idx<2;++idx){
            cell = new Label(idx, insertRowNum, values[idx],
                    getHeaderCellStyle());
            sheet.addCell(cell);
        }
        /* 创建第一版内容 */
        insertRowNum ++;
        values = new String[]{
                device.getName(),
                device.getDeviceId()
        };
        // Values line up under the two headers written above.
        for(int idx =0;idx<2;++idx){
            cell = new Label(idx, insertRowNum, values[idx],
                    getBodyCellStyle());
            sheet.addCell(cell);
        }
        // Leaves the cursor one past the value row.
        insertRowNum+=1;
        return this;
    }

    /**
     * 添加设备相关的图片
     *
     * @param imgs 设备相关的图片数组
     * @return WorkBookUtil适配器
     * @throws WriteException 写入异常
     */
    public XlsxUtil addDeviceImg(ArrayList<String> imgs) throws WriteException {
        // Same image layout as addRecordImg, but without a header row; null or empty lists leave
        // the cursor unchanged.
        if (imgs == null || imgs.isEmpty()) {
            return this;
        }
        // 合并单元格
        insertRowNum ++;
        // The merged block starts at the blank row above the first image.
        int img_head = insertRowNum;
        for (int row = 0; row < imgs.size(); row++) {
            WritableImage image = null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgs.get(row),options);
            double height = getImgCellHeight(options.outWidth,options.outHeight);
            // Anchored at column 1 and four columns wide, one row below the previous cursor.
            image = new WritableImage(1,++insertRowNum,4.0,height,new File(imgs.get(row)));
            image.setImageAnchor(Drawing.MOVE_WITH_CELLS);
            // Truncating int update, as in addRecordImg: the cursor ends just past the image's
            // last partial row.
            insertRowNum += height+1;
            sheet.addImage(image);
        }
        // Covers every image and gap, plus one row past the cursor, across columns 0 to 7.
        sheet.mergeCells(0,img_head,7,insertRowNum+1);


        return this;
    }


    /**
     * 在xlsx电子表格中，添加记录相关信息(包含平均值，最大值，最小值)
     *
     * @param recordBean RecordBean2所有数据
     * @return WorkBookUtil适配器
     * @throws WriteException 写入异常
     */
    public XlsxUtil addTableTestAVGInner(RecordBean2 recordBean) throws WriteException {
        // Same layout as addTableTestAVG except that column 1 holds the unit instead of the stop
        // time.
        insertRowNum ++;
        Label cell = null;
        // 增加记录部分
        sheet.mergeCells(0,insertRowNum, 7, insertRowNum);
        // Title is merged over columns 0 to 7, matching the eight summary columns below.
        cell = new Label(0, insertRowNum++, BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu),
                getHeaderCellStyle());
        sheet.addCell(cell);
        /* 创建表头 */
        String[] values = new String[]{BaseActivity.getUserbaseContext().getString(R.string.recordinfo_starttime),
                BaseActivity.getUserbaseContext().getString(R.string.export_unit),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_usetime),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_interval),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_size),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_max),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_min),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_average)};
        // Eight header columns, 0 to 7, filling the merged title width.
        for(int idx =0;idx<8;++idx){
            cell = new Label(idx, insertRowNum, values[idx],
                    getBodyCellStyle());
            sheet.addCell(cell);
        }

        /* 创建第一版内容 */
        insertRowNum ++;
        // A null recordBean throws NullPointerException here; use time and count are turned into
        // text by concatenation.
        values = new String[]{
                recordBean.getStartTimeString(),
                recordBean.getUnitString(),
                "" + (recordBean.getUse_time()),
                recordBean.getTime_interval(),
                "" + (recordBean.getNum()),
                recordBean.getMax_value(),
                recordBean.getMin_value(),
                recordBean.getAvg_value()
        };
        for(int idx =0;idx<8;++idx){
            cell = new Label(idx, insertRowNum, values[idx],
                    getBodyCellStyle());
            sheet.addCell(cell);
        }
        // Leaves the cursor one past the value row.
        insertRowNum+=1;
        return this;
    }
    /**
     * 在xlsx电子表格中，添加记录相关信息(包含平均值，最大值，最小值)
     *
     * @param recordBean RecordBean2所有数据
     * @return WorkBookUtil适配器
     * @throws WriteException 写入异常
     */
    public XlsxUtil addTableTestAVG(RecordBean2 recordBean) throws WriteException {
        // Writes the title row, then one header row and one value row of record statistics.
        insertRowNum ++;
        Label cell = null;
        // 增加记录部分
        sheet.mergeCells(0,insertRowNum, 7, insertRowNum);
        cell = new Label(0, insertRowNum++, BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu),
                getHeaderCellStyle());
        sheet.addCell(cell);
        /* 创建表头 */
        String[] values = new String[]{BaseActivity.getUserbaseContext().getString(R.string.recordinfo_starttime),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_stoptime),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_usetime),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_interval),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_size),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_max),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_min),
                BaseActivity.getUserbaseContext().getString(R.string.recordinfo_average)};
        // Eight header columns, 0 to 7; column 1 is the stop time here.
        for(int idx =0;idx<8;++idx){
            cell = new Label(idx, insertRowNum, values[idx],
                    getBodyCellStyle());
            sheet.addCell(cell);
        }

        /* 创建第一版内容 */
        insertRowNum ++;
        // Column 1 is filled from getEndTimeString, matching the stop-time header.
        values = new String[]{
                recordBean.getStartTimeString(),
                recordBean.getEndTimeString(),
                "" + (recordBean.getUse_time()),
                recordBean.getTime_interval(),
                "" + (recordBean.getNum()),
                recordBean.getMax_value(),
                recordBean.getMin_value(),
                recordBean.getAvg_value()
        };
        for(int idx =0;idx<8;++idx){
            cell = new Label(idx, insertRowNum, values[idx],
                    getBodyCellStyle());
            sheet.addCell(cell);
        }
        // Leaves the cursor one past the value row.
        insertRowNum+=1;
        return this;
    }


    /**
     * 在xlsx文档中添加标题，标题包含型号，文件名等信息
     *
     * @param modelNumber  型号
     * @param filename   标题名
     * @return WorkBookUtil适配器
     */
    public XlsxUtil addTableTitle(String modelNumber, String filename) throws WriteException {
        // Widths for columns 1 to 8; column 0 keeps its default. getImgCellHeight reads these
        // sizes, so images added before this call are measured against different widths.
        sheet.setColumnView(1, 10);// 设置列的宽度
        sheet.setColumnView(2, 10);// 设置列的宽度
        sheet.setColumnView(3, 10);// 设置列的宽度
        sheet.setColumnView(4, 10);// 设置列的宽度
        sheet.setColumnView(5, 10);// 设置列的宽度
        sheet.setColumnView(6, 10);// 设置列的宽度
        sheet.setColumnView(7, 10);// 设置列的宽度
        sheet.setColumnView(8, 10);// 设置列的宽度
        Label cell = null;
        // The fixed merges below assume the cursor was 0 on entry, so the model row is 1 and the
        // file name row is 2.
        insertRowNum++;
        cell = new Label(0, insertRowNum, BaseActivity.getUserbaseContext().getString(R.string.export_model),
                getHeaderCellStyle());
        sheet.addCell(cell);
        // Value in column 2; the post-increment moves to row 2 for the file name.
        cell = new Label(2, insertRowNum++, modelNumber, getBodyCellStyle());
        sheet.addCell(cell);
        cell = new Label(0, insertRowNum, BaseActivity.getUserbaseContext().getString(R.string.export_filename),
                getHeaderCellStyle());
        sheet.addCell(cell);
        cell = new Label(2, insertRowNum++, filename, getBodyCellStyle());
        sheet.addCell(cell);
        // Merges are hard-coded to rows 1 and 2 instead of using the cursor; calling this after
        // other blocks would merge cells away from the labels just written.
        sheet.mergeCells(0,1,1,1);    //标题内所有元素
        sheet.mergeCells(0,2,1,2);    //标题内所有元素
        sheet.mergeCells(2,1,7,1);    //标题内所有元素
        sheet.mergeCells(2,2,7,2);    //标题内所有元素
        return this;
    }
    /**
     * One-row variant: the export_model label with filename beside it, merged only to column 4; it
     * also assumes a cursor of 0 on entry.
     */
    public XlsxUtil addTableTitle(String filename) throws WriteException {
        sheet.setColumnView(1, 10);// 设置列的宽度
        sheet.setColumnView(2, 10);// 设置列的宽度
        sheet.setColumnView(3, 10);// 设置列的宽度
        sheet.setColumnView(4, 10);// 设置列的宽度
        sheet.setColumnView(5, 10);// 设置列的宽度
        sheet.setColumnView(6, 10);// 设置列的宽度
        sheet.setColumnView(7, 10);// 设置列的宽度
        sheet.setColumnView(8, 10);// 设置列的宽度
        Label cell = null;
        insertRowNum++;
        cell = new Label(0, insertRowNum, BaseActivity.getUserbaseContext().getString(R.string.export_model),
                getHeaderCellStyle());
        sheet.addCell(cell);
        cell = new Label(2, insertRowNum++, filename, getBodyCellStyle());
        sheet.addCell(cell);
        // Hard-coded to row 1, the row the label and filename are written to only when the cursor
        // starts at 0.
        sheet.mergeCells(0,1,1,1);    //标题内所有元素
        sheet.mergeCells(2,1,4,1);    //标题内所有元素
        return this;
    }


    /**
     * 获取XLSX单元格表头样式
     *
     * @return WritableCellFormat
     */
    public WritableCellFormat getHeaderCellStyle() {
        // Builds a new format on every call: white text on red, thin black borders on all sides,
        // centred, with the TEXT number format. A WriteException from a setter is swallowed, so a
        // partly styled format may be returned.
        WritableCellFormat wc = null;
        WritableFont font = new WritableFont(WritableFont.createFont("宋体"),
                10, WritableFont.NO_BOLD, false,
                jxl.format.UnderlineStyle.NO_UNDERLINE, jxl.format.Colour.WHITE); // 定义格式
        wc = new WritableCellFormat(NumberFormats.TEXT);      //用字符串的形式录入内容
        try {
            wc.setFont(font);                         // 加载字体
            wc.setBackground(jxl.format.Colour.RED);  // 设置单元格的背景颜色
            wc.setBorder(jxl.format.Border.ALL,
                    jxl.format.BorderLineStyle.THIN,
                    jxl.format.Colour.BLACK);         // 定义边框属性
            wc.setAlignment(jxl.format.Alignment.CENTRE);    // 把水平对齐方式指定为居中
        } catch (WriteException e) {
        }
        return wc;
    }
    /**
     * 获取XLSX单元格内容样式
     *
     * @return WritableCellFormat
     */
    public WritableCellFormat getBodyCellStyle() {
        // Builds a new format on every call: white background, thin black borders, centred text.
        // Setter errors are swallowed as in getHeaderCellStyle.
        WritableCellFormat wc = null;
        WritableFont font = new WritableFont(WritableFont.createFont("宋体"),
                10, WritableFont.NO_BOLD, false,
                jxl.format.UnderlineStyle.NO_UNDERLINE);  // 定义格式 字体 下划线 斜体 粗体 效果
        wc = new WritableCellFormat(font);

        try {
            wc.setBackground(jxl.format.Colour.WHITE);          // 设置单元格的背景颜色
            wc.setBorder(jxl.format.Border.ALL,
                    jxl.format.BorderLineStyle.THIN,
                    jxl.format.Colour.BLACK);         // 定义边框属性
            wc.setAlignment(jxl.format.Alignment.CENTRE);
        } catch (WriteException e) {
        }
        return wc;
    }

    /**
     * Rereads the workbook saved at savePath, so it only sees what close() has written. Read
     * errors are printed and leave the text partial or empty, but the CSV file is still written.
     */
    public String saveCSV(){
        String result = "";
        try {
            File file = new File(savePath);
            WorkbookSettings s = new WorkbookSettings();
            // Sets GB2312 as the encoding used when reading the saved workbook back.
            s.setEncoding("GB2312");
            Workbook work = Workbook.getWorkbook(file,s);
            Sheet sheet = work.getSheet(0);
            for (int x1=0;x1<sheet.getRows();x1++){//行数  循环读取
                for (int x2=0; x2<sheet.getColumns();x2++){//每行的列数
                    // Cells are joined by commas with newlines replaced by spaces, so each sheet
                    // row stays on one CSV line.
                    result = result+sheet.getCell(x2,x1).getContents().replaceAll("\n"," ")+",";
                }
                // Removes the trailing comma after the last cell of the row.
                result = result.substring(0, result.lastIndexOf(",")).toString();
                result = result+"\n";
            }
        } catch (BiffException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String xlsx_path = savePath;
        // Derives the CSV path by swapping ".xls" for ".csv", so "a.xls" becomes "a.csv".
        String csv_path = xlsx_path.replace(".xls",".csv");
        File f = new File(csv_path);
        BufferedWriter bw = null;
        try {
            if(!f.exists()){
                f.createNewFile();
            }
            // FileWriter truncates any existing file and uses the platform's default charset.
            bw = new BufferedWriter(new FileWriter(f));
            String str = result;
            bw.write(str);
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns the CSV path even when writing failed, because the errors are only printed.
        return csv_path;
    }
}
