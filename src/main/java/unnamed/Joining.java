/*
 * Holds a status value with plain accessors, next to a fixed protocol constant.
 */
package unnamed;

/** A gateway's report on its pairing window (device channel): status 1 = it cannot take sub-devices now. */
public class Joining {
    public static final int PROTOCOL = 0x1A5;

    private int status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
