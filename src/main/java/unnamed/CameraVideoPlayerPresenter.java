/*
 * Connects a video player view to a CameraVideoPlayer model that reports progress as Message codes
 * on this presenter's mHandler. handleMessage maps each code to a view callback, and for the codes
 * that check arg1, 0 means success. The public methods pass view commands to the model and pair
 * them with audio changes: play and resume mute the audio, while stop and pause unmute it.
 * onDestroy runs the base cleanup first and then releases the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.ipc.messagecenter.model.ICameraVideoPlayModel;
import com.tuya.smart.ipc.messagecenter.videoplayer.VideoPlayerController;
import com.tuya.smart.ipc.messagecenter.view.ICameraVideoPlayView;

import java.util.Map;

public class CameraVideoPlayerPresenter extends BasePresenter {

    private ICameraVideoPlayModel model;

    private ICameraVideoPlayView view;

    public CameraVideoPlayerPresenter(Context context, String devId, ICameraVideoPlayView view) {
        super(context);
        this.view = view;

        // Passing mHandler is what routes the model's results back into handleMessage on this
        // presenter.
        model = new CameraVideoPlayer(context, devId, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11005:
                view.finishActivity();
                break;
            case 10099:
                if (msg.arg1 == 0) {
                    view.onP2PRegistered();
                }
                break;
            case 10100:
                view.updateVideoInfo((Map<String, String>) msg.obj);
                break;
            // This code resumes playback from here and shows the play state whatever arg1 holds,
            // unlike the codes that check arg1.
            case 10101:
                model.resumeVideo();
                view.setControllerState(VideoPlayerController.ControllerState.PLAY);
                break;
            case 10102:
                if (msg.arg1 == 0) {
                    view.setControllerState(VideoPlayerController.ControllerState.PAUSE);
                }

                break;
            case 10103:
                if (msg.arg1 == 0) {
                    view.setControllerState(VideoPlayerController.ControllerState.PLAY);
                }

                break;
            case 10104:
                if (msg.arg1 == 0) {
                    view.onVideoStopped();
                }
                break;
            // Both codes lead to the same disconnected state on the view.
            case 10108:
            case 10109:
                view.onP2PDisconnected();
                break;
            case 10106:
                if (msg.arg1 == 0) {
                    view.onVideoDownloaded();
                } else {
                    L.e("CameraVideoPlayerPresenter", "download video msg err: " + msg.obj);
                }

                break;

            case 10107:
                L.d("CameraVideoPlayerPresenter", "download video msg progress " + msg.obj);
                // msg.obj must hold an Integer for this cast to unbox; it is the download progress
                // value.
                view.onDownloadProgress((int) msg.obj);
                break;
        }

        // The base handler still runs for every code, including codes this switch does not handle.
        return super.handleMessage(msg);
    }

    public void bindCameraView(IRegistorIOTCListener viewCallback) {
        model.bindCameraView(viewCallback);
    }

    public boolean isPlaying() {
        return model.isPlaying();
    }

    public boolean isCompleted() {
        // Completion is read from the model's play state, not from the controller state shown on
        // the view.
        return model.getState() == CameraVideoPlayer.PlayState.STATE_COMPLETED;
    }

    public void playVideo(String path, int from, String messageId) {
        model.playVideo(path, from, messageId);
        model.muteAudio();
    }

    public void stopVideo() {
        model.stopVideo();
        model.unmuteAudio();
    }

    public void resumeVideo() {
        model.resumeVideo();
        model.muteAudio();
    }

    public void pauseVideo() {
        model.pauseVideo();
        model.unmuteAudio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    public void downloadVideo(String videoUri, String messageId) {
        model.downloadVideo(videoUri, messageId);
    }

    public void setVideoUrl(String url) {
        model.setVideoUrl(url);
    }

    public void registerP2PListener() {
        model.registerP2PListener();
    }

    /**
     * Cancels only while the model reports an active download; cancelDownload below cancels
     * without checking.
     */
    public void cancelDownloadIfDownloading() {
        if (model.isDownloading()) {
            model.cancelDownload();
        }
    }

    public void cancelDownload() {
        model.cancelDownload();
    }


    /**
     * Returns the fixed value 2 whatever state the model is in.
     */
    public int getPlayerType() {
        return 2;

    }
}
