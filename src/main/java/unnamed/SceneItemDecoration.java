/*
 * Adds spacing around scene cards based on the SmartSceneBean stored in each row view's tag: smart
 * (automatic) scenes get 10dp at the sides and 6dp above and below, and other scenes get 5dp on
 * every side.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.base.bean.SmartSceneBean;

public class SceneItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    public SceneItemDecoration(Context context){
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Object obj = view.getTag();
        // Rows whose tag is not a SmartSceneBean, such as titles or views not yet bound, keep the
        // zero offsets RecyclerView sets before calling this method.
        if (obj != null && obj instanceof SmartSceneBean) {
            if (((SmartSceneBean) obj).isSmartScene()) {
                outRect.left = DensityUtils3.dp2px(context, 10.0f);
                outRect.right = DensityUtils3.dp2px(context, 10.0f);
                outRect.top = DensityUtils3.dp2px(context, 6.0f);
                outRect.bottom = DensityUtils3.dp2px(context, 6.0f);
            } else {
                outRect.left = DensityUtils3.dp2px(context, 5.0f);
                outRect.right = DensityUtils3.dp2px(context, 5.0f);
                outRect.top = DensityUtils3.dp2px(context, 5.0f);
                outRect.bottom = DensityUtils3.dp2px(context, 5.0f);
            }
        }
    }
}
