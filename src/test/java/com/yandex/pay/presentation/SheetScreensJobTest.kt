/*
 * Drives the payment screen's sub-screens end to end against a shared test backend. payByUrl
 * builds a session intent for a merchant order URL and opens it. The tests then click visible
 * texts and read back the texts shown. The billing-contact test writes to the backend account's
 * contacts and billing id, so the class takes copies of them when it is constructed and reset puts
 * them back after every test. Each opened activity is kept in payments so that reset can clear its
 * view model store.
 */
package com.yandex.pay.presentation

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPay
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import games.extras.racoonsmarket.R
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.game.Screens
import standin.game.Screens.click
import standin.game.Screens.find
import standin.game.Screens.settle
import standin.game.Screens.texts

/** The cart, billing contact, cashback and licence screens, opened from the payment sheet of the library's activity. */
@RunWith(RobolectricTestRunner::class)
class SheetScreensJobTest {

    /**
     * The same account object is shared across tests, and only its contacts map and billingId are
     * copied below.
     */
    private val account = Screens.backend.account
    /**
     * toMap makes a separate map, so later changes to account.contacts leave this copy as it was.
     */
    private val savedContacts = account.contacts.toMap()
    private val savedBillingId = account.billingId
    private val payments = mutableListOf<Activity>()

    @After
    fun reset() {
        // clear followed by putAll restores the entries into the same map instance instead of
        // replacing it, so anyone holding account.contacts sees the restored entries.
        account.contacts.clear()
        account.contacts.putAll(savedContacts)
        account.billingId = savedBillingId
        // The library's network observer outlives the test: its screens stop observing, as when destroyed.
        payments.forEach { (it as ComponentActivity).viewModelStore.clear() }
    }

    /** The library's activity on the sheet of the merchant's order at [url], as a session's intent starts it. */
    private fun payByUrl(url: String): Activity {
        // A plain Activity taken through setup is the context that the session and its intent are
        // built from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = YPayConfig(MerchantData(MerchantId(MERCHANT), MerchantName("Tea House"), null), YPayApiEnvironment.SANDBOX)
        val session = YPay.getYandexPaymentSession(host, config, PaymentSessionKey("sheet-screens"))
        // The intent comes from the session's own intent factory, so it carries the same extras as
        // a launch from that session.
        val intent = session.sessionComponent.intentFactory.createIntent(host, PaymentData.PaymentUrlFlowData(url))
        // also records the activity for reset before returning it.
        return Screens.open(intent).get().also { payments += it }
    }

    /**
     * Reads the texts of everything under the window's root view, not just one view.
     */
    private fun shown(a: Activity) = texts(a.window.decorView)

    @Test
    fun `the cart screen lists the items, discounts, coupons and total of the order paid for`() {
        // tea 3 and cake 1 give RUB300 and RUB100. Taking off the WELCOME coupon of 20 and the
        // Loyalty discount of 30 gives the expected total: 400 − 50 = RUB350.
        val payment = payByUrl(Screens.backend.merchantOrder(MERCHANT, mapOf("tea" to 3, "cake" to 1), mapOf("Loyalty" to 30), mapOf("WELCOME" to 20)))
        // Clicking the merchant name on the sheet opens the cart screen.
        click(payment, "Tea House")
        // Only the cart recycler's texts are compared, in row order: items, then coupons, then
        // discounts, then total and points.
        assertEquals(
            listOf("Tea House", "tea", "RUB300", "cake", "RUB100", "WELCOME", "-RUB20", "Loyalty", "-RUB30", "Total", "RUB350", "Points back", "17"),
            texts(payment.findViewById(R.id.ypay_cart_recycler_data)),
        )
    }

