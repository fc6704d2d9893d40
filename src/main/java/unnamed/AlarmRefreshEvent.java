package unnamed;

/**
 * A timer was saved: timer lists reload.
 */
public class AlarmRefreshEvent {
}
