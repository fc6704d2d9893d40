package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tuya.smart.homepage.view.api.IDpControlView;
import com.tuya.smart.homepage.view.api.IHomeListView;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.HomeProperty;
import com.tuya.smart.homepage.view.bean.RoomUIBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The "home" tab's page in its plainest form: the home's name, a state line and one row per
 * device card, driven by HomePagePresenter; a tap on a row opens the card's panel. The cards' quick
 * controls (a switch, a point's dialog) reach DpControlPresenter on the event bus.
 */
public class HomePageFragment extends PlainTabFragment implements IHomeListView, IDpControlView {

    private HomePagePresenter presenter;
    private DpControlPresenter dpControlPresenter;
    private TextView familyName;
    private TextView stateText;
    private ArrayAdapter<String> rowAdapter;
    private final List<HomeItemUIBean> cards = new ArrayList<>();

    public static HomePageFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        familyName = new TextView(getContext());
        stateText = new TextView(getContext());
        ListView list = new ListView(getContext());
        rowAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rowAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onItemClick(cards.get(position));
            }
        });
        root.addView(familyName);
        root.addView(stateText);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new HomePagePresenter(this, this);
        dpControlPresenter = new DpControlPresenter(getContext(), this);
        dpControlPresenter.registerEventBus();
        presenter.refreshNetStatus();
        presenter.refreshHome();
    }

    public HomePagePresenter getPresenter() {
        return presenter;
    }

    /** The rows as shown: one a card, its title. */
    public List<HomeItemUIBean> getCards() {
        return cards;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dpControlPresenter != null) {
            dpControlPresenter.unregisterEventBus();
            dpControlPresenter.onDestroy();
            dpControlPresenter = null;
        }
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void updateToolbar(boolean show) {
        familyName.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateDashboard(boolean show) {
    }

    @Override
    public void updateFamilyName(String name) {
        familyName.setText(name);
    }

    @Override
    public void clearUICache() {
        cards.clear();
        rowAdapter.clear();
    }

    @Override
    public void loadStart() {
        stateText.setText(R.string.loading);
    }

    @Override
    public void loadFinish() {
        stateText.setText("");
    }

    @Override
    public void showUpdateBt(boolean show) {
    }

    @Override
    public void updateData(HomeProperty property, List<RoomUIBean> rooms, List<HomeItemUIBean> items) {
        cards.clear();
        rowAdapter.clear();
        if (items != null) {
            for (HomeItemUIBean item : items) {
                cards.add(item);
                rowAdapter.add(item.getTitle());
            }
        }
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /** The points' pages at the bottom; a value set on a page is sent for that page's point. */
    @Override
    public DialogView showBottomSheetDpDialog(List<ContentViewPagerBean> dpList, String devId) {
        final DpControlPresenter control = dpControlPresenter;
        FamilyDialogUtils.ConfirmReturnListener listener = new FamilyDialogUtils.ConfirmReturnListener() {
            @Override
            public void a(int position, Object data) {
                control.setDpValue(position, data);
            }

            @Override
            public void b(int position, Object data) {
                control.setDpValue(position, data);
            }

            @Override
            public void c(int position, Object data) {
                control.setDpValue(position, data);
            }
        };
        return DialogBuilderHelper.Builder.builder()
                .setBodyContent(new ContentPagerView(getContext(), dpList, true, listener, null))
                .setBottom(true)
                .setCancelOnTouchOutside(true)
                .build()
                .createDialog(getActivity());
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestFailure(String errorCode, String errorMsg) {
        stateText.setText(errorMsg);
    }

    @Override
    public void updateNoneDataByError() {
        cards.clear();
        rowAdapter.clear();
    }

    @Override
    public void startDeviceDiscovery() {
    }

    @Override
    public void hideNetWorkTipView() {
    }

    @Override
    public void showNetWorkTipView(int resId) {
        stateText.setText(resId);
    }

    @Override
    public void onFamilyUpdated() {
        presenter.refreshHome();
    }

    @Override
    public void updateHeadPic() {
    }

    @Override
    public void setIpcPreviewVisible(boolean visible) {
    }
}
