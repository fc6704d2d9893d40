package unnamed;

import java.util.ArrayList;
import com.tuya.smart.camera.uiview.bean.ThirdControlBean;

public class ThirdControlFunc implements com.tuya.smart.camera.base.func.ICameraFunc {

    public ThirdControlFunc(int p0, ArrayList<ThirdControlBean> p1) {
    }
}
