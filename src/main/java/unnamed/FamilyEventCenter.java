/*
 * A holder that cannot be created and only has static methods, each posting a new event through
 * AlarmEventNotifier.
 */
package unnamed;

/** Tells the home's pages what changed in it, on the app's event bus. */
public final class FamilyEventCenter {
    private FamilyEventCenter() {
    }

    /** The home's scenes changed (order, deletions): scene lists reload. */
    public static void notifySceneUpdated() {
        AlarmEventNotifier.post(new SceneListUpdateEvent());
    }
}
