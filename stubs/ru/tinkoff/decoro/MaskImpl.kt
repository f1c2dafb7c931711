// Stand-in for the input-mask library ru.tinkoff.decoro (not served by any registry): the members
// the library calls, masking for real.
package ru.tinkoff.decoro

/**
 * One position of a mask: a fixed character, or a place for one digit when [hardcoded] is null.
 */
public class Slot(public val hardcoded: Char?)

/**
 * Lays entered digits into the digit slots, with the fixed characters between them. A
 * non-terminated mask keeps digits beyond its last slot at the end.
 */
public class MaskImpl private constructor(private val slots: Array<Slot>) {
    /**
     * When set, the fixed characters before the first digit slot show only once a digit is in.
     */
    public var isHideHardcodedHead: Boolean = false

    private val digits = StringBuilder()

    /**
     * Inserts [input] before what the mask holds; fixed characters and other non-digits are
     * skipped.
     */
    public fun insertFront(input: CharSequence) {
        // Non-digits are dropped here whatever the slot, whereas the library's slots check input
        // with their own validators.
        digits.insert(0, input.filter { it.isDigit() })
    }

    override fun toString(): String {
        if (digits.isEmpty()) {
            return if (isHideHardcodedHead) "" else slots.takeWhile { it.hardcoded != null }.joinToString("") { "${it.hardcoded}" }
        }
        val text = StringBuilder()
        var next = 0
        for (slot in slots) {
            if (next == digits.length) break
            text.append(slot.hardcoded ?: digits[next++])
        }
        return text.append(digits, next, digits.length).toString()
    }

    public companion object {
        public fun createNonTerminated(slots: Array<Slot>): MaskImpl = MaskImpl(slots)
    }
}
