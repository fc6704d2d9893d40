/*
 * Menu entry that only supplies the menu_title_share title and passes messageWhat to
 * AbstractCameraFunc.
 */
package unnamed;

/**
 * @Description : 分享功能
 */
public class ShareMenuFunc extends AbstractCameraFunc {

    public ShareMenuFunc(int messageWhat) {
        super(messageWhat);
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.menu_title_share;
    }
}
