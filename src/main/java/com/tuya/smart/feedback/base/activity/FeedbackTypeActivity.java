/*
 * Shows the feedback types loaded in the background and opens the add-feedback form for a tapped
 * type. onCreate sets up an empty adapter and the click handler first, then starts the model's
 * load. The model reports back through a SafeHandler into handleMessage, which fills the adapter
 * or shows the network error. onDestroy releases the model.
 */
package com.tuya.smart.feedback.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.feedback.base.bean.FeedbackTypeViewBean;

import java.util.ArrayList;

import unnamed.BaseActivity2;
import unnamed.ChooseFeedbackTypeModel;
import unnamed.FeedbackTypeAdapter;
import unnamed.NetworkErrorHandler;
import com.tuya.smart.R;

/**
 * Help and feedback (routes "helpCenter" and "helpAndFeedBack"): the feedback types that
 * ChooseFeedbackTypeModel loads, in FeedbackTypeAdapter's rows; a type opens the feedback form.
 */
public class FeedbackTypeActivity extends BaseActivity2 {

    private ChooseFeedbackTypeModel model;
    private FeedbackTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.feedback_type);
        ListView listView = new ListView(this);
        setContentView(listView);
        // The list starts empty; rows appear only after handleMessage receives the success
        // message.
        adapter = new FeedbackTypeAdapter(this, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            FeedbackTypeViewBean bean = adapter.getTypeItem(position);
            // Rows whose type is 0 ignore taps; only other rows open the form.
            if (bean.getType() == 0) {
                return;
            }
            Intent intent = new Intent(this, FeedbackAddActivity.class);
            // The form receives the tapped row's hdId, hdType and title as intent extras.
            intent.putExtra("hdId", bean.getHdId());
            intent.putExtra("hdType", bean.getHdType());
            intent.putExtra("title", bean.getTitle());
            startActivity(intent);
        });
        // Replies reach handleMessage on this activity through the SafeHandler.
        model = new ChooseFeedbackTypeModel(this, new SafeHandler(this, this::handleMessage));
        model.getTypeList();
    }

    @SuppressWarnings("unchecked")
    private boolean handleMessage(Message msg) {
        // Both message kinds carry a Result in obj; any other what value falls through and is
        // still reported as handled.
        Result result = (Result) msg.obj;
        if (msg.what == ChooseFeedbackTypeModel.FEEDBACK_TYPE_SUCCESS) {
            adapter.setTypes((ArrayList<FeedbackTypeViewBean>) result.getObj());
            adapter.notifyDataSetChanged();
        } else if (msg.what == ChooseFeedbackTypeModel.FEEDBACK_TYPE_ERROR) {
            NetworkErrorHandler.handleNetworkError(this, result.errorCode, result.error);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // The model is released before the activity's own teardown.
        model.onDestroy();
        super.onDestroy();
    }
}
