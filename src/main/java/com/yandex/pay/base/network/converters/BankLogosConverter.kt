/*
 * Converts a network bank logo into the domain model by mapping both its full and its short logo,
 * each from light and dark URLs into LogoUrls.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.LogoUrls
import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.network.models.LogoDto

import javax.inject.Inject

internal class BankLogosConverter @Inject constructor() : OneWayConverter<BankLogoDto, BankLogo> {

    override fun convert(from: BankLogoDto): BankLogo = BankLogo(
        fullLogo = from.fullLogo.toDomain(),
        shortLogo = from.shortLogo.toDomain()
    )
}

/**
 * Kept file-private so both logo sizes share one mapping without adding an extension to LogoDto
 * elsewhere.
 */
private fun LogoDto.toDomain(): LogoUrls = LogoUrls(lightUrl = light, darkUrl = dark)
