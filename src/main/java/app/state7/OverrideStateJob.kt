/*
 * Reports a conflict-resolved value when an overriding state differs from the given value.
 */
package app.state7

class OverrideStateJob<T>(private val state: StateOverridable<T>,
                          private val value: T,
                          private val callback: (T?) -> Unit) {

    suspend fun execute() {
        // The callback is not called when the state does not override or when the values are
        // equal.
        if (state.overridesLocalState && state.value != value) {
            callback.invoke(state.conflictResolver.resolve(claim = state.value, claim2 = value))
        }
    }
}
