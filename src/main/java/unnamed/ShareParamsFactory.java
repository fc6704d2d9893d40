package unnamed;

/**
 * Builds QQ share params under the keys the QQ SDK reads.
 */
public final class ShareParamsFactory {

    /**
     * Construct share params of QQ
     *
     * @param appName    应用名称
     * @param title      分享标题
     * @param imageUrl   分享图片URL
     * @param summary    分享摘要
     * @param targetUrl  点击跳转URL
     */
    public static ShareParams createQqParams(String appName,
                                             String title,
                                             String imageUrl,
                                             String summary,
                                             String targetUrl) {
        // req_type 1 and cflag 2 are passed to the QQ SDK as given. Null or empty strings are
        // dropped by putString, so optional fields may simply be absent from the bundle.
        return new ShareParams.Builder(ShareChannel.QQ)
                .putInt("req_type", 1)
                .putString("appName", appName)
                .putString("title", title)
                .putString("imageUrl", imageUrl)
                .putString("summary", summary)
                .putString("targetUrl", targetUrl)
                .putInt("cflag", 2)
                .build();
    }
}
