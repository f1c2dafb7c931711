/*
 * Order data sources: a suspending lookup of the order-by-URL details, which is null when absent,
 * and a session-wide store of the order's required billing fields, which is null until set.
 */
package com.yandex.pay.base.core.repositories.order

import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.StateRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

public interface IOrderByUrlDetailsRepository {
    public suspend fun getOrderByUrlDetails(): OrderByUrlDetails?
}

@SessionScope
public class RequiredFieldsRepository @Inject constructor() : StateRepository<RequiredFields?>(null)
