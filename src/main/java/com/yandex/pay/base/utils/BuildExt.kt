/*
 * True only in debug variants; the value is the module's BuildConfig constant.
 */
package com.yandex.pay.base.utils

import com.yandex.pay.BuildConfig

public fun isDebugBuild(): Boolean = BuildConfig.DEBUG
