/*
 * Runs the screen for creating or editing a scene: its name, a visual style (color, icon and
 * background), a list of trigger conditions, a list of actions, and the save, cancel and delete
 * controls. onCreate binds the views, has the subclass create the presenter through initPresenter
 * and pick a mode through getSceneMode, and then either loads existing scene data or shows the
 * content right away. The presenter owns the data flow and reports back through the ISceneEditView
 * callbacks such as showConditions, showTaskList, applyStyle and the dialog methods. List edits
 * read and write the scene bean held by SceneDataModelManager. The saving flag keeps a second save
 * request from starting until one of the callbacks clears it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.PreConditionExpr;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.adapter.SceneConditionAdapter;
import com.tuya.smart.scene.edit.activity.SceneZigbeeValidateActivity;
import com.tuya.smart.scene.edit.adapter.SceneDeviceTaskAdapter;
import com.tuya.smart.scene.edit.view.ISceneEditView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.uispecs.component.IconView;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.OnListItemClickListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeChooseImageBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeListItem;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypePaletteBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenu;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuCreator;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItemClickListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemMoveListener;
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemStateChangedListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Subclasses supply the mode through getSceneMode and must assign presenter in initPresenter; many
 * callbacks here dereference presenter without a null check, so it has to exist before onCreate
 * reaches initTitleBar.
 */
public abstract class BaseSceneActivity extends BaseActivity2 implements ISceneEditView {

    // toolbar
    private TextView saveButton;
    // switch
    protected SwitchButton showHomeSwitch;
    // content layout
    private View loadFailedLayer;
    /**
     * Shown only in the content state; showLoadingState and showFailedState hide it together with
     * the save button.
     */
    private ScrollView scrollView;
    private TextView reloadButton;
    // scene name
    private TextView sceneNameText;
    private RelativeLayout sceneNameLayout;

    // scene icon
    private RelativeLayout recoverStyleLayout;
    private SimpleDraweeView backgroundImage;
    private ImageView styleColorImage;
    private SimpleDraweeView styleIcon;
    // condition
    private TextView conditionSelector;
    protected IconView addConditionIcon;
    private RelativeLayout addConditionLayout;
    private View smartSceneTitle;
    protected TextView conditionTip;
    protected View conditionLine;
    /**
     * Swipe list of trigger conditions, backed by conditionAdapter; swiping a row reveals the
     * shared delete item from menuCreator.
     */
    protected SwipeMenuRecyclerView conditionList;
    // action
    protected IconView addActionIcon;
    private RelativeLayout addActionLayout;
    protected TextView actionTip;
    protected View actionLine;
    /**
     * Swipe list of actions backed by taskAdapter; unlike the condition list it also supports
     * long-press drag reordering, which writes the new order back into the scene bean.
     */
    protected SwipeMenuRecyclerView actionList;
    private TextView updateTips;
    private RelativeLayout showHomeLayout;
    private TextView deleteText;
    private RelativeLayout taskLayout;
    private RelativeLayout conditionLayout;
    protected RelativeLayout effectivePeriodLayout;
    protected TextView effectivePeriodText;
    private TextView localSceneTips;
    private TextView smartLocalText;
    private View manualSceneTitle;

    private SceneConditionAdapter conditionAdapter;

    protected SceneDeviceTaskAdapter taskAdapter;
    private TextView addActionTip;

    protected BaseSceneEditPresenter presenter;

    /**
     * Style values picked in the style dialog or set by applyStyle; refreshStyleViews renders
     * them, and the presenter reads them through getBackgroundUrl, getIconUri and getColorValue
     * when saving.
     */
    private String backgroundUrl;
    private String iconUri;
    /**
     * Normally held with a leading '#' so that Color.parseColor accepts it, but getColorValue
     * strips the '#' and writes the result back into this field.
     */
    private String colorValue;

    private StatService statService;
    /**
     * Set to true when a save starts from the toolbar button, the bottom bar button or the name
     * dialog. setSaving, showNameEditDialog, showZigbeeValidating, showDeletingState and
     * showMaxCountLimit reset it so the user can press save again.
     */
    private boolean saving = false;

    /**
     * Shared by the condition and action lists: every row gets exactly one right-side menu item,
     * the red delete button, mg_68 wide and as tall as the row.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu topMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.mg_68);
            SwipeMenuItemBuilder deleteItem = new SwipeMenuItemBuilder(BaseSceneActivity.this)
                    .setBackground(R.drawable.scene_shape_delete_red)
                    .setText(R.string.ty_delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Handles swipe-menu taps on action rows. Direction -1 hands the task and its adapter index to
     * presenter.updateTask, unless the task targets an offline Zigbee sub-device, in which case
     * only a toast is shown.
     */
    private SwipeMenuItemClickListener actionItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int position = menuBridge.getDirection();
            int listPosition = menuBridge.getAdapterPosition();
            int leftOffset = menuBridge.getPosition();

