/*
 * Declares five arm states: AWAY, STAY, DISARMED, EMPTY and ERROR.
 */
package unnamed

enum class ArmState {
    AWAY, STAY, DISARMED, EMPTY, ERROR
}
