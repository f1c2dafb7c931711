/*
 * Holds the values of `ActivityInsetsController.keyboardState`: `Idle` until the first insets
 * arrive, then shown or hidden according to IME visibility.
 */
package com.yandex.pay.base.presentation.activity.insets

public sealed interface KeyboardState {
    /** No insets seen yet. */
    public data object Idle : KeyboardState

    public data object KeyboardShowed : KeyboardState

    public data object KeyboardHide : KeyboardState
}
