/*
 * A plain two-value switch with no data attached to either value.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

/**
 * How the card number field shows its text: in full, or masked to its last digits.
 */
public enum class TextState {
    REGULAR,
    MASKED
}
