/*
 * Phone formatting with a decoro mask. The server form is the input with spaces removed, and the
 * display form is that string inserted into the mask.
 */
package com.yandex.pay.base.utils

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser

public fun defaultPhoneMask(): MaskImpl {
    val parser = UnderscoreDigitSlotsParser()
    val slots = parser.parseSlots("+_ ___ ___ __ __")
    val mask = MaskImpl.createNonTerminated(slots)
    mask.isHideHardcodedHead = true
    return mask
}

internal fun String.phoneToUiStyle(): String {
    val mask = defaultPhoneMask()
    // Spaces are removed first so that only the characters to be placed are fed to the mask slots.
    val phoneServerStyle = this.toPhoneServerStyle()
    mask.insertFront(phoneServerStyle)
    return mask.toString()
}

internal fun String.toPhoneServerStyle(): String {
    // Surrounding whitespace and inner spaces go, e.g. " +7 900 " gives "+7900", while other
    // separators stay.
    return this.trim()
        .replace(" ", "")
}
