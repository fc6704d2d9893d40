/*
 * Relays group image uploads to the injected GroupInfoRepository and passes the new icon string,
 * or a bare failure, back to the caller's callback.
 */
package unnamed;

import com.tuya.smart.panel.base.interactor.repository.GroupInfoRepository;
import com.tuya.smart.panel.base.interactor.repository.ModifyGroupInfoInteractor;

import java.io.File;

public class ModifyGroupInfoInteractorImpl implements ModifyGroupInfoInteractor {
    private final GroupInfoRepository groupInfoRepository;

    public ModifyGroupInfoInteractorImpl(GroupInfoRepository groupInfoRepository) {
        this.groupInfoRepository = groupInfoRepository;
    }

    /**
     * groupId and imgFile go through unchanged; with a null callback the upload still runs and its
     * result is dropped.
     */
    @Override
    public void uploadGroupImg(long groupId, File imgFile, final ModifyGroupImgCallback l) {
        groupInfoRepository.uploadGroupImg(groupId, imgFile, new GroupInfoRepository.UploadGroupImgCallback() {
            @Override
            public void onSuccess(String newIcon) {
                if (l != null) l.onSuccess(newIcon);
            }

            @Override
            public void onFailure() {
                if (l != null) {
                    l.onFailure();
                }
            }
        });
    }
}
