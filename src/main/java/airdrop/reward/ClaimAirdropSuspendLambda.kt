/*
 * Builds the suspend effect that claims an airdrop identified by the receiver string. It stops
 * early with navigation for a USDC symbol, for an available airdrop set whose level is still
 * Pending, or when the verification use case reports an unverified user. Otherwise it dispatches a
 * full verification state. That state's claim callback submits the proof to the repository on
 * Optimism, and its result callback maps each ResultState to follow-up effects.
 */
package airdrop.reward

import airdrop.AirdropAction
import airdrop.Airdrops
import airdrop.AirdropsState
import app.logging2.LogFormatter
import app.signup.serialize
import com.lanbetor.domain.common.error.PresentableAppError
import effects.backgroundEffect
import effects.combine
import effects.dispatch
import effects.suspendEffect
import errors.AppErrorAction
import app.identity.Chain
import app.logging2.LogTag
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.backup.flow.NavigationAction
import progress.AirdropLevelStatus
import app.wallet.tokens.TokenSymbol
import app.ui.state2.ResultState
import app.ui.state2.VerificationState

internal fun String.claimAirdrop(
  airdropsState: AirdropsState,
  airdropReducer: AirdropClaimHandler,
  commitmentId: String,
  tokenSymbol: String,
): suspend EffectScope.() -> StoreEffect = claim@{
  // The USDC check reads the receiver, not the tokenSymbol parameter, which is only passed on to
  // later screens and effects.
  val usdcAirdrop = TokenSymbol.isUSDC(this@claimAirdrop)
  if (usdcAirdrop) {
    return@claim dispatch { NavigationAction.GoToPrint }
  }

  val airdrops = airdropsState.airdrops
  // The Pending check applies only to AirdropsAvailable; any other airdrops shape goes on to the
  // verification step.
  if (airdrops is Airdrops.AirdropsAvailable && airdrops.level.status == AirdropLevelStatus.Pending) {
    return@claim dispatch { NavigationAction.GoToIntro }
  }

  // The value unwrapped by bind from isUserVerified decides whether the verification flow is
  // started at all.
  val userVerified = bind(airdropReducer.isUserVerified.invoke())

  if (!userVerified) {
    // Redirect the user to the screen to inform them that their eligibility is pending.
    return@claim dispatch { NavigationAction.GoToAirdropRewardPendingScreen(tokenSymbol) }
  }

  dispatch {
    // beforeClaim runs before every repository claim; only the inclusion proof is serialized, and
    // the other proof fields are passed as they are.
    VerificationState.FullVerification(
      null,
      { success ->
        airdropReducer.beforeClaim.invoke()
        airdropReducer.airdropRepository.claim(
          success.proof,
          success.signal,
          success.externalNullifier,
          success.nullifier,
          success.inclusionProof.serialize(),
          Chain.Optimism,
        )
      },
      { state: ResultState ->
        when (state) {
          ResultState.Done -> dispatch { AirdropAction.Confirm }
          // Idle shows a message, refreshes the drop in the background by tokenSymbol and runs the
          // review check against the airdropsState captured when this effect was built.
          ResultState.Idle ->
            combine(
              dispatch(ShowMessageEffect(tokenSymbol)),
              backgroundEffect(refreshAirdropById(airdropReducer, airdropsState, tokenSymbol)),
              suspendEffect { hasUnverifiedParticipantsSuspendLambda(airdropsState) },
            )
          is ResultState.Error -> {
            // A failed verification logs a fixed message, then both dismisses and dispatches the
            // error.
            airdropReducer.logger.log(LogFormatter.format(LogTag.AirdropsTag, "Claiming drop verification failed"))
            combine(
              dispatch(DismissAction),
              dispatch(ClaimErrorEffect(state.error)),
            )
          }
          // Loading confirms like Done, but also shows a commitment-id-pending error.
          ResultState.Loading -> combine(
            dispatch { AirdropAction.Confirm },
            dispatch { AppErrorAction.Show(PresentableAppError.CommitmentIdCreationPending()) },
          )
        }
      },
      commitmentId,
    )
  }
}
