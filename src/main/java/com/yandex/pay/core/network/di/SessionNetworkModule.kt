/*
 * Builds the per-session network stack from the Environment. provideOkHttpClient yields one
 * OkHttpClient whose builder first receives SSL setup from the environment-dependent
 * SSLContextCreator and then four interceptors. API implementations are bound to their interfaces,
 * and each Network implementation is added to a Dagger map keyed by NetworkName. The base URLs,
 * card-binding key resource and Trust service token are all chosen by switching on Environment:
 * DEV gets its own endpoints, and SANDBOX shares production values except for the Pay API.
 */
package com.yandex.pay.core.network.di

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.R
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.api.pay.YPayNetwork
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl
import com.yandex.pay.core.network.api.trust.TrustApiImpl
import com.yandex.pay.core.network.api.trust.TrustNetwork
import com.yandex.pay.core.network.common.Network
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.interceptor.AuthInterceptor
import com.yandex.pay.core.network.interceptor.FormIdInterceptor
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.interceptor.VersionInterceptor
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.environment.Environment.DEV
import com.yandex.pay.core.network.models.environment.Environment.PROD
import com.yandex.pay.core.network.models.environment.Environment.SANDBOX
import com.yandex.pay.core.network.models.trust.CardBindingEncodedKey
import com.yandex.pay.core.network.models.trust.RegionId
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.network.ssl.SSLContextCreator
import com.yandex.pay.core.network.ssl.createSSLContentCreator
import com.yandex.pay.core.network.utils.isDevBuild
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
public class SessionNetworkModule {

