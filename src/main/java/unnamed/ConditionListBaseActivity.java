/*
 * Specializes the function-list screen for choosing conditions. It supplies its own layout, page
 * name and title, and gets its presenter from subclasses through createListPresenter, which the
 * parent's onCreate reaches via createPresenter.
 */
package unnamed;

import android.os.Bundle;

import com.tuya.smart.scene.condition.view.IConditionListView;

public abstract class ConditionListBaseActivity extends FuncListBaseActivity implements IConditionListView {

    @Override
    protected ConditionListPresenter2 createPresenter() {
        return createListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return ConditionR.layout.scene_activity_condition_list;
    }

    @Override
    protected void initList() {
        super.initList();
    }

    protected abstract ConditionListPresenter createListPresenter();

    @Override
    protected String getPageName() {
        return "ConditionListActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this title replaces the one the parent's setupTitle
        // already applied.
        setupToolbar();
        initList();
    }

    private void setupToolbar() {
        setDisplayHomeAsUpEnabled();
        setTitle(ConditionR.string.scene_weather_change);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
