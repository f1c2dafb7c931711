/*
 * Dagger subcomponent that exposes the assisted factory for CashbackInfoViewModel.
 * CashbackInfoFragment creates it through its Factory from BaseActivityComponent.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackInfoViewModel
import dagger.Subcomponent

@Subcomponent
internal interface CashbackInfoComponent {

    val cashbackInfoViewModelFactory: CashbackInfoViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<CashbackInfoComponent>
}
