/*
 * Forces the library's locale onto activities and plain contexts. Both paths build a configuration
 * whose locale comes from `YPay.locale`'s code. The activity copies the device configuration
 * first, while `localized()` overrides only the locale on a theme wrapper.
 */
package com.yandex.pay.base.presentation.activity.localization

import android.content.Context
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import com.yandex.pay.base.api.YPay
import com.yandex.pay.base.utils.getCode
import java.util.Locale
import androidx.appcompat.R as AppCompatR

/**
 * An activity shown in the library's language ([YPay.locale]) whatever the device's.
 */
public open class LocalizedActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // Copying the base configuration keeps density, night mode and the rest as the device has
        // them. Only the locale changes.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(YPay.locale.getCode().code))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }
}

/**
 * This context in the library's language ([YPay.locale]); its theme stays, as the empty AppCompat theme adds nothing.
 */
internal fun Context.localized(): Context = ContextThemeWrapper(this, AppCompatR.style.Theme_AppCompat_Empty).apply {
    // `applyOverrideConfiguration` must be called before the wrapper's resources are first used.
    // That holds here, since it runs inside `apply` on a freshly made wrapper.
    applyOverrideConfiguration(Configuration().apply { setLocale(Locale(YPay.locale.getCode().code)) })
}
