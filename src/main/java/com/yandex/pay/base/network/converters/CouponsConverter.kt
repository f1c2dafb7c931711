/*
 * Converts coupon lists both ways between domain Coupon and network CouponDto, copying value,
 * status and description for each element.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.Coupon
import com.yandex.pay.core.network.models.CouponDto

import javax.inject.Inject

internal class CouponsConverter @Inject constructor() : Converter<List<Coupon>?, List<CouponDto>?> {
    /**
     * A null list stays null and an empty list stays empty, so absent coupons remain distinct from
     * no coupons in both directions.
     */
    override fun convert(from: List<Coupon>?) = from?.map {
        CouponDto(
            value = it.value,
            status = it.status,
            description = it.description
        )
    }

    override fun reverse(from: List<CouponDto>?) = from?.map {
        Coupon(
            value = it.value,
            status = it.status,
            description = it.description
        )
    }
}
