package unnamed;

public class FacePhotoItem {

    public FacePhotoItem(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
    }
    private String devName;

    public String getDevName() {
        return devName;
    }

    public Object getEncryption() {
        throw new UnsupportedOperationException("FacePhotoItem.getEncryption");
    }

    public Object getScenePath() {
        throw new UnsupportedOperationException("FacePhotoItem.getScenePath");
    }

    public Object getFacePath() {
        throw new UnsupportedOperationException("FacePhotoItem.getFacePath");
    }

    public Object getCreateTime() {
        throw new UnsupportedOperationException("FacePhotoItem.getCreateTime");
    }

    public Object getLocation() {
        throw new UnsupportedOperationException("FacePhotoItem.getLocation");
    }
}
