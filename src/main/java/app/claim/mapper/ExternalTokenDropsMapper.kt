package app.claim.mapper

import airdrop.mapping.AirdropAmountFormatter
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import progress.Airdrop

class ExternalTokenDropsMapper(
    private val getString: Strings,
    val claimedCounterMapper: AirdropAmountFormatter,
) {
    /** The string lookup, as the token page's mapper reads the drop card's counter label. */
    val stringProvider: Strings get() = getString


    fun formatBannerLabel(airdrop: Airdrop?, token: WalletTokens.Token): String {
        // Without an airdrop the amount is empty, so the banner gets an empty number.
        val airdropAmount = airdrop?.amount ?: ""
        // Kotlin's split always returns at least one element, so the empty fallback is never used.
        val tokenLabelAmount = airdropAmount.split(".").getOrNull(0) ?: ""

        return getString.formatString(
            R.string.Drops_Learn_And_Earn_Initial_Banner_Label,
            // Pass in truncated int amount e.g. 1.91 -> 1
            tokenLabelAmount,
            token.meta.symbol,
        )
    }
}
