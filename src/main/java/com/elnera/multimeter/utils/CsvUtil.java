/*
 * Writes a report as comma-separated text, appending to the file at the given path through one
 * buffered writer opened in the constructor. Most add methods write one section: a heading line,
 * an optional column header, data rows, then a blank line. Each returns the same instance so calls
 * chain, and sections appear in the file in call order. Write errors are caught and printed rather
 * than thrown, so a failed section does not stop the chain. close must be called last so the
 * buffered text reaches the file.
 */
package com.elnera.multimeter.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class CsvUtil {
    private String savePath;
    private WritableWorkbook book;
    private WritableSheet sheet;
    private BufferedWriter bufferedWriter;
    private int insertRowNum;

    public CsvUtil(String savePath) throws IOException {
        this.savePath = savePath;
        // The file is opened in append mode, so existing content is kept and each new report is
        // added after it; a failure to open propagates as IOException.
        bufferedWriter = new BufferedWriter(new FileWriter(savePath, true));
        insertRowNum =0;
    }

    /**
     * Closing flushes buffered text to the file; sections written before close may not yet be on
     * disk. A close failure is printed, not thrown.
     */
    public void close() {
        if (bufferedWriter != null) {
            try {

                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public CsvUtil addRemarkList(ArrayList<String> remarkList) throws WriteException {
        try {
            // Writes the heading, then one item per line, then a blank line; an empty list still
            // writes the heading, and a null list throws NullPointerException because only
            // IOException is caught.
            bufferedWriter.write("备忘录");
            for (String value : remarkList) {
                bufferedWriter.newLine();
                bufferedWriter.write(value);
            }
            bufferedWriter.newLine();
            bufferedWriter.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CsvUtil addRecordImg(ArrayList<String> imgList) throws WriteException {
        try {
            // Same layout as addRemarkList under its own heading.
            bufferedWriter.write("照片");
            for (String value : imgList) {
                bufferedWriter.newLine();
                bufferedWriter.write(value);
            }
            bufferedWriter.newLine();
            bufferedWriter.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CsvUtil addTestChartImg(String chartImgUrl) throws WriteException {
        try {
            // A one-entry section: heading, the URL on the next line, then a blank line.
            bufferedWriter.write("趋势图");
            bufferedWriter.newLine();
            bufferedWriter.write(chartImgUrl);
            bufferedWriter.newLine();
            bufferedWriter.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CsvUtil addTableDataList(ArrayList<String[]> dataInfoList, boolean isSavePower) throws WriteException {
        // Unlike the other list sections, null or empty input writes nothing, not even the
        // heading.
        if (dataInfoList == null || dataInfoList.isEmpty()) {
            return this;
        }
        try {
            bufferedWriter.write("测量记录");
            bufferedWriter.newLine();
            // The header names six columns; values are written without quoting, so a comma inside
            // a value spreads it over two columns.
            bufferedWriter.write("序号,值,单位,时间,功能档,日期");
            for (String[] data : dataInfoList) {
                bufferedWriter.newLine();
                // Every value is followed by a comma, so a row {"1", "3.30", "V"} becomes
                // 1,3.30,V, with a trailing empty column.
                for (int j = 0; j < data.length; j++) {
                    bufferedWriter.write(data[j]);
                    bufferedWriter.write(",");
                }
            }
            bufferedWriter.newLine();
            bufferedWriter.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CsvUtil addTableDeviceList(String[] deviceList) throws WriteException {
        // Null writes nothing; an empty array still writes the heading, the header and an empty
        // row.
        if (deviceList == null) {
            return this;
        }
        try {
            bufferedWriter.write("设备");
            bufferedWriter.newLine();
            bufferedWriter.write("设备名称,设备ID");
            bufferedWriter.newLine();
            // All entries go on one row, so {"Meter", "A1"} becomes Meter,A1, under the two-column
            // header.
            for (String imgUrl : deviceList) {
                bufferedWriter.write(imgUrl + ",");
            }
            bufferedWriter.newLine();
            bufferedWriter.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CsvUtil addDeviceImg(ArrayList<String> imgList) throws RowsExceededException {
        try {
            // Writes no heading: one entry per line and a single blank line after, so it reads as
            // a continuation of whatever section came before.
            for (String imgUrl : imgList) {
                bufferedWriter.write(imgUrl);
                bufferedWriter.newLine();
            }
            bufferedWriter.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CsvUtil addTableTestAVG(String[] testAVGInfo) throws WriteException {
        try {
            bufferedWriter.write("测量记录");
            bufferedWriter.newLine();
            bufferedWriter.write("开始时间,结束时间,所用时间,时间间隔,采样个数,最大值,最小值,平均值");
            bufferedWriter.newLine();
            // testAVGInfo must be non-null; its values fill one row in header order, each followed
            // by a comma.
            for (int i = 0; i < testAVGInfo.length; i++) {
                bufferedWriter.write(testAVGInfo[i]);
                bufferedWriter.write(",");
            }
            bufferedWriter.newLine();
            bufferedWriter.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return this;
    }

    public CsvUtil addTableTitle(String typeName, String deviceName) throws WriteException {
        try {
            // Writes two label,value rows; the value is appended by string concatenation, so a
            // null argument prints as the text null.
            bufferedWriter.write("型号," + typeName);
            bufferedWriter.newLine();
            bufferedWriter.write("文件名," + deviceName);
            bufferedWriter.newLine();
            bufferedWriter.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }
}
