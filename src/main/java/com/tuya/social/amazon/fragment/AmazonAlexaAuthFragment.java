/*
 * Takes an OAuth request's parameters into its arguments Bundle through newInstance, shows an
 * allow and a deny button, and hands the chosen answer with those parameters to
 * AlexaAuthPresenter. The presenter answers through onAuthorized with the redirect URI, which is
 * opened with a VIEW intent, or through onAuthFailed, which shows a toast; both then finish the
 * host activity. The presenter lives from onCreateView to onDestroyView.
 */
package com.tuya.social.amazon.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tuya.social.amazon.view.IAmazonAlexaAuthView;

import unnamed.AlexaAuthPresenter;
import unnamed.ToastUtils3;

/**
 * Asks the signed-in user to allow the Alexa app to link the account (app-to-app OAuth). Allow or
 * deny goes to the cloud, which answers the redirect URI the Alexa app waits for; that URI is then
 * opened and the page closes.
 */
public class AmazonAlexaAuthFragment extends Fragment implements IAmazonAlexaAuthView {

    /**
     * Bundle keys written by newInstance and read back by authorize.
     */
    private static final String CLIENT_ID = "client_id";
    private static final String RESPONSE_TYPE = "response_type";
    private static final String STATE = "state";
    private static final String SCOPE = "scope";
    private static final String REDIRECT_URI = "redirect_uri";
    private static final String SKILL_TYPE = "skill_type";
    private static final String FROM = "from";

    private AlexaAuthPresenter presenter;

    public static AmazonAlexaAuthFragment newInstance(String clientId, String responseType, String state, String scope,
                                                      String redirectUri, String skillType, String from) {
        // Kept in the arguments Bundle rather than in fields, so Android restores them when it
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putString(CLIENT_ID, clientId);
        args.putString(RESPONSE_TYPE, responseType);
        args.putString(STATE, state);
        args.putString(SCOPE, scope);
        args.putString(REDIRECT_URI, redirectUri);
        args.putString(SKILL_TYPE, skillType);
        args.putString(FROM, from);
        AmazonAlexaAuthFragment fragment = new AmazonAlexaAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created with the view and released in onDestroyView, so the presenter's lifetime follows
        // the view's.
        presenter = new AlexaAuthPresenter(getContext(), this);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button allow = new Button(getContext());
        allow.setText(android.R.string.ok);
        allow.setOnClickListener(v -> authorize("allow"));
        Button deny = new Button(getContext());
        deny.setText(android.R.string.cancel);
        deny.setOnClickListener(v -> authorize("deny"));
        layout.addView(allow);
        layout.addView(deny);
        return layout;
    }

    /** Sends the user's answer ("allow" or "deny") with the request's OAuth parameters. */
    public void authorize(String authAction) {
        // requireArguments throws if the fragment was made without newInstance and so has no
        // arguments.
        Bundle args = requireArguments();
        presenter.startAuth(args.getString(SKILL_TYPE), args.getString(FROM), args.getString(CLIENT_ID),
                args.getString(RESPONSE_TYPE), args.getString(STATE), args.getString(SCOPE),
                args.getString(REDIRECT_URI), authAction);
    }

    @Override
    public void onAuthorized(String responseUri) {
        // With no host activity, the fragment is detached and the answer is dropped.
        if (getActivity() == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(responseUri));
        // The URI is started as a new task, since it is sent out of this fragment to whatever app
        // handles it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Set only when the host activity was opened with is_from_login true; otherwise this
        // branch is skipped.
        if (getActivity().getIntent().getBooleanExtra("is_from_login", false)) {
            // signed in for this authorisation: the app goes on as after any sign-in (home)
            unnamed.LoginRedirector.restartHomeAfterLogin(getActivity());
        }
        getActivity().finish();
    }

    @Override
    public void onAuthFailed(String errorCode, String errorMsg) {
        if (getActivity() == null) return;
        // Shows the cloud's error message, then closes the page as on success.
        ToastUtils3.showToast(getActivity(), errorMsg);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }
}
