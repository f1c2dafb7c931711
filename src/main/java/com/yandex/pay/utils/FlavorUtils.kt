/*
 * Reports whether the build flavor is named "stage"; any other flavor yields false.
 */
package com.yandex.pay.utils

import com.yandex.pay.BuildConfig

fun isStageFlavor(): Boolean = BuildConfig.FLAVOR == "stage"
