/*
 * Reduces BlockerState in response to blocker and migration actions, and adds defaults plus
 * serializer helpers. reduce dispatches on the action type. Blocker actions replace the top-level
 * migration step directly, and most migration actions go through withMigrationState, which
 * composes two lenses to set the nested migration step. Any other action returns the state
 * unchanged.
 */
package app.state3

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import com.google.common.base.Supplier
import defaults.DefaultsProvider
import kotlinx.serialization.KSerializer
import lenses.MigrationStateGetter
import lenses.MigrationStateSetter
import optimism.migration.BlockerAction
import optimism.migration.BlockerState
import optimism.migration.BlockerStep
import optimism.migration.MigrationAction
import optimism.migration.OptimismMigrationState
import optimism.migration.OptimismMigrationStateUpdate
import arrow.optics.PLens
import platform.PlatformViewConfiguration

public class StateReducer : Supplier<Any?> {

    /**
     * Each call asks DefaultsProvider for the reducer defaults, and nothing is cached here.
     */
    override fun get(): Any {
        return DefaultsProvider.defaults().stateReducerDefaults()
    }

    public companion object {

        /**
         * The two instances behave the same, because get keeps no state.
         */
        @JvmField
        public val defaultInstance: StateReducer = StateReducer()

        @JvmField
        public val sharedInstance: StateReducer = StateReducer()

        @JvmField
        public val serializerCache: PlatformViewConfiguration = PlatformViewConfiguration()

        @JvmStatic
        public fun reduce(state: BlockerState, action: Any): BlockerState {
            // Hide maps to Hidden, Show to Support and Confirm to Visible; Noop and Ignore return
            // the same instance untouched.
            return when (action) {
                is BlockerAction -> when (action) {
                    BlockerAction.Hide -> state.copy(migrationStep = BlockerStep.Hidden)
                    BlockerAction.Show -> state.copy(migrationStep = BlockerStep.Support)
                    BlockerAction.Confirm -> state.copy(migrationStep = BlockerStep.Visible)
                    BlockerAction.Noop, BlockerAction.Ignore -> state
                }

                is MigrationAction -> when (action) {
                    // Dismissed sets the nested step to Error and Idle sets it to Success, each
                    // through the composed lens, so only that field changes.
                    MigrationAction.Dismissed -> withMigrationState(
                        state,
                        OptimismMigrationState.MigrationStep.Error,
                    )

                    MigrationAction.Idle -> withMigrationState(
                        state,
                        OptimismMigrationState.MigrationStep.Success,
                    )

                    // Reset and Submitted keep the state. LoadMigrationData rewrites the whole
                    // nested migration state through OptimismMigrationStateUpdate, which receives
                    // the action, and the result is cast back to BlockerState, which throws if the
                    // lens yields another type.
                    MigrationAction.Reset, MigrationAction.Submitted -> state
                    is MigrationAction.LoadMigrationData -> PLens(MigrationStateGetter.INSTANCE, MigrationStateSetter.INSTANCE).modify(
                        state,
                        OptimismMigrationStateUpdate(action),
                    ) as BlockerState
                    MigrationAction.StartMigration -> withMigrationState(
                        state,
                        OptimismMigrationState.MigrationStep.Migrating,
                    )
                }

                else -> {
                    state
                }
            }
        }

        @JvmStatic
        public fun withMigrationState(
            state: BlockerState,
            step: OptimismMigrationState.MigrationStep,
        ): BlockerState {
            // The outer lens focuses the migration state inside BlockerState and the inner one its
            // step. Setting through the composition rebuilds both levels, so StartMigration yields
            // a copy whose nested step is Migrating.
            val migrationStateLens = PLens(MigrationStateGetter.INSTANCE, MigrationStateSetter.INSTANCE)
            val stepLens = PLens(activities.StateFieldSelector.INSTANCE, activities.StateFieldUpdater.INSTANCE)
            return migrationStateLens.compose(stepLens).set(state, step) as BlockerState
        }

        /**
         * This only wraps MapSerializer so that Java callers can reach it as a static method.
         */
        @JvmStatic
        public fun <K, V> mapSerializer(
            keySerializer: KSerializer<K>,
            valueSerializer: KSerializer<V>,
        ): KSerializer<Map<K, V>> {
            return MapSerializer(
                keySerializer,
                valueSerializer,
            )
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        public fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> {
            // When the descriptor is not nullable the serializer is wrapped as nullable. Otherwise
            // this same instance is returned, cast to the nullable type.
            return if (!descriptor.isNullable) this.nullable else this as KSerializer<T?>
        }

        @JvmStatic
        public fun String.Companion.getSerializer() {
            String.serializer()
        }
    }
}
