/*
 * Fills the whole page with a WebView and loads the address passed in its arguments.
 */
package com.tuya.smart.deviceconfig.bluetooth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** How to reset a device, as a web page (arguments "Uri", "Title"), in its plainest form. */
public class ResetFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView web = new WebView(inflater.getContext());
        Bundle args = getArguments();
        // If there are no arguments or no "Uri" entry, an empty WebView is shown instead of
        // loading nothing.
        if (args != null && args.getString("Uri") != null) {
            web.loadUrl(args.getString("Uri"));
        }
        return web;
    }
}
