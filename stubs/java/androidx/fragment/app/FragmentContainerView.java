/*
 * Takes any child view; the fragment library's container rejects views that were not added by a
 * fragment.
 */
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for fragment 1.2's container view (the build pins androidx.fragment 1.1.0, which Debian's
 * aapt links, and that version lacks it): a frame that fragments are added to.
 */
public class FragmentContainerView extends FrameLayout {

    public FragmentContainerView(Context context) {
        super(context);
    }

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
