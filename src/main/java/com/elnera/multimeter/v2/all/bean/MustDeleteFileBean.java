/*
 * A LitePal model that records one file path per saved row, marking that file for deletion.
 * filePath is the only field it stores.
 */
package com.elnera.multimeter.v2.all.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A temporary file (an uploaded copy) to delete at the next start, stored through LitePal.
 */
public class MustDeleteFileBean extends LitePalSupport {
    private String filePath;

    public MustDeleteFileBean() {
    }

    public MustDeleteFileBean(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
