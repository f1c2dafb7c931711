/*
 * Opens a payment for a product named in the launch intent, reports the outcome to YaPayBridge and
 * then closes. onCreate reads "product_id" and builds a one-item in-app cart in RUB that carries
 * the bridge's metadata, then launches it. The launcher callback sends success, failure or
 * cancellation to the bridge. The bridge's environment and metadata are read when the payment is
 * built, so they need values before this activity starts.
 */
package games.extras.yapaybridge

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.yandex.pay.CurrencyCode
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.MerchantUrl
import com.yandex.pay.Metadata
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSession
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.YPay
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayLauncher
import com.yandex.pay.YPayResult

class MainActivity : AppCompatActivity() {

    private val yandexPayLauncher = YPayLauncher(this) { result ->

        Log.d("YPayOnResult", "result: $result")

        when (result) {
            is YPayResult.Success -> YaPayBridge.onPaymentComplete(result.orderId.value, result.metadata?.value)
            is YPayResult.Failure -> YaPayBridge.onPaymentFailed(result.errorMsg, result.metadata?.value)
            is YPayResult.Cancelled -> YaPayBridge.onPaymentCancel()
        }

        // Runs after every result branch, so the activity lasts for a single payment attempt.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a product id there is nothing to buy, so the activity closes at once and the
        // bridge gets no callback.
        val productId = intent.getStringExtra("product_id") ?: run {
            finish()
            return
        }

        val paymentParams = createContractParams(productId)
        yandexPayLauncher.launch(paymentParams)
    }

    /**
     * An environment value of 0 selects PROD, and any other value, such as 1, selects SANDBOX.
     */
    private fun getYaPayConfig() = YPayConfig(
        merchantData = MerchantData(
            id = MerchantId("YOUR_MERCHANT_ID"),
            name = MerchantName("Sample Merchant"),
            url = MerchantUrl("https://merchant.example/")
        ),
        environment = if (YaPayBridge.environment == 0) YPayApiEnvironment.PROD else YPayApiEnvironment.SANDBOX
    )

    private fun getPaymentSession(): PaymentSession {
        return YPay.getYandexPaymentSession(this, getYaPayConfig())
    }

    private fun createContractParams(productId: String): YPayContractParams {
        // Stores the product id on the bridge as a side effect, before the cart is built.
        YaPayBridge.productId = productId

        val product = Product(
            id = productId,
            quantity = Quantity("1")
        )

        val cart = PaymentCart(listOf(product))
        val paymentData = PaymentData.CartFlowData(
            cart = cart,
            paymentType = PaymentType.InApp,
            currencyCode = CurrencyCode.RUB,
            metadata = Metadata(YaPayBridge.metadata),
        )

        return YPayContractParams(
            paymentSession = getPaymentSession(),
            paymentData = paymentData
        )
    }
}
