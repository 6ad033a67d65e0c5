/*
 * Remembers a value across recomposition and, when a SaveableStateRegistry is provided, across
 * saved-state restoration, and exposes two Supplier instances reading from the shared service
 * locator. rememberSaveable derives a restoration key from the composer's position and recomputes
 * the value only when an input changed or nothing is remembered yet, preferring a restored value
 * over init. It then registers a provider so the registry can save the latest value with the
 * latest saver.
 */
package app.state3

import app.compose.runtime.ComposableSingletons
import app.compose.runtime.Composer
import app.compose.runtime.EffectHelpers
import app.compose.saveable.ProviderRegistrationEffect
import app.compose.saveable.RegistryLocals
import app.compose.saveable.SaveableStateRegistry
import app.compose.saveable.Saver
import app.compose.saveable.SaverDefaults
import app.compose.snapshot.SnapshotHelpers
import app.services.ServiceLocator
import com.google.common.base.Supplier

class RememberSaveable : Supplier<Any?> {

    override fun get(): Any? {
        return ServiceLocator.Shared.provide().get()
    }

    companion object {
        @JvmField
        val primary = RememberSaveable()

        @JvmField
        val secondary = RememberSaveable()

        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: Saver<*, *>?,
            init: Function0<Any?>,
            composer: Composer,
            mask: Int
        ): Any? {
            var activeSaver = saver
            composer.startReplaceableGroup(441892779)
            // Bit 2 of the mask means no saver was passed, so the automatic one is used.
            if ((mask and 2) != 0) {
                @Suppress("UNCHECKED_CAST")
                activeSaver = SaverDefaults.autoSaver as Saver<Any?, Any>
            }
            var restored: Any? = null
            val traceMarker = ComposableSingletons.traceMarker
            // toString(36) turns a hash of 35 into "z" and 36 into "10"; the same call site yields
            // the same key on restore, which is how a saved value is matched back to it.
            composer.startReplaceableGroup(1059366469)
            // The restoration key is the composition's key hash written in base 36.
            val finalKey = composer.compoundKeyHash.toString(36)
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val typedSaver = activeSaver as Saver<Any?, Any>
            val registry = composer.consume(RegistryLocals.localSaveableStateRegistry) as SaveableStateRegistry?
            val keys = inputs.copyOf()
            composer.startReplaceableGroup(-568225417)
            var invalid = false
            // Each input is compared with its previous value on every pass, and any single change
            // forces the value to be recomputed.
            for (key in keys) {
                invalid = invalid or composer.changed(key)
            }
            var value = composer.rememberedValue()
            if (invalid || value === Composer.Empty) {
                if (registry != null) {
                    // consumeRestored hands back the saved form stored under this key, if any;
                    // when nothing is saved or restore gives null, init supplies the value
                    // instead.
                    val saved = registry.consumeRestored(finalKey)
                    if (saved != null) {
                        restored = typedSaver.restore(saved)
                    }
                }
                value = if (restored == null) {
                    init.invoke()
                } else {
                    restored
                }
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            if (registry != null) {
                // Updated-state wrappers let the registered provider read the current saver and
                // value at save time without re-registering; the effect is keyed on registry and
                // finalKey, so it is disposed and redone only when one of them changes.
                val saverState = SnapshotHelpers.rememberUpdatedState(typedSaver, composer)
                val valueState = SnapshotHelpers.rememberUpdatedState(value, composer)
                EffectHelpers.disposableEffect(
                    registry,
                    finalKey,
                    ProviderRegistrationEffect(registry, finalKey, saverState, valueState),
                    composer
                )
            }
            val endTraceMarker = ComposableSingletons.traceMarker
            composer.endReplaceableGroup()
            return value
        }
    }
}
