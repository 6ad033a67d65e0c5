/*
 * Maps airdrop actions to store effects. Opening details routes by the selected drop's type, Init
 * and Retry dispatch fixed state suppliers, and loading, verification and enrollment run as
 * suspend effects. Those suspend effects receive this reducer instance, so they work with its
 * injected use cases rather than with separate values. Enrollment goes through handleClaim, which
 * compares a count of eligible non-USDC drops against minParticipants before combining navigation,
 * enrollment and verification effects.
 */
package airdrop.reward

import airdrop.AirdropAction
import airdrop.Airdrops
import airdrop.AirdropsState
import airdrop.airdropsAvailableL
import airdrop.airdropsL
import app.bloc.Reducer2 as Reducer
import app.soltarex.ClaimRemovalUseCase
import app.soltarex.TokenListUseCase
import app.soltarex.UnverifiedCheckUseCase
import effects.combine
import effects.dispatch
import effects.suspendEffect
import app.store.middleware.StoreEffect
import app.backup.flow.NavigationAction
import progress.AirdropType
import app.signup.IsUserVerified
import app.wallet.tokens.TokenSymbol

/**
 * The constructor values are public properties, and the effects built below are handed this
 * reducer rather than the individual use cases.
 */
class AirdropReducer(
  val minParticipants: Int,
  val enrollToAirdrop: ClaimRemovalUseCase,
  val isUserVerified: IsUserVerified,
  val queryAirdrops: TokenListUseCase,
  val shouldShowUnverifiedUserConfirmation: UnverifiedCheckUseCase,
) : Reducer<AirdropsState, AirdropAction> {

  override fun reduce(
    state: AirdropsState,
    action: AirdropAction,
  ): StoreEffect {
    return when (action) {
      is AirdropAction.OpenDetails -> {
        // Resolves to the list of available airdrop entries, or null when the optics do not match
        // the state, in which case the whole branch yields NoEffect.
        val airdrops = (AirdropsState.airdropsL.compose(
          Airdrops.airdropsAvailableL,
        ) + Airdrops.AirdropsAvailable.airdropsL).getOrNull(state)

        airdrops?.let { currentAirdrops ->
          val currentAirdrop = currentAirdrops.firstOrNull { it.id == action.id }
          // An id that is not in the list gives a null type and falls to else, as does any type
          // other than the three listed.
          when (currentAirdrop?.type) {
            AirdropType.Eligible, AirdropType.Completed -> {
              dispatch { NavigationAction.GoToAirdropDetails(action.id) }
            }

            AirdropType.Ineligible -> {
              // Ineligible drops do not navigate; they dispatch a supplier keyed by the drop's id.
              dispatch(MessageStateSupplier(currentAirdrop.id))
            }

            else -> StoreEffect.NoEffect
          }
        } ?: StoreEffect.NoEffect
      }

      AirdropAction.Init -> dispatch(IdleStateSupplier)

      is AirdropAction.EnrollDrop -> handleClaim(state, action.airdropId, action.closeModal)

      is AirdropAction.ShowUserUnverifiedModal -> suspendEffect(
        VerifyUserEffect(
          airdropId = action.airdropId,
          airdropState = state,
          airdropReducer = this,
        ),
      )

      // Retry dispatches the success supplier and does not re-run DropListLoader.
      AirdropAction.Retry -> dispatch(SuccessStateSupplier)
      is AirdropAction.LoadDetails -> suspendEffect(DropListLoader(this))
      else -> StoreEffect.NoEffect
    }
  }

  /**
   * Acts only on a drop that is currently Ineligible and matches airdropId; any other id returns
   * NoEffect before any effect is built.
   */
  fun handleClaim(
    state: AirdropsState,
    airdropId: String,
    closeModal: Boolean,
  ): StoreEffect {
    val airdrops = AirdropsState.airdropsL.compose(
      Airdrops.airdropsAvailableL,
    ).getOrNull(state)

    // Example: with minParticipants 3 and Eligible drops for BTC, USDC and ETH, the count is 2, so
    // 2 < 3 allows enrollment; a missing list counts as 0.
    val openSpotsCounter =
      airdrops?.airdrops?.filter { it.type is AirdropType.Eligible }?.filterNot {
        TokenSymbol.isUSDC(it.tokenSymbol)
      }?.count() ?: 0
    val currentAirdrop = airdrops?.airdrops?.firstOrNull {
      it.type is AirdropType.Ineligible && it.id == airdropId
    } ?: return StoreEffect.NoEffect

    return when {
      // Below the limit, or a USDC drop: proceed with the enrollment
      openSpotsCounter < minParticipants || TokenSymbol.isUSDC(currentAirdrop.tokenSymbol) -> {
        // When closeModal is false, only the two suspend effects below do any work.
        val closeModalEffect = if (closeModal) {
          dispatch { NavigationAction.GoToImport }
        } else {
          StoreEffect.NoEffect
        }

        // The combined effects are the optional import navigation, the enrollment result loader
        // for this id and the verification check, which is also given the drop's name.
        combine(
          closeModalEffect,
          suspendEffect(
            DropEnrollResultLoader(
              reducer = this@AirdropReducer,
              id = airdropId,
            ),
          ),
          suspendEffect(
            CheckUserVerifiedEffect(
              airdropId = airdropId,
              airdropName = currentAirdrop.name,
              airdropReducer = this@AirdropReducer,
            ),
          ),
        )
      }

      else -> dispatch {
        // Past the limit for a non-USDC drop, the modal is given minParticipants, and no
        // enrollment effect is started.
        NavigationAction.ShowMaxEnrolledAirdropsModal(minParticipants)
      }
    }
  }
}
