/*
 * Chooses the effect for a request about one airdrop. When the list is available, the airdrop is
 * found by id and the checks run in a fixed order: the unverified modal first, then the
 * max-enrolled modal, otherwise the selection effect from source. Any other airdrops state gives
 * no effect.
 */
package airdrop.reward

import airdrop.AirdropAction
import airdrop.Airdrops
import airdrop.AirdropsState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.wallet.tokens.WalletTokens
import effects.Effects
import progress.AirdropLevelStatus
import progress.AirdropType

internal suspend fun EffectScope.airdropActionSuspend(
    state: AirdropsState,
    source: ProfileEffectHandler,
    airdropId: String,
): StoreEffect {
    return when (state.airdrops) {
        is Airdrops.AirdropsAvailable -> {
            val airdrop = state.airdrops.airdrops.firstOrNull { e ->
                e.id == airdropId
            }

            val isLevelUnlocked =
                airdrop?.levels?.firstOrNull()?.status == AirdropLevelStatus.Unlocked

            // The verification state is always resolved, whatever the level status
            val isVerified = source.isUserVerified.isVerified().unwrap()

            // The unverified modal shows only when the first level is unlocked, the drop is not joined
            // yet and the user is unverified. An unknown airdropId makes this false.
            val modalRequired =
                isLevelUnlocked &&
                    airdrop?.enrolledAt == null &&
                    !isVerified

            // Counts the eligible airdrops that are not USDC, judged by the raw tokenSymbol. This
            // count is compared with source.depth.
            val airdropsCount = state.airdrops.airdrops
                .filter {
                    it.type is AirdropType.Eligible
                }
                .filterNot { WalletTokens.TokenSymbol.isUSDC(it.tokenSymbol) }
                .count()

            // The limit applies only when the target airdrop is Ineligible. Example: with depth 3
            // and three eligible non-USDC drops, asking for a fourth opens the modal. An unknown
            // id never triggers it.
            val isAirdropLimitExceeded = (airdropsCount >= source.depth) &&
                (airdrop?.type is AirdropType.Ineligible)

            when {
                modalRequired -> Effects.fromAction {
                    AirdropAction.ShowUserUnverifiedModal(airdropId)
                }

                isAirdropLimitExceeded -> Effects.fromAction {
                    app.backup.flow.NavigationAction.ShowMaxEnrolledAirdropsModal(
                        source.depth,
                    )
                }

                else -> {
                    // A null result from selectAirdropFor becomes NoEffect.
                    source.selectAirdropFor(state, airdropId)
                        ?: StoreEffect.NoEffect
                }
            }
        }

        else -> StoreEffect.NoEffect
    }
}
