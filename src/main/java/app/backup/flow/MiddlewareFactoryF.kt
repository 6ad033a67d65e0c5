/*
 * Gives the navigateTo target of a navigation value that is held as Any.
 */
package app.backup.flow

internal class FlowValueFactory(
    private val navigation: Any
) : () -> Any {
    /**
     * Any type other than NavigateAndClearPrevious makes this cast throw ClassCastException.
     */
    override fun invoke(): Any =
        (navigation as NavigationAction.NavigateAndClearPrevious).navigateTo
}
