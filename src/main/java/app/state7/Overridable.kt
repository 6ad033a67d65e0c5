package app.state7

/**
 * A [value] from the state that overrides what the user has typed locally: when the two differ,
 * the state's value wins.
 */
fun <T> overridable(value: T): StateOverridable<T> =
    StateOverridable(value = value, overridesLocalState = true, conflictResolver = { claim, _ -> claim })
