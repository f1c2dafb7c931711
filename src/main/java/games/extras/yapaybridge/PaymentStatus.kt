/*
 * Explicit codes keep the game's numbers fixed if constants are reordered.
 */
package games.extras.yapaybridge

/**
 * Status of a payment as the game reads it in the events' statusCode.
 */
enum class PaymentStatus(val value: Int) {
    Completed(0),
    Failed(1),
    Canceled(2),
}
