/*
 * Turns backend discounts into domain ones, keeping amount and description for each entry.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.renderdetails.Discount
import com.yandex.pay.core.network.models.DiscountDto

import javax.inject.Inject

/**
 * One-way: the domain discount keeps no id to send back.
 */
internal class DiscountsConverter @Inject constructor() : OneWayConverter<List<DiscountDto>?, List<Discount>?> {
    /**
     * Null stays null and an empty list stays empty, so a missing list stays distinguishable from
     * an empty one.
     */
    override fun convert(from: List<DiscountDto>?) = from?.map { Discount(amount = it.amount, description = it.description) }
}
