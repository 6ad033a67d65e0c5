/*
 * Routes orb-verification events to effects, using the injected services and the current state.
 * Session polling starts only when the state holds a verification session. Backend status polling
 * takes its interval from the data-custody state. On IdleState it first asks isUserVerified with
 * ZKP. If that is false it runs verifyUserWIthZKP, logs the outcome with analytics params and maps
 * success or failure to a follow-up event provider. Events it does not list yield NoEffect.
 */
package app.verification6

import app.analytics.sessionPollingParams
import app.bloc.Reducer
import effects.Effects
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.orb.verification.DataCustodyState
import app.orb.verification.OrbVerificationState
import app.orb.verification.PrivacyEvent
import app.orb.verification.ScreenEvent
import app.qrcode.ErrorReporter
import app.signup.IsUserVerified
import app.signup.IsUserVerifiedParams
import app.signup.ProofVerifier
import app.signup.UserIdTokenMapper
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import app.store.middleware.unwrap
import app.verification.SessionRefresher
import app.verification.StatusPoller
import app.verification.VerificationAnalyticsEvent
import app.verification.VerificationSessionManager

/**
 * Both intervals are in milliseconds, and custodyPollIntervalMillis applies only under full data
 * custody. Reduce itself reads only logger, isUserVerified, verifyUserWIthZKP and the two
 * intervals. CreateActionFlowLambda, TimeoutEffectProvider, FetchDataProvider and the suspend
 * blocks receive the whole graph as this.
 */
class ServiceGraph(
    val refreshSessionService: SessionRefresher,
    val sessionPollService: VerificationSessionManager,
    val verificationStatusPollService: StatusPoller,
    val qrCodeBitmapGenerator: ErrorReporter,
    val generateOrbVerificationQrCodePayload: UserIdTokenMapper,
    val isUserVerified: IsUserVerified,
    val logger: Logger2,
    val pollIntervalMillis: Long,
    val custodyPollIntervalMillis: Long,
    val verifyUserWIthZKP: ProofVerifier,
) : Reducer<OrbVerificationEvent, OrbVerificationState, OrbVerificationEffect> {
    override fun reduce(
        state: OrbVerificationState,
        action: OrbVerificationEvent,
    ): StoreEffect<OrbVerificationEffect> = when (action) {
        // Starts the action flow under a null key, handing the lambda this graph and the state
        // captured at this reduce call.
        PrivacyEvent.PrivacyIdle -> {
            Effects.withKey(
                key = null,
                effectProvider = CreateActionFlowLambda(this, state),
            )
        }
        is ScreenEvent.ScreenLater -> Effects.fromSuspendBlock(ClearVerificationAction(this))
        ScreenEvent.ScreenBackToStart -> Effects.just(BackToStartEffectProvider)
        ScreenEvent.ScreenStart -> {
            // Without a session there is nothing to poll, so the event is only logged and dropped
            // with NoEffect.
            if (state.verificationSession == null) {
                logger.logDebug(
                    LogFormatter.format(LogTag.OrbVerification, "Trying to poll verification status without session"),
                )
                NoEffect
            } else {
                logger.logDebug(
                    LogFormatter.format(LogTag.OrbVerification, "Polling user verification session status"),
                )
                // TimeoutEffectProvider receives this same state, whose verificationSession was
                // just checked to be non-null.
                Effects.withKey(
                    key = null,
                    effectProvider = TimeoutEffectProvider(this, state),
                )
            }
        }

        ScreenEvent.ScreenLearnMore -> {
            logger.logDebug(
                LogFormatter.format(LogTag.OrbVerification, "Polling user verification backend status"),
            )
            // Example: a FullDataCustody state polls every custodyPollIntervalMillis, and any
            // other dataCustody value polls every pollIntervalMillis.
            val pollInterval =
                if (state.dataCustody is DataCustodyState.FullDataCustody) {
                    custodyPollIntervalMillis
                } else {
                    pollIntervalMillis
                }
            // The chosen interval goes to FetchDataProvider together with this graph, under a null
            // key like the other keyed effects here.
            Effects.withKey(
                key = null,
                effectProvider = FetchDataProvider(this, pollInterval),
            )
        }
        ScreenEvent.ScreenContinue -> Effects.fromSuspendBlock(SubmitVerificationSuspend(this))
        is VerificationSessionManager.IdleState -> Effects.fromSuspend {
            // unwrap() yields the Boolean tested here. A user who is already verified
            // short-circuits to ZkpAlreadyVerifiedAction, and verifyUserWIthZKP is never called.
            if (isUserVerified
                    .execute(IsUserVerifiedParams(verifyByZkp = true))
                    .unwrap()
            ) {
                Effects.just(ZkpAlreadyVerifiedAction)
            } else {
                logger.logDebug(
                    LogFormatter.format(
                        LogTag.OrbVerification,
                        "User id comm inserted to sequencer, " +
                            "using it to verify user",
                    ),
                )
                // The when is used as the value of this branch, so each verification result maps
                // to exactly one follow-up provider: Right to succeeded, Left to failed.
                when (val verifyErrorOrSuccess = verifyUserWIthZKP.execute()) {
                    is Either.Right -> {
                        // The analytics params carry the success event and are spread as vararg
                        // extras into the debug log entry.
                        val analyticsParams = sessionPollingParams(
                            event = VerificationAnalyticsEvent.VerifyWithZkpSuccess,
                        )
                        logger.logDebug(
                            LogFormatter.format(LogTag.OrbVerification, "verifyUserWIthZKP success"),
                            *analyticsParams.toTypedArray(),
                        )
                        Effects.just(ZkpVerificationSucceededAction)
                    }

                    is Either.Left -> {
                        // The error event goes into the params. The Left value itself is neither
                        // logged nor passed on.
                        val analyticsParams = sessionPollingParams(
                            event = VerificationAnalyticsEvent.VerifyWithZkpError,
                        )
                        // Failure is logged at verbose level, while success is logged at debug
                        // level.
                        logger.logVerbose(
                            LogFormatter.format(LogTag.OrbVerification, "verifyUserWIthZKP failed"),
                            *analyticsParams.toTypedArray(),
                        )
                        Effects.just(ZkpVerificationFailedAction)
                    }
                }
            }
        }
        // VerifiedSignal from the status poller maps directly to VerifiedEffectProvider without
        // reading state.
        StatusPoller.VerifiedSignal -> Effects.just(VerifiedEffectProvider)

        else -> NoEffect
    }
}
