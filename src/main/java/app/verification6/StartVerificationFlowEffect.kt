package app.verification6

import analytics3.AnalyticsEvent
import app.legal.usecase.AcceptLegalUseCase
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.orb.verification.OrbVerificationValue
import app.orb.verification.ScreenEvent
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

/**
 * What the listed extension in StartVerificationFlow.kt does, as the class SyncService calls on
 * data custody's continue (PrivacyIdle): the full data custody consent is stored (its opt-in is
 * [verificationAutoRefresh]) before anything else; then the data consent contracts are accepted in
 * the background, the toggle recorded for analytics (inverted: an opt-in is no opt-out) and the
 * orb's QR step shown.
 */
class StartVerificationFlow(
    private val owner: SyncService,
    private val verificationAutoRefresh: Boolean,
) : suspend (EffectScope) -> StoreEffect {
    override suspend fun invoke(scope: EffectScope): StoreEffect {
        owner.logger.logDebug(
            LogFormatter.format(
                LogTag.OrbVerificationTag,
                "Instructions read and T&C accepted, with verificationAutoRefresh: $verificationAutoRefresh",
            ),
        )
        with(scope) { owner.updateFullDataCustodyConsent.execute(AcceptLegalUseCase.Request(enabled = verificationAutoRefresh)).unwrap() }
        return Effects.combine(
            Effects.launch { owner.acceptDataConsentContracts.execute().unwrap() },
            Effects.dispatch { AnalyticsEvent.DataCustodyToggled(!verificationAutoRefresh) },
            Effects.dispatch { ScreenEvent.SwitchScreen(OrbVerificationValue.ScanQr) },
        )
    }
}
