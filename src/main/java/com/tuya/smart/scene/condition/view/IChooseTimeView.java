package com.tuya.smart.scene.condition.view;

public interface IChooseTimeView {
    void showTitle(String p0);

    void showMinutesPicker(long p0, long p1);

    void showOperators(String p0, java.util.List<String> p1);

    void showHoursPicker(long p0, long p1);

    void showSecondsPicker(long p0, long p1);

    int getChosenOperatorPosition();
}
