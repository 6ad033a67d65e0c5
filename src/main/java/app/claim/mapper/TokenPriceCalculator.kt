/*
 * Computes token prices and amounts for the wallet tab under two feature flags. The last price
 * reads as zero when the token is invisible or its price is hidden. The total reservation is zero
 * when the price is hidden. Companion helpers scale the user's balance to two places and validate
 * typed amounts, and instance forwards let callers reach them through an injected object.
 */
package app.claim.mapper

import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.home.actions.BottomModalOptionsBuilder
import app.numbers.isNonPositive
import app.resources.StringResolver
import app.tokens.ui.AmountKind
import app.utils.AppHelperCalls as AppHelpers
import app.wallet.tokens.WalletTokens
import com.lanbetor.common.util.Strings
import java.math.BigDecimal
import java.math.RoundingMode

class TokenPriceCalculator(
    private val getString: Strings,
    val additionalOptionsBuilder: BottomModalOptionsBuilder,
    private val getUserConfigurationValue: GetUserConfigurationValue,

) {
    /**
     * Either flag hides the price. A null flag value counts as off, because only true matches.
     */
    fun getLanbetorLastPrice(token: WalletTokens.Token?): BigDecimal {
        return if (getUserConfigurationValue<Boolean>(FeatureFlag.IsWldInvisibleFlag) == true ||
            getUserConfigurationValue<Boolean>(FeatureFlag.IsWldPriceHiddenFlag) == true
        ) {
            BigDecimal.ZERO
        } else {
            AppHelpers.parseBigDecimal(token?.price?.lastPrice)
        }
    }

    fun getTotalReservation(token: WalletTokens.Token?, amountText: String): BigDecimal {
        return when {
            // Only the hidden-price flag zeroes the total directly. With the invisible flag alone,
            // the last price is zero, so just the reserved USD amount remains. Zero results have
            // scale 0 and priced ones scale 2. For example, reserved "10.00", amount "2" and price
            // 1.255 give 10.00 + 2.510 = 12.51. A missing or unparseable amountInUSD also gives
            // zero.
            getUserConfigurationValue<Boolean>(FeatureFlag.IsWldPriceHiddenFlag) == true -> BigDecimal.ZERO.setScale(0)
            else -> when(token) {
                null -> BigDecimal.ZERO.setScale(0)
                else -> when(token.price) {
                    null -> BigDecimal.ZERO.setScale(0)
                    // Reserved amount plus the given amount valued at the last price
                    else -> token.price.amountInUSD?.toBigDecimalOrNull()?.let {
                        it.add(AppHelpers.parseBigDecimal(amountText).multiply(getLanbetorLastPrice(token)))
                            .setScale(2, RoundingMode.HALF_UP)
                    } ?: BigDecimal.ZERO.setScale(0)
                }
            }
        }
    }



    /** The string lookup, as the wallet tab mapper reads its titles. */
    val getStringResolver: StringResolver get() = StringResolver(getString)

    /** The feature-flag reader, as the wallet tab mapper reads its flags. */
    val userConfigurationValueGetter: GetUserConfigurationValue get() = getUserConfigurationValue

    /** [Companion.getPriceScaled], called on an instance. */
    fun getPriceScaled(token: WalletTokens.Token?): BigDecimal = Companion.getPriceScaled(token)

    /** [Companion.isValidAmount], called on an instance. */
    fun isValidAmount(trimmedAmount: String, amountKind: AmountKind): Boolean =
        Companion.isValidAmount(trimmedAmount, amountKind)

    companion object {

        /**
         * Returns the user's balance of the token, scaled to 2 decimal places.
         */
        fun getPriceScaled(token: WalletTokens.Token?): BigDecimal {
            // A missing token, balance or amount yields 0.00. Rounding is half-up, so 1.005
            // becomes 1.01.
            return token?.userBalance?.amount?.toWholeAmount()
                ?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO.setScale(2)
        }

        // Only a positive number typed as a token amount is accepted. Inputs such as "0", "-1" or
        // "abc", and any other AmountKind, return false.
        fun isValidAmount(trimmedAmount: String, amountKind: AmountKind): Boolean {
            val amount = trimmedAmount.toBigDecimalOrNull()
            return when {
                amount == null -> false
                amount.isNonPositive -> false
                amountKind != AmountKind.Token -> false
                else -> true
            }
        }
    }
}
