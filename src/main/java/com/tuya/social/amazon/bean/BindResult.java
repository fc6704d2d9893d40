/*
 * Describes an account's Alexa link state with two flags, binding and appAccountLink, and the
 * linked account's details in amazonAccountLinkDTO. A fresh instance has both flags false and null
 * details until the setters fill them.
 */
package com.tuya.social.amazon.bean;

public class BindResult {
    private boolean binding;
    private boolean appAccountLink;
    private BindAccountResult amazonAccountLinkDTO;

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public boolean isAppAccountLink() {
        return appAccountLink;
    }

    public void setAppAccountLink(boolean appAccountLink) {
        this.appAccountLink = appAccountLink;
    }

    public BindAccountResult getAmazonAccountLinkDTO() {
        return amazonAccountLinkDTO;
    }

    public void setAmazonAccountLinkDTO(BindAccountResult amazonAccountLinkDTO) {
        this.amazonAccountLinkDTO = amazonAccountLinkDTO;
    }
}
