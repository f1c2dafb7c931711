/*
 * Names the reason a sign-in starts, with `AUTHORIZATION` as its single value.
 */
package com.yandex.pay.base.presentation.features.auth

/**
 * Why the sign-in starts; kept in a saved state handle.
 */
public enum class AuthStartOption {
    AUTHORIZATION
}
