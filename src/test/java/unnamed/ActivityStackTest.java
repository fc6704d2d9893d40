/*
 * Checks the static activity stack helper with two Robolectric activities. Pushing the same
 * activity twice leaves one entry, removing the top uncovers the one beneath, and finishAll marks
 * each activity as finishing and empties the stack.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityStackTest {

    @Test
    public void pushesOnceAndFinishesEveryScreen() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        ActivityStack.push(first);
        ActivityStack.push(second);
        // A second push of the activity already on top must not add an entry, because the single
        // remove below has to bring the first activity back to the top.
        ActivityStack.push(second);
        assertSame(second, ActivityStack.top());

        ActivityStack.remove(second);
        assertSame(first, ActivityStack.top());

        ActivityStack.push(second);
        ActivityStack.finishAll();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertEquals(true, ActivityStack.isStackEmpty());
    }
}
