/*
 * Makes a fresh random UUID string for each form id.
 */
package com.yandex.pay.core.network.session

import java.util.UUID
import javax.inject.Inject

public class FormIdGenerator @Inject constructor() {
    public fun generate(): String = UUID.randomUUID().toString()
}
