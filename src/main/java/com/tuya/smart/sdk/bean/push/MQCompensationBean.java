/*
 * All three fields are final, are set once by the constructor and have no setters, so an instance
 * never changes after it is built. Null id or content values are stored as given.
 */
package com.tuya.smart.sdk.bean.push;

/**
 * A push notice delivered again through the device channel: its id, text and time.
 */
public class MQCompensationBean {
    private final String messageId;
    private final String content;
    private final long timestamp;

    public MQCompensationBean(String messageId, String content, long timestamp) {
        this.messageId = messageId;
        this.content = content;
        this.timestamp = timestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
