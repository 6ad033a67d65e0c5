package verification

import app.auth4.ConnectAction
import app.ui.state2.StartNativeWorldIdVerification
import app.ui.state2.StartWalletConnectVerification
import app.ui.state2.VerificationState

/**
 * Pure reducer of the World ID verification slice, after the first-commit [FlowReducer] (still
 * listed: it waits on app.auth4.WalletConnectAction) for the actions the tree's verification
 * handlers send: a flow start sets up a fresh flow, the handlers' results set the view and the
 * flow's data. Any other action, and a result for a flow or view not shown, keeps the same state.
 */
fun reduce(state: VerificationWorldIdState, action: Any): VerificationWorldIdState =
    when (action) {
        is VerificationEvent.SetViewState -> state.copy(viewState = action.state)
        is VerificationEvent.EstablishWalletConnection ->
            (VerificationWorldIdState.flowType compose FlowType.walletConnect compose FlowType.WalletConnect.walletConnectInfo)
                .modifyNullable(state) { it.copy(url = action.walletConnectUrl) } ?: state
        is VerificationEvent.UpdateWalletConnectInfo ->
            (VerificationWorldIdState.flowType compose FlowType.walletConnect compose FlowType.WalletConnect.walletConnectInfo)
                .modifyNullable(state) {
                    it.copy(
                        signal = action.signal,
                        externalNullifier = action.externalNullifier,
                        credentialStatus = action.credentialStatus,
                    )
                } ?: state
        is VerificationEvent.InAppVerificationFailed ->
            (VerificationWorldIdState.flowType compose FlowType.internalAction)
                .modifyNullable(state) { FlowType.InternalAction.appError.set(it, action.appError) } ?: state
        // Only a shown in-app verification moves to Verifying; its texts are kept.
        VerificationEvent.Start ->
            (VerificationWorldIdState.viewState compose ViewState.inAppVerification compose
                ViewState.InAppVerification.verificationState)
                .setNullable(state, ViewState.InAppVerification.VerificationState.Verifying) ?: state
        is VerificationEvent.UpdateReturnLink ->
            (VerificationWorldIdState.flowType compose FlowType.walletConnect compose FlowType.WalletConnect.worldIdAppMetadata)
                .modifyNullable(state) { it.copy(returnLink = action.link) } ?: state
        is VerificationEvent.UpdateRedirectUri ->
            (VerificationWorldIdState.flowType compose FlowType.native compose FlowType.Native.redirectUri)
                .setNullable(state, action.redirectUri) ?: state
        // Replaces the whole view: the in-app texts shown before are dropped.
        is VerificationEvent.VerificationPendingUntil ->
            VerificationWorldIdState.viewState.set(state, ViewState.WorldIdNotReadyUntil(action.readyInSeconds, action.totalTime))
        is VerificationEvent.UpdateDataForNativeVerification ->
            (VerificationWorldIdState.flowType compose FlowType.native).modifyNullable(state) {
                it.copy(
                    name = action.name,
                    engine = action.engine,
                    clientId = action.clientId,
                    actionName = action.actionName,
                    description = action.description,
                    isVerified = action.isVerified,
                    isStaging = action.isStaging,
                    responseType = action.responseType,
                    scope = action.scope,
                    nonce = action.nonce,
                    redirectUri = action.redirectUri,
                    state = action.state,
                    credentialType = action.credentialType,
                    externalNullifier = action.externalNullifier,
                    hashedSignal = action.hashedSignal,
                    credentialStatus = action.credentialStatus,
                )
            } ?: state
        is ConnectAction.VerificationSuccessAction ->
            (VerificationWorldIdState.flowType compose FlowType.walletConnect compose FlowType.WalletConnect.telemetry)
                .modifyNullable(state) {
                    it.copy(
                        inclusionProofTimingMillis = action.inclusionProofTimingMillis,
                        proofGeneratingTimingMillis = action.proofGeneratingTimingMillis,
                    )
                } ?: state
        // An in-app flow start discards the old state: the flow's texts at Ready, its hooks, and how
        // far it runs. Only the full flow carries an external nullifier to prove.
        is VerificationState -> VerificationWorldIdState(
            viewState = ViewState.InAppVerification(
                title = action.title,
                description = action.description,
                button = action.button,
                verificationState = ViewState.InAppVerification.VerificationState.Ready,
            ),
            flowType = FlowType.InternalAction(
                onStarted = action.onStarted,
                onConfirmed = action.onConfirmed,
                onPreCheckDone = action.onPreCheckDone,
                onProofGenerated = action.onProofGenerated,
                onDone = action.onDone,
                proofNeededOnChain = action.proofNeededOnChain,
                externalNullifierToVerify = (action as? VerificationState.Full)?.externalNullifier,
                appError = null,
                exitStrategy = when (action) {
                    is VerificationState.UIOnly -> FlowType.ExitStrategy.ExitAfterConfirmation
                    is VerificationState.PreCheckOnly -> FlowType.ExitStrategy.ExitAfterPreCheck
                    is VerificationState.Full -> FlowType.ExitStrategy.RunFullFlow
                },
            ),
        )
        // A wallet-connect start discards the old state and shows the empty Verifying view.
        is StartWalletConnectVerification -> VerificationWorldIdState(
            viewState = ViewState.Verifying.Empty,
            flowType = FlowType.WalletConnect.DEFAULT,
        )
        // A native start keeps the view and swaps only the flow for the native default.
        is StartNativeWorldIdVerification -> state.copy(flowType = FlowType.Native.DEFAULT)
        else -> state
    }
