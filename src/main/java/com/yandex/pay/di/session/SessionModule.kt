/*
 * Supplies the session-level bindings, deriving most values from the BaseConfig given to the
 * session factory. Merchant data and environment are read from that config once per session. The
 * environment then selects the preferences file. Scoped providers give one form-id holder, one
 * session id and one preferences object per session component. Interface bindings map
 * implementations onto their contracts.
 */
package com.yandex.pay.di.session

import android.content.Context
import android.content.SharedPreferences
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.contracts.ISessionEventsHandler
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.usecases.auth.AuthResultContract
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.data.metrica.MetricaImpl
import com.yandex.pay.domain.usecases.PaymentDataValidator
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl
import com.yandex.pay.session.SessionIdGenerator
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface SessionModule {

    companion object {

        @SessionScope
        @Provides
        fun provideMerchantData(
            config: BaseConfig
        ): MerchantData {
            // Scoped, so every consumer in the session sees the merchant data of the config the
            // component was created with.
            return config.merchantData
        }

        @SessionScope
        @Provides
        fun provideYPayApiEnvironment(config: BaseConfig): Environment {
            return config.environment
        }

        @SessionScope
        @Provides
        fun provideFormIdHolder(
            generator: FormIdGenerator
        ): FormIdHolder {
            // The holder wraps the injected generator and is shared across the session, so every
            // consumer reads the same holder.
            return FormIdHolder(generator)
        }

        @SessionScope
        @Provides
        fun provideSessionId(
            sessionIdGenerator: SessionIdGenerator
        ): SessionId {
            // The generator is called only once per session component; every later injection of
            // SessionId gets that first value.
            return sessionIdGenerator.generateSessionId()
        }

        @SessionScope
        @Provides
        fun provideSharedPreferences(
            @ApplicationContext context: Context,
            payEnvironment: Environment
        ): SharedPreferences {
            // The file name carries the environment name, so each environment keeps separate
            // private preferences and values stored under one are not read under another.
            return context.getSharedPreferences("YandexPay_${payEnvironment.name}", Context.MODE_PRIVATE)
        }
    }

    /**
     * Unscoped, so each injection point gets whatever instance Dagger builds for
     * SessionEventsHandlerImpl.
     */
    @Binds
    fun bindSessionEventsHandler(handler: SessionEventsHandlerImpl): ISessionEventsHandler

    /**
     * Scoped here, so all session consumers share one MetricaImpl regardless of how that class is
     * annotated.
     */
    @Binds
    @SessionScope
    fun metrica(metricaImpl: MetricaImpl): Metrica

    /**
     * The session's sign-in state is what the sign-in screen hands on.
     */
    @Binds
    fun bindAuthFacade(impl: AuthResultContract): IAuthFacade

    /**
     * Exposed by SessionComponent.paymentDataValidator() as well as to injected consumers.
     */
    @Binds
    fun bindPaymentDataValidator(
        impl: PaymentDataValidatorImpl
    ): PaymentDataValidator
}
