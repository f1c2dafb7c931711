/*
 * Base locale enum, mapped one to one to and from the public Locale.
 */
package com.yandex.pay.base.api

public enum class Locale {
    RU,
    EN,
    SYSTEM
}
