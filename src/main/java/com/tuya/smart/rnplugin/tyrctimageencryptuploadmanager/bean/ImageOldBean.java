/*
 * TYRCTImageEncryptUploadManager sets only image and title. Every other field starts null, or 0
 * for fileSize, until the upload fills it in.
 */
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean;

/**
 * One image of an encrypted upload batch: the panel's image (a content Uri, then its file path),
 * an optional title, and what the upload gives it (keys, encrypted copy, file id or error).
 */
public class ImageOldBean {
    public String image;
    public String title;
    public String originPath;
    public String destPath;
    public String cloudKey;
    public String localKey;
    public long fileSize;
    public String fileId;
    public String error;
}
