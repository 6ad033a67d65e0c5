/*
 * Closes the modal route named by the factory, reading the name just before it is dismissed.
 */
package app.backup.flow

internal class ResetCoroutine(
    private val factory: MiddlewareFactoryF<Any>
) {
    suspend operator fun invoke() {
        val routeName = factory.routeName
        factory.modalController.dismissRoute(routeName)
    }
}
