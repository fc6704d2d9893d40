/*
 * An immutable event that carries one number: the position of the row a scene list should redraw
 * after a scene changes.
 */
package unnamed;

/** A scene row changed: the position of the row to redraw. */
public class SceneItemChangedEvent {
    private final int position;

    public SceneItemChangedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
