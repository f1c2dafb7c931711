/*
 * Turns a PaymentSheet into the WebPaymentSheetDto sent to the web checkout. Each enum, cart and
 * product is mapped to its DTO counterpart by a private extension. A SYSTEM locale is resolved
 * from the device's default language at conversion time. Optional sheet fields stay null in the
 * DTO, and every result carries a fixed format version.
 */
package com.yandex.pay.checkout.converters

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.Locale
import com.yandex.pay.base.api.bolt.PaymentCart
import com.yandex.pay.base.api.bolt.Product
import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.language.LanguageCode
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.checkout.models.CurrencyCodeDto
import com.yandex.pay.checkout.models.LocaleDto
import com.yandex.pay.checkout.models.WebCartDto
import com.yandex.pay.checkout.models.WebOrderCardItemQuantityDto
import com.yandex.pay.checkout.models.WebOrderCartItemDto
import com.yandex.pay.checkout.models.WebPaymentSheetDto
import javax.inject.Inject

internal class WebPaymentSheetConverter
@Inject
constructor() : OneWayConverter<PaymentSheet, WebPaymentSheetDto> {
    // Uses the same rule as getCode for Locale, but yields a LocaleDto: English maps to EN and
    // every other language maps to RU.
    private fun getDefaultLocaleDto(): LocaleDto {
        val langCode = java.util.Locale.getDefault().language
        return when (langCode) {
            LanguageCode.EN.code -> LocaleDto.EN
            else -> LocaleDto.RU
        }
    }

    // This when has no else branch, so it must stay exhaustive, and each new CurrencyCode value
    // needs its own branch here.
    private fun CurrencyCode.toDto(): CurrencyCodeDto = when (this) {
        CurrencyCode.RUB -> CurrencyCodeDto.RUB
        CurrencyCode.BYN -> CurrencyCodeDto.BYN
        CurrencyCode.USD -> CurrencyCodeDto.USD
        CurrencyCode.EUR -> CurrencyCodeDto.EUR
        CurrencyCode.KZT -> CurrencyCodeDto.KZT
        CurrencyCode.UAH -> CurrencyCodeDto.UAH
        CurrencyCode.AMD -> CurrencyCodeDto.AMD
        CurrencyCode.GEL -> CurrencyCodeDto.GEL
        CurrencyCode.AZN -> CurrencyCodeDto.AZN
        CurrencyCode.KGS -> CurrencyCodeDto.KGS
        CurrencyCode.GBP -> CurrencyCodeDto.GBP
        CurrencyCode.SEK -> CurrencyCodeDto.SEK
        CurrencyCode.PLN -> CurrencyCodeDto.PLN
        CurrencyCode.INR -> CurrencyCodeDto.INR
        CurrencyCode.CZK -> CurrencyCodeDto.CZK
        CurrencyCode.CAD -> CurrencyCodeDto.CAD
        CurrencyCode.BRL -> CurrencyCodeDto.BRL
        CurrencyCode.AUD -> CurrencyCodeDto.AUD
        CurrencyCode.UZS -> CurrencyCodeDto.UZS
    }

    // SYSTEM is read from the device on each call, so the same sheet can convert differently if
    // the default locale changes.
    private fun Locale.toDto(): LocaleDto = when (this) {
        Locale.RU -> LocaleDto.RU
        Locale.EN -> LocaleDto.EN
        Locale.SYSTEM -> getDefaultLocaleDto()

    }

    private fun PaymentCart.toDto(): WebCartDto {
        // Items map one to one and keep their order, and an empty cart gives an empty item list.
        return WebCartDto(items = items.map { it.toDto() })
    }

    // The id and total pass through unchanged, and only the quantity count is wrapped in its own
    // DTO.
    private fun Product.toDto(): WebOrderCartItemDto {
        return WebOrderCartItemDto(
            id = id,
            quantity = WebOrderCardItemQuantityDto(count = quantity.count),
            total = total
        )
    }

    /**
     * Convert [PaymentSheet] data to [WebPaymentSheetDto].
     */
    override fun convert(from: PaymentSheet): WebPaymentSheetDto {
        // The merchant id, currency and cart are required, while orderId, locale and metadata
        // become null when the sheet lacks them.
        return WebPaymentSheetDto(
            version = PAYMENT_SHEET_VERSION,
            merchantId = from.merchantData.id.value,
            currencyCode = from.currencyCode.toDto(),
            cart = from.cart.toDto(),
            orderId = from.orderId?.value,
            locale = from.locale?.toDto(),
            metadata = from.metadata?.value
        )
    }

    companion object {

        /**
         * This version is written into every converted sheet.
         */
        private const val PAYMENT_SHEET_VERSION = 3
    }
}
