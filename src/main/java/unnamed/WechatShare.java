/*
 * Shares to WeChat chat or timeline, either through the SDK's IWXAPI or by launching WeChat's
 * share screens with plain intents. init must run first to create and register api. share checks
 * the app, the supported API level for timeline shares and any LOCAL_IMG, downloading an http
 * image to a local file first. sendRequest then builds a WXMediaMessage chosen by SHARE_TYPE and
 * sends it. The callback saved by share is read later by handleErrCode, once the host forwards
 * WeChat's response, and onDestroy clears it. The intent-based methods take no callback.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuya.share.core.Downloader;
import com.tuya.share.core.IShare;
import com.tuya.share.core.ShareCallback;

import java.io.File;
import java.util.ArrayList;

import unnamed.ShareResources2.StringRes;

import static unnamed.ShareUtils.disableFileUriExposure;
import static unnamed.ShareUtils.fileExists;
import static unnamed.ShareUtils.isHttpUrl;

enum WechatShare implements IShare {

    INSTANCE;

    /**
     * Created in init. Every SDK path dereferences it, so init must come before share.
     */
    private IWXAPI api;
    /**
     * Assigned only after the install and version checks pass, so those early errors do not
     * overwrite a pending callback.
     */
    private ShareCallback callback;

    @Override
    public void share(final Activity activity, final ShareParams shareParams, ShareCallback callback) {
        if (!api.isWXAppInstalled()) {
            if (callback != null) {
                callback.onError(10001, activity.getString(StringRes.share_wx_uninstall));
            }
            return;
        }

        boolean isSharedTimeline = shareParams.getChannel() == ShareChannel.WECHAT_TIMELINE;

        // Timeline sharing requires the installed WeChat to report a supported API at or above
        // this threshold. Chat sharing skips the check.
        if (isSharedTimeline && api.getWXAppSupportAPI() < 0x21020001) {
            if (callback != null) {
                callback.onError(10002, activity.getString(StringRes.share_wx_version_low_error));
            }
            return;
        }

        // Saved before any download, so the response that arrives after sendReq can reach it.
        this.callback = callback;

        // LOCAL_IMG may hold a remote URL or a file path. A key that is present but empty ends
        // with error 10004.
        if (shareParams.getBundle().containsKey("LOCAL_IMG")) {
            final String imgPath = shareParams.getBundle().getString("LOCAL_IMG");
            if (TextUtils.isEmpty(imgPath)) {
                if (callback != null) {
                    callback.onError(10004, activity.getString(StringRes.share_img_not_found));
                }
                return;
            }

            // Remote images are downloaded first, and the bundle entry is overwritten with the
            // local path, so buildMessage only ever reads files. A failed download reports 10005
            // and sends nothing.
            if (isHttpUrl(imgPath)) {

                Downloader.download(activity, imgPath, new Downloader.ResultCallback() {
                    @Override
                    public void onSuccess(String filepath) {
                        shareParams.getBundle().putString("LOCAL_IMG", filepath);
                        sendRequest(activity, shareParams, callback, isSharedTimeline);
                    }

                    @Override
                    public void onFailure() {
                        if (callback != null) {
                            callback.onError(10005, activity.getString(StringRes.share_download_error));
                        }
                    }
                });

            } else if (!fileExists(imgPath)) {

                // A local path that does not exist reports 10004 before any request is built.
                if (callback != null) {
                    callback.onError(10004, activity.getString(StringRes.share_img_not_found));
                }
                return;
            } else {
                sendRequest(activity, shareParams, callback, isSharedTimeline);
            }
        } else {
            // Without LOCAL_IMG the message is built only from the other bundle keys.
            sendRequest(activity, shareParams, callback, isSharedTimeline);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }

    void init(Context context, String appId) {
        // An empty app id is rejected with RuntimeException. registerApp then registers the app id
        // with WeChat before any request is sent.
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("AppId of Wechat must not be empty!");
        }
        api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
    }

    /**
     * Share a single image by ACTION_SEND.
     */
    void shareSingleImage(Context context, ShareParams shareParams) {
        // Returns silently when there is no LOCAL_IMG. The caller gets no result either way,
        // because this path has no callback.
        if (!shareParams.getBundle().containsKey("LOCAL_IMG")) {
            return;
        }
        // Called before the file URI is built below.
        disableFileUriExposure();

        String imgPath = shareParams.getBundle().getString("LOCAL_IMG");
        Uri uri = Uri.fromFile(new File(imgPath));
        Intent intent = new Intent();
        // The timeline channel opens the timeline screen, and every other channel opens the chat
        // image screen.
        ComponentName comp = shareParams.getChannel() == ShareChannel.WECHAT_TIMELINE ?
                new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI") :
                new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Kdescription carries the SUMMARY text as a caption. A missing SUMMARY puts null.
        intent.putExtra("Kdescription", shareParams.getBundle().getString("SUMMARY"));
        context.startActivity(intent);
    }

    void shareMultipleImages(Context context, ShareParams shareParams) {
        if (!shareParams.getBundle().containsKey("MULTI_LOCAL_IMGS")) {
            return;
        }
        ArrayList<String> imagePaths = shareParams.getBundle().getStringArrayList("MULTI_LOCAL_IMGS");
        // A missing list, or a value of the wrong type, reads as null and ends here.
        if (imagePaths == null) return;

        disableFileUriExposure();
        Intent intent = new Intent();
        ComponentName comp = shareParams.getChannel() == ShareChannel.WECHAT_TIMELINE ?
                new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI") :
                new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (String path : imagePaths) {
            imageUris.add(Uri.parse("file:///" + path));
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.setType("image/*");
        intent.putExtra("Kdescription", shareParams.getBundle().getString("SUMMARY"));
        context.startActivity(intent);
    }

    /**
     * 接收微信分享返回
     */
    void onResponse(Context context, BaseResp resp) {
        handleErrCode(context, resp.errCode);
    }

    void handleErrCode(Context context, int err_code) {
        // Does nothing once onDestroy or clear has run. 0 maps to onSuccess, -2 to onCancel, and
        // every other code to error 10008.
        if (callback == null) return;
        switch (err_code) {
            case 0:
                callback.onSuccess();
                break;
            case -2:
                callback.onCancel();
                break;
            default:
                callback.onError(10008, context.getString(StringRes.share_failed));
                break;
        }
    }

    private void sendRequest(Activity activity, ShareParams shareParams, ShareCallback callback, boolean isSharedTimeline) {
        final SendMessageToWX.Req req = new SendMessageToWX.Req();

        // A null message means the share type gave no content. It is reported as 10006, and
        // nothing is sent.
        req.message = buildMessage(activity, req, shareParams.getBundle());
        if (req.message == null) {
            if (callback != null) {
                callback.onError(10006, activity.getString(StringRes.share_resource_error));
            }
            return;
        }

        // isSharedTimeline selects the timeline scene; otherwise the message goes to a chat.
        req.scene = isSharedTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private WXMediaMessage buildMessage(Context context, SendMessageToWX.Req req, Bundle bundle) {
        WXMediaMessage message = new WXMediaMessage();

        // A missing SHARE_TYPE reads as 0, because Bundle.getInt defaults to 0, so such bundles
        // are built as text.
        final int rt = bundle.getInt("SHARE_TYPE");
        // unknown share types produce no message
        boolean b = false;
        switch (rt) {
            case 0:
                b = buildTextMessage(context, req, message, bundle);
                break;
            case 1:
                b = buildImageMessage(context, req, message, bundle);
                break;
            case 2:
                b = buildMusicMessage(context, req, message, bundle);
                break;
            case 3:
                b = buildVideoMessage(context, req, message, bundle);
                break;
            case 4:
                b = buildWebpageMessage(context, req, message, bundle);
                break;
        }
        if (!b) {
            return null;
        }
        return message;
    }

    private boolean buildTextMessage(Context context, SendMessageToWX.Req req, WXMediaMessage wxMsg, Bundle bundle) {
        WXTextObject textObj = new WXTextObject();
        // TEXT serves as both the content and the description. A missing key gives null for both.
        textObj.text = bundle.getString("TEXT");
        wxMsg.mediaObject = textObj;
        wxMsg.description = textObj.text;
        req.transaction = buildTransaction("text");
        return true;
    }

    private boolean buildImageMessage(Context context, SendMessageToWX.Req req, WXMediaMessage wxMsg, Bundle bundle) {
        WXImageObject mediaObject;
        Bitmap bitmap;
        // LOCAL_IMG takes priority over RES_IMG. A local image is sent by path, and a resource
        // image is sent as its decoded bitmap.
        if (bundle.containsKey("LOCAL_IMG")) {
            String path = bundle.getString("LOCAL_IMG");
            WXImageObject imgObj = new WXImageObject();
            mediaObject = imgObj;
            imgObj.imagePath = path;
            bitmap = BitmapFactory.decodeFile(path);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), bundle.getInt("RES_IMG"));
            mediaObject = new WXImageObject(bitmap);
        }

        wxMsg.mediaObject = mediaObject;
        // Either way, the decoded bitmap is also converted by ImageUtils.toThumbData into the
        // thumbnail bytes.
        wxMsg.thumbData = ImageUtils.toThumbData(bitmap);
        req.transaction = buildTransaction("img");
        return true;
    }

    private boolean buildMusicMessage(Context context, SendMessageToWX.Req req, WXMediaMessage wxMsg, Bundle bundle) {
        // A missing MUSIC_URL leaves a null URL. Title, summary and thumbnail come from
        // fillCommonFields.
        WXMusicObject musicObj = new WXMusicObject();
        musicObj.musicUrl = bundle.getString("MUSIC_URL");
        wxMsg.mediaObject = musicObj;
        if (!fillCommonFields(context, wxMsg, bundle)) {
            return false;
        }
        req.transaction = buildTransaction("music");
        return true;
    }

    private boolean buildVideoMessage(Context context, SendMessageToWX.Req req, WXMediaMessage wxMsg, Bundle bundle) {
        // Same pattern as music: set the URL object first, then fill the common fields, then tag
        // the transaction.
        WXVideoObject videoObj = new WXVideoObject();
        videoObj.videoUrl = bundle.getString("VIDEO_URL");
        wxMsg.mediaObject = videoObj;
        if (!fillCommonFields(context, wxMsg, bundle)) {
            return false;
        }
        req.transaction = buildTransaction("video");
        return true;
    }

    private boolean buildWebpageMessage(Context context, SendMessageToWX.Req req, WXMediaMessage wxMsg, Bundle bundle) {
        // Same pattern for web pages, using PAGE_URL as the link.
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = bundle.getString("PAGE_URL");
        wxMsg.mediaObject = webpageObj;
        if (!fillCommonFields(context, wxMsg, bundle)) {
            return false;
        }
        req.transaction = buildTransaction("webpage");
        return true;
    }

    /**
     * Fills title, summary and thumbnail where the bundle has them.
     */
    private boolean fillCommonFields(Context context, WXMediaMessage wxMsg, Bundle bundle) {
        // Each field is set only when its key is present, so absent keys leave the message's own
        // defaults.
        if (bundle.containsKey("TITLE")) {
            wxMsg.title = bundle.getString("TITLE");
        }
        if (bundle.containsKey("SUMMARY")) {
            wxMsg.description = bundle.getString("SUMMARY");
        }
        if (bundle.containsKey("LOCAL_IMG")
                || bundle.containsKey("RES_IMG")) {
            byte[] thumb;
            // LOCAL_IMG wins over RES_IMG for the thumbnail, the same priority as in
            // buildImageMessage.
            if (bundle.containsKey("LOCAL_IMG")) {
                String path = bundle.getString("LOCAL_IMG");
                thumb = ImageUtils.toThumbData(BitmapFactory.decodeFile(path));
            } else {
                thumb = ImageUtils.toThumbData(BitmapFactory.decodeResource(context.getResources(),
                        bundle.getInt("RES_IMG")));
            }
            wxMsg.thumbData = thumb;
        }

        return true;
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type; for example, img at time 1234
        // gives img1234. Two requests of one type in the same millisecond get the same string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


}
