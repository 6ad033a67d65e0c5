package offramp.preview

import currency.FiatCurrencyConverter
import app.offramp.WithdrawState
import com.lanbetor.common.util.Strings
import java.math.BigDecimal

class OfframpValidator(
    private val getString: Strings,
    private val dollarConverter: FiatCurrencyConverter
) {
    companion object {
        /**
         * BigDecimal comparison ignores scale, so 1.0 and 1.00 are treated as equal.
         */
        fun isBalanceInsufficient(state: WithdrawState): Boolean {
            // Balance below the amount fails, equal passes. Without the chosen token the balance
            // counts as zero.
            val balance = state.findTokenBySymbol(state.tokenSymbol)?.userBalance?.amount?.toWholeAmount()
                ?: BigDecimal.ZERO
            return balance < state.selectedAmount.amount.toWholeAmount()
        }
    }
}
