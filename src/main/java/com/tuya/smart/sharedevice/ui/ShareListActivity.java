/*
 * Builds two pages in code, sent shares with an add button above its list and received shares as a
 * bare list, and gives them to ShareFamilyDevListFragment as tabs. Each page has its own presenter
 * and an inline view whose showUsers fills that page through show(), which keeps a users list
 * aligned with the rows. Taps and long presses look up the user at the row's position and pass it
 * to that page's presenter. Both lists load again on every resume and nowhere else.
 */
package com.tuya.smart.sharedevice.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.sharedevice.view.ISharedReceivedView;
import com.tuya.smart.sharedevice.view.ISharedSentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.ShareFamilyDevListFragment;
import unnamed.SharedReceivedPresenter;
import unnamed.SharedSentPresenter;

/**
 * The people devices are shared with and who share devices with the user (route "friend", opened by the home's share
 * tip) in their plainest form: ShareFamilyDevListFragment's tabs over two lists, "Shared by me" (SharedSentPresenter,
 * with a button that shares more devices) and "Shared with me" (SharedReceivedPresenter). A tap on a person opens the
 * devices of that share (UserShareDetailActivity), a long press asks to end it.
 */
public class ShareListActivity extends BaseActivity2 {
    private SharedSentPresenter sent;
    private SharedReceivedPresenter received;
    /**
     * Mirror the rows of the sent and received lists index for index, so a row position maps
     * straight to a user; show() rewrites them.
     */
    private final List<SharedUserInfoBean> sentUsers = new ArrayList<>();
    private final List<SharedUserInfoBean> receivedUsers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView sentList = new ListView(this);
        ListView receivedList = new ListView(this);
        LinearLayout sentPage = new LinearLayout(this);
        sentPage.setOrientation(LinearLayout.VERTICAL);
        Button add = new Button(this);
        add.setText(com.tuya.smart.R.string.share_friend_add);
        sentPage.addView(add);
        sentPage.addView(sentList);
        ShareFamilyDevListFragment pages = new ShareFamilyDevListFragment(this);
        // Titles and views are paired by order: the first title goes with sentPage, the second
        // with receivedList.
        pages.setPages(Arrays.asList(getString(com.tuya.smart.R.string.share_friend_sent), getString(com.tuya.smart.R.string.ty_share_beshared)),
                Arrays.<View>asList(sentPage, receivedList));
        setContentView(pages.getView());
        // Only showUsers acts; the loading-finished and load-failed callbacks do nothing on this
        // screen.
        sent = new SharedSentPresenter(this, new ISharedSentView() {
            @Override
            public void showUsers(ArrayList<SharedUserInfoBean> users) {
                show(sentList, sentUsers, users);
            }

            @Override
            public void finishLoading() {
            }

            @Override
            public void showLoadFailed() {
            }
        });
        received = new SharedReceivedPresenter(this, new ISharedReceivedView() {
            @Override
            public void showUsers(ArrayList<SharedUserInfoBean> users) {
                show(receivedList, receivedUsers, users);
            }

            @Override
            public void finishLoading() {
            }

            @Override
            public void showLoadFailed() {
            }
        });
        // Each handler reads the presenter field only when it is pressed, after both have been
        // created.
        add.setOnClickListener(v -> sent.openAddDevices());
        sentList.setOnItemClickListener((parent, view, position, id) -> sent.openUserDetail(sentUsers.get(position)));
        sentList.setOnItemLongClickListener((parent, view, position, id) -> {
            // Returning true consumes the long press, so the row's click handler does not also
            // run.
            sent.confirmDeleteUser(sentUsers.get(position));
            return true;
        });
        receivedList.setOnItemClickListener((parent, view, position, id) -> received.openUserDetail(receivedUsers.get(position)));
        receivedList.setOnItemLongClickListener((parent, view, position, id) -> {
            received.confirmDeleteUser(receivedUsers.get(position));
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate starts no load, so this gives both the first load and a refresh whenever the
        // user comes back, for example from the detail or add screens.
        sent.reloadUsers();
        received.reloadList();
    }

    private void show(ListView list, List<SharedUserInfoBean> shown, List<SharedUserInfoBean> users) {
        // Cleared before the refill, so a reload replaces the users instead of appending; a null
        // list empties the page.
        shown.clear();
        List<String> names = new ArrayList<>();
        if (users != null) {
            shown.addAll(users);
            for (SharedUserInfoBean user : users) {
                // Takes the first non-empty of remark name, user name and mobile; for example,
                // remark "" with user name "u1" shows "u1", and with both empty the mobile shows,
                // even if it is null.
                String name = !TextUtils.isEmpty(user.getRemarkName()) ? user.getRemarkName()
                        : !TextUtils.isEmpty(user.getUserName()) ? user.getUserName() : user.getMobile();
                names.add(name);
            }
        }
        // A new adapter each time, with names in the same order as shown.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onDestroy() {
        // Both presenters are released before the superclass tear-down.
        sent.onDestroy();
        received.onDestroy();
        super.onDestroy();
    }
}
