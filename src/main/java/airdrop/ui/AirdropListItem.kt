/*
 * Defines the row models of an airdrop list, where ListItemContent splits into active, completed
 * and available airdrop rows. Each row exposes its airdrop, currency, levels and reward through
 * shared abstract properties, so callers can read these without checking the row kind.
 */
package airdrop.ui

import app.wallet.tokens.WalletTokens.TokenSymbol
import progress.Airdrop
import progress.Progress

public sealed class AirdropListItem {
  public sealed class ListItemContent : AirdropListItem() {
    public abstract val airdrop: Airdrop
    public abstract val currency: String
    /**
     * The subclasses override this with ArrayList, so code holding a ListItemContent gets only
     * List operations, while code holding a concrete row can change that same list.
     */
    public abstract val levels: List<LevelItem>
    public abstract val reward: Reward

    public data class ActiveItem(
      override val airdrop: Airdrop,
      public val earnText: String,
      public val iconUrl: String,
      public val title: String,
      public val buttonState: ButtonState,
      public val detailsText: String,
      public val rewardInUSD: String,
      override val currency: String,
      public val progress: Progress,
      override val levels: ArrayList<LevelItem>,
      public val dropColors: DropColors,
      override val reward: Reward,
      public val dropsSocialProof: SocialProof,
    ) : ListItemContent()

    /**
     * Unlike the other two rows, it has no buttonState, and it uses earnedText in place of
     * earnText.
     */
    public data class CompletedItem(
      override val airdrop: Airdrop,
      public val earnedText: String,
      public val iconUrl: String,
      public val title: String,
      public val detailsText: String,
      public val rewardInUSD: String,
      public val progress: Progress,
      override val levels: ArrayList<LevelItem>,
      public val dropColors: DropColors,
      override val currency: String,
      override val reward: Reward,
      public val dropsSocialProof: SocialProof,
    ) : ListItemContent()

    /**
     * Adds cover and coverIcon, which may be null, and a trending flag that the other row kinds
     * lack.
     */
    public data class AvailableItem(
      override val airdrop: Airdrop,
      public val earnText: String,
      public val iconUrl: String,
      public val title: String,
      public val buttonState: ButtonState,
      public val detailsText: String,
      public val rewardInUSD: String,
      override val currency: String,
      public val cover: String?,
      public val coverIcon: String?,
      public val progress: Progress,
      override val levels: ArrayList<LevelItem>,
      public val dropColors: DropColors,
      override val reward: Reward,
      public val dropsSocialProof: SocialProof,
      public val trending: Boolean,
    ) : ListItemContent()

    /**
     * All three row kinds share this one reward type.
     */
    public data class Reward(
      public val tokenIconHexaUrl: String,
      public val coverImageUrl: String,
      public val tokenSymbol: TokenSymbol,
    )
  }
}
