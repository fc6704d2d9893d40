/*
 * Gives the app's fragments a shared helper for closing their host activity.
 */
package com.tuyasmart.stencil.base.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {

    /** Finishes the activity holding this fragment. */
    public void finishActivity() {
        Activity activity = getActivity();
        // Does nothing when the fragment is detached, since getActivity then returns null.
        if (activity != null) {
            activity.finish();
        }
    }
}
