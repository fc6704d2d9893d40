/*
 * Checks that the list adapter picks a delegate for each bean by its type. Beans of the same class
 * share a view type, and each row shows its bean's title. The list is measured and laid out by
 * hand so that rows are actually created.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UIListAdapterTest {

    @Test
    public void eachBeanGetsTheRowOfItsDelegate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIListAdapter adapter = new UIListAdapter();
        // Delegates are registered before any items are added. Each one builds rows for one bean
        // class.
        adapter.addDelegates(Arrays.<BaseUIDelegate>asList(new TitleDelegate(activity), new SubheadingDelegate(activity)));
        TitleItemBean title = new TitleItemBean();
        title.setTitle("Account");
        SubheadingBean sub = new SubheadingBean();
        sub.setTitle("Security");
        // The same title bean appears twice, first and last, to show that repeated beans share a
        // view type.
        adapter.updateItems(Arrays.<IUIItemBean>asList(title, sub, title));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The `RecyclerView` makes no children until it is measured and laid out. The 480 × 800
        // area is tall enough for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        // All three items are bound as visible rows.
        assertEquals(3, list.getChildCount());
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(2));
        // A title and a subheading must get different view types.
        assertEquals(false, adapter.getItemViewType(0) == adapter.getItemViewType(1));
        // Each row is a `TextView` that shows its bean's title.
        assertEquals("Account", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Security", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
