/*
 * Picks one font implementation when the class loads, based on the Android API level, and sends
 * every typeface creation call to it. Resource and file creation store each non-null result under
 * a key made of resource package, id and style, and getCachedTypeface reads that same key.
 * createFromFontInfo and createWeightStyle return their results without caching. For entries the
 * chosen implementation handles, createFromResources also reports the outcome to an optional
 * callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatBaseImpl;
import androidx.core.provider.FontsContractCompat;

/**
 * Helper for accessing features in {@link Typeface}.
 */
public class TypefaceCompat {
    /**
     * Assigned once in the static block; every create method delegates to it.
     */
    private static TypefaceCompatBaseImpl typefaceImpl;
    /**
     * Shared by all callers and filled only by createFromResources and createFromFile.
     */
    private static final FontCache<String, Typeface> typefaceCache = new FontCache<>(16);

    static  {
        // Branches run from the newest API down, so the first match wins; an API 24 or 25 device
        // whose TypefaceCompatApi24Impl.isSupported() returns false drops to the API 21
        // implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            typefaceImpl = new FontFamilyTypefaceCompat();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            typefaceImpl = new TypefaceCompatFamiliesImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typefaceImpl = new TypefaceCompatApi26Impl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                TypefaceCompatApi24Impl.isSupported()) {
            typefaceImpl = new TypefaceCompatApi24Impl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            typefaceImpl = new TypefaceCompatApi21Impl();
        } else  {
            typefaceImpl = new TypefaceCompatBaseImpl();
        }
    }

    /**
     * Returns the {@link Typeface} which is mapped to the id if it exists.
     *
     * @param resources The resources to query
     * @param id The xml resource id
     * @param style Bold/Italic style option
     * @return Typeface instance when it exists, otherwise return null
     */
    public static Typeface getCachedTypeface(Resources resources, int id, int style) {
        // Returns null until a create call has stored a typeface under the same package, id and
        // style.
        return typefaceCache.get(createCacheKey(resources, id, style));
    }

    private static String createCacheKey(Resources resources, int id, int style) {
        // Package "app", id 42 and style 1 give "app-42-1"; the package is looked up from the id,
        // so equal style and id values from different packages get different keys.
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    public static Typeface createFromResources(Context context,
            FontResourcesParserCompat.FamilyResourceEntry entry, Resources resources, int id, int style,
            ResourceFontLoader.FontCallback fontCallback, Handler handler, boolean isRequestFromLayoutInflator) {
        Typeface typeface;
        // Entries of type c are loaded through FontsContractCompat.a using the entry's a(); every
        // other entry goes to the chosen implementation.
        if (entry instanceof FontResourcesParserCompat.c) {
            FontResourcesParserCompat.FamilyResourceEntry e = entry;
            boolean fetchBlocking;
            int timeout;
            // For layout inflation, the blocking flag is true only when b() returns 0 and the
            // timeout comes from c(); otherwise it blocks only when no callback was given, with
            // timeout -1.
            if (isRequestFromLayoutInflator) {
                fetchBlocking = ((FontResourcesParserCompat.c) e).b() == 0;
                timeout = ((FontResourcesParserCompat.c) e).c();
            } else {
                fetchBlocking = fontCallback == null;
                timeout = -1;
            }
            typeface = FontsContractCompat.a(context,
                    ((FontResourcesParserCompat.c) e).a(), fontCallback, handler, fetchBlocking, timeout, style);
        } else {
            typeface = typefaceImpl.a(context, (FontResourcesParserCompat.a) entry, resources, style);
            // The callback is notified here only in this branch, through the given handler, with
            // code -3 on failure; in the other branch it is passed to FontsContractCompat.a
            // instead.
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.dispatchSuccess(typeface, handler);
                } else {
                    fontCallback.dispatchFailure(-3, handler);
                }
            }
        }
        // Null results are not cached, so a failed load is tried again on the next call instead of
        // being served from the cache.
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    public static Typeface createFromFile(Context context, Resources res, int id, String path,
            int style) {
        // Nothing is cached when the implementation returns null.
        Typeface typeface = typefaceImpl.a(context, res, id, path, style);
        if (typeface != null) {
            final String key = createCacheKey(res, id, style);
            typefaceCache.put(key, typeface);
        }
        return typeface;
    }

    public static Typeface createFromFontInfo(
            Context context,
            CancellationSignal cancellationSignal,
            FontsContractCompat.b[] fonts,
            int style
    ) {
        // Passed straight to the implementation; the result is not cached.
        return typefaceImpl.a(context, cancellationSignal, fonts, style);
    }

    private static Typeface createFromCompatTypeface(Context context, Typeface baseTypeface,
            int weight) {

        final FontResourcesParserCompat.a family = typefaceImpl.a(baseTypeface);
        // A null family returns null, which makes createWeightStyle fall back to Typeface.create.
        if (family == null) {
            return null;
        }
        return typefaceImpl.a(context, family, context.getResources(),
                weight);
    }

    public static Typeface createWeightStyle(
            Context context,
            Typeface base,
            int weight
    ) {
        // A null context is rejected before the version check, on every API level.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        // Below API 21 the compat route is tried first; when it yields null, and on all newer
        // devices, Typeface.create(base, weight) gives the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // For older devices we try and use our own implementation
            final Typeface result = createFromCompatTypeface(context, base, weight);
            if (result != null) {
                return result;
            }
        }
        return Typeface.create(base, weight);
    }
}
