/*
 * Shows a list of menu items and hands taps to a presenter. onCreate sets the layout, toolbar and
 * title, builds an empty adapter, then creates the presenter through the subclass and asks it to
 * load data. The presenter fills the list by calling updateFuncList and is released in onDestroy.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.scene.action.view.IFuncListView;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

public abstract class FuncListBaseActivity extends BaseActivity2 implements IFuncListView {

    private ListView listView;
    private FuncListAdapter adapter;

    protected ConditionListPresenter2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overriding layouts must still contain lv_func_list, because initList looks it up there.
        setContentView(getLayoutId());
        initToolbar();
        setupTitle();
        initList();

        // The presenter comes after initList so the adapter already exists if loadData calls
        // updateFuncList straight away.
        presenter = createPresenter();
        presenter.loadData();
    }

    protected int getLayoutId() {
        return R.layout.scene_activity_function_list;
    }

    protected void initList() {
        listView = (ListView) findViewById(R.id.lv_func_list);
        ArrayList<MenuBean> menuList = new ArrayList<>();

        adapter = new FuncListAdapter(this, menuList);
        listView.setAdapter(adapter);

        ViewClickUtils.setOnItemClickListener(listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ViewTrackerAgent.onItemClick(parent, view, position, id);
                MenuBean menuBean = adapter.getMenuBean(position);
                // A tap reaches the presenter only for a non-null item that is enabled or whose
                // tag is 12348 or 100; taps on other rows do nothing.
                if (menuBean != null && !menuBean.isDisable()
                        || menuBean != null && TextUtils.equals(menuBean.getTag(), "12348")//always not disable
                        || menuBean != null && TextUtils.equals(menuBean.getTag(), "100")) {//always not disable
                    presenter.onMenuItemClick(FuncListBaseActivity.this, menuBean);
                }
            }
        });
    }

    protected abstract ConditionListPresenter2 createPresenter();

    private void setupTitle() {
        setTitle(getString(R.string.ty_smart_scene_choose_func));
        setDisplayHomeAsUpEnabled();
    }

    @Override
    public void updateFuncList(ArrayList<MenuBean> menuList) {
        adapter.setData(menuList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String errorMsg) {
        ToastUtils.showIconToast(this, errorMsg, ToastType.ATTENTION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set in onCreate, so this relies on onCreate having completed.
        presenter.onDestroy();
    }
}
