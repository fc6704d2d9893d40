/*
 * Pairs the scene widget's drawing side with the side that loads and runs scenes: each View
 * receives its Presenter through setPresenter, then gets the title, the empty tip and the grid
 * items from it.
 */
package com.tuya.smart.scenewidget.iview;

import com.tuya.smart.scenewidget.bean.ShortcutCommandBean;
import com.tuya.smart.scenewidget.bean.WidgetItemBean;

import java.util.List;

/** The scene widget: the side that draws it (View) and the side that loads and runs scenes. */
public interface SceneContract {
    interface View {
        void setPresenter(Presenter presenter);

        void updateTitle(String title);

        void updateNoneContentTip();

        void notifyGridViewUpdate();

        void updateGridView(List<WidgetItemBean> widgetItemBeans);
    }

    interface Presenter {
        void loadData();

        void refreshData();

        void executeCommand(ShortcutCommandBean command);
    }
}
