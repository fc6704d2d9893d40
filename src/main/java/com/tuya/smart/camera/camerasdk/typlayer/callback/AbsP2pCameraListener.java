/*
 * Base class that gives every OnP2PCameraListener report an empty body, so a subclass compiles
 * after overriding any subset of them. It keeps no state.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

/**
 * A P2P listener that ignores every report; users override only the reports they need.
 */
public abstract class AbsP2pCameraListener implements OnP2PCameraListener {

    /**
     * Empty: none of the y, u or v planes, sizes or timing values is read here.
     */
    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int frameRate, int keyFrame, long timestamp, long progress, long duration, Object camera) {
    }

    @Override
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
    }

    @Override
    public void onReceiveSpeakerEchoData(ByteBuffer pcm, int sampleRate) {
    }

    /**
     * Empty: the frame bytes, the sps array and the codec id are left untouched.
     */
    @Override
    public void receiveFrameDataForMediaCodec(int sessionId, byte[] data, int width, int height, byte[] sps, boolean keyFrame, int codecId) {
    }

    /**
     * Empty: this call carries only audio format and timing numbers, with no sample data.
     */
    @Override
    public void onReceiveAudioBufferData(int sampleRate, int channelCount, int bitWidth, long timestamp, long progress, long duration) {
    }
}
