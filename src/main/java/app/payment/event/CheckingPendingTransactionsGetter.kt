/*
 * Getter lambdas that read one field each: DorbeFen's pending-transaction check flag and
 * LanbetorGrantState's selected grant.
 */
package app.payment.event

import app.grant.state.LanbetorGrantState

val checkingForPendingTransactionsGetter = { dorbeFen: DorbeFen -> dorbeFen.isCheckingForPendingTransactions }

/**
 * Reads from LanbetorGrantState, not from DorbeFen.
 */
val selectedGrantGetter = { lanbetorGrantState: LanbetorGrantState -> lanbetorGrantState.selectedGrant }
