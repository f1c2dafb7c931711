/*
 * Maps the backend's card auth method to the domain enum by matching names.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.core.network.models.AuthMethodDto

import javax.inject.Inject

internal class AuthMethodConverter @Inject constructor() : OneWayConverter<AuthMethodDto, AuthMethod?> {
    /**
     * The when has no else branch, so a new DTO value will not compile until it is mapped here.
     */
    override fun convert(from: AuthMethodDto): AuthMethod? = when (from) {
        AuthMethodDto.PAN_ONLY -> AuthMethod.PAN_ONLY
        AuthMethodDto.CLOUD_TOKEN -> AuthMethod.CLOUD_TOKEN
    }
}
