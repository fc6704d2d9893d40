/*
 * Asks the platform's AppWidgetManager for the widget ids on every call instead of keeping them,
 * so the list matches the home screen at the moment of the call.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.tuya.smart.scenewidget.provider.SceneControlWidgetProvider;

import java.util.ArrayList;
import java.util.List;

/** The scene widgets the user has placed on the home screen. */
public final class SceneWidgetStore {
    private SceneWidgetStore() {
    }

    public static List<Integer> getWidgets() {
        Context context = AppServices.getApplication();
        List<Integer> ids = new ArrayList<>();
        // getAppWidgetIds gives every id bound to SceneControlWidgetProvider; if none are placed,
        // the empty array gives an empty list. Each int is boxed into the list.
        for (int id : AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, SceneControlWidgetProvider.class))) {
            ids.add(id);
        }
        return ids;
    }
}
