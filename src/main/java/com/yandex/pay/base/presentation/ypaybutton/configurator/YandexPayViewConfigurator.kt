/*
 * Drives the pay button's single binding. render records the state and size, fills the cashback
 * text, then hands the state to the subclass method for that size. Subclasses build each layout
 * from the protected helpers, which toggle visibility, set text appearances, and size the logo,
 * avatar and card views from dimension resources. The remembered state supplies show's cashback
 * default, so render stores it before dispatching.
 */
package com.yandex.pay.base.presentation.ypaybutton.configurator

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayViewPayButtonBinding
import com.yandex.pay.base.presentation.views.extentions.isDarkMode
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.base.presentation.ypaybutton.isCashBackShown
import com.yandex.pay.strings.R
import com.yandex.pay.core.design.R as DesignR

/**
 * Lays out the pay button's views for a state at a size; subclasses choose what each size shows.
 */
public abstract class YandexPayViewConfigurator(
    protected val binding: YpayViewPayButtonBinding
) {

    /** The text shown with the logo drawn after it. */
    protected abstract val personalizedTextWithIconRes: Int

    /** The text shown before a separate logo view. */
    protected abstract val personalizedTextRes: Int

    /**
     * Starts as LARGE and changes only through render.
     */
    public var size: YandexPayButtonSizeRange = YandexPayButtonSizeRange.LARGE
        private set

    /**
     * Null until the first render, and until then show defaults to hiding the cashback.
     */
    private var state: YPayButtonState? = null

    public fun render(state: YPayButtonState, size: YandexPayButtonSizeRange) {
        this.state = state
        this.size = size
        // Only a present cashback rewrites the text; when it is absent the earlier text stays set.
        state.buttonCashback?.let {
            // Minor units become whole units by integer division, so 12345 shows as 123.
            binding.ypayPlusText.text = binding.root.context.getString(R.string.ypay_button_cashback, it.amountMinor / MINOR_UNITS)
        }
        // Exhaustive over the size enum, so a new size needs a new abstract method here.
        when (size) {
            YandexPayButtonSizeRange.MIN -> renderMin(state)
            YandexPayButtonSizeRange.SMALL -> renderSmall(state)
            YandexPayButtonSizeRange.MEDIUM -> renderMedium(state)
            YandexPayButtonSizeRange.LARGE -> renderLarge(state)
            YandexPayButtonSizeRange.MAX -> renderMax(state)
        }
    }

    protected abstract fun renderMin(state: YPayButtonState)

    protected abstract fun renderSmall(state: YPayButtonState)

    protected abstract fun renderMedium(state: YPayButtonState)

    protected abstract fun renderLarge(state: YPayButtonState)

    protected abstract fun renderMax(state: YPayButtonState)

    /**
     * Shows the named views and hides the others. The cashback shows when the state has one
     * unless told otherwise.
     */
    protected fun YpayViewPayButtonBinding.show(
        personalizedText: Boolean = false,
        yPayLogo: Boolean = false,
        yPayAvatarFrame: Boolean = false,
        cardFrame: Boolean = false,
        progress: Boolean = false,
        error: Boolean = false,
        cashback: Boolean = state?.isCashBackShown == true,
    ) {
        // Every flag is applied on each call, so a subclass names only what it wants visible.
        ypayText.isVisible = personalizedText
        ypayLogo.isVisible = yPayLogo
        ypayAvatar.isVisible = yPayAvatarFrame
        ypayLinearlayout.isVisible = cardFrame
        progressBar.isVisible = progress
        ypayErrorText.isVisible = error
        ypayPlusText.isVisible = cashback
    }

    /**
     * With a [size], the text carries the logo at its end; without, a separate logo view follows.
     */
    protected fun YpayViewPayButtonBinding.setPersonalizedText(size: YPayLogoSize?, @StyleRes textAppearance: Int) {
        TextViewCompat.setTextAppearance(ypayText, textAppearance)
        if (size == null) {
            ypayText.setText(personalizedTextRes)
            // Clears any end logo left by an earlier call that had a size.
            ypayText.setCompoundDrawablesRelative(null, null, null, null)
        } else {
            ypayText.setText(personalizedTextWithIconRes)
            val height = dimen(size.heightRes)
            // Relative compound drawables need explicit bounds. With a 16 px height the logo is
            // drawn 48 by 16 px.
            val logo = drawable(DesignR.drawable.ypay_ic_ypay_logo)?.apply { setBounds(0, 0, height * LOGO_ASPECT, height) }
            ypayText.setCompoundDrawablesRelative(null, null, logo, null)
        }
    }

    protected fun YpayViewPayButtonBinding.setYPayLogo(@DimenRes marginResId: Int?, size: YPayLogoSize) {
        ypayLogo.setImageResource(DesignR.drawable.ypay_ic_ypay_logo)
        val height = dimen(size.heightRes)
        ypayLogo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.height = height
            width = height * LOGO_ASPECT
            // A null margin sets the end margin to 0 rather than keeping the previous one.
            marginEnd = marginResId?.let(::dimen) ?: 0
        }
    }

    protected fun YpayViewPayButtonBinding.setAvatar(avatar: Drawable?, @DimenRes sizeResId: Int, @DimenRes marginResId: Int) {
        // A null avatar falls back to the placeholder drawable.
        ypayAvatar.setImageDrawable(avatar ?: drawable(DesignR.drawable.ypay_ic_avatar_placeholder))
        ypayAvatar.setSquare(dimen(sizeResId), dimen(marginResId))
    }

    protected fun YpayViewPayButtonBinding.setCardNumber(
        card: UserCard?,
        @StyleRes textAppearance: Int,
        @DimenRes marginResId: Int,
        logoResizeDimens: BankIconSize,
    ) {
        TextViewCompat.setTextAppearance(ypayCardNumber, textAppearance)
        // takeLast keeps at most the final four characters, and a null card clears the number
        // text.
        ypayCardNumber.text = card?.let { root.context.getString(R.string.ypay_button_card_number, it.last4Digits.takeLast(4)) }
        // The network image variant follows the current night mode.
        val icon = card?.let { CardDetailsFormatter.getCardNetworkImage(it.cardNetwork, root.resources.isDarkMode()) }
        // A null card or a missing image clears the icon.
        ypayCardItemImage.setImageDrawable(icon?.let(::drawable))
        // The icon is square and sits with no start margin.
        ypayCardItemImage.setSquare(dimen(logoResizeDimens.sizeRes), 0)
        ypayLinearlayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = dimen(marginResId) }
    }

    protected fun YpayViewPayButtonBinding.setErrorMessage(@StringRes messageResId: Int, @StyleRes textAppearance: Int) {
        TextViewCompat.setTextAppearance(ypayErrorText, textAppearance)
        ypayErrorText.setText(messageResId)
    }

    /**
     * Width and height take one pixel size, and the margin goes on the start side.
     */
    private fun View.setSquare(side: Int, margin: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> {
        width = side
        height = side
        marginStart = margin
    }

    /**
     * getDimensionPixelSize rounds to whole pixels and keeps a nonzero dimension at least one
     * pixel.
     */
    private fun dimen(@DimenRes id: Int): Int = binding.root.resources.getDimensionPixelSize(id)

    private fun drawable(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(binding.root.context, id)

    private companion object {
        // The logo's width is three times its height, both in the compound drawable and in the
        // logo view.
        const val LOGO_ASPECT = 3
        // Minor units per whole unit, used for the cashback text.
        const val MINOR_UNITS = 100
    }
}
