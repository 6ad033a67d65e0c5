package progress

import app.wallet.tokens.WalletTokens
import com.lanbetor.domain.model.common.Epoch

/** One level (lesson) of an airdrop, as app/airdrop/DropsMapper builds it. */
data class AirdropLevel(
    val id: String,
    val title: String,
    val status: AirdropLevelStatus,
    val completedAt: Epoch?,
    val claimedAt: Epoch?,
    val extNullifierHash: String,
    val contentUrl: String,
    val cover: String,
    val estimatedLengthInSeconds: Int,
    val rewardInUSD: Double,
    val claimedCount: Int,
    val symbol: WalletTokens.TokenSymbol,
    val activeBackground: String,
    val activeIcon: String,
    val inactiveIcon: String,
) {
    val url: String get() = contentUrl
    val lessonUrl: String get() = contentUrl
    val coverImageUrl: String get() = cover
    val iconUrl: String get() = activeIcon
    val backgroundUrl: String get() = activeBackground
    val inactiveIconUrl: String get() = inactiveIcon
    val mappedSymbol: String get() = symbol.value

    /** The level's reward in USD. */
    val amount: Double get() = rewardInUSD

    companion object {
        /** The same as [EMPTY]. */
        val DEFAULT: AirdropLevel get() = EMPTY

        /** The next level after the last one: none ([EMPTY]), so the reward screen offers the deposit. */
        val Last: AirdropLevel get() = EMPTY

        /** No level: an empty id, which the reward screen reads as "no lesson to open". */
        val EMPTY = AirdropLevel(
            id = "",
            title = "",
            status = AirdropLevelStatus.LevelStatusKind,
            completedAt = null,
            claimedAt = null,
            extNullifierHash = "",
            contentUrl = "",
            cover = "",
            estimatedLengthInSeconds = 0,
            rewardInUSD = 0.0,
            claimedCount = 0,
            symbol = WalletTokens.TokenSymbol.EMPTY,
            activeBackground = "",
            activeIcon = "",
            inactiveIcon = "",
        )
    }
}
