/*
 * Sends one feedback message and closes on success. Submit checks the trimmed problem text, then
 * passes it, the contact, and the "hdId" and "hdType" extras to FeedbackAddModel. The model
 * reports back as Messages through a SafeHandler, and handleMessage turns them into either a
 * success toast and finish or the network-error display.
 */
package com.tuya.smart.feedback.base.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;

import unnamed.BaseActivity2;
import unnamed.FeedbackAddModel;
import unnamed.NetworkErrorHandler;
import com.tuya.smart.R;
import unnamed.ToastUtils;

/**
 * The feedback form for one feedback type (extras "hdId", "hdType", "title"): the problem and a
 * contact, sent by FeedbackAddModel; an empty problem is refused with a tip.
 */
public class FeedbackAddActivity extends BaseActivity2 {

    private FeedbackAddModel model;
    private EditText contentView;
    private EditText contactView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the generic feedback title.
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.feedback_title) : title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        contentView = new EditText(this);
        contentView.setHint(R.string.feedback_title_des);
        root.addView(contentView);
        contactView = new EditText(this);
        contactView.setHint(R.string.feedback_title_email_hint);
        root.addView(contactView);
        Button submit = new Button(this);
        submit.setText(R.string.s8_submit);
        submit.setOnClickListener(v -> submit());
        root.addView(submit);
        setContentView(root);
        model = new FeedbackAddModel(this, new SafeHandler(this, this::handleMessage));
    }

    private void submit() {
        // The text is trimmed, so a problem of only spaces counts as empty and is refused before
        // any request.
        String content = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, R.string.feedback_default_content);
            return;
        }
        // The contact may be empty. A missing "hdType" is sent as 0, and a missing "hdId" as null.
        model.addMsg(content, contactView.getText().toString().trim(), getIntent().getStringExtra("hdId"),
                getIntent().getIntExtra("hdType", 0));
    }

    private boolean handleMessage(Message msg) {
        // obj is cast to Result for every message, but only the error branch uses its code and
        // message.
        Result result = (Result) msg.obj;
        if (msg.what == FeedbackAddModel.ADD_SUCCESS) {
            ToastUtils.showToast(this, R.string.feedback_success_result);
            finish();
        } else if (msg.what == FeedbackAddModel.ADD_ERROR) {
            NetworkErrorHandler.handleNetworkError(this, result.errorCode, result.error);
        }
        // Every message is reported as handled, including kinds other than the two checked above.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the model before the activity's own teardown.
        model.onDestroy();
        super.onDestroy();
    }
}
