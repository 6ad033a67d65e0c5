/*
 * Exposes single AppState slices as plain function objects, so a view-model factory can take a
 * slice's read as an (AppState) -> S value and its write as an (AppState, S) -> AppState value.
 * Each getter only reads one field. Each setter copies the whole state with that one field
 * replaced, so the other slices stay as they were. The objects pair up by slice (withdraw, wallet
 * tab, Orb verification, settings, activities, blocker), while the grant holders keep lambdas.
 */
package app.state2

import airdrop.AirdropsState
import app.offramp.WithdrawState
import app.grant.state.LanbetorGrantState
import optimism.migration.BlockerState
import activities.ActivitiesState
import app.settings2.SettingsState
import app.tokens.ui.WalletTabState
import app.orb.verification.OrbVerificationState

/*
 * Getters and setters of single AppState slices, used as functions (the get and set of a lens) by
 * the screens' view-model factories. The setters write the slice back through copy.
 */

object WithdrawStateGetter : (AppState) -> WithdrawState {
    override fun invoke(state: AppState): WithdrawState = state.withdrawState

    /**
     * Returns the object itself, so a caller that reaches a singleton through an INSTANCE property
     * gets the same value as one that names the object.
     */
    val INSTANCE: WithdrawStateGetter get() = this
}

object WithdrawStateSetter : (AppState, WithdrawState) -> AppState {
    /**
     * Example: with withdrawState A and settingsState S, passing B yields a state that holds B and
     * still holds S.
     */
    override fun invoke(state: AppState, value: WithdrawState): AppState = state.copy(withdrawState = value)

    val INSTANCE: WithdrawStateSetter get() = this
}

object WalletTabStateGetter : (AppState) -> WalletTabState {
    override fun invoke(state: AppState): WalletTabState = state.walletTabState

    val INSTANCE: WalletTabStateGetter get() = this
}

object WalletTabStateSetter : (AppState, WalletTabState) -> AppState {
    override fun invoke(state: AppState, value: WalletTabState): AppState = state.copy(walletTabState = value)

    val INSTANCE: WalletTabStateSetter get() = this
}

object OrbVerificationStateGetter : (AppState) -> OrbVerificationState {
    override fun invoke(state: AppState): OrbVerificationState = state.orbVerificationState

    val INSTANCE: OrbVerificationStateGetter get() = this
}

object OrbVerificationStateSetter : (AppState, OrbVerificationState) -> AppState {
    override fun invoke(state: AppState, value: OrbVerificationState): AppState = state.copy(orbVerificationState = value)

    val INSTANCE: OrbVerificationStateSetter get() = this
}

object SettingsStateGetter : (AppState) -> SettingsState {
    override fun invoke(state: AppState): SettingsState = state.settingsState

    val INSTANCE: SettingsStateGetter get() = this
}

object SettingsStateSetter : (AppState, SettingsState) -> AppState {
    override fun invoke(state: AppState, value: SettingsState): AppState = state.copy(settingsState = value)

    val INSTANCE: SettingsStateSetter get() = this
}

/**
 * The activities slice is stored in the activityState field, which both of these objects use.
 */
object ActivityListStateGetter : (AppState) -> ActivitiesState {
    override fun invoke(state: AppState): ActivitiesState = state.activityState

    val INSTANCE: ActivityListStateGetter get() = this
}

object ActivityListStateSetter : (AppState, ActivitiesState) -> AppState {
    override fun invoke(state: AppState, value: ActivitiesState): AppState = state.copy(activityState = value)

    val INSTANCE: ActivityListStateSetter get() = this
}

/**
 * This object and MigrationStateSetter work on the blockerState field.
 */
object MigrationStateGetter : (AppState) -> BlockerState {
    override fun invoke(state: AppState): BlockerState = state.blockerState

    val INSTANCE: MigrationStateGetter get() = this
}

object MigrationStateSetter : (AppState, BlockerState) -> AppState {
    override fun invoke(state: AppState, value: BlockerState): AppState = state.copy(blockerState = value)

    val INSTANCE: MigrationStateSetter get() = this
}

/** Getters of the grant slices of AppState. */
object GrantStateGetters {
    /**
     * These are plain lambdas rather than function objects, and each reads one field and changes
     * nothing.
     */
    val LANBETOR_GRANT: (AppState) -> LanbetorGrantState = { state -> state.lanbetorGrantState }

    val AIRDROPS: (AppState) -> AirdropsState = { state -> state.airdropsState }
}

/** Setters of the grant slices of AppState, writing back through copy. */
object GrantStateSetters {
    /**
     * Only the Lanbetor grant slice has a setter here, and it writes back through copy like the
     * setter objects above.
     */
    val LANBETOR_GRANT: (AppState, LanbetorGrantState) -> AppState = { state, value -> state.copy(lanbetorGrantState = value) }
}
