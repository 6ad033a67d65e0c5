package reward

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

/**
 * The blurred reward cover under the argument names the airdrop reward screen passes; it is
 * [app.reward.BlurredCoverSection].
 */
@Composable
fun BlurredCoverSection(
    readyLevelRewardInUSD: String,
    rewardAmount: String,
    tokenIconHexaUrl: String?,
    onShare: (Bitmap) -> Unit,
    coverImageUrl: String,
    isRevealed: Boolean,
    shareButtonText: String,
    startClaimingText: String,
) = app.reward.BlurredCoverSection(
    dollarAmount = readyLevelRewardInUSD,
    tokenAmount = rewardAmount,
    tokenIconUrl = tokenIconHexaUrl,
    onShareClicked = onShare,
    coverImageUrl = coverImageUrl,
    isRevealed = isRevealed,
    shareText = shareButtonText,
    startClaimingText = startClaimingText,
)
