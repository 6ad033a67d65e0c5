/*
 * Wraps a no-argument callback and forwards each invoke straight to it, adding no logic.
 */
package app.ui.lambdas

internal class CallbackLambda(
    val callback: () -> Unit
): () -> Unit {
    override fun invoke() { callback() }
}
