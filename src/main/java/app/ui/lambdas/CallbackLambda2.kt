/*
 * Holds one no-argument callback and runs it unchanged whenever this function is invoked.
 */
package app.ui.lambdas

internal class CallbackLambda2(
    val callback: () -> Unit
): () -> Unit {
    override fun invoke() { callback() }
}
