/*
 * Two connection states, ONLINE and OFFLINE, with no further data.
 */
package unnamed

enum class OnlineState {
    ONLINE, OFFLINE
}
