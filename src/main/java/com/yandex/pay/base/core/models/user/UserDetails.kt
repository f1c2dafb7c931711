/*
 * A user's display name and an optional avatar, which is null when there is none.
 */
package com.yandex.pay.base.core.models.user

public data class UserDetails(val name: String, val avatar: String?)
