/*
 * A getter/setter holder for two hex strings, each set and read on its own; it neither parses nor
 * checks the key or the signature.
 */
package com.tuya.sdk.ble.core.connect.bean;

/** The server's certificate for the P4 handshake: its public key and the CA's signature, in hex. */
public class SecurityServerCert {
    private String publicKey;
    private String caSignature;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getCaSignature() {
        return caSignature;
    }

    public void setCaSignature(String caSignature) {
        this.caSignature = caSignature;
    }
}
