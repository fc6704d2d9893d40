/*
 * Matches the Fragment lifecycle callbacks, each passing the activity and the fragment, so an
 * implementer needs no reference of its own. All twelve must be implemented. The declaration order
 * differs from Android's call order, which runs onAttach, onCreate, onCreateView, onViewCreated,
 * onActivityCreated, onStart and onResume, then onPause through onDetach.
 */
package com.tuya.smart.homepage.trigger.api.listener;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Told each lifecycle stage of the home page fragment.
 */
public interface ILifecycleListener {

    void onCreate(Activity activity, Fragment fragment);

    void onResume(Activity activity, Fragment fragment);

    void onDestroy(Activity activity, Fragment fragment);

    void onAttach(Activity activity, Fragment fragment);

    void onCreateView(Activity activity, Fragment fragment);

    void onViewCreated(Activity activity, Fragment fragment);

    void onActivityCreated(Activity activity, Fragment fragment);

    void onStart(Activity activity, Fragment fragment);

    void onPause(Activity activity, Fragment fragment);

    void onStop(Activity activity, Fragment fragment);

    void onDestroyView(Activity activity, Fragment fragment);

    void onDetach(Activity activity, Fragment fragment);
}
