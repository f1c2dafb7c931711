/*
 * Shows the continuous variant's binding progress: the user's name as the title, with a loading or
 * an error line under it. The view model comes from a factory in the ContinuousVariantComponent.
 * scopedComponent keeps that component on the card_binding_continuous_graph back stack entry,
 * which is the same key the card input and 3DS screens use. Back presses go to the view model's
 * onBackNavigate. render sets every view again from each State.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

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
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backedfeedback.UserDetailsState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinuousVariantComponent
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.strings.R.string as CoreStrings

/**
 * The binding's progress in the continuous card input; a bound card goes on to the payment.
 */
internal class FeedBackFragment : BaseFragment<State, SideEffect>(R.layout.ypay_fragment_addcard_backend_feedback) {

    private val binding by viewBinding(YpayFragmentAddcardBackendFeedbackBinding::bind)

    override val viewModel: FeedBackViewModel by viewModels {
        // getBackStackEntry throws IllegalArgumentException when the graph is not on the back
        // stack. The cast throws ClassCastException when the host's component is not a
        // BaseActivityComponent.
        val component: ContinuousVariantComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .paymentCardBindingContinuousVariantComponent()
                .create()
        }
        ViewModelSavedStateFactory(this, arguments, component.feedBackViewModelFactory.toFactoryAdapter())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added after the base's callback, so it is the one that back reaches.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackNavigate() }
    }

    /**
     * The when covers every case of the sealed FeedbackState, so a new case there will not compile
     * until it gets a string here. The title becomes null unless the user details have loaded.
     */
    override fun render(state: State) = with(binding) {
        ypayTitle.text = (state.userDetailsState as? UserDetailsState.UserDetails)?.name
        ypayProgressTitle.setText(
            when (state.feedbackState) {
                FeedbackState.Loading -> CoreStrings.ypay_addcard_feedback_loading
                is FeedbackState.Error -> CoreStrings.ypay_addcard_feedback_error
            }
        )
        // Always hidden, because neither FeedbackState case carries a card to show.
        ypayProgressSubtitle.isVisible = false
    }
}
