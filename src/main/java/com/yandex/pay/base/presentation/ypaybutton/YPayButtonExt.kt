/*
 * Adapts pay-button model types for display and analytics. Read-only extension properties pull the
 * avatar and the cashback visibility out of user information and button state. The toMetrica
 * functions map the color scheme, button kind and size range onto the analytics enums.
 */
package com.yandex.pay.base.presentation.ypaybutton

import android.graphics.drawable.Drawable

import com.yandex.pay.base.api.YPayButtonColorScheme
import com.yandex.pay.base.metrica.models.MetricaYPayButtonTheme
import com.yandex.pay.base.metrica.models.MetricaYPayButtonType
import com.yandex.pay.base.metrica.models.MetricaYandexPayButtonSizeRange
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange

/**
 * Yields the avatar only for the OnlyAvatar and Personalized variants; NoPersonalized and OnlyCard
 * always give null.
 */
public val ButtonUserInformation.avatar: Drawable?
    get() = when (this) {
        is ButtonUserInformation.NoPersonalized -> null
        is ButtonUserInformation.OnlyAvatar -> avatar
        is ButtonUserInformation.OnlyCard -> null
        is ButtonUserInformation.Personalized -> avatar
    }

/**
 * Decided by the variant alone, matching the two variants for which avatar reads a drawable; it
 * never inspects that drawable.
 */
public val ButtonUserInformation.hasAvatar: Boolean
    get() = when (this) {
        is ButtonUserInformation.NoPersonalized -> false
        is ButtonUserInformation.OnlyAvatar -> true
        is ButtonUserInformation.OnlyCard -> false
        is ButtonUserInformation.Personalized -> true
    }

/**
 * False when there is no cashback or when its amount is zero or negative. For example, amountMinor
 * 0 gives false and amountMinor 150 gives true.
 */
public val YPayButtonState.isCashBackShown: Boolean
    get() = buttonCashback?.let { it.amountMinor > 0 } ?: false

public fun YPayButtonColorScheme.toMetrica(isDarkMode: Boolean): MetricaYPayButtonTheme =
    when (this) {
        // SYSTEM is resolved by the caller's dark-mode flag, while the fixed LIGHT and DARK
        // schemes ignore that flag.
        YPayButtonColorScheme.SYSTEM -> if (isDarkMode) MetricaYPayButtonTheme.DARK else MetricaYPayButtonTheme.LIGHT
        YPayButtonColorScheme.LIGHT -> MetricaYPayButtonTheme.LIGHT
        YPayButtonColorScheme.DARK -> MetricaYPayButtonTheme.DARK
    }

public fun ButtonUserInformation.toMetrica(): MetricaYPayButtonType =
    when (this) {
        is ButtonUserInformation.NoPersonalized -> MetricaYPayButtonType.NO_PERSONALIZED
        is ButtonUserInformation.OnlyCard -> MetricaYPayButtonType.ONLY_CARD
        is ButtonUserInformation.OnlyAvatar -> MetricaYPayButtonType.ONLY_AVATAR
        is ButtonUserInformation.Personalized -> MetricaYPayButtonType.PERSONALIZED
    }

/**
 * LOADING maps to LOADING and MESSAGE maps to ERROR. Only PERSONALIZED looks at the user
 * information, and it reports that information's variant.
 */
public fun YPayButtonState.toMetrica(): MetricaYPayButtonType =
    when (this.buttonState) {
        YPayButtonState.ButtonState.LOADING -> MetricaYPayButtonType.LOADING
        YPayButtonState.ButtonState.MESSAGE -> MetricaYPayButtonType.ERROR
        YPayButtonState.ButtonState.PERSONALIZED -> userInformation.toMetrica()
    }

public fun YandexPayButtonSizeRange.toMetrica(): MetricaYandexPayButtonSizeRange =
    when (this) {
        // A one-to-one mapping; since the when expression must be exhaustive, any new size range
        // needs a matching analytics value here before this compiles.
        YandexPayButtonSizeRange.MIN -> MetricaYandexPayButtonSizeRange.MIN
        YandexPayButtonSizeRange.SMALL -> MetricaYandexPayButtonSizeRange.SMALL
        YandexPayButtonSizeRange.MEDIUM -> MetricaYandexPayButtonSizeRange.MEDIUM
        YandexPayButtonSizeRange.LARGE -> MetricaYandexPayButtonSizeRange.LARGE
        YandexPayButtonSizeRange.MAX -> MetricaYandexPayButtonSizeRange.MAX
    }
