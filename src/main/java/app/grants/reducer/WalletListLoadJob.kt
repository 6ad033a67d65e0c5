package app.grants.reducer

import effects.Effects
import app.time.toEpoch
import app.drops.GetGrantSignaturesUseCase
import app.grant.state.GrantsAction
import app.signature2.GrantId
import app.signature2.Option
import app.signature2.Reward
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.user.model2.User as User2
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.EtherAddress

/**
 * Loads grants, the wallet address, grant signatures and the current user
 * one after another, then emits the data needed for wallet reservation setup.
 *
 * Builds a [GrantsAction.ReservationInfoLoaded] result for the grant matching
 * the target id.
 */
internal class WalletListLoadJob(
  private val repository: GrantsReducer,
  private val targetId: String,
  private val forceRefresh: Boolean,
) {
  /**
   * The four queries run in order, and each suspends before the next one starts. A missing target
   * is found only after all of them finish.
   */
  suspend operator fun invoke(store: EffectScope): StoreEffect {
    // Fetch all available grants
    val allGrants = store.query(
      { repository.queryAllGrants() },
    )
    // Fetch the user's wallet address
    val userAddress = store.query(
      { repository.walletAddressQuery() },
    )
    // Build the list of GrantId identifiers for the signature query
    val grantIds = allGrants.map { GrantId(it.getGrantId()) }
    // Fetch signatures for all grants in a single batch
    val grantSignatures = store.query(
      {
        // One batched request covers every grant id. If there are no grants, the request holds an
        // empty id list.
        repository.getAllGrantSignatures(
          GetGrantSignaturesUseCase.Request(
            grantIds,
          ),
        )
      },
    )
    // Get the current user for verified status
    val wallet = store.query(
      { repository.meQuery() },
    )
    // Find the grant matching the navigation target
    val currentGrant =
      allGrants.find { it.getGrantId() == targetId }

    // If the grant with the target id is not found, don't emit anything
    return if (currentGrant != null) {
      // The fetched data is captured here. The action is built later, when the lambda is invoked.
      Effects.emit(
        MatchedTargetLambda(
          currentGrant, grantSignatures, allGrants, userAddress, repository, wallet, forceRefresh,
        ),
      )
    } else {
      // No grant has the target id, so nothing is emitted even though every query has already run.
      StoreEffect.NoEffect
    }
  }

  private class MatchedTargetLambda(
    private val currentGrant: Reward,
    private val grantSignatures: List<Option>,
    private val allGrants: List<Reward>,
    private val userAddress: EtherAddress,
    private val repository: GrantsReducer,
    private val wallet: User2,
    private val forceRefresh: Boolean
  ) : () -> GrantsAction.ReservationInfoLoaded {

    /**
     * The current time is read when invoked, not when the queries finished.
     */
    override fun invoke(): GrantsAction.ReservationInfoLoaded {
      // Find the signature for the current grant, or None if not found
      val currentSignature =
        grantSignatures.find {
          // Only Some entries can match, and None entries are skipped. With no match,
          // currentSignature falls back to Option.None.
          it is Option.Some && it.grantId.value == currentGrant.getGrantId()
        } ?: Option.None
      // Build the reservation info result action
      return GrantsAction.ReservationInfoLoaded(
        currentGrant = currentGrant, // Grant matching the target id
        currentGrantSignature = currentSignature, // Signature for this grant
        allGrants = allGrants, // All available grants
        grantSignatures = grantSignatures, // All signatures
        userAddress = userAddress, // User's wallet address
        selectedDate = Epoch(repository.dateTimeProvider.now()), // Current time
        isUserVerified = wallet.isVerified, // Verification status
        createdAt = wallet.createdAt.toEpoch(), // Account creation date
        legalConsentRequired = forceRefresh,
      )
    }
  }
}
