package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data the screens observe and the view models post to.
 */
public class jh<T> extends MutableLiveData<T> {
}
