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
            // Balance below the amount fails, equal passes. Amount is parsed from its string form;
            // non-numeric text throws.
            return state.selectedAmount.balance.amount() < BigDecimal(state.offramp.amount.toString())
        }
    }
}
