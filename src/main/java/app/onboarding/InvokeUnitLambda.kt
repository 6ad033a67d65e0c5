/*
 * Wraps action in a new lambda that just calls it.
 */
package app.onboarding

internal fun invokeUnitLambda(action: () -> Unit): () -> Unit = {
    action()
}
