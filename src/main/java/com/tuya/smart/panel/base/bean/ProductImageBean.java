/*
 * Parcelable holder for one product picture group, so a list of groups can travel in an intent. In
 * the parcel it is the tag string followed by the URL list.
 */
package com.tuya.smart.panel.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A group of pictures a product offers for its device icon: the group's tag and the picture URLs.
 * Parcelable: the icon chooser gets the groups in its intent.
 */
public class ProductImageBean implements Parcelable {
    private String tag;
    private List<String> urlList;

    public ProductImageBean() {
    }

    protected ProductImageBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes; changing one side alone misreads every
        // field after it.
        tag = in.readString();
        // A list written as null comes back null, since Parcel writes a null list as length -1.
        urlList = in.createStringArrayList();
    }

    /**
     * Parcelable needs this public static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator<ProductImageBean> CREATOR = new Creator<ProductImageBean>() {
        @Override
        public ProductImageBean createFromParcel(Parcel in) {
            return new ProductImageBean(in);
        }

        @Override
        public ProductImageBean[] newArray(int size) {
            return new ProductImageBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeStringList(urlList);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
