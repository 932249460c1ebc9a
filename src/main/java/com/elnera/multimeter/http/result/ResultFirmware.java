/*
 * A plain pair of version and url strings; nothing here compares versions or fetches the url.
 */
package com.elnera.multimeter.http.result;

/**
 * Latest firmware: version text and download address.
 */
public class ResultFirmware {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
