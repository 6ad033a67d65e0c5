/*
 * Setter lambdas that build a copy of DorbeFen or LanbetorGrantState with one field replaced by
 * the given value.
 */
package app.payment.event

import app.grant.state.LanbetorGrantState

val checkingForPendingTransactionsSetter = { dorbeFen: DorbeFen, value: Boolean ->
  dorbeFen.copy(isCheckingForPendingTransactions = value)
}

val selectedGrantSetter = { lanbetorGrantState: LanbetorGrantState, value: LanbetorGrantState.SelectedGrant ->
  lanbetorGrantState.copy(selectedGrant = value)
}
