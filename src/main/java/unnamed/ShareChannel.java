package unnamed;

public enum ShareChannel {

    WECHAT_SESSION,    // 微信聊天
    WECHAT_TIMELINE,   // 微信朋友圈
    QQ,                // QQ好友
    QZONE,             // QQ空间
    /**
     * WEIBO is not handled by ShareManager2.
     */
    @Deprecated WEIBO  // 微博
}
