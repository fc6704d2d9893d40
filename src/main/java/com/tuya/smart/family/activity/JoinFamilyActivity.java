/*
 * Sends the typed invitation code to FamilyJoinViewModel and reacts to the result it publishes.
 * Success ends the screen with RESULT_OK, and a failure that has a message is toasted. The
 * observer is registered with this activity as its owner.
 */
package com.tuya.smart.family.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import unnamed.BaseActivity2;
import unnamed.FamilyJoinViewModel;
import unnamed.ViewModelFactoryUtils;

/**
 * Joining a home by its invitation code (opened by the home management screen) in its plainest
 * form: the code and a button; a successful join ends the screen with RESULT_OK.
 */
public class JoinFamilyActivity extends BaseActivity2 {

    private FamilyJoinViewModel viewModel;
    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained through ViewModelFactoryUtils with this activity as the owner.
        viewModel = ViewModelFactoryUtils.createViewModel(this, FamilyJoinViewModel.class);
        codeInput = new EditText(this);
        codeInput.setHint(com.tuya.smart.R.string.home_s8_invitation_code);
        Button join = new Button(this);
        join.setText(android.R.string.ok);
        // The code is sent exactly as typed, without trimming, and the activity is passed along
        // with it.
        join.setOnClickListener(v -> viewModel.joinWithCode(this, codeInput.getText().toString()));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(codeInput);
        root.addView(join);
        setContentView(root);
        viewModel.getJoinResult().observe(this, result -> {
            // A failure without a message does nothing here, and the screen stays open for another
            // try.
            if (result.isSuccess()) {
                setResult(RESULT_OK);
                finish();
            } else if (result.getErrorMsg() != null) {
                // other errors carry no message: the network error handler has shown them
                Toast.makeText(this, result.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public EditText getCodeInput() {
        return codeInput;
    }
}
