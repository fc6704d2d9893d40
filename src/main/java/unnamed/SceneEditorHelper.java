/*
 * Static helpers that sub-pages call instead of holding a reference to the editor. Each notifier
 * posts one or two event objects on TuyaSdk's event bus, and several of the names post the same
 * event, so callers can use any of them. The three static fields are shared by every page in the
 * process and keep their values until reset or clearDraft runs.
 */
package unnamed;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.FunctionListBeanWrapper;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

/**
 * What the scene editor's sub-pages tell the editor: changes of conditions, tasks and function
 * values go to it as events on the SDK's bus (the editor's presenter is subscribed); closing asks
 * the chain of condition/action pages to finish. It also keeps the sub-page state the pages set:
 * the result code, the position being edited and whether the scene has no condition yet.
 */
public final class SceneEditorHelper {

    private static int resultCode;
    private static int editPosition = -1;
    private static boolean conditionsEmpty;

    private SceneEditorHelper() {
    }

    private static void post(Object event) {
        TuyaSdk.getEventBus().post(event);
    }

    public static void setResult(int code) {
        // Stores the code without posting any event, unlike setResultCode.
        resultCode = code;
    }

    /** An action page's result (its actions are in the scene): the editor shows its actions again. */
    public static void setResultCode(int code) {
        resultCode = code;
        post(new TaskUpdateEvent());
    }

    /** A page's edit landed (-1: no position is edited now): the editor shows its actions again. */
    public static void setEditPosition(int position) {
        editPosition = position;
        post(new TaskUpdateEvent());
    }

    public static void setConditionsEmpty(boolean empty) {
        conditionsEmpty = empty;
    }

    /** Drops the sub-page state, as at the start of a new edit. */
    public static void reset() {
        // reset leaves conditionsEmpty unchanged; only clearDraft clears that flag as well.
        resultCode = 0;
        editPosition = -1;
    }

    public static void clearDraft() {
        reset();
        conditionsEmpty = false;
    }

    /** A sub-page changed or removed a condition: the editor shows its conditions again. */
    public static void refresh() {
        // ConditionDeleteEvent is posted before ConditionRefreshEvent, whereas refreshConditions
        // posts only the refresh.
        post(new ConditionDeleteEvent());
        post(new ConditionRefreshEvent());
    }

    public static void refreshConditions() {
        post(new ConditionRefreshEvent());
    }

    public static void showConditions(List<SceneCondition> conditions) {
        post(new ConditionRefreshEvent());
    }

    public static void onConditionChanged(int position) {
        post(new ConditionRefreshEvent());
    }

    public static void notifyConditionChanged(int position) {
        post(new ConditionRefreshEvent());
    }

    /** The scene being made has its condition: the create page (if open) takes it to the editor. */
    public static void notifySceneChanged() {
        post(new ConditionRefreshEvent());
        // Two events are posted, so both the editor and any create page subscribed to
        // SmartCreateRefreshEvent hear of the change.
        post(new SmartCreateRefreshEvent());
    }

    public static void refreshTasks() {
        post(new TaskUpdateEvent());
    }

    public static void onTaskChanged(int position) {
        post(new TaskUpdateEvent());
    }

    public static void notifyTaskChanged(int position) {
        post(new TaskUpdateEvent());
    }

    public static void updateFunction(FunctionListBeanWrapper function) {
        // The function's id is turned into a string for the event. For example, id 12 becomes
        // "12".
        post(new FunctionValueChangedEvent(String.valueOf(function.getId())));
    }

    public static void notifyRecommendChanged() {
        post(new RecommendNotInterestEvent());
    }

    /** Closes the condition/action pages on top of the editor. */
    public static void notifyFinish() {
        // notifyFinish and finishEditing post the same event, so either one closes the same pages.
        post(new ActivityCloseEvent());
    }

    public static void finishEditing() {
        post(new ActivityCloseEvent());
    }
}
