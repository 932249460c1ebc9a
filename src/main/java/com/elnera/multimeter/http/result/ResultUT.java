/*
 * Holds a device's barcode text, ID barcode, MAC address and pack date as strings; only the MAC
 * getter transforms its value.
 */
package com.elnera.multimeter.http.result;

import com.elnera.multimeter.utils.StringUtils;

public class ResultUT {

    private String barcodetext;
    private String idbarcode;
    private String macaddress;
    private String packdate;

    public String getBarcodetext() {
        return barcodetext;
    }

    public void setBarcodetext(String barcodetext) {
        this.barcodetext = barcodetext;
    }

    public String getIdbarcode() {
        return idbarcode;
    }

    public void setIdbarcode(String idbarcode) {
        this.idbarcode = idbarcode;
    }

    /**
     * Null becomes ""; a value that StringUtils.isBLEMacString accepts is returned unchanged
     * before any reformatting.
     */
    public String getMacaddress() {
        if (macaddress == null) return "";
        if (StringUtils.isBLEMacString(macaddress)) return macaddress;
        //处理一下mac地址
        if (macaddress.length() == 12) {
            // For example, "A1B2C3D4E5F6" starts with "A1", then appends ":B2", ":C3" and so on,
            // giving "A1:B2:C3:D4:E5:F6". The length check of 12 keeps substring(stIndex, stIndex
            // + 2) in bounds, and any other length is returned unchanged.
            StringBuilder tmpMac = new StringBuilder(macaddress.substring(0, 2));
            for (int stIndex = 2; stIndex < macaddress.length(); stIndex += 2) {
                tmpMac.append(":").append(macaddress.substring(stIndex, stIndex + 2));
            }
            return tmpMac.toString();
        }
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getPackdate() {
        return packdate;
    }

    public void setPackdate(String packdate) {
        this.packdate = packdate;
    }
}
