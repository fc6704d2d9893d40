/*
 * Provides two feedback animations: shake moves a non-null view horizontally between 5 and -5
 * pixels, and slideIn raises a view 100 pixels while fading it in.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

public final class ViewAnimations
{
	public static void shake(View view)
	{
		if(view == null)
		{
			return;
		}

		final TranslateAnimation shake = new TranslateAnimation(5, -5, 0.0f, 0.0f);
		shake.setInterpolator(new OvershootInterpolator());
		shake.setDuration(50);
		// A repeat count of 3 in REVERSE mode gives four 50 ms passes, 200 ms in all.
		shake.setRepeatCount(3);
		shake.setRepeatMode(Animation.REVERSE);
		view.startAnimation(shake);
	}

	public static void slideIn(View view)
	{
		final float offset = 100.0f;

		ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",
		                                                     new float[] {offset, 0.0f});
		ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", new float[] {0,
		                                                                          1});
		AnimatorSet animatorSet = new AnimatorSet();
		// Both animators run together for 500 ms, so the view ends at its laid-out position and
		// fully opaque.
		animatorSet.play(translationY).with(alpha);
		animatorSet.setDuration(500);
		animatorSet.start();
	}
}
