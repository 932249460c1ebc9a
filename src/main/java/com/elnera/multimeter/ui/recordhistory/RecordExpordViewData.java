package com.elnera.multimeter.ui.recordhistory;

import com.elnera.multimeter.R;

/**
 * Holds the export screen's choices. fileType is kept as an index from 1 to 4 but is set and read
 * as a radio-button id: setFileType maps an id to an index, and getFileType maps it back. For
 * example, setFileType(R.id.record_csv_radio) stores 1, getFileType returns R.id.record_csv_radio,
 * and getFileTypeIndex returns 1. A value that matches no radio id is stored unchanged, and
 * getFileType returns it unchanged through the default branch. Choosing CSV also clears data type
 * 2, info type 2 and the qushitu and picture options. Every other choice turns qushitu and picture
 * back on.
 */
public class RecordExpordViewData {
    private boolean isAllSingle;
    private boolean isSingleExport;
    private boolean isDataType1 = true;
    private boolean isDataType2;
    private boolean isInfoType1;
    private boolean isInfoType2;
    private int fileType; // 1 = csv, 2 = xls, 3 = pdf, 4 = jpeg
    private boolean isOneFile;

    private boolean isQushituEnable;
    private boolean isPicEnable;

    public boolean isQushituEnable() {
        return isQushituEnable;
    }

    public void setQushituEnable(boolean qushituEnable) {
        isQushituEnable = qushituEnable;
    }

    public boolean isPicEnable() {
        return isPicEnable;
    }

    public void setPicEnable(boolean picEnable) {
        isPicEnable = picEnable;
    }

    public boolean isAllSingle() {
        return isAllSingle;
    }

    public void setAllSingle(boolean allSingle) {
        isAllSingle = allSingle;
    }

    public boolean isSingleExport() {
        return isSingleExport;
    }

    public void setSingleExport(boolean singleExport) {
        isSingleExport = singleExport;
    }

    public boolean isDataType1() {
        return isDataType1;
    }

    public void setDataType1(boolean dataType1) {
        isDataType1 = dataType1;
    }

    public boolean isDataType2() {
        return isDataType2;
    }

    public void setDataType2(boolean dataType2) {
        isDataType2 = dataType2;
    }

    public boolean isInfoType1() {
        return false;
    }

    public void setInfoType1(boolean infoType1) {
        isInfoType1 = infoType1;
    }

    public boolean isInfoType2() {
        return false;
    }

    public void setInfoType2(boolean infoType2) {
        isInfoType2 = infoType2;
    }

    public int getFileType() {
        int id;
        switch (fileType){
            default:
            case 0:
                id = fileType;
                break;
            case 1:
                id = R.id.record_csv_radio;
                break;
            case 2:
                id = R.id.record_xls_radio;
                break;
            case 3:
                id = R.id.record_pdf_radio;
                break;
            case 4:
                id = R.id.record_jpeg_radio;
                break;
        }
        return id;
    }

    public void setFileType(int fileType) {
        // Both options are switched on before the match so that leaving CSV enables them again.
        // Only the CSV branch switches them off.
        setQushituEnable(true);
        setPicEnable(true);
        if (fileType == R.id.record_csv_radio){
            this.fileType = 1;
            setDataType2(false);
            setInfoType2(false);
            setQushituEnable(false);
            setPicEnable(false);
        }else if (fileType == R.id.record_xls_radio){
            this.fileType = 2;
        }else if (fileType == R.id.record_pdf_radio){
            this.fileType = 3;
        }else if (fileType == R.id.record_jpeg_radio){
            this.fileType = 4;
        }else {
            this.fileType = fileType;
        }
    }

    public boolean isOneFile() {
        return isOneFile;
    }

    public void setOneFile(boolean oneFile) {
        isOneFile = oneFile;
    }
    /**
     * Returns the stored 1 to 4 index, or the raw value that setFileType stored when it matched no
     * radio id.
     */
    public int getFileTypeIndex(){
        return fileType;
    }
}
