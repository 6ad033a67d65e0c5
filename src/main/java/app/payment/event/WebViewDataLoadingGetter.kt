/*
 * Getters for DorbeFen's web view data loading flag, which is true in INITIAL, and
 * OrbVerificationState's current step.
 */
package app.payment.event

import app.orb.verification.OrbVerificationState

val webViewDataLoadingGetter = { dorbeFen: DorbeFen -> dorbeFen.isWebViewDataLoading }

/**
 * Reads from OrbVerificationState, not from DorbeFen.
 */
val currentStepGetter = { orbVerificationState: OrbVerificationState -> orbVerificationState.currentStep }
