/*
 * A two-valued choice of payment path for the activity.
 */
package com.yandex.pay.presentation.main

/**
 * How the activity pays: in the checkout web page or on the library's own screens.
 */
internal enum class PayFlow {
    WEB,
    NATIVE
}
