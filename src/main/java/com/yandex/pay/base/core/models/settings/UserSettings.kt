/*
 * User settings with a billing id and a default payment method id, and their states; readers here
 * take the ids from Initial or Updated alike and treat Empty and Error as having none.
 */
package com.yandex.pay.base.core.models.settings

public data class UserSettings(
    val billingId: String?,
    val defaultPaymentMethodId: String?,
)

/**
 * Initial: as loaded from the server; Updated: changed here since.
 */
public sealed interface UserSettingsState {
    public data object Empty : UserSettingsState
    public data object Error : UserSettingsState
    public data class Initial(val value: UserSettings) : UserSettingsState
    public data class Updated(val value: UserSettings) : UserSettingsState
}
