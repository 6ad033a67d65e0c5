/*
 * Models grant screen states as data classes that each carry only a welcome-grant flag. create
 * picks a state from the ordinal of the card status, and each boolean property then answers a
 * display question from the state's class alone. Pending, ready-to-claim and loading answers come
 * from type checks written into each class. In-progress and dismissable answers are decided in one
 * place, GrantStateChecks, so a new state class must also be placed in its two class lists.
 */
package app.grant.ui

import app.grant.card.DorraLorInfo
import kotlin.NoWhenBranchMatchedException

// The upcasts to GrantState keep the shared type checks valid inside each final state class.
internal sealed interface GrantState {
    /**
     * True for every class except WaitingForNext, ReadyToClaim, FutureGrant and AccountTypeScreen,
     * as decided by canDismissState.
     */
    val isDismissable: Boolean
    /**
     * True only in PendingGrantTransaction; in every other class the type check on this comes out
     * false.
     */
    val isPending: Boolean
    /**
     * True for ProcessingGrant, AccountTypeScreen, PendingGrantTransaction, FutureGrant and the
     * three UserNotification classes.
     */
    val isInProgress: Boolean
    /**
     * True only in ReadyToClaim.
     */
    val isReadyToClaim: Boolean
    /**
     * Returns the flag given at construction; create copies it from DorraLorInfo.
     */
    val getIsWelcomeGrant: Boolean
    /**
     * False only in LoadingInformation.
     */
    val isNotLoading: Boolean

