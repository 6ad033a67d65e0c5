/*
 * Holds the state of a payment flow, where loaded data such as merchants, contract, processor and
 * web view data sits beside Boolean flags for loading, submit and validation status. The getter
 * and setter lambdas in this package each read or replace one field of it. The companion supplies
 * the starting value.
 */
package app.payment.event

import app.contract.Contract
import app.contract.DorbeFenLegalContract
import app.payments.Merchant
import app.payments.PendingMerchantTransaction
import app.payments.Processor2
import withdraw.model.MerchantTransactionDescription

/**
 * State of the DorbeFen payment flow. Every field is a val, so each change makes a new instance
 * through copy().
 */
data class DorbeFen(
  val merchants: List<Merchant>,
  val selectedMerchant: Merchant,
  val legalContract: DorbeFenLegalContract,
  val isLegalContractLoading: Boolean,
  val isLoadingMerchants: Boolean,
  val confirmationCode: String,
  val clipboardText: String,
  val isConfirmationCodeValid: Boolean,
  val isSubmitFailed: Boolean,
  val isSubmitInProgress: Boolean,
  val merchantTransactionDescription: MerchantTransactionDescription,
  val isLoadingTransactionDescription: Boolean,
  val unitExchangeRate: String,
  val currentInstructionsStep: Int,
  val ratesStatus: RatesStatus,
  val pendingMerchantTransaction: PendingMerchantTransaction,
  val isCheckingForPendingTransactions: Boolean,
  val processor: Processor2,
  val isLoadingProcessor: Boolean,
  val isWebViewFlow: Boolean,
  val webViewData: WebViewData,
  val isWebViewDataLoading: Boolean,
) {
  /**
   * EMPTY is a getter, so it reads INITIAL at call time and returns that same instance. Declaring
   * it before INITIAL therefore gives no null during companion initialization.
   */
  companion object {
    /** No DorbeFen flow: the [INITIAL] state. */
    val EMPTY get() = INITIAL

    /**
     * Starting values are empty strings and lists, EMPTY placeholders for objects, instruction
     * step 1 and idle rates. The processor and web view data loading flags start true, so those
     * begin as loading, while the other loading flags start false. The confirmation code starts
     * marked valid.
     */
    val INITIAL = DorbeFen(
      merchants = listOf(),
      selectedMerchant = Merchant.EMPTY,
      legalContract = DorbeFenLegalContract(Contract.EMPTY),
      isLegalContractLoading = false,
      isLoadingMerchants = false,
      confirmationCode = "",
      clipboardText = "",
      isConfirmationCodeValid = true,
      isSubmitFailed = false,
      isSubmitInProgress = false,
      merchantTransactionDescription = MerchantTransactionDescription.EMPTY,
      isLoadingTransactionDescription = false,
      unitExchangeRate = "",
      currentInstructionsStep = 1,
      ratesStatus = RatesStatus.RatesStatusIdle,
      pendingMerchantTransaction = PendingMerchantTransaction.EMPTY,
      isCheckingForPendingTransactions = false,
      processor = Processor2.EMPTY,
      isLoadingProcessor = true,
      isWebViewFlow = false,
      webViewData = WebViewData.EMPTY,
      isWebViewDataLoading = true,
    )
  }
}
