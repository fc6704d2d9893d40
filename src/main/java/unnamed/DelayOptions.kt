/*
 * Returns seven delay labels, from 0s to 180s in 30-second steps.
 */
package unnamed

fun getDelayOptions(): List<String> {
    return arrayListOf("0s", "30s", "60s", "90s", "120s", "150s", "180s")
}
