package ui.viewstate

/**
 * Claim-rewards page state: title, subtitle flag and two section states.
 */
data class ClaimRewardsPageViewState(
    val title: String,
    val showSubtitle: Boolean,
    val middleSectionViewState: AccountSubsectionElementId,
    val bottomSectionViewState: ClaimMode,
)
