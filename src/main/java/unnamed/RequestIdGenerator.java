package unnamed;

/**
 * Request ID generator
 * Holds a random session ID and a counter
 */
public class RequestIdGenerator {
    private final int sessionId;
    /**
     * The counter starts at 2; increment is a non-atomic read-modify-write despite volatile.
     */
    private volatile int counter = 2;

    public int getSessionId() {
        return sessionId;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    /**
     * Constructor for RequestIdGenerator
     * Initializes session ID with random value
     */
    public RequestIdGenerator() {
        // Random session ID from 1000 up to 1000999
        this.sessionId = (int) (Math.random() * 1000000.0D) + 1000;
    }

    /**
     * Increment counter for next request ID
     */
    public void increment() {
        counter++;
    }
}
