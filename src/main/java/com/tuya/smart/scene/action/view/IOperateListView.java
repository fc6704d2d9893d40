/*
 * Callbacks that the operate presenter uses to drive the value page: list and enum layouts, a
 * slider with range and scale, the choice of operator for conditions, and the city and place rows
 * of weather and sunrise conditions. Getters such as getChooseValue, getOperatorPosition and
 * getCityName read the user's picks back, so the view, not the presenter, holds them.
 */
package com.tuya.smart.scene.action.view;

import com.tuya.smart.scene.base.bean.OperateBean;
import com.tuyasmart.stencil.bean.PlaceFacadeBean;

import java.util.List;

/** The page where the value (and operator) of one action or condition data point is picked. */
public interface IOperateListView {
    /**
     * Shown when there is nothing to pick.
     */
    void showEmptyView();

    void showHumidityHint();

    void showEnumLayout();

    void showOperateList(List<OperateBean> operates);

    /**
     * Sets the action slider's value within the range given by setValueRange.
     */
    void setValue(int value);

    /** The value picked: the slider's in value mode, else the chosen list entry's key. */
    Object getChooseValue(boolean valueMode);

    void finishActivity();

    /**
     * The action slider's max, min, step and scale; setConditionRange does the same for a
     * condition.
     */
    void setValueRange(int max, int min, int step, int scale);

    void setTitle(String title);

    /** Value mode of a condition: the range of the slider. */
    void setConditionRange(int max, int min, int step, int scale);

    /** Value mode of a condition: the slider's value. */
    void setConditionValue(int value);

    /** The operators offered ("<", "==", ">"). */
    void showOperators(List<String> operators);

    /** Marks the operator at that position. */
    void selectOperator(int position);

    /** The position of the operator picked. */
    int getOperatorPosition();

    /** Shows the city row (weather and sunrise/sunset conditions). */
    void showCityRow();

    /** The home has no location: asks for one. */
    void askForLocation();

    /** Shows the city's name. */
    void showCityName(String cityName);

    /** The city's name shown, or empty. */
    String getCityName();

    /** A place was picked on the map page. */
    void onPlacePicked();

    /** Shows the place found. */
    void showPlace(PlaceFacadeBean place);

    /** A sunrise/sunset offset was picked; the list is about to change. */
    void onSunOffsetPicked();

    /** The operate list changed: redraw it. */
    void refreshOperateList();
}
