/*
 * Builds the explore tab's view state from the tab's domain state in a single pass.
 * mapToScreenState reads localized text through the Strings lookup, formats the verified-humans
 * count through metricsMapper, and reads three feature flags through GetUserConfigurationValue on
 * each call, so a flag change shows up the next time the state is mapped. The card list is rebuilt
 * from scratch on every call in a fixed order, and verification status decides which banners
 * appear. No state is kept between calls.
 */
package app.explore

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import app.config.GetUserConfigurationValue
import metrics.MetricsMapper
import app.flags.FeatureFlag
import app.ui.compose2.ColorTokens
import app.ui.metrics.MetricsCardViewState
import app.worldtab.ExploreLanbetorSectionCard
import app.worldtab.ExploreLanbetorSectionData
import app.worldtab.OrbsInCountry
import app.worldtab.WorldIdTabState
import app.worldtab.WorldIdTabViewState
import app.collections.asActionList

/**
 * Maps [WorldIdTabState] to [WorldIdTabViewState].
 */
class ExploreStateMapper(
    private val getString: Strings,
    private val getUserConfigurationValue: GetUserConfigurationValue,
    private val metricsMapper: MetricsMapper,
) {

    /**
     * Apart from the string, formatting and flag lookups, the result depends only on the given
     * state.
     */
    fun mapToScreenState(
        state: WorldIdTabState,
    ): WorldIdTabViewState {

        // Main title
        val mainTitle = getString.getString(R.string.World_id_Screen_Title)

        // Metrics data
        val inCountryOrb = state.orbsInCountry
        // True only for an unverified user when orbs are available in their country. A verified
        // user never gets it.
        val shouldShowOrdInCountryAvailability =
            !state.isUserVerified && inCountryOrb is OrbsInCountry.OrbsAvailable

        val verifiedHumans = state.metrics.verifiedHumans_counter
        // The raw counter is formatted by metricsMapper before display, and the metrics loading
        // flag is passed along with it unchanged.
        val verifiedHumansString = metricsMapper.formatCount(verifiedHumans)
        val metricsCard =
            MetricsCardViewState(verifiedHumansString, state.isLoadingMetrics, shouldShowOrdInCountryAvailability)

        val exploreAndLearnTitle =
            getString.getString(R.string.World_Id_Tab_Explore_Section_Title)
        val exploreAndLearnSubtitle =
            getString.getString(R.string.World_Id_Tab_Explore_Section_Subtitle)
        // Cards are appended in display order: verify, sign-in, deposit, invest, withdraw. The
        // sign-in, deposit and invest cards are always added, so the list holds 3 to 5 cards. For
        // example, a verified user with withdraws disabled gets exactly the sign-in, deposit and
        // invest cards.
        val exploreSectionCards = mutableListOf<ExploreLanbetorSectionCard>()

        // Verify card, only shown to users who are not verified yet
        if (!state.isUserVerified) {
            val card1BackgroundColor = ColorTokens.verifyBannerBackground
            val card1IconColor = ColorTokens.verifyBannerIcon
            val card1Title = getString.getString(R.string.First_Steps_Banner_WorldID)
            val card1Description = getString.getString(R.string.First_Steps_Banner_Verify)
            exploreSectionCards.add(
                ExploreLanbetorSectionCard(
                    card1BackgroundColor,
                    card1IconColor,
                    R.drawable.ic_orb_filled,
                    card1Title,
                    card1Description,
                    ExploreLanbetorSectionCard.CardType.CardTypeOne,
                ),
            )
        }

        // Sign-in card
        run {
            val card2BackgroundColor = ColorTokens.signInBannerBackground
            val card2IconColor = ColorTokens.signInBannerIcon
            // Shares its title resource with the verify card; only the description, colors and
            // icon differ.
            val card2Title = getString.getString(R.string.First_Steps_Banner_WorldID)
            val card2Description = getString.getString(R.string.First_Steps_Banner_Sign_In)
            exploreSectionCards.add(
                ExploreLanbetorSectionCard(
                    card2BackgroundColor,
                    card2IconColor,
                    R.drawable.ic_worldid,
                    card2Title,
                    card2Description,
                    ExploreLanbetorSectionCard.CardType.CardTypeTwo,
                ),
            )
        }

        // Wallets card
        run {
            val card3BackgroundColor = ColorTokens.depositBannerBackground
            val card3IconColor = ColorTokens.depositBannerIcon
            val card3Title = getString.getString(R.string.First_Steps_Banner_Wallet)
            val card3Description = getString.getString(R.string.First_Steps_Banner_Deposit)
            exploreSectionCards.add(
                ExploreLanbetorSectionCard(
                    card3BackgroundColor,
                    card3IconColor,
                    R.drawable.ic_dollar,
                    card3Title,
                    card3Description,
                    ExploreLanbetorSectionCard.CardType.CardTypeThree,
                ),
            )
        }

        // Invest card
        run {
            val card4BackgroundColor = ColorTokens.investBannerBackground
            val card4IconColor = ColorTokens.investBannerIcon
            // Uses the same wallet title as the deposit and withdraw cards, so the description is
            // what tells them apart.
            val card4Title = getString.getString(R.string.First_Steps_Banner_Wallet)
            val card4Description = getString.getString(R.string.First_Steps_Banner_Invest)
            exploreSectionCards.add(
                ExploreLanbetorSectionCard(
                    card4BackgroundColor,
                    card4IconColor,
                    R.drawable.ic_invest,
                    card4Title,
                    card4Description,
                    ExploreLanbetorSectionCard.CardType.CardTypeFour,
                ),
            )
        }

        // Withdraw card
        if (getUserConfigurationValue(FeatureFlag.EnableWithdrawsFlag)){
            // Added only when the withdraws flag is on, and then always last, after the invest
            // card.
            val card5BackgroundColor = ColorTokens.withdrawBannerBackground
            val card5IconColor = ColorTokens.withdrawBannerIcon
            val card5Title = getString.getString(R.string.First_Steps_Banner_Wallet)
            val card5Description = getString.getString(R.string.First_Steps_Banner_Withdraw)
            exploreSectionCards.add(
                ExploreLanbetorSectionCard(
                    card5BackgroundColor,
                    card5IconColor,
                    R.drawable.ic_withdraw_filled,
                    card5Title,
                    card5Description,
                    ExploreLanbetorSectionCard.CardType.CardTypeFive,
                ),
            )
        }

        // The title and subtitle form the section header, and the cards follow in the order they
        // were added.
        val exploreSectionData = ExploreLanbetorSectionData(
                exploreAndLearnTitle,
                exploreAndLearnSubtitle,
                exploreSectionCards.asActionList().asActionList(),
            )
        // Cannot be true together with the availability flag above, because this one needs
        // NoOrbsInCountry while that one needs OrbsAvailable. Any other orbsInCountry value leaves
        // both false.
        val shouldShowVerifyWithOrbCard = !state.isUserVerified && inCountryOrb is OrbsInCountry.NoOrbsInCountry
        // Maintenance mode and the features-unavailable banner come from two separate flags, so
        // either can be on without the other.
        val isUnderMaintenance = getUserConfigurationValue(FeatureFlag.IsUnderMaintenanceFlag)
        val isUnderMaintenanceBannerEnabled =
            getUserConfigurationValue(FeatureFlag.ShowFeaturesUnavailableBannerFlag)

        // The loading and verification flags are copied straight from the domain state.
        return WorldIdTabViewState(
            mainTitle = mainTitle,
            IsLoading = state.isLoading,
            IsUserVerified = state.isUserVerified,
            metrics = metricsCard,
            exploreSection = exploreSectionData,
            shouldShowVerifyWithOrbCard = shouldShowVerifyWithOrbCard,
            isUnderMaintenance = isUnderMaintenance,
            isUnderMaintenanceEnabled = isUnderMaintenanceBannerEnabled,
        )
    }
}
