/*
 * Shows a share-sheet dialog and routes each button to ShareManager2. share reads the hasWecht and
 * hasQQ flags, returns without showing anything if both are false, and otherwise inflates the
 * dialog layout. It hides the buttons of any missing channel and reattaches the separator below
 * the first visible button. Each share button builds channel-specific parameters from the
 * ShareInfoWrapper, calls ShareManager2 with the caller's callback, then dismisses the dialog
 * after a delay posted on the clicked view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.share.ShareInfoWrapper;
import com.tuya.share.core.ShareCallback;
import com.tuya.share.core.model.WechatShareInfo;

import java.util.Map;

/**
 * 分享
 * Wrapper of {@link ShareManager2}
 */
public enum ShareManager {
    /**
     * The single enum constant gives one process-wide instance.
     */
    INSTANCE;

    public void init(Context app, Map<ShareChannel, String> channelAppIdMap) {
        ShareManager2.INSTANCE.init(app, channelAppIdMap);
    }


    public void share(Activity activity, final ShareInfoWrapper infoWrapper, final ShareCallback callback) {
        // Defaults the delay between a click and dismissal to 500 ms.
        share(activity, infoWrapper, callback, 500);
    }

    /**
     * @param delayDismissMills 点击后多久消失
     */
    public void share(final Activity activity, final ShareInfoWrapper infoWrapper, final ShareCallback callback, long delayDismissMills) {
        boolean hasWecht = ShareManager2.INSTANCE.hasWecht;
        boolean hasQQ = ShareManager2.INSTANCE.hasQQ;
        // With neither channel available the call returns silently, and the callback is never
        // invoked.
        if (!hasWecht && !hasQQ){
            return;
        }

        // Held in a final local so the anonymous click listeners below can capture it.
        final long delayMills = delayDismissMills;
        final ShareDialog dialog = new ShareDialog(activity);

        View shareView = LayoutInflater.from(activity).inflate(ShareResources.layout.dialog_share, null);
        final View wechat = shareView.findViewById(ShareResources.id.btnWeixin);
        // wechat and wechatTimeline both follow hasWecht; qqiv follows hasQQ.
        wechat.setVisibility(hasWecht ? View.VISIBLE : View.GONE);
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                //微信分享
                shareToWechatSession(activity, infoWrapper, callback);
                // The share request starts first, and the dialog stays visible for delayMills
                // after the click.
                dismissAfterDelay(v, dialog, delayMills);
            }
        });

        final View wechatTimeline = shareView.findViewById(ShareResources.id.btnWeixinTimeline);
        wechatTimeline.setVisibility(hasWecht ? View.VISIBLE : View.GONE);
        wechatTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                //微信朋友圈
                shareToWechatTimeline(activity, infoWrapper, callback);
                dismissAfterDelay(v, dialog, delayMills);
            }
        });

        final View qqiv = shareView.findViewById(ShareResources.id.btnQQ);
        qqiv.setVisibility(hasQQ ? View.VISIBLE : View.GONE);
        qqiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // QQ分享
                shareToQq(activity, infoWrapper, callback);
                dismissAfterDelay(v, dialog, delayMills);
            }
        });

        final View separate = shareView.findViewById(ShareResources.id.separate);
        ConstraintLayout container = shareView.findViewById(ShareResources.id.container);

        // When only hasQQ is true, both wechat buttons are GONE, so the separator must hang from
        // qqiv; in every other case it hangs from wechat.
        View firstVisible = (!hasWecht && hasQQ) ? qqiv : wechat;

        ConstraintSetHelper set = new ConstraintSetHelper();
        set.cloneFrom(container);
        // 3 = 顶部, 4 = 底部
        set.connect(separate.getId(), 3, firstVisible.getId(), 4);
        set.applyTo(container);

        shareView.findViewById(ShareResources.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Cancel shares nothing and always uses a fixed 200 ms delay instead of
                // delayMills.
                dismissAfterDelay(v, dialog, 200);
            }
        });

        dialog.setContentView(shareView);
        dialog.show();

    }

    private void dismissAfterDelay(View view, final ShareDialog dialog, long delayMillis) {
        // Posting on the clicked view runs the dismissal on the UI thread once delayMillis has
        // passed.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, delayMillis);
    }


    private void shareToWechatSession(Activity activity, ShareInfoWrapper shareInfoWrapper, ShareCallback shareCallback){

        // The leading boolean is the only difference from shareToWechatTimeline, which passes true
        // with the same four fields.
        ShareParams wechatShareInfo = WechatShareInfo.create(false,
                shareInfoWrapper.title,
                shareInfoWrapper.summary,
                shareInfoWrapper.targetUrl,
                shareInfoWrapper.imgUrl);
        ShareManager2.INSTANCE.shareWechat(activity, wechatShareInfo, shareCallback);
    }

    private void shareToWechatTimeline(Activity activity, ShareInfoWrapper shareInfoWrapper, ShareCallback shareCallback){

        ShareParams wechatShareInfo = WechatShareInfo.create(true,
                shareInfoWrapper.title,
                shareInfoWrapper.summary,
                shareInfoWrapper.targetUrl,
                shareInfoWrapper.imgUrl);
        ShareManager2.INSTANCE.shareWechat(activity, wechatShareInfo, shareCallback);
    }

    private void shareToQq(Activity activity, ShareInfoWrapper shareInfoWrapper, ShareCallback shareCallback){

        // The field order here differs from the WeChat calls: appName, title, imgUrl, summary,
        // targetUrl.
        ShareParams qqInfo = ShareParamsFactory.createQqParams(
                shareInfoWrapper.appName,
                shareInfoWrapper.title,
                shareInfoWrapper.imgUrl,
                shareInfoWrapper.summary,
                shareInfoWrapper.targetUrl);
        ShareManager2.INSTANCE.shareQQ(activity, qqInfo, shareCallback);
    }

}
