/*
 * Shows the result of binding a card. The title is the user's name, a line reads loading, success
 * or error, and on success the bound card's number title appears. The view model is built from the
 * CardBindingComponent held by the add_card_graph back-stack entry, and the back press is handed
 * to the view model instead of default navigation.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback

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
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.strings.R as CoreStrings

/**
 * The outcome of the card binding, with the user it was bound for.
 */
internal class BackedFeedBackFragment :
    BaseFragment<AddCardBackendFeedbackUiState, AddCardBackendFeedbackSideEffect>(R.layout.ypay_fragment_addcard_backend_feedback) {

    private val binding by viewBinding(YpayFragmentAddcardBackendFeedbackBinding::bind)

    /**
     * The factory lambda runs on the first access to viewModel. getBackStackEntry throws
     * IllegalArgumentException if add_card_graph is not on the back stack, so this screen only
     * works inside that graph.
     */
    override val viewModel: BackedFeedBackViewModel by viewModels {
        val component: CardBindingComponent by scopedComponent(findNavController().getBackStackEntry(R.id.add_card_graph)) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .cardBindingComponentFactory()
                .create()
        }
        ViewModelSavedStateFactory(this, arguments, component.backedFeedBackViewModelFactory.toFactoryAdapter())
    }

    /**
     * The back callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and added again with the next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added after the base's callback, so it is the one that back reaches.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackNavigate() }
    }

    override fun render(state: AddCardBackendFeedbackUiState) = with(binding) {
        // While user details are loading, the title is set to null, which clears it.
        ypayTitle.text = (state.userDetailsState as? UserDetailsState.UserDetails)?.name
        when (state.feedbackState) {
            FeedbackState.Loading -> ypayProgressTitle.setText(CoreStrings.string.ypay_addcard_feedback_loading)
            is FeedbackState.Success -> ypayProgressTitle.setText(CoreStrings.string.ypay_addcard_feedback_success)
            is FeedbackState.Error -> ypayProgressTitle.setText(CoreStrings.string.ypay_addcard_feedback_error)
        }
        // The subtitle is shown only on Success; while loading or after an error it is hidden and
        // its text is cleared.
        val card = (state.feedbackState as? FeedbackState.Success)?.card
        ypayProgressSubtitle.isVisible = card != null
        ypayProgressSubtitle.text = card?.let { CardDetailsFormatter.getCardNumberTitle(requireContext(), it) }
    }
}
