/*
 * Builds the deposit type picker as a card list that depends on feature flags and the current
 * processor. Loading shows while either the deposit types or the processor are loading. The UPI
 * flag decides the first card. Without it, the processor chooses between card plus bank transfer
 * or a single combined option. Exchange and wallet cards always follow.
 */
package deposit2

import app.deposit.options.DepositOptionsFactory
import app.flags.FeatureFlag
import app.payment.event.DepositState
import app.payments.Processor2
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import transactions.picker.TransactionTypeCard as TransactionType
import transactions.picker.TransactionTypePickerPageViewState
import app.config.GetUserConfigurationValue

class DepositTypeSelectionMapper(
  private val stringResolver: Strings,
  private val getUserConfigurationValue: GetUserConfigurationValue,
  private val transactionTypeCardBuilder: DepositOptionsFactory,
) {

  fun buildTypeSelection(state: DepositState) = TransactionTypePickerPageViewState(
    title = stringResolver.getString(R.string.Deposit_Type_Selection_Title_New),
    subtitle = stringResolver.getString(
      R.string.Deposit_Type_Selection_Subtitle,
    ),
    isLoading = state.isLoadingDepositTypes || state.dorbeFen.isLoadingProcessor,
    transactionTypes = ArrayList<TransactionType>().apply {
      // The UPI flag takes precedence and skips all processor-based cards.
      if (getUserConfigurationValue.get(FeatureFlag.UpiEnabledFlag)) {
        add(transactionTypeCardBuilder.upiOption())
      } else {
        when (state.dorbeFen.processor) {
          // With no processor, the card and bank cards are added only when their flag is on;
          // otherwise nothing is added here.
          Processor2.NONE -> {
            if (getUserConfigurationValue.get(FeatureFlag.EnableDepositCreditBankFlowFlag)) {
              add(transactionTypeCardBuilder.cardOption())
              add(transactionTypeCardBuilder.bankTransferOption())
            }
          }

          else -> {
            // Gets the current processor, with isCheckingForPendingTransactions passed as isReady.
            add(
              transactionTypeCardBuilder.mpesaOrBankTransferOption(
                processor = state.dorbeFen.processor,
                isReady = state.dorbeFen.isCheckingForPendingTransactions,
              ),
            )
          }
        }
      }
      // Both cards are always appended last, so the list always holds at least two cards.
      add(transactionTypeCardBuilder.exchangeOption())
      add(transactionTypeCardBuilder.walletOption())
    },
  )
}
