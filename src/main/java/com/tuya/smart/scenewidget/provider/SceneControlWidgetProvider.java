package com.tuya.smart.scenewidget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import unnamed.SceneControlExecutor;
import unnamed.SceneWidgetConstants;

/** The scene widget on the home screen: a placed or updated widget asks the app for its scenes. */
public class SceneControlWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intent intent = new Intent();
        intent.putExtra(SceneWidgetConstants.EXTRA_COMMAND, SceneWidgetConstants.COMMAND_LOAD_DATA);
        SceneControlExecutor.getInstance(context.getApplicationContext()).postCommand(intent);
    }
}
