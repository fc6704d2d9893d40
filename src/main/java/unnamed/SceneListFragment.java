/*
 * Builds the scene tab page in code, without a layout file: a title, action buttons that forward
 * to a SceneListPresenter2, a search field, a message line, and two SceneListController lists
 * stacked in a scroll view. The presenter gets this fragment as its view and answers through the
 * ISceneListView callbacks, which write into the title and message text views. The presenter and
 * both controllers live from onCreateView to onDestroyView. onResume reloads both lists and the
 * home title each time the page comes back.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tuya.smart.list.ui.view.ISceneListListener;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene.main.view.ISceneListView;

import java.util.List;

/**
 * The "scene" tab's page in its plainest form: the home's name, a button a SceneListPresenter2
 * action (create, sort, logs, search; typing in the search field filters the listed scenes), and the tap-to-run and automation lists of two
 * SceneListControllers.
 */
public class SceneListFragment extends PlainTabFragment implements ISceneListView {

    /**
     * Created in onCreateView and ended in onDestroyView, so it and the two controllers exist only
     * while the page has a view.
     */
    private SceneListPresenter2 presenter;
    private SceneListController manualList;
    private SceneListController smartList;
    private TextView title;
    /**
     * One shared line for search results, the empty notice and the no-permission notice; whichever
     * callback runs last decides what it shows.
     */
    private TextView message;

    /**
     * The title goes into the arguments bundle under the key title, which the platform keeps when
     * it recreates the fragment.
     */
    public static SceneListFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        SceneListFragment fragment = new SceneListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view is built in code and appended in call order, so the order below is the
        // on-screen order from top to bottom.
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(getContext());
        page.addView(title);
        // Made once title exists; the presenter receives this fragment as its ISceneListView, and
        // those callbacks write into title.
        presenter = new SceneListPresenter2(getActivity(), this);
        addButton(page, com.tuya.smart.R.string.scene_s8_create, v -> presenter.onCreateSceneClick(0));
        // The two sort buttons pass 0 for the manual list and 1 for the automation list, the same
        // numbering addList uses for page types.
        addButton(page, com.tuya.smart.R.string.scene_s8_sort_manual, v -> presenter.onAddSceneClick(0));
        addButton(page, com.tuya.smart.R.string.scene_s8_sort_smart, v -> presenter.onAddSceneClick(1));
        addButton(page, com.tuya.smart.R.string.scene_s8_logs, v -> presenter.openSceneLog());
        // Final so the search button's lambda below can read the field's text at click time.
        final EditText search = new EditText(getContext());
        search.setHint(com.tuya.smart.R.string.scene_s8_search);
        page.addView(search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filters on every edit with the whole current text, so clearing the field sends an
            // empty string.
            @Override
            public void afterTextChanged(Editable s) {
                presenter.filterScenes(s.toString());
            }
        });
        // Unlike the live filter, a search is sent only when this button is pressed, with the text
        // as it is at that moment.
        addButton(page, com.tuya.smart.R.string.scene_s8_search_go, v -> presenter.searchScenes(search.getText().toString()));
        message = new TextView(getContext());
        page.addView(message);
        // Each call appends a header and its controller's list below everything above, so
        // tap-to-run comes before automations.
        manualList = addList(page, com.tuya.smart.R.string.scene_ui_one_click_excute, 0);
        smartList = addList(page, com.tuya.smart.R.string.scene_s8_automation, 1);
        // A ScrollView takes a single child, so the whole page goes in as one LinearLayout and
        // scrolls when the buttons and both lists are taller than the screen.
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(page);
        return scroll;
    }

    /**
     * text is a string resource id; each button is appended below the views already on the page.
     */
    private void addButton(LinearLayout page, int text, View.OnClickListener click) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(click);
        page.addView(button);
    }

    /** A header and the list of one controller (page type 0: tap-to-run, 1: automations). */
    private SceneListController addList(LinearLayout page, int header, int pageType) {
        TextView head = new TextView(getContext());
        head.setText(header);
        page.addView(head);
        SceneListController controller = new SceneListController(getActivity(), new ISceneListListener() {
            @Override
            public void onNewData() {
            }

            @Override
            public void onScenesLoaded(List<SmartSceneBeanWrapper> list) {
            }
        }, pageType, true);
        page.addView(controller.getRootView());
        return controller;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on every return to the front, so both lists reload each time.
        manualList.loadData();
        smartList.loadData();
        // The home id is handed over before the title refresh is requested, keeping that order.
        presenter.setCurrentHomeId(SceneUtils.getCurrentFamilyId());
        presenter.refreshHomeTitle();
    }

    @Override
    public void onDestroyView() {
        // Stops both controllers' event-bus listening and ends the presenter; a recreated view
        // gets new ones from onCreateView, so nothing from the old view is reused.
        super.onDestroyView();
        manualList.unregisterEventBus();
        smartList.unregisterEventBus();
        presenter.onDestroy();
    }

    @Override
    public void showTitle(String name) {
        title.setText(name);
    }

    /** Search or filter results. */
    @Override
    public void showSceneList(List<SmartSceneBean> scenes) {
        // Joins names with ", " and puts no separator before the first: scenes A, B and C show as
        // "A, B, C", and an empty list clears the line.
        StringBuilder names = new StringBuilder();
        for (SmartSceneBean scene : scenes) {
            names.append(names.length() == 0 ? "" : ", ").append(scene.getName());
        }
        message.setText(names);
    }

    @Override
    public void switchTab(int tab, boolean reset) {
    }

    @Override
    public void showEmpty() {
        message.setText(com.tuya.smart.R.string.scene_s8_empty);
    }

    @Override
    public void showNoPermission() {
        message.setText(com.tuya.smart.R.string.scene_s8_no_permission);
    }

    @Override
    public void onPersonalInfoChanged() {
    }

    @Override
    public void setTitleVisible(boolean showTitle) {
        // GONE also frees the title's space, so the buttons move up; INVISIBLE would leave a gap.
        title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }
}
