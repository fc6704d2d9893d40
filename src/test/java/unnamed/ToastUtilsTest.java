/*
 * Checks that toasts built by `ToastUtils` put their text in the `tv_tip` view, coloured with the
 * palette's text colour and shown for the short duration. Both the icon and the plain variants are
 * checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToastUtilsTest {

    @Test
    public void iconToastShowsMessageInThemeTextColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The `RIGHT` type is only passed through. Just the text, colour and duration are checked.
        ToastUtils.showIconToast(activity, "Saved", ToastType.RIGHT);

        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast.getView().findViewById(ToastResourceIds.ToastIds.tv_tip);
        assertEquals("Saved", message.getText().toString());
        // The message colour must match the text colour of the current palette.
        assertEquals(ThemeColors.ColorResolver.getPalette().getTextColorScheme().getTextColor(), message.getCurrentTextColor());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());

        // The plain short toast uses the same layout, so the text is read from the same `tv_tip`
        // id.
        ToastUtils.showShortToast(activity, "Plain");
        assertEquals("Plain", ((TextView) ShadowToast.getLatestToast().getView().findViewById(ToastResourceIds.ToastIds.tv_tip)).getText().toString());
    }
}
