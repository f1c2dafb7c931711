/*
 * Declares the session-scoped Dagger subcomponent that exposes the lifecycle observer, the intent
 * factory and the payment data validator, and acts as parent for the activity and button
 * subcomponents. Session-scoped bindings live exactly as long as one created component.
 */
package com.yandex.pay.di.session

import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.data.di.BaseSessionDataModule
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.di.ypaybutton.YPayButtonComponent
import com.yandex.pay.domain.usecases.PaymentDataValidator
import com.yandex.pay.presentation.navigation.IntentFactory
import dagger.BindsInstance
import dagger.Subcomponent

@SessionScope
@Subcomponent(modules = [SessionModule::class, BaseSessionDataModule::class])
internal interface SessionComponent {

    val sessionLifecycleObserver: ISessionLifecycleObserver
    val intentFactory: IntentFactory

    fun paymentDataValidator(): PaymentDataValidator

    fun activityComponentFactory(): YPayActivityComponent.Factory
    fun buttonComponentFactory(): YPayButtonComponent.Factory

    @Subcomponent.Factory
    interface Factory {

        /**
         * The key and config are bound as instances, so SessionModule can derive merchant data and
         * environment from this config.
         */
        fun create(
            @BindsInstance sessionKey: PaymentSessionKey,
            @BindsInstance config: BaseConfig
        ): SessionComponent
    }
}
