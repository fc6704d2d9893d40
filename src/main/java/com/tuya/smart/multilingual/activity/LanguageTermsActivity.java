/*
 * Shows one of two lists in the same recycler view, chosen once by the "language_code" extra. With
 * a code, it loads that language's strings and stops; without one, it wires row clicks and creates
 * the grouping presenter. Both presenters deliver their rows through the single showMenuBeans,
 * which serves both view interfaces.
 */
package com.tuya.smart.multilingual.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.multilingual.model.IChageTermsView;
import com.tuya.smart.multilingual.model.ISpecificResourceView;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

import unnamed.BaseActivity2;
import unnamed.ChangeTermsPresenter;
import unnamed.MenuListAdapter;
import unnamed.SpecificResourcePresenter;

/**
 * The downloaded debug strings in the menu list: by language with their count (route "lang_update_resource"; a row
 * opens that language's strings), or, with the extra "language_code", one language's keys and texts (route
 * "specific_lang_resource").
 */
public class LanguageTermsActivity extends BaseActivity2 implements IChageTermsView, ISpecificResourceView {

    private ChangeTermsPresenter terms;
    private MenuListAdapter adapter;
    /**
     * The same list the adapter shows, so a clicked adapter position indexes the row that was
     * tapped; it starts empty, so clicks before any data do nothing.
     */
    private ArrayList<MenuBean> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MenuListAdapter(this);
        list.setAdapter(adapter);
        setContentView(list);
        String code = getIntent().getStringExtra("language_code");
        if (code != null) {
            new SpecificResourcePresenter(this, this, code).loadResources();
            // Returning here leaves terms null and attaches no click listener, so the rows of a
            // single language are not clickable.
            return;
        }
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // Set when a row view is attached and cleared when it is detached, because
                // recycled views are reused for other positions.
                child.setOnClickListener(v -> {
                    int position = list.getChildAdapterPosition(v);
                    // The position is -1 for a view no longer bound to the adapter, so both bounds
                    // are checked before indexing rows.
                    if (position >= 0 && position < rows.size()) {
                        terms.openSpecificResource(rows.get(position));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                child.setOnClickListener(null);
            }
        });
        terms = new ChangeTermsPresenter(this, this);
    }

    @Override
    public void showMenuBeans(ArrayList<MenuBean> menuBeans) {
        rows = menuBeans;
        adapter.setMenuBeans(menuBeans);
    }
}
