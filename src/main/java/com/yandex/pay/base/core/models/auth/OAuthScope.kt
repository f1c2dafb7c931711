/*
 * Set of OAuth scope names; because it is a set, duplicates collapse.
 */
package com.yandex.pay.base.core.models.auth

public data class OAuthScope(val scopes: Set<String>)
