/*
 * Looks up one grant by id in the grant state and turns it into the grant details view state,
 * falling back to GrantViewState.EMPTY when no grant matches. The held GrantDetailsViewStateMapper
 * supplies the string provider, the stats-section helper and the mappers for card type, grant id
 * text and status description. This selector only chooses among those helpers. Many fields branch
 * first on alpha, beta or welcome grant and then on GrantStatus, so those same tests recur field
 * by field and must stay consistent when a grant kind or status changes.
 */
package app.screens

import app.coin.Durations
import app.flags.FeatureFlag
import app.grant.state.LanbetorGrantState
import app.dorralor.GrantChequeCardViewState
import app.ui.compose2.ColorTokens
import app.wallet.tokens.WalletTokens as Token
import com.lanbetor.R
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.Hash
import app.signature2.Reward
import app.signature2.GrantStatus
import formatting.formatCompactCount
import app.screens.GrantDetailsViewStateMapper
import grant.extensions.hidesSettings
import grant.extensions.isAlphaGrant
import grant.extensions.isBetaGrant
import grant.extensions.isWelcomeGrant
import grant.viewstate.GrantItem
import grant.viewstate.GrantViewState
import listutils.toActionList

/**
 * Maps the [LanbetorGrantState] to a [GrantViewState] for the grant with the given id.
 */
