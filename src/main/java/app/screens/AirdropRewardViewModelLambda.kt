/*
 * Builds the airdrop reward screen's view model from a local-state view model over the app state's
 * airdropsState slice. mapViewState turns that slice into a RewardViewState and starts from
 * RewardViewState.DEFAULT. Whenever the airdrops are not available or no airdrop has the requested
 * id, the mapper falls back to DEFAULT again. For a match it copies the airdrop's currency,
 * symbol, icon and cover URLs and formats the amount of its first Ready level.
 */
package app.screens

import app.state.airdropsState
import airdrop.Airdrops
import airdrop.AirdropsState
import airdrop.reward.AirdropLevelDependencies
import airdrop.view.RewardViewState
import app.common.Effects
import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.state2.AppState
import app.state2.StateChildSelector
import app.state2.StateChildUpdater
import app.viewstate.mapViewState
import progress.AirdropLevelStatus
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AirdropRewardViewModelLambda : (Scope, ParametersHolder) -> Any? {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        val dependencies: AirdropLevelDependencies = p1.get(
            AirdropLevelDependencies::class, null, null
        )
        val localState =
            ObservableUtils.localStateViewModel(
                p1.resolveAccessState(),
                AppState.airdropsState,
                AppState.airdropsState
            )
        return mapViewState(
            localState,
            RewardViewState.DEFAULT
        ) { airdropsState: AirdropsState, airdropId: String ->
            // Only the available airdrops carry a list to search in.
            val availableAirdrops = airdropsState.airdrops as? Airdrops.AirdropsAvailable

            // Any Airdrops value other than AirdropsAvailable gives the default state, so the
            // screen shows defaults until a list exists.
            if (availableAirdrops == null) {
                RewardViewState.DEFAULT
            } else {
                val airdrop =
                    availableAirdrops.airdrops.firstOrNull {
                        // firstOrNull keeps the first airdrop whose id equals the String handed to
                        // the mapper; with duplicate ids, later entries are never shown.
                        it.id == airdropId
                    }

                if (airdrop == null) {
                    RewardViewState.DEFAULT
                } else {
                    // A null currency or cover image URL becomes an empty string, while the symbol
                    // and icon URL are passed through unchanged.
                    val currency = airdrop.currency ?: ""
                    val tokenSymbol = airdrop.mappedSymbol
                    val tokenIconHexaUrl = airdrop.tokenIconHexaUrl
                    val coverImageUrl = airdrop.coverImageUrl ?: ""
                    // Only the first level in Ready status counts: with two Ready levels of
                    // amounts 5 and 7, only 5 is formatted.
                    val readyLevelReward =
                        airdrop.levels.firstOrNull {
                            it.status == AirdropLevelStatus.Ready
                        }
                    // With no Ready level, the text is the literal "0" rather than a value
                    // produced by Effects.formatAmount.
                    val readyLevelRewardInUSD = readyLevelReward?.let {
                        Effects.formatAmount(
                            it.amount
                        )
                    } ?: "0"

                    RewardViewState(
                        currency,
                        tokenSymbol,
                        tokenIconHexaUrl,
                        coverImageUrl,
                        readyLevelRewardInUSD
                    )
                }
            }
        }
    }
}
