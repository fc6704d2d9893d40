/*
 * Links the home-screen widget to SceneControlExecutor and SceneDataManager. System updates and
 * row taps become command intents posted to the executor, while ACTION_UPDATE_WIDGET broadcasts
 * redraw every instance from what the manager holds at that moment. The provider keeps no state of
 * its own, so the manager must be filled before the update action is sent.
 */
package com.tuya.smart.scenewidget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.R;
import com.tuya.smart.scenewidget.bean.WidgetItemBean;

import unnamed.SceneControlExecutor;
import unnamed.SceneDataManager;
import unnamed.ScenePresenter;
import unnamed.SceneWidgetConstants;

/**
 * The scene widget on the home screen: a placed or updated widget asks the app for its scenes; the
 * app's updates (ACTION_UPDATE_WIDGET) draw the home's name (or the no-home tip) and its tap-to-run
 * scenes with their run state; a tapped scene goes to the app as the command that runs it.
 */
public class SceneControlWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The widget ids are ignored: one load serves all instances, because draw refreshes every
        // id of this provider.
        Intent intent = new Intent();
        intent.putExtra(SceneWidgetConstants.EXTRA_COMMAND, SceneWidgetConstants.COMMAND_LOAD_DATA);
        SceneControlExecutor.getInstance(context.getApplicationContext()).postCommand(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The update action is tested first, so an update broadcast is drawn even if it carries a
        // command extra. Tapped rows come back as broadcasts with EXTRA_COMMAND and are posted on.
        // Anything else, such as the system's own update, goes to the base class, which calls
        // onUpdate.
        if (SceneWidgetConstants.ACTION_UPDATE_WIDGET.equals(intent.getAction())) {
            draw(context);
        } else if (intent.hasExtra(SceneWidgetConstants.EXTRA_COMMAND)) {
            SceneControlExecutor.getInstance(context.getApplicationContext()).postCommand(intent);
        } else {
            super.onReceive(context, intent);
        }
    }

    private static void draw(Context context) {
        SceneDataManager data = SceneDataManager.getInstance();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_scene_control);
        // A null or empty title shows the no-home tip instead.
        views.setTextViewText(R.id.widget_scene_title, TextUtils.isEmpty(data.getTitle()) ? data.getNoneContentTip() : data.getTitle());
        // Clearing first keeps a redraw from stacking new rows under the previous draw's rows.
        views.removeAllViews(R.id.widget_scene_list);
        // Each row gets its own request code (0, 1, 2 and so on). Intents that differ only in
        // extras count as the same, and FLAG_UPDATE_CURRENT would then give every row the last
        // scene's id.
        int request = 0;
        for (WidgetItemBean item : data.getWidgetItems()) {
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.widget_scene_item);
            // EXECUTING, SUCCESS and FAILURE wrap the name in a status text; any other status
            // shows the bare name.
            row.setTextViewText(R.id.widget_scene_name, item.status == ScenePresenter.ItemStatus.EXECUTING
                    ? context.getString(R.string.scene_h37b_widget_running, item.getName())
                    : item.status == ScenePresenter.ItemStatus.SUCCESS ? context.getString(R.string.scene_h37b_widget_done, item.getName())
                    : item.status == ScenePresenter.ItemStatus.FAILURE ? context.getString(R.string.scene_h37b_widget_failed, item.getName())
                    : item.getName());
            Intent tap = new Intent(context, SceneControlWidgetProvider.class)
                    .putExtra(SceneWidgetConstants.EXTRA_COMMAND, SceneWidgetConstants.COMMAND_OPERATE)
                    .putExtra(SceneWidgetConstants.EXTRA_SHORTCUT_COMMAND, new JSONObject().fluentPut("id", item.getId()).toJSONString());
            row.setOnClickPendingIntent(R.id.widget_scene_name, PendingIntent.getBroadcast(context, request++, tap,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            views.addView(R.id.widget_scene_list, row);
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, SceneControlWidgetProvider.class)), views);
    }
}
