package com.tuya.smart.ipc.recognition.view;

public interface IFaceAddView {

    void showFacePosition(int p0, int p1);

    void showRequestFailed();

    void showNewFaces();

    void showNextFace();

    void goBack();
}
