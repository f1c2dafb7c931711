/*
 * Maps the backend card network to the domain enum by name.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.core.network.models.CardNetworkDto

import javax.inject.Inject

/**
 * Both enums hold the same names.
 */
internal class CardNetworkConverter @Inject constructor() : OneWayConverter<CardNetworkDto, CardNetwork> {
    /**
     * valueOf throws IllegalArgumentException for a DTO name the domain enum lacks.
     */
    override fun convert(from: CardNetworkDto): CardNetwork = CardNetwork.valueOf(from.name)
}
