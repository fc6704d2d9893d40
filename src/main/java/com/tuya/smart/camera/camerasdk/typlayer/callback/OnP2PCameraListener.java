/*
 * Receiver for P2P media reports: decoded YUV frames, raw frames for a MediaCodec decoder, session
 * status changes, speaker echo PCM and audio buffer info.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

public interface OnP2PCameraListener {

    /**
     * In order, the parameters are those named in AbsP2pCameraListener: session id, the Y, U and V
     * planes, width, height, frame rate, key frame, timestamp, progress, duration and camera.
     */
    void onReceiveFrameYUVData(int i, ByteBuffer byteBuffer, ByteBuffer byteBuffer1, ByteBuffer byteBuffer2, int i1, int i2, int i3, int i4, long l, long l1, long l2, Object o);

    void onSessionStatusChanged(Object o, int i, int i1);

    void onReceiveSpeakerEchoData(ByteBuffer byteBuffer, int i);

    void receiveFrameDataForMediaCodec(int i, byte[] bytes, int i1, int i2, byte[] bytes1, boolean b, int i3);

    void onReceiveAudioBufferData(int i, int i1, int i2, long l, long l1, long l2);
}
