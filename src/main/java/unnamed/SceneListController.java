/*
 * Builds a scene list screen: a swipe-to-load layout wrapping a two-column RecyclerView, driven by
 * a SceneListPresenter that calls back through ISceneListView. Pull to refresh resets a counter
 * and reloads. Each showScenes call counts one arrived list, and once the count matches the
 * presenter's list mode the list goes to the listener. Item clicks go to SceneClickExecuteManager,
 * and toggling a smart switch briefly suspends automatic reloads. The constructor registers on the
 * event bus, and unregisterEventBus releases that registration.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.list.ui.adapter.SceneListAdapter;
import com.tuya.smart.list.ui.listener.ISceneListView;
import com.tuya.smart.list.ui.view.ISceneListListener;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene.base.event.SceneListUiRefreshEvent;
import com.tuya.smart.scene.base.manager.SceneClickExecuteManager;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnLoadMoreListener;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SceneListController implements ISceneListView, SceneListUiRefreshEvent {

    private SceneListPresenter presenter;
    private SceneListAdapter adapter;
    private boolean singleMode;
    private boolean smartMode;
    private Context context;
    private View rootView;
    private SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    private ISceneListListener listener;
    private int type;
    private boolean refreshing = false;
    private boolean loadMoreAllowed = true;
    /**
     * Counts showScenes calls since the last refresh start or delivery; deliverResult compares it
     * with getSceneListMode.
     */
    private volatile AtomicInteger requestCounter = new AtomicInteger();
    public SceneListController(final Context context, ISceneListListener listener, int pageType, boolean smartMode) {
        this.context = context;
        this.listener = listener;
        this.smartMode = smartMode;
        // pageType 0 means single mode, which is forwarded with every click to
        // SceneClickExecuteManager.
        this.singleMode = pageType == 0;
        this.type = pageType;
        requestCounter.set(0);

        TuyaSmartSdk.getEventBus().register(this);
        // Order matters: setupRefreshLayout creates the recyclerView that setupRecyclerView
        // configures, and the adapter created there is needed by bindAdapterListeners.
        createPresenter();
        setupRefreshLayout();
        setupRecyclerView();
        bindAdapterListeners();
    }

    private void bindAdapterListeners() {
        final Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                presenter.setRefreshOnReady(true);
            }
        };

        // Bound to the looper of the thread running the constructor, which must have one; the
        // delayed re-enable runs on that thread.
        final Handler handler = new Handler();

        adapter.setClickListener(new SceneListAdapter.ManualAndSmartClickListener() {//manual/smart scene listener
            @Override
            public void onItemClick(SmartSceneBean sceneBean, int position, int type) {//item click listener
                SceneClickExecuteManager.getInstance().onItemClick(context, sceneBean, position, singleMode, type);
            }

            @Override
            public void onEditClick(SmartSceneBean sceneBean, int position) {
                SceneClickExecuteManager.getInstance().onEditClick(context, sceneBean, position, singleMode);
            }

            @Override
            public void onAddEditClick(SmartSceneBean sceneBean, int position) {
                SceneClickExecuteManager.getInstance().onAddEditClick(context, sceneBean, position, singleMode);
            }

            @Override
            public void onSmartSwitchClick(SmartSceneBean sceneBean, int position) {
                // pause list refreshes for a second while the switch is toggled
                handler.removeCallbacks(refreshRunnable);
                presenter.setRefreshOnReady(false);
                // Because the earlier runnable was removed, each click moves the re-enable to one
                // second after the latest click.
                handler.postDelayed(refreshRunnable, 1000);
                SceneClickExecuteManager.getInstance().onSmartSwitchClick(context, sceneBean, position, singleMode);
            }
        });
    }

    private void createPresenter() {
        // smartMode becomes the presenter's showFamilyScenes and singleMode its smartTab.
        presenter = new SceneListPresenter(context, this, smartMode, singleMode);
    }

    private void setupRecyclerView() {
        adapter = new SceneListAdapter(context);
        // The adapter's span lookup decides which items take both spans, and
        // GridSpacingDecoration3 reads the same lookup for its insets.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration3(context));
        recyclerView.setAdapter(adapter);

    }
    private void setupRefreshLayout() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_controller_rv, null);
        refreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_layout_container);

        recyclerView = (RecyclerView) View.inflate(context, R.layout.recycler_view_only, null);
        refreshLayout.addView(recyclerView);

        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setRefreshCompleteDelayDuration(1000);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the delivery counter before the presenter's reload starts a new round of
                // results.
                SceneListController.this.startRefreshing();
                presenter.reloadScenes();
            }
        });

        refreshLayout.setLoadingMore(false);
        refreshLayout.setLoadMoreCompleteDelayDuration(1000);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The load-more indicator is cleared at once, whether or not a request is sent.
                refreshLayout.setLoadingMore(false);
                // Only one request goes out until the presenter re-enables loading through setLoadMoreAllowed(true)
                // when it succeeds; after a failure it stays off.
                if (loadMoreAllowed) {
                    presenter.executeSceneOperation();
                    loadMoreAllowed = false;
                }
            }
        });
    }

    public void loadData() {
        presenter.fetchFamilyAndLoad();
    }

    public View getRootView(){
        return rootView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void startRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            refreshing = true;
        }
        // The reset runs even when refreshLayout is null, so each refresh counts its results from
        // zero.
        requestCounter.set(0);
    }

    @Override
    public void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
            refreshing = false;
        }
    }

    @Override
    public void showScenes(List<SmartSceneBeanWrapper> list, boolean isNewData) {
        adapter.setData(list);
        if (isNewData) {
            listener.onNewData();
        }
        // Counting comes before delivery: with list mode 3 the first two calls only update the
        // adapter, and the third also reaches onScenesLoaded and resets the count to 0.
        requestCounter.incrementAndGet();
        deliverResult(list);
    }

    /**
     * 控制是否已经到底部
     * @param val 是否有更多的数据
     */
    @Override
    public void setLoadMoreAllowed(boolean val) {
        loadMoreAllowed = val;
    }

    /**
     * Passes the list on once as many results have arrived as the presenter's list mode expects.
     * @param list
     */
    public void deliverResult(List<SmartSceneBeanWrapper> list) {
        if (requestCounter.get() == presenter.getSceneListMode()) {
            listener.onScenesLoaded(list);
            requestCounter.set(0);
        }
    }

    public void unregisterEventBus() {
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    public boolean isSingleMode() {
        return singleMode;
    }

    @Override
    public void onEvent(SceneItemChangedEvent event) {
        SceneListAdapter sceneListAdapter = adapter;
        if (sceneListAdapter != null) {
            // Redraws only the row at the event's position, not the whole list.
            sceneListAdapter.notifyItemChanged(event.getPosition());
        }
    }
}
