/*
 * Thin wrapper whose invoke simply calls the stored callback, with no extra behaviour.
 */
package app.ui.lambdas

internal class CallbackLambda3(
    val callback: () -> Unit
): () -> Unit {
    override fun invoke() { callback() }
}
