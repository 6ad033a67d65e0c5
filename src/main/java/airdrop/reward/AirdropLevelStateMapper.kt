/*
 * Turns the airdrops store state into the view state of the reward screen. When the airdrop list
 * is available, the airdrops are split by type into active, available and completed card items,
 * each built with its own dependency bundle. The available items are further split into USDC and
 * non-USDC groups. The lists are then joined in a fixed order so the item whose id equals
 * selectedId can be looked up, and that item, together with text chosen by whether this is the
 * last level, fills the result. Any other airdrops state yields the DEFAULT view state.
 */
package airdrop.reward

import airdrop.Airdrops
import airdrop.AirdropsState
import airdrop.mapping.AirdropEventDependencies
import airdrop.mapping.AirdropScreenDependencies
import airdrop.mapping.AirdropStateDependencies
import airdrop.ui.AirdropListItem
import airdrop.ui.ButtonState
import airdrop.ui.DropColors
import airdrop.ui.SocialProof
import airdrop.view.AirdropsUsdcRewardViewState
import app.core.platform.PlatformColors as PlatformUtils
import app.ui.compose2.ColorTokens
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import progress.AirdropLevel
import progress.AirdropLevelStatus
import progress.AirdropType

/**
 * Each of the three dependency bundles supplies the strings, counter formatter, social icons and
 * level mapper for one section: active, available and completed. getString is used only for the
 * screen-level texts at the end.
 */
