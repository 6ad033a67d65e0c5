/*
 * One immutable value holds the offramp screen's country, fees, quote, limits, recipient, camera
 * permission, receiver address and progress flags. DEFAULT supplies the starting state that other
 * code replaces as data arrives.
 */
package app.offramp

import app.country.Country
import withdraw.WithdrawQuote
import permission.PermissionResult

data class Offramp(
  val selectedCountry: Country,
  val processingFees: String,
  val quote: WithdrawQuote,
  val minLimit: Float,
  val maxLimit: Float,
  val loading: Boolean,
  val recipient: Recipient,
  val quoteFetching: Boolean,
  val url: String,
  val cameraPermission: PermissionResult,
  val receiverAddress: String,
  val isSuccess: Boolean,
  val transactionInProgress: Boolean,
  val signatureRequired: Boolean
) {

  /**
   * Unselected is the only recipient case declared here, and DEFAULT starts with it.
   */
  sealed interface Recipient {
    object Unselected : Recipient

  }

  companion object {
    /**
     * Starts with loading and quoteFetching both true, camera permission DENIED, empty strings for
     * fees, URL and receiver, and a limit range from 0 to 1.
     */
    val DEFAULT = Offramp(
      selectedCountry = Country.EMPTY,
      processingFees = "",
      quote = WithdrawQuote.ZERO,
      minLimit = 0f,
      maxLimit = 1f,
      loading = true,
      recipient = Recipient.Unselected,
      quoteFetching = true,
      url = "",
      cameraPermission = PermissionResult.CameraResult(PermissionResult.PermissionStatus.DENIED),
      receiverAddress = "",
      isSuccess = false,
      transactionInProgress = false,
      signatureRequired = false
    )
  }
}
