/*
 * Pairs a share channel with a Bundle of extras that the platform share classes read by key.
 * Instances are made through Builder.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class ShareParams {

    ShareChannel channel;
    Bundle bundle;

    private ShareParams(ShareChannel channel, Bundle bundle) {
        this.channel = channel;
        this.bundle = bundle;
    }

    public ShareChannel getChannel() {
        return channel;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public static final class Builder {

        private final ShareChannel channel;
        private final Bundle bundle;

        public Builder(ShareChannel channel) {
            this.channel = channel;
            this.bundle = new Bundle();
        }

        public Builder putString(String key, String value) {
            // Null or empty keys and values are skipped, so an absent value leaves the key out of
            // the bundle rather than storing null.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                bundle.putString(key, value);
            }
            return this;
        }

        public Builder putInt(String key, int value) {
            // The int is stored even when it is zero; only an empty key is skipped.
            if (!TextUtils.isEmpty(key)) {
                bundle.putInt(key, value);
            }
            return this;
        }

        public ShareParams build() {
            // The builder's Bundle is handed over by reference, so later puts on this builder also
            // change params already built.
            return new ShareParams(channel, bundle);
        }
    }
}
