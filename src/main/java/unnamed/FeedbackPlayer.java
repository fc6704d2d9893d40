/*
 * Gives haptic and sound feedback, each only when the user has turned it on in preferences. Type 1
 * vibrates, type 2 plays a sound, type 3 does both, and any other type does nothing. The
 * MediaPlayer is created and prepared on the first sound and reused until release is called.
 */
package unnamed;

import android.app.Service;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class FeedbackPlayer {

    MediaPlayer mediaPlayer;

    public void playFeedback(int type) {
        if (AppPreferencesUtil.getBoolean("setting_shake_state", false)) {
            if (type == 1 || type == 3) {
                Vibrator vibrator = (Vibrator) AppServices.getApplication().getSystemService(Service.VIBRATOR_SERVICE);
                // Waits 10 ms, then vibrates for 400 ms, and the repeat index of -1 plays the
                // pattern once.
                long[] pattern = {10, 400};
                vibrator.vibrate(pattern, -1);
            }
        }

        if (AppPreferencesUtil.getBoolean("setting_voice_state", false)) {
            if (type == 2 || type == 3) {
                // Any failure to load or play the sound is caught here and never reaches the
                // caller.
                try {
                    // The player is built once from the bundled dp_sound.mp3 asset on the system
                    // stream, and later calls only start it again.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setVolume(1f, 1f);
                        AssetManager assetManager = AppServices.getApplication().getAssets();
                        AssetFileDescriptor afd = assetManager.openFd("dp_sound.mp3");
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        mediaPlayer.prepare();
                        afd.close();
                    }
                    mediaPlayer.start();
                } catch (Exception e) {

                }
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
