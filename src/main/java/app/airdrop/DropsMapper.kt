/*
 * Turns the result of the drops GraphQL query into Airdrop domain models. mapResponse takes the
 * DropDetailsFields fragment of every drop in the response and passes the list to
 * mapDropFragments. That method builds one Airdrop per fragment: it localizes titles and
 * descriptions through Strings, parses timestamp strings into Epoch values, picks a token symbol
 * and derives the user's status. Levels are first built with a placeholder status, and a second
 * pass replaces them with what CacheFeature.calculate returns for the card's cooldown. Only the
 * injected collaborators are held, so the mapper keeps no state between calls.
 */
package app.airdrop

import epoch.Timestamps as InputStatus
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.graphql.DropsQuery
import com.lanbetor.graphql.fragment.DropDetailsFields
import airdrops.CacheFeature
import com.apollographql.apollo3.api.ApolloResponse
import app.functional.Either
import progress.Airdrop
import progress.AirdropLevel
import progress.AirdropLevelStatus
import progress.AirdropType
import app.wallet.tokens.WalletTokens

interface DropsMapper {
    fun mapResponse(
        response:
            Either<AppError, ApolloResponse<DropsQuery.Data>>
    ): Either<AppError, List<Airdrop>>
    fun mapDropFragments(dropFragments: List<DropDetailsFields>): List<Airdrop>

    /**
     * Holds only the level status calculator and the string lookup. mapDropFragments can also be
     * called directly on fragments that did not come from mapResponse.
     */
    class DropsMapperImpl(
        private val levelStatusCalculator: CacheFeature,
        private val getString: Strings
    ) : DropsMapper {
        override fun mapResponse(
            response: Either<AppError, ApolloResponse<DropsQuery.Data>>
        ): Either<AppError, List<Airdrop>> {
            // If data or its drops list is null, the result is an empty list rather than an error.
            return response
                .map {
                    // Fragments follow the order of drops in the response, so the resulting
                    // Airdrop list keeps the server's order.
                    it.data?.drops?.map {
                        it.dropDetailsFields
                    } ?: listOf()
                }
                .map(::mapDropFragments)
        }



        // An empty fragment list yields an empty list. Otherwise the output has exactly one
        // Airdrop per fragment, in input order.
        override fun mapDropFragments(dropFragments: List<DropDetailsFields>): List<Airdrop> {
            // The token symbol uses mappedSymbol unless it is empty or exactly "unknown"
            // (case-sensitive), in which case the raw symbol is used. For example, mappedSymbol ""
            // with symbol "ABC" gives TokenSymbol("ABC"). The same symbol is set on the airdrop
            // and on every level.
            return dropFragments.map { fragment ->
                val unifiedTokenSymbol = WalletTokens.TokenSymbol(fragment.mappedSymbol.takeIf { fragment.mappedSymbol.isNotEmpty() && !fragment.mappedSymbol.equals("unknown") } ?: fragment.symbol)

                // The airdrop's claimedAt comes only from the last level. With no levels, or an
                // unclaimed last level, it is null even when earlier levels have claimedAt.
                val claimedAt = fragment.levels.lastOrNull()?.claimedAt?.let { Epoch(InputStatus.parseTimestamp(it)) }
                val completedAt = fragment.completedAt?.let { Epoch(InputStatus.parseTimestamp(it)) }

                // Cases are checked top to bottom. For example, a completed drop whose last level
                // is unclaimed is Eligible for a USDC symbol but Completed for any other symbol. A
                // drop that is not completed but has enrolledAt set is Eligible.
                val userStatus = when {
                    // Case 1: Completed but not yet claimed, for a USDC drop
                    completedAt != null && claimedAt == null && unifiedTokenSymbol.isUSDC() -> AirdropType.Eligible
                    // Case 2: Completed
                    completedAt != null -> AirdropType.Completed
                    // Case 3: Enrolled
                    fragment.enrolledAt != null -> AirdropType.Eligible
                    // Case 4: Default, not yet enrolled
                    else -> AirdropType.Ineligible
                }

                // Titles and descriptions fall back to the server's text through getString, with
                // the drop or level id as the third argument. Nullable icon, extNullifier and
                // token fields become empty strings, so the model holds no nulls for them.
                Airdrop(
                    id = fragment.id,
                    // Retrieve localized title and description
                    title =
                        getString.getLocalizedString(
                            translationKey = fragment.titleTranslationKey,
                            defaultValue = fragment.title,
                            fragment.id
                        ),
                    userStatus = userStatus,
                    description =
                        getString.getLocalizedString(
                            translationKey = fragment.descriptionTranslationKey,
                            defaultValue = fragment.description,
                            fragment.id
                        ),
                    url = fragment.url,
                    icon = fragment.icon,
                    totalReward = fragment.totalReward,
                    totalRewardInUSD = fragment.totalRewardInUSD,
                    levels =
                        fragment.levels.map { level ->
                            AirdropLevel(
                                id = level.id,
                                title =
                                    getString.getLocalizedString(
                                        translationKey = level.titleTranslationKey,
                                        defaultValue = level.title,
                                        level.id
                                    ),
                                status = AirdropLevelStatus.LevelStatusKind,
                                completedAt = level.completedAt?.let { Epoch(InputStatus.parseTimestamp(it)) },
                                claimedAt = level.claimedAt?.let { Epoch(InputStatus.parseTimestamp(it)) },
                                extNullifierHash = level.extNullifier ?: "",
                                contentUrl = level.url,
                                cover = level.cover,
                                estimatedLengthInSeconds = level.estimatedLengthInSeconds,
                                rewardInUSD = level.rewardInUSD.toDouble(),
                                claimedCount = level.claimedCounter,
                                symbol = unifiedTokenSymbol,
                                activeBackground = level.activeBackground ?: "",
                                activeIcon = level.activeIcon ?: "",
                                inactiveIcon = level.inactiveIcon ?: ""
                            )
                        },
                    cardLevelCooldownInSeconds = fragment.levelCooldownInSeconds,
                    budget = fragment.budget,
                    // Parse dates to epochs
                    enrolledAt = fragment.enrolledAt?.let { Epoch(InputStatus.parseTimestamp(it)) },
                    completeAt = completedAt?.let { Epoch(InputStatus.timestampOf(it)) },
                    primaryColor = fragment.primaryColor,
                    primaryColor2nd = fragment.primaryColor2,
                    secondaryColor = fragment.secondaryColor,
                    secondaryColor2nd = fragment.secondaryColor2,
                    cover = fragment.cover,
                    dbSymbol = fragment.symbol,
                    coverIcon = fragment.coverIcon,
                    mappedSymbol = unifiedTokenSymbol,
                    // if token data is null default to empty strings
                    tokenIcon = fragment.tokenIcon ?: "",
                    tokenName = fragment.tokenName ?: "",
                    tokenIconHexa = fragment.tokenIconHexa ?: "",
                    claimedCount = fragment.claimedCounter,
                    claimedAt = claimedAt
                )
            }.map { airdrop ->
                // calculate the status of each level from the card's cooldown and the levels
                val calculatedType = levelStatusCalculator.calculate(
                    cardLevelCooldownInSeconds = airdrop.cardLevelCooldownInSeconds,
                    levels = airdrop.levels
                )
                // return the airdrop with its levels' statuses
                airdrop.copy(levels = calculatedType)
            }
        }

        // The companion has no members. It only lets DropsMapperImpl.Companion be named, for
        // example as a receiver of extension functions.
        companion object
    }
}
