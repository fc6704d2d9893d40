/*
 * Shows one device's or group's scenes and passes taps and long presses to
 * ManualSmartScenePresenter, which loads the scenes and answers through the IManualAndSmartView
 * methods. The two lists it hands over are kept in smart (type 1) and manual (type 2). redraw
 * turns them into the labels the adapter shows, plus a parallel rows list that maps a tapped
 * position back to its scene.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.main.view.IManualAndSmartView;

import java.util.ArrayList;
import java.util.List;

/**
 * The scenes of one device or group (route "devManualAndSmart", extra "devId" or "groupId": the
 * camera settings' scene row, a group's more page) in its plainest form: the target's name, one row
 * a scene (the presenter's type-1 list: tap-to-run, then its type-2 list: automations); a tap hands the
 * row to the presenter (runs a tap-to-run, opens an automation), a long press switches an automation on or off.
 */
public class ManualSmartSceneActivity extends BaseActivity2 implements IManualAndSmartView {

    private ManualSmartScenePresenter presenter;
    /**
     * Holds one [type, index] pair per shown row, in the same order as names; index points into
     * smart (type 1) or manual (type 2).
     */
    private final List<int[]> rows = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private List<SmartSceneBean> smart = new ArrayList<>();
    private List<SmartSceneBean> manual = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupId = getIntent().getStringExtra("groupId");
        // groupId wins when both extras are present, and the flag tells the presenter the id is a
        // group's. Otherwise devId is used.
        presenter = new ManualSmartScenePresenter(this, this, groupId != null, groupId != null ? groupId : getIntent().getStringExtra("devId"));
        TextView target = new TextView(this);
        target.setText(presenter.getTargetName());
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // showEmpty adds a text row to names with no entry in rows, so a tap on it falls
                // outside rows and is ignored.
                if (position >= rows.size()) {
                    return;
                }
                // The presenter takes the row's index first, then its type.
                presenter.onItemClick2(rows.get(position)[1], rows.get(position)[0]);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows built from manual (type 2) toggle, and the size check skips the
                // empty-text row.
                if (position < rows.size() && rows.get(position)[0] == 2) {
                    presenter.toggleSceneEnabled(rows.get(position)[1]);
                }
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(target);
        root.addView(list);
        setContentView(root);
        // Loading starts after the adapter is set, so the show callbacks find it in place.
        presenter.loadScenes();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Rebuilds both parallel lists from scratch: smart rows first, then manual rows labelled on or
     * off. For example, smart [A] and manual [B, enabled] give rows [[1,0],[2,0]] and names [A, B
     * (on)].
     */
    private void redraw() {
        rows.clear();
        names.clear();
        for (int i = 0; i < smart.size(); i++) {
            rows.add(new int[]{1, i});
            names.add(smart.get(i).getName());
        }
        for (int i = 0; i < manual.size(); i++) {
            rows.add(new int[]{2, i});
            names.add(manual.get(i).getName() + (manual.get(i).isEnabled() ? " (on)" : " (off)"));
        }
        adapter.notifyDataSetChanged();
    }

    /** One scene changed (its list's position, the bean, what changed). */
    @Override
    public void updateScene(int position, SmartSceneBean bean, int code) {
        // Ignores its arguments and rebuilds every row from the lists currently held.
        redraw();
    }

    /** No scenes. */
    @Override
    public void showEmpty() {
        smart = new ArrayList<>();
        manual = new ArrayList<>();
        // redraw clears names, so the empty-text row is added after it and the adapter is notified
        // again.
        redraw();
        names.add(getString(com.tuya.smart.R.string.scene_s8_empty));
        adapter.notifyDataSetChanged();
    }

    /** A list of scenes: 1 tap-to-run, 2 automations. */
    @Override
    public void showScenes(List<SmartSceneBean> scenes, int type) {
        if (type == 1) {
            smart = scenes;
        } else {
            manual = scenes;
        }
        redraw();
    }
}
