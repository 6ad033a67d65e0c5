/*
 * Starts verification once the instructions are read. It logs the auto-refresh choice, records
 * legal acceptance with that choice as the data vault opt-in, and then returns combined effects
 * that run the use case, report analytics and switch to the default step.
 */
package app.verification6

import analytics3.AnalyticsEvent
import app.legal.usecase.AcceptLegalUseCase
import app.logging2.LogTag
import app.orb.verification.OrbVerificationValue
import app.orb.verification.ScreenEvent
import app.store.middleware.StoreEffect
import app.store.middleware.SyncStartAction
import effects.Effects

suspend fun SyncStartAction.startVerificationFlow(owner: SyncService, verificationAutoRefresh: Boolean): StoreEffect {
	owner.logger.log(
		LogTag.OrbVerificationTag.format(
			"Instructions read and T&C accepted, with verificationAutoRefresh: $verificationAutoRefresh"
		)
	)
	// The effects below are built only after this unwrap() returns.
	owner.middleware.execute(
		AcceptLegalUseCase.AcceptLegalRequest(
			dataVaultOptIn = verificationAutoRefresh
		)
	).unwrap()
	return Effects.combine(
		Effects.launch {
			owner.useCase.execute().unwrap()
		},
		Effects.dispatch {
			// The analytics flag is the inverse of the auto-refresh choice, so opting in reports
			// false.
			AnalyticsEvent.DataCustodyToggled(!verificationAutoRefresh)
		},
		Effects.dispatch {
			ScreenEvent.SwitchScreen(OrbVerificationValue.Step.Default)
		}
	)
}
