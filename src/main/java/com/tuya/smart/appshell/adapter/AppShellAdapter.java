/*
 * Serves the shell's tab fragments to a FragmentPagerAdapter from one owned list, and keeps that
 * list in step with the fragments the FragmentManager actually shows, reporting each swap to an
 * optional listener.
 */
package com.tuya.smart.appshell.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab pages. When the fragment manager hands back a restored fragment (after the activity was
 * recreated) in place of the one in the list, the list takes it and the listener is told.
 */
public class AppShellAdapter extends FragmentPagerAdapter {

    public interface FragmentRestoredListener {
        void onFragmentRestored(int position, Fragment oldFragment, Fragment newFragment);
    }

    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentRestoredListener restoredListener;

    public AppShellAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentRestoredListener(FragmentRestoredListener listener) {
        this.restoredListener = listener;
    }

    public void setFragments(List<Fragment> list) {
        // The list is replaced in place, null meaning no pages, and the pager is told to reload.
        fragments.clear();
        if (list != null) {
            fragments.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public Fragment getFragment(int position) {
        // Out-of-range positions give null here, while getItem lets the list throw.
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class reuses a fragment it finds in the FragmentManager and only calls getItem
        // when none exists, so after recreation this can be a different object.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment old = fragments.get(position);
        // Compared by identity: when getItem supplied it, it is the listed object and nothing
        // changes.
        if (fragment != old) {
            fragments.set(position, fragment);
            if (restoredListener != null) {
                restoredListener.onFragmentRestored(position, old, fragment);
            }
        }
        return fragment;
    }
}
