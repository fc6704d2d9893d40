/*
 * Holds one LooperMonitor for the main looper, created with the companion.
 */
package unnamed

import android.os.Looper

class MainLooperMonitorHolder private constructor() {

     companion object {
         @JvmStatic
         val instance:LooperMonitor = LooperMonitor(Looper.getMainLooper())
     }
}
