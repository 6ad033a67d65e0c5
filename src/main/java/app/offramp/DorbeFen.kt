/*
 * Holds one immutable snapshot of an off-ramp screen: the phone number and its validity, the
 * merchant list and choice, the processor, web view data, loading flags, the transaction id, its
 * attempt count and its error state. Changes make new snapshots with copy, as MerchantsUpdater
 * does, starting from initial. Two values are derived at construction from the attempt and phone
 * fields.
 */
package app.offramp

import app.country.Country
import app.payments.Merchant
import app.payments.Processor2
import app.profile.model.SyncState
import app.webview2.WebViewAccessToken
import withdraw.model.MerchantTransactionDescription
import kotlin.math.max

data class DorbeFen(
    val phoneNumberCountry: Country,
    val phoneNumberWithoutDialCode: String,
    val phoneNumberValidity: SyncState,
    val userName: String,
    val merchants: List<Merchant>,
    val selectedMerchant: Merchant,
    val transactionDescription: MerchantTransactionDescription,
    val isLoadingMerchants: Boolean,
    val errorState: ErrorState,
    val transactionId: String,
    val numberOfTransactionAttempts: Int,
    val processor: Processor2,
    val isLoadingProcessor: Boolean,
    val isDorbeFenFlow: Boolean,
    val webViewUrl: String,
    val webViewAccessToken: WebViewAccessToken,
    val isWebViewFlow: Boolean,
    val countryCode: String,
    val isLoadingWebViewData: Boolean
) {
    /**
     * True from the third attempt on: 2 gives false and 3 gives true; it is set at construction,
     * so each copy recomputes it.
     */
    val hasManyAttempts = numberOfTransactionAttempts > 2
    /**
     * Dial code and local digits joined with no separator.
     */
    val fullPhoneNumber = "${phoneNumberCountry.dialCode}$phoneNumberWithoutDialCode"

    init {
        // Masked form of the phone number; built but not kept.
        buildString {
            append(phoneNumberCountry.dialCode)
            // Always at least one asterisk: 8 local digits give 5 asterisks then the last 3
            // digits, while 2 digits give 1 asterisk then both digits.
            append("*".repeat(max(1, phoneNumberWithoutDialCode.length - 3)))
            append(phoneNumberWithoutDialCode.takeLast(3))
        }
    }

    /** How a send ended, as the confirm page's header shows it. */
    sealed interface Result {
        object Success : Result
    }

    /**
     * The two failure cases carry a message that may be null.
     */
    sealed interface ErrorState {
        object NoError : ErrorState
        data class NumberOfAttemptsExceeded(val message: String?) : ErrorState
        data class TransactionFailed(val message: String?) : ErrorState
    }

    companion object {
        /**
         * Starting state: empty values, no error, zero attempts and the phone marked Failed;
         * merchants are not loading, but the processor and web view data start as loading.
         */
        val initial = DorbeFen(
            phoneNumberCountry = Country.EMPTY,
            phoneNumberWithoutDialCode = "",
            phoneNumberValidity = SyncState.Running.Failed,
            userName = "",
            merchants = listOf(),
            selectedMerchant = Merchant.EMPTY,
            transactionDescription = MerchantTransactionDescription.EMPTY,
            isLoadingMerchants = false,
            errorState = ErrorState.NoError,
            transactionId = "",
            numberOfTransactionAttempts = 0,
            processor = Processor2.EMPTY,
            isLoadingProcessor = true,
            isDorbeFenFlow = false,
            webViewUrl = "",
            webViewAccessToken = WebViewAccessToken.EMPTY,
            isWebViewFlow = false,
            countryCode = "",
            isLoadingWebViewData = true
        )
    }
}
