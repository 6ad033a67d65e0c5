/*
 * Bridges a binder to the in-app review service, supplies the review manager from the shared
 * service locator, and holds pure helpers for the grants screen. The reducer maps a GrantState and
 * an action to a new state: load actions rebuild it, claim actions rewrite only the selected
 * grant's status through composed lenses, and many UI actions pass it through unchanged.
 * toSelectionStatus gives the selection status whenever a different grant becomes selected. The
 * two remember helpers wrap RememberSaveable.rememberSaveable so their state survives
 * recomposition and, with a registry present, saved-state restoration; they must run inside a
 * composition with its active composer.
 */
package app.state3

import android.os.IBinder
import app.compose.runtime.ComposableSingletons
import app.compose.runtime.Composer
import app.compose.saveable.RegistryLocals
import app.compose.saveable.SaveableStateRegistry
import app.compose.saveable.StateHolder
import app.compose.saveable.StateHolderFactory
import accountrecovery.ReducerLambda
import accountrecovery.SelectedGrantLambda
import app.grant.state.ClaimableMapper
import app.grant.state.GrantCopyWithValue
import app.grant.state.GrantState
import app.grant.state.GrantValueGetter
import app.grant.state.GrantsAction
import app.grant.state.IdentityFunction
import app.grant.state.PriceAmountUpdater
import app.grant.state.PriceCombinedUpdater
import arrow.optics.PLens as GetSetPair
import arrow.optics.PPrism as PrismPair
import arrow.optics.copy
import app.payment.event.CheckingPendingTransactionsGetter
import app.payment.event.CheckingPendingTransactionsSetter
import app.review.InAppReviewService
import app.review.InAppReviewServiceProxy
import app.review.InAppReviewServiceStub
import app.review.ReviewManagerBinder
import app.services.ServiceLocator
import app.signature2.GrantStatus
import app.signature2.Reward
import com.google.common.base.Supplier
import app.verification.VerificationScreenState
import app.verification.VerificationScreenStateFactory

class InAppReview : Supplier<Any?>, ReviewManagerBinder {

    /**
     * Usual binder pattern: a null binder gives null, a binder whose queryLocalInterface yields an
     * InAppReviewService in this process is used directly, and any other binder is wrapped in an
     * InAppReviewServiceProxy.
     */
    override fun asInterface(binder: IBinder?): Any? {
        val stubMarker = InAppReviewServiceStub.initMarker
        val service: InAppReviewService?
        if (binder == null) {
            service = null
        } else {
            val local = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService")
            service = if (local is InAppReviewService) local else InAppReviewServiceProxy(binder)
        }
        return service
    }

    /**
     * Looks the review manager up on every call rather than holding it.
     */
    override fun get(): Any? {
        return ServiceLocator.Shared.provide().getReviewManager()
    }

