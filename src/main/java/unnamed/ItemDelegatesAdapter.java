/*
 * A list adapter for IDisplayableItem lists. It registers eleven row delegates, one for each kind
 * of item, with the manager inherited from BaseListAdapter. The delegates that take the listener
 * send their row actions back to the one OnItemOperateListener passed in. UpdatingButtonAdapter,
 * SpaceAdapter and TitleAdapter get only the context, so they report no actions.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.old.panelmore.adapter.OnItemOperateListener;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

public class ItemDelegatesAdapter extends BaseListAdapter<List<IDisplayableItem>> {

    public ItemDelegatesAdapter(Context context, OnItemOperateListener onItemOperateListener) {
        delegatesManager.addDelegate(new CheckableClickableAdapter(context, onItemOperateListener)); //0
        delegatesManager.addDelegate(new CheckableAdapter(context, onItemOperateListener));//1
        delegatesManager.addDelegate(new MessageAdapter(context, onItemOperateListener));//2
        delegatesManager.addDelegate(new UpdatingButtonAdapter(context));//3
        delegatesManager.addDelegate(new ItemButtonDelegate(context, onItemOperateListener));//4
        delegatesManager.addDelegate(new SpaceAdapter(context));///5
        delegatesManager.addDelegate(new SwitchAdapter(context, onItemOperateListener));//6
        delegatesManager.addDelegate(new TitleAdapter(context));//7
        delegatesManager.addDelegate(new ButtonAdapter(context, onItemOperateListener));//8
        delegatesManager.addDelegate(new TextAdapter2(context, onItemOperateListener));//9
        delegatesManager.addDelegate(new SeekBarAdapter(context, onItemOperateListener));//10
    }
}