    companion object {
        // Maps the card status by its position in the status enum.
        fun create(dorraLorInfo: DorraLorInfo): GrantState = when (dorraLorInfo.status.ordinal) {
            // Ordinal 0 gives the only state whose isNotLoading is false; it is dismissable and
            // not in progress.
            0 -> LoadingInformation(isWelcomeGrant = dorraLorInfo.isWelcomeGrant)
            1 -> AccountTypeScreen(dorraLorInfo.isWelcomeGrant)
            // WaitingForNext is the only UserNotification class create builds; NotifyUser,
            // WarnUser, GrantTransactionFailed and ProcessingGrant never come out of create.
            2 -> UserNotification.WaitingForNext(isWelcomeGrant = dorraLorInfo.isWelcomeGrant)
            // Ordinals 3 and 6 both give ReadyToClaim, and with the same flag the two results are
            // equal data objects, so later code cannot tell which status produced them.
            3 -> ReadyToClaim(isWelcomeGrant = dorraLorInfo.isWelcomeGrant)
            4 -> PendingGrantTransaction(isWelcomeGrant = dorraLorInfo.isWelcomeGrant)
            5 -> FutureGrant(isWelcomeGrant = dorraLorInfo.isWelcomeGrant)
            6 -> ReadyToClaim(isWelcomeGrant = dorraLorInfo.isWelcomeGrant)
            // Any ordinal above 7 falls to the else branch and throws, so every status position
            // needs its own branch here.
            7 -> NotAvailableGrant(isWelcomeGrant = dorraLorInfo.isWelcomeGrant)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * All three notification states count as in progress, but only WaitingForNext blocks
     * dismissal.
     */
    interface UserNotification : GrantState {
        /**
         * In this class every type check on this is false, so it is not pending, not ready to
         * claim and not loading; it is in progress and dismissable.
         */
        data class NotifyUser(val isWelcomeGrant: Boolean) : UserNotification {
            override val isPending: Boolean get() = (this as GrantState) is PendingGrantTransaction
            override val isInProgress: Boolean get() = GrantStateChecks.isInProgressState(this)
            override val isReadyToClaim: Boolean get() = (this as GrantState) is ReadyToClaim
            override val getIsWelcomeGrant: Boolean get() = isWelcomeGrant
            override val isNotLoading: Boolean get() = (this as GrantState) !is LoadingInformation
            override val isDismissable: Boolean get() = GrantStateChecks.canDismissState(this)
        }

        /**
         * Evaluates like NotifyUser except that canDismissState excludes it, so it is in progress
         * and not dismissable.
         */
        data class WaitingForNext(val isWelcomeGrant: Boolean) : UserNotification {
            override val isPending: Boolean get() = (this as GrantState) is PendingGrantTransaction
            override val isInProgress: Boolean get() = GrantStateChecks.isInProgressState(this)
            override val isReadyToClaim: Boolean get() = (this as GrantState) is ReadyToClaim
            override val getIsWelcomeGrant: Boolean get() = isWelcomeGrant
            override val isNotLoading: Boolean get() = (this as GrantState) !is LoadingInformation
            override val isDismissable: Boolean get() = GrantStateChecks.canDismissState(this)
        }

        /**
         * Evaluates exactly like NotifyUser: in progress and dismissable.
         */
        data class WarnUser(val isWelcomeGrant: Boolean) : UserNotification {
            override val isPending: Boolean get() = (this as GrantState) is PendingGrantTransaction
            override val isInProgress: Boolean get() = GrantStateChecks.isInProgressState(this)
            override val isReadyToClaim: Boolean get() = (this as GrantState) is ReadyToClaim
            override val getIsWelcomeGrant: Boolean get() = isWelcomeGrant
            override val isNotLoading: Boolean get() = (this as GrantState) !is LoadingInformation
            override val isDismissable: Boolean get() = GrantStateChecks.canDismissState(this)
        }
    }

    /**
     * isNotLoading is fixed to false; the shared checks leave it out of progress and dismissable.
     */
    data class LoadingInformation(val isWelcomeGrant: Boolean) : GrantState {
        override val isPending: Boolean get() = (this as GrantState) is PendingGrantTransaction
        override val isInProgress: Boolean get() = GrantStateChecks.isInProgressState(this)
        override val isReadyToClaim: Boolean get() = (this as GrantState) is ReadyToClaim
        override val getIsWelcomeGrant: Boolean get() = isWelcomeGrant
        override val isDismissable: Boolean get() = GrantStateChecks.canDismissState(this)
        override val isNotLoading: Boolean get() = false
    }

    /**
     * Example: create with ordinal 3 or 6 gives isReadyToClaim true, isInProgress false and
     * isDismissable false, whatever the welcome flag.
     */
    data class ReadyToClaim(val isWelcomeGrant: Boolean) : GrantState {
        override val isDismissable: Boolean get() = GrantStateChecks.canDismissState(this)
        override val isPending: Boolean get() = (this as GrantState) is PendingGrantTransaction
        override val isInProgress: Boolean get() = GrantStateChecks.isInProgressState(this)
        override val isReadyToClaim: Boolean get() = true
        override val getIsWelcomeGrant: Boolean get() = isWelcomeGrant
        override val isNotLoading: Boolean get() = (this as GrantState) !is LoadingInformation
    }

    /**
     * The only pending state; the shared checks also make it in progress and dismissable.
     */
    data class PendingGrantTransaction(val isWelcomeGrant: Boolean) : GrantState {
        override val isDismissable: Boolean get() = GrantStateChecks.canDismissState(this)
        override val isPending: Boolean get() = true
        override val isInProgress: Boolean get() = GrantStateChecks.isInProgressState(this)
        override val isReadyToClaim: Boolean get() = (this as GrantState) is ReadyToClaim
        override val getIsWelcomeGrant: Boolean get() = isWelcomeGrant
        override val isNotLoading: Boolean get() = (this as GrantState) !is LoadingInformation
    }

    /**
     * Not pending, not in progress and not ready to claim, but dismissable.
     */
    data class GrantTransactionFailed(val isWelcomeGrant: Boolean) : GrantState {
        override val isDismissable: Boolean get() = GrantStateChecks.canDismissState(this)
        override val isPending: Boolean get() = (this as GrantState) is PendingGrantTransaction
        override val isInProgress: Boolean get() = GrantStateChecks.isInProgressState(this)
        override val isReadyToClaim: Boolean get() = (this as GrantState) is ReadyToClaim
        override val getIsWelcomeGrant: Boolean get() = isWelcomeGrant
        override val isNotLoading: Boolean get() = (this as GrantState) !is LoadingInformation
    }

    /**
     * Built for ordinal 5; in progress but not dismissable, the same pairing as AccountTypeScreen.
     */
    data class FutureGrant(val isWelcomeGrant: Boolean) : GrantState {
        override val isDismissable: Boolean get() = GrantStateChecks.canDismissState(this)
        override val isPending: Boolean get() = (this as GrantState) is PendingGrantTransaction
        override val isInProgress: Boolean get() = GrantStateChecks.isInProgressState(this)
        override val isReadyToClaim: Boolean get() = (this as GrantState) is ReadyToClaim
        override val getIsWelcomeGrant: Boolean get() = isWelcomeGrant
        override val isNotLoading: Boolean get() = (this as GrantState) !is LoadingInformation
    }

    /**
     * Built for ordinal 7; not in progress and dismissable.
     */
    data class NotAvailableGrant(val isWelcomeGrant: Boolean) : GrantState {
        override val isDismissable: Boolean get() = GrantStateChecks.canDismissState(this)
        override val isPending: Boolean get() = (this as GrantState) is PendingGrantTransaction
        override val isInProgress: Boolean get() = GrantStateChecks.isInProgressState(this)
        override val isReadyToClaim: Boolean get() = (this as GrantState) is ReadyToClaim
        override val getIsWelcomeGrant: Boolean get() = isWelcomeGrant
        override val isNotLoading: Boolean get() = (this as GrantState) !is LoadingInformation
    }

    /**
     * The claimed card (create returns it for ordinal 1): in progress and not dismissable.
     */
    data class AccountTypeScreen(val isWelcomeGrant: Boolean) : GrantState {
        override val isDismissable: Boolean get() = GrantStateChecks.canDismissState(this)
        override val isPending: Boolean get() = (this as GrantState) is PendingGrantTransaction
        override val isInProgress: Boolean get() = GrantStateChecks.isInProgressState(this)
        override val isReadyToClaim: Boolean get() = (this as GrantState) is ReadyToClaim
        override val getIsWelcomeGrant: Boolean get() = isWelcomeGrant
        override val isNotLoading: Boolean get() = (this as GrantState) !is LoadingInformation
    }

    /**
     * A grant being processed; create never returns it. In progress and dismissable.
     */
    data class ProcessingGrant(val isWelcomeGrant: Boolean) : GrantState {
        override val isDismissable: Boolean get() = GrantStateChecks.canDismissState(this)
        override val isPending: Boolean get() = (this as GrantState) is PendingGrantTransaction
        override val isInProgress: Boolean get() = GrantStateChecks.isInProgressState(this)
        override val isReadyToClaim: Boolean get() = (this as GrantState) is ReadyToClaim
        override val getIsWelcomeGrant: Boolean get() = isWelcomeGrant
        override val isNotLoading: Boolean get() = (this as GrantState) !is LoadingInformation
    }

    /**
     * Keeps the two checks that span many classes in one place, so each state's getters stay
     * one-liners; both take the base type and test concrete classes.
     */
    object GrantStateChecks {
        /**
         * Seven classes count as in progress; LoadingInformation, ReadyToClaim,
         * GrantTransactionFailed and NotAvailableGrant do not.
         */
        fun isInProgressState(state: GrantState): Boolean = state is ProcessingGrant ||
            state is AccountTypeScreen ||
            state is UserNotification.NotifyUser ||
            state is UserNotification.WaitingForNext ||
            state is UserNotification.WarnUser ||
            state is PendingGrantTransaction ||
            state is FutureGrant

        /**
         * Each clause rejects one class, and ReadyToClaim is rejected whatever getIsWelcomeGrant
         * returns, so the result is false for four of the eleven state classes and true for the
         * other seven.
         */
        fun canDismissState(state: GrantState): Boolean = state !is FutureGrant &&
            state !is AccountTypeScreen &&
            state !is UserNotification.WaitingForNext &&
            !(state is ReadyToClaim && state.getIsWelcomeGrant) &&
            state !is ReadyToClaim
    }
}
