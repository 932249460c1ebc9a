/*
 * Holds one help entry's title and text for display, plus the expanded flag that the list toggles
 * on the item itself.
 */
package com.elnera.multimeter.bean;

/**
 * One help entry. export is the list row's expanded state, kept on the item and not sent by the
 * server.
 */
public class HelpBean {
    private String title;
    private String content;
    /**
     * False by default, so every entry starts collapsed until the list sets it.
     */
    private boolean export;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isExport() {
        return export;
    }

    public void setExport(boolean export) {
        this.export = export;
    }
}
