/*
 * A single value, ONLINE, which is also the environment Tracker starts with.
 */
package unnamed;

/**
 * The tracking environment events are reported to.
 */
public enum TrackEnvironment {
    ONLINE
}
