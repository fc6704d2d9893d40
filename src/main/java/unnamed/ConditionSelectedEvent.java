/*
 * Wraps the picked bean as a plain Object, set once in the constructor, so receivers cast it to
 * the type they expect.
 */
package unnamed;

/** A condition kind was picked (with its chosen value) in the condition list. */
public class ConditionSelectedEvent {
    private final Object conditionBean;

    public ConditionSelectedEvent(Object conditionBean) {
        this.conditionBean = conditionBean;
    }

    public Object getConditionBean() {
        return conditionBean;
    }
}
