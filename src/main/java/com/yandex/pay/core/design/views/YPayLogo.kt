/*
 * Shows the pay logo as a Lottie animation inflated into this frame, choosing one of four looping
 * resources from the color scheme and locale. Changing locale or colorScheme reloads the resource,
 * and changing state starts or cancels playback; each setter does nothing if the value is
 * unchanged. On attach, initView loads the resource and then applies the current state, so values
 * set before attach take effect at that point.
 */
package com.yandex.pay.core.design.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.databinding.YpayLogoBinding

class YPayLogo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout's views as children of this frame.
     */
    private val binding = YpayLogoBinding.inflate(LayoutInflater.from(context), this, true)

    var locale: Locale = Locale.RU
        set(value) {
            if (value != field) {
                field = value
                updateLottieLoaderImageView()
            }
        }

    var colorScheme: ColorScheme = ColorScheme.LIGHT
        set(value) {
            if (field != value) {
                field = value
                updateLottieLoaderImageView()
            }
        }

    var state: YPayLogoState = YPayLogoState.Normal
        set(value) {
            if (field != value) {
                field = value
                render()
            }
        }

    private val loadingImageView: LottieAnimationView = binding.ypayLogoLoader

    /**
     * Keys are (scheme, locale) pairs, and each of the four enum combinations has one entry.
     */
    private val mapLoopAnimations = mapOf(
        Pair(ColorScheme.DARK, Locale.RU) to R.raw.yapay_logo_loading_white_ru,
        Pair(ColorScheme.LIGHT, Locale.RU) to R.raw.yapay_logo_loading_black_ru,
        Pair(ColorScheme.DARK, Locale.EN) to R.raw.ypay_logo_loading_white_en,
        Pair(ColorScheme.LIGHT, Locale.EN) to R.raw.yapay_logo_loading_black_en
    )

    private fun initView() {
        updateLottieLoaderImageView()
        render()
    }

    private fun render() {
        when (state) {
            // The cast picks which setState overload runs; both branches compare against singleton
            // objects.
            YPayLogoState.Normal -> setState(state as YPayLogoState.Normal)
            YPayLogoState.Loading -> setState(state as YPayLogoState.Loading)
        }
    }

    /**
     * Loops forever, restarting from the first frame on each cycle rather than reversing.
     */
    private fun setState(loading: YPayLogoState.Loading) {
        loadingImageView.apply {
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            playAnimation()
        }
    }

    /**
     * Stopping the animation is the only change made for the Normal state.
     */
    private fun setState(normal: YPayLogoState.Normal) {
        loadingImageView.cancelAnimation()
    }

    /**
     * For example, DARK with EN looks up ypay_logo_loading_white_en; a pair with no entry throws
     * instead of leaving the old animation.
     */
    private fun updateLottieLoaderImageView() {
        loadingImageView.setAnimation(
            mapLoopAnimations[colorScheme to locale]
                ?: throw NullPointerException("YPay Logo loader not found with config: colorScheme=$colorScheme, locale=$locale")
        )
    }

    /**
     * The resource is loaded and the current state applied before the superclass attach runs.
     */
    override fun onAttachedToWindow() {
        initView()
        super.onAttachedToWindow()
    }

    enum class Locale {
        RU,
        EN
    }

    sealed interface YPayLogoState {
        object Normal : YPayLogoState
        object  Loading : YPayLogoState

    }

    enum class ColorScheme {
        LIGHT,
        DARK
    }
}
