package games.extras.yapaybridge;

/**
 * Payload for the "PaymentComplete" event; the payment token is exposed as orderId.
 */
public class SuccessPaymentResponse
{
    public SuccessPaymentResponse(String product, String paymentToken, PaymentStatus status)
    {
        orderId = paymentToken;
        metadata = product;
        statusCode = status.getValue();
    }

    public final String orderId;

    public final int statusCode;

    public final String metadata;
}
