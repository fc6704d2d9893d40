/*
 * Helpers for the editor and scene-list tests. editor builds a SceneEditPresenter over a proxy
 * view, opened turns the host's last started intent into a created and resumed page of the
 * expected class, and content returns that page's root layout. Call opened only after the host has
 * started the page, because it reads the intent the host started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tuya.smart.scene.edit.view.ISceneEditView;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;

/** The scene editor's presenter on a bare activity, and the pages it opens. */
final class SceneEditorTestSupport {

    private SceneEditorTestSupport() {
    }

    /** The editor presenter of the scene set as being edited; its view names the scene "Edited". */
    static SceneEditPresenter editor(Activity host) {
        // Returns "Edited" for getSceneName and false for boolean methods, so unboxing cannot fail
        // on null; every other call gets null.
        ISceneEditView view = (ISceneEditView) Proxy.newProxyInstance(SceneEditorTestSupport.class.getClassLoader(),
                new Class[]{ISceneEditView.class}, (p, m, a) -> m.getName().equals("getSceneName") ? "Edited"
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        return new SceneEditPresenter(host, view);
    }

    /** The page the host started last, created and resumed. */
    static <T extends Activity> T opened(Activity host, Class<T> page) {
        // Robolectric removes the intent from the started queue; with none started this is null
        // and getComponent throws.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** The page's own root layout. */
    static LinearLayout content(Activity page) {
        // Expects the page to have set a LinearLayout as the first child of android.R.id.content;
        // any other view fails the cast.
        return (LinearLayout) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }
}
