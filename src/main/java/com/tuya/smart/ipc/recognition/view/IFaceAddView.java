/*
 * Callbacks of a face-adding screen: its position among the faces, failure, new faces, next face
 * and leaving.
 */
package com.tuya.smart.ipc.recognition.view;

public interface IFaceAddView {

    void showFacePosition(int count, int current);

    void showRequestFailed();

    void showNewFaces();

    void showNextFace();

    void goBack();
}
