/*
 * Holder for a list page. It holds a list of ListItemBean rows, each with an image uri, a title, a
 * disabled flag and an untyped tag; OnListItemClickListener receives the clicked row.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

import android.net.Uri;

import java.util.List;

/**
 * A list page: rows of image and title, each with a caller's tag.
 */
public class ContentTypeListItem extends AbsContentTypeViewBean {

    public static class ListItemBean {

        private Uri image;

        private String title;

        /**
         * Carried untouched, so the caller can tell rows apart when a click hands a row back.
         */
        private Object tag;

        /**
         * False by default, so rows start out enabled.
         */
        private boolean disabled;

        public Uri getImage() {
            return image;
        }

        public void setImage(Uri image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }
    }

    /**
     * Stored as given; it may be null until set.
     */
    private List<ListItemBean> listItemBeans;

    public List<ListItemBean> getListItemBeans() {
        return listItemBeans;
    }

    public void setListItemBeans(List<ListItemBean> listItemBeans) {
        this.listItemBeans = listItemBeans;
    }
}