            if (position == -1) {
                SceneTask sceneTask = taskAdapter.getItem(listPosition);
                String devId = sceneTask.getEntityId();
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                // All four checks must hold to block the update: a known device, a Zigbee
                // sub-device, offline, and a task that SceneUtils.isDeviceTaskValid accepts. An
                // unknown device id gives a null bean, so the update goes through.
                if (deviceBean != null && deviceBean.isZigBeeSubDev() && !deviceBean.getIsOnline() && SceneUtils.isDeviceTaskValid(sceneTask)) {
                    ToastUtils3.showToast(getApplicationContext(), R.string.scene_zigbee_offline);
                } else {
                    presenter.updateTask(sceneTask, listPosition);
                }

            } else if (position == 1) {
                ToastUtils3.showToast(getApplicationContext(), "list " + listPosition + "; left " + leftOffset);
            }
        }
    };

    /**
     * Handles swipe-menu taps on condition rows. After presenter.updateCondition, a scene that was
     * marked manual is switched back to automatic and the condition layout is restored, because
     * removing the click-to-run condition ends manual mode.
     */
    private SwipeMenuItemClickListener conditionItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int position = menuBridge.getDirection();
            int listPosition = menuBridge.getAdapterPosition();
            int leftOffset = menuBridge.getPosition();

            if (position == -1) {
                presenter.updateCondition(conditionAdapter.getItem(listPosition), listPosition);
                if (presenter.isManual()) {
                    presenter.setManual(false);
                    updateConditionVisibility(false);
                }

            } else if (position == 1) {
                ToastUtils3.showToast(getApplicationContext(), "list " + listPosition + "; left " + leftOffset);
            }
        }
    };

    /**
     * Mirrors the drag state onto actionList. State 2 marks the row as being dragged; state 0
     * restores the row and redraws the list from the scene bean so that the adapter matches the
     * order the move listener stored.
     */
    private OnItemStateChangedListener itemStateListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            actionList.setActionState(actionState);

            if (actionState == 2) {
                // Stops the parents from intercepting touches while the drag runs.
                holder.itemView.getParent().requestDisallowInterceptTouchEvent(true);
                holder.itemView.setBackgroundResource(R.drawable.scene_bg_drag);
            } else if (actionState == 1) {

            } else if (actionState == 0) {
                ViewCompat.setBackground(holder.itemView, ResourceUtils.getDrawable(getApplicationContext(), R.drawable.scene_selector_drag_white));
                //更新一次列表，恢复拖动项位置
                List<SceneTask> tasks = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getActions();
                // When the scene bean has no action list, the adapter is left as it was.
                if (tasks != null) {
                    taskAdapter.setData(tasks);
                    taskAdapter.notifyDataSetChanged();
                }
            }

        }
    };
    /**
     * Condition and index remembered while the location-permission request with code 17 is open;
     * onActivityResult replays presenter.onConditionClick with them once permission is granted.
     */
    private SceneCondition pendingCondition;
    private int pendingConditionIndex;
    /**
     * The most recent add-condition or add-action content dialog; both item listeners dismiss it
     * after handling any click, whether the item was enabled or not.
     */
    private ContentDialog dialog;

    @Override
    protected String getPageName() {
        return BaseSceneActivity.class.getSimpleName();
    }

    /**
     * The base class returns 0. setTitleForMode maps 0 to 3 onto different titles and layouts,
     * modes 1 and 3 load existing data in onCreate and make isEditing return true, and
     * openZigbeeValidate and the task click handler branch on it as well.
     */
    protected int getSceneMode() {
        return 0;
    }

    /**
     * Must assign presenter. onCreate calls it before initTitleBar, the list setup and
     * presenter.initData, all of which rely on a non-null presenter.
     */
    abstract protected void initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scene_activity_base_scene);

        // 修改状态栏颜色
        applyStatusBarColor(R.color.ty_theme_color_b1);

        // May be null; every statService.event call below checks for that, so analytics are
        // skipped silently when the service is missing.
        statService = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());

        // The order matters: initTitleBar creates saveButton, bindViews fills the fields that
        // setTitleForMode and setClickListeners use, and both lists must exist before
        // presenter.initData pushes data into their adapters.
        initToolbar();
        hideTitleBarLine();
        initPresenter();
        initTitleBar();
        bindViews();
        setTitleForMode();
        setClickListeners();

        initConditionList();
        initActionList();

        // initData runs once here and again in onDataLoaded, so in the loading modes the view is
        // filled a second time after the scene data arrives.
        presenter.initData();

        // 编辑已有场景时先加载数据
        if (getSceneMode() == 1 || getSceneMode() == 3) {
            startLoading();
        } else {
            showContentState();
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the activity is recreated without location permission, it finishes instead of
        // restoring.
        if (!LocationPermissionUtils.hasLocationPermission(this)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 16 comes from addConditionListener when the location condition (tag 10) was
        // chosen without permission, and resumes with presenter.onAddCondition(10). Code 17 comes
        // from tapping an existing location condition. Nothing happens when the result intent is
        // null or its flag is false.
        if (requestCode == 16 && data != null) {
            boolean granted = data.getBooleanExtra("location_permission_granted", false);
            if (granted) {
                presenter.onAddCondition(10);
            }
        } else if (requestCode == 17 && data != null) {
            boolean granted = data.getBooleanExtra("location_permission_granted", false);
            if (granted) {
                presenter.onConditionClick(pendingCondition, pendingConditionIndex);
            }
        }
    }

    /**
     * Modes 0 and 2 share the smart-setting title, and modes 1 and 3 share the edit title; each
     * mode then applies its own layout. Any other value leaves both the title and the layout
     * unchanged.
     */
    protected void setTitleForMode() {
        switch (getSceneMode()) {
            case 0: {
                setTitle(R.string.ty_smart_setting);
                setSettingMode();
            }
            break;
            case 1: {
                setTitle(R.string.edit);
                setEditMode();
            }
            break;
            case 2: {
                setTitle(R.string.ty_smart_setting);
                setAutoMode();
            }
            break;
            case 3: {
                setTitle(R.string.edit);
                setManualMode();
            }
            break;
            default:
                break;
        }

    }

    /**
     * Looks up the color and passes it to DateUtils2.setStatusBarColor with a final flag that is
     * true when ThemeColors reports the color as not dark. onCreate applies b1 and onDestroy
     * applies b2.
     */
    private void applyStatusBarColor(int colorResId) {
        int statusBarColor = ResourceUtils.getColor(this, colorResId);
        DateUtils2.setStatusBarColor(this, statusBarColor, false, !ThemeColors.ColorResolver.isDarkColor(statusBarColor));
    }

    /**
     * Used by onCreate in modes 1 and 3 and by the reload button; the screen stays hidden until
     * the presenter answers with onDataLoaded or showLoadFailed.
     */
    private void startLoading() {
        showLoadingState();
        presenter.loadSceneData();
    }

    @Override
    public void onDataLoaded() {
        hideLoadingState();
        showContentState();

        presenter.initData();
    }

    @Override
    public void showLoadFailed(String message) {
        hideLoadingState();
        showFailedState();

    }

    private void showLoadingState() {
        loadFailedLayer.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        ProgressUtils.showInPageLoading(this);
    }

    private void hideLoadingState() {
        ProgressUtils.dismissInPageLoading();
    }

    private void showFailedState() {
        loadFailedLayer.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
    }

    /**
     * The save button is the only view whose visibility is left to the presenter here; in the
     * loading and failed states it is always hidden.
     */
    private void showContentState() {
        loadFailedLayer.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        saveButton.setVisibility(presenter.isSaveButtonHidden() ? View.GONE : View.VISIBLE);

    }


    // 初始化标题栏的左右按钮
    protected void initTitleBar() {

        // The left button runs onBackPressed instead of finishing directly, so the unsaved-changes
        // prompt also applies to it.
        TextView leftButton = setDisplayLeftTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onBackPressed();
            }
        });
        leftButton.setContentDescription(getResources().getString(R.string.auto_test_scene_cancel));
        leftButton.setText(getResources().getString(R.string.cancel));
        leftButton.setTextColor(getResources().getColor(R.color.uispecs_text_color_title));
        leftButton.setCompoundDrawables(null, null, null, null);

        saveButton = setDisplayRightRedSave(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // A tap while a save is already running is ignored, but the analytics event below
                // is still logged for every tap.
                if (!saving) {
                    saving = true;
                    presenter.save();
                }
                Analytics.onEvent(getApplicationContext(), "ty_event_scene_save");
            }
        });
        // Kept hidden until showContentState decides whether the presenter wants it.
        saveButton.setVisibility(View.GONE);
        saveButton.setContentDescription(getString(R.string.auto_test_toolbar_menu));
        // The toolbar and its parent both get color 0, which is fully transparent, so the page
        // background shows behind the title bar.
        mToolBar.setBackgroundColor(0);
        ViewGroup parent = (ViewGroup) mToolBar.getParent();
        parent.setBackgroundColor(0);
    }


    @Override
    public void onSaveStateChanged(boolean enabled) {
        // Only the true case does anything: it relabels the save button and hides the delete link.
        // Passing false leaves both views as they were.
        if (enabled) {
            saveButton.setText(R.string.scene_recommend_add_to_smart);
            deleteText.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化视图
     */
    private void bindViews() {
        // load failed layout
        reloadButton = (TextView) findViewById(R.id.tv_reload_btn);

        // scene name
        sceneNameText = (TextView) findViewById(R.id.tv_scene_name);
        sceneNameLayout = (RelativeLayout) findViewById(R.id.rl_scene_name);

        // condition
        conditionSelector = (TextView) findViewById(R.id.tv_condition_selector);
        addConditionIcon = (IconView) findViewById(R.id.add_condition);
        addConditionLayout = (RelativeLayout) findViewById(R.id.rl_add_condition);
        smartSceneTitle = findViewById(R.id.smart_scene_title);
        conditionTip = (TextView) findViewById(R.id.condition_tip);
        conditionLine = findViewById(R.id.condition_line);
        conditionList = (SwipeMenuRecyclerView) findViewById(R.id.condition_list);

        // action
        addActionIcon = (IconView) findViewById(R.id.add_action);
        addActionLayout = (RelativeLayout) findViewById(R.id.rl_add_action);
        actionTip = (TextView) findViewById(R.id.action_tip);
        actionLine = findViewById(R.id.action_line);
        actionList = (SwipeMenuRecyclerView) findViewById(R.id.action_list);

        updateTips = (TextView) findViewById(R.id.tv_update_tips);
        addActionTip = (TextView) findViewById(R.id.tv_add_action_tip);
        // switch
        showHomeLayout = (RelativeLayout) findViewById(R.id.show_home);
        showHomeSwitch = (SwitchButton) findViewById(R.id.show_home_switch);
        // delete button
        deleteText = (TextView) findViewById(R.id.tv_delete);
        conditionLayout = (RelativeLayout) findViewById(R.id.rl_condition);
        taskLayout = (RelativeLayout) findViewById(R.id.rl_task);

        effectivePeriodLayout = (RelativeLayout) findViewById(R.id.effective_period);
        effectivePeriodText = (TextView) findViewById(R.id.tv_effective_period_setting);
        // Compound drawables are ordered left, top, right, bottom, so the arrow sits at the right
        // end of the effective-period text and is tinted with the theme arrow color.
        Drawable[] drawables = {null, null, ResourceUtils.getDrawable(this, R.drawable.arrow_more), null};
        CompoundDrawableTint.applyDrawableTints(effectivePeriodText, drawables, ColorStateList.valueOf(ThemeColors.ColorResolver.getTheme().getArrowColor()));

        // load failed layout
        loadFailedLayer = findViewById(R.id.ll_load_failed_layer);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        // Starts the scroll view at the top. The touch listener below only logs the coordinates
        // and returns false, so scrolling itself is not affected.
        scrollView.smoothScrollTo(0, 0);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                L.i("SCROLL", event.getX() + ":" + event.getY());
                return false;
            }
        });


        recoverStyleLayout = (RelativeLayout) findViewById(R.id.rl_scene_recover_style);
        backgroundImage = (SimpleDraweeView) findViewById(R.id.iv_bg_url);
        styleColorImage = (ImageView) findViewById(R.id.iv_style_color_bg);
        styleIcon = (SimpleDraweeView) findViewById(R.id.iv_style_icon);

        localSceneTips = (TextView) findViewById(R.id.tv_local_scene_tips);
        smartLocalText = (TextView) findViewById(R.id.tv_smart_local);
        manualSceneTitle = findViewById(R.id.manual_scene_title);

        // The same description icon array is tinted with the theme hint color and applied to both
        // local-scene tip texts.
        Drawable[] drawables1 = {null, null, ResourceUtils.getDrawable(this, R.drawable.scene_description), null};
        CompoundDrawableTint.applyDrawableTints(smartLocalText, drawables1, ColorStateList.valueOf(ThemeColors.ColorResolver.getTheme().getHintIconColor()));
        CompoundDrawableTint.applyDrawableTints(localSceneTips, drawables1, ColorStateList.valueOf(ThemeColors.ColorResolver.getTheme().getHintIconColor()));
    }

    /**
     * An empty background URL hides the background image. An empty icon or color leaves the
     * current icon or color filter as it was. A color string that Color.parseColor rejects throws,
     * and the catch block leaves the old filter in place.
     */
    protected void refreshStyleViews() {

        if (!TextUtils.isEmpty(backgroundUrl)) {
            backgroundImage.setVisibility(View.VISIBLE);
            backgroundImage.setImageURI(backgroundUrl);
        } else {
            //隐藏
            backgroundImage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(iconUri)) {
            styleIcon.setImageURI(iconUri);
            styleIcon.setColorFilter(Color.WHITE);
        }

        if (!TextUtils.isEmpty(colorValue)) {
            L.d("BaseSceneActivity", " Color string:" + colorValue);
            try {
                styleColorImage.setColorFilter(Color.parseColor(colorValue));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置各个view的点击事件
     */
    private void setClickListeners() {

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                startLoading();
            }
        });

        // scene name
        sceneNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                if (statService != null) {
                    statService.event("4GJIWBWQiQNzDIhEIamlx");
                }
                // The current name is used to prefill the dialog unless it is still the "please
                // enter name" placeholder, in which case the field starts empty.
                FamilyDialogUtils.showInputDialog(BaseSceneActivity.this, getString(R.string.ty_update_name), "", getString(R.string.ty_input_name),
                        TextUtils.equals(sceneNameText.getText().toString(), getString(R.string.scene_please_enter_name)) ? "" : sceneNameText.getText().toString(),
                        new FamilyDialogUtils.SaveListener() {
                            @Override
                            public boolean onSave(String s) {
                                // An empty name shows a notice and returns false; a non-empty name
                                // only updates the label. Unlike showNameEditDialog, this path
                                // does not call presenter.save.
                                if (TextUtils.isEmpty(s)) {
                                    FamilyDialogUtils.showConfirmDialog(BaseSceneActivity.this, getString(R.string.scene_name_not_empty),
                                            "",
                                            new FamilyDialogUtils.ConfirmListener() {
                                                @Override
                                                public void onConfirmClick() {
                                                }
                                            }
                                    );
                                    return false;
                                } else {
                                    sceneNameText.setText(s);
                                }

                                return true;
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        // 是否显示在首页
        showHomeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (statService != null) {
                    statService.event("48Q0dcOvjmHKXZLizsqcY");
                }
                // The switch has already toggled by the time the click arrives, so its new state
                // is what presenter.updateFlag receives.
                boolean isChecked = showHomeSwitch.isChecked();
                presenter.updateFlag(isChecked);

            }
        });

        // select condition
        conditionSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                FamilyDialogUtils.showSingleChooseDialog(BaseSceneActivity.this, new String[]{getString(R.string.scene_condition_type_and), getString(R.string.scene_condition_type_or)}, new FamilyDialogUtils.SingleChooseListener() {
                    @Override
                    public void onChoose(int position) {
                        // Choice 0 is "and" and becomes match type 2; choice 1 is "or" and becomes
                        // match type 1, the same mapping setConditionType uses for its label.
                        // "And" is refused while the conditions already hold more than one special
                        // condition according to SceneConditionUtils.
                        if (position == 0) {
                            if (SceneConditionUtils.hasMultipleSpecialConditions(SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions())) {
                                showAttentionMessage(getString(R.string.ty_scene_not_support_and_multi_condition));
                            } else {
                                if (statService != null) {
                                    statService.event("4MZhFBLuaGyQcpnWFBSwP");
                                }
                                presenter.updateType(2);
                            }
                        } else if (position == 1) {
                            if (statService != null) {
                                statService.event("4se0csIYqDvL1DxvgL3VI");
                            }
                            presenter.updateType(1);
                        }
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }
        });

        // custom style
        recoverStyleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                // Builds the pager pages in order: color, then icon (manual scenes only), then
                // background. Each page is added only when its source list from
                // SceneDataModelManager is non-null and non-empty.
                final List<ContentViewPagerBean> beanList = new ArrayList<>();

                // 颜色配置列表
                ContentViewPagerBean colorBean = new ContentViewPagerBean();
                colorBean.setContentType(ContentTypeEnum.TYPE_PALETTE);
                colorBean.setTitle(getString(R.string.scene_color));
                Uri colorIconUri = Uri.parse("res:///" + R.drawable.scene_style_color);
                colorBean.setIconUri(colorIconUri);

                ContentTypePaletteBean paletteBean = new ContentTypePaletteBean();
                List<String> colors = SceneDataModelManager.getInstance().getSceneColors();
                if (colors != null && !colors.isEmpty()) {
                    String[] colorValues = new String[colors.size()];
                    for (int i = 0; i < colors.size(); i++) {
                        // The stored palette codes carry no '#', so one is added here, the same
                        // prefix applyStyle adds. For example, a stored code "112233" becomes
                        // "#112233".
                        colorValues[i] = "#" + colors.get(i);
                    }
                    paletteBean.setColors(colorValues);
                    colorBean.setContentTypeViewBean(paletteBean);
                    if (!TextUtils.isEmpty(colorValue)) {
                        paletteBean.setCurrentObject(colorValue);
                    } else {
                        // With no current color, a random palette entry is preselected, so opening
                        // the dialog on a new scene already proposes a color.
                        paletteBean.setCurrentObject("#" + colors.get(new Random().nextInt(colors.size())));
                    }
                    beanList.add(colorBean);
                }

                if (presenter.isManual()) {

                    ContentViewPagerBean iconBean = new ContentViewPagerBean();
                    iconBean.setContentType(ContentTypeEnum.TYPE_CHOOSE_ICON);
                    iconBean.setTitle(getString(R.string.scene_icon));
                    Uri iconListUri = Uri.parse("res:///" + R.drawable.scene_style_icon);
                    iconBean.setIconUri(iconListUri);

                    ContentTypeChooseImageBean iconListBean = new ContentTypeChooseImageBean();
                    List<String> icons = SceneDataModelManager.getInstance().getSceneIcons();
                    if (icons != null && !icons.isEmpty()) {
                        String[] iconUris = new String[icons.size()];
                        icons.toArray(iconUris);
                        iconListBean.setImageUris(iconUris);
                        iconBean.setContentTypeViewBean(iconListBean);
                        if (!TextUtils.isEmpty(iconUri)) {
                            iconListBean.setCurrentObject(iconUri);
                        } else {
                            iconListBean.setCurrentObject(icons.get(new Random().nextInt(icons.size())));
                        }
                        beanList.add(iconBean);
                    }
                }

                ContentViewPagerBean bgBean = new ContentViewPagerBean();
                bgBean.setContentType(ContentTypeEnum.TYPE_CHOOSE_PIC);
                bgBean.setTitle(getString(R.string.scene_image));
                Uri bgIconUri = Uri.parse("res:///" + R.drawable.scene_style_image);
                bgBean.setIconUri(bgIconUri);

                ContentTypeChooseImageBean bgListBean = new ContentTypeChooseImageBean();
                List<String> bgs = SceneDataModelManager.getInstance().getSceneBgs();
                if (bgs != null && !bgs.isEmpty()) {
                    String[] bgUris = new String[bgs.size()];
                    bgs.toArray(bgUris);
                    bgListBean.setImageUris(bgUris);
                    bgBean.setContentTypeViewBean(bgListBean);
                    // The background page has no random default; with no current background,
                    // nothing is preselected.
                    if (!TextUtils.isEmpty(backgroundUrl)) {
                        bgListBean.setCurrentObject(backgroundUrl);
                    }
                    beanList.add(bgBean);
                }

                if (!beanList.isEmpty()) {
                    FamilyDialogUtils.showPagerChooseDialog(BaseSceneActivity.this, beanList, new FamilyDialogUtils.SimpleChooseReturnListener() {
                        @Override
                        public void onChooseResult(Map<Integer, String> selectedResult) {
                            // 两条：颜色、背景；三条：颜色、图标、背景
                            if (selectedResult.size() == 2) {
                                colorValue = selectedResult.get(0);
                                backgroundUrl = selectedResult.get(1);
                            } else if (selectedResult.size() == 3) {
                                colorValue = selectedResult.get(0);
                                iconUri = selectedResult.get(1);
                                backgroundUrl = selectedResult.get(2);
                            }
                            refreshStyleViews();
                        }
                    });
                } else {
                    ToastUtils3.showToast(getApplicationContext(), "background is empty");
                }
            }
        });

        // add condition
        addConditionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                showAddConditionDialog();
            }
        });

        conditionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                showAddConditionDialog();
            }
        });

        // add action
        addActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                // The presenter decides the route: open the action page directly, go straight to
                // adding a device action ("dpIssue"), or show the add-action dialog. The actionTip
                // handler below repeats the same three-way choice.
                if (presenter.shouldOpenActionPageDirectly()) {
                    presenter.gotoSceneDetail();
                } else if (presenter.isDeviceActionOnly()) {
                    presenter.onAddAction("dpIssue");
                } else {
                    showAddActionDialog();
                }
            }
        });

        actionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                if (presenter.shouldOpenActionPageDirectly()) {
                    presenter.gotoSceneDetail();
                } else if (presenter.isDeviceActionOnly()) {
                    presenter.onAddAction("dpIssue");
                } else {
                    showAddActionDialog();
                }

            }
        });

        // delete button
        ViewClickUtils.setClickListener(deleteText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                // The "%s" in the title is replaced by the scene name in double quotes; for
                // example, a scene named Evening shows "Evening" in the title.
                FamilyDialogUtils.showConfirmAndCancelDialog(BaseSceneActivity.this,
                        getString(R.string.ty_sure_delete_scene).replace("%s", "\"" + getSceneName() + "\""),
                        getString(R.string.ty_delete_scene_tips),
                        new FamilyDialogUtils.ConfirmAndCancelListener() {
                            @Override
                            public void onConfirmClick() {
                                // Modes 3 and 1 log different analytics events before the
                                // confirmation is handed to presenter.onCancel; other modes log
                                // nothing.
                                if (getSceneMode() == 3) {
                                    if (statService != null) {
                                        statService.event("4jqvdOq4Eqj6blCQBhEa6");
                                    }
                                } else if (getSceneMode() == 1) {
                                    if (statService != null) {
                                        statService.event("428GW0VwesvXd2VIf0BAv");
                                    }
                                }
                                presenter.onCancel();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
            }
        });

        effectivePeriodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.openPrecondition();
            }
        });
    }

    /**
     * 弹出修改场景名称的dialog
     */
    @Override
    public void showNameEditDialog(boolean firstCreate) {
        // Clears saving before prompting, so a save can start again. A valid name sets the label,
        // sets saving back to true and calls presenter.save; an empty name shows a notice and
        // saves nothing.
        saving = false;
        FamilyDialogUtils.showInputDialog(this,
                getString(R.string.ty_update_name),
                "",
                getString(R.string.ty_input_name),
                TextUtils.equals(sceneNameText.getText().toString(), getString(R.string.scene_please_enter_name)) ? "" : sceneNameText.getText().toString(), new FamilyDialogUtils.SaveListener() {
                    @Override
                    public boolean onSave(String name) {
                        if (TextUtils.isEmpty(name)) {
                            FamilyDialogUtils.showConfirmDialog(BaseSceneActivity.this,
                                    getString(R.string.scene_name_not_empty),
                                    "",
                                    new FamilyDialogUtils.ConfirmListener() {
                                        @Override
                                        public void onConfirmClick() {
                                        }
                                    });
                            return false;
                        } else {
                            sceneNameText.setText(name);
                            saving = true;
                            presenter.save();

                        }

                        return true;
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }


    /**
     * 初始化条件列表
     */
    private void initConditionList() {
        // The condition list gets the shared delete menu and the swipe listener, but no drag
        // support.
        conditionAdapter = new SceneConditionAdapter(this);
        conditionList.setSwipeMenuItemClickListener(conditionItemClickListener);
        conditionList.setSwipeMenuCreator(menuCreator);
        conditionList.setAdapter(conditionAdapter);
        conditionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerViewHelper.configureRecyclerView(conditionList);

        conditionAdapter.setOnItemClickListener(new SceneConditionAdapter.OnSceneConditionItemClickListener() {
            @Override
            public void onItemClick(SceneCondition dp, int position) {
                // Conditions flagged with isDevDelMark only show a device-removed notice. Type 10
                // needs location permission first; without it, the condition is parked in
                // pendingCondition and a permission request is opened with code 17.
                if (dp.isDevDelMark()) {
                    showAttentionMessage(getString(R.string.ty_scene_device_remove_tip));
                } else {
                    if (dp.getEntityType() == 10) {
                        if (LocationPermissionUtils.hasLocationPermission(BaseSceneActivity.this)) {
                            presenter.onConditionClick(dp, position);
                        } else {
                            pendingCondition = dp;
                            pendingConditionIndex = position;
                            SchemeRouter.openRequest(SchemeRouter.buildRequestFull(BaseSceneActivity.this, "request_permission_activity", new Bundle(), 17));
                        }
                    } else {
                        presenter.onConditionClick(dp, position);
                    }
                }
            }

        });
    }

    /**
     * 初始化任务列表
     */
    private void initActionList() {
        // Long press starts a drag. The move listener keeps the scene bean's action order in step,
        // and itemStateListener redraws from that order when the drag ends.
        actionList.setLongPressDragEnabled(true);
        actionList.setSwipeMenuItemClickListener(actionItemClickListener);
        actionList.setSwipeMenuCreator(menuCreator);
        actionList.setOnItemStateChangedListener(itemStateListener);

        // 设置拖拽监听，拖拽与adapter实际数据的关联操作
        actionList.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {

                // Rows of different view types never swap; returning false tells the list the move
                // was refused.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();

                // Swaps in the scene bean only when both positions lie inside the action list. For
                // example, with 3 actions a move from 0 to 2 gives max 2 < 3, so it swaps. The
                // adapter move and presenter.markModified run whether or not the swap happened.
                if (sceneBean != null && sceneBean.getActions() != null && sceneBean.getActions().size() > Math.max(fromPosition, toPosition)) {
                    // 交换外层动作数据
                    Collections.swap(sceneBean.getActions(), fromPosition, toPosition);
                }

                taskAdapter.notifyItemMoved(fromPosition, toPosition);
                presenter.markModified();

                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });

        taskAdapter = new SceneDeviceTaskAdapter(this);
        actionList.setAdapter(taskAdapter);
        actionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerViewHelper.configureRecyclerView(actionList);

        taskAdapter.setOnItemClickListener(new SceneDeviceTaskAdapter.OnSceneTaskItemClickListener() {
            @Override
            public void onItemClick(SceneTask sceneTask, int position) {

                // Tasks flagged with isDevDelMark only show a device-removed notice. Group tasks
                // with a missing or empty group, and tasks on offline Zigbee sub-devices, stop
                // with a toast before reaching the presenter.
                if (sceneTask.isDevDelMark()) {
                    showAttentionMessage(getString(R.string.ty_scene_device_remove_tip));
                } else {
                    // 如果是群控，群中无设备，不触发添加弹窗
                    String executor = sceneTask.getActionExecutor();
                    if (TextUtils.equals("deviceGroupDpIssue", executor)) {
                        // For group tasks the entity id is a numeric group id; a non-numeric id
                        // makes Long.parseLong throw NumberFormatException.
                        long groupId = Long.parseLong(sceneTask.getEntityId());
                        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                        if (groupBean == null || groupBean.getDeviceBeans() == null || groupBean.getDeviceBeans().isEmpty()) {
                            ToastUtils3.showToast(getApplicationContext(), R.string.group_no_device);
                            return;
                        }
                    }
                    String devId = sceneTask.getEntityId();
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                    if (deviceBean != null && deviceBean.isZigBeeSubDev() && !deviceBean.getIsOnline()) {
                        ToastUtils3.showToast(getApplicationContext(), R.string.scene_zigbee_offline);
                        return;
                    }
                    // Modes 0 and 1 pass 0 as the second argument of onTaskClick, and every other
                    // mode passes 1.
                    if (getSceneMode() == 0 || getSceneMode() == 1) {
                        presenter.onTaskClick(sceneTask, 0, position);
                    } else {
                        presenter.onTaskClick(sceneTask, 1, position);
                    }
                }
            }
        });

    }

    /**
     * 弹出添加条件对话框
     */
    private void showAddConditionDialog() {

        if (statService != null) {
            statService.event("42QSz8eYDiJoQavgHOwjD");
        }

        // Manual scenes cannot take conditions, so the dialog is not built at all and a notice is
        // shown instead.
        if (presenter.isManual()) {
            ToastUtils.showIconToast(this, getString(R.string.scene_maunal_execute_not_add_condition), ToastType.ATTENTION);
            return;
        }

        final List<ContentViewPagerBean> beanList = new ArrayList<>();
        final List<ContentTypeListItem.ListItemBean> itemBeanList = new ArrayList<>();
        ContentTypeListItem.ListItemBean clickExecuteBean = new ContentTypeListItem.ListItemBean();
        ContentTypeListItem.ListItemBean weatherBean = new ContentTypeListItem.ListItemBean();
        ContentTypeListItem.ListItemBean lbsBean = new ContentTypeListItem.ListItemBean();
        ContentTypeListItem.ListItemBean timerBean = new ContentTypeListItem.ListItemBean();
        ContentTypeListItem.ListItemBean deviceBean = new ContentTypeListItem.ListItemBean();
        ContentTypeListItem.ListItemBean faceBean = new ContentTypeListItem.ListItemBean();
        ContentTypeListItem.ListItemBean memberBean = new ContentTypeListItem.ListItemBean();

        // Items appear in this order: click-to-run, weather, location when allowed, timer, device
        // status, then face recognition and member-home only when the presenter reports that such
        // devices exist.
        itemBeanList.add(clickExecuteBean);
        itemBeanList.add(weatherBean);

        // 国外区域有google api key时才可以添加该条件
        if (CountryUtils2.isForeignAccount() && !TextUtils.isEmpty(SceneUtils.getMetaDataString("com.google.android.geo.API_KEY", this)) && getResources().getBoolean(R.bool.is_geofence_support)) {
            itemBeanList.add(lbsBean);
        }
        itemBeanList.add(timerBean);
        itemBeanList.add(deviceBean);
        if (presenter.isExistFaceDetect()) {
            itemBeanList.add(faceBean);
        }
        if (presenter.isExistDoorRecognition()) {
            itemBeanList.add(memberBean);
        }
        // 判断是否是and模式 如果是and模式就只能创建一个技能类的条件
        List<SceneCondition> oldConditions = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions();


        boolean isAndAuto = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getMatchType() == 2;
        boolean hasPush = false;
        // The do-while(false) body runs exactly once; the break only leaves the for loop after the
        // first push-type action is found.
        do {
            // 是否已有推送类动作
            List<SceneTask> tasks = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getActions();
            if (tasks != null && !tasks.isEmpty()) {
                for (SceneTask task : tasks) {
                    if (task != null && (TextUtils.equals(task.getActionExecutor(), "ruleTrigger")
                            || TextUtils.equals(task.getActionExecutor(), "smsSend")
                            || TextUtils.equals(task.getActionExecutor(), "appPushTrigger")
                            || TextUtils.equals(task.getActionExecutor(), "mobileVoiceSend"))) {
                        hasPush = true;
                        break;
                    }
                }
            }
        } while (false);

        // 已有条件或推送类动作时，禁用点击执行
        if ((oldConditions != null && !oldConditions.isEmpty()) || hasPush) {
            clickExecuteBean.setDisabled(true);
        }
        clickExecuteBean.setImage(Uri.parse("res:///" + R.drawable.scene_click_execute));
        clickExecuteBean.setTitle(getString(R.string.scene_click_execute));
        // Tags are the condition types passed to presenter.onAddCondition: 99 click-to-run, 3
        // weather, 10 location, 6 timer, 1 device status, 9 face recognition and 11 member home.
        clickExecuteBean.setTag(99);

        weatherBean.setImage(Uri.parse("res:///" + R.drawable.scene_weather_change));
        weatherBean.setTitle(getString(R.string.scene_weather_change));
        weatherBean.setTag(3);

        lbsBean.setImage(Uri.parse("res:///" + R.drawable.scene_geofence_location));
        lbsBean.setTitle(getString(R.string.scene_position_change));
        lbsBean.setTag(10);
        // With match type 2 ("and"), only one location condition is allowed: the item is disabled
        // when SceneConditionUtils finds a type-10 condition already present. The timer item
        // follows the same rule for type 6.
        lbsBean.setDisabled(isAndAuto && !SceneConditionUtils.isConditionAbsent(oldConditions, 10, ""));

        timerBean.setImage(Uri.parse("res:///" + R.drawable.scene_timer));
        timerBean.setTitle(getString(R.string.timer));
        timerBean.setTag(6);
        timerBean.setDisabled(isAndAuto && !SceneConditionUtils.isConditionAbsent(oldConditions, 6, ""));

        deviceBean.setImage(Uri.parse("res:///" + R.drawable.scene_device_status_change));
        deviceBean.setTitle(getString(R.string.scene_device_status_change));
        deviceBean.setTag(1);

        faceBean.setImage(Uri.parse("res:///" + R.drawable.scene_face_detect));
        faceBean.setTitle(getString(R.string.scene_recognize_face));
        faceBean.setTag(9);

        memberBean.setImage(Uri.parse("res:///" + R.drawable.scene_family_member_go_home));
        memberBean.setTitle(getString(R.string.ty_scene_member_back_home));
        memberBean.setTag(11);

        ContentTypeListItem listItem = new ContentTypeListItem();
        listItem.setListItemBeans(itemBeanList);

        ContentViewPagerBean listItemBean = new ContentViewPagerBean();
        listItemBean.setContentType(ContentTypeEnum.TYPE_LIST_ITEM);
        listItemBean.setContentTypeViewBean(listItem);
        listItemBean.setTitle(getString(R.string.satisfy_following_conditions));

        beanList.add(listItemBean);

        dialog = ContentDialogUtils.showContentDialog(this, true, beanList, addConditionListener);
    }

    /**
     * Enabled items go to presenter.onAddCondition, except location, which first needs permission
     * and otherwise opens a request with code 16. Disabled taps explain why: for click-to-run, no
     * existing conditions means the block came from a push action. The dialog is always dismissed
     * afterwards.
     */
    private OnListItemClickListener addConditionListener = new OnListItemClickListener() {
        @Override
        public void onItemClick(ContentTypeListItem.ListItemBean itemBean) {
            int tag = (int) itemBean.getTag();
            if (!itemBean.isDisabled()) {
                if (tag == 10) {
                    if (LocationPermissionUtils.hasLocationPermission(BaseSceneActivity.this)) {
                        presenter.onAddCondition(tag);
                    } else {
                        SchemeRouter.openRequest(SchemeRouter.buildRequestFull(BaseSceneActivity.this, "request_permission_activity", new Bundle(), 16));
                    }
                } else {
                    presenter.onAddCondition(tag);
                }
            } else {
                if (tag == 99) {
                    List<SceneCondition> oldConditions = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getConditions();
                    if (oldConditions == null || oldConditions.isEmpty()) {
                        ToastUtils3.showToast(getApplicationContext(), R.string.scene_action_not_support_this_condition);
                    } else {
                        ToastUtils3.showToast(getApplicationContext(), R.string.scene_maunal_execute_not_exsit_with_other);
                    }
                } else if (tag == 6 || tag == 10) {
                    showAttentionMessage(getString(R.string.ty_scene_not_support_add_the_condition));

                }
            }
            if (dialog != null) {
                dialog.dismiss();
            }

        }
    };

    /**
     * 弹出添加任务对话框
     */
    private void showAddActionDialog() {

        // Only logs analytics; which event depends on manual state first and then on modes 2 and
        // 3. The dialog is built the same way in every case.
        if (presenter.isManual()) {
            if (statService != null) {
                statService.event("4T2ZmIoUCTvxdfjncDSg1");
            }
        } else if (getSceneMode() == 2 || getSceneMode() == 3) {
            if (statService != null) {
                statService.event("4lv1hVttYrkNwo0xiaFOK");
            }
        }

        final List<ContentViewPagerBean> beanList = new ArrayList<>();
        final List<ContentTypeListItem.ListItemBean> itemBeanList = new ArrayList<>();
        ContentTypeListItem.ListItemBean deviceBean = new ContentTypeListItem.ListItemBean();
        ContentTypeListItem.ListItemBean sceneBean = new ContentTypeListItem.ListItemBean();
        ContentTypeListItem.ListItemBean noticeBean = new ContentTypeListItem.ListItemBean();
        ContentTypeListItem.ListItemBean delayBean = new ContentTypeListItem.ListItemBean();

        deviceBean.setImage(Uri.parse("res:///" + R.drawable.scene_execute_device));
        deviceBean.setTitle(getString(R.string.scene_execute_device));
        // Tags are action executor names passed straight to presenter.onAddAction; "dpIssue" is
        // also what the add-action handlers send when only device actions are possible.
        deviceBean.setTag("dpIssue");
        itemBeanList.add(deviceBean);

        sceneBean.setImage(Uri.parse("res:///" + R.drawable.scene_execute_smart));
        sceneBean.setTitle(getString(R.string.scene_execute_smart));
        sceneBean.setTag("ruleEnable");
        itemBeanList.add(sceneBean);

        noticeBean.setImage(Uri.parse("res:///" + R.drawable.scene_push));
        noticeBean.setTitle(getString(R.string.scene_send_message));
        noticeBean.setTag("appPushTrigger");
        // Message actions are the only item that can be disabled, and only for manual scenes; this
        // is why addActionListener shows the manual notice for every disabled tap.
        noticeBean.setDisabled(presenter.isManual());

        itemBeanList.add(noticeBean);

        delayBean.setImage(Uri.parse("res:///" + R.drawable.scene_delay));
        delayBean.setTitle(getString(R.string.scene_delay));
        delayBean.setTag("delay");
        itemBeanList.add(delayBean);

        ContentTypeListItem listItem = new ContentTypeListItem();
        listItem.setListItemBeans(itemBeanList);

        ContentViewPagerBean listItemBean = new ContentViewPagerBean();
        listItemBean.setContentType(ContentTypeEnum.TYPE_LIST_ITEM);
        listItemBean.setContentTypeViewBean(listItem);
        listItemBean.setTitle(getString(R.string.add_execute_action));

        beanList.add(listItemBean);

        dialog = ContentDialogUtils.showContentDialog(this, true, beanList, addActionListener);

    }

    private OnListItemClickListener addActionListener = new OnListItemClickListener() {
        @Override
        public void onItemClick(ContentTypeListItem.ListItemBean itemBean) {
            if (!itemBean.isDisabled()) {
                String tag = (String) itemBean.getTag();
                presenter.onAddAction(tag);
            } else {
                showAttentionMessage(getString(R.string.scene_manual_not_support_message));
            }

            if (dialog != null) {
                dialog.dismiss();
            }

        }
    };

    /**
     * Shared by the Zigbee-validating and deleting dialogs. Each call replaces the reference, so
     * dismissValidateDialog closes only the most recently created dialog.
     */
    Dialog validateDialog = null;

    private void showAttentionMessage(String message) {
        ToastUtils.showIconToast(this, message, ToastType.ATTENTION);
    }

    /**
     * A true argument switches to the manual layout: show-home row and scene icon visible,
     * add-condition icon faded to 0.2 alpha, effective period hidden, and the and/or selector set
     * INVISIBLE so it keeps its space. False restores the automatic layout.
     */
    public void updateConditionVisibility(boolean addAction) {
        showHomeLayout.setVisibility(addAction ? View.VISIBLE : View.GONE);
        // When no icon is chosen yet, the first available icon whose URI ends in "label.png"
        // becomes the default, and it is stored in iconUri so that getIconUri returns it on save.
        if (TextUtils.isEmpty(iconUri)) {
            List<String> icons = SceneDataModelManager.getInstance().getSceneIcons();
            if (icons != null && !icons.isEmpty()) {
                for (String icon : icons) {
                    if (icon.endsWith("label.png")) {//手动执行默认场景的logo
                        iconUri = icon;
                        styleIcon.setImageURI(iconUri);
                        styleIcon.setColorFilter(Color.WHITE);
                        break;
                    }
                }
            }
        }
        styleIcon.setVisibility(addAction ? View.VISIBLE : View.GONE);
        addConditionIcon.setAlpha(addAction ? 0.2f : 1f);
        effectivePeriodLayout.setVisibility(addAction ? View.GONE : View.VISIBLE);
        conditionSelector.setVisibility(addAction ? View.INVISIBLE : View.VISIBLE);

    }

    private void setEditMode() {
    }

    /**
     * Mode 0 hides the action list and the delete link, sets the condition block's bottom padding
     * to 16dp and starts in the manual layout.
     */
    private void setSettingMode() {
        actionLine.setVisibility(View.GONE);
        actionList.setVisibility(View.GONE);

        deleteText.setVisibility(View.GONE);

        conditionLayout.setPadding(conditionLayout.getPaddingLeft(), conditionLayout.getPaddingTop(), conditionLayout.getPaddingRight(), DensityUtils3.dp2px(this, 16.0f));
        effectivePeriodLayout.setVisibility(View.GONE);

        updateConditionVisibility(true);
    }

    /**
     * Mode 2 hides both lists and their divider lines, the show-home row and the delete link,
     * leaving only the tips and add rows visible.
     */
    private void setAutoMode() {
        conditionLine.setVisibility(View.GONE);
        conditionList.setVisibility(View.GONE);
        actionLine.setVisibility(View.GONE);
        actionList.setVisibility(View.GONE);
        showHomeLayout.setVisibility(View.GONE);
        deleteText.setVisibility(View.GONE);
    }

    /**
     * Mode 3 hides the empty-list tips and the show-home row, then applies the manual or automatic
     * layout according to presenter.isManual.
     */
    private void setManualMode() {//手动执行，没有条件
        conditionTip.setVisibility(View.GONE);
        actionTip.setVisibility(View.GONE);
        showHomeLayout.setVisibility(View.GONE);

        updateConditionVisibility(presenter.isManual());
    }

    @Override
    public boolean isEditing() {
        return getSceneMode() == 3 || getSceneMode() == 1;
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, a two-button dialog asks first, and only confirming finishes with
        // RESULT_CANCELED. Without changes it finishes at once, and mode 2 also logs an analytics
        // event on that path only.
        boolean dirtyData = presenter.hasUnsavedChanges();
        if (dirtyData) {
            FamilyDialogUtils.showTwoButtonDialog(this, "",
                    getString(R.string.ty_scene_is_cancel_edit),
                    getString(R.string.ty_scene_is_cancel_yes),
                    getString(R.string.ty_scene_is_cancel_no),
                    new BooleanConfirmAndCancelListener() {

                        @Override
                        public boolean onCancel(Object object) {
                            return true;
                        }

                        @Override
                        public boolean onConfirm(Object object) {
                            setResult(Activity.RESULT_CANCELED);
                            ActivityNavigator.finishActivityWithAnim(BaseSceneActivity.this, 4);
                            return true;
                        }
                    });
        } else {
            setResult(Activity.RESULT_CANCELED);
            ActivityNavigator.finishActivityWithAnim(this, 4);
            if (getSceneMode() == 2) {
                if (statService != null) {
                    statService.event("efa837b09dbfdfd8f1cc57088b32c71e");
                }
            }
        }
    }

    /**
     * 展示任务列表
     *
     * @param actions 任务列表
     */
    @Override
    public void showTaskList(List<SceneTask> actions) {
        // Tasks with a non-empty executor are kept whatever their type. Tasks without an executor
        // whose entity id has no device bean are removed from the passed list itself. For example,
        // [device task with a known device, device task with a removed device, push task] leaves
        // the first and the last.
        List<SceneTask> fitTasks = new ArrayList<>();
        Iterator<SceneTask> iterator = actions.iterator();
        while (iterator.hasNext()) {
            SceneTask task = iterator.next();
            String sceneId = task.getEntityId();
            String actionExecutor = task.getActionExecutor();
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(sceneId);
            if (!TextUtils.isEmpty(actionExecutor)) {
                if (actionExecutor.startsWith("rule")) {
                    if (task.getActionDisplayNew() != null && task.getActionDisplayNew().size() > 1) {
                        fitTasks.add(task);
                    }
                } else if (TextUtils.equals(actionExecutor, "appPushTrigger")) {
                    fitTasks.add(task);
                }
                continue;
            }
            if (deviceBean == null) {
                iterator.remove();
                continue;
            }
            if (task.getActionDisplayNew() != null && task.getActionDisplayNew().size() > 1) {
                fitTasks.add(task);
            }
        }
        // The adapter receives a copy of the filtered list, so later changes to the caller's list
        // do not change the adapter's data directly.
        List<SceneTask> tasks = new ArrayList<>();
        tasks.addAll(actions);
        // An empty list shows the add-action tip in place of the list and divider; otherwise the
        // list is shown and the task block's bottom padding drops to 0.
        if (tasks.size() == 0) {
            actionTip.setVisibility(View.VISIBLE);
            actionLine.setVisibility(View.GONE);
            actionList.setVisibility(View.GONE);
        } else {
            actionTip.setVisibility(View.GONE);
            actionLine.setVisibility(View.VISIBLE);
            actionList.setVisibility(View.VISIBLE);
            taskAdapter.setData(tasks);
            taskAdapter.notifyDataSetChanged();
            taskLayout.setPadding(taskLayout.getPaddingLeft(), taskLayout.getPaddingTop(), taskLayout.getPaddingRight(), 0);
        }
    }

    @Override
    public void showConditions(List<SceneCondition> conditions) {
        // Null is treated as an empty list, so the empty-state tip is shown instead of throwing.
        if (conditions == null) {
            conditions = new ArrayList<>();
        }

        if (conditions.size() == 0) {
            conditionAdapter.setData(conditions);
            conditionTip.setVisibility(View.VISIBLE);
            conditionLine.setVisibility(View.GONE);
            conditionList.setVisibility(View.GONE);
        } else {
            conditionTip.setVisibility(View.GONE);
            conditionLine.setVisibility(View.VISIBLE);
            conditionList.setVisibility(View.VISIBLE);
            conditionAdapter.setData(conditions);
            conditionAdapter.notifyDataSetChanged();
            conditionLayout.setPadding(conditionLayout.getPaddingLeft(), conditionLayout.getPaddingTop(), conditionLayout.getPaddingRight(), 0);
            // 只有一个点击执行条件时，按手动场景处理
            if (conditions.size() == 1 && conditions.get(0).getEntityType() == 99) {
                presenter.setManual(true);
                updateConditionVisibility(true);
            }
        }

    }

    @Override
    public void setSceneName(String sceneName) {
        sceneNameText.setText(sceneName);
    }

    @Override
    public String getSceneName() {
        // Returns the label text, or an empty string when the label is empty, so callers never
        // receive null from here.
        return TextUtils.isEmpty(sceneNameText.getText().toString()) ? "" : sceneNameText.getText().toString();
    }

    @Override
    public void applyStyle(String colorStyle, String iconName, String bgUrl) {
        // A given color gets a '#' prefix; otherwise a random palette color is used, and if there
        // is no palette, a fixed fallback. Icon and background are only overwritten when
        // non-empty, so an empty value keeps the current choice.
        if (!TextUtils.isEmpty(colorStyle)) {
            colorValue = "#" + colorStyle;
        } else {

            List<String> colors = SceneDataModelManager.getInstance().getSceneColors();
            if (colors != null && !colors.isEmpty()) {
                colorValue = "#" + colors.get(new Random().nextInt(colors.size()));
            } else {
                colorValue = "#63A993";
            }
        }

        if (!TextUtils.isEmpty(iconName)) {
            iconUri = iconName;
        }

        if (!TextUtils.isEmpty(bgUrl)) {
            backgroundUrl = bgUrl;
        }

        refreshStyleViews();
    }

    @Override
    public void finishActivity() {
        ActivityNavigator.finishActivityWithAnim(this, 4);
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed and then released; any callback that arrives later would find
        // presenter null. The status bar is switched to the b2 theme color on the way out.
        super.onDestroy();
        presenter.onDestroy();
        presenter = null;
        applyStatusBarColor(R.color.ty_theme_color_b2);
    }

    /**
     * 获取背景
     */
    @Override
    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    @Override
    public void setSaving(boolean saving) {
        this.saving = saving;
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showIconToast(this, message, ToastType.ATTENTION);
    }

    @Override
    public void setShowHomeChecked(boolean enable) {
        // Sets the state without the toggle animation and without going through the click
        // listener, so presenter.updateFlag is not called.
        showHomeSwitch.setCheckedImmediately(enable);
    }

    @Override
    public boolean isShowHomeChecked() {
        return showHomeSwitch.isChecked();
    }

    @Override
    public void setConditionType(int conditionType) {
        // Only 2 shows the "and" label; every other type, including 1, shows "or".
        if (conditionType == 2) {
            conditionSelector.setText(R.string.scene_condition_type_and);
        } else {
            conditionSelector.setText(R.string.scene_condition_type_or);
        }
    }

    @Override
    public void showZigbeeValidating() {
        // Clears saving, then shows a dialog with a transparent window that holds the scene name
        // and an alpha animation; tapping outside does not close it. The dialog stays open until
        // dismissValidateDialog runs.
        saving = false;
        validateDialog = new Dialog(this);
        if (validateDialog.getWindow() != null) {
            validateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View view = View.inflate(this, R.layout.scene_dialog_zigbee_validate, null);
        TextView sceneName = (TextView) view.findViewById(R.id.tv_scene_name);
        ImageView alphaImg = (ImageView) view.findViewById(R.id.iv_validate_anim);
        String name = sceneNameText.getText().toString();
        Animation alphaAnim = AnimationUtils.loadAnimation(this, R.anim.anim_scene_zigbee_alpha);
        alphaImg.startAnimation(alphaAnim);
        sceneName.setText(name);

        validateDialog.setContentView(view);
        validateDialog.show();
        validateDialog.setCanceledOnTouchOutside(false);
        validateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    @Override
    public void showDeletingState() {
        // Uses the same layout and behavior as the Zigbee-validating dialog, with the status text
        // replaced by the deleting message.
        saving = false;
        validateDialog = new Dialog(this);
        if (validateDialog.getWindow() != null) {
            validateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View view = View.inflate(this, R.layout.scene_dialog_zigbee_validate, null);
        TextView validating = (TextView) view.findViewById(R.id.tv_is_validating);
        validating.setText(R.string.scene_is_deleting);
        TextView sceneName = (TextView) view.findViewById(R.id.tv_scene_name);
        ImageView alphaImg = (ImageView) view.findViewById(R.id.iv_validate_anim);
        String name = sceneNameText.getText().toString();
        Animation alphaAnim = AnimationUtils.loadAnimation(this, R.anim.anim_scene_zigbee_alpha);
        alphaImg.startAnimation(alphaAnim);
        sceneName.setText(name);

        validateDialog.setContentView(view);
        validateDialog.show();
        validateDialog.setCanceledOnTouchOutside(false);
        validateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    @Override
    public void openZigbeeValidate(Map<String, Object> data) {
        // The data map is cast to Serializable for the extra; a map type that does not implement
        // it would throw ClassCastException here. Modes 0 and 2 send type 20, and every other mode
        // sends 30.
        dismissValidateDialog();
        Intent intent = new Intent(this, SceneZigbeeValidateActivity.class);
        intent.putExtra("zigbeeTask", (Serializable) data);
        if (getSceneMode() == 0 || getSceneMode() == 2) {
            intent.putExtra("type", 20);
        } else {
            intent.putExtra("type", 30);
        }
        ActivityNavigator.startActivityWithIntent(this, intent, 0, false);
    }

    @Override
    public void onZigbeeValidated(Map<String, Object> zigbeeTask) {
        // Closes any progress dialog and lets the presenter continue the save that paused for
        // validation.
        dismissValidateDialog();
        presenter.saveAfterZigbeeValidated();
    }

    @Override
    public void showLocalSmartTip() {
        smartLocalText.setVisibility(View.VISIBLE);
        smartLocalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                FamilyDialogUtils.showConfirmDialog(BaseSceneActivity.this, getString(R.string.scene_local_smart_info), "", new FamilyDialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {

                    }
                });
            }
        });
    }

    @Override
    public void showLocalManualTip() {
        // Beyond showing the tip, the manual section title's top margin is set to 4dp so that it
        // sits closer to the tip text.
        localSceneTips.setVisibility(View.VISIBLE);
        localSceneTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                FamilyDialogUtils.showConfirmDialog(BaseSceneActivity.this, getString(R.string.scene_local_manual_info), "", new FamilyDialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {

                    }
                });
            }
        });

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) manualSceneTitle.getLayoutParams();
        params.topMargin = DensityUtils3.dp2px(this, 4.0f);
        manualSceneTitle.setLayoutParams(params);
    }

    @Override
    public void dismissValidateDialog() {
        if (validateDialog != null) {
            validateDialog.dismiss();
        }
    }

    @Override
    public void showEffectivePeriod() {
        // Only the first precondition is read. A custom interval shows start and end times with a
        // day label: 12-hour devices use the AM/PM formatter with a hyphen, and 24-hour devices
        // use the raw values with an em dash and a space before the label. Unknown interval names
        // leave the text unchanged.
        List<PreCondition> preConditions = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getPreConditions();
        if (preConditions != null && preConditions.size() > 0) {
            PreCondition preCondition = preConditions.get(0);
            PreConditionExpr timerCondition = preCondition.getExpr();
            if (TextUtils.equals(timerCondition.getTimeInterval(), "custom")) {
                if (DateUtils2.is12HourFormat(getApplicationContext())) {
                    effectivePeriodText.setText(TimeUtils.formatTimeAmPm(timerCondition.getStart()) + "-" + TimeUtils.formatTimeAmPm(timerCondition.getEnd()) + TimeUtils.getDayLabel(this, timerCondition.getStart(), timerCondition.getEnd()));
                } else {
                    effectivePeriodText.setText(timerCondition.getStart() + "—" + timerCondition.getEnd() + " " + TimeUtils.getDayLabel(this, timerCondition.getStart(), timerCondition.getEnd()));
                }
            } else if (TextUtils.equals(timerCondition.getTimeInterval(), "allDay")) {
                effectivePeriodText.setText(getResources().getString(R.string.scene_all_day));
            } else if (TextUtils.equals(timerCondition.getTimeInterval(), "daytime")) {
                effectivePeriodText.setText(getResources().getString(R.string.scene_day));
            } else if (TextUtils.equals(timerCondition.getTimeInterval(), "night")) {
                effectivePeriodText.setText(getResources().getString(R.string.scene_night));
            }
        }
    }

    @Override
    public void setUpdateTipsVisible(boolean show) {
        updateTips.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getIconUri() {
        return iconUri;
    }

    @Override
    public String getColorValue() {
        // Strips one leading '#' and writes the result back into colorValue, so "#FF8800" becomes
        // "FF8800" both here and in later reads of the field.
        if (!TextUtils.isEmpty(colorValue) && colorValue.startsWith("#")) {
            colorValue = colorValue.substring(1);
        }
        return colorValue;
    }

    @Override
    public void showOneClickTips() {
        // Hides the smart-scene title and changes the add-action hint text; nothing else changes.
        smartSceneTitle.setVisibility(View.GONE);
        addActionTip.setText(R.string.scene_one_click_execute_actions);
    }

    @Override
    public void showSaveBottomBar() {
        // Swaps the toolbar save and delete controls for a bottom bar: the show-home and
        // effective-period rows both get a 91dp bottom margin, and the title is reset to smart
        // setting.
        saveButton.setVisibility(View.GONE);
        deleteText.setVisibility(View.GONE);

        LinearLayout.LayoutParams showHomeParams = (LinearLayout.LayoutParams) showHomeLayout.getLayoutParams();
        showHomeParams.bottomMargin = DensityUtils3.dp2px(getApplicationContext(), 91.0f);
        showHomeLayout.setLayoutParams(showHomeParams);

        LinearLayout.LayoutParams psParams = (LinearLayout.LayoutParams) effectivePeriodLayout.getLayoutParams();
        psParams.bottomMargin = DensityUtils3.dp2px(getApplicationContext(), 91.0f);
        effectivePeriodLayout.setLayoutParams(psParams);

        setTitle(R.string.ty_smart_setting);

        View llBottom = findViewById(R.id.ll_bottom);
        llBottom.setVisibility(View.VISIBLE);
        TextView bottomSaveView = (TextView) findViewById(R.id.tv_bottom_save);
        // The bottom button copies the toolbar save text at call time, so a later relabel of the
        // toolbar button is not reflected. Its click keeps the same saving guard and analytics
        // event.
        bottomSaveView.setText(saveButton.getText());
        bottomSaveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (!saving) {
                    saving = true;
                    presenter.save();
                }
                Analytics.onEvent(getApplicationContext(), "ty_event_scene_save");
            }
        });
    }

    @Override
    public void showAutoStatusDialog(final String sceneId) {
        // Not cancelable. Confirm enables the automation and cancel disables it; both paths then
        // finish the screen and show the same save-success toast.
        FamilyDialogUtils.showTwoButtonDialogCancelable(this, getString(R.string.scene_create_auto_status_tip), "", getString(R.string.scene_auto_status_yes),
                getString(R.string.scene_auto_status_no), false, new BooleanConfirmAndCancelListener() {

                    @Override
                    public boolean onCancel(Object object) {
                        presenter.disableAutomation(sceneId);
                        ActivityNavigator.finishActivity(BaseSceneActivity.this);
                        ToastUtils2.show(getApplicationContext(), R.string.save_success);
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object object) {
                        presenter.enableAutomation(sceneId);
                        ActivityNavigator.finishActivity(BaseSceneActivity.this);
                        ToastUtils2.show(getApplicationContext(), R.string.save_success);
                        return true;
                    }
                });
    }

    @Override
    public void showMaxCountLimit(boolean isScene) {
        saving = false;
        // isScene selects the tap-to-run limit message over the automation one. saving is cleared
        // first so a save can be tried again, and the single acknowledge button only closes the
        // dialog.
        FamilyDialogUtils.showTwoButtonDialogCancelable(this, "", getString(isScene ? R.string.ty_scene_touch_max_count_limit : R.string.ty_scene_auto_max_count_limit),
                getString(R.string.ty_smart_scene_pop_know), "", false, new BooleanConfirmAndCancelListener() {

                    @Override
                    public boolean onCancel(Object object) {
                        return false;
                    }

                    @Override
                    public boolean onConfirm(Object object) {
                        return true;
                    }
                });
    }

}
