/*
 * Exposes the user details repository's state flow as a FlowUseCase for anything that observes the
 * signed-in user.
 */
package com.yandex.pay.base.core.usecases.user

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's details; null while they are not loaded.
 */
internal class GetUserDetailsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userDetailsRepository: UserDetailsRepository,
) : FlowUseCase<Unit, UserDetails?>(dispatchers.default) {

    /**
     * The repository's stateFlow is returned directly, with no mapping, so collectors follow its
     * updates instead of getting a single snapshot.
     */
    override fun run(params: Unit): Flow<UserDetails?> = userDetailsRepository.stateFlow
}
