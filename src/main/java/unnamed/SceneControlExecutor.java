/*
 * Runs widget commands on a background HandlerThread and relays presenter results to the scene
 * widget. postCommand queues an Intent onto CommandHandler. On that thread, handleCommand reads
 * the command extra and either calls the presenter (load, refresh, execute a shortcut) or opens
 * the app. Presenter callbacks store the title, tip or items in the shared SceneDataManager, then
 * broadcast an update type to SceneControlWidgetProvider. Construction passes this view to a new
 * ScenePresenter and starts the thread. Commands use the presenter stored by setPresenter, so it
 * must be set before a load, refresh or operate command is handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.scenewidget.bean.ShortcutCommandBean;
import com.tuya.smart.scenewidget.bean.WidgetItemBean;
import com.tuya.smart.scenewidget.iview.SceneContract;
import com.tuya.smart.scenewidget.provider.SceneControlWidgetProvider;

import java.util.List;

public class SceneControlExecutor implements SceneContract.View {
    private volatile CommandHandler handler;
    private Context context;
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SceneControlExecutor instance;
    private SceneContract.Presenter presenter;

    public SceneControlExecutor(Context context) {
        this.context = context;
        init();
    }

    /**
     * The context from the first call is kept for the singleton's lifetime; contexts passed later
     * are ignored.
     */
    public static SceneControlExecutor getInstance(Context context) {
        if (instance == null) {
            synchronized (SceneControlExecutor.class) {
                if (instance == null) {
                    instance = new SceneControlExecutor(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void setPresenter(SceneContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs on the handler thread. A null intent or no stored widgets drops the command, and
     * unknown commands are ignored.
     */
    private void handleCommand(Intent intent) {
        List widgetBeans = SceneWidgetStore.getWidgets();
        L.i("SceneControlExecutor", "onStartCommand: intent = " + intent + ", size = " + widgetBeans);
        if (intent == null || widgetBeans == null || widgetBeans.size() == 0) {
            L.i("SceneControlExecutor", "onStartCommand: stopSelf()");
            return;
        }

        final String command = intent.getStringExtra(SceneWidgetConstants.EXTRA_COMMAND);
        if (TextUtils.equals(command, SceneWidgetConstants.COMMAND_LOAD_DATA)) {
            presenter.loadData();
        } else if (TextUtils.equals(command, SceneWidgetConstants.COMMAND_OPERATE)) {
            handleOperate(intent);
        } else if (TextUtils.equals(command, SceneWidgetConstants.COMMAND_REFRESH_DATA)) {
            presenter.refreshData();
        } else if (TextUtils.equals(command, SceneWidgetConstants.COMMAND_OPEN_APP)) {
            openApp(context);
        }
    }

    private void openApp(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent lanchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SchemeRouter.getLastScheme().toLowerCase() + "://"));
                lanchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lanchIntent.setPackage(context.getApplicationInfo().packageName);
                context.startActivity(lanchIntent);
            }
        });
    }

    /**
     * 投递启动命令
     */
    public void postCommand(Intent intent) {
        // The handler exists once the constructor returns. The Intent travels in obj, which
        // handleMessage casts back; arg1 is always 0.
        Message message = handler.obtainMessage();
        message.arg1 = 0;
        message.obj = intent;
        handler.sendMessage(message);
    }

    private void init() {
        new ScenePresenter(this.context, this);
        L.d("SceneControlExecutor", "onCreate getPackageName " + this.context.getPackageName());
        // A single thread handles messages one at a time, so queued commands run in posting order
        // and never overlap.
        HandlerThread thread = new HandlerThread("SceneIntentService");
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        handler = new CommandHandler(thread.getLooper());
    }

    final class CommandHandler extends Handler {
        public CommandHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            handleCommand((Intent) msg.obj);
        }
    }

    private void handleOperate(Intent intent) {
        // The extra holds JSON for a ShortcutCommandBean. Empty or unparseable input is only
        // logged, and nothing is executed.
        String command = intent.getStringExtra(SceneWidgetConstants.EXTRA_SHORTCUT_COMMAND);
        if (!TextUtils.isEmpty(command)) {
            ShortcutCommandBean shortcutCommandBean;
            try {
                shortcutCommandBean = JSONObject.parseObject(command, ShortcutCommandBean.class);
            } catch (JSONException e) {
                shortcutCommandBean = null;
            }
            L.d("SceneControlExecutor", "operateDeal: bean = " + shortcutCommandBean);
            if (shortcutCommandBean != null) {
                presenter.executeCommand(shortcutCommandBean);
            } else {
                L.e("SceneControlExecutor", "can not found ShortcutCommandBean.");
            }
        } else {
            L.e("SceneControlExecutor", "none command.");
        }
    }

    @Override
    public void updateTitle(String title) {
        L.d("SceneControlExecutor", "updateTitle ." + title);
        // The value is stored before broadcasting so the provider reads the new title when it
        // handles the update.
        SceneDataManager.getInstance().setTitle(title);
        sendUpdateBroadcast(SceneWidgetConstants.UPDATE_TYPE_TITLE);
    }

    /**
     * 更新默认提示信息
     */
    @Override
    public void updateNoneContentTip() {
        L.d("SceneControlExecutor", "updateNoneContentTip: ");
        SceneDataManager.getInstance().setNoneContentTip(context.getString(R.string.widget_scene_no_home));
        sendUpdateBroadcast(SceneWidgetConstants.UPDATE_TYPE_NONE_CONTENT);
    }

    /**
     * 通知外部gridview可以更新view
     */
    @Override
    public void notifyGridViewUpdate() {
        // Only signals a grid redraw; the items already held by SceneDataManager are reused.
        sendUpdateBroadcast(SceneWidgetConstants.UPDATE_TYPE_GRID);
    }


    @Override
    public void updateGridView(List<WidgetItemBean> widgetItemBeans) {
        // widgetItemBeans must be non-null here, because the log reads its size before
        // setWidgetItems gets to handle null.
        L.d("SceneControlExecutor", "updateGridView .title = " + SceneDataManager.getInstance().getTitle() + ", data size = " + widgetItemBeans.size());
        SceneDataManager.getInstance().setWidgetItems(widgetItemBeans);
        sendUpdateBroadcast(SceneWidgetConstants.UPDATE_TYPE_GRID);
    }

    /**
     * Sends an explicit broadcast to the widget provider. The extra tells it which part (title,
     * empty tip, grid or icon) to redraw.
     */
    private void sendUpdateBroadcast(String action) {
        Intent intent = new Intent(SceneWidgetConstants.ACTION_UPDATE_WIDGET);
        intent.putExtra(SceneWidgetConstants.EXTRA_UPDATE_TYPE, action);
        intent.setClass(context, SceneControlWidgetProvider.class);
        context.sendBroadcast(intent);
    }
}