    companion object {
        @JvmField
        val primary = InAppReview()

        @JvmField
        val secondary = InAppReview()

        @JvmField
        val tertiary = InAppReview()

        @JvmStatic
        fun markInProgress(id: String?, rewards: List<Reward>): ArrayList<Reward> {
            // Builds a new list with the same order and size, leaving the input list untouched.
            // Every reward whose id equals id, not just the first, gets status IN_PROGRESS through
            // a prism composed with a lens; as an Arrow optional, that set returns the reward
            // unchanged when the prism does not match it.
            val result = ArrayList<Reward>(rewards.size)
            for (reward in rewards) {
                var item = reward
                if (item.id == id) {
                    val prism = PrismPair(ClaimableMapper, IdentityFunction)
                    val optional = prism.compose(GetSetPair(GrantValueGetter, GrantCopyWithValue))
                    item = optional.set(item, GrantStatus.IN_PROGRESS) as Reward
                }
                result.add(item)
            }
            return result
        }

        @JvmStatic
        fun toSelectionStatus(reward: Reward): GrantState.SelectedGrant.Status {
            // Maps by ordinal, so the result follows the declaration order of GrantStatus:
            // ordinals 0, 1 and 4 give Available, 2 and 3 Completed, 5 to 7 Expired. Adding or
            // reordering constants shifts this mapping, and an ordinal above 7 throws
            // NoWhenBranchMatchedException.
            return when (reward.status.ordinal) {
                0 -> GrantState.SelectedGrant.Status.Available
                1 -> GrantState.SelectedGrant.Status.Available
                2 -> GrantState.SelectedGrant.Status.Completed
                3 -> GrantState.SelectedGrant.Status.Completed
                4 -> GrantState.SelectedGrant.Status.Available
                5 -> GrantState.SelectedGrant.Status.Expired
                6 -> GrantState.SelectedGrant.Status.Expired
                7 -> GrantState.SelectedGrant.Status.Expired
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun rememberVerificationScreenState(composer: Composer): VerificationScreenState {
            composer.startReplaceableGroup(29186956)
            val traceMarker = ComposableSingletons.traceMarker
            val inputs = arrayOfNulls<Any>(0)
            val saver = VerificationScreenState.saver
            // Both keys are constant zeros, so changed reports nothing after the first pass and
            // the factory made on the first composition is reused from then on.
            val firstKey: Int? = 0
            val secondKey: Int? = 0
            composer.startReplaceableGroup(511388516)
            val invalid = composer.changed(firstKey) or composer.changed(secondKey)
            var factory = composer.rememberedValue()
            if (invalid || factory === Composer.Empty) {
                factory = VerificationScreenStateFactory(0, 0)
                composer.updateRememberedValue(factory)
            }
            composer.endReplaceableGroup()
            // Mask 4 leaves bit 2 clear, so rememberSaveable uses VerificationScreenState.saver;
            // with an empty inputs array only a missing remembered value triggers restoring or
            // creating the state.
            @Suppress("UNCHECKED_CAST")
            val state = RememberSaveable.rememberSaveable(
                inputs,
                saver,
                factory as Function0<Any?>,
                composer,
                4
            ) as VerificationScreenState
            composer.endReplaceableGroup()
            return state
        }

        @JvmStatic
        fun rememberStateHolder(composer: Composer): StateHolder {
            composer.startReplaceableGroup(15454635)
            val traceMarker = ComposableSingletons.traceMarker
            val holder = RememberSaveable.rememberSaveable(
                arrayOfNulls<Any>(0),
                StateHolder.saver,
                StateHolderFactory,
                composer,
                4
            ) as StateHolder
            // Runs on every composition, so the holder always points at the registry currently
            // provided, which is null when none is in scope.
            holder.parentRegistry = composer.consume(RegistryLocals.localSaveableStateRegistry) as SaveableStateRegistry?
            composer.endReplaceableGroup()
            return holder
        }

        @JvmStatic
        fun reduce(state: GrantState, action: Any): GrantState {
            // Anything that is not a GrantsAction leaves the state as it is.
            if (action !is GrantsAction) {
                return state
            }
            return when (action) {
                GrantsAction.ScreenOpened, is GrantsAction.NavigationRequested, is GrantsAction.LinkOpened,
                GrantsAction.BackPressed -> state
                is GrantsAction.ContentLoaded -> {
                    // Replaces the whole state with the loaded data on the Content screen. The
                    // selection keeps its current status only when the loaded reward has the same
                    // grant id, so for example a Claiming status survives reloading that grant; a
                    // different grant gets its status from toSelectionStatus. context and metadata
                    // carry over from the old state.
                    val reward = action.reward
                    GrantState(
                        GrantState.SelectedGrant(
                            reward,
                            if (state.selection.grantId != reward.id) toSelectionStatus(reward) else state.selection.status
                        ),
                        action.rewards, GrantState.Screen.Content, action.label, action.startTime, action.isEnabled,
                        false, false, state.context, action.endTime, state.metadata, action.details, true
                    )
                }
                GrantsAction.RefreshRequested -> state
                GrantsAction.ClaimStarted -> {
                    // Writes only selection.status, set to Claiming, by composing the selection
                    // lens with the status lens; every other field is copied unchanged.
                    val selectionLens = GetSetPair(
                        CheckingPendingTransactionsGetter.selection,
                        CheckingPendingTransactionsSetter.selection
                    )
                    val statusLens = GetSetPair(ReducerLambda.selectionStatus, SelectedGrantLambda.selectionStatus)
                    selectionLens.compose(statusLens)
                        .set(state, GrantState.SelectedGrant.Status.Claiming) as GrantState
                }
                GrantsAction.ClaimFailed -> {
                    // Same composed lens as ClaimStarted, writing Failed instead.
                    val selectionLens = GetSetPair(
                        CheckingPendingTransactionsGetter.selection,
                        CheckingPendingTransactionsSetter.selection
                    )
                    val statusLens = GetSetPair(ReducerLambda.selectionStatus, SelectedGrantLambda.selectionStatus)
                    selectionLens.compose(statusLens)
                        .set(state, GrantState.SelectedGrant.Status.Failed) as GrantState
                }
                is GrantsAction.CombinedValueChanged -> {
                    val value = action.value
                    // Applies the change PriceCombinedUpdater builds from the current state and
                    // the new value; AmountChanged does the same with PriceAmountUpdater.
                    state.copy(PriceCombinedUpdater(state, value))
                }
                GrantsAction.RetryClicked, is GrantsAction.ErrorShown -> state
                is GrantsAction.ContentReloaded -> {
                    // Same rebuild as ContentLoaded, except the screen becomes Refreshing.
                    val reward = action.reward
                    GrantState(
                        GrantState.SelectedGrant(
                            reward,
                            if (state.selection.grantId != reward.id) toSelectionStatus(reward) else state.selection.status
                        ),
                        action.rewards, GrantState.Screen.Refreshing, action.label, action.startTime, action.isEnabled,
                        false, false, state.context, action.endTime, state.metadata, action.details, true
                    )
                }
                GrantsAction.ClaimRetried -> {
                    // A retried claim returns the selection to Claiming, exactly as ClaimStarted
                    // does.
                    val selectionLens = GetSetPair(
                        CheckingPendingTransactionsGetter.selection,
                        CheckingPendingTransactionsSetter.selection
                    )
                    val statusLens = GetSetPair(ReducerLambda.selectionStatus, SelectedGrantLambda.selectionStatus)
                    selectionLens.compose(statusLens)
                        .set(state, GrantState.SelectedGrant.Status.Claiming) as GrantState
                }
                is GrantsAction.AmountChanged -> {
                    val value = action.value
                    state.copy(PriceAmountUpdater(state, value))
                }
                GrantsAction.ClaimSucceeded -> {
                    // Marks the selection Completed, the same value toSelectionStatus gives for
                    // ordinals 2 and 3.
                    val selectionLens = GetSetPair(
                        CheckingPendingTransactionsGetter.selection,
                        CheckingPendingTransactionsSetter.selection
                    )
                    val statusLens = GetSetPair(ReducerLambda.selectionStatus, SelectedGrantLambda.selectionStatus)
                    selectionLens.compose(statusLens)
                        .set(state, GrantState.SelectedGrant.Status.Completed) as GrantState
                }
                is GrantsAction.RewardsReceived -> {
                    // Only claimable rewards are kept in the state's list.
                    val claimable = action.rewards.filterIsInstance<Reward.Claimable>()
                    // Unlike the content actions, the status is always recomputed from the
                    // selected reward, even when that grant is already selected, so an in-flight
                    // Claiming status is replaced.
                    val selected = action.selectedReward
                    state.copy(
                        selection = GrantState.SelectedGrant(selected, toSelectionStatus(selected)),
                        rewards = claimable,
                        startTime = action.startTime
                    )
                }
                is GrantsAction.DetailsReceived -> {
                    val label = action.label
                    // Copies only the detail fields; selection, rewards and startTime stay as they
                    // were.
                    state.copy(
                        screen = action.screen,
                        label = label,
                        isEnabled = action.isEnabled,
                        context = action.context,
                        endTime = action.endTime,
                        metadata = action.metadata
                    )
                }
                is GrantsAction.TransactionSubmitted -> state
                // Dialogs and sheets share the single isDialogShown flag, so dismissing either one
                // clears it whichever was opened.
                GrantsAction.DialogOpened, GrantsAction.SheetOpened -> state.copy(isDialogShown = true)
                GrantsAction.SheetDismissed, GrantsAction.DialogDismissed -> state.copy(isDialogShown = false)
                // These click, navigation and analytics actions return the state unchanged.
                GrantsAction.HelpClicked, GrantsAction.ShareClicked, is GrantsAction.ShareCompleted,
                is GrantsAction.ItemClicked, is GrantsAction.ItemViewed, GrantsAction.ClaimClicked,
                is GrantsAction.ClaimConfirmed, GrantsAction.ClaimCancelled, GrantsAction.LearnMoreClicked,
                GrantsAction.FaqClicked, GrantsAction.DetailsClicked, GrantsAction.HistoryClicked,
                is GrantsAction.HistoryItemClicked, GrantsAction.HistoryClosed, GrantsAction.DetailsClosed,
                GrantsAction.SupportClicked, GrantsAction.NotificationsClicked, GrantsAction.CloseClicked,
                GrantsAction.InfoClicked, GrantsAction.SettingsClicked, GrantsAction.TermsClicked,
                GrantsAction.ScheduleClicked, is GrantsAction.AnalyticsEvent -> state
                // Paused and Resumed only toggle isActive; any other GrantsAction falls to the
                // throwing else branch.
                GrantsAction.Paused -> state.copy(isActive = false)
                GrantsAction.Resumed -> state.copy(isActive = true)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
