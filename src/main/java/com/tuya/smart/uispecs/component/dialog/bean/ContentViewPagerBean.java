/*
 * Describes one page of a content dialog: the tab title and icon, whether the footer shows, the
 * ContentTypeEnum kind and the page data bean. Nothing here ties contentType to the subclass of
 * the bean; the two are set independently.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

import android.net.Uri;
import android.text.Spanned;

/**
 * One page of a content dialog: its title and tab icon, its kind and its data.
 */
public class ContentViewPagerBean {

    private String title;

    /**
     * The icon uri and iconFont are separate fields, and either may be null.
     */
    private Uri iconUri;

    private Spanned iconFont;

    /**
     * False unless set.
     */
    private boolean showFooter;

    private ContentTypeEnum contentType;

    /**
     * Typed as the abstract base, so it can hold the data bean of any page kind.
     */
    private AbsContentTypeViewBean contentTypeViewBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public void setIconUri(Uri iconUri) {
        this.iconUri = iconUri;
    }

    /** The page's tab title drawn with the icon font. */
    public Spanned getIconFont() {
        return iconFont;
    }

    public void setIconFont(Spanned iconFont) {
        this.iconFont = iconFont;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public ContentTypeEnum getContentType() {
        return contentType;
    }

    public void setContentType(ContentTypeEnum contentType) {
        this.contentType = contentType;
    }

    public AbsContentTypeViewBean getContentTypeViewBean() {
        return contentTypeViewBean;
    }

    public void setContentTypeViewBean(AbsContentTypeViewBean contentTypeViewBean) {
        this.contentTypeViewBean = contentTypeViewBean;
    }
}
