/*
 * Saves objects through JsonFileCache, checks where the file lands and reads the data back, both
 * as a single object and as a list. A key with no file and a file holding bytes that are not JSON
 * must both load as null rather than throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.sdk.TuyaBaseSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonFileCacheTest {

    /**
     * Public static with public fields and an implicit no-argument constructor, so the JSON reader
     * can create and fill it without an outer instance.
     */
    public static class Category {
        public String name;
        public int level;
    }

    @Test
    public void savesPerLanguageAndReadsBack() throws Exception {
        TuyaBaseSdk.init(RuntimeEnvironment.getApplication());
        Category light = new Category();
        light.name = "light";
        light.level = 2;
        JsonFileCache.INSTANCE.save(light, "category");

        String path = JsonFileCache.INSTANCE.getCachePath("category");
        // The file sits in a dt folder under the deletable cache directory, named from the key and
        // ending with the language "en".
        assertTrue(path.endsWith(File.separator + "dt" + File.separator + "category2en"));
        assertTrue(path.startsWith(CacheUtils.getDeletableCacheDirectory()));
        Category read = JsonFileCache.INSTANCE.load("category", Category.class);
        assertEquals("light", read.name);
        assertEquals(2, read.level);

        JsonFileCache.INSTANCE.save(Arrays.asList(light, light), "categories");
        // A list is read back with loadList, which takes the element type, instead of load.
        List<Category> list = JsonFileCache.INSTANCE.loadList("categories", Category.class);
        assertEquals(2, list.size());

        assertNull(JsonFileCache.INSTANCE.load("missing", Category.class));
        // Non-JSON bytes are written straight to the path the cache would use for "broken".
        FileUtils2.writeBytes("not json".getBytes(), JsonFileCache.INSTANCE.getCachePath("broken"));
        assertNull(JsonFileCache.INSTANCE.load("broken", Category.class));
    }
}
