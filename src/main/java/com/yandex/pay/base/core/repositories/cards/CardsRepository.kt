package com.yandex.pay.base.core.repositories.cards

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.repositories.StateRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

/**
 * The signed-in user's cards; null until they are loaded.
 */
@SessionScope
public class CardsRepository @Inject constructor() : StateRepository<List<UserCard>?>(null)
