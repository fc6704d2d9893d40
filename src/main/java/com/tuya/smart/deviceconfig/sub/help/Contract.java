/*
 * Splits the help list into three parts: a View that shows the products or a message, a Presenter
 * started with the gateway's device id, and a Model that loads by product id and whose items are
 * read back after loading.
 */
package com.tuya.smart.deviceconfig.sub.help;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;

import java.util.ArrayList;

/** The help list of a gateway's sub-device pairing: the products it pairs, from the cloud. */
public interface Contract {
    interface View {
        void showHelpList(ArrayList<CategoryLevelThirdBean> list);

        void showToast(String message);
    }

    interface Presenter {
        void loadHelpForDevice(String devId);
    }

    interface Model {
        ArrayList<CategoryLevelThirdBean> getHelpItems();

        void loadHelpItems(String pid);
    }
}
