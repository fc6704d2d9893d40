/*
 * Runs the whole app under Robolectric as a phone would, steered by system properties, and prints
 * what the user would see after each step. It keeps its own back stack of activity controllers:
 * start sets a page up and stops the one below it, while idle advances the main looper, starts any
 * page the app asked for and pops finished pages, handing their results down. step turns each
 * run.click entry into a user action. The finders search the roots: the page's window, its open
 * dialogs and a showing popup. show prints visible texts, new toasts, menu titles and new
 * permission requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the program as a device would: the cloud stand-in is started before Robolectric creates
 * the Application named in the manifest, then the launcher activity (or -Drun.activity=class,
 * -Drun.link=uri, -Drun.extras=k=v,k:i=1,k:b=true) is started as `am start` would;
 * -Drun.devices=name,... brings device stand-ins (StandInDevices); -Drun.location=lat,lng is the phone's GPS fix (the
 * phone has Play services and a geocoder: PhoneServices); -Drun.click="step;step" does
 * a user's steps: a text clicks the view or list row showing it, "type:HINT=VALUE" types into a
 * field ("{code}": the verification code last sent), "menu:TITLE" chooses a menu item, "back", "wait:N" (seconds), "clock:HH:mm" (the cloud's time), "allow" (the permission
 * asked), "link:URI" opens a link as a panel's script would ({devId}, {groupId}: the panel's), "open:URI"/"push:URI" a
 * link from outside (a browser's, a tapped push's), "enter:HINT" the keyboard's action key, "seek:LABEL=N" a seek bar,
 * "TEXT#2" the second view showing TEXT, "row:N" the n-th list row on screen, "location:lat,lng" moves the phone. After each step the texts on the screen, the toasts and the menu are printed.
 * Run without properties it checks the first screen: the privacy prompt of a first start.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {PhoneServices.PlayServices.class, PhoneServices.Geocoding.class},
        instrumentedPackages = "com.google.android.gms.common")
public class AppRunnerTest {
    private static Class<?> cloud;
    // The back stack in start order; its last controller is the page on screen.
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    // The page on screen, set by start and by idle when the top page finishes.
    private Activity current;
    // The intent of the last React Native page started, kept even when its setup failed. Until one
    // starts, link steps read devId as null and the group id as -1.
    private Intent panel = new Intent();
    // Describes an intent meant for another app; idle sets it and show prints and clears it.
    private String otherApp;
    // How many of the application's shown toasts have been printed, so each toast is printed only
    // once.
    private int toastsSeen;
    // The last permission request printed, so show reports each request object only once.
    private ShadowActivity.PermissionsRequest permissionShown;
    // Each page's options menu, built once by menu and then only prepared again on later calls.
    private final java.util.Map<Activity, Menu> optionsMenus = new java.util.HashMap<>();
    /** The pages of the stack that are stopped (below the one on screen). */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();

    /** Runs before the Application is created, so its first calls reach the cloud. */
    @BeforeClass
    public static void startCloud() throws Exception {
        try {
            cloud = Class.forName("com.tuya.stub.cloud.CloudStandIn");
        } catch (ClassNotFoundException e) {
            System.out.println("(no cloud stand-in built in)");
            return;
        }
        System.out.println("cloud stand-in on port " + cloud.getMethod("start").invoke(null));
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's Application must be the app's own class, or the rest of the run would not
        // be a real start.
        assertTrue("Application from the manifest", app instanceof SmartApplication);
        if (isPlainStart()) {
            // a first start: no consent kept from an earlier run in this process
            PreferenceStore.putString2("key_splash_privacy_showed", "");
        }
        // the install-time (normal) permissions an install grants: Bluetooth
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN);
        StandInDevices.start(System.getProperty("run.devices", ""));
        // run.developer, false by default, is copied into the cloud's developer property before
        // any page starts.
        System.setProperty("tuya.cloud.developers", System.getProperty("run.developer", "false"));
        if ("wifi".equals(System.getProperty("run.network"))) {
            // the phone is on the home Wi-Fi rather than mobile data
            android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
            // A connected Wi-Fi network replaces the default active network; without
            // run.network=wifi the default is left as it is.
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                    android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        }
        if (System.getProperty("run.location") != null) {
            locate(app, System.getProperty("run.location"));
        }
        // The first page is set up and idled, so any page it starts at once is already on screen
        // when the first print happens.
        start(launchIntent(app));
        List<String> texts = show("start " + current.getClass().getName());
        String clicks = System.getProperty("run.click", "");
        // the app ending its process (a restart) ends the app, not the runner: the user taps its icon again
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new AppExit();
            }
        });
        try {
            // Steps are split on semicolons; empty ones, such as those from a trailing semicolon
            // or an unset run.click, are skipped.
            for (String step : clicks.split(";")) {
                if (!step.isEmpty()) {
                    try {
                        step(step);
                    } catch (AppExit exit) {
                        System.out.println("== the app ended its process; the user taps its icon again");
                        // Drains every start the app queued on its way out, so the relaunch begins
                        // from the launcher alone.
                        while (shadowOf(app).getNextStartedActivity() != null) {
                        }
                        relaunch();
                    }
                    // Texts are printed after every step, including one that ended the process;
                    // the last list is what the plain-start checks below read.
                    texts = show(step);
                }
            }
        } finally {
            // Restored even when a step fails, so System.exit behaves normally again after the
            // run.
            System.setSecurityManager(null);
        }
        // Only a run with no properties checks the first screen: it must be the splash page
        // showing the privacy title and both buttons.
        if (isPlainStart()) {
            assertEquals(SplashActivity.class, current.getClass());
            assertTrue(texts.toString(), texts.contains(app.getString(R.string.login_privacy_title)));
            assertTrue(texts.toString(), texts.contains(app.getString(R.string.ty_agree)));
            assertTrue(texts.toString(), texts.contains(app.getString(R.string.ty_disagree)));
        }
    }

    /** The phone's GPS fix: "lat,lng". */
    private static void locate(Application app, String latLng) {
        // Latitude comes first and longitude second; a value without a comma throws on the second
        // index.
        String[] at = latLng.split(",");
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(at[0]));
        fix.setLongitude(Double.parseDouble(at[1]));
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
    }

    @AfterClass
    public static void tearDown() throws Exception {
        StandInDevices.stopAll();
        if (cloud != null) {
            cloud.getMethod("stop").invoke(null);
        }
    }

    // True only when run.activity, run.link and run.click are all empty; only such a run resets
    // consent and checks the privacy prompt.
    private static boolean isPlainStart() {
        return System.getProperty("run.activity", "").isEmpty() && System.getProperty("run.link", "").isEmpty()
                && System.getProperty("run.click", "").isEmpty();
    }

    private static Intent launchIntent(Application app) throws Exception {
        String activity = System.getProperty("run.activity", "");
        String link = System.getProperty("run.link", "");
        Intent intent;
        // Three ways to choose the first page: a named activity, given the link as VIEW data when
        // run.link is set too; a link resolved through the manifest's browsable filters; or the
        // launcher activity.
        if (!activity.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN);
            // The class name is used as given under the app's package, so it must be the fully
            // qualified name.
            intent.setComponent(new ComponentName(app, activity));
            if (!link.isEmpty()) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
            }
        } else if (!link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(resolve(app, intent, "link " + link));
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(app.getPackageName());
            intent.setComponent(resolve(app, intent, "launcher"));
        }
        // run.extras holds comma-separated key=value pairs. A key suffix of :i, :l or :b selects
        // int, long or boolean and is stripped, so flag:b=true puts boolean true under flag. Pairs
        // with no = or with = first are skipped.
        for (String pair : System.getProperty("run.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (key.endsWith(":i")) {
                intent.putExtra(key.substring(0, key.length() - 2), Integer.parseInt(value));
            } else if (key.endsWith(":l")) {
                intent.putExtra(key.substring(0, key.length() - 2), Long.parseLong(value));
            } else if (key.endsWith(":b")) {
                intent.putExtra(key.substring(0, key.length() - 2), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    // Takes the first matching activity and fails the run when nothing matches; among several
    // matches, the package manager's order decides.
    private static ComponentName resolve(Application app, Intent intent, String what) {
        List<ResolveInfo> infos = app.getPackageManager().queryIntentActivities(intent, 0);
        assertTrue("no activity for " + what, !infos.isEmpty());
        ResolveInfo info = infos.get(0);
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // Every caller sets the component before start, so the class is loaded from it directly.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // CLEAR_TASK only marks every page as finishing; idle destroys them once the new page is
        // up.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            stack.forEach(c -> c.get().finish());
        }
        // The page being left gets the interaction callback a tap gives, is paused and stopped,
        // and is recorded as stopped so that destroy does not stop it a second time.
        if (current != null && !current.isFinishing()) {
            current.onUserInteraction();
            stack.get(stack.size() - 1).pause().stop();
            stopped.add(stack.get(stack.size() - 1));
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // Recorded before setup, so link steps have the page's ids even when its setup throws.
        if (BaseReactActivity.class.isAssignableFrom(cls)) {
            // the panel whose ids a link step takes, whether it comes up or stops
            panel = intent;
        }
        // When the setup of a React Native page throws and a page lies beneath it, the error is
        // printed and the page below is brought back; any other failure ends the run.
        try {
            controller.setup();
        } catch (RuntimeException | LinkageError e) {
            if (!BaseReactActivity.class.isAssignableFrom(cls) || stack.isEmpty()) {
                throw e;
            }
            // React Native's native runtime can't load here (README): the page stops, the user is
            // back on the screen that opened it
            StackTraceElement at = e.getStackTrace()[0];
            // Chooses the frame to report. If the top frame is in a java. class, the first
            // com.facebook. frame below it replaces it; otherwise the top frame stays.
            for (StackTraceElement frame : e.getStackTrace()) {
                at = frame.getClassName().startsWith("com.facebook.") && at.getClassName().startsWith("java.") ? frame : at;
            }
            System.out.println("== " + cls.getName() + " stopped: " + e + " at " + at);
            // The page below was marked stopped when this start began, so it is unmarked before
            // being restarted and resumed.
            stopped.remove(stack.get(stack.size() - 1));
            stack.get(stack.size() - 1).restart().resume();
            idle(10);
            return;
        }
        // Only a page whose setup succeeded is pushed and made current; idle then follows whatever
        // it starts in its first two seconds.
        stack.add(controller);
        current = controller.get();
        idle(20);
    }

    /** Lets n tenths of a second pass on the main thread, then follows started and finished activities. */
    private void idle(int tenths) throws Exception {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            StandInDevices.tick();
            Thread.sleep(20);
            // a started activity comes up at once, as on a device
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                break;
            }
        }
        // Only one queued start is handled per call; start idles again itself, which picks up the
        // next.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An implicit intent that is not a chooser: the first matching activity in the app's own
        // package receives the component, and later matches are skipped because the component is
        // already set.
        if (next != null && next.getComponent() == null && !Intent.ACTION_CHOOSER.equals(next.getAction())) {
            // an action one of the app's own pages takes (its manifest's filters) opens that page
            for (ResolveInfo info : current.getPackageManager().queryIntentActivities(next, 0)) {
                if (info.activityInfo.packageName.equals(current.getPackageName()) && next.getComponent() == null) {
                    next.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                }
            }
        }
        // An intent still without a component is for another app; it is only described for show to
        // print, never started.
        if (next != null && next.getComponent() == null) {
            // for another app (a share sheet, SMS): the system shows it over the screen
            Intent inner = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
            otherApp = next.getAction() + ": " + inner.getAction() + " " + (inner.getData() != null ? inner.getData() : inner.getType())
                    + " " + (inner.hasExtra(Intent.EXTRA_TEXT) ? inner.getStringExtra(Intent.EXTRA_TEXT) : inner.getStringExtra("sms_body"));
        }
        // A page of the app: start pauses the current page and idles again.
        if (next != null && next.getComponent() != null) {
            start(next);
            return;
        }
        // The top page finished and another lies beneath it. It is popped, finishing pages
        // directly under it are destroyed (never the bottom one), its result goes to the page now
        // on top, and that page is resumed.
        if (current.isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            for (int i = stack.size() - 1; i > 0 && stack.get(i).get().isFinishing(); i--) {
                destroy(stack.remove(i));
            }
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
            try {
                // The finished page's own intent identifies the request, with the result code and
                // data it set before finishing.
                shadowOf(back.get()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(),
                        shadowOf(done.get()).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without a request code
            }
            destroy(done);
            current = back.get();
            stopped.remove(back);
            // The page below was stopped, so restart and then resume bring it back on screen.
            back.restart().resume();
            idle(10);
            return;
        }
        // a page that finished below the one on screen is destroyed, as Android does
        for (int i = stack.size() - 2; i >= 0; i--) {
            // The scan runs from the top down, so removing a page never shifts the indexes still
            // to be visited.
            if (stack.get(i).get().isFinishing()) {
                destroy(stack.remove(i));
            }
        }
    }

    /** Pauses and stops a page not yet stopped, then destroys it. */
    private void destroy(ActivityController<? extends Activity> page) {
        // stopped.remove both tests and clears the mark: a page already stopped is only destroyed,
        // while a running one is paused and stopped first.
        if (!stopped.remove(page)) {
            page.pause().stop();
        }
        page.destroy();
    }

    private void step(String step) throws Exception {
        // the user types the code they were "sent" (printed by the cloud)
        step = step.replace("{code}", com.tuya.stub.cloud.AccountApis.lastCode);
        if (step.equals("back")) {
            // the window on top takes it: an open dialog of the page first
            List<Dialog> dialogs = dialogs(true);
            // With no dialog of this page open, the page handles back itself; otherwise the newest
            // dialog receives a key down followed by a key up, as a real press sends them.
            if (dialogs.isEmpty()) {
                current.onBackPressed();
            } else {
                Dialog top = dialogs.get(dialogs.size() - 1);
                top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            }
        } else if (step.startsWith("location:")) {
            // the phone moves: its new GPS fix
            locate(current.getApplication(), step.substring(9));
        } else if (step.equals("launch")) {
            relaunch();
            return;
        } else if (step.startsWith("clock:")) {
            // the cloud's clock is set to that time of today and runs on with the steps' time
            long base = java.time.LocalTime.parse(step.substring(6)).atDate(java.time.LocalDate.now())
                    .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() - android.os.SystemClock.uptimeMillis();
            // base is the chosen time today minus the uptime at this step, so the clock shows that
            // time now and moves on with uptime, which the idles advance. For example, clock:07:00
            // taken at 5000 ms of uptime gives base = today 07:00 minus 5000 ms, and 100 ms later
            // the clock reads 07:00:00.100.
            com.tuya.stub.cloud.SceneApis.clock = () -> base + android.os.SystemClock.uptimeMillis();
        } else if (step.equals("shade")) {
            // the user pulls down the notification shade: the notifications the app posted
            for (android.app.Notification shown : shadowOf(current.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
                // Prints the EXTRA_TEXT of every notification currently posted.
                System.out.println("  notification: " + shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            }
        } else if (step.startsWith("wait:")) {
            // N seconds is N times ten tenths, so wait:3 idles 30 tenths; the step returns at
            // once, without the usual closing idle.
            idle(Integer.parseInt(step.substring(5)) * 10);
            return;
        } else if (step.equals("allow")) {
            // Grants every permission in the page's last request, then delivers an all-granted
            // result to the page, in that order so that checks made in the callback already see
            // the permissions as granted.
            ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
            assertTrue("no permission asked", asked != null);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        } else if (step.startsWith("widget:")) {
            // the scene widget on the phone's home screen: the launcher places it once; "widget:NAME" taps
            // that scene on it; its texts are printed (after the app has had three seconds to update it)
            android.appwidget.AppWidgetManager widgets = android.appwidget.AppWidgetManager.getInstance(current);
            int[] placed = widgets.getAppWidgetIds(new ComponentName(current, com.tuya.smart.scenewidget.provider.SceneControlWidgetProvider.class));
            // A widget already placed is reused, and one is created from the widget layout only
            // when none is placed, so repeated widget steps act on the same widget.
            int id = placed.length > 0 ? placed[0]
                    : shadowOf(widgets).createWidget(com.tuya.smart.scenewidget.provider.SceneControlWidgetProvider.class, com.tuya.smart.R.layout.widget_scene_control);
            if (step.length() > 7) {
                View tap = null;
                // Among the touchable text views whose text is the scene name, the last one found
                // is tapped.
                for (View v : shadowOf(widgets).getViewFor(id).getTouchables()) {
                    tap = v instanceof TextView && ((TextView) v).getText().toString().equals(step.substring(7)) ? v : tap;
                }
                assertTrue("no scene \"" + step.substring(7) + "\" on the widget", tap != null);
                tap.performClick();
            }
            // Thirty one-tenth idles, three seconds in all, each of which also follows any page
            // the tap started.
            for (int i = 0; i < 30; i++) {
                idle(1);
            }
            List<String> texts = new ArrayList<>();
            collect(shadowOf(widgets).getViewFor(id), texts);
            System.out.println("widget: " + String.join(" | ", texts));
        } else if (step.startsWith("type:")) {
            // The step is split at the first =, so the value may contain = but the hint may not.
            int eq = step.indexOf('=');
            // beside finds the field by its hint, by a label near it, or by its current text.
            EditText field = beside(step.substring(5, eq), EditText.class);
            field.requestFocus();
            field.setText(step.substring(eq + 1));
        } else if (step.startsWith("enter:")) {
            // the keyboard's action key (search, go, done...) in that field
            EditText field = beside(step.substring(6), EditText.class);
            field.requestFocus();
            // The field's own IME action is used, and an unspecified one falls back to DONE.
            int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        } else if (step.startsWith("seek:")) {
            // a finger moves the seek bar beside the label to the value
            int eq = step.indexOf('=');
            SeekBar bar = beside(step.substring(5, eq), SeekBar.class);
            // The listener is read from the private field because SeekBar has no getter for it;
            // the start and stop tracking calls around the change act as a finger's touch and
            // release.
            SeekBar.OnSeekBarChangeListener listener = ReflectionHelpers.getField(bar, "mOnSeekBarChangeListener");
            if (listener != null) {
                listener.onStartTrackingTouch(bar);
            }
            // setProgressInternal with fromUser true lets the listener see a change made by the
            // user, which plain setProgress would report as not made by the user; the last
            // argument turns off animation.
            ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal",
                    ReflectionHelpers.ClassParameter.from(int.class, Integer.parseInt(step.substring(eq + 1))),
                    ReflectionHelpers.ClassParameter.from(boolean.class, true), ReflectionHelpers.ClassParameter.from(boolean.class, false));
            if (listener != null) {
                listener.onStopTrackingTouch(bar);
            }
        } else if (step.startsWith("open:") || step.startsWith("push:")) {
            // from outside while the app runs: a link a browser opens (the page the manifest's filters give it),
            // or a tapped push notification (the launcher page with the message's link)
            String link = step.substring(5);
            // open: resolves the link through the app's browsable filters, and push: resolves the
            // launcher page and carries the link in the link extra. Both start with NEW_TASK and
            // return before the closing idle, because start idles itself.
            Intent intent = step.startsWith("open:")
                    ? new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                    : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(current.getPackageName()).putExtra("link", link);
            start(intent.setComponent(resolve(current.getApplication(), intent, step)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        } else if (step.startsWith("link:")) {
            // a link the panel's React Native script opens (scripts can't run here), with the ids
            // of the panel last opened: {devId}, {groupId}
            SchemeRouter.openScheme(current, step.substring(5).replace("{devId}", String.valueOf(panel.getStringExtra("devId")))
                    .replace("{groupId}", String.valueOf(panel.getLongExtra("extra_group_id", -1L))));
        } else if (step.startsWith("menu:")) {
            // menu fills owners with the menu that holds each title, because performItemAction is
            // reached by reflection on that menu.
            java.util.Map<String, Menu> owners = new java.util.HashMap<>();
            MenuItem item = menu(owners).get(step.substring(5));
            assertTrue("no menu item \"" + step.substring(5) + "\"", item != null);
            // the item itself (items may share an id)
            Menu owner = owners.get(step.substring(5));
            // When the owning menu does not handle the item, the page's onMenuItemSelected
            // receives it as a choice from the options panel.
            if (!(Boolean) owner.getClass().getMethod("performItemAction", MenuItem.class, int.class).invoke(owner, item, 0)) {
                current.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
        } else if (step.startsWith("hold:")) {
            // holding is static and read by click, press, clickIn and row; it is cleared in
            // finally, so a failed hold step does not turn later clicks into long presses.
            holding = true;
            try {
                click(step.substring(5));
            } finally {
                holding = false;
            }
        } else {
            click(step);
        }
        // Every step that does not return early is followed by two seconds of idling.
        idle(20);
    }

    /** System.exit called by the app. */
    private static final class AppExit extends SecurityException {
    }

    /** The user leaves the app and taps its icon again. */
    private void relaunch() throws Exception {
        // Every page is marked finishing and then destroyed; destroy stops only pages that are not
        // already stopped.
        stack.forEach(c -> c.get().finish());
        stack.forEach(this::destroy);
        stack.clear();
        // the phone's home screen for a while
        idle(20);
        // The stack is empty now, but current still names the last page, and its context supplies
        // the package and the application.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(current.getPackageName());
        start(intent.setComponent(resolve(current.getApplication(), intent, "launcher")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // Windows in drawing order: the page, its dialogs oldest first, then the latest popup while it
    // is showing. click searches them from the end, so the topmost window wins.
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(current.getWindow().getDecorView());
        for (Dialog dialog : dialogs(false)) {
            roots.add(dialog.getWindow().getDecorView());
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            roots.add(popup.getContentView());
        }
        return roots;
    }

    /**
     * The dialogs open on screen, oldest first (of the current page only: those that take back): a dialog goes with its
     * page, and one owned by a page below is not on screen.
     */
    private List<Dialog> dialogs(boolean ownOnly) {
        List<Dialog> open = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Activity page = page(dialog);
            // A dialog is kept when it is showing, owned by no page or by the current one, and
            // made for no page or the current one. When ownOnly is false, a dialog made for a page
            // still alive also counts. Duplicates are dropped.
            if (dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == current)
                    && (page == null || page == current || !ownOnly && !page.isFinishing() && !page.isDestroyed())
                    && !open.contains(dialog)) {
                open.add(dialog);
            }
        }
        return open;
    }

    /** The page a dialog was made for (none for the application's). */
    private static Activity page(Dialog dialog) {
        // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
        // wrapper.
        android.content.Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private List<String> show(String step) {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        // The heading names the step and the page, and marks the page when it is finishing.
        System.out.println("== " + step + " (" + current.getClass().getName() + (current.isFinishing() ? ", finished" : "") + ")");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        if (otherApp != null) {
            System.out.println("  another app: " + otherApp);
            otherApp = null;
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // toastsSeen carries over between calls, so only toasts shown since the last print are
        // listed.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast toast = toasts.get(toastsSeen);
            List<String> shown = new ArrayList<>();
            if (toast.getView() != null) {
                collect(toast.getView(), shown);
            }
            if (shown.isEmpty()) {
                // For a toast without a view, the text is read from the shadow's text field by
                // reflection.
                shown.add(String.valueOf((Object) ReflectionHelpers.getField(shadowOf(toast), "text")));
            }
            System.out.println("  toast: " + String.join(" ", shown));
        }
        // A finishing page's menu is never built or prepared.
        java.util.Set<String> titles = current.isFinishing() ? java.util.Set.of() : menu(new java.util.HashMap<>()).keySet();
        if (!titles.isEmpty()) {
            System.out.println("  menu: " + String.join(" | ", titles));
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
        // Requests are compared by identity, so a new request for the same permissions is still
        // printed.
        if (asked != null && asked != permissionShown) {
            permissionShown = asked;
            System.out.println("  permission asked: " + String.join(", ", asked.requestedPermissions));
        }
        return texts;
    }

    /** The activity's options menu and the toolbars' menus on screen, by title (owners: the menu of each). */
    private java.util.Map<String, MenuItem> menu(java.util.Map<String, Menu> owners) {
        // Insertion order puts the options menu first and then the toolbars in view order; the
        // first item with a given title wins, and hidden or untitled items are skipped.
        java.util.Map<String, MenuItem> items = new java.util.LinkedHashMap<>();
        Menu options = optionsMenus.get(current);
        try {
            if (options == null) {
                // The options menu is built once, into the menu of an unused PopupMenu, and kept;
                // every call prepares it again, so item visibility follows the page's current
                // state.
                options = new PopupMenu(current, current.getWindow().getDecorView()).getMenu();
                optionsMenus.put(current, options);
                current.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, options);
            }
            current.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, options);
        } catch (RuntimeException noMenu) {
            options.clear();
        }
        List<Menu> menus = new ArrayList<>(List.of(options));
        for (View root : roots()) {
            toolbarMenus(root, menus);
        }
        for (Menu menu : menus) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible() && item.getTitle() != null && !items.containsKey(item.getTitle().toString())) {
                    items.put(item.getTitle().toString(), item);
                    owners.put(item.getTitle().toString(), menu);
                }
            }
        }
        return items;
    }

    private static void toolbarMenus(View view, List<Menu> menus) {
        // A toolbar's menu is taken whole, and the search does not go inside the toolbar.
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            menus.add(((androidx.appcompat.widget.Toolbar) view).getMenu());
        } else if (view instanceof android.widget.Toolbar) {
            menus.add(((android.widget.Toolbar) view).getMenu());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                toolbarMenus(((ViewGroup) view).getChildAt(i), menus);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Collects depth-first in child order: a text view's text, or an empty field's hint in
        // brackets, then a clickable image's content description, then a web view's address.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("[" + ((EditText) view).getHint() + "]");
            }
        } else if (view instanceof ImageView && view.isClickable() && view.getContentDescription() != null) {
            texts.add(view.getContentDescription().toString());
        } else if (view instanceof android.webkit.WebView && ((android.webkit.WebView) view).getUrl() != null) {
            // a web page can't be drawn here: its address
            texts.add("web page: " + ((android.webkit.WebView) view).getUrl());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The view of this kind on screen beside a label with this text (a field: with this hint first, or showing it). */
    private <T extends View> T beside(String name, Class<T> kind) {
        T found = null;
        for (View root : roots()) {
            // The roots are searched in order, and the first find is kept.
            found = found != null ? found : findBeside(root, name, kind);
        }
        assertTrue("no " + kind.getSimpleName() + " \"" + name + "\"", found != null);
        return found;
    }

    private static <T extends View> T findBeside(View root, String name, Class<T> kind) {
        List<T> views = new ArrayList<>();
        views(root, views, kind);
        for (T view : views) {
            // Tried in order: a field whose hint is the name, then a view with a label among its
            // ancestors, and last a field whose current text is the name.
            if (view instanceof EditText && ((EditText) view).getHint() != null && name.equals(((EditText) view).getHint().toString())) {
                return view;
            }
        }
        // the view whose nearest labelled parent holds the label, then any whose parent does
        for (boolean nearest : new boolean[] {true, false}) {
            for (T view : views) {
                List<String> own = new ArrayList<>();
                collect(view, own);
                // Walks up to the root, collecting each parent's texts. In the nearest pass it
                // stops at the first parent that shows more texts than the view itself, so a label
                // belonging to another field higher up cannot claim this one; the second pass
                // climbs all the way.
                for (View up = view; up.getParent() instanceof ViewGroup && up != root; up = (View) up.getParent()) {
                    List<String> near = new ArrayList<>();
                    collect((View) up.getParent(), near);
                    if (near.contains(name)) {
                        return view;
                    }
                    if (nearest && near.size() > own.size()) {
                        break;
                    }
                }
            }
        }
        for (T view : views) {
            if (view instanceof EditText && name.equals(((EditText) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    private static <T extends View> void views(View view, List<T> out, Class<T> kind) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A matching view is added without searching inside it, and invisible subtrees are
        // skipped.
        if (kind.isInstance(view)) {
            out.add(kind.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out, kind);
            }
        }
    }

    private void click(String text) throws Exception {
        // Tried in order: row:N, TEXT#N, a view showing the text in the roots from the top window
        // down, then a spinner entry or a list row not yet on screen. The run fails when none
        // matches.
        if (text.matches("row:\\d+")) {
            // the n-th list row on screen, in screen order over all the lists
            List<View> rows = new ArrayList<>();
            for (View root : roots()) {
                rows(root, rows);
            }
            // N counts from 1, so row:1 is the first row collected across all lists.
            int n = Integer.parseInt(text.substring(4));
            assertTrue(rows.size() + " list rows on screen", rows.size() >= n);
            View row = rows.get(n - 1);
            // A row of an adapter view goes through the list's item click or long-click listener;
            // other rows, such as RecyclerView children, are clicked directly.
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                row(list, row, list.getPositionForView(row));
            } else if (holding) {
                row.performLongClick();
            } else {
                row.performClick();
            }
            return;
        }
        // The greedy group reaches to the last #, so the text may contain # itself: A#B#2 is the
        // second view showing A#B.
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(text);
        if (nth.matches()) {
            // the n-th view showing the text, in screen order
            List<View> shown = new ArrayList<>();
            for (View root : roots()) {
                showing(root, nth.group(1), shown);
            }
            int n = Integer.parseInt(nth.group(2));
            assertTrue(shown.size() + " views show \"" + nth.group(1) + "\"", shown.size() >= n);
            press(shown.get(n - 1));
            return;
        }
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (clickIn(roots.get(i), text)) {
                return;
            }
        }
        for (View root : roots) {
            if (choose(root, text)) {
                return;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    /**
     * Clicks the view whose text is the given text as a finger would: the view or its clickable
     * parent, or the row of a list; or the link of that text inside a view.
     */
    private static boolean clickIn(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A clickable image matches by its content description instead of a text.
        if (view instanceof ImageView && view.isClickable() && text.equals(String.valueOf(view.getContentDescription()))) {
            return holding ? view.performLongClick() : view.performClick();
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown != null && text.equals(shown.toString())) {
                return press(view);
            }
            // Text that only contains the target is clicked through the first clickable span over
            // the target's first occurrence; when no span covers it, the search goes on.
            if (shown instanceof Spanned && shown.toString().contains(text)) {
                Spanned spanned = (Spanned) shown;
                int at = shown.toString().indexOf(text);
                ClickableSpan[] spans = spanned.getSpans(at, at + text.length(), ClickableSpan.class);
                if (spans.length > 0) {
                    spans[0].onClick(view);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, so the view drawn on top is tried first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (clickIn(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger on this view showing a text: the view or its clickable parent, or its list row. */
    private static boolean press(View view) {
        if (view instanceof ImageView) {
            return holding ? view.performLongClick() : view.performClick();
        }
        View target = view;
        // Climbs to the first clickable ancestor, or long-clickable one while holding. A parent
        // that is an adapter view other than a spinner turns the press into a row click, and a
        // RecyclerView parent ends the climb at the item view, which is pressed even if it is not
        // clickable.
        while (!(holding ? target.isLongClickable() : target.isClickable()) && target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            if (parent instanceof AdapterView && !(parent instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                return row(list, target, list.getPositionForView(target));
            }
            if (parent instanceof RecyclerView) {
                break;
            }
            target = parent;
        }
        if (holding) {
            target.performLongClick();
        } else {
            target.performClick();
        }
        return true;
    }

    /** The views showing this text (or clickable images described by it), in screen order. */
    private static void showing(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Like collect, but it records the matching views and still goes into a matching group's
        // children.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))
                || view instanceof ImageView && view.isClickable() && text.equals(String.valueOf(view.getContentDescription()))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showing(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    /** The rows of the lists (not spinners) on screen. */
    private static void rows(View view, List<View> out) {
        // Spinners and invisible views are skipped.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup) || view instanceof Spinner) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The children of an adapter view or a RecyclerView count as rows, and their insides
            // are not searched.
            if (view instanceof AdapterView || view instanceof RecyclerView) {
                out.add(group.getChildAt(i));
            } else {
                rows(group.getChildAt(i), out);
            }
        }
    }

    /** A step "hold:TEXT" presses the view (or row) long instead of clicking it. */
    private static boolean holding;

    /** A finger on a list's row: a click, or a long press when holding. */
    private static boolean row(AdapterView<?> list, View row, int position) {
        if (!holding) {
            // A click always goes through performItemClick. A long press calls the listener
            // directly and returns false when the list has none.
            return list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
        AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
        return listener != null && listener.onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
    }

    /** Picks the entry showing this text in a spinner on screen, or a list's (or RecyclerView's) row below the screen. */
    private static boolean choose(View view, String text) {
        if (view instanceof ListView && view.getVisibility() == View.VISIBLE) {
            ListView list = (ListView) view;
            // Every row is built from the adapter off screen to read its texts; the matching
            // position is selected and then clicked without a row view.
            for (int i = 0; i < list.getCount(); i++) {
                List<String> shown = new ArrayList<>();
                collect(list.getAdapter().getView(i, null, list), shown);
                if (shown.contains(text)) {
                    list.setSelection(i);
                    return row(list, null, i);
                }
            }
        }
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                // Scrolls to each position and lays the list out again at its current size so that
                // item is bound as a child, then searches the laid-out children.
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                if (clickIn(list, text)) {
                    return true;
                }
            }
        }
        if (view instanceof Spinner && view.getVisibility() == View.VISIBLE) {
            Spinner spinner = (Spinner) view;
            // A matching spinner entry is only selected, as a pick from the drop-down would do; no
            // click is sent.
            for (int i = 0; i < spinner.getCount(); i++) {
                List<String> shown = new ArrayList<>();
                collect(spinner.getAdapter().getView(i, null, spinner), shown);
                if (shown.contains(text)) {
                    spinner.setSelection(i);
                    return true;
                }
            }
        }
        // Children are searched in order, and the first match anywhere ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (choose(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
