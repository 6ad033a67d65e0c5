/*
 * Maps each airdrop action, given the current airdrops state, to a StoreEffect that says what runs
 * next: single supplier effects for navigation or follow-up actions, suspend effects for claiming
 * and loading, a launch effect for sharing, and composites that run several effects together. The
 * reducer passes itself into the claim, share and loader lambdas, which gives them access to the
 * collaborators it holds as public properties. Cancel, Confirm, Skip and Open all share one
 * prebuilt composite that reloads and opens a wallet tab, and actions not matched here yield
 * NoEffect.
 */
package airdrop.reward

import airdrop.AirdropAction
import airdrop.AirdropAction.AirdropLevelCompleted
import airdrop.AirdropAction.Back
import airdrop.AirdropAction.Cancel
import airdrop.AirdropAction.Close
import airdrop.AirdropAction.Confirm
import airdrop.AirdropAction.Continue
import airdrop.AirdropAction.Next
import airdrop.AirdropAction.Open
import airdrop.AirdropAction.Refresh
import airdrop.AirdropAction.RewardPrimaryAction
import airdrop.AirdropAction.ShareReward
import airdrop.AirdropAction.Skip
import airdrop.Airdrops.AirdropsAvailable
import airdrop.AirdropsState
import app.sharing.Analytics
import app.backup.flow.NavigationAction
import app.bloc.Reducer2 as Reducer
import app.signup.IsUserVerified
import app.store.middleware.StoreEffect
import app.wallet4.FavouriteTokenUseCase
import com.lanbetor.common.util.Strings
import webview.QueryWebViewAccessTokenUseCase as ConfigStore
import effects.Effects
import app.logging2.Logger2
import app.login.Analytics as GetPreferredEthNetwork
import progress.AirdropLevelStatus
import app.airdrop.AirdropRepository

public class DropsReducer(
  val isUserVerified: IsUserVerified,
  val shareService: Analytics,
  val updateTokenFavourite: FavouriteTokenUseCase,
  val queryWebViewAccessToken: ConfigStore,
  val repository: AirdropRepository,
  val getString: Strings,
  val logger: Logger2,
  val getPreferredEthNetwork: GetPreferredEthNetwork,
) : Reducer<AirdropsState, AirdropAction>
{

  override fun reduce(state: AirdropsState, action: AirdropAction): StoreEffect
  {
    return when (action) {
      is AirdropLevelCompleted -> {
        val externalNullifier = action.externalNullifier
        val source = action.airdropId
        val drop = action.mappedSymbol
        // The claim work runs as a suspend effect built from the mapped symbol, a snapshot of the
        // current state, this reducer, the external nullifier and the airdrop id.
        val claimEffect = Effects.suspendEffect(ClaimAirdropSuspendLambda(drop, state, this, externalNullifier, source))
        // The second effect depends on the airdrops snapshot; when it is not AirdropsAvailable,
        // the entry part is NoEffect and only the claim effect carries work.
        val entryEffect =
          when (val snapshot = state.airdrops) {
            is AirdropsAvailable -> {
              // Looks up the completed airdrop by id; indexOfFirst gives -1 when the id is not in
              // the list, which selects the fallback supplier.
              val dropIndex = snapshot.airdrops.indexOfFirst { it.id == source }
              if (dropIndex >= 0) {
                // Example: levels whose statuses are [not Available, Available] give levelIndex 1,
                // so that level is passed to the refresh supplier; with no Available level the
                // result is -1 and the pending supplier is used instead.
                val levelIndex =
                  snapshot.airdrops[dropIndex].levels.indexOfFirst { it.status == AirdropLevelStatus.Available }
                if (levelIndex >= 0) {
                  Effects.single(EntryRefreshActionSupplier(snapshot.airdrops[dropIndex].levels[levelIndex], source))
                } else {
                  Effects.single(PendingEntryActionSupplier(source))
                }
              } else {
                Effects.single(FallbackEntryActionSupplier(source))
              }
            }

            else -> StoreEffect.NoEffect
          }
        // The claim effect is listed first, followed by the entry effect.
        Effects.composite(claimEffect, entryEffect)
      }

      is Continue -> Effects.single(EmptyResultAction)
      is Cancel -> idleEffects
      is Confirm -> idleEffects
      Back -> {
        Effects.single(OpenSupportAction)
      }

      Next -> {
        Effects.single(OpenDetailsAction)
      }

      Skip -> idleEffects
      // Refresh and Close both resolve to the AirdropLevelReward screen value.
      Refresh, Close -> Effects.single(OpenTokenAction)
      is ShareReward -> Effects.launchEffect(ShareRewardBitmapSaver(this, action.image))
      is RewardPrimaryAction -> {
        // On the last reward this opens the deposit flow and then the ticket list; otherwise the
        // share loader runs only when airdrops are available.
        if (action.isLast) {
          val openDepositFlow = Effects.single(DropRewardEffect)
          val openEmptyList = Effects.single(EmptyStateEffect)

          Effects.composite(openDepositFlow, openEmptyList)
        } else {
          when (state.airdrops) {
            is AirdropsAvailable -> {
              Effects.suspendEffect(
                RewardShareLoader(state, this)
              )
            }

            else -> StoreEffect.NoEffect
          }
        }
      }
      is Open -> idleEffects
      else -> StoreEffect.NoEffect
    }
  }

  /**
   * Built once per reducer instance and reused by every idle action; its lambdas produce a Reload
   * action and navigation to wallet tab 2.
   */
  private val idleEffects: StoreEffect =
    Effects.composite(
      Effects.single { AirdropAction.Reload }, Effects.single { NavigationAction.GoToWalletTab(tab = 2) }
    )
}
