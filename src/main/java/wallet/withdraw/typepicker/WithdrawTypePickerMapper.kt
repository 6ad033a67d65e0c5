/*
 * Builds the withdraw type picker page state from WithdrawState: fixed title and subtitle, one
 * combined loading flag, and an option list chosen from user configuration flags and the current
 * processor.
 */
package wallet.withdraw.typepicker

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag.UpiWithdrawAvailableFlag
import app.flags.FeatureFlag.DisableCardWithdrawsFlag
import app.offramp.WithdrawState
import app.payments.Processor2
import app.deposit.options.DepositOptionsFactory
import transactions.picker.TransactionTypePickerPageViewState

class WithdrawTypePickerMapper(
  private val getString: Strings,
  private val getUserConfigurationValue: GetUserConfigurationValue,
  private val transactionTypeCardBuilder: DepositOptionsFactory,
) {

  /**
   * Loading shows while either the withdraw providers or dorbeFen are still loading.
   */
  operator fun invoke(state: WithdrawState): TransactionTypePickerPageViewState {
    val strings = TransactionTypePickerPageViewState(
      getString.getString(
        R.string.Wallet_Withdraw_Type_Picker_Title,
      ),
      getString.getString(R.string.Wallet_Withdraw_Type_Picker_Subtitle),
      state.isLoadingWithdrawProviders ||
        state.dorbeFen.isLoadingProcessor,
      buildList {
        // Options are picked by priority: UPI flag on gives upi; else a non-EMPTY processor gives
        // its mpesa-or-bank-transfer option; else, unless card withdraws are disabled, card plus
        // bank transfer; otherwise nothing is added here.
        if (getUserConfigurationValue(UpiWithdrawAvailableFlag)) {
          add(transactionTypeCardBuilder.upiOption())
        } else {
          val country = (state.dorbeFen.processor)
          when {
            country != Processor2.EMPTY ->
              add(transactionTypeCardBuilder.mpesaOrBankTransferOption(state.dorbeFen.processor, false))

            !getUserConfigurationValue(DisableCardWithdrawsFlag) -> {
              add(transactionTypeCardBuilder.cardOption())
              add(transactionTypeCardBuilder.bankTransferOption())
            }
          }
        }
        // Exchange and wallet are always appended last, so for example UPI on yields upi,
        // exchange, wallet.
        add(transactionTypeCardBuilder.exchangeOption())
        add(transactionTypeCardBuilder.walletOption())
      }
    )

    return strings
  }
}
