// Stands for the payment backend's record of the signed-in test account: its token, user details,
// settings, cards and billing contacts. The sign-in stand-in hands out the same token.
package standin.billing

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class TestAccount {

    class Card(
        val id: String,
        val network: String,
        val last4: String,
        val bank: String,
        /** Payments with this card pass a 3DS challenge. */
        val threeDs: Boolean,
    ) {
        fun json(uid: String): JsonObject = buildJsonObject {
            put("id", id)
            put("uid", uid)
            put("trust_card_id", "trust-$id")
            putJsonArray("allowed_auth_methods") { add("PAN_ONLY"); add("CLOUD_TOKEN") }
            put("issuer_bank", bank)
            put("card_network", network)
            put("last4_digits", last4)
        }
    }

    val token = TOKEN
    val uid = "4000000001"
    val name = "Test Buyer"

    val cards = mutableListOf(
        Card("card-1", "VISA", "4242", "TEST BANK", threeDs = false),
        Card("card-2", "MASTERCARD", "4444", "TEST BANK", threeDs = true),
    )

    /** Billing contacts as the API sends them, keyed by id. */
    val contacts = linkedMapOf(
        "contact-1" to buildJsonObject {
            put("id", "contact-1")
            put("first_name", "Test")
            put("second_name", "Buyer")
            put("email", "buyer@example.com")
            put("phone_number", "+70000000000")
        },
    )

    var billingId: String? = "contact-1"
    var defaultCardId: String? = "card-1"

    companion object {
        const val TOKEN = "test-account-oauth-token"
    }
}
