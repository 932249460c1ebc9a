/*
 * Writes one measurement record to an export file and chooses the format by type: 1 and 2 go
 * through the spreadsheet helper, and every other value goes through the PDF helper. Both paths
 * add, in the same order, a title, an average block when the record has more data, the measurement
 * table, the chart image, record images, text remarks from media of type 4, and device
 * information. After the helper is closed, type 1 is converted to CSV and type 4 to PNG, and the
 * file at outpath is then deleted. The two table builders share one column scheme, chosen from the
 * first data item's function code.
 */
package com.elnera.multimeter.ut219pv.manager;

import android.text.TextUtils;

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
import com.elnera.multimeter.ut219pv.model.UT219pvTestDataModel;
import com.elnera.multimeter.utils.PdfItextUtil;
import com.elnera.multimeter.utils.XlsxUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class UT219pvExportManager {

    /**
     * Exceptions raised while building are printed and not rethrown, so the caller gets no failure
     * signal. chartPath may be empty, which skips the chart. deviceInfo may be null on the
     * spreadsheet path, which skips the device section there.
     */
    public void exportFile(int type, String outpath, RecordBean2 recordBean, String chartPath,
                           ArrayList<String> recordImgList, UniDevice deviceInfo, ArrayList<String> deviceImgList){

        // 类型1和2导出为表格文件，1另存为CSV；其余导出为PDF，4另存为PNG
        if (type==1 || type==2){
            XlsxUtil xlsxUtil = null;
            try {

                xlsxUtil = new XlsxUtil(outpath)
                        .addTableTitle(recordBean.getModel(), recordBean.getName());//添加文件名标题

                if(recordBean.hasMoreData()){
                    xlsxUtil.addTableTestAVG(recordBean);//添加AVG
                }

                // The table is written below whatever the title and average block left, because
                // the builder reads and advances the helper's insert row.
                addTableDataListToXLS(xlsxUtil, recordBean.getData(), true);
                //添加图表
                if(!TextUtils.isEmpty(chartPath)){
                    xlsxUtil.addTestChartImg(chartPath);
                }

                xlsxUtil.addRecordImg(recordImgList);
                ArrayList<String> remarkList = new ArrayList<>();
                // Remarks are the param strings of media of type 4, kept in the order
                // getMediaWithType returns them.
                for (RecordMediaBean tempBean : recordBean.getMediaWithType(4)) {
                    remarkList.add(tempBean.getParam());
                }

                xlsxUtil.addRemarkList(remarkList);//添加文本
                if (deviceInfo != null) {
                    xlsxUtil.addTableDeviceList(deviceInfo);//添加仪器信息
                    xlsxUtil.addDeviceImg(deviceImgList);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            } finally{
                // Closing in finally finishes the spreadsheet even after a caught exception, and
                // it happens before any CSV conversion, which needs the closed file.
                if (xlsxUtil != null)
                    xlsxUtil.close();
            }

            // The conversion runs whenever the helper was constructed, including after a caught
            // exception part way through the build; only a failed construction leaves xlsxUtil
            // null. The spreadsheet at outpath is deleted after saveCSV.
            if (type == 1 && xlsxUtil != null) {
                xlsxUtil.saveCSV();
                File file = new File(outpath);
                file.delete();
            }
        }else{
            PdfItextUtil pdf = null;

            try {
                pdf = new PdfItextUtil(outpath)
                        .addTableTitle(recordBean.getModel(), recordBean.getName());

                if(recordBean.hasMoreData()){
                    pdf.addTableTestAVG(recordBean);
                }

                // addTableDataListToPDF returns 0 on every path, so the chart below is added
                // exactly when chartPath is non-empty.
                int haveChart = addTableDataListToPDF(pdf, recordBean.getData(), true, type == 4);

                if ((haveChart != 1)&&(!TextUtils.isEmpty(chartPath))){
                    pdf.addTestChartImg(chartPath);
                }

                pdf.addRecordImg2(recordImgList);
                ArrayList<String> remarkList = new ArrayList<>();
                for (RecordMediaBean tempBean : recordBean.getMediaWithType(4)) {
                    remarkList.add(tempBean.getParam());
                }
                pdf.addRemarkList(remarkList);

                // Unlike the spreadsheet path, the device table and device images are requested
                // here whatever deviceInfo is.
                pdf.addTableDeviceList(deviceInfo);
                pdf.addDeviceImg(deviceImgList);


            } catch (IOException e) {
                e.printStackTrace();
            } catch (DocumentException e) {
                e.printStackTrace();
            }finally {
                if (pdf!=null)
                    pdf.close();
            }

            // As with CSV, the PNG conversion runs after close whenever the helper was
            // constructed, and the PDF at outpath is then deleted.
            if (type == 4 && pdf != null) {
                pdf.savePng();

                File file = new File(outpath);
                file.delete();
            }
        }
    }

    /**
     * Writes a merged section title when haveTitle is true, then a header row, then one row per
     * data item. It starts one row below the helper's insert row and leaves one blank row after.
     * For example, insert row 5 gives title row 6, header row 7, three items on rows 8 to 10, and
     * a new insert row of 11. A null or empty list writes nothing and leaves the insert row
     * unchanged.
     */
    public void addTableDataListToXLS(XlsxUtil xlsxUtil, ArrayList<RecordTestDataBean> dataList, boolean haveTitle) throws WriteException {
        WritableSheet sheet = xlsxUtil.getSheet();
        int row_num = xlsxUtil.getInsertRowNum() + 1;

        if ((dataList != null) && (dataList.size() > 0)){

            ArrayList<String> rowTitleList = new ArrayList<String>();
            rowTitleList.add("NO.");
            rowTitleList.add("Date/Time");
            // The first item's function code decides the columns for every row. Text that is null
            // or not a number makes parseInt throw, and the catch leaves fun_index at -1.
            String functionString = dataList.get(0).getFunction();
            int fun_index = -1;
            try {
                fun_index = Integer.parseInt(functionString);
            }catch (Exception exception){
            }

            // Element 0 names the main range set and element 1 the auxiliary one. An empty element
            // 1 gives 4 measurement columns, so 6 in all; otherwise there are 7, so 9 in all.
            String[] lineDisplayName = UT219pvTestDataModel.getLineDisplayName(fun_index);

            if(TextUtils.isEmpty(lineDisplayName[1])){
                String[] tiarry = new String[]{"Mode", "MainRange", "MainValue", "MainUnit"};
                rowTitleList.addAll(Arrays.asList(tiarry));
            }else{
                String[] tiarry = new String[]{"Mode", "MainRange", "MainValue", "MainUnit",
                        "Aux1Range", "Aux1Value", "Aux1Unit"};
                rowTitleList.addAll(Arrays.asList(tiarry));
            }

            if (haveTitle) {
                //合并标题行单元格
                sheet.mergeCells(0, row_num, rowTitleList.size()-1, row_num);
                sheet.addCell(new Label(0, row_num, BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), xlsxUtil.getHeaderCellStyle()));
                row_num += 1;
            }

            //添加记录表Title
            for (int j = 0; j < rowTitleList.size(); j++){
                sheet.addCell(new Label(j, row_num, rowTitleList.get(j), xlsxUtil.getBodyCellStyle()));
            }

            //导出数据
            for (int i = 0; i < dataList.size(); i++) {

                // Advancing first puts the first data row directly under the header row.
                row_num += 1;
                RecordTestDataBean testDataBean = dataList.get(i);
                ArrayList<String> row = new ArrayList<String>();
                row.add((i + 1) + ""); //NO
                row.add(testDataBean.getRecordDateTimeString());
                int mainFunction = fun_index;
                // aux2_unit holds "main,aux" range indexes. For example, "3,1" gives mainRange 3
                // and auxRange 1, "3" leaves auxRange at -1, ",2" leaves mainRange at -1 and gives
                // auxRange 2, and text that is not a number leaves -1. An empty value skips the
                // split.
                String aux2_unit = testDataBean.getAux2_unit();

                int mainRange=-1,auxRange=-1;

                if(!TextUtils.isEmpty(aux2_unit)){
                    String[]  rangeArray = aux2_unit.split(",");
                    if(!TextUtils.isEmpty(rangeArray[0])){
                        try {
                            mainRange = Integer.parseInt(rangeArray[0]);
                        }catch (Exception exception){
                        }
                    }
                    if(rangeArray.length > 1 && !TextUtils.isEmpty(rangeArray[1])){
                        try {
                            auxRange = Integer.parseInt(rangeArray[1]);
                        }catch (Exception exception){
                        }
                    }
                }

                // The same lineDisplayName branch as for the header gives each data row exactly as
                // many cells as the header has.
                if(TextUtils.isEmpty(lineDisplayName[1])){
                    String[] tiarry = new String[]{UT219pvTestDataModel.getFunName(mainFunction), UT219pvTestDataModel.getRangeName(lineDisplayName[0],mainRange),
                            testDataBean.getValue(), testDataBean.getUnit()};
                    row.addAll(Arrays.asList(tiarry));
                }else{
                    String[] tiarry = new String[]{UT219pvTestDataModel.getFunName(mainFunction), UT219pvTestDataModel.getRangeName(lineDisplayName[0],mainRange),
                            testDataBean.getValue(), testDataBean.getUnit(),
                            UT219pvTestDataModel.getRangeName(lineDisplayName[1],auxRange), testDataBean.getAux1_value(), testDataBean.getAux1_unit()
                    };
                    row.addAll(Arrays.asList(tiarry));
                }


                //导出表格
                for (int k = 0; k < row.size(); k++){
                    sheet.addCell(new Label(k, row_num, row.get(k), xlsxUtil.getBodyCellStyle()));
                }
            }

            // Adding 1 leaves one empty row before whatever the helper writes next.
            xlsxUtil.setInsertRowNum(row_num + 1);
        }

    }

    /**
     * Builds one PdfPTable with the same column scheme as the spreadsheet and adds it to the
     * helper's document. A null or empty list adds nothing, and the result is 0 either way.
     */
    public int addTableDataListToPDF(PdfItextUtil pdf, ArrayList<RecordTestDataBean> dataList, boolean haveTitle, boolean hasChart) throws DocumentException {

        if ((dataList != null) && (dataList.size() > 0)){

            ArrayList<String> rowTitleList = new ArrayList<String>();
            rowTitleList.add("NO.");
            rowTitleList.add("Date/Time");
            String functionString = dataList.get(0).getFunction();
            int fun_index = -1;
            try {
                fun_index = Integer.parseInt(functionString);
            }catch (Exception exception){
            }

            String[] lineDisplayName = UT219pvTestDataModel.getLineDisplayName(fun_index);

            if(TextUtils.isEmpty(lineDisplayName[1])){
                String[] tiarry = new String[]{"Mode", "MainRange", "MainValue", "MainUnit"};
                rowTitleList.addAll(Arrays.asList(tiarry));
            }else{
                String[] tiarry = new String[]{"Mode", "MainRange", "MainValue", "MainUnit",
                        "Aux1Range", "Aux1Value", "Aux1Unit"};
                rowTitleList.addAll(Arrays.asList(tiarry));
            }

            PdfPTable table = new PdfPTable(rowTitleList.size());

            // Each column gets 40 units, so 6 columns are 240 wide and 9 are 360. Locking the
            // width makes this total width apply instead of the 100 percent setting.
            table.setTotalWidth(rowTitleList.size() * 40);
            table.setWidthPercentage(100);
            table.setLockedWidth(true);           //宽度不会随内容变化

            table.setSpacingBefore(10);
            table.setSpacingAfter(10);
            table.getDefaultCell().setBorder(Rectangle.BOTTOM);
            table.setHorizontalAlignment(Element.ALIGN_LEFT);

            //添加第一行合并值得表格
            if (haveTitle) {
                // The title is one cell spanning every column, in the helper's white font on a
                // fixed background colour, with a fixed height of 20.
                Chunk chunk = createCustomSpacingChunk(BaseActivity.getUserbaseContext().getString(R.string.menu_celiangjilu), pdf.getWhiteFont());

                Paragraph spaceParagraph = new Paragraph(chunk);
                PdfPCell tempCell = new PdfPCell(spaceParagraph);

                tempCell.setBackgroundColor(new BaseColor(0xFFB00004));
                tempCell.setColspan(rowTitleList.size());
                tempCell.setFixedHeight(20);//设置固定的单元格高度
                tempCell.setHorizontalAlignment(Element.ALIGN_CENTER); //一行排的中心
                tempCell.setVerticalAlignment(Element.ALIGN_MIDDLE); //一列排的中心
                table.addCell(tempCell);
            }

            //添加记录表Title
            for (int j = 0; j < rowTitleList.size(); j++){
                // Header cells and data cells use the same font and the same character spacing,
                // centred in both directions.
                Chunk vChunk = createCustomSpacingChunk(rowTitleList.get(j), pdf.setChineseFont181());
                Paragraph spaceParagraph = new Paragraph(vChunk);
                PdfPCell cell = new PdfPCell(spaceParagraph);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER); //一行排的中心
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE); //一列排的中心
                table.addCell(cell);
            }

            //导出数据
            for (int i = 0; i < dataList.size(); i++) {

                RecordTestDataBean testDataBean = dataList.get(i);
                ArrayList<String> row = new ArrayList<String>();
                row.add((i + 1) + ""); //NO
                row.add(testDataBean.getRecordDateTimeString());
                int mainFunction = fun_index;

                String aux2_unit = testDataBean.getAux2_unit();

                int mainRange=-1,auxRange=-1;

                if(!TextUtils.isEmpty(aux2_unit)){
                    String[]  rangeArray = aux2_unit.split(",");
                    if(!TextUtils.isEmpty(rangeArray[0])){
                        try {
                            mainRange = Integer.parseInt(rangeArray[0]);
                        }catch (Exception exception){
                        }
                    }
                    if(rangeArray.length > 1 && !TextUtils.isEmpty(rangeArray[1])){
                        try {
                            auxRange = Integer.parseInt(rangeArray[1]);
                        }catch (Exception exception){
                        }
                    }
                }




                if(TextUtils.isEmpty(lineDisplayName[1])){
                    String[] tiarry = new String[]{UT219pvTestDataModel.getFunName(mainFunction), UT219pvTestDataModel.getRangeName(lineDisplayName[0],mainRange),
                            testDataBean.getValue(), testDataBean.getUnit()};
                    row.addAll(Arrays.asList(tiarry));
                }else{
                    String[] tiarry = new String[]{UT219pvTestDataModel.getFunName(mainFunction), UT219pvTestDataModel.getRangeName(lineDisplayName[0],mainRange),
                            testDataBean.getValue(), testDataBean.getUnit(),
                            UT219pvTestDataModel.getRangeName(lineDisplayName[1],auxRange), testDataBean.getAux1_value(), testDataBean.getAux1_unit()
                    };
                    row.addAll(Arrays.asList(tiarry));
                }



                //导出表格
                for (int k = 0; k < row.size(); k++){
                    Chunk vChunk = createCustomSpacingChunk(row.get(k), pdf.setChineseFont181());

                    Paragraph spaceParagraph = new Paragraph(vChunk);
                    PdfPCell cell = new PdfPCell(spaceParagraph);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER); //一行排的中心
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE); //一列排的中心
                    table.addCell(cell);
                }
            }

            // The table reaches the output only through this single add, after all rows are
            // collected.
            pdf.getDocument().add(table);
        }
        return 0;
    }

    /**
     * 设置字符间隔
     */
    public Chunk createCustomSpacingChunk(String anyText, Font anyFont) {
        Chunk mChunk = new Chunk(anyText, anyFont);
        mChunk.setCharacterSpacing(0.5f); // 这里是字符给间隔
        return mChunk;
    }


}
