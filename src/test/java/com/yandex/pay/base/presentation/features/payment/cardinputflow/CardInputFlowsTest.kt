/*
 * Runs the card-input flows end to end on fakes. A fake bank API first asks for a 3DS challenge
 * and then reports a chosen final status. The card binding interactor turns that into navigation,
 * and the feedback view models decide where to go next. One test checks that the card input view
 * model restores the payment summary from its saved state as JSON. The other follows the
 * continuous and return variants through 3DS and feedback, reading the shared router's recorded
 * calls after `idle()`.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.flags.Flag
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.cards.CardsRepository
import com.yandex.pay.base.core.repositories.flags.IAppFlagsRepository
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.base.core.usecases.TestDispatchers
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.flags.ShowLegalUseCase
import com.yandex.pay.base.core.usecases.network.cards.RequestCardsUseCase
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.TestRouter
import com.yandex.pay.base.presentation.features.TestStoreConfig
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.features.idle
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.models.BindCardResponseDto
import com.yandex.pay.core.network.models.BindingStatusDto
import com.yandex.pay.core.network.models.CheckBindingResponseDto
import com.yandex.pay.core.network.models.NewCardDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.data.repositories.experiments.ExperimentsRepositoryImpl
import games.extras.racoonsmarket.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CardInputFlowsTest {

    /**
     * Empty marker graphs whose classes the screens provider returns, so the router records them
     * as "root OneButtonFlow" or "root PaymentFlow".
     */
    private interface OneButtonFlow : FeaturesGraph
    private interface PaymentFlow : FeaturesGraph

    private val card = UserCard(CardId("card-9"), CardNetwork.VISA, "Bank", "4242")
    private val newCard = NewCard("4242424242424242", "12", "30", "123")
    private val router = TestRouter()
    private val users = UserDetailsRepository().apply { reduce { UserDetails("Ann", null) } }
    /**
     * The payment screen id is 0; the tests here only use the two flow classes.
     */
    private val screens = object : IVariantScreensProvider {
        override fun getOneButtonPaymentFlow() = OneButtonFlow::class.java
        override fun getPaymentScreen() = 0
        override fun getPaymentFlow() = PaymentFlow::class.java
    }

    /** The bank asks for 3DS once, then ends with [last]. */
    private fun interactor(last: BindingStatusDto) = CardBindingInteractor(
        object : TrustApi {
            // Binding always succeeds at once with the binding id "b-1".
            override suspend fun bindCard(card: NewCardDto) = Result.success(BindCardResponseDto("b-1"))
            override suspend fun checkBinding(
                bindingId: String,
                listener: suspend (CheckBindingResponseDto) -> PollingStep,
            ): Result<Unit> {
                // The fake ignores the PollingStep each call returns, so the challenge and the
                // final status both always reach the listener.
                listener(CheckBindingResponseDto(BindingStatusDto("THREEDS_CHALLENGE", actionUrl = "https://bank.example/3ds")))
                listener(CheckBindingResponseDto(last))
                return Result.success(Unit)
            }
        },
        object : RequestCardsUseCase {
            // Reloading cards always returns only the test card.
            override suspend fun execute(params: Unit) = Result.success(listOf(card))
        },
        object : IAuthFacade {
            // An empty token state is enough for the interactor to be built.
            override val tokenState = MutableStateFlow<IAuthFacade.TokenState>(IAuthFacade.TokenState.Empty)
        },
        CardsRepository(),
    )

    @Test
    fun cardInputShowsTheSummaryThatThePaymentSheetPassedAsJson() {
        val summary = SummaryState("Racoons Market", "300", CurrencyCode.RUB, isEnabled = true, isCartNotEmpty = false)
        val context = RuntimeEnvironment.getApplication()
        val checker = CardNetworkWithPatternChecker(CardNetworkPatternDictionary())
        // Only SHOW_LEGAL reads as set, and writes are dropped, so `showLegal` below can only be
        // true.
        val flags = object : IAppFlagsRepository {
            override fun getFlag(flag: Flag) = flag == Flag.SHOW_LEGAL
            override fun putFlag(flag: Flag, value: Boolean) = Unit
            override fun invalidate() = Unit
        }
        val model = CardInputReturnVariantViewModel(
            TestStoreConfig, router, SavedStateHandle(mapOf(CardInputViewModel.SUMMARY_KEY to Json.encodeToString(summary))),
            interactor(BindingStatusDto("SUCCESS", cardId = card.id)),
            ValidationFacade(
                checker, NumberLengthValidator(), LuhnValidator(), ExpiryDateNonEmptyValidator(), ExpiryDateValidator(),
                CvvLengthValidator(),
            ),
            NetworkImageFacade(checker), CardNumberFormatter(checker), ExpirationDateFormatter(), ExpirationDateParser(),
            GetCardsUseCase(TestDispatchers, CardsRepository()), GetUserDetailsUseCase(TestDispatchers, users),
            ShowLegalUseCase(TestDispatchers, flags),
            IsNfcSupportedAndRequiredUseCase(TestDispatchers, context, ExperimentsRepositoryImpl()),
            PopupNfcHintCache(context.getSharedPreferences("test", Context.MODE_PRIVATE)),
        )
        // Lets the use cases started at construction finish before the state is read.
        idle()

        val state = model.store.stateFlow.value
        assertEquals(summary, state.summary)
        // The user name comes from the details put into `users` when the field was set up.
        assertEquals("Ann", state.userName)
        assertEquals(true, state.showLegal)
    }

    @Test
    fun bindingGoesThrough3dsToFeedbackThenOnToPaymentOrBackToTheInput() {
        val bound = interactor(BindingStatusDto("SUCCESS", cardId = card.id))
        // Built without being kept. It is the only object here given `screens`, which alone
        // returns OneButtonFlow, so the last expected call traces to it.
        FeedBackViewModel(TestStoreConfig, router, bound, GetUserDetailsUseCase(TestDispatchers, users), screens)
        // Starts binding on the continuous variant. The expected calls are a local move to its 3DS
        // screen, then one to its feedback screen.
        CardInputContinuousViewModelGraph(bound, router).startAddCard(newCard)
        // Drains the coroutines, so the whole binding, with its two polling updates, runs before
        // the calls are read.
        idle()
        assertEquals(
            listOf(
                "local ${R.id.ypay_action_global_ypay_confirm3dsfragment2}",
                "local ${R.id.ypay_action_global_ypay_feedbackfragment}",
                "root OneButtonFlow null",
            ),
            router.calls
        )

        // Cleared so that each phase asserts only its own calls.
        router.calls.clear()
        val returnFeedback = ReturnVariantFeedBackViewModel(TestStoreConfig, router, bound, GetUserDetailsUseCase(TestDispatchers, users), screens)
        // After a successful binding, leaving the return-variant feedback screen goes to the root
        // of the payment flow.
        returnFeedback.onBackNavigate()
        assertEquals(listOf("root PaymentFlow null"), router.calls)

        router.calls.clear()
        // A failed status with a reason code drives the failure path.
        val declined = interactor(BindingStatusDto("FAILED", reasonCode = "DECLINED"))
        val failedFeedback = ReturnVariantFeedBackViewModel(TestStoreConfig, router, declined, GetUserDetailsUseCase(TestDispatchers, users), screens)
        val failedContinuous = FeedBackViewModel(TestStoreConfig, router, declined, GetUserDetailsUseCase(TestDispatchers, users), screens)
        // This time the return variant starts the binding, so the 3DS and feedback moves use that
        // variant's actions.
        CardInputReturnVariantViewModelGraph(declined, router).startAddCard(newCard)
        idle()
        // After a failure, each feedback model goes back to its own variant's card input screen:
        // the return variant first, then the continuous one.
        failedFeedback.onBackNavigate()
        failedContinuous.onBackNavigate()
        assertEquals(
            listOf(
                "local ${R.id.ypay_action_global_ypay_returnvariantconfirm3dsfragment}",
                "local ${R.id.ypay_action_global_ypay_returnvariantfeedbackfragment}",
                "backTo ${R.id.ypay_cardinputreturnvariantfragment}",
                "backTo ${R.id.ypay_cardinputfragment}",
            ),
            router.calls
        )
    }
}
