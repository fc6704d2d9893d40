/*
 * Builds a column with the result text, a retry button hidden until a failure and a home button,
 * then has the presenter read the intent and report the outcome through showSuccess or
 * showFailure. Both buttons hand their clicks to the presenter, which is released on destroy.
 */
package com.tuya.smart.migration.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.migration.view.IMigrationResultView;

import unnamed.BaseActivity2;
import unnamed.MigrationResultPresenter;

/**
 * The end of a sub-device migration (opened by the loading screen with its extras): the success or
 * failure text, a button to try again (after a failure) and one back to the home page.
 */
public class MigrationResultActivity extends BaseActivity2 implements IMigrationResultView {
    private MigrationResultPresenter presenter;
    private TextView text;
    private Button retry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        retry = new Button(this);
        retry.setText("Retry");
        // Hidden from the start, and only showFailure changes its visibility, so a success shows
        // just the text and the home button.
        retry.setVisibility(View.GONE);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.retryMigration();
            }
        });
        Button home = new Button(this);
        home.setText(android.R.string.ok);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openHome();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(text);
        root.addView(retry);
        root.addView(home);
        setContentView(root);
        // The click handlers above read presenter only when clicked, which is after it is assigned
        // here, so building the buttons first is fine.
        presenter = new MigrationResultPresenter(this, this, getIntent());
        presenter.handleTransferResult();
    }

    /**
     * Returns the result text view itself, not a copy of its text.
     */
    public TextView getText() {
        return text;
    }

    @Override
    public void showSuccess(String message) {
        text.setText(message);
    }

    @Override
    public void showFailure(String message) {
        text.setText(message);
        retry.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
