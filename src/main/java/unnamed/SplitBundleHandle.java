/*
 * Pairs a preloaded base-bundle host with the sequence id that names its bundle directory. ready
 * is volatile and is set once the host's React context has initialized.
 */
package unnamed;

public class SplitBundleHandle {

    final BaseBundleReactHost host;

    final int sequenceId;

    volatile boolean ready;

    public SplitBundleHandle(int sequenceId, BaseBundleReactHost host) {
        this.sequenceId = sequenceId;
        this.host = host;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public BaseBundleReactHost getHost() {
        return host;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
