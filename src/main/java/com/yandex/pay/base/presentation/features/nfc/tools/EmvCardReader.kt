/*
 * Each step feeds the next. command sends one APDU through transceive and strips the status word,
 * find pulls a tag out of the BER-TLV reply, and details tries a reply for the card data. A reply
 * without a success status, or without the tag a step needs, ends read with null.
 */
package com.yandex.pay.base.presentation.features.nfc.tools

import com.yandex.pay.base.presentation.features.nfc.NfcResult

/**
 * Reads a contactless bank card by EMV commands: selects its payment application, starts the
 * processing and reads the records it names, for the number and the expiry date.
 */
internal class EmvCardReader(private val transceive: (ByteArray) -> ByteArray) {

    fun read(): NfcResult? {
        // Only the first AID the directory lists is selected; other applications are not tried.
        val directory = command(select(PPSE.toByteArray())) ?: return null
        val aid = find(directory, TAG_AID) ?: return null
        val application = command(select(aid)) ?: return null
        // The processing options get zeros for the data the card asks for.
        val pdolLength = find(application, TAG_PDOL)?.let(::dolLength) ?: 0
        // This is GET PROCESSING OPTIONS. Lc is the PDOL data length plus the 0x83 tag and its
        // length byte, so with no PDOL the command is 80 A8 00 00 02 83 00 00.
        val gpo = command(byteArrayOf(0x80.toByte(), 0xA8.toByte(), 0, 0, (pdolLength + 2).toByte(), 0x83.toByte(), pdolLength.toByte()) + ByteArray(pdolLength) + 0)
            ?: return null
        details(gpo)?.let { return it }
        // Without an AFL tag, a reply in the first format is read as a tag, a length, two more
        // bytes and then the AFL. So 80 0A, two bytes and eight AFL bytes leave two four-byte
        // entries.
        val afl = find(gpo, TAG_AFL) ?: gpo.takeIf { it.first() == TAG_FORMAT1 }?.drop(4)?.toByteArray() ?: return null
        for (entry in afl.toList().chunked(AFL_ENTRY)) {
            // Keeps the top five bits of the entry's first byte and sets 0x04, giving the READ
            // RECORD second parameter; for example, 0x08 gives 0x0C.
            val sfi = (entry[0].toInt() and 0xF8) or 0x04
            // Reads the records from the entry's second byte through its third, inclusive, and
            // returns at the first one with card data.
            for (record in entry[1]..entry[2]) {
                command(byteArrayOf(0, 0xB2.toByte(), record.toByte(), sfi.toByte(), 0))?.let(::details)?.let { return it }
            }
        }
        return null
    }

    private fun command(apdu: ByteArray): ByteArray? {
        val answer = transceive(apdu)
        // Success only when the reply ends in 90 00; those two bytes are left out of the returned
        // data.
        val ok = answer.size >= 2 && answer[answer.size - 2] == 0x90.toByte() && answer.last() == 0.toByte()
        return answer.copyOf(answer.size - 2).takeIf { ok }
    }

    /**
     * From the track 2 data ("PAN D YYMM ...") or from the number and expiry date tags.
     */
    private fun details(data: ByteArray): NfcResult? {
        find(data, TAG_TRACK2)?.let { track ->
            val digits = track.hex()
            val number = digits.substringBefore('D')
            val date = digits.substringAfter('D', "").take(4)
            // Track 2 digits before D are the number, and the four after it are YYMM. So
            // 1234567890123456D2512 gives 1234567890123456 and 12/25. Fewer than four digits after
            // D falls through to the separate tags.
            if (date.length == 4) return NfcResult(number, "${date.drop(2)}/${date.take(2)}")
        }
        // The number is padded with F digits to whole bytes, and trimEnd drops that padding. The
        // expiry tag holds YYMMDD, so 251231 becomes 12/25.
        val number = find(data, TAG_PAN)?.hex()?.trimEnd('F') ?: return null
        val date = find(data, TAG_EXPIRY)?.hex() ?: return null
        return NfcResult(number, "${date.substring(2, 4)}/${date.take(2)}")
    }

    /**
     * The value of the first [tag] in the BER-TLV [data], searched through constructed values too.
     */
    private fun find(data: ByteArray, tag: Int): ByteArray? {
        var i = 0
        while (i < data.size) {
            val start = i
            var t = data[i++].toInt() and 0xFF
            if (t == 0 || t == 0xFF) continue
            // A first tag byte with its low five bits set continues into the following bytes while
            // each has its top bit set, so 9F 38 gives 0x9F38.
            if ((t and 0x1F) == 0x1F) do { t = (t shl 8) or (data[i].toInt() and 0xFF) } while ((data[i++].toInt() and 0x80) != 0)
            var length = data[i++].toInt() and 0xFF
            // Above 0x80, the low bits count the length bytes that follow, read big-endian: 81 A0
            // means 160, and 82 01 00 means 256.
            if (length > 0x80) {
                val bytes = length - 0x80
                length = (0 until bytes).fold(0) { acc, k -> (acc shl 8) or (data[i + k].toInt() and 0xFF) }
                i += bytes
            }
            val value = data.copyOfRange(i, minOf(i + length, data.size))
            if (t == tag) return value
            // Bit 0x20 of the first tag byte marks a constructed object. Its value is searched
            // depth-first before the scan moves on, and a value longer than the data is cut at the
            // end.
            if ((data[start].toInt() and 0x20) != 0) find(value, tag)?.let { return it }
            i += length
        }
        return null
    }

    /**
     * The sum of the lengths in a data object list of tags and lengths.
     */
    private fun dolLength(dol: ByteArray): Int {
        var i = 0
        var sum = 0
        while (i < dol.size) {
            // A DOL holds only tags and one-byte lengths, with no values, so tag bytes are skipped
            // by the same rule as in find. For example, 9F66 04 9F02 06 sums to 10.
            if ((dol[i++].toInt() and 0x1F) == 0x1F) while ((dol[i++].toInt() and 0x80) != 0) Unit
            sum += dol[i++].toInt() and 0xFF
        }
        return sum
    }

    /**
     * SELECT by name: 00 A4 04 00, the name's length, the name, and a zero Le byte.
     */
    private fun select(name: ByteArray) = byteArrayOf(0, 0xA4.toByte(), 4, 0, name.size.toByte()) + name + 0

    private fun ByteArray.hex() = joinToString("") { "%02X".format(it) }

    private companion object {
        const val PPSE = "2PAY.SYS.DDF01"
        const val TAG_AID = 0x4F
        const val TAG_PDOL = 0x9F38
        const val TAG_AFL = 0x94
        const val TAG_TRACK2 = 0x57
        const val TAG_PAN = 0x5A
        const val TAG_EXPIRY = 0x5F24
        const val TAG_FORMAT1: Byte = 0x80.toByte()
        const val AFL_ENTRY = 4
    }
}
