/*
 * Static helpers that start or finish an Activity and then apply a pending transition chosen by an
 * integer code. Each start or finish call runs before applyTransition, because
 * overridePendingTransition acts on the transition that the preceding startActivity or finish has
 * just queued. Codes 0 to 6 map to fixed animation pairs from AttrResources.anim. Code -1 makes no
 * override call, so the system default animation applies. Any other value falls back to the
 * magnify_fade_in / fade_out pair.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ActivityLauncher {


    /**
     * @param activity
     * @param intent         需要打开的Activity
     * @param transitionType 动画类型
     * @param isFinished     是否需要结束当前Activity
     */
    public static void startActivity(Activity activity, Intent intent, int transitionType, boolean isFinished) {
        // A null activity makes the call a no-op: no Intent is sent and no transition is applied.
        if (activity == null) {
            return;
        }
        activity.startActivity(intent);
        // When isFinished is true, the current activity is finished right after the launch, and
        // the transition is still applied afterwards on the same activity.
        if (isFinished) {
            activity.finish();
        }
        applyTransition(activity, transitionType);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int transitionType, boolean isFinished) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
        if (isFinished) {
            activity.finish();
        }
        applyTransition(activity, transitionType);
    }




    /**
     * Always uses code 1, the slide_in_left / slide_out_right pair. Unlike the start methods it
     * has no null check, so the activity must not be null.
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
     * Example: transition 3 brings the new screen in with slide_bottom_to_top while the old one
     * holds with slide_none_medium_time; 7 or 99 reach the final else.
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
        } else if (transition == 6) {
            activity.overridePendingTransition(AttrResources.anim.slide_none, AttrResources.anim.popup_scale_out);
        } else if (transition == -1) {
            //do nothing
        } else {
            activity.overridePendingTransition(AttrResources.anim.magnify_fade_in, AttrResources.anim.fade_out);
        }
    }

}
