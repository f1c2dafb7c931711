/*
 * Wraps one MainButton in a bottom bar that is inflated from a binding and attached to this frame.
 * Taps are forwarded to whatever onMainButtonClick holds at tap time, so updateButton can swap the
 * callback without registering a new listener. updateButtonState changes only the button's visual
 * state.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import com.yandex.pay.base.databinding.YpayViewBottomBarBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClass

public class ButtonBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayViewBottomBarBinding.inflate(LayoutInflater.from(context), this, true)

    private val mainButton = binding.ypayButton

    public var mainButtonTitle: String
        get() = mainButton.title
        set(value) {
            mainButton.title = value
        }

    public var onMainButtonClick: (() -> Unit)? = null

    init {
        binding.ypayButton.setOnClickListener {
            onMainButtonClick?.invoke()
        }
        binding.ypayButton.setAccessibilityNodeClass(Button::class.java)
    }

    public fun updateButton(
        state: MainButton.State,
        title: String,
        onClick: (() -> Unit)?
    ) {
        binding.ypayButton.update(state)
        // Goes through the property setter into MainButton.title, which skips the text update when
        // the title has not changed.
        mainButtonTitle = title
        onMainButtonClick = onClick
    }

    public fun updateButtonState(state: MainButton.State) {
        binding.ypayButton.update(state)
    }
}
