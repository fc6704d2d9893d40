/*
 * A city picker: it shows the located place and the city list, and can close itself.
 */
package com.tuya.smart.scene.condition.view;

public interface IPlaceChooseView {
    void showLocatedPlace(com.tuyasmart.stencil.bean.PlaceFacadeBean p0);

    void showCityList(java.util.List<com.tuyasmart.stencil.bean.PlaceFacadeBean> p0);

    void finishActivity();
}
