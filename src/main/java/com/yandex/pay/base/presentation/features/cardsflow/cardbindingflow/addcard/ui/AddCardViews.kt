/*
 * Two views of the add-card screen: a root layout that reports each new touch without taking it,
 * and the NFC hint image, which fades in and out.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

/**
 * The add-card screen's root: it tells of each touch before its children handle it.
 */
internal class AddCardRootLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private var interceptTouchListener: (() -> Unit)? = null

    fun setInterceptTouchListener(listener: () -> Unit) {
        interceptTouchListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN reports, so one gesture notifies once; returning false leaves every
        // event to the children.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) interceptTouchListener?.invoke()
        return false
    }
}

/**
 * The hint that points at the NFC scan action.
 */
internal class NfcPopupHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    fun disappear() {
        // Cancelling stops any fade in progress, so its end action does not run later.
        animate().cancel()
        isVisible = false
    }

    fun appearWithAnim() {
        // Alpha is set to zero before showing, so the hint never appears at full opacity first.
        alpha = 0f
        isVisible = true
        animate().alpha(1f).setDuration(ANIMATION_DURATION)
    }

    /**
     * Whether the hint was showing.
     */
    fun disappearWithAnim(): Boolean {
        if (!isVisible) return false
        // The view is hidden only when the fade ends; until then it still counts as visible.
        animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction { isVisible = false }
        return true
    }

    private companion object {
        const val ANIMATION_DURATION = 200L
    }
}
