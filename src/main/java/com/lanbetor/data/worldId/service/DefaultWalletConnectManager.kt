/*
 * Drives one WalletConnect sign-client exchange in which a remote app asks for a World ID style
 * proof and gets back either a signed result or a JSON-RPC error. connect2 stores the pairing URI
 * and a continuation, then connects the relay. Once the relay is available,
 * onConnectionStateChange pairs. onSessionProposal approves the session, and onSessionRequest
 * parses the request and resumes connect2. generateProof then builds a commitment, an inclusion
 * proof and a zero-knowledge proof, and answers the stored request id; the peer deleting the
 * session resumes it with success. The shared fields state, requestId, pairingUri and both
 * continuations are all reset by getState, which every error path calls after sending its error
 * response.
 */
package com.lanbetor.data.worldId.service

import app.logging2.LogFormatter
import app.scan.ResultListener
import android.app.Application
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.SequencerError
import app.commitment.IdentityCommitmentGenerator
import common.KoinViewModelBridge
import coroutines.resumeIfActive
import app.auth4.CredentialTypeResolver
import app.functional.either
import events.WalletConnectEvents
import app.functional.Either
import app.identity.TreeUpdateStatus as InclusionProofStatus
import app.identity.VerificationType
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.logging2.LogTag
import app.logging2.Logger2
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONArray
import org.json.JSONObject
import proof.InclusionProofSource
import proof.ProofGenerator
import timing.ElapsedTimer
import app.verification2.ConnectionRepository
import app.verification2.Action
import app.identity.Nullifier
import app.identity.Signal
import app.worldid.protocol.ActionId
import app.worldid.protocol.AppId
import app.walletconnect.WalletConnectInitializer
import store.WalletStore
import app.worldid.protocol.CredentialStatus
import app.worldid.protocol.CredentialType
import worldid.ErrorCode
import worldid.GenericError
import worldid.InclusionProofError
import worldid.MaxVerifications
import worldid.VerificationRejected
import app.worldid.protocol.WalletConnectData
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlin.time.toDuration

/**
 * Serves two sides at once: callers use it through ConnectionRepository, and the sign client calls
 * it back through WalletDelegate. Callback threads and coroutines on scope both touch the same
 * mutable fields. Writes to state are wrapped in synchronized(this); the other fields are assigned
 * directly.
 */
