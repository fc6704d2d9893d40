/*
 * Only the getters are public, so values are set through Builder. Its setters write straight into
 * one instance it holds and return the builder for chaining.
 */
package com.tuya.smart.activator.feedback.model.bean;

import java.util.List;

/**
 * Feedback sent about a failed pairing ("jsonInput" of tuya.council.feedback.add), built with
 * Builder.
 */
public class FeedBackJsonInput {
    private String hdId;
    private int hdType;
    /**
     * Stays 0 when setOccurTime is never called, because a primitive long has no null.
     */
    private long occurTime;
    private List<Integer> fbCategoryIds;
    private String content;

    public String getHdId() {
        return hdId;
    }

    public int getHdType() {
        return hdType;
    }

    public long getOccurTime() {
        return occurTime;
    }

    public List<Integer> getFbCategoryIds() {
        return fbCategoryIds;
    }

    public String getContent() {
        return content;
    }

    public static class Builder {
        /**
         * build() hands out this same instance every time. A setter called after build changes the
         * object already returned, and a second build returns that same object again.
         */
        private final FeedBackJsonInput input = new FeedBackJsonInput();

        public Builder setHdId(String hdId) {
            input.hdId = hdId;
            return this;
        }

        public Builder setHdType(int hdType) {
            input.hdType = hdType;
            return this;
        }

        public Builder setOccurTime(long occurTime) {
            input.occurTime = occurTime;
            return this;
        }

        /**
         * The list is stored by reference, as given, so later changes by the caller show up in the
         * built input.
         */
        public Builder setFbCategoryIds(List<Integer> fbCategoryIds) {
            input.fbCategoryIds = fbCategoryIds;
            return this;
        }

        public Builder setContent(String content) {
            input.content = content;
            return this;
        }

        public FeedBackJsonInput build() {
            return input;
        }
    }
}
