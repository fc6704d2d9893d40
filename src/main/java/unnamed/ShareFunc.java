/*
 * Provides the share menu entry; only the title resource is set here, and the rest is inherited
 * from BaseCameraFunc.
 */
package unnamed;

public class ShareFunc extends BaseCameraFunc {
    public ShareFunc(int msgType){
        super(msgType);
    }
    
    @Override
    public int getTitleResId() {
        return R.string.menu_title_share;
    }
}
