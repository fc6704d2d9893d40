package com.tuya.reactnativesweeper.view.sweepercommon.map;

public interface IMapSplitView {
    void refreshView();

    void updateSplitLine(int p0, int p1, int p2, int p3);
}
