/*
 * Lazily created, volatile singleton that hands out the two scene use-case singletons. Each getter
 * defers to that class's own getInstance, so repeated calls return the same objects; the first
 * call to the listener getter creates it and registers its listeners.
 */
package unnamed;

import com.tuya.smart.domain.api.api.ISceneListListenerUseCase;
import com.tuya.smart.domain.api.api.ISceneListUseCase;

public class SceneListUseCaseProvider {

    private static final String TAG = SceneListUseCaseProvider.class.getSimpleName();
    private static volatile SceneListUseCaseProvider sInstance;

    public static SceneListUseCaseProvider getInstance() {
        if(sInstance == null) {
            synchronized (SceneListUseCaseProvider.class) {
                if(sInstance == null) {
                    sInstance = new SceneListUseCaseProvider();
                }
            }
        }
        return sInstance;
    }

    private SceneListUseCaseProvider(){
    }

    public ISceneListUseCase getSceneListUseCase(){
        return SceneListUseCaseImpl.getInstance();
    }

    public ISceneListListenerUseCase getSceneListListenerUseCase(){
        return SceneListListenerUseCaseImpl.getInstance();
    }

}
