/*
 * Implements java.io.Serializable without declaring a serialVersionUID, so the runtime computes
 * one from the class shape. Changing the fields breaks reading steps serialized before the change.
 */
package com.tuya.smart.activator.guide.api.bean;

/** One step of a pairing guide: its text and picture. */
public class LinkModeStepBean implements java.io.Serializable {
    private String content;
    private String imageUrl;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
