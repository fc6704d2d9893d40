/*
 * Shows a camera's SD-card playback built from code: a status line, a day field with Play day, one
 * row per recorded piece, and Delete day. The presenter is created in onCreate with the device id
 * from the intent; playback starts on every onResume and stops on every onPause, and onDestroy
 * releases the presenter. The presenter reports back through ICameraPlaybackView: this screen
 * keeps a status word, the current pieces and the download progress, and rebuilds the rows
 * whenever a piece list arrives.
 */
package com.tuya.smart.ipc.camera.panel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.camera.blackpanel.view.ICameraPlaybackView;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;

import java.util.List;

import unnamed.BaseActivity2;
import unnamed.CameraPlaybackPanelPresenter;

/**
 * A camera's SD-card playback in its plainest form, opened from the camera's panel: the chosen
 * day's recorded pieces (today at first) played one after another over the P2P link; a range of
 * them can be downloaded to the phone or the day's recordings deleted. A day typed in "Day
 * (yyyyMMdd)" is played with "Play day"; each piece's row shows its times, "Play" and "Download";
 * "Delete day" deletes the recordings of the day played.
 */
public class CameraPlaybackActivity extends BaseActivity2 implements ICameraPlaybackView {
    private CameraPlaybackPanelPresenter presenter;
    private TextView statusView;
    private EditText dayField;
    private LinearLayout pieceRows;
    private String status = "";
    private List<TimePieceBean> pieces;
    /**
     * -1 means no progress report yet; j() sets it to 0 and c(int) to the reported percent.
     */
    private int downloadProgress = -1;
    private boolean muted;

    public static Intent createIntent(Context context, String devId) {
        // The same extra key the camera panel reads its device id from.
        return new Intent(context, CameraPlaybackActivity.class).putExtra("extra_camera_uuid", devId);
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
        // The text is trimmed before playDay checks its format.
        content.addView(button("Play day", v -> playDay(dayField.getText().toString().trim())));
        content.addView(pieceRows);
        content.addView(button("Delete day", v -> deleteDay()));
        setContentView(content);
        presenter = new CameraPlaybackPanelPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so playback restarts after each pause.
        presenter.startCameraPlayback();
    }

    @Override
    protected void onPause() {
        // Stopped before the base pause, while the presenter is still in use.
        presenter.stopPlayback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** Plays the recordings of a day ("yyyyMMdd"). */
    public void playDay(String day) {
        // Only exactly eight digits pass; text with dashes, letters or another length is ignored
        // without any message, and eight digits that form no real day still pass.
        if (day.matches("\\d{8}")) presenter.startPlayback(day);
    }

    /** Asks to download the recordings between two times (seconds) to the phone. */
    public void download(long startTime, long endTime) {
        // Hands the range to the presenter's confirmDownload unchanged.
        presenter.confirmDownload(startTime, endTime);
    }

    /** Asks to delete the recordings of the day being played. */
    public void deleteDay() {
        presenter.showDeleteConfirm();
    }

    /** The pieces of the day being played, or null when there are none. */
    public List<TimePieceBean> getPieces() {
        // Returns the list the presenter gave, not a copy.
        return pieces;
    }

    /** What the screen shows: loading, playing, ended, no records, failed, offline. */
    public String getStatus() {
        return status;
    }

    /** The last download progress reported, or -1 before any. */
    public int getDownloadProgress() {
        return downloadProgress;
    }

    private void show(String text) {
        status = text;
        statusView.setText(text);
    }

    // ICameraPlaybackView: what the playback presenter reports (a plain word for its texts).
    @Override public void a(int kind, int textRes) { show(kind == 4 ? "ended" : "loading"); }
    /**
     * Each report maps to one fixed word; the a(int, int) above shows ended only for kind 4 and
     * loading for any other kind.
     */
    @Override public void a(int textRes) { show("failed"); }
    /**
     * Returns the resource id it was given, unchanged.
     */
    @Override public int b(int textRes) { show("no records"); return textRes; }
    @Override public void b(int textRes, int actionRes) { show("stopped"); }
    @Override public void c(int textRes, int kind) { }
    @Override public void showOffline() { show("offline"); }
    /**
     * Both piece-list reports go through setPieces, and the play time is ignored.
     */
    @Override public void a(Object list, long playTime) { setPieces(list); }
    @Override public void a(List<TimePieceBean> list, Object playTime) { setPieces(list); }
    @Override public void showPlaying() { show("playing"); }
    /**
     * A progress of 45 shows "downloading 45%" and is kept for getDownloadProgress.
     */
    @Override public void c(int progress) { downloadProgress = progress; show("downloading " + progress + "%"); }
    /**
     * Resets the progress to 0 without changing the shown text.
     */
    @Override public void j() { downloadProgress = 0; }
    @Override public boolean isMuted() { return muted; }
    @Override public void setMuted(boolean mute) { muted = mute; }
    @Override public void g() { }
    @Override public void n() { }
    @Override public void a(boolean p0, boolean p1) { }
    @Override public void i() { }
    @Override public void h(boolean portrait) { }
    @Override public void d(boolean p0) { }
    @Override public void b() { }
    @Override public void f() { }
    @Override public void f(boolean playing) { }
    @Override public void g(boolean p0) { }
    @Override public void h() { }
    @Override public void a(long time) { }
    @Override public void hideLoading() { }
    @Override public void c(boolean p0) { }
    @Override public void m() { }
    @Override public void e(boolean p0) { }
    @Override public void d() { }
    @Override public void l() { }
    @Override public void d(int time) { }
    /**
     * Dashes are dropped so the field holds the digits-only form playDay accepts.
     */
    @Override public void showDay(String day) { dayField.setText(day.replace("-", "")); }
    @Override public void c() { }
    @Override public void c(Object quality) { }
    @Override public void a(String path, String tip) { }
    @Override public void b(boolean p0) { }
    @Override public void b(String text) { }

    @SuppressWarnings("unchecked")
    private void setPieces(Object list) {
        // Unchecked cast: a list holding another element type fails only when the loop reads its
        // items.
        pieces = (List<TimePieceBean>) list;
        pieceRows.removeAllViews();
        // Formats HH:mm:ss in the phone's default time zone, with US digits.
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US);
        // A null list clears the rows and leaves pieces null.
        for (TimePieceBean piece : pieces == null ? new java.util.ArrayList<TimePieceBean>() : pieces) {
            LinearLayout row = new LinearLayout(this);
            TextView times = new TextView(this);
            // Piece times are seconds and the formatter takes milliseconds: a start of 90 becomes
            // 90000 and reads 00:01:30 in a UTC zone.
            times.setText(time.format(piece.getStartTime() * 1000L) + " - " + time.format(piece.getEndTime() * 1000L));
            row.addView(times);
            // Each row's buttons capture their own piece, so Play and Download act on that row's
            // times.
            row.addView(button("Play", v -> presenter.playPiece(piece)));
            row.addView(button("Download", v -> download(piece.getStartTime(), piece.getEndTime())));
            pieceRows.addView(row);
        }
    }

    private Button button(String text, android.view.View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