class DefaultWalletConnectManager(
    internal val projectId: String,
    private val walletConnectApprovalAccount: String,
    private val walletConnectDefaultNamespace: String,
    private val walletStore: WalletStore,
    private val identityCommitmentGenerator: IdentityCommitmentGenerator,
    private val inclusionProofService: InclusionProofSource,
    private val proofGenerator: ProofGenerator,
    private val determineCredentialStatus: CredentialTypeResolver,
    internal val logger: Logger2,
    internal val application: Application,
    private val analyticsService: ResultListener,
    ioDispatcher: CoroutineDispatcher,
) : ConnectionRepository, SignClient.WalletDelegate {
    /**
     * Sink to pass connection result back to caller
     */
    private var sessionResultSink: CancellableContinuation<Either<AppError, ConnectionRepository.ConnectResult>>? =
        null

    /**
     * Continuation of the current generateProof call. It is assigned inside the launched coroutine
     * and resumed in one of three ways: with ProofFailed when no mined root exists, with Left on
     * an error, or with ProofSuccess by onSessionDelete. getState drops it without resuming it.
     */
    private var verificationResultSink: CancellableContinuation<Either<AppError, ConnectionRepository.ProofResult2>>? =
        null

    /**
     * Request ID for the current session. This item is used to properly respond once the request is fulfilled
     */
    private var requestId: Long = 0L

    /**
     * Tracks how long the Inclusion Proof takes
     */
    private var inclusionProofTimeMs: Long = 0L

    /**
     * Tracks how long the Zero Knowledge Proof takes
     */
    private var zkpTimeMs: Long = 0L

    /**
     * CoroutineScope built from a dispatcher alone gets its own Job, so every launch below is a
     * child of that Job. Nothing in this class cancels it.
     */
    private val scope = CoroutineScope(ioDispatcher)
    /**
     * Written by connect2 and read by onConnectionStateChange when the relay becomes available, so
     * connect2 must set it before the relay connects. getState clears it.
     */
    private var pairingUri = ""

    /**
     * Moves IdleState to PairedState in onConnectionStateChange, then to InSessionState(topic) in
     * onSessionRequest, and back to IdleState in getState. Every callback and public method checks
     * it to decide whether to act.
     */
    private var state: ConnectionState = ConnectionState.IdleState
    /**
     * A single timer for the manager's lifetime. Only trackElapsedTime moves its lastMark, and
     * getState does not reset it, so step timings carry across sessions.
     */
    private var elapsedTimer = ElapsedTimer()
    /**
     * connect2 suspends on this before doing anything, so no pairing starts until the deferred is
     * completed.
     */
    internal val readinessGate: CompletableDeferred<Unit> = KoinViewModelBridge.createReadySignal()

    override fun initialize() = WalletConnectInitializer(this).initialize()

    /**
     * Pairs only when the relay reports it is available and the manager is still idle. A relay
     * reconnect during PairedState or InSessionState therefore does not start a second pairing.
     */
    override fun onConnectionStateChange(state: Sign.Model.ConnectionState) {
        synchronized(this) {
            logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Got callback for sign client onConnectionStateChange: $state"))
            if (state.isAvailable && this.state == ConnectionState.IdleState) {
                logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "onConnectionStateChange: disconnecting all pairings"))
                // Disconnects every existing pairing before pairing again, so the new URI is not
                // added next to old pairings. Failures here are only logged.
                CoreClient.Pairing.getPairings().forEach {
                    CoreClient.Pairing.disconnect(Core.Params.Disconnect(it.topic)) { error ->
                        logger.logVerbose(
                            LogFormatter.format(LogTag.WorldIdTag, "Error when disconnecting pairing $it, error: $error"),
                        )
                    }
                }
                logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "onConnectionStateChange: Pairing"))
                // Pairing runs asynchronously and its error is only logged. State becomes
                // PairedState right after this call, whatever the outcome of the pair attempt.
                CoreClient.Pairing.pair(
                    Core.Params.Pair(pairingUri),
                    onError = { error ->
                        logger.logVerbose(
                            LogFormatter.format(LogTag.WorldIdTag, "Error while pairing: ${error.throwable.message}"),
                        )
                    },
                )
                logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "onConnectionStateChange: Paired"))
                // This nested block locks the same monitor already held above. JVM monitors are
                // reentrant, so it does not block.
                synchronized(this) {
                    this.state = ConnectionState.PairedState
                }
            }
        }
    }

    /**
     * Only logs; no pending continuation is resumed here.
     */
    override fun onError(error: Sign.Model.Error) {
        logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Got callback for sign client onError: $error"))
    }

    /**
     * Answers the current request with the MaxVerifications code and "max_verifications_reached",
     * then tears everything down and always returns Right.
     */
    override suspend fun connectWallet(): Either<AppError, Unit> {
        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Sending back already verified error code and closing the current session"))
        sendErrorResponse(MaxVerifications, "max_verifications_reached")
        // Must run after sendErrorResponse, because getState sets IdleState and sendErrorResponse
        // does nothing outside InSessionState.
        getState()
        return Either.Right(Unit)
    }

    /**
     * Same pattern as connectWallet, but with ErrorCode.Request.Invalid and "invalid_network".
     */
    override suspend fun disconnectWallet(): Either<AppError, Unit> {
        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Sending back invalid network error code and closing the current session"))
        sendErrorResponse(ErrorCode.Request.Invalid, "invalid_network")
        getState()
        return Either.Right(Unit)
    }

    /**
     * Same pattern, with VerificationRejected and "verification_rejected".
     */
    override suspend fun resetWallet(): Either<AppError, Unit> {
        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Sending back rejection error code and closing the session"))
        sendErrorResponse(VerificationRejected, "verification_rejected")
        getState()
        return Either.Right(Unit)
    }

    /**
     * Full teardown despite its name. It asks the SDK to disconnect every active session and the
     * relay, which happens asynchronously. It then resets all per-session fields at once and
     * always returns Right. Pending continuations are set to null, not resumed, so callers that
     * need an answer are resumed before this runs, as the error paths in generateProof do.
     */
    override fun getState(): Either.Right<Unit> {
        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Closing the current session"))
        SignClient.getListOfActiveSessions().forEach { session ->
            logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Disconnecting session with topic: $session"))
            SignClient.disconnect(
                disconnect = Sign.Params.Disconnect(session.topic),
                onSuccess = {},
                onError = { error ->
                    logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Error while disconnecting session: $error"))
                },
            )
        }

        // The relay is disconnected after all session disconnects have been issued. Errors are
        // only logged.
        CoreClient.Relay.disconnect { error: Core.Model.Error ->
            logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Error while disconnecting relay client: $error"))
        }

        sessionResultSink = null
        verificationResultSink = null

        pairingUri = ""

        synchronized(this) {
            state = ConnectionState.IdleState
        }

        // Along with IdleState, this leaves no request to answer. generateProof and
        // sendErrorResponse both refuse to act outside InSessionState.
        requestId = 0L

        return Either.Right(Unit)
    }

    /**
     * Same pattern, with ErrorCode.Request.Invalid and "malformed_request".
     */
    override suspend fun refreshCredential(): Either<AppError, Unit> {
        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Sending back already verified error code and closing the current session"))
        sendErrorResponse(ErrorCode.Request.Invalid, "malformed_request")
        getState()
        return Either.Right(Unit)
    }

    /**
     * Suspends until onSessionRequest resumes sessionResultSink with Connected, or with
     * Disconnected for an unsupported method. The chain is: Relay.connect, then
     * onConnectionStateChange pairs, then onSessionProposal approves, then onSessionRequest
     * resumes.
     */
    override suspend fun connect2(walletConnectData: WalletConnectData): Either<AppError, ConnectionRepository.ConnectResult> {
        // Waits for the signal created with this manager before connecting
        readinessGate.await()
        // Step 1 sends PairingSent and sets the timer mark that later steps measure from.
        trackElapsedTime(1)
        return suspendCancellableCoroutine { cont ->
            pairingUri = walletConnectData.wcUrl

            logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Opening wallet connect V2 session"))

            // The continuation is stored before the relay connect so the callbacks find it when
            // they fire.
            sessionResultSink = cont

            logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Connecting relay client"))
            // Only starts the relay. Pairing happens later in onConnectionStateChange, and a
            // connect error is only logged.
            CoreClient.Relay.connect { error: Core.Model.Error ->
                logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Error while connecting relay client: $error"))
            }
        }
    }

    /**
     * Returns at once with ProofFailed unless a session request is active. Otherwise the work runs
     * on scope. A successful SignClient.respond does not resume this call; the ProofSuccess result
     * comes when the peer deletes the session in onSessionDelete.
     */
    override suspend fun generateProof(
        signal: String,
        externalNullifier: String,
        credentialType: CredentialType,
    ): Either<AppError, ConnectionRepository.ProofResult2> {
        return suspendCancellableCoroutine { cont ->
            logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Approving remote application"))

            if (state !is ConnectionState.InSessionState) {
                logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Allowing verification only if we are in session state"))
                resumeIfActive(Either.Right(ConnectionRepository.ProofResult2.ProofFailed), cont)
                return@suspendCancellableCoroutine
            }

            // The wallet, commitment, proof fetch and proof generation run on scope, off the
            // caller's thread.
            scope.launch {
                // Each bind exits this block with its Left, and that Left is handled in the error
                // branch of the when below.
                val result: Either<AppError, Unit> = either {
                    // Stored first, so every later resumeIfActive on verificationResultSink,
                    // including the one in onSessionDelete, targets this call.
                    verificationResultSink = cont
                    val wallet = walletStore.activeWallet().bind()
                    // A Left from validation is logged here and then propagated by bind, like any
                    // other failure.
                    val activeWallet = when (val validation = KoinViewModelBridge.validateWallet(wallet)) {
                        is Either.Right -> Either.Right(validation.value)
                        is Either.Left -> {
                            logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Validation failed for active wallet"))
                            Either.Left(validation.value)
                        }
                    }.bind()

                    logger.logDebug(
                        LogFormatter.format(LogTag.WorldIdTag, "Executing verification flow for $credentialType credential type"),
                    )
                    // An exhaustive when over CredentialType. Adding an enum value without a
                    // branch stops this from compiling.
                    val verificationType = when (credentialType) {
                        CredentialType.ORB -> VerificationType.ORB
                        CredentialType.PHONE -> VerificationType.PHONE
                    }
                    val commitment =
                        identityCommitmentGenerator.generate(activeWallet.privateKey, verificationType).bind()

                    // The duration covers only the fetch. If bind exits on a Left, the timing is
                    // discarded.
                    val timedInclusionProof = measureTimedValue {
                        inclusionProofService.fetchInclusionProof(commitment.value, credentialType).bind()
                    }
                    val inclusionProofStatus = timedInclusionProof.value

                    // Any of these statuses means no mined root is available yet. The request is
                    // answered with "inclusion_proof_pending", the caller gets ProofFailed, and
                    // the session is torn down. return@either yields Right(Unit), so only the
                    // success log runs below.
                    if (inclusionProofStatus == InclusionProofStatus.Unavailable ||
                        inclusionProofStatus == InclusionProofStatus.Idle ||
                        inclusionProofStatus is InclusionProofStatus.RootedTreeStatus.Processed ||
                        inclusionProofStatus is InclusionProofStatus.RootedTreeStatus.Pending
                    ) {
                        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Rejecting the session because id comm is pending"))
                        // Sent before getState, because after teardown state is IdleState and
                        // sendErrorResponse would skip the response.
                        sendErrorResponse(InclusionProofError, "inclusion_proof_pending")
                        resumeIfActive(
                            Either.Right(ConnectionRepository.ProofResult2.ProofFailed),
                            verificationResultSink,
                        )
                        getState()
                        return@either
                    }
                    // Other statuses leave the block without a response or resume. Past this line,
                    // inclusionProofStatus is smart-cast to Mined, which is what makes merkleTree
                    // and merkleRoot readable below.
                    if (inclusionProofStatus !is InclusionProofStatus.RootedTreeStatus.Mined) {
                        return@either
                    }

                    // Recorded only on the mined path. The value is reported later through
                    // ProofSuccess.
                    inclusionProofTimeMs = timedInclusionProof.duration.inWholeMilliseconds
                    logger.logDebug(
                        LogFormatter.format(LogTag.WorldIdTelemetryTag, "Time to fetch inclusion proof in millis: $inclusionProofTimeMs"),
                    )

                    // The proof uses the wallet private key, the caller's externalNullifier and
                    // signal, the mined tree and root, and the credential type.
                    val timedZkp = measureTimedValue {
                        proofGenerator.generateProof(
                            activeWallet.privateKey,
                            externalNullifier,
                            signal,
                            inclusionProofStatus.merkleTree,
                            inclusionProofStatus.merkleRoot,
                            credentialType,
                        ).bind()
                    }
                    val zkpResult = timedZkp.value
                    zkpTimeMs = timedZkp.duration.inWholeMilliseconds
                    logger.logDebug(LogFormatter.format(LogTag.WorldIdTelemetryTag, "Time to generate ZKP in millis: $zkpTimeMs"))

                    logger.logInfo(
                        LogFormatter.format(
                            LogTag.WorldIdTag,
                            """Proof results:
                            |merkle_root: ${inclusionProofStatus.merkleRoot}
                            |nullifier_hash: ${zkpResult.nullifierHash}
                            |signal: $signal
                            |proof: ${zkpResult.proof}
                            |externalNullifier: $externalNullifier
                            |merkle_tree: ${inclusionProofStatus.merkleTree}
                """.trimMargin(),
                        ),
                    )

                    // Its property names are written in snake_case, so they become the JSON keys
                    // sent back to the peer.
                    val approveRequest = ApproveRequest(
                        inclusionProofStatus.merkleRoot,
                        zkpResult.nullifierHash,
                        zkpResult.proof,
                        credentialType.type,
                    )
                    // The stored requestId pairs this result with the original world_id_v1
                    // request.
                    val approvalResult = Sign.Model.JsonRpcResponse.JsonRpcResult(
                        requestId,
                        Json.encodeToString(approveRequest),
                    )
                    // The topic is read again from the current state, not captured at the start of
                    // the method.
                    val params = Sign.Params.Response(
                        sessionTopic = ((state as? ConnectionState.InSessionState)?.sessionTopic) ?: "",
                        jsonRpcResponse = approvalResult,
                    )
                    // Step 4 reports the milliseconds since the previous mark, normally step 3's
                    // session request.
                    trackElapsedTime(4)
                    // Only sends the answer. Success reaches the caller later, through
                    // onSessionDelete.
                    SignClient.respond(
                        params,
                        onError = { error ->
                            logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Error while responding with sign client: $error"))
                        },
                    )
                }

                when (result) {
                    is Either.Right -> logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Signed approval sent back"))
                    is Either.Left -> {
                        val error = result.value
                        logger.logVerbose(
                            LogFormatter.format(LogTag.WorldIdTag, "There was an error while generating the proof: $error"),
                        )
                        // Only SequencerError.IdentityCommitmentNotFound maps to
                        // "inclusion_proof_failed"; every other error is sent as "generic_error".
                        if (error == SequencerError.IdentityCommitmentNotFound) {
                            sendErrorResponse(InclusionProofError, "inclusion_proof_failed")
                        } else {
                            sendErrorResponse(GenericError, "generic_error")
                        }
                        // The caller is resumed with the original error before teardown clears
                        // verificationResultSink.
                        resumeIfActive(Either.Left(error), verificationResultSink)
                        getState()
                    }
                }
            }
        }
    }

    /**
     * Measures from the previous mark, or from timer.startTime if no mark has been set yet
     * (lastMark is ZERO). For example, with startTime at 2.0 s, a first call at 2.5 s reports 500
     * ms and sets the mark to 2.5 s; a call at 3.1 s then reports 600 ms. Step 1's event carries
     * no duration but still moves the mark. Any step other than 1 to 5 throws.
     */
    private fun trackElapsedTime(step: Int) {
        val timer = elapsedTimer
        // System.nanoTime has an arbitrary origin, so only differences between such values mean
        // anything.
        val now = System.nanoTime().toDuration(DurationUnit.NANOSECONDS)
        val elapsed = if (timer.lastMark == Duration.ZERO) now - timer.startTime else now - timer.lastMark
        timer.lastMark = now
        val elapsedMs = elapsed.inWholeMilliseconds
        when (step) {
            1 -> analyticsService.onResult(
                WalletConnectEvents.PairingSent,
            )

            2 -> analyticsService.onResult(
                WalletConnectEvents.SessionProposalReceived(
                    elapsedMs.toString(),
                ),
            )

            3 -> analyticsService.onResult(
                WalletConnectEvents.SessionRequestReceived(
                    elapsedMs.toString(),
                ),
            )

            4 -> analyticsService.onResult(
                WalletConnectEvents.SignRequestSent(
                    elapsedMs.toString(),
                ),
            )

            5 -> analyticsService.onResult(
                WalletConnectEvents.SessionDeleteReceived(
                    elapsedMs.toString(),
                ),
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Does nothing unless a session request is active, because it needs both the session topic and
     * requestId. The errorCode's code and the message go out as a JSON-RPC error for that request,
     * and a send failure is only logged.
     */
    private fun sendErrorResponse(
        @Suppress("SameParameterValue") errorCode: ErrorCode,
        errorMessage: String,
    ) {
        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Sending back $errorMessage error"))
        if (state !is ConnectionState.InSessionState) {
            logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Allowing sending error only if we are in session state"))
            return
        }

        // The error carries the same id as the request being answered.
        val rejectedVerificationResponse =
            Sign.Model.JsonRpcResponse.JsonRpcError(
                id = requestId,
                code = errorCode.code,
                message = errorMessage,
            )

        val params =
            Sign.Params.Response(
                sessionTopic = ((state as? ConnectionState.InSessionState)?.sessionTopic) ?: "",
                jsonRpcResponse = rejectedVerificationResponse,
            )

        SignClient.respond(
            params,
            onError = {
                logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Error while sending error response with sign client: $it"))
            },
        )
    }

    companion object

    /**
     * Function triggered when clients wish to remove a pairing.
     */
    fun onPairingDelete(deletedPairing: Core.Model.DeletedPairing) {
        // Only logs; a deleted pairing changes no state and resumes nothing.
        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Got callback for core client onPairingDelete: $deletedPairing"))
    }

    /**
     * The peer deleting the current session is what signals a successful verification. Step 5 is
     * reported for every delete, matching or not.
     */
    override fun onSessionDelete(deletedSession: Sign.Model.DeletedSession) {
        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Got callback for sign client onSessionDelete: $deletedSession"))
        trackElapsedTime(5)
        if (deletedSession is Sign.Model.DeletedSession.Success) {
            // Deletes for any other topic are ignored apart from the log and analytics.
            if (deletedSession.topic == (state as? ConnectionState.InSessionState)?.sessionTopic ?: "") {
                logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Client wants to delete session with topic ${deletedSession.topic}, returning verify success"))
                // Reports the timings stored by the latest generateProof run.
                resumeIfActive(
                    Either.Right(ConnectionRepository.ProofResult2.ProofSuccess(inclusionProofTimeMs, zkpTimeMs)),
                    verificationResultSink,
                )
                // Teardown runs on scope rather than on the callback's thread.
                scope.launch {
                    getState()
                }
            }
        }
    }

    /**
     * Returns the Job of a coroutine that clears sessionResultSink. The continuation is dropped,
     * not resumed.
     */
    override fun getScope(): Job {
        return scope.launch {
            sessionResultSink = null
        }
    }

    /**
     * Approves only while PairedState; proposals in any other state are ignored with no reply.
     * State does not change here, and stays PairedState until onSessionRequest.
     */
    override fun onSessionProposal(sessionProposal: Sign.Model.SessionProposal, verifyContext: Sign.Model.VerifyContext) {
        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Got callback for sign client onSessionProposal: $sessionProposal"))
        trackElapsedTime(2)
        if (state != ConnectionState.PairedState) {
            logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Allowing session proposals only for paired state"))
            return
        }

        // Uses the first required namespace key, or the configured default when the proposal has
        // none. With none, chains become "<account>:1", methods become ["world_id_v1"], and events
        // become the two defaults below.
        val namespace = sessionProposal.requiredNamespaces.keys.firstOrNull() ?: walletConnectDefaultNamespace
        val networkChain = sessionProposal.requiredNamespaces[namespace]?.chains ?: listOf("$walletConnectApprovalAccount:1")
        // The account list is always the single configured string, whatever the proposal asks for.
        val eip0155Accounts = listOf(walletConnectApprovalAccount)
        val methods = sessionProposal.requiredNamespaces[namespace]?.methods ?: listOf("world_id_v1")
        val events = sessionProposal.requiredNamespaces[namespace]?.events ?: listOf("chainChanged", "accountsChanged")
        val session = Sign.Model.Namespace.Session(
            networkChain,
            eip0155Accounts,
            methods,
            events,
        )

        val sessionNamespace = mapOf(namespace to session)

        val approveProposal =
            Sign.Params.Approve(
                proposerPublicKey = sessionProposal.proposerPublicKey,
                namespaces = sessionNamespace,
            )

        // Approval runs asynchronously; success and failure are only logged.
        SignClient.approveSession(
            approveProposal,
            onSuccess = {
                logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Session approval success: $it"))
            },
            onError = {
                logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Session approval error: $it"))
            },
        )
    }

    /**
     * These property names are the exact JSON keys produced by Json.encodeToString in
     * generateProof.
     */
    @Serializable
    data class ApproveRequest(
        val merkle_root: String,
        val nullifier_hash: String,
        val proof: String,
        val credential_type: String,
    )

    /**
     * Only "world_id_v1" requests received in PairedState go forward. Such a request records the
     * topic and id, parses its parameters and resumes connect2's caller. Any other method resumes
     * it with Disconnected.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun onSessionRequest(sessionRequest: Sign.Model.SessionRequest, verifyContext: Sign.Model.VerifyContext) {
        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Got callback for sign client onSessionRequest: $sessionRequest"))
        trackElapsedTime(3)
        if (sessionRequest.request.method == "world_id_v1") {
            logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Got session request for world_id_v1 method"))
            // A repeated world_id_v1 request after the first is dropped here, because state is
            // then InSessionState.
            if (state != ConnectionState.PairedState) {
                logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Allowing new session requests only for paired state"))
                return
            }

            synchronized(this) {
                state = ConnectionState.InSessionState(sessionRequest.topic)
            }

            // Kept so both generateProof and sendErrorResponse answer this exact request.
            this.requestId = sessionRequest.request.id

            val params = sessionRequest.request.params
            // The params string must be a JSON array. JSONArray throws JSONException on other
            // text, and that is not caught in this method.
            val requestObjects = JSONArray(params)

            var jsonParams: JSONObject? = null

            // An empty array leaves jsonParams null, so the block below is skipped and
            // sessionResultSink is not resumed here.
            if (requestObjects.length() > 0) {
                jsonParams = requestObjects.getJSONObject(0)
            }

            jsonParams?.let {
                it.let {
                    // optString returns an empty string for an absent key, so each wrapper gets an
                    // empty value rather than null.
                    val signal = Signal(it.optString("signal") ?: "")
                    val actionId = ActionId(it.optString("action_id") ?: "")
                    val environment = Action(it.optString("action") ?: "")
                    val appId = AppId(it.optString("app_id") ?: "")
                    val externalNullifier = Nullifier(it.optString("external_nullifier") ?: "")
                    val description = it.optString("action_description")

                    val credentialTypeStrings = mutableListOf<String>()
                    // optJSONArray returns null when the key is missing or is not an array, which
                    // leads to the "orb" fallback below.
                    val credentialTypesArray = it.optJSONArray("credential_types")
                    if (credentialTypesArray != null) {
                        for (i in 0 until credentialTypesArray.length()) {
                            val credentialType = credentialTypesArray.getString(i)
                            credentialTypeStrings.add(credentialType)
                        }
                    }

                    // Keeps only "orb" and "phone", duplicates included, and falls back to ["orb"]
                    // when nothing is left. For example, ["phone","x"] becomes ["phone"] and then
                    // [PHONE], while ["x"] becomes ["orb"] and then [ORB].
                    val validCredentialTypes = credentialTypeStrings.filter {
                        it == "orb" || it == "phone"
                    }.ifEmpty {
                        listOf("orb")
                    }

                    // After the filter above, the else branch cannot be reached.
                    val credentialTypes =
                        validCredentialTypes.map { credentialType ->
                            when (credentialType) {
                                "orb" -> CredentialType.ORB
                                "phone" -> CredentialType.PHONE
                                else -> CredentialType.ORB
                            }
                        }

                    // A Left from the resolver is treated as CredentialStatus.NONE.
                    scope.launch {
                        // Determines which credentials the user can verify with
                        val credentialStatus =
                            when (val status = determineCredentialStatus.execute(CredentialTypeResolver.Request(credentialTypes))) {
                                is Either.Right -> status.value
                                is Either.Left -> CredentialStatus.NONE
                            }

                        // The error response is sent, but the flow continues, and the caller still
                        // receives Connected carrying this credentialStatus.
                        if (!credentialStatus.canVerifyWithCredential) {
                            logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "No available credentials that user can use for verification"))
                            sendErrorResponse(MaxVerifications, "credential_unavailable")
                        }

                        // The peer's metadata name is passed in the callbackUrl position. A
                        // missing name, description or first icon becomes an empty string.
                        val callbackUrl = sessionRequest.peerMetaData?.name.orEmpty()
                        val callbackUrlDescription = sessionRequest.peerMetaData?.description.orEmpty()
                        val callbackUrlAppIcon = sessionRequest.peerMetaData?.icons?.getOrNull(0).orEmpty()

                        // A non-blank action_description wins; a blank or missing one falls back
                        // to the peer's metadata description.
                        val result =
                            if (description.isNotBlank()) {
                                ConnectionRepository.ConnectResult.Connected(
                                    appId,
                                    environment,
                                    signal,
                                    externalNullifier,
                                    actionId,
                                    description,
                                    callbackUrl,
                                    callbackUrlAppIcon,
                                    credentialStatus,
                                )
                            } else {
                                ConnectionRepository.ConnectResult.Connected(
                                    appId,
                                    environment,
                                    signal,
                                    externalNullifier,
                                    actionId,
                                    callbackUrlDescription,
                                    callbackUrl,
                                    callbackUrlAppIcon,
                                    credentialStatus,
                                )
                            }

                        logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Continuing connection flow with $result"))
                        // This is what resumes the connect2 call that started the exchange.
                        resumeIfActive(Either.Right(result), sessionResultSink)
                    }
                }
            }
            return
        } else {
            logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Continuing with unsupported method response"))
            // Unsupported methods get no JSON-RPC reply. connect2's caller is resumed with
            // Disconnected regardless of state.
            resumeIfActive(Either.Right(ConnectionRepository.ConnectResult.Disconnected), sessionResultSink)
        }
    }

    /**
     * Only logs; settlement does not change state.
     */
    override fun onSessionSettleResponse(settleSessionResponse: Sign.Model.SettledSessionResponse) {
        logger.logDebug(
            LogFormatter.format(
                LogTag.WorldIdTag,
                "Got callback for sign client onSessionSettleResponse: $settleSessionResponse",
            ),
        )
    }

    /**
     * Only logs.
     */
    override fun onSessionUpdateResponse(sessionUpdateResponse: Sign.Model.SessionUpdateResponse) {
        logger.logDebug(
            LogFormatter.format(
                LogTag.WorldIdTag,
                "Got callback for sign client onSessionUpdateResponse: $sessionUpdateResponse",
            ),
        )
    }

    /**
     * Three states. IdleState and PairedState are singletons compared with ==, and InSessionState
     * carries the session topic used in every response.
     */
    @Suppress("DataClassShouldBeImmutable")
    private sealed class ConnectionState {
        object IdleState : ConnectionState()

        object PairedState : ConnectionState()

        /**
         * @param sessionTopic Provides access to the WC session's topic
         */
        data class InSessionState(
            val sessionTopic: String,
        ) : ConnectionState() {
            /**
             * Shown in logs when the state is printed.
             */
            override fun toString(): String {
                return "InSession(sessionTopic=$sessionTopic)"
            }
        }
    }
}
