/*
 * Turns grant actions into store effects. Lifecycle actions such as Opened, Initialize and Start
 * only dispatch follow-up load actions, while the claim actions start asynchronous work.
 * LoadGrantClaimingInfo finds one grant among all queried grants and joins trading-legal
 * acceptance with the action's own flag into a ClaimData action. VerifyClicked runs startClaim on
 * the selected grant, which dispatches ClaimGrant stamped with the current time, and ClaimGrant is
 * then handed to ClaimActionBuilder along with this reducer.
 */
package app.claim2

import android.graphics.Bitmap
import app.bloc.Reducer2 as Reducer
import app.drops.FilteredDropsSource
import app.drops.GetGrantSignaturesUseCase
import app.drops.SignatureSource
import app.grant.state.GrantState
import app.grant.state.GrantsAction
import app.grant.state.LanbetorGrantState
import app.identity.query.GetLocalUser
import app.identity.query.WalletAddressQuery
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.signature2.GrantId
import app.store.middleware.StoreEffect
import app.time.DateTimeProvider
import effects.Effects
import legal.IsTradingLegalAcceptedUseCase
import app.config.GetUserConfigurationValue
import app.config.ReloadUserConfiguration

class GrantClaimReducer(
    internal val queryAllGrants: FilteredDropsSource,
    internal val walletAddressQuery: WalletAddressQuery,
    internal val saveGrantSignature: SignatureSource,
    internal val getAllGrantSignatures: GetGrantSignaturesUseCase,
    internal val logger: Logger2,
    internal val dateTimeProvider: DateTimeProvider,
    internal val meQuery: GetLocalUser,
    internal val reloadUserConfiguration: ReloadUserConfiguration,
    internal val getUserConfigurationValue: GetUserConfigurationValue,
    private val isLanbetorTradingLegalAccepted: IsTradingLegalAcceptedUseCase,
) : Reducer<GrantState, GrantsAction> {

  override fun reduce(state: GrantState, action: GrantsAction): StoreEffect {
    return when (action) {
      GrantsAction.Opened -> Effects.dispatch { GrantsAction.LoadGrantStatus }
      GrantsAction.Initialize -> Effects.dispatch { GrantsAction.LoadGrants }
      // Start fans out into two separate dispatches, Load and LoadClaims, merged into a single
      // effect.
      GrantsAction.Start -> Effects.merge(Effects.dispatch { GrantsAction.Load }, Effects.dispatch { GrantsAction.LoadClaims })
      GrantsAction.Done -> {
        // If Effects.isPresent reports a grant in the current selection, Done skips ahead via
        // SkipNestedSeen; otherwise it dismisses.
        if (Effects.isPresent(state.selectedGrant.grant)) {
          Effects.dispatch { GrantsAction.SkipNestedSeen }
        } else {
          Effects.dispatch { GrantsAction.Dismiss }
        }
      }
      is GrantsAction.LoadGrantClaimingInfo -> {
        val grantId = GrantId(action.grantId)
        val legalConsentRequired = action.legalConsentRequired
        Effects.launch {
          // find yields null when no grant carries the id, and that null is passed on unchanged as
          // ClaimData's grant.
          val grant = queryAllGrants().unwrap().find { it.grantId == grantId }
          val hasAcceptedTradingLegal = isLanbetorTradingLegalAccepted.isLegalAccepted().unwrap()
          Effects.dispatch {
            GrantsAction.ClaimData(
              grant = grant,
              isLegalConsentRequired = !hasAcceptedTradingLegal || legalConsentRequired
            )
          }
        }
      }
      is GrantsAction.UiEvent -> StoreEffect.NoEffect
      is GrantsAction.VerifyClicked -> Effects.launch { startClaim(action.bitmap, state.selectedGrant) }
      is GrantsAction.ClaimGrant -> Effects.dispatch(ClaimActionBuilder(action.signature, this, action.grant))
      else -> StoreEffect.NoEffect
    }
  }

  // Starts the claim flow for the given grant, or does nothing when no grant is selected
  fun startClaim(bitmap: Bitmap?, grant: LanbetorGrantState.SelectedGrant): StoreEffect {
    // An empty grant label is what counts as no grant being selected.
    if (grant.grantLabel.value.isEmpty()) {
      logger.logVerbose(LogFormatter.format(LogTag.GrantClaimingTag, "Trying to claim while grant is not selected"))
      return StoreEffect.NoEffect
    }
    logger.logDebug(
      LogFormatter.format(LogTag.GrantClaimingTag, "Starting claim grant flow for grant ${grant.grantLabel}")
    )
    // The claim is stamped with the moment the flow starts, taken from dateTimeProvider.
    return Effects.dispatch { GrantsAction.ClaimGrant(bitmap, grant, dateTimeProvider.now()) }
  }
}
