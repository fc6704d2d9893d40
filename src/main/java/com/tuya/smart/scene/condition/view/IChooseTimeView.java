/*
 * A duration picker: it shows hours, minutes and seconds pickers, each with a maximum and a
 * current value, plus an operator list, and reports the chosen operator's position.
 */
package com.tuya.smart.scene.condition.view;

public interface IChooseTimeView {
    void showTitle(String title);

    void showMinutesPicker(long max, long current);

    void showOperators(String chosen, java.util.List<String> operators);

    void showHoursPicker(long max, long current);

    void showSecondsPicker(long max, long current);

    int getChosenOperatorPosition();
}
