/*
 * Immutable snapshot of a payment flow: the token list and chosen token, the amount entry,
 * recipient search and contact lists, the chosen recipient, and status, error and validation
 * fields. DEFAULT supplies the starting values, and findToken looks up a token in the list by its
 * symbol.
 */
package app.send.state

import app.coin.CoinAmount
import app.swap.ui.PageStatus
import app.transfer.InitialFlow
import app.offramp.AmountStatus
import app.wallet.tokens.WalletTokens
import wallet.model.Recipient

data class PaymentState(
  val paymentStatus: PageStatus,
  val currentStep: PaymentStep,
  val tokens: List<WalletTokens.Token>,
  val selectedAmount: AmountState,
  val selectedToken: WalletTokens.TokenSymbol,
  val searchState: SearchState,
  val contactsOnAcme: List<Recipient.Contact>,
  val contactsNotOnAcme: List<Recipient.Contact>,
  val phonebookUploaded: Boolean,
  val invitedPhoneNumbers: Set<String>,
  val selectedRecipient: Recipient?,
  val inputStatus: AmountStatus,
  val startedFromBrariBex: Boolean,
  val startedFromIxtaDor: Boolean,
  val errorMessage: String?,
  val amount: String,
  val max: CoinAmount,
  val isValid: Boolean,
  val initialFlow: InitialFlow,
) {

  companion object {
    /**
     * Starting state with no tokens, no recipient, empty amount text and zero max, and with
     * isValid already true before any input.
     */
    val DEFAULT =
      PaymentState(
        paymentStatus = PageStatus.Ready,
        currentStep = PaymentStep.CONTACTS_PERMISSION,
        tokens = emptyList(),
        selectedAmount = AmountState.DEFAULT,
        selectedToken = WalletTokens.TokenSymbol.EMPTY,
        searchState = SearchState.DEFAULT,
        contactsOnAcme = emptyList(),
        contactsNotOnAcme = emptyList(),
        phonebookUploaded = false,
        invitedPhoneNumbers = emptySet(),
        selectedRecipient = null,
        inputStatus = AmountStatus.Idle,
        startedFromBrariBex = false,
        startedFromIxtaDor = false,
        errorMessage = null,
        amount = "",
        max = CoinAmount.ZERO,
        isValid = true,
        initialFlow = InitialFlow.FlowStart,
      )
  }

  /**
   * Returns the first token whose meta symbol equals the given symbol. Returns null when none
   * matches, which is always the case while tokens is empty.
   */
  fun findToken(symbol: WalletTokens.TokenSymbol) = tokens.find { it.meta.symbol == symbol }
}
