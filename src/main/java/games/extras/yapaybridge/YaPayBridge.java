/*
 * Bridges Unity-side purchase requests to an Android activity and reports payment outcomes back
 * through a caller-supplied message bus. A purchase starts with pay, which launches MainActivity
 * with the product and payload as intent extras. The outcome is later reported through
 * onPaymentComplete, onPaymentFailed or onPaymentCancel. Each of these wraps the static productId
 * in a response object and publishes it under a named event. initialize must run before any of
 * those callbacks, because each one dereferences the stored bus.
 */
package games.extras.yapaybridge;

import android.content.Intent;

import com.unity3d.player.UnityPlayer;

@SuppressWarnings("unused")
public final class YaPayBridge
{
    /**
     * Receiver of outcome events: eventName is PaymentComplete or PaymentFailed, and eventData is
     * the matching response object.
     */
    public interface MessageBus
    {
        void Execute(String eventName, Object eventData);
    }

    private static MessageBus messageBus;
    public static String productId;
    public static String metadata;
    public static int environment;

    @SuppressWarnings("unused")
    public static void initialize(String metadata, int environment, final MessageBus aMessageBus)
    {
        YaPayBridge.metadata = metadata;
        YaPayBridge.environment = environment;

        messageBus = aMessageBus;
    }

    public static void pay(final String product, final String payload)
    {
        // The launch is posted to the activity's UI thread, so pay returns before the activity is
        // actually started.
        UnityPlayer.currentActivity.runOnUiThread(() ->
                                                  {
                                                      Intent intent = new Intent();
                                                      intent.setAction(Intent.ACTION_SEND);
                                                      intent.putExtra("product_id", product);
                                                      intent.putExtra("metadata", payload);
                                                      intent.setClass(UnityPlayer.currentActivity, MainActivity.class);
                                                      UnityPlayer.currentActivity.startActivity(intent);
                                                  });
    }

    public static void onPaymentCancel()
    {
        // Cancellation and failure share the PaymentFailed event, so subscribers tell them apart
        // by statusCode.
        messageBus.Execute("PaymentFailed", new FailurePaymentResponse(productId, "Canceled by the user", PaymentStatus.Canceled));
    }

    public static void onPaymentFailed(String errorMessage, String payload)
    {
        messageBus.Execute("PaymentFailed", new FailurePaymentResponse(productId, errorMessage, PaymentStatus.Failed));
    }

    /**
     * The static YaPayBridge.productId fills metadata.
     */
    public static void onPaymentComplete(String orderId, String payload)
    {
        messageBus.Execute("PaymentComplete", new SuccessPaymentResponse(productId, orderId, PaymentStatus.Completed));
    }
}
