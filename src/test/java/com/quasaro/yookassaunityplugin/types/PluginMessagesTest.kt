/*
 * Checks how the plugin's request and response types read from and write to JSON using the default
 * kotlinx Json settings. Three private fragments hold one JSON member each: auth data, bundle and
 * callback config. Every request string splices them in, so all requests carry the same shared
 * data. Requests are decoded and checked field by field. The confirmation response is encoded and
 * decoded back to check equality, its defaults and its one required key.
 */
package com.quasaro.yookassaunityplugin.types

import com.quasaro.yookassaunityplugin.types.data.ErrorInfo
import com.quasaro.yookassaunityplugin.types.data.IapBundle
import com.quasaro.yookassaunityplugin.types.requests.ConfirmationRequest
import com.quasaro.yookassaunityplugin.types.requests.TokenizationRequest
import com.quasaro.yookassaunityplugin.types.responses.ConfirmationResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod

class PluginMessagesTest {
    /**
     * Each fragment is a bare key:value pair with no braces, so it can only be placed between
     * commas inside a larger object literal.
     */
    private val auth = """"authData":{"clientApplicationKey":"key","shopId":7}"""
    private val reply = """"responseConfig":{"callbackObjectName":"Shop","callbackMethodName":"OnPay"}"""
    private val bundle = """"bundle":{"productId":"gems","payload":"p1"}"""

    @Test
    fun tokenizationRequestFromEngineJson() {
        val request = Json.decodeFromString<TokenizationRequest>(
            """{$auth,$bundle,$reply,"options":{"paymentMethods":["BANK_CARD","SBP","BANK_CARD"],"savePaymentMethod":"OFF"}}"""
        )
        // The JSON array lists BANK_CARD twice, but paymentMethods compares equal to a two-element
        // set, so the duplicate collapses on decoding.
        assertEquals(setOf(PaymentMethodType.BANK_CARD, PaymentMethodType.SBP), request.options.paymentMethods)
        assertEquals(SavePaymentMethod.OFF, request.options.savePaymentMethod)
        assertEquals("OnPay", request.responseConfig.callbackMethodName)
        assertEquals(IapBundle("gems", "p1"), request.bundle)
    }

    @Test
    fun confirmationRequestNeedsEveryKeyAndAKnownMethod() {
        // String.format fills %s with the payment method type, so one template covers the valid
        // case, the unknown-method case and the missing-key case.
        val json = """{$auth,"paymentId":"42",$reply,"confirmationUrl":"https://3ds","paymentMethodType":"%s",$bundle}"""
        assertEquals("42", Json.decodeFromString<ConfirmationRequest>(json.format("SBERBANK")).paymentId)
        // A name that is not a PaymentMethodType constant makes decoding throw
        // SerializationException instead of yielding a default.
        assertThrows(SerializationException::class.java) { Json.decodeFromString<ConfirmationRequest>(json.format("CASH")) }
        assertThrows(SerializationException::class.java) {
            // Removing the paymentId pair leaves a required key absent, and the default Json
            // rejects that.
            Json.decodeFromString<ConfirmationRequest>(json.format("SBP").replace(""""paymentId":"42",""", ""))
        }
    }

    @Test
    fun confirmationResponseRoundTripsWithDefaults() {
        val response = ConfirmationResponse(false, "42", IapBundle("gems"), ErrorInfo("declined", "no funds"))
        assertEquals(response, Json.decodeFromString<ConfirmationResponse>(Json.encodeToString(response)))
        // Only status is required: the other parameters have defaults, so {"status":true} equals
        // ConfirmationResponse(true), while an empty object fails.
        assertEquals(ConfirmationResponse(true), Json.decodeFromString<ConfirmationResponse>("""{"status":true}"""))
        assertThrows(SerializationException::class.java) { Json.decodeFromString<ConfirmationResponse>("{}") }
    }
}
