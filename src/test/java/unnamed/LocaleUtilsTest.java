/*
 * Checks LocaleUtils.wrapContext against a stub language manager placed in DynamicResource's
 * static field. With debug on, the returned context uses the manager's French locale and the JVM
 * default locale changes to match. With debug off, the application context keeps US. tearDown
 * resets both the static manager and the default locale, because both are process-wide.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.tuya.smart.dynamic.resource.DynamicResource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocaleUtilsTest {

    /**
     * Both debug switches follow enabled, the locale is always France, and getString returns null
     * because no test reads strings.
     */
    private static BaseLanguageManager manager(final boolean enabled) {
        return new BaseLanguageManager() {
            @Override
            public boolean isDebugEnabled() {
                return enabled;
            }

            @Override
            protected boolean isDebugLocaleEnabled() {
                return enabled;
            }

            @Override
            protected Locale getLocale(Context context) {
                return Locale.FRANCE;
            }

            @Override
            public String getString(String fileName, String key) {
                return null;
            }
        };
    }

    @After
    public void tearDown() {
        // The manager is static, so without this reset one test's stub would still be in place for
        // the next.
        DynamicResource.languageManager = null;
        // Restores the default locale that wrapsContextInManagersLocale changes to France.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void wrapsContextInManagersLocale() {
        Context context = RuntimeEnvironment.getApplication();
        DynamicResource.languageManager = manager(true);
        Context wrapped = LocaleUtils.wrapContext(context);
        assertEquals(Locale.FRANCE, wrapped.getResources().getConfiguration().getLocales().get(0));
        assertEquals(Locale.FRANCE, Locale.getDefault());
    }

    @Test
    public void leavesContextAloneWhenManagerIsOff() {
        Context context = RuntimeEnvironment.getApplication();
        DynamicResource.languageManager = manager(false);
        // The returned context is ignored; the check is that the original context's configuration
        // was left alone.
        LocaleUtils.wrapContext(context);
        assertEquals(Locale.US, context.getResources().getConfiguration().getLocales().get(0));
    }
}
