/*
 * Sets up the activity's bottom sheet when the lifecycle is created: it opens expanded, can be
 * hidden, and skips the collapsed state. A hide (swipe-down) or a tap on the root both go through
 * `closeSheet`. `closeSheet` looks up the current navigation screen and lets it decide, or falls
 * back to the host callback.
 */
package com.yandex.pay.base.presentation.activity.bottomsheet

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.pay.base.databinding.YpayActivityBinding

/**
 * Closing the sheet (swiped down, or a tap outside it) goes to the current screen when it is a
 * [BottomSheetCloseInterceptor], else to [onSheetDismiss]. The sheet stays open until then.
 */
public class BottomSheetActivityController(
    private val fragmentManager: FragmentManager,
    private val binding: YpayActivityBinding,
    private val onSheetDismiss: () -> Unit,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        val behavior = BottomSheetBehavior.from(binding.contentRoot)
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // The sheet is put back to expanded before `closeSheet` runs. If neither the
                    // screen nor the host removes it, the sheet is then already on screen again.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    closeSheet()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        // Taps that reach the root view take the same path as a swipe-down.
        binding.root.setOnClickListener { closeSheet() }
    }

    private fun closeSheet() {
        // The current screen is the primary navigation fragment of the child manager of the
        // fragment in `ypayContainer`. If that fragment or its primary is missing, the result is
        // null and `onSheetDismiss` is called.
        val screen = fragmentManager.findFragmentById(binding.ypayContainer.id)
            ?.childFragmentManager?.primaryNavigationFragment
        if (screen is BottomSheetCloseInterceptor) screen.onCloseBottomSheet() else onSheetDismiss()
    }
}
