/*
 * Builds a list screen in code whose rows come from ConfigHelpPresenter and whose taps lead to a
 * device reset guide. The activity owns the items list and passes it to ConfigHelpAdapter.
 * showHelpList refills that list in place and then notifies the adapter. The presenter is created
 * only after the adapter and list are set up, because showHelpList uses the adapter.
 */
package com.tuya.smart.deviceconfig.sub.help.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.deviceconfig.base.activity.DeviceResetActivity;
import com.tuya.smart.deviceconfig.sub.help.Contract;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivatorStore;
import unnamed.BaseActivity2;
import unnamed.ConfigHelpAdapter;
import unnamed.ConfigHelpPresenter;

/**
 * The sub-devices a gateway (extra "devId") pairs, in its plainest form: a list of products; a
 * tapped one opens its reset guide.
 */
public class ConfigHelpActivity extends BaseActivity2 implements Contract.View {
    public static final String EXTRA_DEV_ID = "devId";

    /**
     * Filled only by showHelpList. Click positions index into this list, so it must stay in the
     * same order as the rows shown.
     */
    private final List<CategoryLevelThirdBean> items = new ArrayList<>();
    private ConfigHelpPresenter presenter;
    private ConfigHelpAdapter adapter;

    public static void start(Context context, String devId) {
        Intent intent = new Intent(context, ConfigHelpActivity.class);
        intent.putExtra(EXTRA_DEV_ID, devId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfigHelpAdapter(items);
        adapter.setOnItemClickListener(position -> {
            CategoryLevelThirdBean bean = items.get(position);
            // A tapped product with no pairing modes does nothing. Otherwise its first mode picks
            // the reset guide that opens.
            if (!bean.getLinkModeTypes().isEmpty()) {
                // The product goes into ActivatorStore before the guide is launched, so it is
                // already stored when that screen starts.
                ActivatorStore.setCategoryBean(bean);
                DeviceResetActivity.a.a(this, bean.getLinkModeTypes().get(0));
            }
            // The click listener is a Kotlin function type, so this Java lambda must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        list.setAdapter(adapter);
        setContentView(list);
        presenter = new ConfigHelpPresenter(this, this);
        // When the "devId" extra is missing, null is passed as the device id.
        presenter.loadHelpForDevice(getIntent().getStringExtra(EXTRA_DEV_ID));
    }

    @Override
    public void showHelpList(ArrayList<CategoryLevelThirdBean> list) {
        // Clearing and then adding keeps the same list instance that the click handler reads
        // positions from. For example, a new list of 3 products replaces the old one entirely, and
        // position 2 then means the third new product.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The products shown now. */
    public List<CategoryLevelThirdBean> getItems() {
        return items;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
