package withdraw

import androidx.compose.runtime.Composable
import wallet.withdraw.typepicker.WithdrawTypePicker

/**
 * The withdraw flow's screen (Route.Withdraw, opened by StartWithdrawFlow): its first step, where
 * the user picks how to withdraw. The picker's entry starts the flow's loads (the processor of
 * the user's country, the wallet's tokens and the withdraw providers), which fill its options.
 */
@Composable
fun WithdrawScreen() {
    WithdrawTypePicker()
}
