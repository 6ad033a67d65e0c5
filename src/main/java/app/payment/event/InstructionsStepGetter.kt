package app.payment.event

import app.grant.state.LanbetorGrantState

/**
 * Reads the step. It pairs with currentInstructionsStepSetter.
 */
val currentInstructionsStepGetter = { dorbeFen: DorbeFen -> dorbeFen.currentInstructionsStep }

/**
 * Reads from LanbetorGrantState, not from DorbeFen.
 */
val allGrantsGetter = { lanbetorGrantState: LanbetorGrantState -> lanbetorGrantState.allGrants }
