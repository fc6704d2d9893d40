/*
 * Plain public fields with no checks; unset strings are null and occurTime is 0.
 */
package com.tuya.smart.logupload;

/** A feedback entry handed to the log uploader: its text, when it happened (seconds) and the contact. */
public class Feedback {
    public String content;
    public long occurTime;
    public String contact;
}
