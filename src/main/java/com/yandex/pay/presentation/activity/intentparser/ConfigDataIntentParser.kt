/*
 * Reads the SDK's BaseConfig from the hosting activity's intent extras once per parser instance,
 * under the config key.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.base.core.models.config.BaseConfig

/**
 * Read on first use: the parser is made before the activity has its intent.
 */
internal class ConfigDataIntentParser(private val activity: Activity) {
    val payConfig: BaseConfig by lazy { activity.requireExtra("config_extra_key") }
}
