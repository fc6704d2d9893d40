/*
 * Adapts a Kotlin lambda to MediaPlayer.OnCompletionListener, and the lambda's return value is
 * discarded.
 */
package unnamed

import android.media.MediaPlayer

class MediaCompletionListener(private val callback: (MediaPlayer) -> Any): MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        callback(mp)
    }

}