    @Test
    fun `billing contacts are listed, created, chosen, edited and removed, and a bad email or phone is refused`() {
        // The account's saved contact, Test Buyer, is the one shown on the sheet, and clicking it
        // opens the contact list.
        val payment = payByUrl(Screens.backend.merchantOrder(MERCHANT, mapOf("tea" to 1)))
        click(payment, "Test Buyer")
        assertEquals(listOf("Contact for the receipt", "Test Buyer", "buyer@example.com, +70000000000", "Add contact"), shown(payment))

        click(payment, "Add contact")
        // Values fill the visible inputs in order, so the second field is left empty and the
        // email, in the third field, has no domain suffix.
        type(payment, "Ann", "", "ann@example", "+7 900 123 45 67")
        click(payment, "Save")
        // Index 2 is the email field, the third visible input.
        assertEquals("Enter an email like name@example.com", fields(payment)[2].error?.toString())
        type(payment, "Ann", "", "ann@example.org", "+7 900 123 45 67")
        click(payment, "Save")
        // The new contact is checked in the backend account, not only on screen.
        assertEquals("ann@example.org", account.contacts.values.last()["email"]?.jsonPrimitive?.content)

        // The list shows the phone with its spaces removed, +79001234567.
        assertNotNull(find(payment, "ann@example.org, +79001234567"))
        click(payment, "Ann")
        // Choosing Ann returns to the sheet, whose last three texts now show her as the contact
        // above Pay.
        assertEquals(listOf("Ann", "ann@example.org, +79001234567", "Pay"), shown(payment).takeLast(3))
        // Clicking the contact again reopens the list, where edit can find her row.
        click(payment, "Ann")
        edit(payment, "Ann")
        // A two-digit phone must be refused. Index 3 is the phone field, the fourth visible input.
        type(payment, "Ann", "", "ann@example.org", "12")
        click(payment, "Save")
        assertEquals("Enter a phone number like +7 900 123 45 67", fields(payment)[3].error?.toString())
        type(payment, "Ann", "", "ann@example.org", "+7 900 111 22 33")
        click(payment, "Save")
        assertNotNull(find(payment, "ann@example.org, +79001112233"))

        edit(payment, "Ann")
        // Removing asks for confirmation, and the latest dialog's positive button confirms it.
        payment.findViewById<View>(R.id.ypay_remove_icon).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertNull(find(payment, "Ann"))
        // The account ends up with exactly the keys it started with, so the added contact is also
        // gone from the backend.
        assertEquals(savedContacts.keys, account.contacts.keys)
    }

    @Test
    fun `the sheet's points open the cashback info and, once a payment was tried, its licence line opens the licence link`() {
        // Screens.pay returns a pair whose second item is the payment activity. The callback
        // ignores both of its arguments.
        val first = Screens.pay("coins_100") { _, _ -> }.second.also { payments += it }
        click(first, "5 points back")
        val info = shown(first)
        assertEquals("Points back", info[0])
        // The first argument is the whole line, shown if the prefix check fails. The text after
        // "in " is not checked.
        assertTrue(info[1], info[1].startsWith("0 of 3000 points received in "))
        // onBackPressed is deprecated on newer APIs, but it still takes the activity back from the
        // info screen to the sheet.
        @Suppress("DEPRECATION") first.onBackPressed()
        settle()
        assertNotNull(find(first, "5 points back"))
        // Pay is tapped here so that a payment has been tried before the second activity opens,
        // and the licence line is checked only on that one.
        click(first, "Pay")

        val payment = Screens.pay("coins_100") { _, _ -> }.second.also { payments += it }
        val licence = payment.findViewById<TextView>(R.id.ypay_license_agreement_text)
        assertEquals("By paying you accept the licence agreement", licence.text.toString())
        val text = licence.text as Spanned
        // The licence text must hold exactly one clickable span, because single() fails otherwise.
        // Its onClick is what a tap on the link runs.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(licence)
        settle()
        val opened = shadowOf(payment).nextStartedActivity
        // Action and data are paired so that one assertion compares both.
        assertEquals(Intent.ACTION_VIEW to "https://legal.example/token_pay_termsofuse/", opened.action to opened.dataString)
        // The sheet is still shown afterwards, so opening the link leaves the payment screen in
        // place.
        assertNotNull(find(payment, "Pay"))
    }

    private fun fields(a: Activity): List<EditText> = editTexts(a.window.decorView)

    /**
     * Walks the view tree depth first and keeps only shown EditTexts, so inputs on hidden screens
     * don't shift the indexes that type and the error checks use. A view that isn't shown skips
     * its whole subtree.
     */
    private fun editTexts(v: View): List<EditText> = when {
        !v.isShown -> emptyList()
        v is EditText -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { editTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun type(a: Activity, vararg values: String) {
        // zip stops at the shorter list, so extra values or extra fields are ignored, and an empty
        // string clears its field.
        fields(a).zip(values).forEach { (field, value) -> field.setText(value) }
        settle(2)
    }

    /** Taps the edit button of the contact row named [name]. */
    private fun edit(a: Activity, name: String) {
        // find must return a view, and !! fails the test if no shown view has the name.
        var row = find(a, name)!!
        // Climbs from the matched text to the first ancestor that holds an edit handler, which is
        // the contact row. If no ancestor has one, the cast fails at the root, whose parent is not
        // a View.
        while (row.findViewById<View>(R.id.ypay_edit_handler) == null) row = row.parent as View
        row.findViewById<View>(R.id.ypay_edit_handler).performClick()
        settle()
    }

    private companion object {
        const val MERCHANT = "tea-house"
    }
}
