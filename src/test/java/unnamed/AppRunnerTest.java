package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program as a device would: Robolectric creates the Application named in the
 * manifest, then the launcher activity (or -Drun.activity=class, -Drun.link=uri,
 * -Drun.extras=k=v,k:i=1,k:b=true) is started as `am start` would; -Drun.click="text1;text2"
 * clicks views by their text. After each step the texts on the screen are printed.
 * Run without properties it checks the first screen: the privacy prompt of a first start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunnerTest {
    private Activity current;
    private Class<?> cloud;

    @Test
    public void run() throws Exception {
        startCloud();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("Application from the manifest", app instanceof SmartApplication);
        if (isPlainStart()) {
            // a first start: no consent kept from an earlier run in this process
            PreferenceStore.putString2("key_splash_privacy_showed", "");
        }
        start(launchIntent(app));
        List<String> texts = show("start " + current.getClass().getName());
        String clicks = System.getProperty("run.click", "");
        for (String text : clicks.split(";")) {
            if (text.isEmpty()) {
                continue;
            }
            click(text);
            texts = show("click \"" + text + "\"");
        }
        if (isPlainStart()) {
            assertEquals(SplashActivity.class, current.getClass());
            assertTrue(texts.toString(), texts.contains(app.getString(R.string.login_privacy_title)));
            assertTrue(texts.toString(), texts.contains(app.getString(R.string.ty_agree)));
            assertTrue(texts.toString(), texts.contains(app.getString(R.string.ty_disagree)));
        }
    }

    @After
    public void tearDown() throws Exception {
        if (cloud != null) {
            cloud.getMethod("stop").invoke(null);
        }
    }

    private static boolean isPlainStart() {
        return System.getProperty("run.activity", "").isEmpty() && System.getProperty("run.link", "").isEmpty()
                && System.getProperty("run.click", "").isEmpty();
    }

    /**
     * The cloud stand-in of stubs/, when it is built in.
     */
    private void startCloud() throws Exception {
        try {
            cloud = Class.forName("com.tuya.stub.cloud.CloudStandIn");
        } catch (ClassNotFoundException e) {
            System.out.println("(no cloud stand-in built in)");
            return;
        }
        System.out.println("cloud stand-in on port " + cloud.getMethod("start").invoke(null));
    }

    private static Intent launchIntent(Application app) throws Exception {
        String activity = System.getProperty("run.activity", "");
        String link = System.getProperty("run.link", "");
        Intent intent;
        if (!activity.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN);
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

    private static ComponentName resolve(Application app, Intent intent, String what) {
        List<ResolveInfo> infos = app.getPackageManager().queryIntentActivities(intent, 0);
        assertTrue("no activity for " + what, !infos.isEmpty());
        ResolveInfo info = infos.get(0);
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
    }

    /**
     * Lets about two seconds pass on the main thread, so posted and delayed work and the answers of
     * background calls are handled, then follows a started activity.
     */
    private void idle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            start(next);
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(current.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private List<String> show(String step) {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        System.out.println("== " + step + " (" + current.getClass().getName() + (current.isFinishing() ? ", finished" : "") + ")");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private void click(String text) throws Exception {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (clickIn(roots.get(i), text)) {
                idle();
                return;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    /**
     * Clicks the view whose text is the given text, or the link of that text inside a view.
     */
    private static boolean clickIn(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown != null && text.equals(shown.toString())) {
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                assertNotNull(target);
                target.performClick();
                return true;
            }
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
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (clickIn(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
