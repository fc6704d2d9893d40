/*
 * Navigation helpers in the same style as ActivityLauncher, adding a Class-based start and a
 * Fragment-based start-for-result, each followed by an animation override chosen by an integer
 * code. startActivity builds an explicit Intent from the class and delegates to
 * startActivityWithIntent. That method launches the Intent, optionally finishes the current
 * activity, then calls applyTransition on the same activity. This applyTransition has no -1 case,
 * so every value outside 0 to 6, including -1, gets the magnify_fade_in / fade_out pair.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ActivityNavigator {


    /**
     * @param activity
     * @param clazz          需要打开的Activity
     * @param transitionType 动画类型
     * @param needFinish     是否需要结束当前Activity
     */
    public static void startActivity(Activity activity, Class<? extends Activity> clazz,
                                     int transitionType, boolean needFinish) {
        // A null class returns without launching anything; a null activity is only checked further
        // down, in startActivityWithIntent.
        if (clazz == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, clazz);
        startActivityWithIntent(activity, intent, transitionType, needFinish);
    }

    public static void startActivityWithIntent(Activity activity, Intent intent, int transitionType, boolean needFinish) {
        if (activity == null) {
            return;
        }
        activity.startActivity(intent);
        if (needFinish) {
            activity.finish();
        }
        applyTransition(activity, transitionType);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int transitionType, boolean needFinish) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
        if (needFinish) {
            activity.finish();
        }
        applyTransition(activity, transitionType);
    }

    /**
     * The request goes through the fragment, so the result is delivered to that fragment's
     * onActivityResult. The animation override is applied to the hosting activity returned by
     * getActivity().
     */
    public static void startFragmentForResult(Fragment fragment, Intent intent, int requestCode, int transitionType) {
        if (fragment == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
        applyTransition(fragment.getActivity(), transitionType);
    }


    /**
     * Closes with code 1, sliding in from the left and out to the right. The activity must be
     * non-null because finish is called on it directly.
     */
    public static void finishActivity(Activity activity) {
        activity.finish();
        applyTransition(activity, 1);
    }

    public static void finishActivityWithAnim(Activity activity, int transitionType) {
        activity.finish();
        applyTransition(activity, transitionType);
    }


    /**
     * Example: code 4 keeps the incoming screen still with slide_none_medium_time while the old
     * one slides top to bottom; -1 and 8 both fall through to the last pair.
     */
    public static void applyTransition(Activity activity, int transition) {
        if (transition == 0) {
            activity.overridePendingTransition(AttrResources.anim.slide_in_right, AttrResources.anim.slide_out_left);
        } else if (transition == 1) {
            activity.overridePendingTransition(AttrResources.anim.slide_in_left, AttrResources.anim.slide_out_right);
        } else if (transition == 2) {
            activity.overridePendingTransition(AttrResources.anim.easein, AttrResources.anim.easeout);
        } else if (transition == 3) {
            activity.overridePendingTransition(AttrResources.anim.slide_bottom_to_top, AttrResources.anim.slide_none_medium_time);
        } else if (transition == 4) {
            activity.overridePendingTransition(AttrResources.anim.slide_none_medium_time, AttrResources.anim.slide_top_to_bottom);
        } else if(transition == 5){
            activity.overridePendingTransition(AttrResources.anim.popup_scale_in, AttrResources.anim.slide_none);
        } else if (transition == 6){
            activity.overridePendingTransition(AttrResources.anim.slide_none,AttrResources.anim.popup_scale_out);
        } else {
            activity.overridePendingTransition(AttrResources.anim.magnify_fade_in, AttrResources.anim.fade_out);
        }
    }

}
