package unnamed;

public class FacePhotoItem {

    public FacePhotoItem(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
    }
    private String devName;
    private String scenePath;
    private String facePath;
    private String createTime;

    public String getDevName() {
        return devName;
    }

    public Object getEncryption() {
        throw new UnsupportedOperationException("FacePhotoItem.getEncryption");
    }

    public String getScenePath() {
        return scenePath;
    }

    public String getFacePath() {
        return facePath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getLocation() {
        throw new UnsupportedOperationException("FacePhotoItem.getLocation");
    }
}
