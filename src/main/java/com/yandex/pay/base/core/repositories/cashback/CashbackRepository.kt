/*
 * Session-wide store of the current cashback, null until something sets it; GetCashbackUseCase
 * turns it into points.
 */
package com.yandex.pay.base.core.repositories.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.repositories.StateRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
public class CashbackRepository @Inject constructor() : StateRepository<Cashback?>(null)
