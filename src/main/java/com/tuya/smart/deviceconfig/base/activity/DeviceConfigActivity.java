/*
 * Builds the add-device page in code and ties three sources together: a keyword search over
 * DevicesRepository, category browsing through DeviceCategoryPresenter, and a background
 * nearby-device scan through DeviceScanManager. Search results fill found and the list adapter in
 * the same order, so a tapped row's position indexes its product, and open() resolves that product
 * through the guide service before its pairing starts. The presenter loads the first-level names
 * on create and answers through showLevelOneNames and showGrid, and taps on names and grid items
 * go back to it. The scan runs only between onResume and onPause.
 */
package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.guide.api.TyGuideDeviceService;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;
import com.tuya.smart.deviceconfig.base.bean.GrideData;
import com.tuya.smart.deviceconfig.base.bean.ProductInfoBean;
import com.tuya.smart.deviceconfig.base.contract.IDeviceTypeView;
import com.tuya.smart.deviceconfig.base.interfaces.IHandClickCallBack;
import com.tuya.smart.deviceconfig.search.bean.PageDevicesBean;
import com.tuya.smart.deviceconfig.search.interactors.DevicesRepository;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryListAdapter;
import unnamed.DeviceCategoryPresenter;
import unnamed.DeviceListRepository;
import unnamed.DeviceScanManager;
import unnamed.ServiceManager;

/**
 * The add-device screen (route "config_device"), in its plainest form: the code scan, the search for
 * nearby devices, a keyword box and the
 * products the search finds (a tapped one goes on to its pairing), and the product categories (DeviceCategoryPresenter): the first
 * category names (a tapped one shows its products) and the chosen category's products as a grid;
 * a tapped product goes on to its pairing. While it is shown, devices found nearby (by Bluetooth,
 * or by the home's gateways' lightning search) pop up (DeviceScanManager).
 */
public class DeviceConfigActivity extends Activity implements IDeviceTypeView, IHandClickCallBack {
    /**
     * This holds the names currently on screen, so getLevelOneNames matches what is drawn.
     */
    private final List<String> levelOneNames = new ArrayList<>();
    /**
     * This is the same list the grid adapter was built over; showGrid changes it in place.
     */
    private final List<GrideData> grid = new ArrayList<>();
    private DeviceCategoryPresenter categoryPresenter;
    RecyclerView gridView;

    private final DevicesRepository repository = new DeviceListRepository();
    private ArrayAdapter<String> adapter;
    /**
     * The products of the last search, parallel to the adapter's rows.
     */
    private final List<ProductInfoBean> found = new ArrayList<>();
    private EditText keyword;
    private LinearLayout levelOneRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        keyword = new EditText(this);
        keyword.setSingleLine(true);
        keyword.setHint(com.tuya.smart.R.string.activator_search_hint);
        keyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action, not only the search key, runs the search with the current text;
        // returning true consumes the action.
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(v.getText().toString());
                return true;
            }
        });
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        // The position maps into found because both were filled from the same page in the same
        // order.
        list.setOnItemClickListener((parent, view, position, id) -> open(found.get(position)));
        TextView scan = new TextView(this);
        scan.setText(com.tuya.smart.R.string.activator_scan);
        scan.setOnClickListener(v -> com.tuya.smart.deviceconfig.tmobile.activity.DeviceMobileScanConfigActivity.start(this, -1));
        root.addView(scan);
        TextView auto = new TextView(this);
        auto.setText(com.tuya.smart.R.string.activator_auto_scan);
        auto.setOnClickListener(v -> ConfigAllDMSActivity.start(this));
        root.addView(auto);
        root.addView(keyword);
        root.addView(list);
        levelOneRow = new LinearLayout(this);
        root.addView(levelOneRow);
        gridView = new RecyclerView(this);
        gridView.setLayoutManager(new LinearLayoutManager(this));
        gridView.setAdapter(new CategoryListAdapter(this, grid, this));
        // A height of 0 with weight 1 lets the grid take whatever space is left below the other
        // views.
        root.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // The presenter is made after every view exists, then asked for the first-level names,
        // which come back through showLevelOneNames.
        categoryPresenter = new DeviceCategoryPresenter(this, this);
        categoryPresenter.loadLevelOne();
    }

    void search(String text) {
        // Only page 1, with up to 20 products, is requested here, so at most 20 results are
        // listed.
        repository.searchDevices(text, 1, 20, new DevicesRepository.GetDevicesListCallback() {
            @Override
            public void onDevicesLoaded(PageDevicesBean page) {
                // Each answer replaces the previous results rather than adding to them.
                found.clear();
                // A page with null data counts as no results.
                if (page.getDatas() != null) {
                    found.addAll(page.getDatas());
                }
                List<String> names = new ArrayList<>();
                for (ProductInfoBean product : found) {
                    names.add(product.getName());
                }
                // The adapter is cleared and refilled in found's order, so rows and products stay
                // aligned.
                adapter.clear();
                adapter.addAll(names);
            }

            @Override
            public void onDataNotAvailable() {
                // Both lists are emptied together, so no leftover row can open a product.
                found.clear();
                adapter.clear();
            }
        });
    }

    /** A found product opens as DeviceConfigManager2 opens one: its pairing detail from the guide service, then its pairing. */
    void open(ProductInfoBean product) {
        // The guide service is looked up by its interface's class name.
        TyGuideDeviceService guide = ServiceManager.getInstance().getService(TyGuideDeviceService.class.getName());
        // On success the fetched detail goes straight to DeviceCategoryPresenter.navigateToConfig;
        // on error the message is shown as a toast.
        guide.getLevelThirdAsync(1, product.getId(), new IResultResponse<CategoryLevelThirdBean>() {
            @Override
            public void onSuccess(CategoryLevelThirdBean data) {
                DeviceCategoryPresenter.navigateToConfig(DeviceConfigActivity.this, data, null, null, null, false);
            }

            @Override
            public void onError(String code, String error) {
                showError(code, error);
            }
        });
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        // Only the message is shown; the error code is not displayed.
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLevelOneNames(List<String> names) {
        levelOneNames.clear();
        levelOneNames.addAll(names);
        levelOneRow.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            // The index is captured per name, so each tap passes its own position to the
            // presenter.
            final int position = i;
            TextView name = new TextView(this);
            name.setText(names.get(i));
            name.setPadding(0, 0, 24, 0);
            name.setOnClickListener(v -> onLevelOneClick(position));
            levelOneRow.addView(name);
        }
    }

    @Override
    public void showGrid(List<GrideData> data) {
        // The list is replaced in place; because the adapter holds this same list,
        // notifyDataSetChanged is enough to show the new items.
        grid.clear();
        grid.addAll(data);
        gridView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showGuideInfo(TyGuideInfoBean guideInfo) {
    }

    @Override
    public void onLevelOneClick(int position) {
        categoryPresenter.selectLevelOne(position);
    }

    @Override
    public void onItemClick(CategoryLevelThirdBean bean, int type, String value) {
        categoryPresenter.selectDevice(bean, type, value);
    }

    /** The first-level category names shown. */
    public List<String> getLevelOneNames() {
        return levelOneNames;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the page comes forward a scan starts; the callback's thread is not assumed to
        // be the UI thread, so the found-device list is posted to it.
        DeviceScanManager.getInstance().startScan(() -> runOnUiThread(() -> DeviceScanManager.getInstance().showDeviceList(this)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each startScan in onResume is matched by a reset here when the page leaves the
        // foreground.
        DeviceScanManager.getInstance().resetScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The category presenter is released after the activity's own teardown.
        categoryPresenter.onDestroy();
    }
}
