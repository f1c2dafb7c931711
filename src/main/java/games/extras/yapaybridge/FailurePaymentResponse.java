/*
 * Immutable payload for a failed or canceled payment, carrying the product as metadata, an error
 * message and the status's numeric code.
 */
package games.extras.yapaybridge;

public class FailurePaymentResponse
{
    public FailurePaymentResponse(String product, String errorMessage, PaymentStatus status)
    {
        metadata = product;
        this.errorMessage = errorMessage;
        statusCode = status.getValue();
    }

    public final String errorMessage;

    public final int statusCode;

    public final String metadata;
}
