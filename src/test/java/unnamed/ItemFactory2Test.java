/*
 * Builds two rows with ItemFactory2, a toggle row and a switch row with a check control, and binds
 * them through ItemDelegatesAdapter by hand. Only switch, check and click callbacks are recorded,
 * so the final list shows exactly which events each tap produced and in what order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.tuya.smart.ipc.old.panelmore.adapter.OnItemOperateListener;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Setting rows made by ItemFactory2 are drawn by the camera settings list and report switch and check taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemFactory2Test {

    @Test
    public void typedRowsReportTheirTapsById() {
        Application app = RuntimeEnvironment.getApplication();
        // An AppCompat theme is set before any view is made, because AppCompat widgets do not
        // inflate without one.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        final List<String> calls = new ArrayList<>();
        // Only onItemClick, onItemChecked and onItemSwitched record anything; the other callbacks
        // are left empty.
        OnItemOperateListener listener = new OnItemOperateListener() {
            public void onItemOperate(String text, int url) { }
            public void updateItems(List<IDisplayableItem> items) { }
            public void navigateTo(Intent intent) { }
            public void onItemClick(String id) { calls.add("click " + id); }
            public void onItemChecked(String id, boolean checked) { calls.add("check " + id + " " + checked); }
            public void onItemProgressChanged(String id, int progress) { }
            public void onItemSwitched(String id, boolean on) { calls.add("switch " + id + " " + on); }
        };
        ItemDelegatesAdapter adapter = new ItemDelegatesAdapter(app, listener);
        adapter.setItems(Arrays.<IDisplayableItem>asList(
                ItemFactory2.createToggleItem("mute", "Mute", BaseItem.Position.SINGLE, false),
                ItemFactory2.createSwitchFullItem("night", "Night vision", "Auto", BaseItem.Position.MIDDLE,
                        SwitchItem2.SwitchState.OFF, false)));
        FrameLayout parent = new FrameLayout(app);
        // Holders are created and bound without a RecyclerView, each with the adapter's own view
        // type for its position.
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[2];
        for (int i = 0; i < 2; i++) {
            rows[i] = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(rows[i], i);
        }
        ((SwitchAdapter.SwitchHolder) rows[0]).switchView.toggle();
        ((CheckableClickableAdapter.CheckableClickableHolder) rows[1]).checkView.performClick();
        // Tapping the body of row 1 must add nothing to the list, since the expected list below
        // has no click entry.
        rows[1].itemView.performClick();
        // Row 0 starts unchecked, so toggling gives "switch mute true"; the check control on row 1
        // gives "check night true"; exactly these two entries in this order.
        assertEquals(Arrays.asList("switch mute true", "check night true"), calls);
    }
}
