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

import com.tuya.smart.deviceconfig.base.bean.ProductInfoBean;
import com.tuya.smart.deviceconfig.search.bean.PageDevicesBean;
import com.tuya.smart.deviceconfig.search.interactors.DevicesRepository;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceListRepository;

/**
 * The add-device screen (route "config_device"), in its plainest form: a keyword box and the
 * products the search finds.
 */
public class DeviceConfigActivity extends Activity {
    private final DevicesRepository repository = new DeviceListRepository();
    private ArrayAdapter<String> adapter;
    private EditText keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        keyword = new EditText(this);
        keyword.setSingleLine(true);
        keyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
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
        root.addView(keyword);
        root.addView(list);
        setContentView(root);
    }

    void search(String text) {
        repository.a(text, 1, 20, new DevicesRepository.GetDevicesListCallback() {
            @Override
            public void a(PageDevicesBean page) {
                List<String> names = new ArrayList<>();
                if (page.getDatas() != null) {
                    for (ProductInfoBean product : page.getDatas()) {
                        names.add(product.getName());
                    }
                }
                adapter.clear();
                adapter.addAll(names);
            }

            @Override
            public void a() {
                adapter.clear();
            }
        });
    }
}
