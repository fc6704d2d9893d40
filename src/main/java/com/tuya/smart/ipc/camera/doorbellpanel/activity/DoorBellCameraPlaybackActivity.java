/*
 * Lists and plays a doorbell's SD-card recordings through DoorBellCameraPlaybackPresenter. Each
 * resume re-checks the card and loads the current pieces. A typed day is split into year, month
 * and day for selectDay. Results return through updateTimePieces, which rebuilds one row per
 * piece, and play state and messages update statusView and the fields the getters read.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.ipc.camera.doorbellpanel.view.IDoorBellCameraPlaybackView;

import java.util.List;

import unnamed.BaseActivity2;
import unnamed.DoorBellCameraPlaybackPresenter;

/**
 * A doorbell camera's SD-card playback in its plainest form, opened from the doorbell's panel:
 * on resume the presenter checks the card and loads today's recorded pieces; a day typed in "Day
 * (yyyyMMdd)" is loaded with "Play day", and each piece's row shows its times and "Play".
 */
public class DoorBellCameraPlaybackActivity extends BaseActivity2 implements IDoorBellCameraPlaybackView {
    private DoorBellCameraPlaybackPresenter presenter;
    private TextView statusView;
    private EditText dayField;
    private LinearLayout pieceRows;
    /**
     * Null until the first updateTimePieces call.
     */
    private List<TimePieceBean> pieces;
    private String message;
    /**
     * Stays 0 until the first play report. onPlayFailed sets 1.
     */
    private int playState;
    /**
     * Stored only. This activity hides no toolbar.
     */
    private boolean toolbarVisible = true;

    public static Intent createIntent(Context context, String devId) {
        return new Intent(context, DoorBellCameraPlaybackActivity.class).putExtra("extra_camera_uuid", devId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        dayField = new EditText(this);
        dayField.setHint("Day (yyyyMMdd)");
        pieceRows = new LinearLayout(this);
        pieceRows.setOrientation(LinearLayout.VERTICAL);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(statusView);
        content.addView(dayField);
        Button playDay = new Button(this);
        playDay.setText("Play day");
        // The text is trimmed, so surrounding spaces do not make a valid day fail the eight-digit
        // check.
        playDay.setOnClickListener(v -> playDay(dayField.getText().toString().trim()));
        content.addView(playDay);
        content.addView(pieceRows);
        setContentView(content);
        presenter = new DoorBellCameraPlaybackPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
        // Runs after presenter.resume on every resume, so coming back re-checks the card.
        presenter.checkStatus();
    }

    @Override
    protected void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** Plays one of the day's pieces from its start. */
    public void play(TimePieceBean piece) {
        presenter.playTimePiece(piece);
    }

    /** Loads the recorded pieces of a day ("yyyyMMdd"). */
    public void playDay(String day) {
        // Only exactly eight digits are accepted. Anything else is ignored without a message.
        if (day.matches("\\d{8}")) {
            statusView.setText("");
            // the day before's pieces go; the day's own come when loaded (none on a day without)
            updateTimePieces(null);
            // Digits 0-3 give the year, 4-5 the month and 6-7 the day. Neither month nor day is
            // range-checked here.
            presenter.selectDay(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(4, 6)), Integer.parseInt(day.substring(6)));
        }
    }

    /** The pieces of the day loaded, or null before any. */
    public List<TimePieceBean> getPieces() {
        return pieces;
    }

    /** The last message shown (no card, load failed, no records today, ...). */
    public String getMessage() {
        return message;
    }

    /** 2 while a piece plays, 1 otherwise, 0 before any report. */
    public int getPlayState() {
        return playState;
    }

    @Override public void setToolbarVisible(boolean visible) { toolbarVisible = visible; }
    @Override public boolean isToolbarVisible() { return toolbarVisible; }
    @Override public void switchToLandscape() { }
    @Override public void switchToPortrait() { }
    /**
     * The boolean is not used. The text is stored and shown.
     */
    @Override public void showMessage(String text, boolean p1) { message = text; statusView.setText(text); }
    /**
     * Sets 1 without changing the shown text.
     */
    @Override public void onPlayFailed() { playState = 1; }
    @Override public void onPlaybackFinished() { }
    @Override public void onConnectFinish() { }
    @Override public void updateTimePieces(List<TimePieceBean> list) {
        pieces = list;
        pieceRows.removeAllViews();
        // The formatter uses the device's default time zone.
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US);
        // A null list counts as empty, so the old rows are cleared and none are added.
        for (TimePieceBean piece : list == null ? new java.util.ArrayList<TimePieceBean>() : list) {
            LinearLayout row = new LinearLayout(this);
            TextView times = new TextView(this);
            // Start and end are in seconds, so they are multiplied by 1000 for milliseconds. For
            // example, 3600 becomes 3,600,000 ms, shown as that instant's local time.
            times.setText(time.format(piece.getStartTime() * 1000L) + " - " + time.format(piece.getEndTime() * 1000L));
            row.addView(times);
            Button play = new Button(this);
            play.setText("Play");
            // Each button captures its own piece, so a tap plays that piece whatever the list
            // later holds.
            play.setOnClickListener(v -> play(piece));
            row.addView(play);
            pieceRows.addView(row);
        }
    }
    @Override public void onRecordsLoaded() { }
    /**
     * State 2 shows "playing" and anything else "paused". This overwrites the shown message but
     * not the message field.
     */
    @Override public void updatePlayState(int state) { playState = state; statusView.setText(state == 2 ? "playing" : "paused"); }
    @Override public void updateSelectedDate(Object day) { }
    @Override public void updateStatus(int kind, int textRes) { }
}
