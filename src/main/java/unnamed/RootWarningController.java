/*
 * Shows a root-risk dialog when a watched activity resumes on a device found to be rooted or
 * emulated. The static start proceeds once per process. It registers lifecycle callbacks unless
 * the app is in warn-only mode and the user already chose not to be reminded. Each resume runs
 * quick checks on the main thread and, at most once a minute, a slower RootProbe on the
 * computation executor whose result is only acted on at a later resume.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.HashSet;

/**
 * 当检测到 root 时，每次 activity 获得焦点时提示风险。
 *
 * 1. 1min 只检测一次；
 * 2. 如果选择“不再提示”之后不再提示
 */
public class RootWarningController {
    /**
     * Lets only the first start call proceed; volatile makes the flag visible across threads.
     */
    private static volatile boolean started = false;
    private long lastCheckMillis;
    /**
     * Null means every activity is watched; otherwise only activities whose fully qualified class
     * name is in the set.
     */
    private HashSet<String> activityNames;
    /**
     * Set once a dialog is shown and never cleared, so every later resume returns at once.
     */
    private boolean dialogShown = false;
    /**
     * Written by the background probe and read on later resumes; once true, the next watched
     * resume shows the dialog without probing.
     */
    private boolean rootDetected = false;

    public static void start(HashSet<String> activityNames) {
        if (started) {
            return;
        }
        started = true;
        // Exit mode comes from OemConfigs, falling back to the bundled boolean resource; in exit
        // mode the no-remind preference is ignored.
        boolean exitApp = OemConfigs.getBoolean("is_root_exit_app", AppServices.getApplication().getResources().getBoolean(ResourceIds3.bool.is_root_exit_app));
        if (!exitApp) {
            if (PreferenceStore.getBoolean2("reverse_no_remind")) {
                return;
            }
        }

        new RootWarningController().register(activityNames);
    }

    private void register(HashSet<String> activityNames) {
        this.activityNames = activityNames;
        AppServices.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (dialogShown) {
                return;
            }
            String className = activity.getClass().getName();
            if (activityNames != null && !activityNames.contains(className)) {
                return;
            }
            // Re-read on every resume, so a changed config or preference takes effect without
            // re-registering.
            boolean exitApp = OemConfigs.getBoolean("is_root_exit_app", activity.getResources().getBoolean(ResourceIds3.bool.is_root_exit_app));
            if (!exitApp) {
                if (PreferenceStore.getBoolean2("reverse_no_remind")) {
                    return;
                }
            }

            // Any of the three signals shows the dialog at once and skips the throttled probe.
            if (rootDetected || RootDetector.isRooted() || SystemChecks.isEmulated()) {
                showRootDialog(activity, exitApp);
                return;
            }

            long curr = System.currentTimeMillis();
            // lastCheckMillis starts at 0, so the first eligible resume always probes. After a
            // probe, resumes 10 s and 50 s later are skipped and one 61 s later probes again.
            if (curr - lastCheckMillis < 1000 * 60) {
                return;
            }
            lastCheckMillis = curr;
            Schedulers2.computationExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // The result is not shown now; it only triggers the dialog on a subsequent
                    // resume.
                    rootDetected = RootProbe.probe();
                }
            });
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * A null or finishing activity gets no dialog and dialogShown stays false, so a later resume
     * tries again.
     */
    private void showRootDialog(Activity activity, boolean exitApp) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (exitApp) {
            showExitDialog(activity);
        } else {
            showRootWarning(activity);
        }
    }

    private void showRootWarning(Activity activity) {

        LinearLayout customView = (LinearLayout) activity.getLayoutInflater().inflate(ResourceIds3.layout.ty_rev_tips, null);
        final CheckedTextView reminderCheck = (CheckedTextView) customView.findViewById(ResourceIds3.id.reminder_check);
        reminderCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                reminderCheck.toggle();
            }
        });
        Dialog dialog = FamilyDialogUtils.showCustomViewDialog(activity,
                activity.getString(ResourceIds3.string.root_detected_title),
                activity.getString(ResourceIds3.string.root_detected_continue_content_android),
                activity.getString(ResourceIds3.string.root_detected_continue_action),
                activity.getString(ResourceIds3.string.root_detected_exit_action),
                false,
                customView,
                new BooleanConfirmAndCancelListener() {

                    @Override
                    public boolean onConfirm(Object obj) {
                        if (reminderCheck.isChecked()) {
                            // Saving the flag and unregistering stops warnings now and makes
                            // future start calls return early while not in exit mode.
                            PreferenceStore.putBoolean2("reverse_no_remind", true);
                            AppServices.getApplication()
                                    .unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        // The cancel path calls ActivityTracker2.finishAll() instead of
                        // continuing.
                        ActivityTracker2.finishAll();
                        return true;
                    }
                });
        // With no dialog returned, dialogShown stays false and the next watched resume retries.
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(false);

        View tipView = dialog.findViewById(ResourceIds3.id.tv_tip);
        if (tipView != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tipView.getLayoutParams();
            // Drops the tip view's bottom margin; the cast requires its layout params to be
            // MarginLayoutParams.
            lp.bottomMargin = 0;
            tipView.setLayoutParams(lp);
        }
        dialogShown = true;
    }

    private void showExitDialog(Activity activity) {
        Dialog dialog = FamilyDialogUtils.a(activity,
                activity.getString(ResourceIds3.string.root_detected_title),
                activity.getString(ResourceIds3.string.root_detected_exit_content_android),
                activity.getString(ResourceIds3.string.root_detected_exit_action),
                null,
                false,
                new BooleanConfirmAndCancelListener() {

                    // Confirm and cancel both call ActivityTracker2.finishAll(), so either choice
                    // ends in the same place.
                    @Override
                    public boolean onConfirm(Object obj) {
                        ActivityTracker2.finishAll();
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object obj) {
                        ActivityTracker2.finishAll();
                        return true;
                    }
                });
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        // Set even when the dialog is null, unlike the warning path, so no retry happens here.
        dialogShown = true;
    }
}
