/*
 * Immutable result of a completed payment, pairing the order id with the product passed in as
 * metadata and the status's numeric value.
 */
package games.extras.yapaybridge;

/**
 * Payload for the "PaymentComplete" event.
 */
public class SuccessPaymentResponse
{
    public SuccessPaymentResponse(String product, String orderId, PaymentStatus status)
    {
        this.orderId = orderId;
        metadata = product;
        statusCode = status.getValue();
    }

    public final String orderId;

    public final int statusCode;

    public final String metadata;
}
