/*
 * Builds the about screen in code as a single RecyclerView and lets AboutPresenter drive it
 * through the IAboutView methods. The presenter pushes rows with showMenuList, and the activity
 * keeps its own copy of them to look up clicked rows. Update dialog answers come in through
 * onUpdateDialogAction. A click listener is attached to each row as it attaches and removed as it
 * detaches, and the presenter is destroyed together with the activity.
 */
package com.tuya.smart.perosnal_about.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.perosnal_about.model.IAboutView;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AboutPresenter;
import unnamed.MenuListAdapter;
import unnamed.UrlProvider;

/**
 * The about screen (route "about"): the about menu in a list; a tap on a row goes to the
 * presenter. Rows for the privacy policy and the user agreement show when the app names their
 * links.
 */
public class AboutActivity extends AppCompatActivity implements IAboutView {
    private AboutPresenter presenter;
    private MenuListAdapter adapter;
    /**
     * Copy of the rows last shown, used to map a clicked adapter position back to its MenuBean; it
     * starts empty so that lookups before the first showMenuList find nothing instead of hitting
     * null.
     */
    private List<MenuBean> menuBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MenuListAdapter(this);
        list.setAdapter(adapter);
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // The position is read when the click happens, not captured here, because
                // RecyclerView rebinds a recycled child view to other rows.
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = list.getChildAdapterPosition(v);
                        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is
                        // being removed or not yet laid out, and the snapshot may lag behind the
                        // adapter, so both cases are dropped.
                        if (position >= 0 && position < menuBeans.size()) {
                            presenter.onMenuClick(menuBeans.get(position));
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                child.setOnClickListener(null);
            }
        });
        setContentView(list);
        // Set before loadMenus runs; row clicks read this field.
        presenter = new AboutPresenter(this, this);
        // The first flag is always true here; the privacy and agreement rows are requested only
        // when UrlProvider returns a non-empty link for each.
        presenter.loadMenus(true, !TextUtils.isEmpty(UrlProvider.getPrivacyUrl()),
                !TextUtils.isEmpty(UrlProvider.getServiceAgreementUrl()));
    }

    @Override
    public void showMenuList(List<MenuBean> menuBeans) {
        // Copied so that later changes to the caller's list cannot shift the click positions; the
        // adapter receives the caller's original list.
        this.menuBeans = new ArrayList<>(menuBeans);
        adapter.setMenuBeans(menuBeans);
    }

    /** Accepting the update opens the app's page in the app market. */
    @Override
    public void onUpdateDialogAction() {
        TyCommonUtil.goToMarket(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
