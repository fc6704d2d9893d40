package unnamed

import android.text.TextUtils
import java.util.TimeZone

/**
 * Builds a "+HH:MM" style offset string from the default time zone's current offset.
 */
object TimeZoneOffsetHelper {
  fun getTimeZoneOffset(): String {
    // Fallback used when the default time zone has no display name.
    var timeZoneOffset = "+08:00"
    TimeZone.getDefault()?.let {
      it.displayName?.let { display ->
        if (!TextUtils.isEmpty(display)) {
          // Formats the zone's current offset as sign, hours and minutes, e.g. "+08:00".
          val offsetMinutes = it.getOffset(System.currentTimeMillis()) / 60000
          val sign = if (offsetMinutes < 0) "-" else "+"
          val absMinutes = Math.abs(offsetMinutes)
          timeZoneOffset =
            "$sign${(absMinutes / 60).toString().padStart(2, '0')}:${(absMinutes % 60).toString().padStart(2, '0')}"
        }
      }
    }
    return timeZoneOffset
  }
}
