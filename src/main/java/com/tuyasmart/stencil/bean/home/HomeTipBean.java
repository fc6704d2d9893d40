/*
 * Holds a home greeting tip's time text, greeting text and image id. Only the image id has a
 * getter, so the two texts are write-only here.
 */
package com.tuyasmart.stencil.bean.home;

public class HomeTipBean {
    private String timeText;
    private String greetText;
    private int imageId;

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setGreetText(String greetText) {
        this.greetText = greetText;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getImageId() {
        return imageId;
    }
}