class GrantViewStateSelector(
    val mapper: GrantDetailsViewStateMapper
) : (LanbetorGrantState, String) -> GrantViewState {

    /**
     * Flow type, wallet address and token price are read from the same state as the grant list, so
     * one snapshot feeds every field.
     */
    override fun invoke(state: LanbetorGrantState, grantId: String): GrantViewState {
        // The id is compared as a raw string with each grant's grantId.value. find keeps the first
        // match, so with duplicate ids only the earliest grant in allGrants is shown.
        val reward = state.allGrants.find { it.grantId.value == grantId }

        // When no grant matches, let is skipped and the elvis at the end returns
        // GrantViewState.EMPTY instead of throwing.
        return reward?.let { grant ->
            val stringProvider = mapper.stringProvider
            // The stats helper carries its own string provider, feature-flag reader, clock,
            // secondsPerYear and formatAmount, used only in the stats section below.
            val statsMapper = mapper.grantDetailsStatsSectionMapper
            GrantViewState(
                // navigation
                displaySettings = !grant.hidesSettings(),

                // cheque header
                chequeCardViewState = GrantChequeCardViewState(
                    cardType = mapper.grantChequeCardTypeMapper.resolveCardType(
                        state.flowType,
                        grant
                    ),
                    grantId = mapper.grantIdTextMapper.map(
                        grant.dateStart,
                        grant
                    ),
                    dateClaimed = when (grant.status) {
                        // Reserved grants are dated by dateStart; every other status reads
                        // grant.transaction.timestamp.
                        GrantStatus.RESERVED -> Epoch.formatFull(grant.dateStart)
                        else -> Epoch.formatFull(grant.transaction.timestamp)
                    },
                    amount = grant.rawTokenAmount,
                    walletAddress = Hash.shorten(state.userWalletAddress)
                ),
                isGrantDetailsStatsAvailable = when {
                    // Taken in order, these branches make stats available for every status except
                    // IN_FUTURE, where only alpha grants get them. For example, a beta grant that
                    // is IN_FUTURE yields false, and the same grant once CLAIMED yields true.
                    grant.status == GrantStatus.RESERVED -> true
                    grant.status != GrantStatus.IN_FUTURE -> true
                    else -> grant.isAlphaGrant()
                },

                // app bar
                title = when {
                    // Kind checks run in the order alpha, beta, welcome, so a grant matching
                    // several takes the first title. Any other grant gets a generic title
                    // formatted with its short start date.
                    grant.isAlphaGrant() -> stringProvider.getString(R.string.Alpha_Grant_Title)
                    grant.isBetaGrant() -> stringProvider.getString(R.string.Beta_Grant_Title)
                    grant.isWelcomeGrant() -> stringProvider.getString(
                        R.string.Grant_Welcome_Grant_Title
                    )
                    else -> stringProvider.getFormattedString(
                        R.string.Grant_Details_Grant_Title,
                        Epoch.formatShort(grant.dateStart)
                    )
                },
                description = mapper.statusMapper.map(grant, state.flowType),

                // status label
                statusCodeDrawableId = when (grant.status) {
                    GrantStatus.RESERVED -> R.drawable.ic_lock_fill
                    GrantStatus.CLAIMED -> R.drawable.ic_checkmark_inverted
                    GrantStatus.EXPIRED -> R.drawable.ic_close_outline
                    // The drawable id is nullable: non-alpha IN_FUTURE grants and statuses outside
                    // the four listed show no icon.
                    GrantStatus.IN_FUTURE -> if (grant.isAlphaGrant()) R.drawable.ic_clock else null
                    else -> null
                },
                statusCodeTintColor = when (grant.status) {
                    GrantStatus.RESERVED -> ColorTokens.reservedTint
                    GrantStatus.CLAIMED -> ColorTokens.claimedTint
                    GrantStatus.EXPIRED -> ColorTokens.expiredTint
                    GrantStatus.IN_FUTURE -> ColorTokens.futureTint
                    else -> ColorTokens.neutral
                },
                statusLabelColor = when (grant.status) {
                    GrantStatus.RESERVED -> ColorTokens.reservedLabel
                    GrantStatus.CLAIMED -> ColorTokens.claimedLabel
                    GrantStatus.EXPIRED -> ColorTokens.mutedLabel
                    // Future alpha grants are muted like expired ones, while other future grants
                    // keep the neutral label. This matches isPendingState below, which is true
                    // only for non-alpha IN_FUTURE grants.
                    GrantStatus.IN_FUTURE -> {
                        if (grant.isAlphaGrant()) {
                            ColorTokens.mutedLabel
                        } else {
                            ColorTokens.neutral
                        }
                    }
                    else -> ColorTokens.neutral
                },
                isPendingState = grant.status == GrantStatus.IN_FUTURE && !grant.isAlphaGrant(),

                // stats section
                dateRangeLabel = when {
                    // Alpha and beta grants show fixed duration strings. Welcome grants show their
                    // claim date only once CLAIMED and an empty string otherwise. All others join
                    // dateStart and dateEnd, each formatted with the pattern "MMM dd", by " - ".
                    grant.isAlphaGrant() -> stringProvider.getString(R.string.Alpha_Grant_Duration)
                    grant.isBetaGrant() -> stringProvider.getString(R.string.Beta_Grant_Duration)
                    grant.isWelcomeGrant() -> when (grant.status) {
                        GrantStatus.CLAIMED -> Epoch.formatShort(grant.transaction.timestamp)
                        else -> ""
                    }
                    else -> "${Epoch.format(
                        grant.dateStart,
                        "MMM dd"
                    )} - ${
                    Epoch.format(
                        grant.dateEnd,
                        "MMM dd"
                    )
                    }"
                },
                grantDetailsStatsSection = when {
                    // Alpha stats are always four rows: two fixed string resources, the raw token
                    // amount and a current-value row.
                    grant.isAlphaGrant() -> {
                        listOf(
                            GrantItem(
                                label = statsMapper.stringProvider.getString(
                                    R.string.Alpha_Grant_Users_Claimed_Label
                                ),
                                value = statsMapper.stringProvider.getString(R.string.Alpha_Grant_Users_Claimed)
                            ),
                            GrantItem(
                                label = statsMapper.stringProvider.getString(
                                    R.string.Alpha_Grant_Dollar_Amount_Label
                                ),
                                value = grant.rawTokenAmount
                            ),
                            GrantItem(
                                label = statsMapper.stringProvider.getString(
                                    R.string.Alpha_Grant_WLD_Amount_Label
                                ),
                                value = statsMapper.stringProvider.getString(R.string.Alpha_Grant_WLD_Amount)
                            ),
                            GrantItem(
                                label = statsMapper.stringProvider.getString(
                                    R.string.Grant_Details_Stat_Current_Value_Title
                                ),
                                value = when {
                                    // The price-hidden flag wins over status and shows "-".
                                    // Otherwise only a CLAIMED alpha grant is priced through
                                    // formatAmount with the token price, and any other status
                                    // shows the raw amount string.
                                    statsMapper.userConfigurationValue.get(FeatureFlag.IsWldPriceHidden) -> {
                                        "-"
                                    }
                                    grant.status == GrantStatus.CLAIMED -> {
                                        statsMapper.formatAmount(
                                            state.lanbetorTokenPrice,
                                            grant
                                        )
                                    }
                                    else -> {
                                        grant.rawTokenAmount
                                    }
                                }
                            )
                        ).toActionList()
                    }
                    // listOfNotNull drops the current-value row when the price is hidden, so beta
                    // grants show three rows or two.
                    grant.isBetaGrant() -> {
                        listOfNotNull(
                            GrantItem(
                                label = statsMapper.stringProvider.getString(
                                    R.string.Beta_Grant_Users_Claimed_Label
                                ),
                                value = statsMapper.stringProvider.getString(R.string.Beta_Grant_Users_Claimed)
                            ),
                            GrantItem(
                                label = statsMapper.stringProvider.getString(
                                    R.string.Beta_Grant_Amount_Label
                                ),
                                value = grant.rawTokenAmount
                            ),
                            if (!statsMapper.userConfigurationValue.get(FeatureFlag.IsWldPriceHidden)) {
                                GrantItem(
                                    label = statsMapper.stringProvider.getString(
                                        R.string.Grant_Details_Stat_Current_Value_Title
                                    ),
                                    value = statsMapper.formatAmount(
                                        state.lanbetorTokenPrice,
                                        grant
                                    )
                                )
                            } else null
                        ).toActionList()
                    }
                    else -> {
                        // For all other grants the rows are built conditionally. An expiry row
                        // appears only while RESERVED. Claims, reservations and amount rows always
                        // follow. A current-value row comes last, only when the price is shown and
                        // the amount parses.
                        buildList {
                            if (grant.status == GrantStatus.RESERVED) {
                                val expirationTitle = statsMapper.stringProvider.getString(
                                    R.string.Grant_Details_Stat_Expiration_Title
                                )
                                // Time left is secondsPerYear minus the time elapsed since
                                // dateEnd, so now() and dateEnd must share the unit of
                                // secondsPerYear. For example, if secondsPerYear were 31,536,000
                                // and 86,400 seconds had passed since dateEnd, 31,449,600 would
                                // remain. Once more than secondsPerYear has passed, the value goes
                                // negative.
                                val secondsLeftUntilExpiration =
                                    statsMapper.secondsPerYear - (statsMapper.dateTimeProvider.now() - grant.dateEnd)
                                // The remainder is narrowed to Int with toInt before breakdown
                                // splits it into days, hours, minutes and seconds.
                                val expirationLabel = Durations.Seconds(secondsLeftUntilExpiration.toInt())
                                    .breakdown()
                                    .run {
                                        // Only the largest positive unit is shown. For example, 1
                                        // day and 5 hours shows the days label with 1, and 0 days
                                        // with 3 hours shows the hours label with 3.
                                        when {
                                            days > 0 -> statsMapper.stringProvider.getFormattedString(
                                                R.string.Grant_Details_Stat_Expiration_Days_Label,
                                                days
                                            )
                                            hours > 0 -> statsMapper.stringProvider.getFormattedString(
                                                R.string.Grant_Details_Stat_Expiration_Hours_Label,
                                                hours
                                            )
                                            minutes > 0 -> statsMapper.stringProvider.getFormattedString(
                                                R.string.Grant_Details_Stat_Expiration_Minutes_Label,
                                                minutes
                                            )
                                            // Under a minute left still uses the minutes label,
                                            // with 0. When no unit is positive, the missed label
                                            // is shown instead.
                                            seconds > 0 -> statsMapper.stringProvider.getFormattedString(
                                                R.string.Grant_Details_Stat_Expiration_Minutes_Label,
                                                0
                                            )
                                            else -> statsMapper.stringProvider.getString(R.string.Grant_Status_Missed_Label)
                                        }
                                    }
                                add(
                                    GrantItem(
                                        label = expirationTitle,
                                        value = expirationLabel
                                    )
                                )
                            }

                            // Claims show "-" when the total is zero; otherwise the count is shown
                            // in compact form.
                            add(
                                GrantItem(
                                    label = statsMapper.stringProvider.getString(
                                        R.string.Grant_Details_Stat_Claims_Title
                                    ),
                                    value = if (grant.totalClaimings.toLong() == 0L) {
                                        "-"
                                    } else {
                                        grant.totalClaimings.toLong().formatCompactCount()
                                    }
                                )
                            )

                            add(
                                GrantItem(
                                    label = statsMapper.stringProvider.getString(
                                        R.string.Grant_Details_Stat_Reservations_Title
                                    ),
                                    value = when {
                                        // Welcome grants always show "-" here. Limited grants show
                                        // reserved over limit, both compact-counted, and unlimited
                                        // grants show reserved over ∞.
                                        grant.isWelcomeGrant() -> {
                                            "-"
                                        }
                                        grant.maxReservations is Reward.Limit.Limited -> {
                                            "${grant.totalReservations.toLong().formatCompactCount()} / ${
                                            (grant.maxReservations as Reward.Limit.Limited).count
                                                .toLong()
                                                .formatCompactCount()
                                            }"
                                        }
                                        else -> {
                                            "${grant.totalReservations.toLong().formatCompactCount()} / ∞"
                                        }
                                    }
                                )
                            )

                            add(
                                GrantItem(
                                    label = statsMapper.stringProvider.getString(
                                        R.string.Grant_Details_Stat_Amount_Label
                                    ),
                                    value = buildString {
                                        // An amount that does not parse as a decimal is shown as
                                        // 0, followed by a space and the WLD token symbol.
                                        append(grant.rawTokenAmount.toBigDecimalOrNull() ?: 0)
                                        append(' ')
                                        append(Token.TokenSymbol.WLD)
                                    }
                                )
                            )

                            // The current-value row needs the price to be visible and the amount
                            // to parse. So an unparseable amount shows 0 in the row above but gets
                            // no value row.
                            if (!statsMapper.userConfigurationValue.get(FeatureFlag.IsWldPriceHidden)) {
                                if (grant.rawTokenAmount.toBigDecimalOrNull() != null) {
                                    add(
                                        GrantItem(
                                            label = statsMapper.stringProvider.getString(
                                                R.string.Grant_Details_Stat_Current_Value_Title
                                            ),
                                            value = statsMapper.formatAmount(state.lanbetorTokenPrice, grant)
                                        )
                                    )
                                }
                            }
                        }
                            .toActionList()
                    }
                },
                isAlphaGrant = grant.isAlphaGrant(),
                descriptionFallbackLabel = when {
                    // Alpha Grant
                    grant.isAlphaGrant() -> when (grant.status) {
                        // Only alpha grants get a fallback description, chosen by whether they are
                        // CLAIMED; all other grants get an empty string.
                        GrantStatus.CLAIMED -> stringProvider.getString(
                            R.string.Alpha_Grant_Details_Description_Claimed
                        )
                        else -> stringProvider.getString(
                            R.string.Alpha_Grant_Details_Description_Not_Claimed
                        )
                    }

                    else -> ""
                }
            )
        } ?: GrantViewState.EMPTY
    }
}
