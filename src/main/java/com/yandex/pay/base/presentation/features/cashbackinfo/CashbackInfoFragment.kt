/*
 * Shows the user's Plus points cashback against its limit. The view model is built through a
 * factory from a CashbackInfoComponent, which comes from the activity's BaseActivityComponent, so
 * the host must be an IActivityComponentHost whose component is a BaseActivityComponent. render
 * switches between a placeholder and a spent-versus-limit title with a progress bar. The back
 * button is routed to the view model.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentCashbackInfoBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackInfoComponent
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.strings.R.string as CoreStrings

internal class CashbackInfoFragment :
    BaseFragment<CashbackInfoUiState, CashbackInfoSideEffect>(R.layout.ypay_fragment_cashback_info) {

    override val viewModel: CashbackInfoViewModel by viewModels {
        val component: CashbackInfoComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .cashbackInfoComponentFactory
                .create()
        }
        // The component's assisted factory is adapted for ViewModelSavedStateFactory, which also
        // receives the fragment's arguments.
        ViewModelSavedStateFactory(this, arguments, component.cashbackInfoViewModelFactory.toFactoryAdapter())
    }

    private val binding: YpayFragmentCashbackInfoBinding by viewBinding(YpayFragmentCashbackInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayBackButton.setOnClickListener { viewModel.onBackPressed() }
    }

    override fun render(state: CashbackInfoUiState) {
        val limits = state.limits
        // Exactly one form is visible: the placeholder when there are no limits, otherwise the
        // title and the bar.
        binding.ypayNoPlusPointsPlaceholderText.isVisible = limits == null
        binding.ypayAccruedPointsTitle.isVisible = limits != null
        binding.ypayPlusPointsProgress.isVisible = limits != null
        if (limits != null) {
            binding.ypayAccruedPointsTitle.text =
                getString(CoreStrings.ypay_cashback_spent_format, limits.spent, limits.limit, limits.month)
            // The bar's maximum is the limit and its progress is the points spent, so 300 spent of
            // a 3000 limit fills a tenth of it.
            binding.ypayPlusPointsProgress.max = limits.limit
            binding.ypayPlusPointsProgress.progress = limits.spent
        }
    }
}
