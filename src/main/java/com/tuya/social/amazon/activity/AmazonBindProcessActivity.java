/*
 * Drives Alexa account linking from a single TextView screen, with AlexaBindPresenter doing the
 * cloud calls and answering through IAlexaBindView. Every intent, whether at creation or through
 * onNewIntent, is routed by its "type" extra. A bind result is either bound or reported as an
 * error, a linked status shows the skill, and anything else opens the authorize URL. That URL is
 * taken from AlexaUrlStore, or fetched by the presenter and then cached. setResult reports
 * RESULT_OK or RESULT_CANCELED to the caller while the screen stays open.
 */
package com.tuya.social.amazon.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.tuya.social.amazon.bean.AmazonUrlBean;
import com.tuya.social.amazon.view.IAlexaBindView;

import unnamed.AlexaBindPresenter;
import unnamed.AlexaUrlStore;

/**
 * Alexa account linking screen. "goto_link" opens the stored authorize URL (or the one the cloud
 * gives); "bind_result" binds with the code Amazon's redirect brought back; "bind_status_true"
 * shows the linked skill.
 */
public class AmazonBindProcessActivity extends Activity implements IAlexaBindView {

    private AlexaBindPresenter presenter;
    private TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        setContentView(statusView);
        presenter = new AlexaBindPresenter(this, this);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this newest intent rather than the one
        // the activity was created with.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String type = intent.getStringExtra("type");
        // A bind result with a non-empty code goes to the presenter. A missing or empty code means
        // the redirect carried an error, which is shown and reported as a failure.
        if ("bind_result".equals(type)) {
            String code = intent.getStringExtra("code");
            if (!TextUtils.isEmpty(code)) {
                presenter.bindAccount(code);
            } else {
                showError(intent.getStringExtra("error"), intent.getStringExtra("error_desc"));
                onBindFailure();
            }
        } else if ("bind_status_true".equals(type)) {
            statusView.setText("Linked with Alexa: " + intent.getStringExtra("skill"));
        } else {
            // Any other type, including none, starts linking. A cached URL is opened directly;
            // otherwise the presenter fetches one and answers through onAlexaUrlLoaded.
            String url = AlexaUrlStore.getAlexaUrl();
            if (TextUtils.isEmpty(url)) {
                presenter.startBind();
            } else {
                openUrl(url);
            }
        }
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // When no installed activity can handle the URL, nothing opens and no error is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        statusView.setText("...");
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        // errorMsg wins when it is non-null; errorCode is shown only as the fallback.
        statusView.setText(errorMsg != null ? errorMsg : errorCode);
    }

    @Override
    public void onAlexaUrlLoaded(AmazonUrlBean amazonUrlBean) {
        // A null bean or an empty URL is ignored, so nothing is cached and nothing is opened.
        if (amazonUrlBean != null && !TextUtils.isEmpty(amazonUrlBean.getUrl())) {
            // The URL is cached before it is opened, so a later linking request skips the cloud
            // fetch.
            AlexaUrlStore.setAlexaUrl(amazonUrlBean.getUrl());
            openUrl(amazonUrlBean.getUrl());
        }
    }

    @Override
    public void onBindFailure() {
        // Only sets the result; the activity is not finished here.
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onBindSuccess(String skillName) {
        statusView.setText("Linked with Alexa: " + skillName);
        setResult(RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the screen is gone, after the framework's own teardown has run.
        presenter.onDestroy();
    }
}
