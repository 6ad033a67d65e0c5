/*
 * Does nothing when invoked; serves as the default help-button callback for
 * ActivityDetailsContent.
 */
package app.activity

internal object ActivityDetailsNoopCallback : () -> Unit {
    override fun invoke() {
    }
}
