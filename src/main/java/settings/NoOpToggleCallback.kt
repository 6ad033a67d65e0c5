/*
 * Function object that takes the new checked value and discards it, so toggles are ignored.
 */
package settings

data object NoOpToggleCallback : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
    }
}
