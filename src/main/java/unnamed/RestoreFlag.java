/*
 * Keeps one lazily created flag. Once markSkipRestore is called the flag stays set, so
 * ReactDelegate starts normally even when restoring from saved state.
 */
package unnamed;

public class RestoreFlag {

    private static RestoreFlag instance;

    public static RestoreFlag getInstance() {
        if (instance == null) {
            instance = new RestoreFlag();
        }
        return instance;
    }

    private boolean restoreSkipped;


    private RestoreFlag() {

    }

    public void markSkipRestore() {
        restoreSkipped = true;
    }

    public boolean isSkipRestore() {
        return restoreSkipped;
    }

}
