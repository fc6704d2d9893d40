/*
 * Presenter and view contracts of the personal centre: the view receives its presenter through
 * setPresenter and shows the rows the presenter builds, and the presenter handles taps by row
 * position.
 */
package com.tuya.smart.personal.ui.base.contract;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/**
 * The personal centre: its presenter and view.
 */
public interface PersonCenterControllerContract {

    interface Presenter {
        /** Opens the profile page. */
        void openPersonalPage();

        /** The menu rows. */
        ArrayList<MenuBean> refreshMenuList();

        /** A menu row was tapped. */
        void onMenuItemClick(int position);

        void openPersonalInfo();

        void gotoLogin();

        boolean isGuest();

        void refreshRedDots();

        void onDestroy();
    }

    interface View {
        void setPresenter(Presenter presenter);

        void updateViewWithAdapter(ArrayList<MenuBean> menuItems);
    }
}
