/*
 * Builds paths under the deletable cache directory and reports a panel ready when main.jsbundle
 * exists there as a regular file. The cleanup methods list one root folder and recursively delete
 * the sibling folders that share a name prefix, keeping a given folder or else the newest one.
 */
package unnamed;

import java.io.File;

/**
 * Where panel files live: RN panels under deletable/rn/{uiId}_{uiVersion}_{rnVersion}/ (bundle
 * main.jsbundle, split bundle in split/), H5 panels under deletable/h5/{ui}/, i18n files under
 * deletable/i18n/{productId}_{i18nTime}.json.
 */
public final class FileUtil2 {
    public static final String BUNDLE_NAME = "main.jsbundle";

    private static String rnRoot() {
        // No separator is inserted, so the path is only under the cache directory when that
        // directory string ends with one.
        return CacheUtils.getDeletableCacheDirectory() + "rn";
    }

    public static String getRnPanelPath(String uiId, String uiVersion, String rnVersion) {
        return rnRoot() + File.separator + uiId + "_" + uiVersion + "_" + rnVersion;
    }

    public static String getSplitBundlePath(String panelPath) {
        return panelPath + File.separator + "split";
    }

    public static boolean isPanelReady(String uiId, String uiVersion, String rnVersion) {
        // isFile is false both for a missing bundle and for a directory with that name.
        return new File(getRnPanelPath(uiId, uiVersion, rnVersion), BUNDLE_NAME).isFile();
    }

    public static boolean isSplitPanelReady(String uiId, String uiVersion, String rnVersion) {
        return new File(getSplitBundlePath(getRnPanelPath(uiId, uiVersion, rnVersion)), BUNDLE_NAME).isFile();
    }

    /** Removes folders of older versions of this RN panel (any other {uiId}_* folder). */
    public static void checkRnVersion(String uiId) {
        // With no folder named to keep, the most recently modified uiId_ folder survives: abc_1_2
        // (older) is removed and abc_1_3 (newer) kept.
        deleteOthers(new File(rnRoot()), uiId + "_", null);
    }

    /** Removes folders of other versions of this H5 panel; keep=false leaves the current one too. */
    public static void checkPanelUi(String ui, boolean keepOld) {
        // The prefix runs up to and including the first underscore, e.g. "p1_2.0" gives "p1_";
        // every other p1_ folder is removed and "p1_2.0" itself is kept.
        if (keepOld || ui == null || ui.indexOf('_') < 0) {
            return;
        }
        deleteOthers(new File(H5PanelUtils.getH5Root()), ui.substring(0, ui.indexOf('_') + 1), ui);
    }

    /**
     * Two passes: the first finds the matching folder with the latest lastModified (ties keep the
     * earlier listed, since the test is strict); the second deletes every match except keep, or
     * that newest one when keep is null. A root that cannot be listed changes nothing.
     */
    private static void deleteOthers(File root, String prefix, String keep) {
        File[] dirs = root.listFiles();
        if (dirs == null) {
            return;
        }
        String newest = null;
        for (File dir : dirs) {
            if (dir.getName().startsWith(prefix) && (newest == null || dir.lastModified() > new File(root, newest).lastModified())) {
                newest = dir.getName();
            }
        }
        for (File dir : dirs) {
            String name = dir.getName();
            if (name.startsWith(prefix) && !name.equals(keep == null ? newest : keep)) {
                delete(dir);
            }
        }
    }

    /**
     * Children go first because File.delete does not remove a directory that still has entries;
     * results are not checked, so a failed delete leaves that entry in place.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static String getI18nFilePath(String productId, long i18nTime) {
        // e.g. productId "p" with i18nTime 100 gives the cache directory, then i18n, then
        // p_100.json.
        return CacheUtils.getDeletableCacheDirectory() + "i18n" + File.separator + productId + "_" + i18nTime + ".json";
    }

    public static boolean hasI18nFile(String productId, long i18nTime) {
        return new File(getI18nFilePath(productId, i18nTime)).isFile();
    }

    /** version: a panel folder name ({uiId}_{uiVersion}_{rnVersion}). */
    public static String getJsBundlePath(String version) {
        // version is used directly as the folder name, so it must be a full folder name such as
        // one built by getRnPanelPath.
        return rnRoot() + File.separator + version + File.separator + BUNDLE_NAME;
    }
}
