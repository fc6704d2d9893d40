package unnamed

import android.text.TextUtils
import java.util.TimeZone

/**
 * Builds a "+HH:MM" style offset string from the default time zone's display name.
 */
object TimeZoneOffsetHelper {
  fun getTimeZoneOffset(): String {
    // Fallback used when the display name has no sign character.
    var timeZoneOffset = "+08:00"
    TimeZone.getDefault()?.let {
      it.displayName?.let { display ->
        if (!TextUtils.isEmpty(display)) {
          // The substring starts at the first '+', or at the first '-' if there is no '+'.
          var indexOf = display!!.indexOf("+")
          if (indexOf == -1) {
            indexOf = display.indexOf("-")
          }
          if (indexOf != -1) {
            timeZoneOffset = display.substring(indexOf)
          }
          // Inserts the colon after sign and hours, e.g. "+0800" becomes "+08:00".
          if (!timeZoneOffset.contains(":")) {
            timeZoneOffset =
              "${timeZoneOffset.substring(0, 3)}:${timeZoneOffset.substring(3)}"
          }
        }
      }
    }
    return timeZoneOffset
  }
}
