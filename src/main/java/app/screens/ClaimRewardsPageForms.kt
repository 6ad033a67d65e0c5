package app.screens

import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens
import progress.AirdropLevel
import theme.WorldColors
import ui.viewstate.AccountSubsectionElementId
import ui.viewstate.ClaimMode
import ui.viewstate.ClaimRewardsPageViewState

/*
 * The call forms the claim rewards page's mapper reads the reward levels and the page colours by.
 */

/** A reward row's title: the level's title. */
val AirdropLevel.label: String get() = title

/** The border of a reward that was claimed. */
val WorldColors.Success: Color get() = ColorTokens.Green

/** The border of a reward whose claim failed. */
val WorldColors.Error: Color get() = ColorTokens.Error

/** The whole page: the progress bar and the subtitle show together, while the rewards are being claimed. */
fun ClaimRewardsPageViewState(
    title: String,
    showProgressBar: Boolean,
    middleSection: AccountSubsectionElementId,
    bottomSection: ClaimMode,
): ClaimRewardsPageViewState =
    ClaimRewardsPageViewState(
        title = title,
        showSubtitle = showProgressBar,
        middleSectionViewState = middleSection,
        bottomSectionViewState = bottomSection,
    )
