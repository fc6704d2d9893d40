/*
 * A single callback that subscribers implement to receive PersonalInfoEventModel events.
 */
package unnamed;

/**
 * Followed on the event bus by screens that show the user's profile (name, avatar).
 */
public interface PersonalInfoEvent {

    void onEvent(PersonalInfoEventModel event);
}