class AirdropLevelStateMapper(
    private val activeItemsMapper: AirdropScreenDependencies,
    private val availableItemsMapper: AirdropStateDependencies,
    private val completedItemsMapper: AirdropEventDependencies,
    private val getString: Strings,
) {
    /**
     * The three lists are built independently from the same airdrops list. An airdrop whose type
     * is none of Eligible, Ineligible or Completed lands in no list, so it can never be the
     * selected item.
     */
    fun toViewState(state: AirdropsState): AirdropsUsdcRewardViewState {
        // The smart cast to AirdropsAvailable is what gives access to level, airdrops and
        // selectedId; every other variant goes to the DEFAULT branch.
        return when (val items = state.airdrops) {
            is Airdrops.AirdropsAvailable -> {
                // isLastLevel switches the primary button label, the headline and the info text
                // between their last-level and regular strings.
                val isLastLevel = items.level == AirdropLevel.Last
                val airdrops = items.airdrops
                val selectedId = items.selectedId
                val isLessonLoading = state.isLessonLoading

                val activeItems = airdrops.filter { it.type == AirdropType.Eligible }.map { airdrop ->
                    val nextLevelStatus = airdrop.levels.firstOrNull {
                        it.status == AirdropLevelStatus.Unlocked ||
                            it.status is AirdropLevelStatus.Countdown
                    }?.status ?: AirdropLevelStatus.LevelStatusKind.Unknown

                    // Branch order matters. An empty level list wins over everything, an unlocked
                    // next level comes before depositFinished, and depositFinished comes before a
                    // countdown, so a finished deposit hides a running timer.
                    val buttonState: ButtonState = when {
                        // Example: with progress.completed = 2 the label is formatted with 3, the
                        // number of the level to open. The same text is shown disabled here and
                        // enabled in the unlocked branch.
                        airdrop.levels.isEmpty() -> {
                            ButtonState.Disabled(
                                activeItemsMapper.stringProvider
                                    .getString(
                                        R.string.Drops_Card_Button_Open_Level,
                                    )
                                    .format(
                                        airdrop.progress.completed + 1,
                                    ),
                            )
                        }

                        nextLevelStatus == AirdropLevelStatus.Unlocked -> {
                            ButtonState.Enabled(
                                activeItemsMapper.stringProvider
                                    .getString(
                                        R.string.Drops_Card_Button_Open_Level,
                                    )
                                    .format(
                                        airdrop.progress.completed + 1,
                                    ),
                            )
                        }

                        airdrop.depositFinished -> {
                            ButtonState.Deposit(
                                activeItemsMapper.stringProvider.getString(R.string.Drops_Card_Button_Finish_Deposit),
                            )
                        }

                        nextLevelStatus is AirdropLevelStatus.Countdown -> {
                            // timeLeft is read once, so all the unit checks below see the same
                            // value.
                            val timeLeft = nextLevelStatus.timeLeft()
                            // The largest nonzero unit wins. For 0 days, 5 hours and 20 minutes,
                            // the hours plural is picked with quantity 5. When days, hours and
                            // minutes are all zero, the default timer text is shown.
                            val timerText = when {
                                timeLeft.days > 0 -> {
                                    activeItemsMapper.stringProvider.getQuantityString(
                                        R.plurals.Airdrop_Details_Countdown_Timer_Days,
                                        timeLeft.days,
                                    )
                                }

                                timeLeft.hours > 0 -> {
                                    activeItemsMapper.stringProvider.getQuantityString(
                                        R.plurals.Airdrop_Details_Countdown_Timer_Hours,
                                        timeLeft.hours,
                                    )
                                }

                                timeLeft.minutes > 0 -> {
                                    activeItemsMapper.stringProvider.getQuantityString(
                                        R.plurals.Airdrop_Details_Countdown_Timer_Minutes,
                                        timeLeft.minutes,
                                    )
                                }

                                else -> {
                                    activeItemsMapper.stringProvider.getString(
                                        R.string.Airdrop_Details_Countdown_Timer_Default,
                                    )
                                }
                            }
                            ButtonState.Disabled(
                                text = timerText,
                            )
                        }

                        else -> {
                            // Reached when levels exist but none is unlocked or counting down and
                            // the deposit is not finished. The button is disabled and has no text.
                            ButtonState.Disabled("")
                        }
                    }

                    // The reward part uses mappedSymbol as its token symbol and turns a missing
                    // cover image into an empty string. The available and completed lists build it
                    // the same way.
                    val reward = AirdropListItem.ListItemContent.Reward(
                        tokenIconHexaUrl = airdrop.tokenIconHexaUrl,
                        coverImageUrl = airdrop.coverImage.orEmpty(),
                        tokenSymbol = airdrop.mappedSymbol,
                    )

                    // The card color is parsed from the airdrop's colorHex, with the shared
                    // default drop color token passed alongside it. All three lists do this.
                    val dropColors = DropColors(
                        PlatformUtils.parseColorOrDefault(
                            ColorTokens.defaultDropColor,
                            airdrop.colorHex,
                        ),
                    )

                    // Both the label and the icons are derived from completedCount. The count is
                    // formatted by claimedCounterMapper and inserted into the completed-drop
                    // label.
                    val socialProof = SocialProof(
                        label = activeItemsMapper.stringProvider.formatString(
                            R.string.Drops_Social_Proof_Completed_Drop_Label,
                            activeItemsMapper.claimedCounterMapper.format(
                                airdrop.completedCount,
                            ),
                        ),
                        icons = activeItemsMapper.socialIconsProvider.iconsFor(airdrop.completedCount),
                    )

                    // isLessonLoading from the state is passed on to the level mapper for active
                    // cards.
                    AirdropListItem.ListItemContent.ActiveItem(
                        airdrop = airdrop,
                        earnText = activeItemsMapper.stringProvider.getString(R.string.Drops_Card_Text_Earn2),
                        iconUrl = airdrop.iconUrl,
                        title = airdrop.title,
                        buttonState = buttonState,
                        detailsText = airdrop.detailsText,
                        rewardInUSD = airdrop.rewardInUSD,
                        currency = airdrop.currency.orEmpty(),
                        progress = airdrop.progress,
                        levels = activeItemsMapper.airdropLevelMapper.mapAirdropLevels(
                            airdrop.levels,
                            airdrop.type,
                            isLessonLoading,
                        ),
                        dropColors = dropColors,
                        reward = reward,
                        dropsSocialProof = socialProof,
                    )
                }

                // Available items are the Ineligible airdrops. They all share the enroll label,
                // and the button is enabled only when the airdrop has at least one level.
                val availableItems = airdrops.filter { it.type == AirdropType.Ineligible }.map { airdrop ->
                    val enrollText = availableItemsMapper.stringProvider
                        .getString(R.string.Drops_Card_Button_Enroll)

                    val buttonState = if (airdrop.levels.isEmpty()) {
                        ButtonState.Disabled(
                            text = enrollText,
                        )
                    } else {
                        ButtonState.Enabled(
                            text = enrollText,
                        )
                    }

                    val reward = AirdropListItem.ListItemContent.Reward(
                        tokenIconHexaUrl = airdrop.tokenIconHexaUrl,
                        coverImageUrl = airdrop.coverImage.orEmpty(),
                        tokenSymbol = airdrop.mappedSymbol,
                    )

                    val dropColors = DropColors(
                        PlatformUtils.parseColorOrDefault(
                            ColorTokens.defaultDropColor,
                            airdrop.colorHex,
                        ),
                    )

                    val socialProof = SocialProof(
                        label = availableItemsMapper.stringProvider.formatString(
                            R.string.Drops_Social_Proof_Completed_Drop_Label,
                            availableItemsMapper.claimedCounterMapper.format(
                                airdrop.completedCount,
                            ),
                        ),
                        icons = availableItemsMapper.socialIconsProvider.iconsFor(airdrop.completedCount),
                    )

                    // Unlike active items, available items also carry the raw cover and coverIcon.
                    // trending is true only when the raw tokenSymbol equals WBTC exactly, with
                    // case compared.
                    AirdropListItem.ListItemContent.AvailableItem(
                        airdrop = airdrop,
                        earnText = availableItemsMapper.stringProvider.getString(R.string.Drops_Card_Text_Earn2),
                        iconUrl = airdrop.iconUrl,
                        title = airdrop.title,
                        buttonState = buttonState,
                        detailsText = airdrop.detailsText,
                        rewardInUSD = airdrop.rewardInUSD,
                        currency = airdrop.currency.orEmpty(),
                        cover = airdrop.coverImage,
                        coverIcon = airdrop.coverIcon,
                        progress = airdrop.progress,
                        levels = availableItemsMapper.airdropLevelMapper.mapAirdropLevels(
                            airdrop.levels,
                            airdrop.type,
                            isLessonLoading,
                        ),
                        dropColors = dropColors,
                        reward = reward,
                        dropsSocialProof = socialProof,
                        trending = airdrop.tokenSymbol == "WBTC",
                    )
                }

                // The USDC split tests reward.tokenSymbol, which holds the mapped symbol. Each
                // group keeps the original order of the available list.
                val segmentedAvailableItems = availableItems
                    .filterNot {
                        WalletTokens.TokenSymbol.isUSDC(it.reward.tokenSymbol)
                    }

                // The two filters use opposite conditions, so together they partition the
                // available items and each one appears exactly once in allItems.
                val usdcAvailableItems = availableItems
                    .filter {
                        WalletTokens.TokenSymbol.isUSDC(it.reward.tokenSymbol)
                    }

                // Completed items have no button, and their levels are always mapped with loading
                // set to false, whatever isLessonLoading says.
                val completedItems = airdrops
                    .filter {
                        it.type == AirdropType.Completed
                    }
                    .map { airdrop ->
                        val reward = AirdropListItem.ListItemContent.Reward(
                            tokenIconHexaUrl = airdrop.tokenIconHexaUrl,
                            coverImageUrl = airdrop.coverImage.orEmpty(),
                            tokenSymbol = airdrop.mappedSymbol,
                        )

                        val dropColors = DropColors(
                            PlatformUtils.parseColorOrDefault(
                                ColorTokens.defaultDropColor,
                                airdrop.colorHex,
                            ),
                        )

                        val socialProof = SocialProof(
                            label = completedItemsMapper.stringProvider.formatString(
                                R.string.Drops_Social_Proof_Completed_Drop_Label,
                                completedItemsMapper.claimedCounterMapper.format(
                                    airdrop.completedCount,
                                ),
                            ),
                            icons = completedItemsMapper.socialIconsProvider.iconsFor(airdrop.completedCount),
                        )

                        AirdropListItem.ListItemContent.CompletedItem(
                            earnedText = completedItemsMapper.stringProvider.getString(R.string.Drops_Card_Text_Earned),
                            airdrop = airdrop,
                            iconUrl = airdrop.iconUrl,
                            title = airdrop.title,
                            detailsText = airdrop.detailsText,
                            rewardInUSD = airdrop.rewardInUSD,
                            progress = airdrop.progress,
                            levels = completedItemsMapper.airdropLevelMapper.mapAirdropLevels(
                                airdrop.levels,
                                airdrop.type,
                                false,
                            ),
                            dropColors = dropColors,
                            currency = airdrop.currency.orEmpty(),
                            reward = reward,
                            dropsSocialProof = socialProof,
                        )
                    }

                // The join order sets the lookup priority: active, then USDC available, then other
                // available, then completed. If the source list holds the same id twice, the first
                // match in this order is selected. filterIsInstance here only narrows the element
                // type to the common ListItemContent.
                val allItems = listOf(
                    activeItems,
                    usdcAvailableItems,
                    segmentedAvailableItems,
                    completedItems,
                )
                    .flatten()
                    .filterIsInstance<AirdropListItem.ListItemContent>()

                // airdrop is null when selectedId matches no listed item. In that case lessons is
                // null and the token amount falls back to an empty string.
                val airdrop = allItems
                    .firstOrNull { it.airdrop.id == selectedId }

                val buttonTitle = if (isLastLevel) {
                    getString.getString(R.string.Airdrop_Level_Reward__Button_Start_Deposit)
                } else {
                    getString.getString(R.string.Airdrop_Level_Reward__Button_Start_Next_Level)
                }

                // The secondary button always shows the cancel text, whatever the level.
                val loadingTitle = getString.getString(R.string.Airdrop_Level_Reward__Button_Cancel)

                val title = if (isLastLevel) {
                    getString.getString(R.string.Airdrop_Level_Reward_Without_WorldID_Last_Level_Headline)
                } else {
                    getString.getString(R.string.Airdrop_Level_Reward_Without_WorldID_Headline)
                }

                // A null amount, including the case of no selected item, is formatted into the
                // pending amount text as an empty string.
                val subtitleText = getString.formatString(
                    R.string.Drops_Reward_Pending_Text_Token_Amount,
                    airdrop?.amount.orEmpty(),
                )

                val shareTitle = getString.getString(R.string.Drops_Reward_Pending_Button_Share)

                val startClaiming = getString.getString(R.string.Drops_Reward_Pending_Text_Start_Claiming)

                val infoText = if (isLastLevel) {
                    getString.getString(R.string.Airdrop_Level_Reward_Without_WorldID_Last_Level_Info_Text)
                } else {
                    getString.getString(R.string.Airdrop_Level_Reward_Without_WorldID_Info_Text)
                }

                val reservedText = getString.getString(R.string.Airdrop_Level_Reward_Reserved_Text)

                // The selected card item is handed over as lessons. All labels here come from
                // getString rather than from the section bundles.
                AirdropsUsdcRewardViewState(
                    lessons = airdrop,
                    isLastLevel = isLastLevel,
                    primaryButtonLabel = buttonTitle,
                    secondaryButtonLabel = loadingTitle,
                    title = title,
                    tokenAmountLabel = subtitleText,
                    tokenShareText = shareTitle,
                    tokenStartClaimingText = startClaiming,
                    description = infoText,
                    blurredLabel = reservedText,
                )
            }

            else -> AirdropsUsdcRewardViewState.DEFAULT
        }
    }
}
