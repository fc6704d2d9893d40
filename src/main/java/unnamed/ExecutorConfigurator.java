/*
 * One process-wide instance, reached through getInstance, records an Executor; each setExecutor
 * call replaces the one stored before.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Keeps the executor the core was set up with.
 */
public class ExecutorConfigurator {
    private static final ExecutorConfigurator INSTANCE = new ExecutorConfigurator();
    /**
     * Null until setExecutor is first called.
     */
    private Executor executor;

    public static ExecutorConfigurator getInstance() {
        return INSTANCE;
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }
}
