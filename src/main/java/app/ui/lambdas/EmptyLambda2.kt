/*
 * Another no-op singleton callback; invoking it has no effect and it holds no state.
 */
package app.ui.lambdas

internal object EmptyLambda2 : () -> Unit {
    override fun invoke() {}
}
