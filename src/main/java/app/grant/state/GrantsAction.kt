package app.grant.state

import android.graphics.Bitmap
import app.deployment.PriceResult
import app.identity.Identifier
import app.signature2.GrantId
import app.signature2.Option
import app.signature2.Reward
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.EtherAddress

/**
 * Sealed, so a when over GrantsAction is checked for exhaustiveness, and adding a case forces
 * every such when without an else branch to handle it.
 */
sealed interface GrantsAction {
  /**
   * Payload-free actions are singletons, so equality is identity and two dispatches of the same
   * object cannot be told apart.
   */
  object Created : GrantsAction
  object Start : GrantsAction

  object Resume : GrantsAction

  object Pause : GrantsAction

  object Reload : GrantsAction

  object Initialize : GrantsAction

  object Play : GrantsAction

  object Sort : GrantsAction

  object Filter : GrantsAction

  object Next : GrantsAction

  object Skip : GrantsAction

  object Pop : GrantsAction

  object Stop : GrantsAction

  object Show : GrantsAction

  object Hide : GrantsAction

  object Done : GrantsAction

  object Initialized : GrantsAction

  object Tap : GrantsAction

  object Swipe : GrantsAction

  object Back : GrantsAction

  object Close : GrantsAction

  object Submit : GrantsAction

  object Dismiss : GrantsAction

  object Dismissed : GrantsAction

  object Search : GrantsAction

  object Expand : GrantsAction

  object Collapse : GrantsAction

  object Focus : GrantsAction

  object Opened : GrantsAction

  object Refresh : GrantsAction

  object Confirm : GrantsAction

  object Retry : GrantsAction

  /** The reservation is given up; the tab returns to its connected state. */
  object Cancel : GrantsAction

  /** The unable-to-claim modal's buttons: find an Orb to verify at, or try again later. */
  object FindOrbClicked : GrantsAction

  object TryLaterClicked : GrantsAction

  /**
   * Data-class actions compare by value, so two instances with equal properties are equal and have
   * equal hash codes.
   */
  data class OpenGrantDetails(val grantId: String) : GrantsAction

  data class GrantsTabInfoLoaded(
    val userAddress: EtherAddress,
    val flowType: LanbetorGrantState.FlowType,
    val isUserVerified: Boolean,
    val totalReservedAmount: String,
    val lanbetorTokenPrice: PriceResult,
    val createdAt: Epoch,
  ) : GrantsAction

  data class ReserveGrant(
    val grantId: String,
  ) : GrantsAction

  data class GrantsLoaded(
    val grantsAndPoints: List<Reward>,
    val activeGrant: Reward,
    val currentDate: Epoch,
  ) : GrantsAction

  data class TransactionsStatusChange(val update: List<Identifier<*>>) : GrantsAction

  data class OnRedeemClicked(val grantId: GrantId) : GrantsAction

  data class ShareWithFriends(val bitmap: Bitmap) : GrantsAction

  /**
   * signature is nullable, so handlers of this action must accept a click that arrives without a
   * bitmap.
   */
  data class VerifyClicked(val signature: Bitmap?) : GrantsAction

  /**
   * The nested states are also GrantsAction, so they can be dispatched like any other action and
   * must be covered wherever GrantsAction is matched exhaustively.
   */
  sealed interface BetaGrantState : GrantsAction {
    object BetaGrantLoading : BetaGrantState

    data class BetaGrantAmountLoaded(val amount: String) : BetaGrantState

    object BetaGrantError : BetaGrantState
  }

  /**
   * Action describing a goal to fetch grant claiming information
   *
   * @property grantId id of the grant the user intends to claim
   * @property legalConsentRequired whether to ask the user for explicit legal consent
   */
  data class LoadGrantClaimingInfo(val grantId: String, val legalConsentRequired: Boolean) : GrantsAction

  /**
   * Action describing a goal to fetch grant reservation information
   *
   * @property grantId id of the grant the user intends to reserve
   * @property legalConsentRequired whether to ask the user for explicit legal consent
   */
  data class LoadGrantReservationInfo(val grantId: String, val legalConsentRequired: Boolean) : GrantsAction

