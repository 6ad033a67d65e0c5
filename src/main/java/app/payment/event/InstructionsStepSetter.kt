/*
 * These lambdas copy DorbeFen with a new instruction step, or LanbetorGrantState with a replaced
 * grant list.
 */
package app.payment.event

import app.grant.state.LanbetorGrantState

val currentInstructionsStepSetter = { dorbeFen: DorbeFen, value: Int ->
  dorbeFen.copy(currentInstructionsStep = value)
}

val allGrantsSetter = { lanbetorGrantState: LanbetorGrantState, value: List<app.signature2.Reward> ->
  lanbetorGrantState.copy(allGrants = value)
}
