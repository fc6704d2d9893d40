/*
 * Single-field holder for the strings-file address; nothing here checks the address.
 */
package com.tuya.smart.multilingual.bean;

/**
 * The cloud's answer for a language bucket: where its strings file is (empty when nothing changed).
 */
public class LanguageResourceBean {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
