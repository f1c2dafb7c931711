package com.yandex.pay.core.network.utils

import com.yandex.pay.core.network.models.environment.Environment

/**
 * Only DEV talks to the test backends; SANDBOX uses the production Trust and keys.
 */
public val Environment.isDevBuild: Boolean
    get() = this == Environment.DEV
