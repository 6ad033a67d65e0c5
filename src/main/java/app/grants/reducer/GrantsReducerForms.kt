package app.grants.reducer

import app.backup.flow.NavigationAction
import app.functional.Either
import app.grant.state.LanbetorGrantState
import app.signature2.Reward
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError
import effects.Effects
import tradingusecase.IsTradingLegalAcceptedUseCase

// The call forms the grant reservation reducer and its jobs use, over the tree's own builders.

/** Runs [query] and gives its value; a Left ends the effect as [EffectScope.unwrap] does. */
internal suspend fun <R> EffectScope.query(query: suspend () -> Either<AppError, R>): R = unwrap(query())

/** The trading-terms check called as a function. */
internal suspend operator fun IsTradingLegalAcceptedUseCase.invoke(): Either<AppError, Boolean> = isLegalAccepted()

/** A query on a request called as a function (the signature lookup is called so). */
internal suspend operator fun <R, O> UseCase2.UseCase<R, O>.invoke(request: R): Either<AppError, O> = execute(request)

/** The grant's id as plain text, as the reservation jobs match it against navigation targets. */
internal fun Reward.getGrantId(): String = grantId.value

/** Runs the reservation-info load as a background effect. */
internal fun Effects.launch(job: WalletListLoadJob): StoreEffect = launch { job(this) }

/** Runs the reserve request (legal check first) as a background effect. */
internal fun Effects.launch(job: WalletRefreshJob): StoreEffect = launch { job(this) }

/**
 * Dispatches what one of this package's action suppliers (typed `() -> Any?`) gives; a supplier
 * that gives nothing dispatches nothing.
 */
internal fun Effects.emit(supplier: () -> Any?): StoreEffect =
    supplier()?.let { action -> StoreEffect.Action(action) } ?: StoreEffect.NoEffect

// The follow-up navigation of the reservation screen, one per GrantsAction the reducer answers with
// Effects.just(GrantsState::...). Each gives the action of this package's supplier for it.

/** Refresh: GoToRegion, the orb verification screen at its start. */
internal fun LanbetorGrantState.Companion.noSentState(): Any = KeyStateFactory() as NavigationAction

/**
 * Confirm: the reserve request's start (ReserveCallback's onStart), for every user: the grant list,
 * as the reservation's end, so the screen stays on the reservation (no route takes it). The
 * operators map is the screen's own Find Orb link's, not the start's.
 */
internal fun LanbetorGrantState.Companion.disconnectingState(): Any = ProofStateFactory() as NavigationAction

/**
 * Retry: the reservation screen's close icon and a skipped trading-terms screen send it; back to
 * the grant list, as the screen's back (Opened, GrantClaimReducer's LoadGrantStatus) goes.
 */
internal fun LanbetorGrantState.Companion.walletState(): Any = app.grant.state.GrantsAction.Opened

/** Back: the recovery phrase check. */
internal fun LanbetorGrantState.Companion.connectWalletState(): Any = WalletStateFactoryAlt() as NavigationAction

/** Dismiss: back to the grant list. */
internal fun LanbetorGrantState.Companion.sentState(): Any = ProofStateFactory() as NavigationAction

/** Reservation submitted or cancelled: back to the grant list. */
internal fun LanbetorGrantState.Companion.connectedState(): Any = ProofStateFactory() as NavigationAction

/** Close: back to the grant list. */
internal fun LanbetorGrantState.Companion.finalState(): Any = ProofStateFactory() as NavigationAction