  /**
   * Action describing the current grant claiming information
   *
   * @property currentGrant the grant the user intends to claim
   * @property currentGrantSignature signature of the current grant
   * @property allGrants all available grants the user has
   * @property grantSignatures all available signatures for the user
   * @property userAddress address of the active user
   * @property selectedDate date of the selected grant
   * @property isUserVerified whether the user is verified
   * @property createdAt creation time
   * @property legalConsentRequired whether to ask the user for explicit legal consent
   */
  data class ClaimingInfoLoaded(
    val currentGrant: Reward,
    val currentGrantSignature: Option,
    val allGrants: List<Reward>,
    val grantSignatures: List<Option>,
    val userAddress: EtherAddress,
    val selectedDate: Epoch,
    val isUserVerified: Boolean,
    val createdAt: Epoch,
    val legalConsentRequired: Boolean,
  ) : GrantsAction

  /**
   * Action describing the current grant reservation information
   *
   * @property currentGrant the grant the user intends to reserve
   * @property currentGrantSignature signature of the current grant
   * @property allGrants all available grants the user has
   * @property grantSignatures all available signatures for the user
   * @property userAddress address of the active user
   * @property selectedDate date of the selected grant
   * @property isUserVerified whether the user is verified
   * @property createdAt creation time
   * @property legalConsentRequired whether to ask the user for explicit legal consent
   */
  data class ReservationInfoLoaded(
    val currentGrant: Reward,
    val currentGrantSignature: Option,
    val allGrants: List<Reward>,
    val grantSignatures: List<Option>,
    val userAddress: EtherAddress,
    val selectedDate: Epoch,
    val isUserVerified: Boolean,
    val createdAt: Epoch,
    val legalConsentRequired: Boolean,
  ) : GrantsAction

  /**
   * Action describing that a grant reservation has been submitted
   *
   * @property grantId id of the reserved grant
   */
  data class ReservationSubmitted(val grantId: GrantId) : GrantsAction

  /**
   * This action, ReservationSubmitted and OnRedeemClicked take a typed GrantId, while
   * OpenGrantDetails, ReserveGrant and the Load actions take a plain String id.
   */
  data class ClaimingFlowCompleted(val grantId: GrantId, val signature: Option) : GrantsAction

  /** The claiming screen's loads, as the claim reducer starts them (Opened, Initialize, Start). */
  object LoadGrantStatus : GrantsAction

  object LoadGrants : GrantsAction

  object Load : GrantsAction

  object LoadClaims : GrantsAction

  /** Done with a grant selected: the nested screens are skipped. */
  object SkipNestedSeen : GrantsAction

  /**
   * The grant to claim, null when no grant carries the requested id, and whether the user must
   * accept the trading terms first.
   */
  data class ClaimData(val grant: Reward?, val isLegalConsentRequired: Boolean) : GrantsAction

  /** Screen-only events that no reducer turns into work. */
  interface UiEvent : GrantsAction

  /**
   * Starts the claim of the selected grant with the drawn signature (null without one), at
   * [claimedAt] (epoch seconds).
   */
  data class ClaimGrant(
    val signature: Bitmap?,
    val grant: LanbetorGrantState.SelectedGrant,
    val claimedAt: Long,
  ) : GrantsAction

  /** The grants screen's help entry was opened. */
  object OpenHelp : GrantsAction

  /** The grants screen's FAQ entry was opened. */
  object OpenFaq : GrantsAction

  /** The token information entry was opened. */
  object OpenTokenInfo : GrantsAction

  object OpenSettings : GrantsAction

  /** A grant in the list was tapped. */
  data class ItemClicked(val grantId: String) : GrantsAction

  /** Starts observing the pending transactions of the user's grants. */
  object ObserveTransactions : GrantsAction

  /** The grant overview was left; its transaction stream stops. */
  object LeaveGrantOverview : GrantsAction
}
