// Stands for the payment backend (the billing service, not rebuilt here): the Pay API, Trust's card
// binding and the 3DS challenge pages, served over HTTP on 127.0.0.1 for the signed-in test account.
// Point the network layer at it with the system property ypay.backend.url = its url.
package standin.billing

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class PaymentBackendStandIn : AutoCloseable {

    val account = TestAccount()

    /** Set by a test's own call: payments end AUTHORIZED instead of declined. */
    @Volatile
    var pay = false

    /** How long an order can be paid after it is made. */
    @Volatile
    var orderTtlMillis = 30 * 60_000L

    /** Every request seen, oldest first. */
    val received: MutableList<Received> = CopyOnWriteArrayList()

    class Received(val method: String, val path: String, val headers: Map<String, String>)

    private class Order(
        val checkoutOrderId: String,
        val orderId: String,
        val currency: String,
        val cart: JsonObject,
        val metadata: String?,
        /** Orders read by URL are paid in a session bound to them first. */
        val needsBinding: Boolean,
    ) {
        val madeAt = System.currentTimeMillis()
        var boundSession: String? = null
    }

    /** A payment (with a card) or a card binding (without), polled through its statuses. */
    private class Process(val card: TestAccount.Card?, val newCard: TestAccount.Card?) {
        var status = NEW
        var polls = 0
        var reasonCode: String? = null
    }

    private class Request(val method: String, val path: String, val query: Map<String, String>,
                          val headers: Map<String, String>, val body: String) {
        val json: JsonObject by lazy { Json.parseToJsonElement(body).jsonObject }

        /** The ids in the path where [pattern] has `*`, or null when it does not match. */
        fun on(method: String, pattern: String): List<String>? {
            val want = pattern.split("/")
            val have = path.split("/")
            if (method != this.method || want.size != have.size) return null
            return want.zip(have).mapNotNull { (w, h) -> if (w == "*") h else if (w == h) null else return null }
        }
    }

    private class Answer(val code: Int, val body: String, val type: String = "application/json")

    private class Reject(val answer: Answer) : Exception()

    private val orders = mutableMapOf<String, Order>()
    private val urlOrders = mutableMapOf<String, Order>()
    private val processes = mutableMapOf<String, Process>()
    private var nextId = 100

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): PaymentBackendStandIn {
        server.createContext("/") { exchange ->
            try {
                reply(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    /**
     * A merchant's order to pay by URL: the products at their prices, less the merchant's discounts
     * and coupons (description to amount off), in RUB. Gives the URL.
     */
    @Synchronized
    fun merchantOrder(merchantId: String, products: Map<String, Int>,
                      discounts: Map<String, Int> = emptyMap(), coupons: Map<String, Int> = emptyMap()): String {
        val token = "token-${nextId++}"
        val cart = buildJsonObject {
            putJsonArray("items") {
                products.forEach { (id, count) ->
                    add(buildJsonObject { put("product_id", id); putJsonObject("quantity") { put("count", "$count") } })
                }
            }
            if (discounts.isNotEmpty()) putJsonArray("discounts") {
                discounts.forEach { (text, off) -> add(buildJsonObject { put("discount_id", "d-${nextId++}"); put("amount", "$off"); put("description", text) }) }
            }
            if (coupons.isNotEmpty()) putJsonArray("coupons") {
                coupons.forEach { (text, off) -> add(buildJsonObject { put("value", "-$off"); put("status", "VALID"); put("description", text) }) }
            }
        }
        val order = Order("co-${nextId++}", token, "RUB", priced(cart), null, needsBinding = true)
        orders[order.checkoutOrderId] = order
        return "${url}pay/$merchantId/$token".also { urlOrders[it] = order }
    }

    @Synchronized
    private fun reply(exchange: HttpExchange) {
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        val request = Request(
            exchange.requestMethod, exchange.requestURI.path.trim('/'), query, headers,
            exchange.requestBody.readBytes().decodeToString(),
        )
        received += Received(request.method, request.path, headers)
        val answer = try {
            route(request)
        } catch (e: Reject) {
            e.answer
        } catch (e: Exception) {
            error(400, "BAD_REQUEST", e.toString())
        }
        val bytes = answer.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun route(r: Request): Answer {
        r.on("GET", "3ds/*")?.let { return challengePage(r, it[0]) }
        r.on("POST", "3ds/*")?.let { return challengeAnswer(r, it[0]) }
        r.on("POST", "trust/bindings")?.let { return bindCard(r.json) }
        r.on("GET", "trust/bindings/*")?.let { return pollBinding(it[0]) }
        if (!r.path.startsWith("api/v1/")) return Answer(404, "")
        // The launcher checks a URL's merchant before anyone signs in.
        r.on("GET", "api/v1/merchant_by_url")?.let { return merchantByUrl(r.query["url"]) }
        if (r.headers["authorization"] != "OAuth ${account.token}") return Answer(401, "")
        r.on("POST", "api/v1/render")?.let {
            return ok { put("order", buildJsonObject { put("currency_code", r.json.str("currency_code")); put("cart", priced(r.json.obj("cart"))) }) }
        }
        r.on("POST", "api/v1/orders")?.let { return createOrder(r.json) }
        r.on("POST", "api/v1/orders/*/session_binding")?.let { return bindSession(r, order(it[0])) }
        r.on("POST", "api/v1/orders/*/transactions")?.let { return startTransaction(r, order(it[0])) }
        r.on("GET", "api/v1/transactions/*")?.let { return pollTransaction(it[0]) }
        r.on("GET", "api/v1/cards")?.let { return ok { put("cards", JsonArray(account.cards.map { it.json(account.uid) })) } }
        r.on("GET", "api/v1/contacts")?.let { return ok { put("contacts", JsonArray(account.contacts.values.toList())) } }
        r.on("POST", "api/v1/contacts")?.let { return saveContact("contact-${nextId++}", r.json) }
        r.on("PUT", "api/v1/contacts/*")?.let { return saveContact(contact(it[0]), r.json) }
        r.on("DELETE", "api/v1/contacts/*")?.let { account.contacts.remove(contact(it[0])); return Answer(200, "") }
        r.on("GET", "api/v1/user")?.let { return ok { put("uid", account.uid); put("name", account.name) } }
        r.on("GET", "api/v1/user/settings")?.let {
            return ok { put("billing_id", account.billingId); put("default_payment_method_id", account.defaultCardId) }
        }
        r.on("POST", "api/v1/cashback")?.let { return cashback(r.json) }
        r.on("GET", "api/v1/order_by_url")?.let { return orderByUrl(r.query["url"]) }
        return Answer(404, "")
    }

    /**
     * Item totals are unit price times count; an item without a price takes the catalog's. The cart
     * total is the items' sum less the discounts, plus the coupons' (negative) values.
     */
    private fun priced(cart: JsonObject): JsonObject {
        val items = cart["items"]?.jsonArray.orEmpty().map { it.jsonObject }
        if (items.isEmpty()) reject(400, "BAD_REQUEST", "empty cart")
        val pricedItems = items.map { item ->
            val count = item.obj("quantity").str("count").toBigDecimal()
            val unit = (item.strOrNull("discounted_unit_price") ?: item.strOrNull("unit_price")
                ?: item.strOrNull("total")?.let { (it.toBigDecimal() / count).toString() } ?: CATALOG_PRICE).toBigDecimal()
            JsonObject(item + mapOf(
                "title" to JsonPrimitive(item.strOrNull("title") ?: item.str("product_id")),
                "unit_price" to JsonPrimitive(money(unit)),
                "total" to JsonPrimitive(money(unit * count)),
            ))
        }
        val discounts = cart["discounts"]?.jsonArray.orEmpty().sumOf { it.jsonObject.str("amount").toBigDecimal() }
        val coupons = cart["coupons"]?.jsonArray.orEmpty().sumOf { it.jsonObject.str("value").toBigDecimal() }
        val total = pricedItems.sumOf { it.str("total").toBigDecimal() } - discounts + coupons
        return JsonObject(cart + mapOf(
            "items" to JsonArray(pricedItems),
            "total" to buildJsonObject { put("amount", money(total.max(BigDecimal.ZERO))) },
        ))
    }

    private fun createOrder(json: JsonObject): Answer {
        card(json.str("card_id"))
        json["billing_contact"]?.let { validate(it.jsonObject) }
        val id = "co-${nextId++}"
        val order = Order(id, json.strOrNull("order_id") ?: "order-$id", json.str("currency_code"),
            priced(json.obj("cart")), json.strOrNull("metadata"), needsBinding = false)
        orders[id] = order
        return ok { put("order_id", order.orderId); put("checkout_order_id", id); put("cart", order.cart) }
    }

    private fun bindSession(r: Request, order: Order): Answer {
        if (r.json.str("payment_method_type") != "CARD") reject(400, "BAD_REQUEST", "only cards are accepted")
        order.boundSession = r.headers[SESSION_HEADER] ?: reject(400, "BAD_REQUEST", "no session id")
        return Answer(200, "")
    }

    private fun startTransaction(r: Request, order: Order): Answer {
        if (order.needsBinding && order.boundSession != r.headers[SESSION_HEADER]) {
            reject(400, "SESSION_NOT_BOUND", "bind this session to the order first")
        }
        val card = card(r.json.str("card_id"))
        r.json.obj("browser_data")
        val id = "trx-${nextId++}"
        processes[id] = Process(card, null)
        return ok { putJsonObject("transaction") { put("transaction_id", id) } }
    }

    /**
     * NEW on the first poll; then a 3DS challenge for a card that has one, until it is answered;
     * then the outcome.
     */
    private fun pollTransaction(id: String): Answer {
        val trx = processes[id]?.takeIf { it.card != null } ?: reject(404, "TRANSACTION_NOT_FOUND", id)
        if (trx.polls++ > 0 && trx.status == NEW) {
            if (trx.card!!.threeDs) trx.status = THREEDS_CHALLENGE else settle(trx)
        }
        return ok { putJsonObject("transaction") { status(trx, id) } }
    }

    /** Declined with a reason code, unless a test set the stand-in to pay. */
    private fun settle(process: Process) {
        if (process.card == null) {
            account.cards += process.newCard!!
            process.status = SUCCESS
        } else if (pay) {
            process.status = AUTHORIZED
        } else {
            process.status = FAILED
            process.reasonCode = DECLINE_REASON
        }
    }

    private fun JsonObjectBuilder.status(process: Process, id: String) {
        put("status", process.status)
        if (process.status == THREEDS_CHALLENGE) put("action_url", "${url}3ds/$id")
        if (process.status == SUCCESS) put("card_id", process.newCard!!.id)
        process.reasonCode?.let { put("reason_code", it) }
    }

    private fun challengePage(r: Request, id: String): Answer {
        challenged(r, id)
        return Answer(200, """<html><body><form method="post" action="/3ds/$id">
            |<p>Enter the code $CHALLENGE_CODE</p><input name="code"/><button type="submit">OK</button>
            |</form></body></html>""".trimMargin(), "text/html")
    }

    private fun challengeAnswer(r: Request, id: String): Answer {
        val process = challenged(r, id)
        if (r.body.substringAfter("code=", "") == CHALLENGE_CODE) {
            settle(process)
        } else {
            process.status = FAILED
            process.reasonCode = "INVALID_CONFIRMATION_CODE"
        }
        return Answer(200, "<html><body>Done. Return to the app.</body></html>", "text/html")
    }

    /** The page is the account's: the app hands the web view its session cookie. */
    private fun challenged(r: Request, id: String): Process {
        if (r.headers["cookie"]?.contains("Session_id=oauth_prefix${account.token}") != true) {
            throw Reject(Answer(401, "<html><body>Sign in first.</body></html>", "text/html"))
        }
        return processes[id]?.takeIf { it.status == THREEDS_CHALLENGE } ?: throw Reject(Answer(404, ""))
    }

    private fun bindCard(json: JsonObject): Answer {
        if (json.strOrNull("service_token").isNullOrBlank()) reject(400, "BAD_REQUEST", "no service token")
        val card = json.obj("card")
        val number = card.str("card_number").filter { it.isDigit() }
        if (number.length !in 12..19 || !luhn(number)) reject(400, "INVALID_CARD_NUMBER", "bad card number")
        val expiry = LocalDate.of(2000 + card.str("expiration_year").takeLast(2).toInt(), card.str("expiration_month").toInt(), 1)
        if (expiry.plusMonths(1) <= LocalDate.now()) reject(400, "CARD_EXPIRED", "card expired")
        if (card.str("cvn").length != 3) reject(400, "BAD_REQUEST", "bad cvn")
        val network = when (number[0]) { '4' -> "VISA"; '5' -> "MASTERCARD"; '2' -> "MIR"; else -> "UNKNOWN" }
        val id = "bind-${nextId++}"
        processes[id] = Process(null, TestAccount.Card("card-${nextId++}", network, number.takeLast(4), "TEST BANK", threeDs = false))
        return ok { put("binding_id", id) }
    }

    /** NEW on the first poll, then a 3DS challenge until it is answered. */
    private fun pollBinding(id: String): Answer {
        val binding = processes[id]?.takeIf { it.card == null } ?: reject(404, "BINDING_NOT_FOUND", id)
        if (binding.polls++ > 0 && binding.status == NEW) binding.status = THREEDS_CHALLENGE
        return ok { putJsonObject("binding") { status(binding, id) } }
    }

    private fun saveContact(id: String, json: JsonObject): Answer {
        validate(json)
        val contact = JsonObject(json + ("id" to JsonPrimitive(id)))
        account.contacts[id] = contact
        return Answer(200, contact.toString())
    }

    private fun validate(contact: JsonObject) {
        val email = contact.strOrNull("email")
        val phone = contact.strOrNull("phone_number")?.filter { !it.isWhitespace() }
        if (email != null && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
            reject(400, CONTACT_VALIDATION_ERROR, "bad email")
        }
        if (phone != null && !Regex("\\+?\\d{10,15}").matches(phone)) reject(400, CONTACT_VALIDATION_ERROR, "bad phone")
    }

    /** 5% of the amount, whole roubles, within this month's limit. */
    private fun cashback(json: JsonObject): Answer {
        json.strOrNull("card_id")?.let { card(it) }
        val amount = json.str("amount").toBigDecimal().multiply(BigDecimal("0.05")).setScale(0, RoundingMode.DOWN)
        val month = LocalDate.now().withDayOfMonth(1)
        return ok {
            putJsonObject("cashback") {
                put("amount", amount.toPlainString())
                put("category", "default")
                putJsonObject("cashback_limits") {
                    put("period_start", "${month}T00:00:00")
                    put("period_end", "${month.plusMonths(1)}T00:00:00")
                    put("spending_limit", "3000")
                    put("spent", "0")
                    put("currency", json.str("currency_code"))
                }
            }
        }
    }

    private fun orderByUrl(url: String?): Answer {
        val order = urlOrders[url] ?: reject(404, "ORDER_NOT_FOUND", "no order at $url")
        return ok {
            put("order_id", order.orderId)
            put("checkout_order_id", order.checkoutOrderId)
            put("cart", order.cart)
            put("currency_code", order.currency)
            order.metadata?.let { put("metadata", it) }
            putJsonObject("required_fields") { putJsonArray("billing_contact") { add(JsonPrimitive("EMAIL")) } }
        }
    }

    /** A payment URL ends with the merchant's id and the order's token. */
    private fun merchantByUrl(url: String?): Answer {
        val segments = URI(url ?: "").path.orEmpty().split("/").filter { it.isNotEmpty() }
        if (segments.size < 2) reject(400, "BAD_URL", "not a payment URL: $url")
        return ok {
            put("merchant_id", segments[segments.size - 2])
            put("full_payment_url", url)
            put("order_token", segments.last())
        }
    }

    private fun order(id: String): Order {
        val order = orders[id] ?: reject(404, "ORDER_NOT_FOUND", id)
        if (System.currentTimeMillis() - order.madeAt > orderTtlMillis) reject(400, "ORDER_EXPIRED", "order $id expired")
        return order
    }

    private fun card(id: String): TestAccount.Card =
        account.cards.firstOrNull { it.id == id } ?: reject(400, "UNKNOWN_CARD", "no card $id")

    private fun contact(id: String): String = id.takeIf { it in account.contacts } ?: reject(404, "CONTACT_NOT_FOUND", id)

    private fun ok(build: JsonObjectBuilder.() -> Unit) =
        Answer(200, buildJsonObject(build).toString())

    private fun error(code: Int, reason: String, message: String) = Answer(code, buildJsonObject {
        put("code", code); put("reason_code", reason); put("message", message)
    }.toString())

    private fun reject(code: Int, reason: String, message: String): Nothing = throw Reject(error(code, reason, message))

    private fun JsonObject.str(key: String): String =
        strOrNull(key) ?: reject(400, "BAD_REQUEST", "no $key")

    private fun JsonObject.strOrNull(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun JsonObject.obj(key: String): JsonObject =
        this[key] as? JsonObject ?: reject(400, "BAD_REQUEST", "no $key")

    private fun money(value: BigDecimal) = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

    private fun luhn(number: String) = number.reversed().mapIndexed { i, c ->
        val d = c.digitToInt() * (if (i % 2 == 1) 2 else 1)
        if (d > 9) d - 9 else d
    }.sum() % 10 == 0

    private companion object {
        const val NEW = "NEW"
        const val THREEDS_CHALLENGE = "THREEDS_CHALLENGE"
        const val AUTHORIZED = "AUTHORIZED"
        const val SUCCESS = "SUCCESS"
        const val FAILED = "FAILED"
        const val DECLINE_REASON = "NOT_ENOUGH_FUNDS"
        const val CHALLENGE_CODE = "12345"
        const val CATALOG_PRICE = "100.00"
        const val SESSION_HEADER = "x-pay-session-id"
        const val CONTACT_VALIDATION_ERROR = "CONTACT_VALIDATION_ERROR"
    }
}
