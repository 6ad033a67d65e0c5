/*
 * Maps wallet connect actions to store effects for the World ID verification state. Start and
 * establish actions launch asynchronous handlers that receive the reducer, so they can reach its
 * mappers, use cases, flag and logger. Failure actions read the wallet connect info from state
 * through a composed optional path. They log a detail, falling back to an empty string, and emit
 * an error effect built on this reducer.
 */
package app.verification7

import effects.Effects
import app.auth4.WalletConnectAction
import app.bloc.Reducer2 as Reducer
import app.drawer.state.CredentialStateMapper
import app.drawer.state.ErrorStateMapper
import app.drawer.state.VerifiedStateMapper
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.signup.DelayedVerificationCheck
import app.store.middleware.StoreEffect
import verification.FlowType
import verification.VerificationEvent
import verification.VerificationWorldIdState
import verification.flowType
import verification.walletConnect
import verification.walletConnectInfo

/** Handles wallet connect related verification actions. */
class WalletConnectReducer(
	val errorMapper: ErrorStateMapper,
	val confirmVerificationMapper: CredentialStateMapper,
	val verificationResultMapper: VerifiedStateMapper,
	val getUserVerificationStatus: DelayedVerificationCheck,
	val establishWalletConnection: WalletConnectAction,
	val isEnabled: Boolean,
	val logger: Logger2,
) : Reducer<VerificationWorldIdState, Any> {
	override fun reduce(
		state: VerificationWorldIdState,
		action: Any,
	): StoreEffect {
		// Any other action yields StoreEffect.NoEffect, so unrelated actions cause no work.
		return when (action) {
			is VerificationEvent.StartWalletConnect -> {
				// The handler is invoked with the launch block's receiver, unlike
				// EstablishConnectionAction, which is invoked with no argument.
				Effects.launch { VerificationResultHandler(this@WalletConnectReducer, action.walletConnectUrl)(this) }
			}
			is VerificationEvent.EstablishWalletConnection -> {
				Effects.launch { EstablishConnectionAction(this@WalletConnectReducer, action.walletConnectUrl).invoke() }
			}
			is WalletConnectAction.WalletConnectionEstablishedAction -> {
				// WalletConnectedHandler is called right away during reduce, and the effect it
				// returns is combined with the other two.
				Effects.composite(
					Effects.just(ProfileLambda(action)),
					Effects.just(SettingsStateLambda),
					WalletConnectedHandler(action, this)(),
				)
			}
			// getOrNull gives null when any step of the path does not match, and the logged value
			// then becomes an empty string.
			WalletConnectAction.CloseConnectionAction -> {
				// state -> wallet connect flow -> connection info -> url
				val url =
					(VerificationWorldIdState.flowType compose FlowType.walletConnect compose FlowType.WalletConnect.walletConnectInfo)
						.getOrNull(state)?.let(WalletConnectInfoAccountGetterAlt) ?: ""
				logger.logError(LogFormatter.format(LogTag.WorldIdTag, "Unsupported wallet connect url $url"))
				Effects.just(UrlNotSupportedLambda(this))
			}
			WalletConnectAction.TimeoutAction -> {
				logger.logError(LogFormatter.format(LogTag.WorldIdTag, "Wallet connection timed out"))
				Effects.just(TimeoutErrorAction(this))
			}
			// This uses the same path as the close case, but WalletConnectInfoAccountGetter
			// extracts the value that is logged.
			WalletConnectAction.UnsupportedMethodAction -> {
				// state -> wallet connect flow -> connection info -> method
				val method =
					(VerificationWorldIdState.flowType compose FlowType.walletConnect compose FlowType.WalletConnect.walletConnectInfo)
						.getOrNull(state)?.let(WalletConnectInfoAccountGetter) ?: ""
				logger.logError(LogFormatter.format(LogTag.WorldIdTag, "Unsupported wallet connect method $method"))
				Effects.just(UnsupportedMethodStateSupplier(this))
			}
			// This repeats the same lookup with ConnectInfoAddressGetter; run only wraps the
			// block.
			WalletConnectAction.ConnectionRestartAction -> run {
				// state -> wallet connect flow -> connection info -> network
				val networkId =
					(VerificationWorldIdState.flowType compose FlowType.walletConnect compose FlowType.WalletConnect.walletConnectInfo)
						.getOrNull(state)?.let(ConnectInfoAddressGetter) ?: ""
				logger.logError(LogFormatter.format(LogTag.WorldIdTag, "Wallet connect invalid network $networkId"))
				Effects.just(InvalidNetworkStateFactory(this))
			}
			is WalletConnectAction.AlreadyVerifiedAction -> {
				// An already verified action emits two effects, one built from the action and one
				// from this reducer.
				Effects.composite(
					Effects.just(ErrorDisplayStateFactory(action)),
					Effects.just(AlreadyVerifiedStateFactory(this)),
				)
			}
			else -> StoreEffect.NoEffect
		}
	}

	/**
	 * Combines three effects, the last one carrying the given url; it is internal, so only this
	 * module can request it.
	 */
	internal fun defaultEffect(
		url: String,
	): StoreEffect =
		Effects.composite(
			Effects.just(DefaultActionLambda),
			Effects.just(DefaultErrorStateLambda),
			Effects.just(StringStateLambda(url)),
		)
}
