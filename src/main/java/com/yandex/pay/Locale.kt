/*
 * Public language choice, mapped one to one onto the base API's Locale by toBaseLocale.
 */
package com.yandex.pay

/**
 * Language of the library's screens; SYSTEM follows the device.
 */
public enum class Locale {
    RU,
    EN,
    SYSTEM
}
