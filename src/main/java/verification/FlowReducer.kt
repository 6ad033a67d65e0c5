/*
 * Computes the next verification screen state. reduce takes the current VerificationWorldIdState
 * and an action of any type, and returns a new state built with copy and Arrow optics, so the
 * input is never changed in place. VerificationEvent subtypes change one field each. The three
 * VerificationState variants and the two start actions build a state or swap its flow type. The
 * WalletConnect and Connect actions fill in app metadata and timing telemetry. Any other action
 * returns the state as given.
 */
package verification

import arrow.optics.Lens
import app.worldid.protocol.WalletConnectInfo
import app.worldid.protocol.WorldIdAppMetadata
import app.ui.state2.StartNativeWorldIdVerification
import app.ui.state2.StartWalletConnectVerification as StartVerification
import app.ui.state2.VerificationState
import app.auth4.ConnectAction
import app.auth4.WalletConnectAction

/**
 * Holds no fields, so reduce depends only on its two arguments and gives the same result for the
 * same state and action.
 */
object FlowReducer {
    /**
     * Reduces the Verification WorldId State.
     * @return new state
     */
    fun reduce(
        state: VerificationWorldIdState,
        action: Any,
    ): VerificationWorldIdState = when (action) {
        is VerificationEvent -> {
            // This when is used as a value and has no else, so every VerificationEvent subtype
            // needs its own branch here. Optics that pass through a flow subtype (walletConnect,
            // native, internalAction) or through inAppVerification leave the state unchanged when
            // the current value is another subtype. For example, InAppVerificationFailed while
            // flowType is WalletConnect stores no appError.
            when (action) {
                is VerificationEvent.SetViewState -> {
                    // Replaces the whole view. Start, by contrast, only changes verificationState
                    // inside an existing InAppVerification view.
                    state.copy(viewState = action.state)
                }

                is VerificationEvent.StartWalletConnect -> {
                    // Returns the same instance. Wallet connect data is only written later, by
                    // EstablishWalletConnection, UpdateWalletConnectInfo and the WalletConnect
                    // actions below.
                    state
                }

                is VerificationEvent.EstablishWalletConnection -> {
                    (VerificationWorldIdState.flowType compose
                            FlowType.walletConnect compose
                            FlowType.WalletConnect.walletConnectInfo compose
                            Lens(get = WalletConnectInfoGetter, set = WalletConnectInfoSetter))
                        .set(state, action.walletConnectUrl)
                }

                is VerificationEvent.UpdateWalletConnectInfo -> {
                    (VerificationWorldIdState.flowType compose
                            FlowType.walletConnect compose
                            FlowType.WalletConnect.walletConnectInfo)
                        .modify(state) { walletConnectInfo ->
                            walletConnectInfo.copy(
                                signal = action.signal,
                                externalNullifier = action.externalNullifier,
                                credentialStatus = action.credentialStatus,
                            )
                        }
                }

                is VerificationEvent.InAppVerificationFailed -> {
                    (VerificationWorldIdState.flowType compose
                            FlowType.internalAction compose
                            FlowType.InternalAction.appError)
                        .set(state, action.appError)
                }

                // Neither event clears the flow type or its callbacks.
                VerificationEvent.Close, VerificationEvent.Cancel -> {
                    // Returns the state unchanged.
                    state
                }

                // Moves an InAppVerification view from Ready to Verifying and keeps its title,
                // description and button. If the view is WorldIdNotReadyUntil, Idle or Verifying,
                // nothing changes.
                VerificationEvent.Start -> {
                    (VerificationWorldIdState.viewState compose
                            ViewState.inAppVerification compose
                            ViewState.InAppVerification.verificationState)
                        .set(state, ViewState.InAppVerification.VerificationState.Verifying)
                }

                // Leaves verificationState where it was. A retry does not move the view back to
                // Ready here.
                VerificationEvent.Retry -> {
                    // Returns the state unchanged.
                    state
                }

                is VerificationEvent.UpdateReturnLink -> {
                    (VerificationWorldIdState.flowType compose
                            FlowType.walletConnect compose
                            FlowType.WalletConnect.worldIdAppMetadata compose
                            Lens(get = ReturnLinkGetter, set = ReturnLinkSetter))
                        .set(state, action.link)
                }

                is VerificationEvent.UpdateRedirectUri -> {
                    (VerificationWorldIdState.flowType compose
                            FlowType.native compose
                            FlowType.Native.redirectUri)
                        .set(state, action.redirectUri)
                }

                // Returns the state unchanged. No default state is rebuilt, unlike the
                // StartWalletConnectVerification action.
                VerificationEvent.Reset -> {
                    // Returns the state unchanged.
                    state
                }

                is VerificationEvent.VerificationPendingUntil -> {
                    // Replaces the whole view state with WorldIdNotReadyUntil. Any InAppVerification
                    // titles or progress held before are dropped, not kept beside it.
                    VerificationWorldIdState.viewState.set(
                        state,
                        ViewState.WorldIdNotReadyUntil(action.readyInSeconds, action.totalTime),
                    )
                }

                // Idle (finished) overwrites whatever view was shown, whichever flow type is active.
                VerificationEvent.Finish -> {
                    // flowType and its callbacks are kept, so the active flow's data stays
                    // readable after the view goes idle.
                    VerificationWorldIdState.viewState.set(state, ViewState.Idle)
                }

                // Back and ContactSupport keep the state unchanged, like Close and Cancel.
                VerificationEvent.Back, VerificationEvent.ContactSupport -> {
                    state
                }

                is VerificationEvent.DownloadMetadataFromDeveloperPortal -> {
                    // The action's contents are not stored. In this reducer, app metadata only
                    // arrives through WalletConnectionEstablishedAction and
                    // UpdateDataForNativeVerification.
                    state
                }

                is VerificationEvent.UpdateDataForNativeVerification -> {
                    (VerificationWorldIdState.flowType compose FlowType.native)
                        .modify(state) { nativeFlow ->
                            nativeFlow.copy(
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
                        }
                }
            }
        }

        is VerificationState.UIOnly -> {
            // UIOnly ignores the incoming state and builds a fresh one. The view starts Ready with
            // the action's texts, and the flow starts with no appError.
            run {
                // externalNullifierToVerify is null and exitStrategy is ExitAfterConfirmation.
                // These two fields are all that set this variant apart from PreCheckOnly.
                VerificationWorldIdState(
                    viewState = ViewState.InAppVerification(
                        verificationState = ViewState.InAppVerification.VerificationState.Ready,
                        title = action.title,
                        description = action.description,
                        button = action.button,
                    ),
                    flowType = FlowType.InternalAction(
                        onStarted = action.onStarted,
                        onConfirmed = action.onConfirmed,
                        onPreCheckDone = action.onPreCheckDone,
                        onProofGenerated = action.onProofGenerated,
                        onDone = action.onDone,
                        proofNeededOnChain = action.proofNeededOnChain,
                        externalNullifierToVerify = null,
                        appError = null,
                        exitStrategy = FlowType.ExitStrategy.ExitAfterConfirmation,
                    ),
                )
            }
        }

        is VerificationState.PreCheckOnly -> {
            // Same construction as UIOnly, so any field added to one of these three builders
            // likely belongs in the others as well.
            run {
                // exitStrategy is ExitAfterPreCheck, and there is still no external nullifier to
                // check.
                VerificationWorldIdState(
                    viewState = ViewState.InAppVerification(
                        verificationState = ViewState.InAppVerification.VerificationState.Ready,
                        title = action.title,
                        description = action.description,
                        button = action.button,
                    ),
                    flowType = FlowType.InternalAction(
                        onStarted = action.onStarted,
                        onConfirmed = action.onConfirmed,
                        onPreCheckDone = action.onPreCheckDone,
                        onProofGenerated = action.onProofGenerated,
                        onDone = action.onDone,
                        proofNeededOnChain = action.proofNeededOnChain,
                        externalNullifierToVerify = null,
                        appError = null,
                        exitStrategy = FlowType.ExitStrategy.ExitAfterPreCheck,
                    ),
                )
            }
        }

        is VerificationState.Full -> {
            // Full is the only variant that passes the action's externalNullifier into the flow.
            run {
                // exitStrategy is RunFullFlow. View fields are copied from the action the same way
                // as in the other two variants.
                VerificationWorldIdState(
                    viewState = ViewState.InAppVerification(
                        verificationState = ViewState.InAppVerification.VerificationState.Ready,
                        title = action.title,
                        description = action.description,
                        button = action.button,
                    ),
                    flowType = FlowType.InternalAction(
                        onStarted = action.onStarted,
                        onConfirmed = action.onConfirmed,
                        onPreCheckDone = action.onPreCheckDone,
                        onProofGenerated = action.onProofGenerated,
                        onDone = action.onDone,
                        proofNeededOnChain = action.proofNeededOnChain,
                        externalNullifierToVerify = action.externalNullifier,
                        appError = null,
                        exitStrategy = FlowType.ExitStrategy.RunFullFlow,
                    ),
                )
            }
        }

        is StartVerification -> {
            // Discards both the previous view and the previous flow. An earlier InternalAction or
            // Native flow does not survive into wallet connect.
            run {
                // Starts from Verifying.Empty with FlowType.WalletConnect.DEFAULT. The later
                // wallet connect events then fill this default through the walletConnect optic.
                VerificationWorldIdState(
                    viewState = ViewState.Verifying.Empty,
                    flowType = FlowType.WalletConnect.DEFAULT,
                )
            }
        }

        is StartNativeWorldIdVerification -> {
            // Unlike the wallet connect start, this keeps the current viewState and swaps only the
            // flow.
            run {
                // After this swap, UpdateRedirectUri and UpdateDataForNativeVerification can take
                // effect, because their optics need a Native flow type.
                state.copy(
                    flowType = FlowType.Native.DEFAULT,
                )
            }
        }

        is WalletConnectAction.WalletConnectionEstablishedAction -> {
            (VerificationWorldIdState.flowType compose FlowType.walletConnect)
                .modify(state) { walletConnectInfo ->
                    walletConnectInfo.copy(
                        worldIdAppMetadata = WorldIdAppMetadata(
                            engine = action.engine,
                            appId = action.appId.value,
                            actionName = action.actionName,
                            publicDescription = action.description,
                            isVerified = action.isAppVerified,
                            isStagingApp = action.isStagingApp,
                            returnLink = action.returnLink,
                        ),
                        telemetry = walletConnectInfo.telemetry.copy(
                            scanningToLoadTimeInSeconds = action.scanningToLoadTimeInSeconds,
                        ),
                    )
                }
        }

        is ConnectAction.VerificationSuccessAction -> {
            (VerificationWorldIdState.flowType compose
                    FlowType.walletConnect compose
                    FlowType.WalletConnect.telemetry)
                .modify(state) { telemetry ->
                    telemetry.copy(
                        inclusionProofTimingMillis = action.inclusionProofTimingMillis,
                        proofGeneratingTimingMillis = action.proofGeneratingTimingMillis,
                    )
                }
        }

        else -> state
    }

    // Getter and setter of the lens focusing WalletConnectInfo.url
    private object WalletConnectInfoGetter : (WalletConnectInfo) -> String {
        /**
         * Read half of the lens used by EstablishWalletConnection. It takes a WalletConnectInfo
         * and returns its url.
         */
        override fun invoke(walletConnectInfo: WalletConnectInfo): String {
            // Returns the url as stored. An empty url is returned as is.
            return walletConnectInfo.url
        }
    }

    /**
     * Write half of the same lens. It returns a copy with only url replaced and leaves every other
     * WalletConnectInfo field as it was.
     */
    private object WalletConnectInfoSetter : (WalletConnectInfo, String) -> WalletConnectInfo {
        /**
         * The getter and setter agree, so reading after a write gives back the written value.
         * Setting "b" on info whose url is "a" gives info.url == "b".
         */
        override fun invoke(walletConnectInfo: WalletConnectInfo, value: String): WalletConnectInfo {
            return walletConnectInfo.copy(url = value)
        }
    }

    // Getter and setter of the lens focusing WorldIdAppMetadata.returnLink
    private object ReturnLinkGetter : (WorldIdAppMetadata) -> String {
        /**
         * Read half of the lens used by UpdateReturnLink, which focuses the returnLink field of
         * WorldIdAppMetadata.
         */
        override fun invoke(worldIdAppMetadata: WorldIdAppMetadata): String {
            // Returns the stored return link unchanged.
            return worldIdAppMetadata.returnLink
        }
    }

    /**
     * Write half of that lens. The rest of the metadata, such as appId and actionName, is copied
     * unchanged.
     */
    private object ReturnLinkSetter : (WorldIdAppMetadata, String) -> WorldIdAppMetadata {
        /**
         * Only the link changes here, which sets it apart from WalletConnectionEstablishedAction.
         * That action replaces the whole WorldIdAppMetadata and so also overwrites returnLink with
         * its own value.
         */
        override fun invoke(worldIdAppMetadata: WorldIdAppMetadata, value: String): WorldIdAppMetadata {
            // A later WalletConnectionEstablishedAction replaces the link written here.
            return worldIdAppMetadata.copy(returnLink = value)
        }
    }
}
