/*
 * Reads a typed attribute value from a TypedArray only when the XML element being parsed declares
 * that attribute in the Android namespace. Otherwise each getter returns the caller's default, or
 * null. Every getter first calls hasAttribute with the parser, then calls the matching TypedArray
 * method at the given index. So the parser and the array must describe the same element, and index
 * must be that attribute's position in the array. The color-related getters treat literal colors
 * separately from resource references.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class ResourceAttrUtil {

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    public static boolean hasAttribute(XmlPullParser parser, String attributeSuffix) {
        // Only the android namespace is checked. For example, a missing android:alpha gives null,
        // and so false.
        return parser.getAttributeValue(ANDROID_NAMESPACE, attributeSuffix) != null;
    }

    public static float getFloatAttribute(TypedArray typedArray, XmlPullParser parser,
                                          String attrSuffix, int index, float defaultVal) {
        // When the XML lacks the attribute, the default is returned even if the TypedArray holds a
        // value for that index.
        if (!hasAttribute(parser, attrSuffix)) {
            return defaultVal;
        }

        return typedArray.getFloat(index, defaultVal);
    }

    public static boolean getBooleanAttribute(TypedArray typedArray, XmlPullParser parser,
                                              String attrSuffix, int index, boolean defaultVal) {
        if (!hasAttribute(parser, attrSuffix)) {
            return defaultVal;
        }

        return typedArray.getBoolean(index, defaultVal);
    }

    public static int getIntAttribute(TypedArray typedArray, XmlPullParser parser,
                                           String attrSuffix, int index, int defaultVal) {
        if (!hasAttribute(parser, attrSuffix)) {
            return defaultVal;
        }

        return typedArray.getInt(index, defaultVal);
    }

    public static int getColorAttribute(TypedArray typedArray, XmlPullParser parser,
                                          String attrSuffix, int index, int defaultVal) {
        if (!hasAttribute(parser, attrSuffix)) {
            return defaultVal;
        }

        return typedArray.getColor(index, defaultVal);
    }

    public static ResourceValue getResourceAttribute(TypedArray typedArray, XmlPullParser parser,
                                                     Resources.Theme theme, String attrSuffix, int index, int defaultVal) {
        if (!hasAttribute(parser, attrSuffix)) {
            return ResourceValue.fromData(defaultVal);
        }

        TypedValue tv = new TypedValue();
        // getValue fills tv so that its type can be checked before deciding how to read it.
        typedArray.getValue(index, tv);

        // Color literals are used directly; anything else is resolved as a resource.
        if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            // For a literal such as #FF0000, tv.data already holds the ARGB int.
            return ResourceValue.fromData(tv.data);
        } else {
            // Any other type is looked up by resource id, with 0 when there is none. A null result
            // falls through to the default.
            ResourceValue res = ResourceValue.fromResource(typedArray.getResources(), typedArray.getResourceId(index, 0), theme);
            if (res != null) {
                return res;
            }
        }

        return ResourceValue.fromData(defaultVal);
    }

    public static ColorStateList getColorStateListAttribute(TypedArray typedArray, XmlPullParser parser,
                                                            Resources.Theme theme, String attrSuffix, int index) {

        if (!hasAttribute(parser, attrSuffix)) {
            return null;
        }

        final TypedValue value = new TypedValue();
        typedArray.getValue(index, value);
        // An unresolved theme reference such as ?attr/name is rejected with an exception, while an
        // absent attribute returns null.
        if (value.type == TypedValue.TYPE_ATTRIBUTE) {
            throw new UnsupportedOperationException(
                    "Failed to resolve attribute at index " + index + ": " + value);
        }

        // Color literals are used directly; anything else is resolved as a resource.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return toColorStateList(value);
        }

        // The lookup uses the resource id, or 0 if the array has none at this index.
        return ColorResolver.resolve(typedArray.getResources(), typedArray.getResourceId(index, 0), theme);
    }

    private static ColorStateList toColorStateList(TypedValue value) {
        // The single color applies to every state.
        return ColorStateList.valueOf(value.data);
    }

    public static int getResourceIdAttribute(TypedArray typedArray, XmlPullParser parser,
                                             String attrSuffix, int index, int defaultVal) {

        if (!hasAttribute(parser, attrSuffix)) {
            return defaultVal;
        }

        // The default is returned both when the XML lacks the attribute and when the array has no
        // id at index.
        return typedArray.getResourceId(index, defaultVal);
    }

    public static String getStringAttribute(TypedArray typedArray, XmlPullParser parser, String attrSuffix, int index) {
        if (!hasAttribute(parser, attrSuffix)) {
            return null;
        }
        return typedArray.getString(index);
    }

    public static TypedValue peekAttributeValue(TypedArray typedArray, XmlPullParser parser, String attrSuffix, int index) {
        if (!hasAttribute(parser, attrSuffix)) {
            return null;
        }
        // The array's value is returned without resolving it further; it may be null.
        return typedArray.peekValue(index);
    }

    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] init) {
        // Without a theme, attributes are read from resources alone, so theme references stay
        // unresolved. With a theme, the two zeros mean no default style attribute or style
        // resource is applied.
        if (theme == null) {
            return resources.obtainAttributes(attrs, init);
        } else {
            return theme.obtainStyledAttributes(attrs, init, 0, 0);
        }
    }
}
