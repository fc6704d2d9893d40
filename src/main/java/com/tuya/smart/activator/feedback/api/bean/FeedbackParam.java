/*
 * Plain mutable holder for one report. Nothing is validated or copied: the arrays stored here are
 * the caller's own, so later changes to them show through the getters.
 */
package com.tuya.smart.activator.feedback.api.bean;

/**
 * A pairing-failure report: the failure, which of the offered reasons the user ticked
 * (checkItems, the reasons' texts in checkContentArray), the pairing way (1 EZ, 2 AP) and the
 * user's own words.
 */
public class FeedbackParam {
    private String failureType;
    /**
     * Indexed in step with checkContentArray: checkItems[i] tells whether the reason at
     * checkContentArray[i] was ticked, so both arrays must have the same length for the pairing to
     * hold.
     */
    private boolean[] checkItems;
    private String[] checkContentArray;
    /**
     * Boxed Integer, so it stays null when no pairing way has been set.
     */
    private Integer configWay;
    private String inputContent;

    public String getFailureType() { return failureType; }
    public void setFailureType(String failureType) { this.failureType = failureType; }
    public boolean[] getCheckItems() { return checkItems; }
    public void setCheckItems(boolean[] checkItems) { this.checkItems = checkItems; }
    public String[] getCheckContentArray() { return checkContentArray; }
    public void setCheckContentArray(String[] checkContentArray) { this.checkContentArray = checkContentArray; }
    public Integer getConfigWay() { return configWay; }
    public void setConfigWay(Integer configWay) { this.configWay = configWay; }
    public String getInputContent() { return inputContent; }
    public void setInputContent(String inputContent) { this.inputContent = inputContent; }
}
