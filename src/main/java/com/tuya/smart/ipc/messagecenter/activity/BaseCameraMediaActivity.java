/*
 * Builds a one-column page with a status line, then reads the attachment-type extra. Only that
 * type's presenter and buttons are created, and anything else leaves the page blank. The other two
 * presenter fields stay null, so every action and onDestroy checks for null first. The presenters
 * report back through the three view interfaces, and each update passes through show, which keeps
 * the text for getState.
 */
package com.tuya.smart.ipc.messagecenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.ipc.messagecenter.videoplayer.VideoPlayerController;
import com.tuya.smart.ipc.messagecenter.view.ICameraAudioView;
import com.tuya.smart.ipc.messagecenter.view.ICameraPhotoView;
import com.tuya.smart.ipc.messagecenter.view.ICameraVideoPlayView;

import java.util.Map;

import unnamed.BaseActivity2;
import unnamed.CameraAudioPresenter;
import unnamed.CameraPhotoPresenter;
import unnamed.CameraVideoPlayerPresenter;

/**
 * The media page of a camera's event message, opened from the message list: by the attachment
 * type the message list found (100 video, 101 audio, 102 picture) it plays the message's video
 * (the video player presenter: play once the P2P channel is registered, pause, download), plays
 * its audio (the audio presenter starts it at once), or shows its picture (the photo presenter
 * deletes the message).
 */
public class BaseCameraMediaActivity extends BaseActivity2 implements ICameraVideoPlayView, ICameraAudioView, ICameraPhotoView {
    /**
     * Intent keys shared by createIntent and onCreate. The device key is the same
     * "extra_camera_uuid" the other camera pages use.
     */
    public static final String EXTRA_PATH = "extra_media_path";
    public static final String EXTRA_TYPE = "extra_media_type";
    public static final String EXTRA_CHARSET = "extra_media_charset";
    public static final String EXTRA_DEV_ID = "extra_camera_uuid";
    public static final String EXTRA_FROM_PUSH = "extra_from_push";
    public static final String EXTRA_TITLE = "extra_media_title";
    public static final String EXTRA_TIME = "extra_media_time";
    public static final String EXTRA_MESSAGE_ID = "extra_message_id";

    private TextView stateView;
    private String path;
    private String messageId;
    /**
     * At most one of these three is non-null, chosen by the type extra in onCreate.
     */
    private CameraVideoPlayerPresenter videoPresenter;
    private CameraAudioPresenter audioPresenter;
    private CameraPhotoPresenter photoPresenter;
    /**
     * Null until the video presenter first reports a controller state.
     */
    private VideoPlayerController.ControllerState videoState;
    /**
     * Starts as "" so getState never returns null.
     */
    private String state = "";

    public static Intent createIntent(String path, int attachmentType, String charSet, Context context, String devId,
                                      boolean fromPush, String title, long time, String messageId) {
        Intent intent = new Intent(context, BaseCameraMediaActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_TYPE, attachmentType);
        intent.putExtra(EXTRA_CHARSET, charSet);
        intent.putExtra(EXTRA_DEV_ID, devId);
        intent.putExtra(EXTRA_FROM_PUSH, fromPush);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TIME, time);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateView = new TextView(this);
        android.widget.LinearLayout content = new android.widget.LinearLayout(this);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        content.addView(stateView);
        setContentView(content);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        // A missing title becomes "".
        setTitle(title == null ? "" : title);
        String devId = intent.getStringExtra(EXTRA_DEV_ID);
        path = intent.getStringExtra(EXTRA_PATH);
        messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        // A missing type reads as 0 and falls to the default branch.
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case 100:
                show("connecting");
                videoPresenter = new CameraVideoPlayerPresenter(this, devId, this);
                content.addView(button("Play/Pause", v -> toggleVideo()));
                content.addView(button("Download", v -> downloadVideo()));
                break;
            case 101:
                // A null message id is passed on as "", matching what toggleAudio sends.
                audioPresenter = new CameraAudioPresenter(this, devId, this, path, messageId == null ? "" : messageId);
                content.addView(button("Play/Stop", v -> toggleAudio()));
                break;
            case 102:
                photoPresenter = new CameraPhotoPresenter(this, this);
                // The picture page's state is its path, or "" when the extra is missing.
                show(path);
                content.addView(button("Delete", v -> deleteMessage()));
                break;
            default:
                show("");
                break;
        }
    }

    private android.widget.Button button(String text, android.view.View.OnClickListener listener) {
        android.widget.Button button = new android.widget.Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void show(String text) {
        // Null becomes "", so both the field and the TextView always hold a string.
        state = text == null ? "" : text;
        stateView.setText(state);
    }

    /** What the page shows: the video/audio state or the picture's path. */
    public String getState() {
        return state;
    }

    public VideoPlayerController.ControllerState getVideoState() {
        return videoState;
    }

    /** Pauses the playing video, or plays it again. */
    public void toggleVideo() {
        // On non-video pages there is no video presenter, so the call does nothing.
        if (videoPresenter == null) {
            return;
        }
        // The presenter's own playing flag picks the branch, so the page keeps no play state of
        // its own.
        if (videoPresenter.isPlaying()) {
            videoPresenter.pauseVideo();
        } else {
            videoPresenter.resumeVideo();
        }
    }

    /** Downloads the message's video to the phone and shares it. */
    public void downloadVideo() {
        if (videoPresenter != null) {
            videoPresenter.downloadVideo(path, messageId);
        }
    }

    /** Stops the playing audio, or plays it again. */
    public void toggleAudio() {
        if (audioPresenter != null) {
            audioPresenter.toggleAudio(path, messageId == null ? "" : messageId);
        }
    }

    /** Deletes the message whose picture is shown; the page closes when the cloud confirms. */
    public void deleteMessage() {
        // Both the photo presenter and the message id are required; otherwise nothing happens.
        if (photoPresenter != null && messageId != null) {
            photoPresenter.deletePhotos(messageId);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the presenter that was created is released, and before super.onDestroy.
        if (videoPresenter != null) {
            videoPresenter.onDestroy();
        }
        if (audioPresenter != null) {
            audioPresenter.onDestroy();
        }
        if (photoPresenter != null) {
            photoPresenter.onDestroy();
        }
        super.onDestroy();
    }

    // ICameraVideoPlayView
    @Override
    public void setControllerState(VideoPlayerController.ControllerState controllerState) {
        videoState = controllerState;
        // String.valueOf turns a null state into "null".
        show(String.valueOf(controllerState));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /** The P2P channel is ready: the message's video starts. */
    @Override
    public void onP2PRegistered() {
        // Starts the message's video from its path and message id.
        videoPresenter.playVideo(path, 0, messageId);
    }

    @Override
    public void updateVideoInfo(Map<String, String> info) {
    }

    @Override
    public void onVideoStopped() {
        // Video and audio both report "stopped" with the same text.
        show("stopped");
    }

    @Override
    public void onP2PDisconnected() {
        show("disconnected");
    }

    @Override
    public void onVideoDownloaded() {
        show("downloaded");
    }

    @Override
    public void onDownloadProgress(int progress) {
    }

    // ICameraAudioView
    @Override
    public void showAudioProgress(Map<String, Long> progress) {
    }

    @Override
    public void showAudioPlaying() {
        show("playing");
    }

    @Override
    public void showAudioStopped() {
        // Same text as onVideoStopped, so getState cannot tell the two apart.
        show("stopped");
    }
}
