/*
 * The pay button's complete render input: optional cashback, which kind of content to show, and
 * what the button knows of the user. The size range is passed separately.
 */
package com.yandex.pay.base.presentation.ypaybutton.contract

public data class YPayButtonState(
    val buttonCashback: ButtonCashback?,
    val buttonState: ButtonState,
    val userInformation: ButtonUserInformation,
) {
    public enum class ButtonState {
        LOADING,
        MESSAGE,
        PERSONALIZED,
    }
}

/**
 * The cashback for paying with the button, in minor units of the currency.
 */
public data class ButtonCashback(val amountMinor: Long)

public enum class YandexPayButtonSizeRange {
    MIN,
    SMALL,
    MEDIUM,
    LARGE,
    MAX,
}
