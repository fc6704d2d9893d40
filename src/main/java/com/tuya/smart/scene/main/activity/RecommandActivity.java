/*
 * Builds one recommended scene's page in code: three text rows, an add button and a not-interested
 * button, both handing the tap to a RecommendScenePresenter. The presenter is created last in
 * onCreate, after every view it may write to exists. It fills the page through the IRecommandView
 * callbacks, and onDestroy passes the page's end on to it.
 */
package com.tuya.smart.scene.main.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.main.view.IRecommandView;

import java.util.List;

import unnamed.RecommendScenePresenter;

/**
 * A recommended scene (RecommendScenePresenter, "recommand_data"): its name, description and
 * counts of conditions and actions on its cover colour; it is added to the home or dropped as
 * not interesting.
 */
public class RecommandActivity extends Activity implements IRecommandView {
    private RecommendScenePresenter presenter;
    private LinearLayout root;
    private TextView nameView;
    private TextView descView;
    private TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(this);
        descView = new TextView(this);
        contentView = new TextView(this);
        Button add = new Button(this);
        add.setText(unnamed.R.string.ty_smart_scene_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAddClicked();
            }
        });
        Button remove = new Button(this);
        remove.setText(unnamed.AppResources13.StringIds.ty_scene_recom_not_interest_toast);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRemoveRecommend();
            }
        });
        root.addView(nameView);
        root.addView(descView);
        root.addView(contentView);
        root.addView(add);
        root.addView(remove);
        setContentView(root);
        // The button listeners only read presenter when tapped, which is after this assignment has
        // run.
        presenter = new RecommendScenePresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /** A message with its title. */
    @Override
    public void showNotice(String title, String message) {
        // Only the message appears, as a short toast; the title is not shown.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSceneInfo(String name, String description, int star, String coverColor, String background) {
        nameView.setText(name);
        descView.setText(description);
        // star and background are accepted but not displayed. The colour, for example "#FF8800",
        // tints the whole column behind every row.
        root.setBackgroundColor(Color.parseColor(coverColor));
    }

    @Override
    public void showConditionsAndActions(List<SceneCondition> conditions, List<SceneTask> actions) {
        // Shows the counts as "conditions / actions", with a null list counting as zero: two
        // conditions and a null action list give "2 / 0".
        contentView.setText((conditions == null ? 0 : conditions.size()) + " / " + (actions == null ? 0 : actions.size()));
    }

    /** The home has as many automations as it may. */
    @Override
    public void showAutomationLimitReached() {
        Toast.makeText(this, unnamed.AppResources13.string.ty_scene_auto_max_count_limit, Toast.LENGTH_SHORT).show();
    }

    /** The home has as many tap-to-run scenes as it may. */
    @Override
    public void showSceneLimitReached() {
        Toast.makeText(this, unnamed.AppResources13.string.ty_scene_touch_max_count_limit, Toast.LENGTH_SHORT).show();
    }
}
