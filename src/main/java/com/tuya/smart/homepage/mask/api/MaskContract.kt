/*
 * Pairs a page view with a presenter. The view supplies its guide targets as GuideView.Builder
 * keys mapped to GuidePriority, receives the finished GuideMaskLayer and passes on clicks on
 * guided views, while the presenter offers only showGuideMaskLayer. setPresenter binds the two,
 * and the view's Activity, Fragment and Context getters are nullable, so a presenter must handle
 * their absence.
 */
package com.tuya.smart.homepage.mask.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.homepage.mask.GuideView
import unnamed.GuideMaskLayer
import unnamed.GuidePriority

/**
 * The guide mask of a page: the page names its guide targets, the presenter builds and shows the
 * layer over them.
 */
interface MaskContract {
    interface View<P : Presenter> {
        /** The page's guide targets with their priorities, in display order. */
        fun anchorViewMap(): MutableMap<GuideView.Builder, GuidePriority>

        fun onShowGuideMaskLayer(guideMaskLayer: GuideMaskLayer)

        fun onGuideClicked(clickedView: android.view.View)

        fun setPresenter(presenter: P)

        fun getActivity(): Activity?

        fun getFragment(): Fragment?

        fun getContext(): Context?
    }

    interface Presenter {
        fun showGuideMaskLayer()
    }
}
