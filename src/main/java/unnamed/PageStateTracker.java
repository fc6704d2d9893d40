/*
 * Keeps one global page state in static fields, with every access synchronized on the class so
 * threads see whole updates. setCurrentPage names the page, startPage marks tracking begun and
 * stamps the start time, and resetPage closes the current page.
 */
package unnamed;

/**
 * The page the user is on for the trackers: its name, the page before it (referrer), and how long
 * the page left last was active.
 */
public final class PageStateTracker {

    private static boolean started;
    private static String currentPage;
    private static String referrerPage;
    private static long pageStartTime;
    private static long activeTime;

    private PageStateTracker() {
    }

    public static synchronized boolean isPageStarted() {
        return started;
    }

    public static synchronized void startPage() {
        started = true;
        pageStartTime = System.currentTimeMillis();
    }

    /** Leaves the current page: it becomes the referrer, and its active time is kept. */
    public static synchronized void resetPage() {
        long now = System.currentTimeMillis();
        referrerPage = currentPage;
        // A page started at 1000 ms and reset at 4500 ms gives activeTime 3500; the new start time
        // is 4500, so the next page is timed from there.
        activeTime = now - pageStartTime;
        pageStartTime = now;
    }

    public static synchronized void setCurrentPage(String page) {
        currentPage = page;
    }

    public static synchronized String getCurrentPage() {
        return currentPage;
    }

    public static synchronized String getReferrerPage() {
        return referrerPage;
    }

    public static synchronized long getActiveTime() {
        return activeTime;
    }
}
