/*
 * A view model with two shared fields, containersLive and unreadLive, of type jh. loadContainers
 * fetches message containers from the repository on the calling thread and calls postValue on
 * containersLive. loadUnread passes unreadLive to the repository's new-message check. onCleared
 * releases the repository.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.message.base.bean.MessageContainerBean;
import com.tuya.smart.message.base.lifecycle.repository.MessageContainerRepository;

import java.util.List;

public class MessageListViewModel extends BaseViewModel {

    public jh<List<MessageContainerBean>> containersLive = new jh<>();

    public jh<List<MessageContainerBean>> unreadLive = new jh<>();

    public MessageContainerRepository repository = new MessageContainerRepositoryImpl();

    public void loadContainers(Context context) {
        List<MessageContainerBean> result = repository.getContainers(context);
        containersLive.postValue(result);
    }

    public void loadUnread(Context context) {
        repository.checkNewMessages(context, unreadLive);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repository.onDestroy();
    }
}
