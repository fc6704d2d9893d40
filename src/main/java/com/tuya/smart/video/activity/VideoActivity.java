/*
 * Builds a full-screen VideoView in code, titles the activity from the intent and starts playing
 * the URL extra. Of the extras, only the title and the URL are read here.
 */
package com.tuya.smart.video.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays a message's video or audio attachment (extras "message_media_url", "message_media_type",
 * "message_media_title", "message_media_date").
 */
public class VideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("message_media_title"));
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        String url = getIntent().getStringExtra("message_media_url");
        // Without a URL the view stays empty and nothing plays.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }
}
