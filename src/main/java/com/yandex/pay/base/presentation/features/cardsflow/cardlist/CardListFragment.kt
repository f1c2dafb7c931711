/*
 * Lists the user's cards and lets them pick one or start adding a new one. render receives
 * CardListUiState from the view model and refills the adapter. Row taps, the back button and the
 * add label are passed to the view model, which does the selecting and the navigating.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayFragmentCardListBinding
import com.yandex.pay.base.databinding.YpayViewCardListItemCardBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent
import com.yandex.pay.base.presentation.views.extentions.isDarkMode
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import com.yandex.pay.core.mvi.BaseFragment

internal class CardListFragment : BaseFragment<CardListUiState, CardListSideEffect>(R.layout.ypay_fragment_card_list) {

    private val binding by viewBinding(YpayFragmentCardListBinding::bind)

    /**
     * Built with scopedComponent without a back-stack entry, unlike the add-card screens, which
     * tie theirs to add_card_graph.
     */
    private val component: CardListComponent by scopedComponent {
        (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
            .cardListComponentFactory()
            .create()
    }

    override val viewModel: CardListViewModel by viewModels {
        ViewModelSavedStateFactory(this, arguments, component.cardListViewModelFactory.toFactoryAdapter())
    }

    /**
     * Created with the fragment, before any view exists. The click listener is set once per row
     * view and reads item at click time, so it reports the card currently bound to that row.
     */
    private val adapter = ListDelegationAdapter<List<UserCard>>(
        adapterDelegateViewBinding<UserCard, UserCard, YpayViewCardListItemCardBinding>(
            { inflater, parent -> YpayViewCardListItemCardBinding.inflate(inflater, parent, false) }
        ) {
            binding.root.setOnClickListener { viewModel.onCardClick(item) }
            bind {
                binding.ypayCardTitle.text = CardDetailsFormatter.getCardNumberTitle(context, item)
                // The icon follows the dark-mode setting of the row's resources each time the row
                // is bound.
                binding.ypayCardItemImage.setImageResource(
                    CardDetailsFormatter.getCardNetworkImage(item.cardNetwork, context.resources.isDarkMode())
                )
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayCardsList.adapter = adapter
        binding.ypayBackButton.setOnClickListener { viewModel.onBackPressed() }
        binding.ypayAddLabel.setOnClickListener { viewModel.onAddCardClick() }
    }

    /**
     * Each state replaces the whole list and redraws every row; there is no diffing, so an
     * unchanged list is still redrawn.
     */
    override fun render(state: CardListUiState) {
        adapter.items = state.cards
        adapter.notifyDataSetChanged()
    }
}
