/*
 * Declares a button-scoped subcomponent, created from a session component, that assembles a
 * PayButtonStoreHost from the base and pay button modules. The coroutine scope given to its
 * factory is bound as an instance for those modules to inject.
 */
package com.yandex.pay.di.ypaybutton

import com.yandex.pay.base.button.PayButtonStoreHost
import com.yandex.pay.base.presentation.ypaybutton.di.BaseButtonModule
import com.yandex.pay.core.di.scopes.ButtonScope
import dagger.BindsInstance
import dagger.Subcomponent
import kotlinx.coroutines.CoroutineScope

@ButtonScope
@Subcomponent(
    modules = [
        BaseButtonModule::class,
        PayButtonModule::class,
    ]
)
internal interface YPayButtonComponent {

    val buttonStoreHost: PayButtonStoreHost

    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance
            buttonCoroutineScope: CoroutineScope
        ): YPayButtonComponent
    }
}
