package com.tuya.sdk.bluetooth;

/**
 * Gives the data of a numbered segment (keys and init packets of a session). The protocol
 * delegates give their session keys by key slot (security flag) as getSecretKey; a frame receiver
 * asks for them as a segment or a key. An implementation gives getSegment or getSecretKey.
 */
public interface DataProvider extends KeyProvider {
    /**
     * getSegment and getSecretKey default to each other, so an implementation that overrides
     * neither recurses until the stack overflows.
     */
    default byte[] getSegment(int segmentCode) {
        return getSecretKey(segmentCode);
    }

    default byte[] getSecretKey(int securityFlag) {
        return getSegment(securityFlag);
    }

    @Override
    default byte[] getKey(int keyIndex) {
        return getSecretKey(keyIndex);
    }
}
