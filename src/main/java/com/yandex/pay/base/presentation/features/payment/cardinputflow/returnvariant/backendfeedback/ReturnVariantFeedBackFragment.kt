/*
 * Renders the return variant's binding outcome with the shared AddCardBackendFeedbackUiState. It
 * shows the user's name, a loading, success or error line, and, on success, the bound card's
 * number title. The view model comes from the ReturnVariantComponent that scopedComponent keeps on
 * the card_binding_return back stack entry. Back presses go to the view model's onBackNavigate.
 * Unlike the continuous variant's screen, this state has a Success case, so the subtitle can
 * appear.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentAddcardBackendFeedbackBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.AddCardBackendFeedbackSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.AddCardBackendFeedbackUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.FeedbackState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.UserDetailsState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.strings.R.string as CoreStrings

/**
 * The binding's outcome in the return card input.
 */
internal class ReturnVariantFeedBackFragment :
    BaseFragment<AddCardBackendFeedbackUiState, AddCardBackendFeedbackSideEffect>(R.layout.ypay_fragment_addcard_backend_feedback) {

    private val binding by viewBinding(YpayFragmentAddcardBackendFeedbackBinding::bind)

    override val viewModel: ReturnVariantFeedBackViewModel by viewModels {
        // Uses the same key as CardInputReturnVariantFragment's lookup. getBackStackEntry throws
        // IllegalArgumentException when card_binding_return is not on the back stack.
        val component: ReturnVariantComponent by scopedComponent(findNavController().getBackStackEntry(R.id.card_binding_return)) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .paymentCardBindingReturnVariantComponent()
                .create()
        }
        ViewModelSavedStateFactory(this, arguments, component.addCardBackedFeedBackViewModel.toFactoryAdapter())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added after the base's callback, so it is the one that back reaches.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackNavigate() }
    }

    /**
     * Every view is set on each call. The title is null unless the user details have loaded, and
     * the subtitle text is null unless the state is Success.
     */
    override fun render(state: AddCardBackendFeedbackUiState) = with(binding) {
        ypayTitle.text = (state.userDetailsState as? UserDetailsState.UserDetails)?.name
        // Held in a local so that the title, the visibility and the subtitle all read one value.
        val feedback = state.feedbackState
        ypayProgressTitle.setText(
            when (feedback) {
                FeedbackState.Loading -> CoreStrings.ypay_addcard_feedback_loading
                is FeedbackState.Success -> CoreStrings.ypay_addcard_feedback_success
                is FeedbackState.Error -> CoreStrings.ypay_addcard_feedback_error
            }
        )
        // Visible only for Success. For example, Loading hides the subtitle and also sets its text
        // to null.
        ypayProgressSubtitle.isVisible = feedback is FeedbackState.Success
        ypayProgressSubtitle.text = (feedback as? FeedbackState.Success)?.let {
            // Formats the card from the Success state with CardDetailsFormatter, using this
            // fragment's context.
            CardDetailsFormatter.getCardNumberTitle(requireContext(), it.card)
        }
    }
}
