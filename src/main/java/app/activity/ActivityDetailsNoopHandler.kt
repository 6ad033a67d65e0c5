/*
 * Does nothing when invoked; serves as the default detail-button callback for
 * ActivityDetailsContent.
 */
package app.activity

internal object ActivityDetailsNoopHandler : () -> Unit {
    override fun invoke() {
    }
}
