package com.tuya.smart.personal.ui.base.contract;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/**
 * The personal centre: its presenter and view.
 */
public interface PersonCenterControllerContract {

    interface Presenter {
        /** Opens the profile page. */
        void a();

        /** The menu rows. */
        ArrayList<MenuBean> b();

        /** A menu row was tapped. */
        void a(int position);

        void c();

        void d();

        boolean e();

        void f();

        void onDestroy();
    }

    interface View {
        void setPresenter(Presenter presenter);

        void updateViewWithAdapter(ArrayList<MenuBean> menuItems);
    }
}
