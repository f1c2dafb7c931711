/*
 * Host hooks for `AuthViewModel`: the scope to request, then one of three outcome callbacks.
 * Re-signing into the same account and back presses are both reported as cancel.
 */
package com.yandex.pay.base.presentation.features.auth

import com.yandex.pay.base.core.models.auth.OAuthScope

/**
 * What the host asks for at sign-in and does with its outcome.
 */
public interface IAuthScreenSetup {
    public fun getAuthScope(): OAuthScope

    public fun onCancelLogin()

    public fun onSuccessLogin()

    public fun onFailureLogin()
}
