/*
 * Builds a column of action buttons above a language list. Each button forwards to one presenter
 * call, except the first, which toggles the stored debug flag and relabels itself from storage.
 * The presenter is created after every listener is set but before any click can fire, and it sends
 * results back through showLanguages and the loading callbacks.
 */
package com.tuya.smart.multilingual.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.multilingual.bean.LanguageBean;
import com.tuya.smart.multilingual.model.ILanguageDebugView;

import java.util.ArrayList;

import unnamed.BaseActivity2;
import unnamed.LanguageDebugPresenter;
import com.tuya.smart.R;

/**
 * Language debug (route "multilingual_debug", the settings row "Language debug mode" of a developer's account) in its
 * plainest form: a button for each of the presenter's actions (debug strings on or off, fetch the language bucket's
 * strings, the downloaded strings, apply, reset), then the app's languages.
 */
public class LanguageDebugActivity extends BaseActivity2 implements ILanguageDebugView {

    private LanguageDebugPresenter presenter;
    private Button debugSwitch;
    private ListView languages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        debugSwitch = new Button(this);
        root.addView(debugSwitch);
        debugSwitch.setOnClickListener(v -> {
            // Reads the stored flag at click time and asks for its opposite, so the button always
            // toggles from the saved value, not from its label.
            presenter.setDebugOpen(!StorageHelper.getBooleanValue("debug_key_is_open", false));
            // The label is read back from storage rather than taken from the value just passed, so
            // it shows whatever setDebugOpen left saved.
            showDebugSwitch();
        });
        addButton(root, R.string.svc12_lang_fetch).setOnClickListener(v -> presenter.fetchLanguageBucket());
        addButton(root, R.string.svc12_lang_downloaded).setOnClickListener(v -> presenter.loadResourceStatus());
        addButton(root, R.string.svc12_lang_apply).setOnClickListener(v -> presenter.applyLanguageSetting());
        addButton(root, R.string.svc12_lang_reset).setOnClickListener(v -> presenter.resetLanguageSettings());
        languages = new ListView(this);
        root.addView(languages);
        setContentView(root);
        presenter = new LanguageDebugPresenter(this, this);
        showDebugSwitch();
    }

    private Button addButton(LinearLayout root, int text) {
        Button button = new Button(this);
        button.setText(text);
        root.addView(button);
        return button;
    }

    private void showDebugSwitch() {
        // Puts the on or off word into the switch's format string; when nothing is stored the flag
        // counts as false and the button shows off.
        debugSwitch.setText(getString(R.string.svc12_lang_debug_strings, getString(StorageHelper.getBooleanValue("debug_key_is_open", false)
                ? R.string.ty_debug_language_on : R.string.ty_debug_language_off)));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLanguages(ArrayList<LanguageBean> list) {
        ArrayList<String> names = new ArrayList<>();
        for (LanguageBean language : list) {
            // One row per language, its name and code joined by a space: type "English" with code
            // "en" gives "English en". The region is not shown.
            names.add(language.getLanguageType() + " " + language.getLanguageCode());
        }
        languages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onDestroy() {
        // Here the presenter is released before the base class's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
