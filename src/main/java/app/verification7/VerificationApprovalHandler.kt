/*
 * Sends the World ID verification approval for a wallet-connect flow and turns the outcome into
 * store effects. The request is built from the flow's stored signal, external nullifier and
 * credential status, then run through the epic's verifyWorldId. On success the result is an
 * analytics event. On failure the error is logged and mapped to an optional error dialog, followed
 * by the verification error view state.
 */
package app.verification7

import app.functional.Either
import analytics3.AnalyticsEvent
import app.auth4.ConnectAction
import app.logging2.LogFormatter
import app.worldid.protocol.CredentialType
import app.worldid.protocol.toWorldIdTelemetry
import app.drawer.state.ErrorStateMapper
import app.effects.concat
import app.effects.only
import errors.AppErrorAction as ErrorAction
import app.logging2.LogTag
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.PresentableAppError
import com.lanbetor.domain.common.error.SequencerError
import verification.FlowType
import verification.VerificationEvent

internal class VerificationApprovalHandler(
    private val epic: VerificationEpic,
    private val input: FlowType.WalletConnect,
) {
    suspend operator fun invoke(): StoreEffect {
        val worldIdInfo = input.walletConnectInfo
        val request = worldIdInfo.run {
            ConnectAction.Request(
                signal = signal,
                externalNullifier = externalNullifier,
                credentialStatus = credentialStatus
            )
        }
        // Either.Right means success; its value is not used, and the analytics event carries only
        // the flow's app metadata and telemetry.
        return when (val action = epic.verifyWorldId.execute(request)) {
            is Either.Right -> only {
                AnalyticsEvent.WorldIdVerificationSuccess(
                    input.worldIdAppMetadata,
                    input.telemetry.toWorldIdTelemetry()
                )
            }

            is Either.Left -> {
                val error: AppError = action.value
                epic.logger.error(
                    LogFormatter.format(LogTag.WorldId, "WorldId verification approval failed $error")
                )

                // Read only to choose which credential's missing-commitment error is shown.
                val neededCredential = input.walletConnectInfo.credentialStatus.neededCredential
                // Only a missing identity commitment produces a user-facing dialog; any other
                // error leaves this part empty, so only the view state change below is emitted.
                val verificationScreenState = if (error is SequencerError.IdentityCommitmentNotFound) {
                    when (neededCredential) {
                        CredentialType.ORB ->
                            only { ErrorAction.Show(PresentableAppError.OrbCommitmentIdNotFound(error)) }

                        CredentialType.PHONE ->
                            only { ErrorAction.Show(PresentableAppError.PhoneCommitmentIdNotFound(error)) }
                    }
                } else {
                    StoreEffect.None
                }

                // Order matters: the dialog, when present, is emitted before the screen switches
                // to the verification error state, and that switch happens on every failure.
                concat(
                    verificationScreenState,
                    only {
                        VerificationEvent.SetViewState(
                            epic.errorMapper.errorStateFor(ErrorStateMapper.ErrorType.VERIFICATION)
                        )
                    }
                )
            }
        }
    }
}
