/*
 * Draws a rounded action button that shows a title or an icon depending on Size, and an enabled,
 * disabled or loading look depending on State. Size and title are read from XML attributes at
 * construction, and their setters act only on a real change. update ignores a repeated state;
 * otherwise it reapplies size visibility, the click flags, the loading shimmer foreground and the
 * shadow. The elevation given through setElevation is kept in _elevation, so the enabled and
 * loading shadows can restore it after the disabled state has dropped it to zero.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.base.databinding.YpayViewMainButtonBinding
import com.yandex.pay.base.presentation.views.extentions.dpF
import com.yandex.pay.base.presentation.views.extentions.getCompatDrawable
import com.yandex.pay.base.presentation.views.extentions.hide
import com.yandex.pay.base.presentation.views.extentions.show
import com.yandex.pay.core.design.R

public class MainButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayViewMainButtonBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Property initialisers run in declaration order before the init block, so size and title are
     * set from attrs by the time init uses them.
     */
    public var size: Size = extractButtonSize(attrs)
        set(value) {
            if (field != value) {
                field = value
                updateSize()
            }
        }

    public var title: String = extractTitleString(attrs)
        set(value) {
            if (field != value) {
                field = value
                binding.title.text = value
            }
        }

    /**
     * Applied in init, so a new button is disabled and not clickable until update receives another
     * state.
     */
    private var state: State = State.DISABLED

    private var _elevation: Float = 0f

    init {
        // The _elevation initialiser runs after the superclass constructor, so this reads back the
        // elevation the view already has, for example one set from XML.
        _elevation = elevation
        background = getCompatDrawable(R.drawable.ypay_bg_main_button)
        binding.title.text = title
        updateSize()
        updateState(state)

        // Together with the provider, this clips the content and the shimmer foreground to the
        // rounded corners.
        clipToOutline = true
        outlineProvider = MainButtonOutlineProvider()
    }

    private fun extractButtonSize(attrs: AttributeSet?): Size {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MainButton,
            0,
            0
        )
        // Reads the size as an enum ordinal, defaulting to FULL. The TypedArray is recycled even
        // if reading throws.
        val sizeIndex = try {
            typedArray.getInt(R.styleable.MainButton_size, Size.FULL.ordinal)
        } finally {
            typedArray.recycle()
        }
        // An ordinal outside Size throws. For example, 2 fails because only FULL (0) and SMALL (1)
        // exist.
        return Size.values().getOrNull(sizeIndex) ?: error("Unsupported size: $sizeIndex")
    }

    private fun extractTitleString(attrs: AttributeSet?): String {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MainButton,
            0,
            0
        )
        return try {
            // A missing title attribute gives an empty title.
            typedArray.getString(R.styleable.MainButton_title) ?: ""
        } finally {
            typedArray.recycle()
        }
    }

    private fun setDisabled() {
        isEnabled = false
        isClickable = false
        foreground = null
    }

    private fun setElevatedEffectsForState(
        state: State
    ) {
        when (state) {
            // Enabled and loading cast a brand-coloured shadow at the remembered elevation;
            // disabled removes the shadow.
            State.ENABLED, State.LOADING -> setShadow(
                _elevation,
                R.color.ypay_static_brand
            )
            State.DISABLED -> setShadow(0.dpF, R.color.ypay_text_secondary)
        }
    }

    private fun setEnabled() {
        isEnabled = true
        isClickable = true
        foreground = null
    }

    /**
     * The shimmer drawable becomes the foreground and starts. If create returns null, the
     * foreground is cleared instead.
     */
    private fun setLoading() {
        isClickable = false
        (
            AnimatedVectorDrawableCompat.create(
                context,
                R.drawable.ypay_bg_button_shimmer
            )
            ).apply {
            foreground = this
            this?.start()
        }
    }

    private fun setShadow(elevation: Float, @ColorRes shadeColor: Int) {
        // Shadow colours need API 28; below that the elevation is forced to 0. super is called so
        // the override does not replace _elevation with these values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            super.setElevation(elevation)
            outlineAmbientShadowColor = context.getColor(shadeColor)
            outlineSpotShadowColor = context.getColor(shadeColor)
        } else {
            super.setElevation(0f)
        }
    }

    private fun updateSize() {
        when (size) {
            Size.SMALL -> {
                binding.title.hide()
                binding.icon.show()
            }
            Size.FULL -> {
                binding.title.show()
                binding.icon.hide()
            }
        }
    }

    private fun updateState(
        state: State
    ) {
        when (state) {
            State.ENABLED -> setEnabled()
            State.DISABLED -> setDisabled()
            State.LOADING -> setLoading()
        }

        setElevatedEffectsForState(state)

        this.state = state
    }

    /**
     * Applies at once and is remembered for the enabled and loading shadows.
     */
    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        _elevation = elevation
    }

    public fun update(
        state: State
    ) {
        // An identical state is ignored, so the loading shimmer is not restarted.
        if (this.state == state) return

        updateSize()
        updateState(state)

        this.state = state
    }

    public enum class Size {
        FULL, SMALL
    }

    public enum class State {
        ENABLED, DISABLED, LOADING
    }

    private inner class MainButtonOutlineProvider : ViewOutlineProvider() {

        val cornerRadius = context.resources
            .getDimensionPixelSize(R.dimen.ypay_button_corner_radius)

        /**
         * A rounded rectangle over the whole view, with the corner radius read once when the
         * provider was created.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
        }
    }
}
