/*
 * An event that pairs a Status with an UpdateBean. Both are final and set once in the constructor,
 * which checks neither for null. The bean's own fields stay public and mutable.
 */
package unnamed;

/**
 * The state of the app's update: none out, out but not downloaded, downloading, downloaded.
 */
public class UpdateEvent2 {

    public enum Status {
        NONEWVERSION, UNDOWNLOADING, DOWNLOADING, DOWNLOADED
    }

    /** The newer version the cloud names. */
    public static class UpdateBean {
        public String versionName;
        public String url;
        public String desc;
    }

    public final Status status;
    public final UpdateBean updateBean;

    public UpdateEvent2(Status status, UpdateBean updateBean) {
        this.status = status;
        this.updateBean = updateBean;
    }

    public UpdateBean getUpdateBean() {
        return updateBean;
    }
}
