/*
 * Holds the face photos being browsed and the index of the one on screen. setFaces replaces the
 * whole list with FacePhotoItem copies built from FacePhoto, and getCurrentDevName reads the
 * device name at curIndex. The index is neither checked nor reset when the list changes; readers
 * bound-check it instead.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.ipc.recognition.bean.FacePhoto;

import java.util.ArrayList;
import java.util.List;

public class FaceRecordModel extends BaseModel {

    /**
     * 人脸列表
     */
    private List<FacePhotoItem> faces = new ArrayList<>();
    /**
     * 当前浏览的人脸index
     */
    private int curIndex = 0;

    public FaceRecordModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
    }


    @Override
    public void onDestroy() {

    }

    public List<FacePhotoItem> getFaces() {
        return faces;
    }

    public int getFaceCount() {
        if (faces != null) {
            return faces.size();
        } else {
            return 0;
        }
    }

    public int getCurIndex() {
        return curIndex;
    }

    public int getSafeFaceCount() {
        if (faces == null) {
            return 0;
        } else {
            return faces.size();
        }
    }

    public void setCurIndex(int index) {
        L.i("setCurIndex", index + "");
        curIndex = index;
    }

    public String getCurrentDevName() {
        // An index at or past the list size, or a null entry, gives an empty string. For example,
        // with 3 faces and curIndex 3, the result is empty.
        if (curIndex < getFaceCount()) {
            if (faces.get(curIndex) == null) {
                return "";
            }
            return faces.get(curIndex).getDevName();
        }
        return "";
    }

    public void setFaces(List<FacePhoto> faces) {
        // The list is cleared in place, so any caller still holding the list from getFaces sees
        // the new contents.
        if (this.faces == null) {
            this.faces = new ArrayList<>();
        } else {
            this.faces.clear();
        }

        // Input order is kept, so an index here matches the same index in the source list.
        for (FacePhoto facePhoto : faces) {
            this.faces.add(toFaceItem(facePhoto));
        }
    }

    private FacePhotoItem toFaceItem(FacePhoto facePhoto) {
        return new FacePhotoItem(facePhoto.getScenePath(), facePhoto.getFacePath(),
                facePhoto.getCreateTime(), facePhoto.getDevName(), facePhoto.getId(), facePhoto.getEncryption());
    }
}
