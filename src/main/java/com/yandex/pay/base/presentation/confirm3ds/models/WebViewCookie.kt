package com.yandex.pay.base.presentation.confirm3ds.models

/**
 * A cookie that the 3DS web view sets for the url before it loads the page.
 */
public data class WebViewCookie(val url: String, val cookie: String)
