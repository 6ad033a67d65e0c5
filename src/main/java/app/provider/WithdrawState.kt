/*
 * Holds the withdraw list screen's title, subtitle and provider list.
 */
package app.provider

sealed interface WithdrawState {

    data class Loaded(
        val title: String,
        val subtitle: String,
        val providers: List<Provider>
    ): WithdrawState

    companion object
}