    /**
     * Interceptors are added in list order and OkHttp runs application interceptors in that order,
     * so auth runs first on each outgoing request and version last, and responses pass back
     * through them in reverse.
     */
    @SessionScope
    @Provides
    internal fun provideOkHttpClient(
        sslContextCreator: SSLContextCreator,
        authInterceptor: AuthInterceptor,
        sessionIdInterceptor: SessionIdInterceptor,
        formIdInterceptor: FormIdInterceptor,
        versionInterceptor: VersionInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .configureSsl(sslContextCreator)
        .addInterceptors(
            listOf(
                authInterceptor,
                sessionIdInterceptor,
                formIdInterceptor,
                versionInterceptor,
            )
        )
        .build()


    @SessionScope
    @Provides
    internal fun provideMobilePaymentApi(impl: MobilePaymentApiImpl): MobilePaymentApi {
        return impl
    }

    /**
     * Contributes MobilePaymentNetwork to the Network map multibinding under
     * NetworkName.MobPayment; a second binding with the same key would fail at Dagger compile
     * time.
     */
    @SessionScope
    @Provides
    @IntoMap
    @NetworkMapKey(NetworkName.MobPayment)
    internal fun mobilePaymentNetwork(impl: MobilePaymentNetwork): Network {
        return impl
    }

    @SessionScope
    @Provides
    internal fun provideMobilePaymentApiBaseUrl(
        environment: Environment
    ): MobilePaymentApiBaseUrl {
        // The when is exhaustive over Environment, so adding an environment forces a choice here;
        // for example SANDBOX resolves to the production mobile-payment URL.
        return MobilePaymentApiBaseUrl(
            when (environment) {
                DEV -> MOBPAYMENT_DEV_URL
                SANDBOX, PROD -> MOBPAYMENT_PROD_URL
            }
        )
    }

    /**
     * Relies on createSSLConfiguredClient configuring the given builder in place; its return value
     * is discarded and the same builder is returned so the chain continues.
     */
    private fun OkHttpClient.Builder.configureSsl(
        configurator: SSLContextCreator
    ): OkHttpClient.Builder {
        configurator.createSSLConfiguredClient(this)
        return this
    }

    /**
     * Adds each interceptor with addInterceptor in list order; an empty list leaves the builder
     * unchanged.
     */
    private fun OkHttpClient.Builder.addInterceptors(
        interceptors: List<Interceptor>
    ): OkHttpClient.Builder {
        interceptors.forEach(this::addInterceptor)
        return this
    }

    @SessionScope
    @Provides
    internal fun provideTrustApi(impl: TrustApiImpl): TrustApi {
        return impl
    }

    /**
     * Keyed by NetworkName.Trust in the same Network map as the mobile-payment binding.
     */
    @Provides
    @IntoMap
    @NetworkMapKey(NetworkName.Trust)
    internal fun trustNetwork(impl: TrustNetwork): Network {
        return impl
    }

    @SessionScope
    @Provides
    internal fun provideYPayApi(impl: YPayApiImpl): YPayApi {
        return impl
    }

    @Provides
    @IntoMap
    @NetworkMapKey(NetworkName.Pay)
    internal fun ypayNetwork(impl: YPayNetwork): Network {
        return impl
    }

    @SessionScope
    @Provides
    internal fun requestsLogger(impl: BaseRequestsLogger): RequestsLogger {
        return impl
    }

    /**
     * Only the isDevBuild flag of the environment picks the SSL setup, not the specific
     * environment value.
     */
    @SessionScope
    @Provides
    internal fun provideSslContentCreator(
        environment: Environment
    ): SSLContextCreator = createSSLContentCreator(isDevBuild = environment.isDevBuild)

    @SessionScope
    @Provides
    internal fun providePayApiBaseUrl(environment: Environment): PayApiBaseUrl {
        // Pay is the only API with a separate sandbox endpoint: DEV, SANDBOX and PROD each map to
        // a distinct URL.
        return PayApiBaseUrl(
            when (environment) {
                DEV -> PAY_DEV_URL
                SANDBOX -> PAY_SANDBOX_URL
                PROD -> PAY_PROD_URL
            }
        )
    }

    @SessionScope
    @Provides
    internal fun provideTrustApiBaseUrl(environment: Environment): TrustApiBaseUrl {
        return TrustApiBaseUrl(
            when (environment) {
                DEV -> TRUST_DEV_URL
                SANDBOX, PROD -> TRUST_PROD_URL
            }
        )
    }

    /**
     * The key resource is picked by environment.isDevBuild while the service token is picked by
     * matching DEV, so the two choices rely on different tests; the region id is the same constant
     * for every environment.
     */
    @SessionScope
    @Provides
    internal fun provideTrustEnvironment(environment: Environment): TrustEnvironment =
        TrustEnvironment(
            cardBindingEncodedKey = CardBindingEncodedKey(
                value = if (environment.isDevBuild) {
                    R.raw.yandexpay_bindings_key_stage
                } else {
                    R.raw.yandexpay_bindings_key_prod
                }
            ),
            serviceToken = ServiceToken(
                value = when (environment) {
                    DEV -> TRUST_SERVICE_DEV_TOKEN
                    SANDBOX, PROD -> TRUST_SERVICE_PROD_TOKEN
                }
            ),
            regionId = RegionId(REGION_ID),
        )

    /**
     * Endpoint URLs, Trust service tokens and the region id referenced by the providers above;
     * private so they are reachable only inside this module.
     */
    private companion object {

        const val PAY_DEV_URL: String = "https://test.pay.example/"

        const val PAY_SANDBOX_URL: String = "https://sandbox.pay.example/"

        const val PAY_PROD_URL: String = "https://pay.example/"

        const val TRUST_PROD_URL: String = "https://diehard.example/"

        const val TRUST_DEV_URL: String = "https://pci-tf.example/"

        const val TRUST_SERVICE_PROD_TOKEN: String =
            "<TRUST_SERVICE_PROD_TOKEN>"

        const val TRUST_SERVICE_DEV_TOKEN: String =
            "<TRUST_SERVICE_DEV_TOKEN>"

        const val REGION_ID: Int = 225

        const val MOBPAYMENT_PROD_URL: String = "https://mobpayment.example/"

        const val MOBPAYMENT_DEV_URL: String = "https://mobpayment-test.example/"

    }
}
