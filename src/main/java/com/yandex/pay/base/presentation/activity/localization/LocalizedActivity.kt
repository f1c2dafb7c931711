package com.yandex.pay.base.presentation.activity.localization

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.yandex.pay.base.api.YPay
import com.yandex.pay.base.utils.getCode
import java.util.Locale

/**
 * An activity shown in the library's language ([YPay.locale]) whatever the device's.
 */
public open class LocalizedActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(YPay.locale.getCode().code))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }
}
