/*
 * Base adapter for lists whose rows come from Mist templates. The constructor downloads each named
 * template and keeps its TemplateModel in templates. Subclasses turn a template into a MistItem
 * with createItem and wrap it in a row view with renderItem. Every MistItem created is tracked, so
 * release can clear them along with the rows and the context reference.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.android.mist.api.Env;
import com.tuya.android.mist.api.MistCore;
import com.tuya.android.mist.api.TemplateModel;
import com.tuya.android.mist.flex.MistItem;
import com.tuyasmart.stencil.adapter.IDevListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MistBaseAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements IDevListAdapter<T> {

    protected List<T> items;
    private final Env env;
    protected long roomId;

    protected WeakReference<Context> contextRef;
    protected List<TemplateModel> templates = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * mist Item 缓存，在release的时候释放。
     */
    private List<MistItem> mistItems = new ArrayList<>();

    public MistBaseAdapter(Context context, List<String> deviceTemplates, long roomId) {
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.contextRef = new WeakReference<>(context);

        env = new Env();
        env.packageName = contextRef.get().getPackageName();

        // Each template is requested in its own download call, and templates keeps the same order
        // as deviceTemplates.
        for (String template : deviceTemplates) {
            TemplateModel deviceTemplate = new TemplateModel(template, null, null);
            MistCore.getInstance().downloadTemplate(contextRef.get(), env, Collections.singletonList(deviceTemplate));
            templates.add(deviceTemplate);
        }
        this.roomId = roomId;
    }

    /**
     * After release the context reference is null, so createItem and renderItem must not run again
     * on this adapter.
     */
    public void release() {
        items.clear();
        notifyDataSetChanged();
        if (null != contextRef) {
            contextRef.clear();
            contextRef = null;
        }
        if (null != this.mistItems && mistItems.size() > 0) {
            for (MistItem item : mistItems) {
                item.clear();
            }
        }
    }

    public void reset() {
        release();
    }

    protected MistItem createItem(TemplateModel badge) {
        MistItem mMistItem = MistCore.getInstance().createMistItem(contextRef.get(), badge, env, new JSONObject());
        // 首次构建AST， 让整个节点树构建完毕。
        mMistItem.buildDisplayNode();
        mistItems.add(mMistItem);
        return mMistItem;
    }

    protected View renderItem(ViewGroup parent,MistItem item){

        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.adapter_mist_device_list, parent, false);

        View itemRootView = item.render(contextRef.get(), layout);
        // The MistItem is stored as the frame's tag so a holder can get it back from the row view.
        layout.setTag(item);
        // render may return a view still attached to another parent; it is detached first because
        // addView rejects a child that already has one.
        if (itemRootView.getParent() != null) {
            ((ViewGroup) itemRootView.getParent()).removeView(itemRootView);
        }
        layout.addView(itemRootView);
        return layout;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
