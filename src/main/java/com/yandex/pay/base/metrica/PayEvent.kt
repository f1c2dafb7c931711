/*
 * Defines every analytics event the library reports as a fixed name plus a parameter map. Plain
 * events are data objects with no parameters, while events carrying values are data classes that
 * build their map from constructor fields. The nested sealed families prepend a shared prefix to
 * each member's suffix, so the full name is assembled once in the family's constructor.
 */
package com.yandex.pay.base.metrica

/**
 * An analytics event: its name and its parameters.
 */
public sealed class PayEvent(
    public val name: String,
    public val params: Map<String, Any> = emptyMap(),
) {
    /**
     * Data objects have a single instance, compare equal only to themselves and print their own
     * name.
     */
    public data object StartPaymentForm : PayEvent("start_payment_form")
    public data object ClosePaymentForm : PayEvent("close_payment_form")
    public data object PaySuccess : PayEvent("pay_success")
    public data object PayCancel : PayEvent("pay_cancel")
    /**
     * The message is sent under the key error, so PayFailure("timeout") yields params
     * error=timeout.
     */
    public data class PayFailure(val errorMsg: String) : PayEvent("pay_failure", mapOf("error" to errorMsg))
    public data object PaymentTransactionFailureScreenShown : PayEvent("payment_transaction_failure_screen_shown")
    public data object AddCardAtStartSelectDefaultFlowExperiment : PayEvent("add_card_at_start_select_default_flow")

    /**
     * Both flags are always sent, so false values appear in the map too: phone=true, email=false
     * when only the phone is requested.
     */
    public data class BillingContactFieldsRequested(
        val isPhoneRequested: Boolean,
        val isEmailRequested: Boolean,
    ) : PayEvent(
        "billing_contact_fields_requested",
        mapOf("phone" to isPhoneRequested, "email" to isEmailRequested),
    )

    public data object UnauthorizedOnboardingShown : PayEvent("unauthorized_onboarding_shown")
    public data object UnauthorizedOnboardingSuccess : PayEvent("unauthorized_onboarding_success")
    public data object UnauthorizedOnboardingCancelled : PayEvent("unauthorized_onboarding_cancelled")

    /**
     * The family name prefixes the suffix, so ExperimentEnable reports
     * continue_card_flow_experiment_enable.
     */
    public sealed class ContinueCardFlow(name: String) : PayEvent("continue_card_flow_$name") {
        public data object ExperimentEnable : ContinueCardFlow("experiment_enable")
        public data object SelectDefaultFlowByDataAvailable : ContinueCardFlow("select_default_flow")
        public data object AddCardScreenShown : ContinueCardFlow("add_card_screen_shown")
        public data object AddCardScreenWithoutContactShown : ContinueCardFlow("add_card_screen_without_contact_shown")
    }

    /**
     * Shares suffixes with ContinueCardFlow, but the prefix keeps the names distinct:
     * return_add_card_flow_select_default_flow versus continue_card_flow_select_default_flow.
     */
    public sealed class ReturnAddCardFlow(name: String) : PayEvent("return_add_card_flow_$name") {
        public data object ExperimentEnable : ReturnAddCardFlow("experiment_enable")
        public data object SelectDefaultFlowByDataAvailable : ReturnAddCardFlow("select_default_flow")
        public data object AddCardScreenShown : ReturnAddCardFlow("add_card_screen_shown")
        public data object Show3Ds : ReturnAddCardFlow("show_3ds")
        public data object Success3Ds : ReturnAddCardFlow("success_3ds")
        public data object Error3ds : ReturnAddCardFlow("error_3ds")
        public data object Cancel3ds : ReturnAddCardFlow("cancel_3ds")
    }

    /**
     * Unlike the other families, this one forwards parameters, and only NfcAdapterEnabledAtStart
     * fills them.
     */
    public sealed class NfcReaderFeature(
        name: String,
        params: Map<String, Any> = emptyMap(),
    ) : PayEvent("nfc_reader_$name", params) {
        public data object NfcScannerOpened : NfcReaderFeature("scanner_opened")
        /**
         * NfcAdapterEnabledAtStart(false) reports nfc_reader_adapter_enabled_at_start with
         * enabled=false.
         */
        public data class NfcAdapterEnabledAtStart(val isEnabled: Boolean) :
            NfcReaderFeature("adapter_enabled_at_start", mapOf("enabled" to isEnabled))
        public data object NfcAdapterTurnOn : NfcReaderFeature("adapter_turn_on")
        public data object LeaveToSettings : NfcReaderFeature("leave_to_settings")
        public data object CardDetected : NfcReaderFeature("card_detected")
        public data object SuccessScan : NfcReaderFeature("success_scan")
        public data object CancelScanByButton : NfcReaderFeature("cancel_scan_by_button")
        public data object CancelScanByNavigation : NfcReaderFeature("cancel_scan_by_navigation")
    }
}
