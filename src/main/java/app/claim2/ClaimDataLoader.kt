/*
 * Loads the data the claiming screen needs and turns it into one state action. It fetches all
 * claimable grants, their signatures, the wallet address and the current user in that order. Only
 * then does it look up the grant whose id matches claimId, so every query runs even when no grant
 * matches.
 */
package app.claim2

import effects.Effects
import app.time.toEpoch
import app.drops.GetGrantSignaturesUseCase
import app.grant.state.GrantsAction
import app.signature2.GrantId
import app.signature2.Option
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.domain.model.common.Epoch

class ClaimDataLoader(
  private val host: GrantClaimReducer,
  private val claimId: String,
  private val isVerified: Boolean,
) : (suspend (EffectScope) -> StoreEffect) {
  override suspend fun invoke(scope: EffectScope): StoreEffect {
    with(scope) {
      val claimableGrants = host.queryAllGrants.execute().unwrap()
      val signatures = host.getAllGrantSignatures.execute(
        GetGrantSignaturesUseCase.Request(
          claimableGrants.map {
            it.grantId
          },
        ),
      ).unwrap()
      val walletAddress = host.walletAddressQuery.execute().unwrap()
      val me = host.meQuery.execute().unwrap()
      val grant = claimableGrants.firstOrNull {
        it.grantId.value == claimId
      }

      if (grant != null) {
        return Effects.dispatch {
          GrantsAction.ClaimingInfoLoaded(
            currentGrant = grant,
            currentGrantSignature = signatures.firstOrNull {
              it is Option.Some && it.grantId == grant.grantId
            } ?: Option.None,
            allGrants = claimableGrants,
            grantSignatures = signatures,
            userAddress = walletAddress,
            selectedDate = Epoch(host.dateTimeProvider.now()),
            isUserVerified = me.isVerified,
            createdAt = me.createdAt.toEpoch(),
            legalConsentRequired = isVerified
          )
        }
      } else {
        // An unknown claimId dispatches nothing.
        return StoreEffect.NoEffect
      }
    }
  }
}
