/*
 * Carries the optional title of the next grant for display.
 */
package grants

data class GrantsInfoViewState(val nextGrantTitle: String?)
