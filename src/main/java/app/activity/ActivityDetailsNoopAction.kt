/*
 * Does nothing when invoked; serves as the default dismiss callback for ActivityDetailsContent.
 */
package app.activity

internal object ActivityDetailsNoopAction : () -> Unit {
    override fun invoke() {
    }
}
