package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/**
 * The privacy prompt's rules: declining closes the app; consent is kept for this version, so the
 * next start does not ask again.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * A first start: no consent stored (the app's store outlives a single test).
     */
    @Before
    public void firstStart() {
        // Resets the consent key to the value the declining test expects to find afterwards, so
        // that assertion cannot pass because of an earlier test.
        PreferenceStore.putString2("key_splash_privacy_showed", "");
    }

    /**
     * Finds the button by its view id, checks that it shows the expected label, then taps it. A
     * swapped label fails here rather than silently clicking the wrong button.
     */
    private static void click(Dialog dialog, int textId) {
        String text = dialog.getContext().getString(textId);
        // Only the agree string maps to tv_confirm; any other id, for example ty_disagree, maps to
        // tv_cancel.
        TextView view = dialog.findViewById(textId == R.string.ty_agree ? Res.Id.tv_confirm : Res.Id.tv_cancel);
        assertEquals(text, view.getText().toString());
        view.performClick();
        // Runs the main-thread tasks the click posted, such as a dismissal or finish(), before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The prompt is taken from Robolectric's record of the most recently shown dialog.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        click(prompt, R.string.ty_disagree);
        assertTrue(activity.isFinishing());
        assertEquals("", PreferenceStore.getString3("key_splash_privacy_showed"));
    }

    @Test
    public void consentIsKeptForTheNextStart() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt, R.string.ty_agree);
        assertFalse(prompt.isShowing());
        // Consent is stored as the launcher agent's privacy key, not as a flag.
        assertEquals(AppServices.getLauncherAgent().getPrivacyKey(), PreferenceStore.getString3("key_splash_privacy_showed"));

        // Without this reset, the first start's prompt would still be the latest dialog and the
        // null check below would fail.
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSecondLauncherStartOverTheAppOpensNothing() {
        PreferenceStore.putString2("key_splash_privacy_showed", AppServices.getLauncherAgent().getPrivacyKey());
        // A MAIN/LAUNCHER intent, as sent when the launcher icon is tapped.
        org.robolectric.android.controller.ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER));
        // Set before setup(), so the lifecycle callbacks already see the activity as not the task
        // root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity activity = controller.setup().get();
        // Lets delayed main-thread work of up to one second run, so a delayed start of another
        // screen would be caught below.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cloudAdDownloadedOverWifiShowsOnTheNextStart() throws Exception {
        com.tuya.stub.cloud.CloudStandIn.start();
        // A connected Wi-Fi network is reported before the activity starts, which is the condition
        // this test's ad download runs under.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PreferenceStore.putString2("key_splash_privacy_showed", AppServices.getLauncherAgent().getPrivacyKey());
        Robolectric.buildActivity(SplashActivity.class).setup();
        File dir = new File(AdCache.cacheDir);
        // the picture is written to a temporary file, then renamed: downloaded once a file without ".temp" is there
        for (int i = 0; i < 1000 && (dir.list() == null || java.util.Arrays.stream(dir.list()).allMatch(n -> n.endsWith(".temp"))); i++) {
            // The loop is capped at 1000 passes, so a download that never completes ends the wait
            // and the assertions below fail instead of hanging.
            HomeFamilyTestSupport.idle();
        }
        // A real-time pause follows, since the file appearing on disk says nothing about what the
        // main looper has queued yet.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the first start goes on

        HomeFamilyTestSupport.signIn("ann@example.com", "secret1");
        ViewGroup content = Robolectric.buildActivity(SplashActivity.class).setup().get().findViewById(android.R.id.content);
        // The ad overlay is expected to be the last child added to the content view.
        ViewGroup ad = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertTrue(ad instanceof com.tuya.smart.splash.view.AdView);
        // a tap on the ad's picture (described for a reader) routes its link
        assertEquals("Advertisement", ad.getChildAt(0).getContentDescription());
        // Clears earlier started intents, so the check below sees only what the tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ad.getChildAt(0).performClick();
        // The ad's link travels in the started intent's "url" extra.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url").endsWith("/pages/faq"));
        // the tap stopped the count-down: its end opens no home page over the ad's
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // Ten seconds of main-looper time covers the count-down; nothing may be started
        // afterwards.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void adPictureTheCloudAnswersWithAnErrorIsNotKeptAsTheAd() throws Exception {
        String url = "http://127.0.0.1:" + com.tuya.stub.cloud.CloudStandIn.start() + "/media/gone.png";
        // An atomic flag, because the listener may be called from a thread other than the polling
        // one.
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        FileDownloader downloader = new FileDownloader();
        downloader.setListener(new com.tuya.smart.splash.util.IDownLoaderListener() {
            public void onDownloading(int progress) { }
            // Error and finish both end the wait; the test only checks the file afterwards.
            public void onDownloadError(int code, String errorMsg) { done.set(true); }
            public void onDownloadFinish() { done.set(true); }
        });
        downloader.download(url, AdCache.cacheDir);
        for (int i = 0; i < 500 && !done.get(); i++) HomeFamilyTestSupport.idle();
        assertTrue(done.get());
        // Cached pictures are named by FileUtils.md5Base64 of their URL, so this looks for exactly
        // the file this download would have kept.
        assertFalse(FileDownloader.fileExists(new File(AdCache.cacheDir), FileUtils.md5Base64(url)));
    }
}
