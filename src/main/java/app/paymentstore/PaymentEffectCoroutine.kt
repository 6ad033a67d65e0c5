/*
 * Passes any action to the reducer taken from the wrapped Store. The reducer's return value is
 * discarded.
 */
package app.paymentstore

suspend fun PaymentEffectCoroutine(
    store: PaymentEffectStore,
    action: Any
) {
    store.store.getReducer().invoke(action)
}
