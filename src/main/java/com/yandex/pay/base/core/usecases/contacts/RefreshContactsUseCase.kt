/*
 * Refreshes both contact stores from the network on the io dispatcher. The contacts store is
 * updated first; then the settings are awaited to learn the billing id, and the billing map is
 * rebuilt from the loaded contacts.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.network.contacts.RequestContactsUseCase
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Loads the user's contacts; the billing contacts get them too, the one whose id the settings
 * keep as billing id selected. A failed request leaves both as they were.
 */
internal class RefreshContactsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val requestContactsUseCase: RequestContactsUseCase,
    private val contactsRepository: ContactsRepository,
    private val billingContactsRepository: BillingContactsRepository,
    private val awaitSettingsUseCase: AwaitSettingsUseCase,
) : UseCase<Unit, Unit>(dispatchers.io) {

    override suspend fun run(params: Unit) {
        // getOrNull turns a failure into null, so the use case returns quietly and the caller
        // never sees the error.
        val contacts = requestContactsUseCase.execute(Unit).getOrNull() ?: return
        contactsRepository.reduce(RefreshContactsStateReducer(contacts))
        // A null settings result or a null billing id leaves every contact unselected.
        val billingId = awaitSettingsUseCase.execute(Unit)?.billingId
        // The old state is ignored, so the map is replaced rather than merged: earlier selections
        // and entries missing from the reply are dropped. Example: contacts 1 and 2 with billing
        // id "2" give 2 selected and 1 not.
        billingContactsRepository.reduce {
            BillingContactsState.Data(
                contacts.associate { it.id to it.copy(isSelected = it.id.value == billingId) }
            )
        }
    }
}
