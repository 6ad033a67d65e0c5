/*
 * Runs the wallet work that follows a successful connection. It creates a wallet identity, derives
 * a nullifier from the request's external nullifier, and asks the metadata service to verify. It
 * then routes the VerifyResult to the handler. Each step's value is unwrapped through
 * savedScope.bind, in order. The connection time, metadata fetch time and shared ElapsedTimer feed
 * the timings passed to establishConnection.
 */
package app.auth4

import app.flow.FlowBuilder
import app.flow.FlowCollector
import app.identity.Nullifier
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.worldid.protocol.CredentialType
import timing.ElapsedTimer
import app.verification2.ConnectionRepository
import app.verification2.ProofVerifier.VerifyResult
import com.lanbetor.domain.common.error.AppError
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration

class WalletFlowLambda(
    private val viewModel: WalletConnectAction.WalletConnectHandler,
    private val connectionDuration: Duration,
    private val request: ConnectionRepository.ConnectResult.Connected,
    private val timer: ElapsedTimer,
    private val returnLink: String,
    private val forceRefresh: Boolean,
) : suspend (FlowCollector<AppError>) -> Unit {

    override suspend fun invoke(savedScope: FlowCollector<AppError>) {
        viewModel.logger.logDebug(
            LogFormatter.format(
                LogTag.DigitalIdTelemetryTag.tag,
                "Time to establish wallet connection in millis: ${connectionDuration.inWholeMilliseconds}",
            ),
        )
        // The identity comes from the flow built around CreateWalletLambda and is needed before
        // the nullifier can be generated.
        val identity: String = savedScope.bind(
            FlowBuilder.build(CreateWalletLambda(viewModel)).toEither(),
        )
        // The nullifier hash is derived from the identity and the request's external nullifier,
        // using the ORB credential type.
        val nullifier: Nullifier = savedScope.bind(
            viewModel.proofGenerator.generateNullifierHash(identity, request.externalNullifier.value, CredentialType.ORB),
        )
        // This mark starts after wallet creation and nullifier generation, so metadataFetchingTime
        // covers only the verify call.
        val connectionStart = TimeSource.Monotonic.markNow()
        val result: VerifyResult = savedScope.bind(
            viewModel.metadataService.verify(request.appId.value, request.action.name, nullifier.value, request.externalNullifier.value),
        )
        val metadataFetchingTime = connectionStart.elapsedNow()
        // The end of the timer is recorded only once, on the first finished fetch.
        if (timer.lastMark == Duration.ZERO) {
            timer.lastMark = System.nanoTime().toDuration(DurationUnit.NANOSECONDS)
        }
        viewModel.logger.logDebug(
            LogFormatter.format(
                LogTag.DigitalIdTelemetryTag.tag,
                "Time to fetch metadata in millis: ${metadataFetchingTime.inWholeMilliseconds}",
            ),
        )
        when (result) {
            is VerifyResult.AlreadyVerified -> viewModel.verifyAlreadyConnected(request, result, returnLink)
            // NotVerified and VerifySuccess both go to establishConnection. It receives the
            // whole-second span of the shared timer, the connection time and the metadata time in
            // milliseconds.
            VerifyResult.NotVerified, is VerifyResult.VerifySuccess -> viewModel.establishConnection(
                request,
                result,
                returnLink,
                forceRefresh,
                (timer.lastMark - timer.startTime).toDouble(
                    unit = DurationUnit.SECONDS,
                ).toLong(),
                connectionDuration.inWholeMilliseconds,
                metadataFetchingTime.inWholeMilliseconds,
            )

            else -> Unit
        }
    }
}
