/*
 * Builds its layout in code from a counter line, Add and Ignore buttons and a full-size pager,
 * then hands control to the presenter, which calls back through IFaceAddView. showNewFaces binds
 * the pager once the data is in. Each button's answer comes back as showNextFace, which steps the
 * pager or closes the page.
 */
package com.tuya.smart.ipc.recognition.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.camera.uiview.view.ProgressLine;
import com.tuya.smart.camera.uiview.view.ToastUtil;
import com.tuya.smart.ipc.recognition.view.IFaceAddView;
import com.tuya.smart.ipc.recognition.widget.AddFaceItemViewPager;

import unnamed.BaseActivity2;
import unnamed.FaceAddPresenter;

/**
 * The new faces the home's cameras saw in their plainest form (opened from the face page's new-faces box), run by
 * FaceAddPresenter: one face a page (FaceViewPagerAdapter) with its place in the list; "Add" makes it a recognised
 * face, "Ignore" drops it, and the next one shows; after the last the page closes.
 */
public class FaceAddActivity extends BaseActivity2 implements IFaceAddView {
    private FaceAddPresenter presenter;
    private AddFaceItemViewPager pager;
    private TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        countView = new TextView(this);
        content.addView(countView);
        // Each pass captures its own add flag, so the first button sends true and the second
        // false. The listeners read presenter only on click, after it is set below.
        for (boolean add : new boolean[]{true, false}) {
            Button button = new Button(this);
            button.setText(add ? "Add" : "Ignore");
            button.setOnClickListener(v -> presenter.respondToAdd(add));
            content.addView(button);
        }
        pager = new AddFaceItemViewPager(this);
        // A generated id lets Android save and restore the pager's state.
        pager.setId(android.view.View.generateViewId());
        content.addView(pager, new LinearLayout.LayoutParams(-1, -1));
        setContentView(content);
        presenter = new FaceAddPresenter(this, this);
        presenter.loadNewFaceList();
    }

    /** The face shown and how many there are. */
    @Override
    public void showFacePosition(int count, int current) {
        // Prints current as given; for example count 5 and current 2 give "New face 2 of 5".
        countView.setText("New face " + current + " of " + count);
    }

    /** A request failed. */
    @Override
    public void showRequestFailed() {
        ToastUtil.showToast(this, getString(unnamed.R.string.fail));
    }

    /** The new faces arrived. */
    @Override
    public void showNewFaces() {
        presenter.bindPager(pager, new ProgressLine());
    }

    /** The face was added or ignored: the next one, or the page closes after the last. */
    @Override
    public void showNextFace() {
        // With three faces: at item 1, 2 < 3 moves to item 2; at item 2, 3 < 3 fails and the page
        // closes.
        if (pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            finish();
        }
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
