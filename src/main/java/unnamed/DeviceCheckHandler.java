/*
 * Base of a chain of responsibility: handle() runs check(), and only a result of 2 passes the same
 * item on to the next handler, with 3 meaning the tail was reached while still passing. Any other
 * code is returned unchanged, and cancel() calls onCancel2() on this handler and every one after
 * it.
 */
package unnamed;

/**
 * device checker in chain of responsibility.
 */
public abstract class DeviceCheckHandler<T> {
    private boolean finished = false;

    private DeviceCheckHandler nextHandler;

    public DeviceCheckHandler getNext() {
        return nextHandler;
    }

    /**
     * Returns the handler just set rather than this one, so chained calls build the list front to
     * back.
     */
    public DeviceCheckHandler setNext(DeviceCheckHandler handler) {
        this.nextHandler = handler;
        return this.nextHandler;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int handle(T t) {
        int ret = check(t);
        if (ret == 2) {
            if (getNext() != null) {
                ret = getNext().handle(t);
            } else {
                ret = 3;
            }
        }
        return ret;
    }

    public void cancel() {
        onCancel2();
        if (getNext() != null) {
            getNext().cancel();
        }
    }

    /**
     * Return the result of Handle Status; 2 hands the item on to the next handler.
     */
    abstract public int check(T t);

    abstract public void onCancel2();
}
