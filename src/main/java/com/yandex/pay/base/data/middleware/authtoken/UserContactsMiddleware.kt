/*
 * Keeps the stored contacts in step with the sign-in state. Each token state from the auth facade
 * either starts a contacts refresh or resets the repository to empty. Collection runs in the scope
 * passed to bindOnScope.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UserContactsMiddleware @Inject constructor(
    private val authFacade: IAuthFacade,
    private val contactsRepository: ContactsRepository,
    private val refreshContactsUseCase: RefreshContactsUseCase,
) : Middleware {

    /**
     * States are handled one at a time, so while a refresh suspends, later token states wait their
     * turn.
     */
    override fun bindOnScope(scope: CoroutineScope) = authFacade.tokenState.onEach {
        when (it) {
            is IAuthFacade.TokenState.Authorized -> refreshContactsUseCase.execute(Unit)
            is IAuthFacade.TokenState.Empty -> contactsRepository.reduce {
                ContactsState.Empty
            }
        }
    }.launchIn(scope = scope)
}
