/*
 * State value, override flag, and resolver used when values conflict.
 */
package app.state7

data class StateOverridable<T>(val value: T,
                               val overridesLocalState: Boolean,
                               val conflictResolver: ClaimMode<T>)
