/*
 * Checks that phoneToUiStyle regroups digits whatever the input's spaces or plus sign, keeps
 * partial and empty numbers short, and that toPhoneServerStyle drops only spaces.
 */
package com.yandex.pay.base.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneExtTest {

    @Test
    fun phoneIsMaskedWhateverItsSpacing() {
        assertEquals("+7 999 123 45 67", "+79991234567".phoneToUiStyle())
        assertEquals("+7 999 123 45 67", " 7 999 1234567 ".phoneToUiStyle())
        assertEquals("+7 999 12", "+799912".phoneToUiStyle())
        assertEquals("", "".phoneToUiStyle())
        assertEquals("+7(999)123-45-67", " +7 (999) 123-45-67 ".toPhoneServerStyle())
    }
}
