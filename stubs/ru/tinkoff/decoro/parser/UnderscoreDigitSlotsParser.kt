// Stand-in for the input-mask library ru.tinkoff.decoro (not served by any registry): the members
// the library calls, masking for real.
package ru.tinkoff.decoro.parser

import ru.tinkoff.decoro.Slot

/**
 * Reads a mask pattern: each underscore is a digit slot, every other character is fixed.
 */
public class UnderscoreDigitSlotsParser {
    public fun parseSlots(pattern: CharSequence): Array<Slot> =
        pattern.map { Slot(if (it == '_') null else it) }.toTypedArray()
}
