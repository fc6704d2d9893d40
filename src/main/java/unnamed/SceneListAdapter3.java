/*
 * Builds the main scene list as a flat list of title rows and scene rows drawn by three delegates
 * (title, manual and automatic) registered with the delegation adapter's manager. updateScenes
 * writes an optional one-click section followed by an optional automatic section, each led by its
 * own title row, and passes the result to setItems. The span lookup, for a two-column
 * GridLayoutManager, gives the full width to every row except non-smart scenes, which take one
 * column.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tuya.smart.scene.base.bean.ISceneUIItem;
import com.tuya.smart.scene.base.bean.SceneTitleItemBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.main.adapter.delegate.OnCreateByTemplateItemListener;

import java.util.ArrayList;
import java.util.List;

public class SceneListAdapter3 extends ListDelegationAdapter<List<ISceneUIItem>> {
    private Context context;

    private List<BaseSceneDelegate> delegates;

    public SceneListAdapter3(Context context, OnCreateByTemplateItemListener listener){
        super();

        this.context = context;
        delegates = createDelegates(context, LayoutInflater.from(context), listener);

        for (BaseSceneDelegate delegate : delegates) {
            delegatesManager.addDelegate(delegate);
        }
    }


    /**
     * The lookup reads items when it is called, so it always follows the latest setItems.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup =new GridLayoutManager.SpanSizeLookup() {

        @Override
        public int getSpanSize(int position) {
            // A null list or an out-of-range position falls through to the full width of 2.
            if(items != null && position >= 0 && position < items.size()) {
                ISceneUIItem item = items.get(position);

                //标题行，占据两列空间
                if (item instanceof TitleSceneDelegate) {
                    return 2;
                }

                //其它：智能场景，占据两列空间；万能场景只占用一列空间
                if (item instanceof SmartSceneBean) {
                    // Smart scenes span both columns, while manual scenes take one, so two manual
                    // cards share a row.
                    return ((SmartSceneBean) item).isSmartScene() ? 2 : 1;
                }
            }

            return 2;
        }
    };

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    /**
     * For example, two manual scenes and no automatic ones give [title, m1, m2]; when both lists
     * are null or empty the list becomes empty.
     */
    public void updateScenes(List<SmartSceneBean> manuals, List<SmartSceneBean> autoScenes){
        List<ISceneUIItem> items = new ArrayList<>();

        if (manuals != null && !manuals.isEmpty()) {
            items.add(new SceneTitleItemBean(context.getString(R.string.scene_ui_one_click_excute)));
            items.addAll(manuals);
        }

        if (autoScenes != null && !autoScenes.isEmpty()) {
            items.add(new SceneTitleItemBean(context.getString(R.string.ty_automatic)));
            items.addAll(autoScenes);
        }

        setItems(items);
    }

    /**
     * Each delegate decides through its isForViewType whether it handles a row; the manual and
     * automatic delegates share the same listener.
     */
    private static List<BaseSceneDelegate> createDelegates(Context context, LayoutInflater inflater, OnCreateByTemplateItemListener listener) {
        List<BaseSceneDelegate> delegates = new ArrayList<>();
        delegates.add(new TitleSceneDelegate(context, inflater));
        delegates.add(new ManualSceneDelegate(context, inflater, listener));
        delegates.add(new AutoSceneDelegate(context, inflater, listener));
        return delegates;
    }
}
