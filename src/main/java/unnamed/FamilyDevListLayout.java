/*
 * Sets up the family device list screen on top of FamilyDeviceListManager, finding the header,
 * tool row, tab row, empty view and room settings button in its root view. The settings button
 * opens a FuncPopupWindow, and item taps in that popup are routed to the IClientListPresenter by
 * the integer tag of the tapped item. setPresenter must run before the button is tapped or a room
 * change arrives, because those paths call the presenter without a null check. The visibility
 * helpers switch between the empty view and the tab row.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.homepage.device.list.api.IClientListPresenter;
import com.tuya.smart.homepage.device.list.api.IRoomIdHolder;
import com.tuya.smart.homepage.device.list.base.IPullView;

/**
 * 家庭设备列表
 */

public class FamilyDevListLayout extends FamilyDeviceListManager {
    private LinearLayout toolsContainer;
    private View roomSetButton;
    private View bottomView;
    private LinearLayout emptyViewContainer;
    private RelativeLayout tabContainer;

    private FuncPopupWindow funcPopup;
    private IClientListPresenter presenter;

    /**
     * appBarLayout
     */
    private AppBarLayout appBarLayout;
    private IPullView pullView;

    public FamilyDevListLayout(Activity mContext, IPullView pullView) {
        // Field initializers, including toolClickListener declared further down, run after super
        // returns and before the next line. That is why the listener is already set when the popup
        // is built below.
        super(mContext);
        this.pullView = pullView;
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.abl_header);
        toolsContainer = (LinearLayout) rootView.findViewById(R.id.ll_tools);
        roomSetButton = rootView.findViewById(R.id.iv_room_set);

        // Only an ImageView gets the palette's icon color. Any other view type keeps its own look.
        if(roomSetButton instanceof ImageView){
            ImageView imageView = (ImageView)roomSetButton;
            int iconColorValue = ThemeColors.palette.getIconColors().getIconColor();
            ImageTintUtils.setImageTintList(imageView, ColorStateList.valueOf(iconColorValue));
            ImageTintUtils.setImageTintMode(imageView, PorterDuff.Mode.SRC_IN);

        }

        tabContainer = (RelativeLayout) rootView.findViewById(R.id.rl_tab_container);
        funcPopup = new FuncPopupWindow(mContext, toolClickListener);
        roomSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                Tracker.trackEvent("3cfa25e20fc51de6a614d2dca99441b6");
                // Taps are ignored while a pull-to-refresh is running.
                if (FamilyDevListLayout.this.pullView.isRefreshing()) {
                    return;
                }
                // The checked index comes from the presenter's role and is set before show, so the
                // adapter's items are updated before the popup appears.
                funcPopup.setCheckedIndex(presenter.getRole());
                funcPopup.show(roomSetButton, presenter.getStyle());
            }
        });

        emptyViewContainer = (LinearLayout) rootView.findViewById(R.id.ll_empty_view);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.homepage_classic_layout_family_dev_list;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.viewpager;
    }

    @Override
    protected int getTabId() {
        return R.id.pager_sliding_tab;
    }

    @Override
    protected void onRoomIdChanged(IRoomIdHolder room) {
        // Forwards the room straight to the presenter, which must already be set.
        presenter.setRoomIdHolder(room);

    }

    public void setPresenter(IClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    public void addToolView(View toolView) {
        // The first call makes the container visible. Each call appends one more view, and nothing
        // here removes them.
        toolsContainer.setVisibility(View.VISIBLE);
        toolsContainer.addView(toolView);
    }

    public void setTabContainerVisible(boolean isVisible) {
        // Does nothing when the tab row was not found in the layout.
        if (null != tabContainer) {
            if (isVisible) {
                ViewVisibility.show(tabContainer);
            } else {
                ViewVisibility.hide(tabContainer);
            }
        }
    }

    public void setEmptyVisible(boolean isSetEmpty) {
        if (null != emptyViewContainer) {
            // Empty hides the bottom area, the tab row and shows the empty view. Not empty shows
            // the bottom area and hides the empty view but leaves the tab row as it was, so
            // callers must call setTabContainerVisible(true) themselves to bring the tabs back.
            setBottomVisible(!isSetEmpty);
            if (isSetEmpty) {
                setTabContainerVisible(false);
                ViewVisibility.show(emptyViewContainer);
            } else {
                ViewVisibility.hide(emptyViewContainer);
            }
        }
    }

    private void setBottomVisible(boolean visible) {
        if (null != bottomView) {
            if (visible) {
                ViewVisibility.show(bottomView);
            } else {
                ViewVisibility.hide(bottomView);
            }
        }
    }

    private View.OnClickListener toolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewTrackerAgent.onClick(v);
            // Each popup item's tag must be an Integer. A null tag or a tag of another type throws
            // here.
            int index = (int) v.getTag();
            // 0 switches style, 1 opens device management and 2 opens room management. Any other
            // index only dismisses the popup.
            switch (index) {
                case 0:
                    if (null != presenter) {
                        presenter.onStyleSwitchClick();
                    }
                    break;
                case 1:
                    if (null != presenter) {
                        presenter.onDeviceManagementClick();
                    }
                    break;
                case 2:
                    if (null != presenter) {
                        presenter.onRoomManagementClick();
                    }
                    break;
            }

            // The popup is dismissed after every tap, whichever branch ran.
            if (null != funcPopup) {
                funcPopup.dismiss();
            }
        }
    };

    @Override
    public void release() {
        super.release();
    }
}
