/*
 * Checks the two use cases that write an id into UserSettingsRepository. Both share one
 * repository, so the second write sees the first. Writes apply only to loaded settings and turn
 * Initial into Updated. In the Empty or Error state both writes are dropped and the state stays as
 * it was.
 */
package com.yandex.pay.base.core.usecases

import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.contacts.ContactId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsIdsTest {
    private val repository = UserSettingsRepository()
    private val updateCardId = UpdateCardIdSettingsUseCase(TestDispatchers, repository)
    private val updateBillingId = UpdateBillingIdSettingsUseCase(TestDispatchers, repository)

    @Test
    fun loadedSettingsKeepNewDefaultCardAndBillingIds() = runBlocking {
        repository.reduce { UserSettingsState.Initial(UserSettings(billingId = null, defaultPaymentMethodId = "old")) }

        updateCardId.execute(CardId("card-2"))
        // Only defaultPaymentMethodId changes; billingId stays null.
        assertEquals(UserSettingsState.Updated(UserSettings(null, "card-2")), repository.stateFlow.value)

        updateBillingId.execute(ContactId("contact-7"))
        // The card id from the previous step survives the billing id write.
        assertEquals(UserSettingsState.Updated(UserSettings("contact-7", "card-2")), repository.stateFlow.value)
    }

    @Test
    fun idsAreDroppedWhileSettingsAreNotLoaded() = runBlocking {
        for (state in listOf(UserSettingsState.Empty, UserSettingsState.Error)) {
            // The same repository is reset to each not-loaded state in turn before both writes are
            // tried.
            repository.reduce { state }
            updateCardId.execute(CardId("card-2"))
            updateBillingId.execute(ContactId("contact-7"))
            assertEquals(state, repository.stateFlow.value)
        }
    }
}
