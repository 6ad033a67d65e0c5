package progress

import app.wallet.tokens.WalletTokens
import com.lanbetor.domain.model.common.Epoch

/** One airdrop (drop) as app/airdrop/DropsMapper builds it from the drops query. */
data class Airdrop(
    val id: String,
    val title: String,
    val userStatus: AirdropType,
    val description: String,
    val url: String,
    val icon: String,
    val totalReward: String,
    val totalRewardInUSD: String,
    val levels: List<AirdropLevel>,
    val cardLevelCooldownInSeconds: Int,
    val budget: String,
    val enrolledAt: Epoch?,
    val completeAt: Epoch?,
    val primaryColor: String,
    val primaryColor2nd: String?,
    val secondaryColor: String,
    val secondaryColor2nd: String?,
    val cover: String,
    val dbSymbol: String,
    val coverIcon: String,
    val mappedSymbol: WalletTokens.TokenSymbol,
    val tokenIcon: String,
    val tokenName: String,
    val tokenIconHexa: String,
    val claimedCount: Int,
    val claimedAt: Epoch?,
) {
    val type: AirdropType get() = userStatus
    val name: String get() = title
    val detailsText: String get() = description
    val iconUrl: String get() = icon
    val tokenSymbol: String get() = mappedSymbol.value
    val tokenIconHexaUrl: String get() = tokenIconHexa
    val coverImage: String? get() = cover
    val coverImageUrl: String? get() = cover
    val colorHex: String get() = primaryColor
    val rewardInUSD: String get() = totalRewardInUSD

    /** The tokens the whole drop pays out (the total reward), as the banner's amount. */
    val amount: String get() = totalReward

    /** The token the drop pays out in, as the reward texts name it ("USDC received", "Buy more USDC"). */
    val currency: String? get() = mappedSymbol.value

    /**
     * Every level is done but the reward is not claimed yet: the user finishes the drop with a
     * deposit (DropsMapper keeps such USDC drops Eligible).
     */
    val depositFinished: Boolean get() = completeAt != null && claimedAt == null

    /** How many users completed the drop (the social proof count). */
    val completedCount: Int get() = claimedCount

    /** Levels done out of all levels, with the USD reward of the done ones. */
    val progress: Progress
        get() {
            val done = levels.filter { it.completedAt != null }
            return Progress(
                completed = done.size,
                total = levels.size,
                completedInUSD = "%.2f".format(done.sumOf { it.rewardInUSD }),
            )
        }
}
