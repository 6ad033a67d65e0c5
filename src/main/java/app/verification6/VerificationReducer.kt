/*
 * Maps orb verification screen actions to store effects and holds the services those effects use.
 * ScreenHelp combines four effects: one reports a verification-success analytics event, one
 * refreshes the session and awaits verification, one accepts the data consent contracts, and one
 * reloads the user configuration. ScreenRestart launches CloudBackupCheckAction, which reads its
 * services back through this reducer's public properties. Every other action yields
 * StoreEffect.None, and the state argument is never read.
 */
package app.verification6

import analytics3.AnalyticsEvent
import app.bloc.Reducer2 as Reducer
import app.cloudbackup.CloudBackupSkippedUseCase
import effects.Effects
import app.identity.query.GetLoggedInUsername
import app.identity.query.PublicKeyIdQuery
import app.legal.usecase.LegalStatusSource
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.orb.verification.OrbVerificationState
import app.orb.verification.ScreenAction
import app.store.middleware.StoreEffect
import app.config.GetUserConfigurationValue
import app.config.ReloadUserConfiguration
import app.verification.StatusPoller
import app.verification.VerificationSessionManager

/** Turns orb verification screen actions into store effects. */
class VerificationReducer(
    val sessionPollService: VerificationSessionManager,
    val verificationStatusPollService: StatusPoller,
    val myIdQuery: GetLoggedInUsername,
    val queryCloudBackupStatus: CloudBackupSkippedUseCase,
    val myPublicKeyIdQuery: PublicKeyIdQuery,
    val getUserConfigurationValue: GetUserConfigurationValue,
    val acceptDataConsentContracts: LegalStatusSource,
    val logger: Logger2,
    val reloadUserConfiguration: ReloadUserConfiguration,
) : Reducer<OrbVerificationState, ScreenAction> {
    override fun reduce(
        state: OrbVerificationState,
        action: ScreenAction,
    ): StoreEffect<ScreenAction> =
        when (action) {
            ScreenAction.ScreenHelp ->
                Effects.combine(
                    Effects.fromSuspend {
                        // The analytics event carries the public key id, not the username that the
                        // cloud backup check uses.
                        val userId = myPublicKeyIdQuery.execute().unwrap()
                        Effects.of { AnalyticsEvent.OrbVerificationSuccess(userId) }
                    },
                    Effects.sideEffect {
                        logger.logDebug(LogFormatter.format(LogTag.OrbVerificationTag, "User verified, stopping observing verification state"))
                        // Within this one side effect, the session is refreshed first, and
                        // verification is awaited only after that result is unwrapped.
                        sessionPollService.refreshSession().unwrap()
                        verificationStatusPollService.awaitVerification().unwrap()
                    },
                    Effects.sideEffect {
                        acceptDataConsentContracts.accept().unwrap()
                    },
                    Effects.sideEffect {
                        // Unlike the other side effects, this one does not unwrap the reload's
                        // result.
                        reloadUserConfiguration.reload()
                    },
                )
            is ScreenAction.ScreenRestart ->
                Effects.launch { with(CloudBackupCheckAction(this@VerificationReducer)) { invoke() } }
            else -> StoreEffect.None
        }
}
