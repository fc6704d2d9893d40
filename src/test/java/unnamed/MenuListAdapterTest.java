/*
 * Renders two MenuBean rows through MenuListAdapter in an unattached RecyclerView and checks each
 * row's subtitle view. A row with click value "1" and a subtitle shows the subtitle in
 * list_sub_color with an end drawable. A row with click value "0" and an empty subtitle hides the
 * subtitle and has no end drawable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.api.start.LauncherApplicationAgent;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuListAdapterTest {

    /**
     * Passes the title as both the first and the last IMenuBean argument.
     */
    private static MenuBean menu(String title, String subTitle, String click) {
        MenuBean bean = new MenuBean();
        bean.setData(new IMenuBean(title, subTitle, click, title));
        return bean;
    }

    @Test
    public void rowsShowTitleSubtitleAndArrowForClickableRows() {
        TuyaBaseSdk.init(RuntimeEnvironment.getApplication());
        // Both are initialised before the adapter is built.
        LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuListAdapter adapter = new MenuListAdapter(activity);
        adapter.setMenuBeans(Arrays.asList(menu("Language", "English", "1"), menu("Version", "", "0")));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(0, 0);
        // Measuring and laying out by hand makes the RecyclerView bind its rows without a window;
        // 480 by 800 leaves room for both rows.
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        TextView language = list.getChildAt(0).findViewById(R.id.menu_list_sub_title);
        assertEquals("English", language.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.list_sub_color), language.getCurrentTextColor());
        // Index 2 of getCompoundDrawables is the right-hand drawable (the order is left, top,
        // right, bottom).
        assertNotNull(language.getCompoundDrawables()[2]);
        TextView version = list.getChildAt(1).findViewById(R.id.menu_list_sub_title);
        assertEquals(View.INVISIBLE, version.getVisibility());
        assertNull(version.getCompoundDrawables()[2]);
    }
}
