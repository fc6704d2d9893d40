package com.tuya.smart.deviceconfig.base.bean;

/** Name and icon of a product, as the product info call answers them. */
public class ProductInfoBean extends com.tuya.smart.activator.core.usecase.bean.ProductInfoBean {
}
