// Stand-in for the account sign-in SDK (com.yandex.authsdk, not served by any registry): the
// members the library calls. Signing in takes no screen: it signs in the local test account at
// once and hands back that account's token.
package com.yandex.authsdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import standin.billing.TestAccount

public class YandexAuthOptions(public val context: Context)

public class YandexAuthLoginOptions(public val scopes: Set<String>)

public class YandexAuthToken(public val value: String)

public sealed interface YandexAuthResult {
    public class Success(public val token: YandexAuthToken) : YandexAuthResult
    public class Failure(public val exception: Exception) : YandexAuthResult
    public data object Cancelled : YandexAuthResult
}

public class YandexAuthSdk private constructor() {

    public val contract: ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult> =
        object : ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {

            override fun createIntent(context: Context, input: YandexAuthLoginOptions): Intent =
                Intent(ACTION_LOGIN).setPackage(context.packageName)

            override fun getSynchronousResult(
                context: Context,
                input: YandexAuthLoginOptions,
            ): SynchronousResult<YandexAuthResult> =
                SynchronousResult(YandexAuthResult.Success(YandexAuthToken(TestAccount.TOKEN)))

            // Any result gives Cancelled here, unlike the real SDK, which reads it from the
            // intent; with the synchronous result always set, the launcher never starts an
            // activity, so this is not reached.
            override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult = YandexAuthResult.Cancelled
        }

    public companion object {
        private const val ACTION_LOGIN = "com.yandex.authsdk.LOGIN"

        @Suppress("UNUSED_PARAMETER")
        public fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk()
    }
}
