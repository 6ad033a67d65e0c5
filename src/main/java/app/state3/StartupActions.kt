package app.state3

import app.signature2.GrantStatus
import app.signature2.Reward

// The actions that drive the start's landing steps (app/landing). Each step reacts to one of them
// and emits the next. The first commit's InAppReview, RememberSaveable, TreeDisposer, StateReducer
// and DefaultColors files hold these same names merged with unrelated helpers; they stay off the
// build and these are the actions the steps use.

/**
 * Starts the configuration fetch (FetchConfigurationStep); DefaultStateProvider supplies it. It
 * also holds the grant list helper the grant state updaters import under this name.
 */
object InAppReview {
    /**
     * A new list of the same size and order, the input left untouched: every grant whose id is
     * [id] is marked IN_PROGRESS (duplicates too); other rewards are kept as they are.
     */
    @JvmStatic
    fun markInProgress(id: String?, rewards: List<Reward>): ArrayList<Reward> =
        rewards.mapTo(ArrayList(rewards.size)) { reward ->
            if (reward is Reward.Grant2 && reward.grantId.value == id) reward.copy(status = GrantStatus.IN_PROGRESS) else reward
        }
}

/** The configuration is loaded: DeleteTemporaryWalletStep drops a temporary wallet next. */
object RememberSaveable

/** Runs the logged-in setup (AppInitReducer). */
object TreeDisposer

/** Starts the gatekeeper (InitializeGatekeeperStep). */
object StateReducer

/**
 * Emitted by InitializeGatekeeperStep once the gatekeeper checks are requested. No step here reacts
 * to it (the system services are observed once an activity, not after each landing).
 */
object DefaultColors

/** Asks AuthenticationStep for the biometric authentication. */
object AuthenticationAction

/** The user logs out: LogoutReducer clears the account cache, FingerprintReducer reloads the fingerprint. */
object LogoutAction

/**
 * Starts observing transient events and shakes (ObservingReducer): once a MainActivity, when its
 * authentication (AppCreated) passed. The connectivity monitor it starts gives the logged-in setup again (AppInitReducer).
 */
typealias InitialStateReducer = InAppReview

/** The local wallet migration succeeded and a wallet is active: the logged-in flow (TreeDisposer). */
typealias WalletAvailable = TreeDisposer

/** No usable local wallet, the migration failed or nobody is logged in: the logged-out flow (LogoutAction). */
typealias WalletUnavailable = LogoutAction

/** Connectivity as the landing reducer sees it; a connected one lets it pick the first screen. */
data class ConnectionChangedAction(val isConnected: Boolean)

/** LandingScreenReducer has chosen the first screen: the gatekeeper starts (StateReducer). */
typealias LandingScreenSelected = StateReducer
