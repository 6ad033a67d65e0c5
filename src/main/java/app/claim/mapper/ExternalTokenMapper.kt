package app.claim.mapper

import app.config.GetUserConfigurationValue
import app.functional.None
import app.functional.Some
import app.home.actions.BottomModalOptionsBuilder
import app.logging2.Logger2
import app.wallet.tokens.WalletTokens
import com.lanbetor.common.util.Strings

class ExternalTokenMapper(
    private val getString: Strings,
    val additionalOptionsBuilder: BottomModalOptionsBuilder,
    val logger: Logger2,
    private val getUserConfigurationValue: GetUserConfigurationValue,
) {

    /** The string lookup, as the crypto page mapper reads its texts. */
    val stringProvider: Strings get() = getString

    /** The feature-flag reader, as the crypto page mapper reads the drops flag. */
    val userConfigurationValueProvider: GetUserConfigurationValue get() = getUserConfigurationValue

    companion object {
        /**
         * Text that is not a number, and zero, count as not negative: "-1.5" gives true, "0" and
         * "abc" give false.
         */
        fun WalletTokens.Price.isNegative(): Boolean =
            (this.priceChangePercent.toDoubleOrNull()?.let { Some(it) } ?: None).let {
                when (it) {
                    is None -> false
                    is Some -> it.value < 0
                }
            }
    }
}
